/*
 * Stand-in for the payment SDK's H5 quick-pay page: shows the page data given as extra "data".
 */
package com.brivivan.qzf.paytypesdk.activity;

import android.webkit.WebView;

public class H5KjWebActivity extends PayWebActivity {
    @Override
    void load(WebView webView) {
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("data"), "text/html", "UTF-8", null);
    }
}
