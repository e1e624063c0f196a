/*
 * Turns each uncaught Java exception into a crash report built from the stored context, records
 * the session, lets the report manager process the report, then sends the processed payload.
 */
package crash.handler;

import android.content.Context;

import crash.sender.ReportSender;

import crash.session.SessionRecorder;

import crash.manager.ReportManager;

import crash.model.CrashReport;

import crash.platform.PlatformType;

public class CrashHandler implements CrashListener {

    public Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }

    /**
     * 是否要自定义处理这个异常
     */
    @Override
    public boolean shouldHandle(Throwable ex) {
        // Accepts every throwable, so all exceptions reach handleUncaughtException.
        return true;
    }
    /**
     * 处理异常
     */
    @Override
    public void handleUncaughtException(long currentTime, Thread thread, Throwable ex) {

        CrashReport report = CrashReport.create(currentTime, context, thread, ex);
        // Records the current thread's name, which may differ from the crashed thread passed in.
        SessionRecorder.record(context, PlatformType.JAVA.getTypeName(), Thread.currentThread().getName());
        //发送崩溃上报
        CrashReport resultReport = ReportManager.getInstance().process(PlatformType.JAVA, report);
        ReportSender.getInstance().send(resultReport.getPayload());
    }

}
