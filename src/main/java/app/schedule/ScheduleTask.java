/*
 * Base for Runnables posted to an Android Handler. schedule() posts the first run after the
 * initial delay, and a subclass calls scheduleAfter() from run() to queue its next run.
 */
package app.schedule;

import android.os.Handler;

public abstract class ScheduleTask implements Runnable {
    public Handler handler;
    public final long delayMillis;
    public final long intervalMillis;

    public ScheduleTask(Handler handler, long delayMillis, long intervalMillis) {
        this.handler = handler;
        this.delayMillis = delayMillis;
        this.intervalMillis = intervalMillis;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public void schedule() {
        // A delay of zero or less posts for the next loop turn instead of waiting.
        if (getDelayMillis() > 0) {
            handler.postDelayed(this, getDelayMillis());
        } else {
            handler.post(this);
        }
    }

    public void scheduleAfter(long intervalMillis) {
        if (intervalMillis > 0) {
            handler.postDelayed(this, intervalMillis);
        } else {
            handler.post(this);
        }
    }
}
