/*
 * Method channel handler that answers "check" with the network type read from the shared
 * ConnectivityInfo, and reports every other method as not implemented.
 */
package connectivity.plugin;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class ConnectivityMethodHandler implements MethodChannel.MethodCallHandler {
    public final ConnectivityInfo connectivity;

    public ConnectivityMethodHandler(ConnectivityInfo connectivity) {
        this.connectivity = connectivity;
    }

    @Override
    public void onMethodCall(MethodCall call, @NonNull MethodChannel.Result result) {
        if ("check".equals(call.method)) {
            // The type is read fresh on each call; nothing is cached here.
            result.success(connectivity.getNetworkType());
        } else {
            result.notImplemented();
        }
    }
}
