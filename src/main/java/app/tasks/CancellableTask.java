/*
 * Cancelable handler that also receives the task when it completes.
 */
package app.tasks;

public interface CancellableTask<TResult> {

    public void cancel();

    public void onComplete(Task<TResult> task);
}
