/*
 * Implements a completable task. The first trySet call, made under lock, marks the task completed,
 * stores a result, an exception or cancellation, wakes threads waiting on lock, and calls every
 * registered CancellableTask wrapper. Listener methods wrap the caller's callback in a wrapper
 * that filters by outcome and runs it on an executor; a listener added after completion is called
 * straight away. Continuation methods chain a new TaskImpl whose outcome follows from this task
 * and the continuation. Activity variants also register the wrapper with LifecycleFragment, so it
 * is detached when the activity stops.
 */
package tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.tasks.CancellableTask;
import app.tasks.Continuation;
import app.tasks.DefaultExecutors;
import app.tasks.OnCanceledListener;
import app.tasks.OnCompleteListener;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.SuccessContinuation;
import app.tasks.Task;

public final class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    /**
     * Set to null by notifyListeners on completion; addCompletionListener adds only while the task
     * is not completed, so it never reaches the null list.
     */
    public List<CancellableTask<TResult>> listeners = new ArrayList<>();
    public TResult result;
    public Exception exception;
    /**
     * Gates every trySet method, so only the first outcome is kept.
     */
    public boolean completed;
    /**
     * Volatile because isCanceled reads it without lock. It is only set to true, inside lock,
     * together with completed.
     */
    public volatile boolean canceled;

    @Override
    public final boolean isComplete() {
        boolean complete;
        synchronized (this.lock) {
            complete = this.completed;
        }
        return complete;
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final boolean isSuccessful() {
        boolean successful;
        synchronized (this.lock) {
            // Example: after trySetException(e) this returns false because exception is e, while
            // after trySetResult(null) it returns true.
            successful = this.completed && !isCanceled() && this.exception == null;
        }
        return successful;
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        // Each listener gets its own wrapper, which decides from the task's outcome whether to
        // call the callback.
        return addCompletionListener(new CompleteListenerWrapper(executor, onCompleteListener));
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, final OnFailureListener onFailureListener) {
        return addCompletionListener(new FailureListenerWrapper(executor, onFailureListener));
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        return addCompletionListener(new CancelListenerWrapper(executor, onCanceledListener));
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, final OnSuccessListener<TResult> onSuccessListener) {
        return addCompletionListener(new SuccessListenerWrapper(executor, onSuccessListener));
    }

    @Override
    public final Task<TResult> addOnCompleteListener(final Activity activity, final OnCompleteListener<TResult> onCompleteListener) {
        // The wrapper is registered both with the activity's fragment, which may cancel it on
        // stop, and with this task. Canceling only clears the wrapper's listener; the wrapper
        // stays in this task's list.
        CompleteListenerWrapper completeListenerWrapper = new CompleteListenerWrapper(DefaultExecutors.getMainThreadExecutor(), onCompleteListener);
        LifecycleFragment.addListener(activity, completeListenerWrapper);
        return addCompletionListener(completeListenerWrapper);
    }

    @Override
    public final Task<TResult> addOnFailureListener(final Activity activity, final OnFailureListener onFailureListener) {
        FailureListenerWrapper failureListenerWrapper = new FailureListenerWrapper(DefaultExecutors.getMainThreadExecutor(), onFailureListener);
        LifecycleFragment.addListener(activity, failureListenerWrapper);
        return addCompletionListener(failureListenerWrapper);
    }

    @Override
    public final Task<TResult> addOnCanceledListener(final Activity activity, final OnCanceledListener onCanceledListener) {
        CancelListenerWrapper cancelListenerWrapper = new CancelListenerWrapper(DefaultExecutors.getMainThreadExecutor(), onCanceledListener);
        LifecycleFragment.addListener(activity, cancelListenerWrapper);
        return addCompletionListener(cancelListenerWrapper);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(final Activity activity, final OnSuccessListener<TResult> onSuccessListener) {
        SuccessListenerWrapper successListenerWrapper = new SuccessListenerWrapper(DefaultExecutors.getMainThreadExecutor(), onSuccessListener);
        LifecycleFragment.addListener(activity, successListenerWrapper);
        return addCompletionListener(successListenerWrapper);
    }


    @Override
    public final Task<TResult> addOnCanceledListener(OnCanceledListener onCanceledListener) {
        // Overloads without an executor use the executor from DefaultExecutors.getMainThreadExecutor().
        return addOnCanceledListener(DefaultExecutors.getMainThreadExecutor(), onCanceledListener);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> onCompleteListener) {
        return addOnCompleteListener(DefaultExecutors.getMainThreadExecutor(), onCompleteListener);
    }

    @Override
    public final Task<TResult> addOnFailureListener(OnFailureListener onFailureListener) {
        return addOnFailureListener(DefaultExecutors.getMainThreadExecutor(), onFailureListener);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> onSuccessListener) {
        return addOnSuccessListener(DefaultExecutors.getMainThreadExecutor(), onSuccessListener);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        return continueWith(DefaultExecutors.getMainThreadExecutor(), continuation);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(
            Executor executor, final Continuation<TResult, TContinuationResult> continuation) {
        final TaskImpl<TContinuationResult> taskImpl = new TaskImpl<>();
        addOnCompleteListener(executor, new OnCompleteListener<TResult>() {
            @Override
            public void onComplete(Task<TResult> task) {
                // Cancellation is passed on without calling the continuation, but a failed task
                // still reaches continuation.apply, which decides what to return.
                if (task.isCanceled()) {
                    taskImpl.trySetCanceled();
                } else {
                    try {
                        // Any exception from the continuation becomes the new task's exception.
                        // This includes the RuntimeException that getResult throws, wrapping the
                        // failure, when called on a failed task.
                        taskImpl.trySetResult(continuation.apply(task));
                    } catch (Exception exception) {
                        taskImpl.trySetException(exception);
                    }
                }
            }
        });
        return taskImpl;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Executor executor, final Continuation<TResult, Task<TContinuationResult>> continuation) {
        final TaskImpl<TContinuationResult> taskImpl = new TaskImpl<>();
        addOnCompleteListener(executor, new OnCompleteListener<TResult>() {
            @Override
            public void onComplete(Task<TResult> task) {
                Task<TContinuationResult> then;
                try {
                    // Unlike continueWith, the continuation is applied here even to a canceled
                    // task.
                    then = continuation.apply(task);
                } catch (Exception exception) {
                    taskImpl.trySetException(exception);
                    return;
                }
                // A null task cannot be followed, so the new task fails with a
                // NullPointerException.
                if (then == null) {
                    taskImpl.trySetException(new NullPointerException("Continuation returned null"));
                } else {
                    // Uses the default-executor overload and copies the returned task's outcome:
                    // its result on success, cancellation, or its exception.
                    then.addOnCompleteListener(new OnCompleteListener<TContinuationResult>() {
                        @Override
                        public void onComplete(Task<TContinuationResult> task) {
                            if (task.isSuccessful()) {
                                taskImpl.trySetResult(task.getResult());
                            } else if (task.isCanceled()) {
                                taskImpl.trySetCanceled();
                            } else {
                                taskImpl.trySetException(task.getException());
                            }
                        }
                    });
                }
            }
        });
        return taskImpl;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Continuation<TResult, Task<TContinuationResult>> continuation) {
        return continueWithTask(DefaultExecutors.getMainThreadExecutor(), continuation);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        return onSuccessTask(DefaultExecutors.getMainThreadExecutor(), successContinuation);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            Executor executor, final SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        final TaskImpl<TContinuationResult> taskImpl = new TaskImpl<>();
        // Three listeners cover the three outcomes. Only the success listener calls
        // successContinuation; the other two copy failure or cancellation straight to the new
        // task.
        addOnSuccessListener(executor, new OnSuccessListener<TResult>() {
            @Override
            public void onSuccess(TResult result) {
                Task<TContinuationResult> then;
                try {
                    then = successContinuation.then(result);
                } catch (Exception exception) {
                    taskImpl.trySetException(exception);
                    return;
                }
                if (then == null) {
                    taskImpl.trySetException(new NullPointerException("SuccessContinuation returned null"));
                } else {
                    then.addOnCompleteListener(new OnCompleteListener<TContinuationResult>() {
                        @Override
                        public void onComplete(Task<TContinuationResult> task) {
                            if (task.isSuccessful()) {
                                taskImpl.trySetResult(task.getResult());
                            } else if (task.isCanceled()) {
                                taskImpl.trySetCanceled();
                            } else {
                                taskImpl.trySetException(task.getException());
                            }
                        }
                    });
                }
            }
        });
        // The failure and cancel listeners use the default executor, not the executor argument.
        addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                taskImpl.trySetException(exception);
            }
        });
        addOnCanceledListener(new OnCanceledListener() {
            @Override
            public void onCanceled() {
                taskImpl.trySetCanceled();
            }
        });
        return taskImpl;
    }

    public final Task<TResult> addCompletionListener(CancellableTask<TResult> completionListener) {
        boolean complete;
        synchronized (this.lock) {
            // The check and the add share one lock hold, so a listener is called exactly once:
            // either here or by notifyListeners.
            complete = isComplete();
            if (!complete) {
                this.listeners.add(completionListener);
            }
        }
        if (complete) {
            // Called outside lock on the caller's thread; the wrapper still hands the callback to
            // its own executor.
            completionListener.onComplete(this);
        }
        return this;
    }

    @Override
    public final TResult getResult() {
        TResult tResult;
        synchronized (this.lock) {
            if (this.exception != null) {
                // On a failed task this throws a RuntimeException wrapping the exception. On a
                // canceled or unfinished task it returns result, which is still null, and it does
                // not wait.
                throw new RuntimeException(this.exception);
            }
            tResult = this.result;
        }
        return tResult;
    }

    @Override
    public final <E extends Throwable> TResult getResult(Class<E> cls) throws E {
        TResult result;
        synchronized (this.lock) {
            // Example: with cls set to IOException and a stored IOException, that exception is
            // thrown as is; a stored IllegalStateException is wrapped in a RuntimeException
            // instead. A null cls always wraps.
            if (cls == null || !cls.isInstance(this.exception)) {
                if (this.exception != null) {
                    throw new RuntimeException(this.exception);
                }
                result = this.result;
            } else {
                throw cls.cast(this.exception);
            }
        }
        return result;
    }

    @Override
    public final Exception getException() {
        Exception exception;
        synchronized (this.lock) {
            exception = this.exception;
        }
        return exception;
    }

    public final void trySetResult(TResult result) {
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.result = result;
            // notifyAll must be called while holding lock, or it throws
            // IllegalMonitorStateException; it wakes any thread waiting on lock.
            this.lock.notifyAll();
            // Wrappers' onComplete runs inside lock, and they pass the actual callback to their
            // executor.
            notifyListeners();
        }
    }

    /**
     * Unlike the other trySet methods, this one reports whether it won, returning false when the
     * task was already completed.
     */
    public final boolean trySetCanceled() {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.canceled = true;
            this.lock.notifyAll();
            notifyListeners();
            return true;
        }
    }

    public final void trySetException(Exception exception) {
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.exception = exception;
            this.lock.notifyAll();
            notifyListeners();
        }
    }

    /**
     * Callers already hold lock, and Java monitors are reentrant. An exception from a listener
     * propagates out of the trySet call, with checked exceptions wrapped in RuntimeException.
     */
    public final void notifyListeners() {
        synchronized (this.lock) {
            for (CancellableTask<TResult> listener : this.listeners) {
                try {
                    listener.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Releases the wrappers; no further adds happen because completed is now true.
            this.listeners = null;
        }
    }
}
