/*
 * Forwards WeChat callback intents to the app's launch activity. Each intent this activity
 * receives, at creation or as a new intent, is put as an extra into the launcher intent along with
 * a flag marking it as a callback. The activity then finishes. extractResponse undoes this on the
 * receiving side.
 */
package com.cyrovo.wht_sande_pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 微信的回调Activity，专门处理微信回调
 */
public final class WechatCallbackActivity extends Activity {
    public static final String EXTRA_RESP = "wechat_resp";
    public static final String EXTRA_CALLBACK = "wechat_callback";
    /**
     * 解析回调 Intent
     * @param intent 启动应用的 intent
     * @return 微信回调原始 intent，不是回调时为 null
     */
    @Nullable
    public static Intent extractResponse(@NonNull final Intent intent) {
        final Bundle extras = intent.getExtras();
        // The flag defaults to false, so ordinary launches, and intents with no extras, give null.
        if (extras != null && intent.getBooleanExtra(EXTRA_CALLBACK, false))
            return intent.getParcelableExtra(EXTRA_RESP);
        return null;
    }

    /**
     * 带着微信回调启动应用的入口 Activity，然后关闭自身
     *
     * @param resp 微信回调原始 intent
     */
    public final void relaunchWithResponse(Intent resp) {
        final Intent launcher = getPackageManager().getLaunchIntentForPackage(getPackageName());
        launcher.putExtra(EXTRA_CALLBACK, true);
        launcher.putExtra(EXTRA_RESP, resp);
        // If the launch activity is already in the task, the activities above it are finished and
        // it receives this intent.
        launcher.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(launcher);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        relaunchWithResponse(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this callback rather than
        // the first one.
        setIntent(intent);
        relaunchWithResponse(intent);
    }
}
