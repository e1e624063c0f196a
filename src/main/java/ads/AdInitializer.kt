/*
 * Starts the conversion/ad SDK with the application context and the current activity, so the
 * conversion events sent later can be reported.
 */
package ads

import android.app.Activity
import android.content.Context

import event.TrackSdk

class AdInitializer {
    companion object {
        fun init(context: Context, activity: Activity?) {
            TrackSdk.init(context, activity)
        }
    }
}
