/*
 * Callback that receives the task once it has completed.
 */
package app.tasks;

public interface OnCompleteListener<TResult> {
    public void onComplete(Task<TResult> task);
}
