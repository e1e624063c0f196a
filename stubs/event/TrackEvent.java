/*
 * Stand-in for the conversion/ad SDK's TrackEvent (an ad service, not rebuilt): send records the
 * event with its tag in SENT and logs it, where the real SDK would upload it.
 */
package event;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TrackEvent {
    public static final List<TrackEvent> SENT = new ArrayList<>();

    public final String name;
    public JSONObject extra;
    public JSONObject params;
    public String tag;

    public TrackEvent(String name) {
        this.name = name;
    }

    public void send(String tag) {
        this.tag = tag;
        SENT.add(this);
        Log.i("TrackEvent", tag + " " + name + " " + params);
    }
}
