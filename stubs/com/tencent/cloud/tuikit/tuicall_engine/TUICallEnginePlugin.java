/*
 * Stand-in for the Tencent call engine plugin (not served by any registry): register keeps the
 * video processor factory that calls would use. There is no call service here.
 */
package com.tencent.cloud.tuikit.tuicall_engine;

import com.tencent.effect.tencent_effect_flutter.XmagicProcesserFactory;

public class TUICallEnginePlugin {
    public static XmagicProcesserFactory processerFactory;

    public static void register(XmagicProcesserFactory factory) {
        processerFactory = factory;
    }
}
