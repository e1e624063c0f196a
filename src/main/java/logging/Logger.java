/*
 * Debug log of the scheduled tasks.
 */
package logging;

import android.util.Log;

public class Logger {
    private static final String TAG = "Schedule";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
