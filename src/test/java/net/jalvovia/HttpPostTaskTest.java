/*
 * HttpPostTask posts JSON from a worker thread; a 200 reaches onSuccess with the body and any other
 * status reaches onError, both on the main thread; without a callback nothing is delivered.
 */
package net.jalvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import crypto.CryptoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import paygateway.LocalPayGateway;

@RunWith(RobolectricTestRunner.class)
public class HttpPostTaskTest {
    private final List<String> results = new ArrayList<>();

    /**
     * Runs one task on the shared executor and polls up to 500 times at 10 ms, about five seconds,
     * until a callback records something. Each poll idles the main looper, because the callbacks
     * are posted there and would not run otherwise.
     */
    private void post(String url, String body) throws InterruptedException {
        results.clear();
        ExecutorHolder.executor.execute(new HttpPostTask(url, body, RuntimeEnvironment.getApplication(), new HttpCallback() {
            @Override
            public void onError(Exception e) {
                // Each entry starts with whether the callback ran on the main looper, so a leading
                // "true" checks the thread as well as the outcome.
                results.add((Looper.myLooper() == Looper.getMainLooper()) + " error " + e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                results.add((Looper.myLooper() == Looper.getMainLooper()) + " success " + result);
            }
        }));
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void okGivesSuccessAndOtherStatusesErrorOnTheMainThread() throws Exception {
        // The gateway runs in this process and is stopped in finally, so a failing assertion does
        // not leave it running for later tests.
        LocalPayGateway gateway = LocalPayGateway.start();
        try {
            // Registers an order under token "t1" so that the encrypted tokenId below finds it.
            gateway.putOrder("t1", "TN1", "02030001");
            String key = CryptoUtil.generateKey();
            // The body holds the data encrypted with a fresh key and that key itself encrypted,
            // which the gateway accepts with code P00000.
            JSONObject body = new JSONObject()
                    .put("data", CryptoUtil.encryptData(key, Collections.singletonMap("tokenId", "t1")))
                    .put("key", CryptoUtil.encryptKey(key));
            post(gateway.baseUrl() + "/record/info", body.toString());
            assertEquals(1, results.size());
            assertTrue(results.get(0), results.get(0).startsWith("true success {\"code\":\"P00000\""));
            // An empty JSON object gets status 400, which the task turns into an error whose
            // message carries that code.
            post(gateway.baseUrl() + "/record/info", "{}");
            assertEquals("[true error response err code:400]", results.toString());
            // Both bodies go through run directly on the test thread with a null callback. The
            // test passes only if neither call throws.
            for (String sent : new String[] {body.toString(), "{}"}) {
                new HttpPostTask(gateway.baseUrl() + "/record/info", sent, RuntimeEnvironment.getApplication(), null).run();
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            gateway.stop();
        }
    }
}
