/*
 * Reports whether the on-screen keyboard is showing to Flutter over the
 * "flutter_keyboard_visibility" event channel. Attaching to an activity registers a global layout
 * listener on its content view. On every layout pass the listener measures how much of the root
 * view the visible window frame still covers, and treats the keyboard as open below 85 percent.
 * Only changes are sent, as 1 for open and 0 for closed, and only while a Dart listener holds the
 * event sink. Detaching from the activity, for config changes or for good, or from the engine
 * removes the listener.
 */
package keyboard.visibility;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

public class KeyboardVisibilityPlugin implements FlutterPlugin, ActivityAware, EventChannel.StreamHandler, ViewTreeObserver.OnGlobalLayoutListener {
  public View contentView;
  /**
   * Set by onListen and cleared by onCancel; while it is null, state changes are still tracked but
   * not sent.
   */
  public EventChannel.EventSink eventSink;
  /**
   * Last reported state; it starts false, so a keyboard that is closed at startup sends nothing.
   */
  public boolean keyboardOpen;

  public final void setUpChannel(BinaryMessenger messenger) {
    EventChannel eventChannel = new EventChannel(messenger, "flutter_keyboard_visibility");
    eventChannel.setStreamHandler(this);
  }

  public final void addLayoutListener(Activity activity) {
    contentView = activity.findViewById(android.R.id.content);
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  public final void removeLayoutListener() {
    if (contentView != null) {
      contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      // Nulling the view makes a second removal, such as an activity detach followed by an engine
      // detach, do nothing.
      contentView = null;
    }
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
    removeLayoutListener();
  }

  @Override
  public void onDetachedFromActivity() {
    removeLayoutListener();
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    addLayoutListener(binding.getActivity());
  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    addLayoutListener(binding.getActivity());
  }

  @Override
  public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    setUpChannel(flutterPluginBinding.getBinaryMessenger());
  }

  @Override
  public void onCancel(Object object) {
    eventSink = null;
  }

  @Override
  public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    removeLayoutListener();
  }

  @Override
  public void onGlobalLayout() {
    if (contentView != null) {
      Rect r = new Rect();
      contentView.getWindowVisibleDisplayFrame(r);
      // share of the root view height that is still visible
      double visibleShare = (double) r.height() / contentView.getRootView().getHeight();
      // Example: a visible frame of 1100 px in a 2000 px root gives 0.55, so the keyboard counts
      // as open; 1900 px gives 0.95, so it counts as closed.
      boolean isOpen = visibleShare < 0.85d;
      if (isOpen != keyboardOpen) {
        keyboardOpen = isOpen;
        if (eventSink != null) {
          eventSink.success(isOpen ? 1 : 0);
        }
      }
    }
  }

  @Override
  public void onListen(Object o, EventChannel.EventSink eventSink) {
    this.eventSink = eventSink;
  }
}
