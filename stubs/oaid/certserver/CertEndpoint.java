/*
 * Stand-in for the app server's OAID certificate endpoint, on 127.0.0.1 (JDK HttpServer): GET
 * /oaid/getFile?key=...&fromAppStore=... answers 200 with a PEM-framed placeholder made from the
 * query (no real certificate exists; the MSA SDK stand-in refuses every certificate anyway); a
 * request without a key gets 400. Start it and hand its baseUrl to the plugin's setBaseUrl.
 */
package oaid.certserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class CertEndpoint {
    public final HttpServer server;
    public final String baseUrl;

    private CertEndpoint(HttpServer server) {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts the endpoint on the port (0: any free one). */
    public static CertEndpoint start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/oaid/getFile", CertEndpoint::handle);
        server.start();
        return new CertEndpoint(server);
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        boolean hasKey = query != null && ("&" + query).contains("&key=");
        byte[] body = (hasKey ? "-----BEGIN CERTIFICATE-----\n"
                + Base64.getEncoder().encodeToString(("placeholder " + query).getBytes(StandardCharsets.UTF_8))
                + "\n-----END CERTIFICATE-----\n" : "missing key\n").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(hasKey ? 200 : 400, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
