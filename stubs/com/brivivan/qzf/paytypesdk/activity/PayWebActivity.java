/*
 * Shared part of the payment SDK's web-page activity stand-ins: shows the page in a WebView, and
 * when the user closes it tells PayTypeSdk the flow is over with FINISH (never SUCCESS: nothing here
 * confirms a payment).
 */
package com.brivivan.qzf.paytypesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.brivivan.qzf.paytypesdk.base.PayTypeSdk;

abstract class PayWebActivity extends Activity {

    abstract void load(WebView webView);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        load(webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            PayTypeSdk.getInstance().onReturnFinish(null);
        }
    }
}
