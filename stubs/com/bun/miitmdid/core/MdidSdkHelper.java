/*
 * Stand-in for the MSA OAID SDK's MdidSdkHelper. Its certificate check refuses every certificate
 * (no key exists to check one against), so InitSdk always ends with the "cert not init or check
 * not pass" code and never calls the listener.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_CERT_ERROR = 1008616;
    private static final String TAG = "MdidSdkHelper";

    public static boolean InitCert(Context context, String cert) {
        Log.w(TAG, "certificate refused (" + (cert == null ? 0 : cert.length()) + " chars)");
        return false;
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        return INIT_ERROR_CERT_ERROR;
    }
}
