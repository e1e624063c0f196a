/*
 * A Handler that holds its owner weakly and passes each message to onMessage along with the owner,
 * dropping messages once the owner has been collected.
 */
package app.audio;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
    private WeakReference<T> ownerRef;

    public WeakHandler(Looper looper, T owner) {
        super(looper);
        ownerRef = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if  (ownerRef.get() == null) {
            return;
        }
        onMessage(ownerRef.get(), msg);
    }

    public abstract void onMessage(T owner, Message msg);
}
