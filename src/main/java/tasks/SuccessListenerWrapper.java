/*
 * Adapts an OnSuccessListener to a task's completion callback. On a successful completion, the
 * task's result is passed to the listener through the given executor. cancel() detaches the
 * listener, so a run that has not started calls nothing.
 */
package tasks;

import java.util.concurrent.Executor;

import app.tasks.CancellableTask;
import app.tasks.OnSuccessListener;
import app.tasks.Task;

/**
 * A wrapper that is used to delegate calls to onComplete to an onSuccessListener.
 *
 * @param <TResult> The type of the result
 */
public final class SuccessListenerWrapper<TResult> implements CancellableTask<TResult> {
    public final Object lock = new Object();
    public Executor executor;
    public OnSuccessListener<TResult> listener;

    public SuccessListenerWrapper(Executor executor, OnSuccessListener<TResult> onSuccessListener) {
        this.listener = onSuccessListener;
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
        // TaskImpl's isSuccessful already requires the task not to be canceled; the extra check
        // keeps that rule for any Task implementation.
        if (task.isSuccessful() && !task.isCanceled()) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            // For TaskImpl this getResult cannot throw, because a successful task
                            // has no stored exception.
                            listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
