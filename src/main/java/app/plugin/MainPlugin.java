/*
 * Flutter plugin entry that registers a method channel named "com.example/tobias" when attached to
 * an engine, and passes every call and its result to a single MethodDelegate. The delegate gets
 * the host activity when the plugin attaches or reattaches to one, and is told to detach when the
 * activity or the engine detaches.
 */
package app.plugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.jetbrains.annotations.NotNull;

public final class MainPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    @NotNull
    public final MethodDelegate delegate = new MethodDelegate();

    @Override
    public void onAttachedToActivity(@NotNull ActivityPluginBinding binding) {
        delegate.onAttachActivity(binding.getActivity());
    }

    @Override
    public void onAttachedToEngine(@NotNull FlutterPlugin.FlutterPluginBinding binding) {
        new MethodChannel(binding.getBinaryMessenger(), "com.example/tobias").setMethodCallHandler(this);
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NotNull ActivityPluginBinding binding) {
        delegate.onAttachActivity(binding.getActivity());
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        delegate.onDetachActivity();
    }

    @Override
    public void onDetachedFromEngine(@NotNull FlutterPlugin.FlutterPluginBinding binding) {
        delegate.onDetachActivity();
    }

    @Override
    public void onMethodCall(@NotNull MethodCall call, @NotNull MethodChannel.Result result) {
        delegate.handleMethodCall(call, result);
    }

    @Override
    public void onDetachedFromActivity() {
        delegate.onDetachActivity();
    }
}
