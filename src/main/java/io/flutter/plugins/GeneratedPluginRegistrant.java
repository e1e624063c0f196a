/*
 * Registers every plugin of the app with the engine, as Flutter's tool generates it for an app;
 * the host calls registerWith when it creates the engine. A plugin that fails to attach is logged
 * and the others still register.
 */
package io.flutter.plugins;

import android.util.Log;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
        add(flutterEngine, new audiosession.plugin.AudioSessionPlugin());
        add(flutterEngine, new connectivity.plugin.ConnectivityPlugin());
        add(flutterEngine, new keyboard.visibility.KeyboardVisibilityPlugin());
        add(flutterEngine, new location.plugin.LocationPlugin());
        add(flutterEngine, new oaid.kit.OaidKitPlugin());
        add(flutterEngine, new com.ishumei.sm_fraud.SmFraudPlugin());
        add(flutterEngine, new app.plugin.MainPlugin());
        add(flutterEngine, new plugin.photomanager.PhotoManagerPlugin());
        add(flutterEngine, new plugin.alphaplayer.AlphaPlayerPlugin());
        add(flutterEngine, new vap.player.VapPlayerPlugin());
        add(flutterEngine, new app.garrador.GarraDorPlugin());
    }

    private static void add(FlutterEngine flutterEngine, FlutterPlugin plugin) {
        try {
            flutterEngine.getPlugins().add(plugin);
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin " + plugin.getClass().getName(), e);
        }
    }
}
