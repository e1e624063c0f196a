/*
 * Receives the calls of the "com.example/tobias" channel and holds the host activity between
 * attach and detach. The channel has no methods of its own here, so every call is answered as not
 * implemented.
 */
package app.plugin;

import android.app.Activity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class MethodDelegate {
    public Activity activity;

    public void onAttachActivity(Activity activity) {
        this.activity = activity;
    }

    public void onDetachActivity() {
        activity = null;
    }

    public void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
