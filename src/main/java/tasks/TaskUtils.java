/*
 * The helpers behind Tasks: runs a callable on an executor into a new task, rejects blocking on
 * the main thread, reads a finished task's outcome, waits through a latch, and combines several
 * tasks into one. Combining counts the tasks' outcomes with a CompletionCounter; its listeners
 * run on the direct executor, so the combined task completes on the thread that completes the
 * last task.
 */
package tasks;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.tasks.DefaultExecutors;
import app.tasks.OnCanceledListener;
import app.tasks.OnCompleteListener;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.Task;

public final class TaskUtils {

    public TaskUtils() {
    }

    /**
     * Runs the callable through the executor; its value or its exception completes the task.
     */
    public <TResult> Task<TResult> callOn(Executor executor, final Callable<TResult> callable) {
        final TaskImpl<TResult> task = new TaskImpl<>();
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.trySetResult(callable.call());
                    } catch (Exception e) {
                        task.trySetException(e);
                    }
                }
            });
        } catch (Exception e) {
            task.trySetException(e);
        }
        return task;
    }

    public static void checkNotUiThread(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * The outcome of a finished task: its result, a CancellationException, or its exception
     * wrapped in an ExecutionException.
     */
    public static <TResult> TResult getResult(Task<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    public static <TResult> Task<TResult> fromResult(TResult result) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.trySetResult(result);
        return task;
    }

    /**
     * Completes once every task has: failed if any failed, canceled if any was canceled,
     * successful otherwise. An empty collection gives a successful task at once.
     */
    public static Task<Void> whenAllDone(Collection<? extends Task<?>> tasks) {
        TaskImpl<Void> all = new TaskImpl<>();
        if (tasks.isEmpty()) {
            all.trySetResult(null);
            return all;
        }
        CompletionCounter counter = new CompletionCounter(tasks.size(), all);
        Executor direct = DefaultExecutors.getDirectExecutor();
        for (Task task : tasks) {
            task.addOnSuccessListener(direct, counter);
            task.addOnFailureListener(direct, counter);
            task.addOnCanceledListener(direct, counter);
        }
        return all;
    }

    /**
     * The tasks' results in order, or the combined failure or cancellation.
     */
    public static <TResult> Task<List<TResult>> whenAllSuccessful(final Collection<? extends Task<?>> tasks) {
        final TaskImpl<List<TResult>> results = new TaskImpl<>();
        whenAllDone(tasks).addOnCompleteListener(DefaultExecutors.getDirectExecutor(), new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> all) {
                if (all.isSuccessful()) {
                    List<TResult> list = new ArrayList<>();
                    for (Task<?> task : tasks) {
                        list.add((TResult) task.getResult());
                    }
                    results.trySetResult(list);
                } else if (all.isCanceled()) {
                    results.trySetCanceled();
                } else {
                    results.trySetException(all.getException());
                }
            }
        });
        return results;
    }

    /**
     * The finished tasks themselves, whatever their outcomes.
     */
    public static Task<List<Task<?>>> whenAllCompleted(final Collection<? extends Task<?>> tasks) {
        final TaskImpl<List<Task<?>>> completed = new TaskImpl<>();
        whenAllDone(tasks).addOnCompleteListener(DefaultExecutors.getDirectExecutor(), new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> all) {
                completed.trySetResult(new ArrayList<Task<?>>(tasks));
            }
        });
        return completed;
    }

    /**
     * Opens its latch on the task's first outcome.
     */
    public static final class AwaitListener<TResult>
            implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onSuccess(TResult result) {
            latch.countDown();
        }

        @Override
        public void onFailure(Exception e) {
            latch.countDown();
        }

        @Override
        public void onCanceled() {
            latch.countDown();
        }
    }
}
