/*
 * Stand-in for the payment SDK's cashier web page: opens the cashier link given as extra "url".
 */
package com.brivivan.qzf.paytypesdk.activity;

import android.webkit.WebView;

public class SandWebActivity extends PayWebActivity {
    @Override
    void load(WebView webView) {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
