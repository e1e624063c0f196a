/*
 * An uncaught exception handed to CrashHandler becomes a crash report that reaches the local
 * upload stand-in with its stack trace, and the session is recorded.
 */
package com.nordera.minlove.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import crash.handler.CrashHandler;
import crash.sender.ReportSender;
import crash.session.SessionRecorder;
import crash.upload.CrashUploadServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionIsUploadedAsAReport() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The server collects each request body it receives in its received list.
        CrashUploadServer server = new CrashUploadServer();
        // Points ReportSender at the local server. The property is cleared in finally so later
        // tests do not send there.
        System.setProperty(ReportSender.URL_PROPERTY, server.url());
        try {
            CrashHandler handler = new CrashHandler(context);
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("boom");
            }, "worker-1");
            // The handler is set on this thread only, so the process-wide default handler and the
            // test runner's own stay untouched. shouldHandle decides whether the report is made at
            // all.
            worker.setUncaughtExceptionHandler((thread, ex) -> {
                if (handler.shouldHandle(ex)) {
                    // 1234L is passed in as the crash time, and the report's extras.time is
                    // expected to carry it unchanged.
                    handler.handleUncaughtException(1234L, thread, ex);
                }
            });
            worker.start();
            // join returns once the worker's uncaught-exception handler has finished. The
            // assertions that follow therefore expect the upload to complete inside
            // handleUncaughtException.
            worker.join();

            assertEquals(1, server.received.size());
            JSONObject report = new JSONObject(server.received.get(0));
            assertEquals("java", report.getString("platform"));
            // The stack trace begins with Throwable.toString(), that is the class name, a colon
            // and the message.
            assertTrue(report.getString("stackTrace").startsWith("java.lang.IllegalStateException: boom"));
            assertEquals("worker-1", report.getJSONObject("extras").getString("thread"));
            assertEquals(1234L, report.getJSONObject("extras").getLong("time"));
            assertEquals("java", context.getSharedPreferences(SessionRecorder.PREFS, 0).getString("platform", null));
        } finally {
            System.clearProperty(ReportSender.URL_PROPERTY);
            // Stopped after the property is cleared so that no later report targets a closed port.
            server.stop();
        }
    }
}
