/*
 * Adapts an OnFailureListener to a task's completion callback. The task's exception is forwarded
 * through the given executor only when the task neither succeeded nor was canceled. cancel()
 * detaches the listener.
 */
package tasks;

import java.util.concurrent.Executor;

import app.tasks.CancellableTask;
import app.tasks.OnFailureListener;
import app.tasks.Task;

/**
 * A wrapper that is used to delegate calls to onComplete to an onFailureListener.
 *
 * @param <TResult> The type of the result
 */
public final class FailureListenerWrapper<TResult> implements CancellableTask<TResult> {
    public final Object lock = new Object();
    public Executor executor;
    public OnFailureListener listener;

    public FailureListenerWrapper(Executor executor, OnFailureListener onFailureListener) {
        this.listener = onFailureListener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // This is called only after completion, so with TaskImpl the condition means the task
        // finished with an exception set.
        if (!task.isSuccessful() && !task.isCanceled()) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            // getException is read when the runnable runs, after completion, so it
                            // returns the stored failure.
                            listener.onFailure(task.getException());
                        }
                    }
                }
            });
        }
    }
}
