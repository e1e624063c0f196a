/*
 * Bridges a Flutter method channel to an audio session configuration shared by every engine. Each
 * engine attachment creates a channel and an AudioSessionHandler and registers the plugin in a
 * static list, and detaching undoes both. The configuration lives in a static field, so all
 * attached engines read and write the same map, and each change is broadcast to all of them.
 */
package audiosession.plugin;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class AudioSessionPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Shared by every attached engine; onDetachedFromEngine removes an entry after nulling its
     * channel, and dispatchEvent walks this list.
     */
    public static List<AudioSessionPlugin> instances = new ArrayList<AudioSessionPlugin>();
    public static Map<?, ?> configuration;

    public MethodChannel channel;
    public AudioSessionHandler sessionHandler;

    public final void dispatchEvent(String methodName, Object... args) {
        for (AudioSessionPlugin instance : instances) {
            // Each instance is sent its own new list built from the varargs.
            List<Object> argList = new ArrayList<Object>(Arrays.asList(args));
            instance.channel.invokeMethod(methodName, argList);
        }
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        BinaryMessenger messenger = flutterPluginBinding.getBinaryMessenger();
        channel = new MethodChannel(messenger, "com.example.audio_session");
        channel.setMethodCallHandler(this);
        sessionHandler = new AudioSessionHandler(flutterPluginBinding.getApplicationContext(), messenger);
        instances.add(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
        sessionHandler.dispose();
        sessionHandler = null;
        instances.remove(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        List<?> args = (List<?>) call.arguments;
        switch (call.method) {
            case "getConfiguration":
                result.success(configuration);
                break;
            case "setConfiguration": {
                // Expects a list whose first element is the new map; the reply goes out before the
                // change is broadcast to every engine, the caller included.
                configuration = (Map<?, ?>) args.get(0);
                result.success(null);
                dispatchEvent("onConfigurationChanged", configuration);
                break;
            }
            default:
                result.notImplemented();
                break;
        }
    }
}
