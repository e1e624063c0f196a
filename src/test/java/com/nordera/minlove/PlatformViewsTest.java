/*
 * Platform-view requests from Dart, through MainActivity's engine, create the alpha
 * player's view (disposed with its player) and the VAP view (reported with its creation params).
 */
package com.nordera.minlove;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.TextureView;

import com.example.alpha_player_plugin.AlphaPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import vap.player.VapPlayerPlugin;
import vap.player.VapPlayerView;

@RunWith(RobolectricTestRunner.class)
public class PlatformViewsTest {
    /**
     * Builds the argument map for a flutter/platform_views call with the keys id, viewType and
     * params. The dispose calls reuse it with null viewType and null params, so every request
     * carries all three keys.
     */
    private static Map<String, Object> request(int id, String viewType, Object params) {
        Map<String, Object> args = new HashMap<>();
        args.put("id", id);
        args.put("viewType", viewType);
        args.put("params", params);
        return args;
    }

    @Test
    public void alphaPlayerViewIsCreatedAndDisposeReleasesItsPlayer() {
        // Each test makes its own Dart, and its engine field is where created views and registered
        // plugins are looked up afterwards.
        Dart dart = new Dart();
        assertTrue(dart.call("flutter/platform_views", "create", request(1, "alpha_player_view_factory", null)).isSuccess());
        // Looks the view up under id 1, the id sent in the create request. The cast throws
        // ClassCastException if the alpha factory produced some other view type.
        AlphaPlayerView view = (AlphaPlayerView) dart.engine.getPlatformViewsController().views.get(1);
        assertTrue(view.getView() instanceof TextureView);
        assertTrue(dart.call("flutter/platform_views", "dispose", request(1, null, null)).isSuccess());
        // The view reference fetched before dispose is still used here, to show that disposing the
        // platform view released the ExoPlayer it owned.
        assertTrue(view.player.exoPlayer.isReleased());
    }

    @Test
    public void vapViewsAreReportedWithTheirParamsMap() {
        Dart dart = new Dart();
        // Finds the VAP plugin among the engine's registered plugins. get() throws
        // NoSuchElementException if none is registered, so the test fails at this point rather
        // than later.
        VapPlayerPlugin plugin = (VapPlayerPlugin) dart.engine.plugins.stream()
                .filter(p -> p instanceof VapPlayerPlugin).findFirst().get();
        Map<String, Object> params = new HashMap<>();
        params.put("path", "anim.mp4");
        assertTrue(dart.call("flutter/platform_views", "create", request(2, VapPlayerPlugin.VIEW_TYPE, params)).isSuccess());
        // Sends a plain String as the creation params, not a Map. This create still succeeds, and
        // the last assertion expects that view's params to be null.
        assertTrue(dart.call("flutter/platform_views", "create", request(3, VapPlayerPlugin.VIEW_TYPE, "text")).isSuccess());
        VapPlayerView view = plugin.views.get(2);
        assertEquals(params, view.params);
        // The view is the same object in the plugin's map and in the controller's map, both under
        // id 2.
        assertEquals(view, dart.engine.getPlatformViewsController().views.get(2));
        assertNull(plugin.views.get(3).params);
    }
}
