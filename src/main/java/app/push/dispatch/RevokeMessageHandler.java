/*
 * Sorts incoming pass-through push messages and acts on each one. Only messages of type 0x1007 are
 * handled. Their command is checked inside a task submitted to TaskExecutor. REVOKE_COMMAND
 * cancels the notification whose id the message carries and then reports a statistic event. Any
 * other command is handed to the supplied callback.
 */
package app.push.dispatch;

import android.app.NotificationManager;
import android.content.Context;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.statis.StatisticUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.Logger;
import util.TaskExecutor;

/**
 * 处理数据透传消息：撤销指令在后台撤销对应的通知栏消息，其它指令交给回调处理。
 */
public class RevokeMessageHandler implements MessageDispatcher {

    /**
     * 撤销通知栏消息指令
     */
    public static final int REVOKE_COMMAND = 1;

    @Override
    public void dispatch(Context context, BaseMode msg, IDataMessageCallBackService callBack) {

        if (msg == null) {
            return;
        }

        // The cast to DataMessage relies on this type check; every other type is ignored.
        if (msg.getType() == DataMessage.TYPE) {
            DataMessage message = (DataMessage) msg;
            // With a null callback nothing is scheduled, so a revoke command is dropped as well.
            if (callBack != null) {
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        int command = message.getMsgCommand();
                        if (command == REVOKE_COMMAND) {
                            revokeNotification(context, message);
                        } else {
                            callBack.processMessage(context, message);
                        }
                    }
                });
            }
        }
    }

    /**
     * 撤销通知栏消息
     */
    private void revokeNotification(Context context, final DataMessage message) {
        // A null context only logs, so neither the cancel nor the report happens.
        if (context == null) {
            Logger.log("context is null");
        } else {
            Logger.log("Receive revokeMessage  extra : " + message.getStatisticsExtra() + "notifyId :" + message.getNotifyID() + "messageId : " + message.getTaskID());
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(message.getNotifyID());
            // The report is sent only after cancel has been called.
            reportRevoke(context, message);
        }
    }

    /**
     * 上报撤销消息事件
     */
    private void reportRevoke(Context context, final DataMessage message) {
        // Builds a map from the message's event id to a list holding just this message, the shape
        // StatisticUtils.statisticEvent takes.
        Map<String, List<DataMessage>> eventMaps = new HashMap<>();
        List<DataMessage> messages = new ArrayList<DataMessage>();
        messages.add(message);
        eventMaps.put(message.getEventId(), messages);
        StatisticUtils.statisticEvent(context, eventMaps);
    }

}
