/*
 * Stand-in for the crash upload server (the code names none): an HTTP server on 127.0.0.1 that
 * takes POSTed crash reports at /crash, keeps their bodies and answers 200. Point ReportSender at
 * it with the system property crash.upload.url = url().
 */
package crash.upload;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashUploadServer {
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public CrashUploadServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/crash", exchange -> {
            int status = 405;
            if ("POST".equals(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody()) {
                    received.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                status = 200;
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/crash";
    }

    public void stop() {
        server.stop(0);
    }
}
