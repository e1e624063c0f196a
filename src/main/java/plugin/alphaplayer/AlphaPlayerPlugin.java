/*
 * Registers a platform-view factory under the id "alpha_player_view_factory" when the Flutter
 * engine attaches, so Dart can embed the alpha player view. The factory receives the engine's
 * binary messenger for the views it creates.
 */
package plugin.alphaplayer;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.BinaryMessenger;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AlphaPlayerPlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(@NonNull @NotNull FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
        BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(binaryMessenger, "flutterPluginBinding.binaryMessenger");
        flutterPluginBinding.getPlatformViewRegistry().registerViewFactory("alpha_player_view_factory", new AlphaPlayerViewFactory(binaryMessenger));
    }
    
    @Override
    public void onDetachedFromEngine(@NonNull @NotNull FlutterPluginBinding flutterPluginBinding) {
        // This only checks the argument. Nothing registered in onAttachedToEngine is undone here.
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "binding");
    }
}
