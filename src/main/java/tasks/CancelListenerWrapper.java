/*
 * Adapts an OnCanceledListener to a task's completion callback. When the task completed as
 * canceled, the wrapper schedules the listener on the given executor. cancel() clears the
 * listener, so a scheduled run that has not yet taken the lock does nothing.
 */
package tasks;

import java.util.concurrent.Executor;

import app.tasks.CancellableTask;
import app.tasks.OnCanceledListener;
import app.tasks.Task;

/**
 * A wrapper that is used to delegate calls to onComplete to an onCanceledListener.
 *
 * @param <TResult> The type of the result
 */
public final class CancelListenerWrapper<TResult> implements CancellableTask<TResult> {
    public final Object lock = new Object();
    public Executor executor;
    public OnCanceledListener listener;

    public CancelListenerWrapper(Executor executor, OnCanceledListener onCanceledListener) {
        this.listener = onCanceledListener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        // Taking the lock makes cancel wait for a listener call already running on the executor.
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // Completions that are not cancellations are ignored without using the executor.
        if (task.isCanceled()) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onCanceled();
                        }
                    }
                }
            });
        }
    }
}
