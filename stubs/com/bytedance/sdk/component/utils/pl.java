/*
 * Stand-in for the ByteDance SDK's log helper (no registry serves it): xj logs a caught throwable.
 */
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class pl {

    public static void xj(Throwable throwable) {
        Log.w("ByteDanceSdk", throwable);
    }
}
