/*
 * Serves the connectivity status stream: while Dart listens it is registered for the system's
 * connectivity-change broadcast and sends the current network type on each one; cancelling
 * unregisters it (and does nothing when it is not registered).
 */
package dev.sytetia.plus.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import connectivity.plugin.ConnectivityInfo;

import io.flutter.plugin.common.EventChannel;

public class ConnectivityBroadcastReceiver extends BroadcastReceiver implements EventChannel.StreamHandler {
  public final Context context;
  public final ConnectivityInfo connectivity;
  public EventChannel.EventSink events;

  public ConnectivityBroadcastReceiver(Context context, ConnectivityInfo connectivity) {
    this.context = context;
    this.connectivity = connectivity;
  }

  @Override
  public void onListen(Object arguments, EventChannel.EventSink events) {
    this.events = events;
    context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  @Override
  public void onCancel(Object arguments) {
    if (events != null) {
      context.unregisterReceiver(this);
      events = null;
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (events != null) {
      events.success(connectivity.getNetworkType());
    }
  }
}
