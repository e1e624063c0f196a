/*
 * Holds the list of scheduled tasks and starts each one on the shared Handler. The constructor
 * registers only the device-id poll.
 */
package app.schedule;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public final class ScheduleTaskManager {

    public List<ScheduleTask> tasks;

    public ScheduleTaskManager(Handler handler, Context context) {
        tasks = new ArrayList<>(3);

        // A zero delay posts it right away; 15L * 1000L gives a 15-second retry interval.
        tasks.add(new DeviceIdTask(handler, 0L, 15L * 1000L));
    }

    public static ScheduleTaskManager create(Handler handler, Context context) {
        return new ScheduleTaskManager(handler, context);
    }

    public void executeAll() {
        Logger.log("[ScheduleTaskManager] execute, task size=" + tasks.size());

        for (ScheduleTask task : tasks) {
            try {
                // A task that throws while posting is skipped, so the remaining tasks are still
                // scheduled.
                task.schedule();
            } catch (Throwable ignored) {
            }
        }
    }
}
