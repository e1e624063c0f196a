/*
 * Answers the "getLocation" call on the "location_plugins" method channel with the device's last
 * known network-provider fix. The application context captured on engine attach is used to reach
 * the LocationManager. The reply is a JSON string holding latitude and longitude, and any failure
 * inside the lookup is answered as an error.
 */
package location.plugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import org.json.JSONObject;

public class LocationPlugin
        implements
        FlutterPlugin,
        MethodCallHandler {
    public Context context;

    public MethodChannel channel;

    @SuppressLint("MissingPermission")
    public void fetchLastLocation(MethodChannel.Result flutterResult){

        try {
            LocationManager mlocManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Returns a cached fix without requesting a new one; when there is none the result is
            // null, and the next line throws into the catch.
            Location loc = mlocManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            JSONObject locationObj = new JSONObject();
            locationObj.put("latitude", loc.getLatitude());
            locationObj.put("longitude", loc.getLongitude());
            // Example reply: {"latitude":52.5,"longitude":13.4} as a string, which the Dart side
            // must decode.
            flutterResult.success(locationObj.toString());
        } catch (Exception e){
            flutterResult.error("getLocation", e.toString(), null);
        }
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "location_plugins");
        channel.setMethodCallHandler(this);
        context = binding.getApplicationContext();
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Only the handler is cleared; the channel and context fields keep their references.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
        switch (call.method) {

            case "getLocation":

                fetchLastLocation(result);

                break;
            default:
                break;
        }
}

}
