/*
 * Stand-in for the payment SDK's link page: opens the pay link given as extra "url".
 */
package com.brivivan.qzf.paytypesdk.activity;

import android.webkit.WebView;

public class UrlWebActivity extends PayWebActivity {
    @Override
    void load(WebView webView) {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
