/*
 * Stand-in for the HeyTap push SDK's statistics reporter (no registry serves it): instead of
 * uploading, it keeps each reported event map in the order received.
 */
package com.heytap.msp.push.statis;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatisticUtils {
    public static final List<Map<String, List<DataMessage>>> reported = new CopyOnWriteArrayList<>();

    public static boolean statisticEvent(Context context, Map<String, List<DataMessage>> events) {
        if (context == null || events == null || events.isEmpty()) {
            return false;
        }
        reported.add(events);
        return true;
    }
}
