/*
 * Stand-in for the conversion/ad SDK's start-up (an ad service, not rebuilt): init records the
 * application context and the activity it is given and logs them, where the real SDK would start
 * its reporting.
 */
package event;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TrackSdk {
    public static Context context;
    public static Activity activity;

    public static void init(Context context, Activity activity) {
        TrackSdk.context = context;
        TrackSdk.activity = activity;
        Log.i("TrackSdk", "init " + context + " " + activity);
    }
}
