/*
 * Builds a Handler on the context's main looper, so results posted from HttpPostTask's worker
 * thread reach the HttpCallback on the main thread.
 */
package net.jalvovia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 回调执行器
 */

public class CallbackHandler {

     public Handler handler;

    /**
     * 构造
     * @param context 上下文
     * @param callback 回调
     */
    public CallbackHandler(Context context ,final HttpCallback callback) {
        Looper handlerLooper = context.getMainLooper();
        handler = new Handler(handlerLooper) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 0 carries the response string to onSuccess and what 1 carries an exception
                // to onError; other codes are ignored.
                switch (msg.what) {
                    case 0:
                        callback.onSuccess(msg.obj.toString());
                        break;
                    case 1:
                        callback.onError((Exception) msg.obj);
                        break;
                }
            }
        };
    }


}
