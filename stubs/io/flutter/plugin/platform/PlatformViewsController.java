/*
 * Stand-in for Flutter's PlatformViewsController: keeps the registered view factories and answers
 * Dart's "create" {id, viewType, params} and "dispose" {id} calls on "flutter/platform_views" by
 * building the view with its factory and disposing it again.
 */
package io.flutter.plugin.platform;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class PlatformViewsController {
    public final Map<String, PlatformViewFactory> factories = new TreeMap<>();
    public final Map<Integer, PlatformView> views = new HashMap<>();
    private final Context context;
    /** The view and activity of a FlutterNativeView while it is attached to them. */
    public FlutterView flutterView;
    public Activity activity;
    private final PlatformViewRegistry registry = (viewTypeId, factory) -> {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    };

    /** The messenger is not used here: the engine routes "flutter/platform_views" to onMethodCall. */
    public PlatformViewsController(BinaryMessenger messenger, Context context) {
        this.context = context;
    }

    public PlatformViewRegistry getRegistry() {
        return registry;
    }

    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Integer id = call.argument("id");
        if ("create".equals(call.method)) {
            PlatformViewFactory factory = factories.get(call.<String>argument("viewType"));
            if (factory == null) {
                result.error("error", "unknown view type " + call.argument("viewType"), null);
                return;
            }
            PlatformView view = factory.create(context, id, call.argument("params"));
            views.put(id, view);
            result.success(view.getView().getClass().getName());
        } else if ("dispose".equals(call.method)) {
            PlatformView view = views.remove(id);
            if (view != null) {
                view.dispose();
            }
            result.success(null);
        } else {
            result.notImplemented();
        }
    }

    public void attach(FlutterView flutterView, Activity activity) {
        this.flutterView = flutterView;
        this.activity = activity;
    }

    public void detach() {
        flutterView = null;
        activity = null;
    }

    /** The engine restarts: its platform views are gone. */
    public void onEngineEvent() {
        destroy();
    }

    public void destroy() {
        for (PlatformView view : views.values()) {
            view.dispose();
        }
        views.clear();
    }
}
