/*
 * Records in the app's preferences that the session ended in a crash: the platform, the thread
 * name and the time, so the next start can tell the last run crashed.
 */
package crash.session;

import android.content.Context;

public class SessionRecorder {
    public static final String PREFS = "crash_session";

    public static void record(Context context, String platform, String threadName) {
        if (context == null) {
            return;
        }
        // commit, not apply: the process is about to end.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("platform", platform)
                .putString("thread", threadName)
                .putLong("time", System.currentTimeMillis())
                .commit();
    }
}
