/*
 * Callback invoked when a task is canceled.
 */
package app.tasks;

public interface OnCanceledListener {

    public void onCanceled();
}
