/*
 * One crash: the CrashInfo of the crashed process (its stack trace and extras with the time and
 * thread) plus the platform set while processing. getPayload is the JSON text that is uploaded.
 */
package crash.model;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashReport {
    public final long time;
    public final CrashInfo info = new CrashInfo();
    public String platform;

    public CrashReport(long time) {
        this.time = time;
    }

    public static CrashReport create(long time, Context context, Thread thread, Throwable ex) {
        CrashReport report = new CrashReport(time);
        report.info.setProcessName(context != null ? context.getApplicationInfo().processName : null);
        report.info.setCrashed(true);
        report.info.setStackTrace(Log.getStackTraceString(ex));
        JSONObject extras = new JSONObject();
        try {
            extras.put("time", time);
            extras.put("thread", thread != null ? thread.getName() : null);
            extras.put("package", context != null ? context.getPackageName() : null);
        } catch (JSONException ignored) {
        }
        report.info.setExtras(extras);
        return report;
    }

    public String getPayload() {
        JSONObject payload = new JSONObject();
        try {
            payload.put("platform", platform);
            payload.put("process", info.getProcessName());
            payload.put("crashed", info.isCrashed());
            payload.put("stackTrace", info.stackTrace);
            payload.put("extras", info.getExtras());
        } catch (JSONException ignored) {
        }
        return payload.toString();
    }
}
