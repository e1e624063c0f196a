/*
 * Uploads crash payloads as JSON with an HTTP POST to the URL in the system property
 * "crash.upload.url" (the code names no upload server, so without the setting nothing is sent).
 * The upload runs on its own thread, and send waits for it, since the process may end right after.
 */
package crash.sender;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ReportSender {
    public static final String URL_PROPERTY = "crash.upload.url";
    private static final String TAG = "ReportSender";
    private static final ReportSender INSTANCE = new ReportSender();

    public static ReportSender getInstance() {
        return INSTANCE;
    }

    public void send(final String payload) {
        final String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            Log.w(TAG, "no upload URL set, crash report not sent");
            return;
        }
        Thread upload = new Thread(new Runnable() {
            @Override
            public void run() {
                post(url, payload);
            }
        }, "crash-upload");
        upload.start();
        try {
            upload.join(10000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void post(String url, String payload) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.getBytes(StandardCharsets.UTF_8));
            }
            Log.i(TAG, "crash report sent: HTTP " + connection.getResponseCode());
        } catch (Exception e) {
            Log.w(TAG, "crash report not sent", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
