/*
 * The start: MainActivity registers every plugin through GeneratedPluginRegistrant and hands the
 * Tencent call engine its processor factory.
 */
package com.nordera.minlove;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tencent.cloud.tuikit.tuicall_engine.TUICallEnginePlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Launching MainActivity through Dart runs the registration; containsAll only requires these
 * channels and factories, so others may be present too.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startRegistersThePluginsChannels() {
        Dart dart = new Dart();
        assertTrue(dart.executor.handlers.keySet().containsAll(java.util.Arrays.asList("shumai",
                "com.example.audio_session", "dev.sytetia.plus/connectivity", "dev.sytetia.plus/connectivity_status",
                "flutter_keyboard_visibility", "location_plugins", "v7lin.github.io/oaid_kit", "sm_fraud",
                "com.example/tobias", "com.fluttercandies/photo_manager")));
        assertTrue(dart.engine.getPlatformViewsController().factories.keySet().containsAll(
                java.util.Arrays.asList("alpha_player_view_factory", "vap_player_view_factory")));
        // The call engine's processor factory is static, and must be non-null once the activity
        // has launched.
        assertNotNull(TUICallEnginePlugin.processerFactory);
    }
}
