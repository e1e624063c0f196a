/*
 * Maps a successful result to a follow-on task, and may throw.
 */
package app.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {

    Task<TContinuationResult> then(TResult result) throws Exception;
}
