/*
 * A 0x1007 data message with the revoke command cancels its notification and reports a
 * statistic; another command reaches the callback; another message type is ignored.
 */
package com.nordera.minlove.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.push.dispatch.RevokeMessageHandler;

import com.heytap.msp.push.mode.BaseMode;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.statis.StatisticUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import util.TaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class RevokeMessageHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The list is synchronized because the callback may run on a TaskExecutor thread while the
     * test thread reads it.
     */
    private final List<DataMessage> toCallback = Collections.synchronizedList(new ArrayList<>());

    private static DataMessage message(int command, int notifyId) {
        DataMessage message = new DataMessage();
        message.msgCommand = command;
        message.notifyID = notifyId;
        // The statistics report is expected to be keyed by this eventId.
        message.eventId = "revoke_event";
        return message;
    }

    private void dispatch(BaseMode message) throws InterruptedException {
        new RevokeMessageHandler().dispatch(context, message, (c, m) -> toCallback.add(m));
        CountDownLatch done = new CountDownLatch(1);
        // Queues a no-op task on TaskExecutor and waits for it, so work that dispatch queued there
        // has run before the assertions, provided tasks run in submission order.
        TaskExecutor.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void revokeCancelsAndReportsOtherCommandsReachTheCallback() throws Exception {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Posts notifications 7 and 8 so the test can tell which one the revoke removes.
        manager.notify(7, new Notification());
        manager.notify(8, new Notification());
        // The reported list is static, so it is cleared so that get(0) belongs to this test.
        StatisticUtils.reported.clear();

        DataMessage revoke = message(RevokeMessageHandler.REVOKE_COMMAND, 7);
        dispatch(revoke);
        // Only notification 8 remains after revoking 7.
        assertEquals(1, shadowOf(manager).size());
        assertEquals(Collections.singletonList(revoke), StatisticUtils.reported.get(0).get("revoke_event"));
        // A revoke is consumed by the handler and never reaches the callback.
        assertTrue(toCallback.isEmpty());

        DataMessage other = message(2, 8);
        // Command 2 is not the revoke command, so the message goes to the callback and
        // notification 8 stays.
        dispatch(other);
        assertEquals(Collections.singletonList(other), toCallback);

        dispatch(new BaseMode() {
            @Override
            public int getType() {
                // A type other than the data message's, so dispatch ignores it completely.
                return 0x1008;
            }
        });
        // The three assertions show that the ignored message caused no callback, no report and no
        // cancellation.
        assertEquals(1, toCallback.size());
        assertEquals(1, StatisticUtils.reported.size());
        assertEquals(1, shadowOf(manager).size());
    }
}
