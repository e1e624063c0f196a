/*
 * Stand-in for the HMS GRS SDK's app holder (no registry serves it): getBrand gives the device
 * brand's asset folder (the lower-case Build.BRAND followed by the separator; "" without a brand).
 */
package com.huawei.hms.framework.network.grs;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getBrand(String separator) {
        String brand = Build.BRAND;
        return TextUtils.isEmpty(brand) ? "" : brand.toLowerCase(Locale.US) + separator;
    }
}
