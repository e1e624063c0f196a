/*
 * Registers the VAP view factory under VIEW_TYPE when the engine attaches, and keeps every view
 * the factory reports by its id until the engine detaches.
 */
package vap.player;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public final class VapPlayerPlugin implements FlutterPlugin {
    public static final String VIEW_TYPE = "vap_player_view_factory";
    public final Map<Integer, VapPlayerView> views = new HashMap<>();

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        binding.getPlatformViewRegistry().registerViewFactory(VIEW_TYPE,
                new VapPlayerViewFactory(binding.getBinaryMessenger(), (id, view) -> {
                    views.put(id, view);
                    return Unit.INSTANCE;
                }));
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        views.clear();
    }
}
