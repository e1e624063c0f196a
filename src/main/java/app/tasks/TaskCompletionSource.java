/*
 * Producer side of a task: it owns a TaskImpl, hands it out as a Task, and completes it through
 * the try setters.
 */
package app.tasks;

import tasks.TaskImpl;

public class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> source;

    class CancelTaskRunnable implements Runnable {
        CancelTaskRunnable() {
        }

        @Override
        public void run() {
            TaskCompletionSource.getSource(TaskCompletionSource.this).trySetCanceled();
        }
    }

    public TaskCompletionSource() {
        this.source = new TaskImpl<>();
    }

    /**
     * Registers a CancelTaskRunnable on the Completion, so running its listeners cancels this
     * task; CompletionSource.getCompletion supplies such a Completion.
     */
    public TaskCompletionSource(Completion completion) {
        this.source = new TaskImpl<>();
        completion.addCompletionListener(new CancelTaskRunnable());
    }

    public Task<TResult> getTask() {
        return this.source;
    }

    public void setException(Exception exception) {
        this.source.trySetException(exception);
    }

    public void setResult(TResult result) {
        this.source.trySetResult(result);
    }

    /**
     * Static accessor that the inner runnable uses to reach the outer TaskImpl.
     */
    public static TaskImpl getSource(TaskCompletionSource completionSource) {
        return completionSource.source;
    }
}
