/*
 * Function from a finished task to a new value, which may throw.
 */
package app.tasks;

public interface Continuation<TResult, TContinuationResult> {

    TContinuationResult apply(Task<TResult> task) throws Exception;
}
