/*
 * Polls DeviceIdManager for a device id on the Handler, posting itself again every interval until
 * a usable id appears. It then passes the id to the listener once and stops posting.
 */
package app.schedule;

import android.os.Handler;
import android.text.TextUtils;

import logging.Logger;
import deviceid.DeviceIdManager;

public class DeviceIdTask extends ScheduleTask {

    public DeviceIdTask(Handler handler, long delayMillis, long intervalMillis) {
        super(handler, delayMillis, intervalMillis);
    }

    @Override
    public void run() {
        String did = DeviceIdManager.getInstance().getDeviceId();
        // An empty id and the string "0" both count as not ready yet.
        if (TextUtils.isEmpty(did) || TextUtils.equals("0", did)) {
            // No device id yet: check again after the interval.
            scheduleAfter(getIntervalMillis());
            Logger.log("[DeviceIdTask] did is null, continue check.");
            return;
        }

        DeviceIdManager.getListener().onDeviceIdReady(did);
        Logger.log("[DeviceIdTask] did is " + did);
    }
}
