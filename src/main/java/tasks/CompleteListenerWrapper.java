/*
 * Adapts an OnCompleteListener to a task's completion callback. Every completion, whatever its
 * outcome, is handed to the listener on the given executor, unless cancel() cleared the listener
 * before the scheduled runnable acquired the lock.
 */
package tasks;

import java.util.concurrent.Executor;

import app.tasks.CancellableTask;
import app.tasks.OnCompleteListener;
import app.tasks.Task;

/**
 * A wrapper that is used to delegate calls to onComplete to an onCompleteListener.
 *
 * @param <TResult> The type of the result
 */
public final class CompleteListenerWrapper<TResult> implements CancellableTask<TResult> {
    public final Object lock = new Object();
    public Executor executor;
    public OnCompleteListener<TResult> listener;

    public CompleteListenerWrapper(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        this.listener = onCompleteListener;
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
        // There is no outcome check here, so success, failure and cancellation all reach the
        // listener.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The listener runs while lock is held, so cancel blocks until it returns.
                synchronized (lock) {
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        });
    }
}
