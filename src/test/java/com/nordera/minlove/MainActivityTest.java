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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startRegistersThePluginsChannels() {
        Dart dart = new Dart();
        assertTrue(dart.executor.handlers.keySet().containsAll(java.util.Arrays.asList(
                "flutter_keyboard_visibility", "location_plugins")));
        assertNotNull(TUICallEnginePlugin.processerFactory);
    }
}
