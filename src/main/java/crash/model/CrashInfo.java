/*
 * Mutable holder for one process's crash details: process name, a crashed flag, stack trace text
 * and extra JSON fields, reachable both as public fields and through accessors.
 */
package crash.model;

import org.json.JSONObject;

public class CrashInfo {
    public String processName;//当前进程名
    /**
     * Defaults to false until setCrashed is called.
     */
    public boolean crashed;//是否发生了crash
    public String stackTrace;//堆栈详情
    public JSONObject extras;//额外的字段

    public JSONObject getExtras() {
        return extras;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public boolean isCrashed() {
        return crashed;
    }

    public String getProcessName() {
        return processName;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setCrashed(boolean crashed) {
        this.crashed = crashed;
    }
}
