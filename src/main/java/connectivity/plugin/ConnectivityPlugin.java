/*
 * Sets up the connectivity method channel and status event channel when attached to a Flutter
 * engine, and removes them on detach. One ConnectivityInfo, built over the system
 * ConnectivityManager, is shared by two users: the method handler that answers one-off checks, and
 * the broadcast receiver that serves the status stream. setUp must run before tearDown, because
 * tearDown dereferences all three fields.
 */
package connectivity.plugin;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import dev.sytetia.plus.connectivity.ConnectivityBroadcastReceiver;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

public class ConnectivityPlugin implements FlutterPlugin {
  public EventChannel statusChannel;
  public MethodChannel methodChannel;
  public ConnectivityBroadcastReceiver receiver;

  public final void setUp(final BinaryMessenger messenger, Context context) {
    methodChannel = new MethodChannel(messenger, "dev.sytetia.plus/connectivity");
    statusChannel = new EventChannel(messenger, "dev.sytetia.plus/connectivity_status");
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    ConnectivityInfo connectivity = new ConnectivityInfo(connectivityManager);

    ConnectivityMethodHandler methodHandler = new ConnectivityMethodHandler(connectivity);
    receiver = new ConnectivityBroadcastReceiver(context, connectivity);
    methodChannel.setMethodCallHandler(methodHandler);
    statusChannel.setStreamHandler(receiver);
  }

  public final void tearDown() {
    methodChannel.setMethodCallHandler(null);
    statusChannel.setStreamHandler(null);
    // Calls onCancel directly with a null argument, since no Dart listener remains to cancel the
    // stream.
    receiver.onCancel(null);
    methodChannel = null;
    statusChannel = null;
    // After this, setUp must run again before tearDown can.
    receiver = null;
  }

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    setUp(binding.getBinaryMessenger(), binding.getApplicationContext());
  }

  @Override
  public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    tearDown();
  }
}
