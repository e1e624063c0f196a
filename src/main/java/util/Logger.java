/*
 * Debug log of the push message handling.
 */
package util;

import android.util.Log;

public class Logger {
    private static final String TAG = "PushMessage";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
