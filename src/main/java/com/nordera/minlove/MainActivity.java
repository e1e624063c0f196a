/*
 * Flutter host activity that registers an XmagicProcesserFactory with TUICallEnginePlugin once the
 * base activity has finished its own creation.
 */
package com.nordera.minlove;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.cloud.tuikit.tuicall_engine.TUICallEnginePlugin;
import com.tencent.effect.tencent_effect_flutter.XmagicProcesserFactory;

import io.flutter.embedding.android.FlutterActivity;

public class MainActivity extends FlutterActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册 XmagicProcesserFactory
        TUICallEnginePlugin.register(new XmagicProcesserFactory());
    }
}
