/*
 * Static helpers that create, combine and wait on tasks. Creation goes through the shared
 * TaskUtils bridge with a chosen executor, or through TaskCompletionSource and TaskImpl for preset
 * outcomes. Combining delegates to the TaskUtils whenAll methods. Waiting blocks the current
 * thread until the task finishes, and TaskUtils.checkNotUiThread rejects the UI thread before any
 * blocking.
 */
package app.tasks;

import tasks.TaskImpl;
import tasks.TaskUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Tasks {
    public static TaskUtils bridge;

    static {
        bridge = new TaskUtils();
    }

    /**
     * The Void, Results and List variants wrap whenAllDone, whenAllSuccessful and
     * whenAllCompleted; each Array form only converts its varargs with Arrays.asList.
     */
    public static Task<Void> whenAllVoid(Collection<? extends Task<?>> tasks) {
        return TaskUtils.whenAllDone(tasks);
    }

    public static Task<Void> whenAllVoidArray(Task<?>... tasks) {
        return TaskUtils.whenAllDone(Arrays.asList(tasks));
    }

    public static <TResult> Task<List<TResult>> whenAllResults(Collection<? extends Task<TResult>> tasks) {
        return TaskUtils.whenAllSuccessful(tasks);
    }

    public static <TResult> Task<List<TResult>> whenAllResultsArray(Task<?>... tasks) {
        return TaskUtils.whenAllSuccessful(Arrays.asList(tasks));
    }

    public static Task<List<Task<?>>> whenAllList(Collection<? extends Task<?>> tasks) {
        return TaskUtils.whenAllCompleted(tasks);
    }

    public static Task<List<Task<?>>> whenAllListArray(Task<?>... tasks) {
        return TaskUtils.whenAllCompleted(Arrays.asList(tasks));
    }

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        TaskUtils.checkNotUiThread("await must not be called on the UI thread");
        // A finished task is read at once, with no listener and no latch.
        if (task.isComplete()) {
            return TaskUtils.getResult(task);
        }
        // The same waiter is registered for success, failure and cancellation, and the thread blocks
        // on its latch until one of them fires.
        TaskUtils.AwaitListener waiter = new TaskUtils.AwaitListener<>();
        task.addOnSuccessListener(waiter).addOnFailureListener(waiter).addOnCanceledListener(waiter);
        waiter.latch.await();
        return TaskUtils.getResult(task);
    }

    public static <TResult> TResult awaitWithTimeout(Task<TResult> task, long timeout, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        TaskUtils.checkNotUiThread("await must not be called on the UI thread");
        if (!task.isComplete()) {
            TaskUtils.AwaitListener waiter = new TaskUtils.AwaitListener<>();
            task.addOnSuccessListener(waiter).addOnFailureListener(waiter).addOnCanceledListener(waiter);
            // The latch's await returns false when the timeout passes first, and that becomes a
            // TimeoutException; a task that is already complete never waits.
            if (!waiter.latch.await(timeout, timeUnit)) {
                throw new TimeoutException("Timed out waiting for Task");
            }
        }
        return TaskUtils.getResult(task);
    }

    /**
     * Passes the direct executor, which runs submitted work inline on the thread that calls
     * execute.
     */
    public static <TResult> Task<TResult> call(Callable<TResult> callable) {
        return bridge.callOn(DefaultExecutors.getDirectExecutor(), callable);
    }

    public static <TResult> Task<TResult> callInExecutor(Executor executor, Callable<TResult> callable) {
        return bridge.callOn(executor, callable);
    }

    /**
     * Submits the callable to the shared thread pool from DefaultExecutors.
     */
    public static <TResult> Task<TResult> callInBackground(Callable<TResult> callable) {
        return bridge.callOn(DefaultExecutors.getBackgroundExecutor(), callable);
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return TaskUtils.fromResult(result);
    }

    /**
     * Sets the exception on a new TaskCompletionSource before handing out its task.
     */
    public static <TResult> Task<TResult> forException(Exception exception) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource();
        source.setException(exception);
        return source.getTask();
    }

    // Returns a task that is already cancelled.
    public static <TResult> Task<TResult> forCanceled() {
        TaskImpl<TResult> source = new TaskImpl<>();
        source.trySetCanceled();
        return source;
    }
}
