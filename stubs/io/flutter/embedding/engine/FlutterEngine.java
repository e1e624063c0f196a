/*
 * Stand-in for Flutter's FlutterEngine: its DartExecutor is the messenger, its
 * PlatformViewsController the platform-view registry, which answers "flutter/platform_views". Plugins added through getPlugins() are
 * attached to the engine at once and to the activity while one is attached; activity and
 * permission results go to the listeners added through the activity binding.
 */
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry.ActivityResultListener;
import io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener;
import io.flutter.plugin.platform.PlatformViewsController;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the messenger, platform views and plugins, and forwards engine, activity and result events
 * to the plugins.
 */
public class FlutterEngine implements PluginRegistry {
    public final List<FlutterPlugin> plugins = new ArrayList<>();
    private final DartExecutor dartExecutor;
    private final PlatformViewsController platformViewsController;
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private Binding activityBinding;

    public FlutterEngine(Context context) {
        // Unlike Flutter's engine, this constructor does not attach the FlutterJNI handle to
        // native, so until something calls attachToNative its run and detach calls throw.
        dartExecutor = new DartExecutor(new FlutterJNI(), context.getAssets());
        platformViewsController = new PlatformViewsController(dartExecutor, context);
        new MethodChannel(dartExecutor, "flutter/platform_views").setMethodCallHandler(platformViewsController::onMethodCall);
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), dartExecutor,
                platformViewsController.getRegistry());
    }

    public PluginRegistry getPlugins() {
        return this;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    @Override
    public void add(FlutterPlugin plugin) {
        // A plugin added twice is kept and attached twice here, where Flutter's registry ignores a
        // plugin whose class is already registered.
        plugins.add(plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    public void attachToActivity(Activity activity) {
        activityBinding = new Binding(activity);
        for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        activityBinding = null;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        if (activityBinding != null) {
            for (ActivityResultListener listener : new ArrayList<>(activityBinding.resultListeners)) {
                handled |= listener.onActivityResult(requestCode, resultCode, data);
            }
        }
        return handled;
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean handled = false;
        if (activityBinding != null) {
            for (RequestPermissionsResultListener listener : new ArrayList<>(activityBinding.permissionListeners)) {
                handled |= listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
        return handled;
    }

    /** Detaches every plugin from the engine and disposes the platform views. */
    public void destroy() {
        // Unlike Flutter's, this destroy neither notifies engine lifecycle listeners nor releases
        // the native handle.
        for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
            plugin.onDetachedFromEngine(pluginBinding);
        }
        plugins.clear();
        platformViewsController.destroy();
    }

    /** Told of the engine's restart and destruction. */
    public interface EngineLifecycleListener {
        void onPreEngineRestart();

        void onEngineWillDestroy();
    }

    private static final class Binding implements ActivityPluginBinding {
        final Activity activity;
        final List<ActivityResultListener> resultListeners = new ArrayList<>();
        final List<RequestPermissionsResultListener> permissionListeners = new ArrayList<>();

        Binding(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void addActivityResultListener(ActivityResultListener listener) {
            resultListeners.add(listener);
        }

        @Override
        public void removeActivityResultListener(ActivityResultListener listener) {
            resultListeners.remove(listener);
        }

        @Override
        public void addRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
            permissionListeners.add(listener);
        }

        @Override
        public void removeRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
            permissionListeners.remove(listener);
        }
    }
}
