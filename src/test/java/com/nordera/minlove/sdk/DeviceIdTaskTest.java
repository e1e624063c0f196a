/*
 * ScheduleTaskManager runs DeviceIdTask, which polls every 15 seconds until a device id is
 * ready ("" and "0" are not) and then tells the listener once.
 */
package com.nordera.minlove.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.schedule.ScheduleTaskManager;

import deviceid.DeviceIdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTaskTest {

    @Test
    public void pollsUntilTheIdIsReadyThenTellsTheListenerOnce() {
        List<String> ready = new ArrayList<>();
        // The listener is static and records each id it is given; the final checks count these
        // calls.
        DeviceIdManager.setListener(ready::add);
        DeviceIdManager ids = DeviceIdManager.getInstance();
        // An empty id is not ready, so the first poll must not notify.
        ids.setDeviceId("");

        ScheduleTaskManager.create(new Handler(Looper.getMainLooper()), RuntimeEnvironment.getApplication()).executeAll();
        // Runs the work executeAll posted with no delay, which is the first poll at time 0, and
        // sees "".
        shadowOf(Looper.getMainLooper()).idle();
        ids.setDeviceId("0");
        // The poll at 15 seconds sees "0", which also counts as not ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(ready.isEmpty());

        ids.setDeviceId("did-1");
        // The id becomes ready just after the 15-second poll. Going 14 seconds forward reaches 29
        // seconds, one short of the next poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertTrue(ready.isEmpty());
        // At 30 seconds the next poll sees "did-1" and notifies the listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Collections.singletonList("did-1"), ready);
        // Five more minutes of looper time bring no second notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(1, ready.size());
    }
}
