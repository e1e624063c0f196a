/*
 * Receives the calls of the "com.fluttercandies/photo_manager" channel with the context, the
 * messenger, the bound activity and the shared PermissionsUtils. The channel has no methods of its
 * own here, so every call is answered as not implemented; its one activity-result listener
 * handles no request.
 */
package photocore;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import permission.PermissionsUtils;

public final class PhotoManagerDelegate implements MethodChannel.MethodCallHandler {
    public static final Companion Companion = new Companion();

    public final Context context;
    public final BinaryMessenger messenger;
    public final PermissionsUtils permissionsUtils;
    public Activity activity;
    private final PluginRegistry.ActivityResultListener activityResultListener =
            (requestCode, resultCode, data) -> false;

    public PhotoManagerDelegate(Context context, BinaryMessenger messenger, Activity activity, PermissionsUtils permissionsUtils) {
        this.context = context;
        this.messenger = messenger;
        this.activity = activity;
        this.permissionsUtils = permissionsUtils;
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public PluginRegistry.ActivityResultListener getActivityResultListener() {
        return activityResultListener;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
