/*
 * An AsyncReplyHandler called from a background thread replies once, on the main thread;
 * later success or error calls do nothing.
 */
package com.nordera.minlove.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import async.reply.AsyncReplyHandler;

import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AsyncReplyHandlerTest {

    @Test
    public void repliesOnceOnTheMainThread() throws Exception {
        // The list is synchronized because the Result could be reached from the executor thread or
        // from the main thread.
        List<String> replies = Collections.synchronizedList(new ArrayList<>());
        MethodChannel.Result result = new MethodChannel.Result() {
            public void success(Object value) {
                // Records whether the reply ran on the main looper, so the expected string also
                // proves which thread delivered it.
                replies.add("success " + value + " main=" + (Looper.myLooper() == Looper.getMainLooper()));
            }

            public void error(String code, String message, Object details) {
                replies.add("error " + code);
            }

            public void notImplemented() {
                replies.add("notImplemented");
            }
        };
        AsyncReplyHandler handler = new AsyncReplyHandler(result) {
        };
        // Makes all three calls from the executor's thread, and get waits up to 5 seconds until
        // they have all returned.
        AsyncReplyHandler.getExecutor().submit(() -> {
            handler.success("first");
            handler.error("E", "late", null);
            handler.success("second");
        }).get(5, TimeUnit.SECONDS);
        // Nothing is delivered yet: the reply was posted to Robolectric's paused main looper
        // instead of running right away.
        assertTrue(replies.isEmpty());

        // Running the queued main-looper work delivers only the first success; the later error and
        // the second success produce nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("success first main=true"), replies);
    }
}
