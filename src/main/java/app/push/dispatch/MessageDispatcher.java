package app.push.dispatch;

import android.content.Context;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;

/**
 * 透传消息回调接口
 */
public interface MessageDispatcher {

    /**
     * 处理OPPO SDK数据透传消息到达
     *
     * @param context  上下文
     * @param msg      接收到的消息
     * @param callBack 数据透传消息回调
     */
    void dispatch(Context context, BaseMode msg, IDataMessageCallBackService callBack);
}
