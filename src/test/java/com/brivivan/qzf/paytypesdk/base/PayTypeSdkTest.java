/*
 * cashierPay against the local gateway stand-in: the example run of the payment SDK (a web-page
 * code, channel codes, each error path, the one-second drop), each ending in at most one unpaid Resp.
 */
package com.brivivan.qzf.paytypesdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brivivan.qzf.paytypesdk.activity.SandWebActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import paychannel.PayChannel;
import paygateway.LocalPayGateway;

@RunWith(RobolectricTestRunner.class)
public class PayTypeSdkTest {
    /**
     * received lists each request as its path, a space and its body, as the assertions read it.
     */
    private LocalPayGateway gateway;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        gateway = LocalPayGateway.start();
        // Each test points the SDK at its own fresh gateway through this property, and tearDown
        // clears it.
        System.setProperty(LocalPayGateway.PROPERTY, gateway.baseUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // PayChannel.calls is static, so it is emptied for each test.
        PayChannel.calls.clear();
    }

    @After
    public void tearDown() {
        gateway.stop();
        System.clearProperty(LocalPayGateway.PROPERTY);
    }

    /** One cashierPay for the token, a second after the last (test-only reset of the drop window). */
    private List<Resp> pay(String token) throws Exception {
        // cashierPay drops calls made within one second of lastCallTime; zeroing the private field
        // by reflection lets several pay calls in one test all go through.
        Field last = PayTypeSdk.class.getDeclaredField("lastCallTime");
        last.setAccessible(true);
        last.setLong(PayTypeSdk.getInstance(), 0);
        List<Resp> resps = new ArrayList<>();
        // The token is the last path segment of the cashier URL, and every Resp the callback gets
        // is collected.
        PayTypeSdk.getInstance().cashierPay(activity, "https://cashier.example/c/" + token, resps::add);
        settle(resps);
        return resps;
    }

    /** Runs the main looper until a Resp arrives or an activity is started, then a little longer. */
    private void settle(List<Resp> resps) throws InterruptedException {
        // The loop ends on the first Resp, on a started activity, or after 5,000,000,000 ns (five
        // seconds); the 100 ms and the idle after it let any second Resp show, so tests can check
        // there is at most one.
        long end = System.nanoTime() + 5_000_000_000L;
        while (resps.isEmpty() && shadowOf(activity).peekNextStartedActivity() == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String describe(List<Resp> resps) {
        StringBuilder text = new StringBuilder();
        for (Resp resp : resps) {
            // Each Resp becomes status, errCode, funcCode and exceptionMsg separated by spaces and
            // ended by ';', with null fields printed as null, e.g. "ERROR E1004 null null;".
            text.append(resp.status).append(' ').append(resp.errCode).append(' ').append(resp.funcCode)
                    .append(' ').append(resp.exceptionMsg).append(';');
        }
        return text.toString();
    }

    @Test
    public void webPageCodeOpensTheCashierPageAndItsCloseFinishes() throws Exception {
        gateway.putOrder("w1", "unused", "06030003");
        List<Resp> resps = pay("w1");
        // Only the record lookup reaches the gateway; no pay request is made for this code.
        assertEquals(Arrays.asList("/gateway/trade/record/info {\"tokenId\":\"w1\"}"), gateway.received);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SandWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://cashier.example/c/w1", started.getStringExtra("url"));
        // No Resp yet; the outcome arrives only when the page closes.
        assertTrue(resps.isEmpty());
        ActivityController<SandWebActivity> page = Robolectric.buildActivity(SandWebActivity.class, started).setup();
        page.get().finish();
        // Finishing and destroying the page gives exactly one FINISH Resp, with no code fields
        // set.
        page.pause().stop().destroy();
        assertEquals("FINISH null null null;", describe(resps));
    }

    @Test
    public void channelCodesGoThroughThePayRequestToPayChannelUnpaid() throws Exception {
        gateway.putOrder("u1", "TN1", "02030001");
        assertEquals("ERROR E1007 null UnionPay is not installed;", describe(pay("u1")));
        // Index 0 is the record lookup, so index 1 is the pay request, and it carries the order's
        // funcCode.
        assertTrue(gateway.received.get(1).startsWith("/gateway/trade/pay "));
        assertTrue(gateway.received.get(1).contains("\"funcCode\":\"02030001\""));
        gateway.putOrder("s1", "SAND_TN|xyz", "02040001");
        // Only the part after "SAND_TN|" (xyz) reaches the channel, and the Resp carries the
        // order's funcCode.
        assertEquals("FINISH null 02040001 null;", describe(pay("s1")));
        gateway.putOrder("x1", "{}", "02010005");
        assertEquals("ERROR E1007 null WeChat is not installed;", describe(pay("x1")));
        assertEquals(3, PayChannel.calls.size());
        assertEquals("startUnionPay TN1", PayChannel.calls.get(0));
        assertEquals("startSandBaoPay xyz", PayChannel.calls.get(1));
        // This channel call gets text that contains the order's tokenId rather than the order's
        // second value.
        assertTrue(PayChannel.calls.get(2).contains("\"tokenId\":\"x1\""));
        // Alipay: the prepay URI is opened for the system to resolve; no Resp until the app returns.
        gateway.putOrder("a1", "alipays://platformapi/startapp?appId=1", "02020004");
        assertTrue(pay("a1").isEmpty());
        Intent alipay = shadowOf(activity).getNextStartedActivity();
        assertEquals("alipays://platformapi/startapp?appId=1", alipay.getDataString());
        // The URI is the intent's data and the intent is browsable, so the system chooses what
        // handles it.
        assertTrue(alipay.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void errorsEachGiveOneError() throws Exception {
        // An order put with no funcCode gives E1004.
        gateway.putOrder("e1", "TN1");
        assertEquals("ERROR E1004 null null;", describe(pay("e1")));
        // A token the gateway has no order for gives P40004.
        assertEquals("ERROR P40004 null null;", describe(pay("unknown")));
        gateway.putOrder("e2", null, "02030001");
        // Only the single Resp and its E1001 code are checked for a null second value.
        List<Resp> badReply = pay("e2");
        assertEquals(1, badReply.size());
        assertEquals("E1001", badReply.get(0).errCode);
        // An unrecognised funcCode gives E1005.
        gateway.putOrder("e3", "TN3", "09990001");
        assertEquals("ERROR E1005 null null;", describe(pay("e3")));
        // A base URL with a missing path makes the gateway answer 404, which surfaces as E1003
        // with the status in the message.
        System.setProperty(LocalPayGateway.PROPERTY, gateway.baseUrl() + "/missing");
        assertEquals("ERROR E1003 null response err code:404;", describe(pay("e1")));
    }

    @Test
    public void secondCallWithinOneSecondIsDropped() throws Exception {
        // pay resets the window, so this call goes through and sets lastCallTime; the direct call
        // below lands within one second of it.
        List<Resp> first = pay("none");
        List<Resp> second = new ArrayList<>();
        PayTypeSdk.getInstance().cashierPay(activity, "https://cashier.example/c/none", second::add);
        settle(second);
        assertEquals(1, first.size());
        assertTrue(second.isEmpty());
        // The dropped call sends no request and gives no Resp, so the one request is the first
        // call's record lookup.
        assertEquals(1, gateway.received.size());
    }
}
