/*
 * Stand-in for the payment gateway, on 127.0.0.1 (JDK HttpServer). It serves the two endpoints the
 * payment SDK posts to, under /gateway/trade: /record/info answers an order's funcCodeList (with a
 * payExtraList entry per code) and /pay its prepayData for the chosen funcCode. Each request's
 * "key" is decrypted with the private half of CryptoUtil's test RSA key and its "data" with that AES
 * key; the order is looked up by the tokenId inside. Orders are registered with putOrder. Point the
 * SDK at it with the system property PROPERTY (see baseUrl()).
 */
package paygateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request goes through handle: the body's key field is RSA-decrypted into an AES key, which
 * opens data as AES-GCM with a 12-byte nonce ahead of ciphertext and tag, and the decrypted
 * request is appended to received. A body that fails to parse or decrypt gets status 400 with code
 * P40000; otherwise the tokenId selects an order, and an unregistered one answers P40004. On the
 * pay path a funcCode outside the order's list gives P40005, and a JSONException while building
 * the reply gives 500. Orders sit in a concurrent map, so putOrder may run while requests are
 * served.
 */
public final class LocalPayGateway {

    /** The system property the SDK reads for its gateway base URL. */
    public static final String PROPERTY = "paytypesdk.baseUrl";

    /** Private half of CryptoUtil.PUBLIC_KEY (PKCS#8, Base64): a test key for this stand-in only. */
    private static final String PRIVATE_KEY =
            "MIIEsCUKUDFWSleopxyQ0b8TDIGXGLLSDTjoptQiBlDDOqLFEOHidQy1Oqyvm+HEik/DYfjzgg5yKtL8vFGaex6k" +
            "j1aUWNaFnBOSB2fz43RHVdxnKdk1WHFqOI+usVaPkHuh1oyU6hyZq/MRwkETCmlFmucig/07TeDjUyvVSoIybJHr" +
            "AnZ/JRraRE+ZUy6Iid37jmJmx4h3OkFM76lx+XprIf2t0jj1SNffVaVpGpj1+VWKd/1xrg9bSTJXU5Tyqgi8vYxv" +
            "2TTCUBFd4DBlHHI5n27QzO4Ao+AzdjNPvzZngxJmSJuADVPtG4LjosJBtWO/sWccP6ertcHVn8iYwlPIhTocUAmO" +
            "P3xgIol43Gi+sv/7jlGa9pn+/R5geSWN1tOfKX3fHcQZZAIJhuIDKXtFdo69DjEYNs5GK47AEmfbMNc7KUvV6xL9" +
            "Rl4jpgN34LzzCtmYqLaGPPA6ZHCZFPYxHg6fTWBJOpKAR+Mr+KDpOiM88Lisj+BkBAQaLGn0HafHZdIW/wvCUygM" +
            "OpTijlgtJO/wmD5gaEibe+nc9p7MFo1YOO4TlHX45KUVfWowbdXoknecIbHet7jvt+ZUKl5f8jzclnzqxZu3EbaG" +
            "/ayOgauvUZi09kdv+L/Wu2bZGVfjxSqAs92bGiBwSKIcqmYX0t3kAtgGhavRQGmwCOClwft6TSt9q/6hmD8Ut9os" +
            "vIJwrM0naVC0fsIbhSEFBgzvRmiEw8e2wub9nhFZVUNCqBKtRGzX2bw/Iye9chevlARhSE1S7UjVA+TrrwdEfxTN" +
            "CUj34q3KOd+tdMYZHgmlGVhMdVQFp9TemNhy9HuIzdp0Jwzsx0uqXzoMGzfmqFnT0wz752bTtuKw+5/G9vDHIgMS" +
            "1oxSjKwL5aY2sKSdt9Qhmcuh2dTe/hvCiTVpIfsz8GQOmWDOL+TYebcr7sx+7bZslsI9fWUjpb2Lbh48wiSn6zjY" +
            "CROg5EkBOM/aSEf8oY8xMbgWz3pm+TjXyFsg/aCQ39TskOn+sAgEkdbvF0UsEzGJBeG/3morc08FgnqFRAt+DaG8" +
            "74K9cTGblWsmevxphpueFprfBNIyluC5n+2tdEEU3gNLsYUnfb8Sc7ITNrlSBrD3aNPtetbdJwFaIJHhkHyFfeVW" +
            "ZXd/Kkz+l9VbYHlv6alDPe6kzfjIpDdo8uqw9+5yR3T3QVjylt1QOL6Uj4Vx1EReyvD+849f2POVeFj9GRzHIRIj" +
            "/9x0v2kYYZAhWRDGNCY/m3rruVO6A48peL5e5+JivUODtDei5xf3WCwkYV+u6iPw/snn5fGH6pFSM+QmGtrLm3pm" +
            "MGQItLTMRd/XaBKdjC3pMKMR1q6eDwJHJruFbI5L862IL0vwZ8U8eKGBFP5TqfoJ8sYu07NFQptGi3Db6Z8weoXw" +
            "Xu8Sy5SdAKkKLcM5Kg65K7sDb/mwSLsIokjPuAiaBtPXNkpfWamCQX3daG15NX55CI40erjQe4LVslY3+h9/b56z" +
            "aqi81SZy8dpyrXcZtMkMAFXkNgRxy7ilIDeZr0NtaePQgcVDw9oDH6EuhdobpeDfqvAYlf/AaSWNmOpqXKIhHQoy" +
            "uOm04hJW7/NOBNNrAzkBspCOnqvuD+3Gk20vKv6=";

    private final HttpServer server;
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Every request it decrypted, as "path json". */
    public final List<String> received = new CopyOnWriteArrayList<>();

    private static final class Order {
        final List<String> funcCodes;
        final String prepayData;

        Order(List<String> funcCodes, String prepayData) {
            this.funcCodes = funcCodes;
            this.prepayData = prepayData;
        }
    }

    private LocalPayGateway() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/gateway/trade/record/info", this::handle);
        server.createContext("/gateway/trade/pay", this::handle);
        server.start();
    }

    public static LocalPayGateway start() throws IOException {
        return new LocalPayGateway();
    }

    /** The base URL to give PROPERTY. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/gateway/trade";
    }

    /** Registers an order: the pay methods it offers and the prepay data its pay request answers. */
    public void putOrder(String tokenId, String prepayData, String... funcCodes) {
        orders.put(tokenId, new Order(Arrays.asList(funcCodes), prepayData));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject request;
        try {
            JSONObject body = new JSONObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            request = new JSONObject(decrypt(body.getString("key"), body.getString("data")));
        } catch (Exception e) {
            send(exchange, 400, "{\"code\":\"P40000\",\"msg\":\"bad request\"}");
            return;
        }
        received.add(path + " " + request);
        JSONObject reply = new JSONObject();
        try {
            Order order = orders.get(request.optString("tokenId"));
            if (order == null) {
                reply.put("code", "P40004").put("msg", "order not found");
            } else if (path.endsWith("/record/info")) {
                JSONArray payExtraList = new JSONArray();
                for (String funcCode : order.funcCodes) {
                    payExtraList.put(new JSONObject().put("funcCode", funcCode).put("prepayData", order.prepayData));
                }
                reply.put("code", "P00000").put("msg", "success").put("data", new JSONObject()
                        .put("funcCodeList", new JSONArray(order.funcCodes)).put("payExtraList", payExtraList));
            } else if (order.funcCodes.contains(request.optString("funcCode"))) {
                reply.put("code", "P00000").put("msg", "success")
                        .put("data", new JSONObject().put("prepayData", order.prepayData));
            } else {
                reply.put("code", "P40005").put("msg", "pay method not offered for this order");
            }
        } catch (JSONException e) {
            send(exchange, 500, "{\"code\":\"P50000\",\"msg\":\"server error\"}");
            return;
        }
        send(exchange, 200, reply.toString());
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String decrypt(String key, String data) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
        byte[] aesKey = rsa.doFinal(Base64.getDecoder().decode(key));
        byte[] sealed = Base64.getDecoder().decode(data);
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, sealed, 0, 12));
        return new String(aes.doFinal(sealed, 12, sealed.length - 12), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
