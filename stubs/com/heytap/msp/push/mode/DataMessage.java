/*
 * Stand-in for the HeyTap push SDK's pass-through data message (no registry serves it): the fields
 * its receivers read, set by whoever builds the message. Its type is the data-message type 0x1007.
 */
package com.heytap.msp.push.mode;

public class DataMessage extends BaseMode {
    public static final int TYPE = 0x1007;

    public int msgCommand;
    public int notifyID;
    public String taskID;
    public String eventId;
    public String statisticsExtra;

    @Override
    public int getType() {
        return TYPE;
    }

    public int getMsgCommand() {
        return msgCommand;
    }

    public int getNotifyID() {
        return notifyID;
    }

    public String getTaskID() {
        return taskID;
    }

    public String getEventId() {
        return eventId;
    }

    public String getStatisticsExtra() {
        return statisticsExtra;
    }
}
