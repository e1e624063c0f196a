/*
 * The "shumai" channel through MainActivity and the Dart side: platform version, startAuth ending
 * at the liveness engine's licence check (code 2, its toast and Dart's error) or cancelled, the
 * conversion events of reg and purchase, and the ad SDK start of juliang.
 */
package app.garrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dravelin.ivs.easy.app.GarraDorActivity;
import com.nordera.minlove.Dart;

import event.TrackEvent;
import event.TrackSdk;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShumaiChannelTest {

    @Test
    public void platformVersionAndUnknownMethod() {
        Dart dart = new Dart();
        // The expected text is "Android " plus the running release, so it follows whatever SDK
        // level Robolectric runs.
        assertEquals("Android " + Build.VERSION.RELEASE, dart.call("shumai", "getPlatformVersion", null).result());
        Dart.Reply unknown = dart.call("shumai", "unknown", null);
        // An unknown method still completes the call, but with a null envelope, which the test
        // tells apart from a success or an error.
        assertTrue(unknown.done);
        assertNull(unknown.envelope);
    }

    @Test
    public void startAuthEndsAtTheRefusedLicenceWithCode2AndToast() {
        Dart dart = new Dart();
        // startAuth gives no answer at once; it starts the liveness screen for a result, and the
        // test reads that start back from the calling activity.
        Dart.Reply reply = dart.call("shumai", "startAuth", null, 50);
        Intent intent = shadowOf(dart.activity).peekNextStartedActivityForResult().intent;
        assertEquals(GarraDorActivity.class.getName(), intent.getComponent().getClassName());
        // Two distinct actions of 2..5, then keep still.
        assertTrue(intent.getStringExtra("actionList"), intent.getStringExtra("actionList").matches("([2-5])(?!\\1)[2-5]1"));
        assertEquals("YOUR_SIGN_KEY", intent.getStringExtra("signKey"));

        // Running the started screen's lifecycle reaches the licence refusal, so the screen
        // finishes by itself.
        Activity screen = dart.launchStartedForResult();
        assertTrue(screen.isFinishing());
        // RESULT_OK still carries a failure here; the outcome is in the errorCode and errorMessage
        // of the result bundle.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Bundle result = shadowOf(screen).getResultIntent().getBundleExtra("result");
        assertEquals(2, result.getInt("errorCode"));
        assertEquals("SDK初始化失败", result.getString("errorMessage"));
        // Two toasts are expected: the licence text shown earlier, and the error message as the
        // latest.
        assertTrue(ShadowToast.showedToast("license check failed"));
        assertEquals("SDK初始化失败", ShadowToast.getTextOfLatestToast());
        // The error reaches Dart too, with its code and message.
        assertEquals(Arrays.asList("2", "SDK初始化失败", null), reply.envelope);
    }

    @Test
    public void cancelledDetectionEndsTheCallWithAnError() {
        Dart dart = new Dart();
        Dart.Reply reply = dart.call("shumai", "startAuth", null, 50);
        // getNext consumes the started intent (peekNext would leave it), and receiveResult hands
        // RESULT_CANCELED with no data back to the caller.
        Intent started = shadowOf(dart.activity).getNextStartedActivityForResult().intent;
        shadowOf(dart.activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        // settle lets the reply arrive before done and isSuccess are read.
        dart.settle();
        assertTrue(reply.done);
        assertFalse(reply.isSuccess());
    }

    @Test
    public void regAndPurchaseSendTheirConversionEvents() throws Exception {
        Dart dart = new Dart();
        // SENT is static and outlives each test, so it is cleared to make indexes 0 and 1 belong
        // to this test's two calls.
        TrackEvent.SENT.clear();
        assertTrue(dart.call("shumai", "reg", null, 10).isSuccess());
        // The amount goes in through the argument map and comes back as currency_amount 6.
        assertTrue(dart.call("shumai", "purchase", Collections.singletonMap("amount", 6), 10).isSuccess());

        assertEquals(2, TrackEvent.SENT.size());
        TrackEvent register = TrackEvent.SENT.get(0);
        assertEquals("register", register.name);
        assertEquals("Convert:Register", register.tag);
        assertNull(register.extra);
        assertEquals("register", register.params.getString("method"));
        // is_success is the boolean true for register but the string "yes" for purchase, so each
        // is compared in its own type.
        assertEquals(true, register.params.get("is_success"));

        TrackEvent purchase = TrackEvent.SENT.get(1);
        assertEquals("purchase", purchase.name);
        assertEquals("Convert:Purchase", purchase.tag);
        JSONObject params = purchase.params;
        assertEquals(6, params.getInt("currency_amount"));
        assertEquals(1, params.getInt("content_num"));
        assertEquals("¥", params.getString("currency"));
        assertEquals("yes", params.getString("is_success"));
    }

    @Test
    public void juliangStartsTheAdSdkWithContextAndActivity() {
        Dart dart = new Dart();
        assertTrue(dart.call("shumai", "juliang", null, 10).isSuccess());
        // assertSame checks identity: the ad SDK must hold this exact application context and this
        // exact activity.
        assertSame(dart.activity.getApplicationContext(), TrackSdk.context);
        assertSame(dart.activity, TrackSdk.activity);
    }
}
