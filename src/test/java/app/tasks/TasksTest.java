/*
 * The tasks library as a caller uses it: creating, combining, awaiting and chaining tasks, the
 * activity-bound listeners and the cancellation token.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * One shared instance, so assertSame can prove that the same object comes back, either
     * directly or as a cause.
     */
    final IOException failure = new IOException("failed");

    /** Runs the call on its own thread while the main looper runs; gives its value or its exception. */
    static Object offMain(Callable<?> call) throws Exception {
        // Tasks.await refuses the main thread, so the call runs on a new thread while this loop
        // idles the main looper; callbacks posted there can then run and complete the task.
        FutureTask<?> future = new FutureTask<>(call);
        new Thread(future).start();
        while (!future.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        try {
            return future.get();
        } catch (ExecutionException e) {
            // A failure is returned as its cause rather than thrown, so tests can assert on what
            // await threw.
            return e.getCause();
        }
    }

    @Test
    public void callAndCallInBackgroundGiveTheirResults() throws Exception {
        assertEquals("a", Tasks.call(() -> "a").getResult());
        // A callable that throws gives a failed task holding the thrown exception itself.
        assertSame(failure, Tasks.call(() -> { throw failure; }).getException());
        Task<Boolean> background = Tasks.callInBackground(() -> {
            Thread.sleep(50);
            // The sleep keeps the task pending when await starts, and the result tells whether the
            // callable ran off the main looper.
            return Looper.myLooper() != Looper.getMainLooper();
        });
        assertEquals(true, offMain(() -> Tasks.await(background)));
    }

    @Test
    public void awaitGivesTheOutcomeAndRefusesTheMainThread() throws Exception {
        assertEquals(3, offMain(() -> Tasks.await(Tasks.forResult(3))));
        Object failed = offMain(() -> Tasks.await(Tasks.forException(failure)));
        // await wraps a task's failure in ExecutionException; the original exception is its cause.
        assertSame(failure, ((ExecutionException) failed).getCause());
        // await throws CancellationException for a canceled task, and offMain hands it back as the
        // cause.
        assertTrue(offMain(() -> Tasks.await(Tasks.forCanceled())) instanceof CancellationException);
        Task<String> never = new TaskCompletionSource<String>().getTask();
        // A task that never completes reaches the 50 ms limit and gives TimeoutException.
        assertTrue(offMain(() -> Tasks.awaitWithTimeout(never, 50, TimeUnit.MILLISECONDS)) instanceof TimeoutException);
        CompletionSource token = new CompletionSource();
        Task<String> canceledLater = new TaskCompletionSource<String>(token.getCompletion()).getTask();
        // The token fires from another thread after 100 ms, while awaitWithTimeout is already
        // blocked, so cancellation must wake the waiter well before 5 seconds.
        new Thread(() -> {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            token.runListeners();
        }).start();
        assertTrue(offMain(() -> Tasks.awaitWithTimeout(canceledLater, 5, TimeUnit.SECONDS)) instanceof CancellationException);
        try {
            // On the main thread await throws IllegalStateException without waiting; if it
            // returned instead, the next line fails the test.
            Tasks.await(Tasks.forResult(3));
            throw new AssertionError("await ran on the main thread");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void whenAllCombinesSuccessFailureAndCancellation() {
        Task<Integer> one = Tasks.forResult(1);
        Task<Integer> failed = Tasks.forException(failure);
        Task<Integer> canceled = Tasks.forCanceled();
        TaskCompletionSource<Integer> pending = new TaskCompletionSource<>();
        // whenAllResults stays incomplete while any input is pending, then gives the results in
        // input order.
        Task<List<Integer>> both = Tasks.whenAllResults(Arrays.asList(one, pending.getTask()));
        assertFalse(both.isComplete());
        pending.setResult(2);
        assertEquals(Arrays.asList(1, 2), both.getResult());

        Task<List<Integer>> withFailure = Tasks.whenAllResultsArray(one, failed, canceled);
        // With one input failed and one canceled, the combined task fails, and its exception has
        // the original failure as its cause.
        assertSame(failure, withFailure.getException().getCause());
        // A canceled input with no failed one makes the combined task canceled.
        assertTrue(Tasks.whenAllVoidArray(one, canceled).isCanceled());
        // An empty list succeeds at once.
        assertTrue(Tasks.whenAllVoid(Collections.<Task<?>>emptyList()).isSuccessful());
        // whenAllListArray succeeds even with failed or canceled inputs and gives the tasks
        // themselves, in order.
        assertEquals(Arrays.asList(one, failed, canceled), Tasks.whenAllListArray(one, failed, canceled).getResult());
    }

    @Test
    public void activityListenersAreCanceledWhenTheActivityStops() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        List<String> heard = new ArrayList<>();
        TaskCompletionSource<String> before = new TaskCompletionSource<>();
        TaskCompletionSource<String> after = new TaskCompletionSource<>();
        // Both listeners are bound to the activity; only the result set before it stops is heard.
        before.getTask().addOnSuccessListener(controller.get(), heard::add);
        after.getTask().addOnSuccessListener(controller.get(), heard::add);
        before.setResult("before stop");
        // Idling runs the listener posted to the main looper while the activity is still started.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop();
        after.setResult("after stop");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("before stop"), heard);
    }

    @Test
    public void continuationsChainAndPassFailuresOn() {
        // 2 becomes 20 in continueWith, 21 in onSuccessTask, and "v21" in continueWithTask.
        Task<String> chain = Tasks.forResult(2)
                .continueWith(task -> task.getResult() * 10)
                .onSuccessTask(value -> Tasks.forResult(value + 1))
                .continueWithTask(task -> Tasks.call(() -> "v" + task.getResult()));
        // The exception thrown in continueWith fails that task, so onSuccessTask skips its
        // function and passes the same exception on.
        Task<Integer> broken = Tasks.forResult(1)
                .continueWith(task -> { throw failure; })
                .onSuccessTask(value -> Tasks.forResult(2));
        // The continuations complete only once the main looper is idled, so it runs before the
        // results are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("v21", chain.getResult());
        assertSame(failure, broken.getException());
    }

    @Test
    public void theCancellationTokenCancelsItsTasks() {
        CompletionSource token = new CompletionSource();
        TaskCompletionSource<String> source = new TaskCompletionSource<>(token.getCompletion());
        List<String> heard = new ArrayList<>();
        // The direct executor runs the listener on the thread that fires the token, so no looper
        // idle is needed before the check.
        source.getTask().addOnCanceledListener(DefaultExecutors.getDirectExecutor(), () -> heard.add("canceled"));
        token.runListeners();
        assertTrue(source.getTask().isCanceled());
        assertEquals(Collections.singletonList("canceled"), heard);
        // A token that has already fired cancels a source created afterwards straight away.
        assertTrue(new TaskCompletionSource<String>(token.getCompletion()).getTask().isCanceled());
    }
}
