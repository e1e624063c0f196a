/*
 * Aggregates the completion of a fixed number of tasks into one TaskImpl<Void>. Each tracked task
 * reports success, failure or cancellation to this listener, which counts the report under a
 * shared lock and records any failure or cancellation. Once the count reaches totalCount,
 * checkCompletion settles the aggregate: a recorded exception takes priority over cancellation,
 * and the aggregate succeeds otherwise.
 */
package tasks;

import java.util.concurrent.ExecutionException;

import app.tasks.OnCanceledListener;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;

/**
 * This class allows a task to wait for a set of tasks and counts the tasks that have completed.
 * Once all tasks have completed, the aggregate task fails if any task failed, is canceled if any
 * task was canceled, and succeeds otherwise.
 */
public final class CompletionCounter<TResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TResult> {
    public final int totalCount;
    public final TaskImpl<Void> task;
    public final Object lock = new Object();
    /**
     * Guarded by lock and compared against totalCount after every report.
     */
    public int completedCount;
    /**
     * Holds only the latest failure, so an earlier failure is overwritten by a later one.
     */
    public Exception exception;
    public boolean canceled;

    public CompletionCounter(int count, TaskImpl<Void> taskImpl) {
        this.totalCount = count;
        this.task = taskImpl;
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.completedCount++;
            this.canceled = true;
            checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        synchronized (this.lock) {
            this.completedCount++;
            this.exception = exception;
            checkCompletion();
        }
    }

    @Override
    public final void onSuccess(TResult t) {
        synchronized (this.lock) {
            this.completedCount++;
            checkCompletion();
        }
    }

    /**
     * Callers hold lock. Example with totalCount 3: one failure and two successes bring the count
     * to 3 >= 3, and the aggregate gets an ExecutionException wrapping that failure. Later calls
     * find the aggregate already completed, so their trySet calls change nothing.
     */
    public final void checkCompletion() {
        if (this.completedCount >= this.totalCount) {
            if (this.exception != null) {
                this.task.trySetException(new ExecutionException("a task failed", this.exception));
            } else if (this.canceled) {
                this.task.trySetCanceled();
            } else {
                this.task.trySetResult(null);
            }
        }
    }
}
