/*
 * The WeChat relay: each callback intent goes to the app's launch activity inside its intent, the
 * relay finishes, and extractResponse gets the callback back.
 */
package com.cyrovo.wht_sande_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordera.minlove.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WechatCallbackActivityTest {
    @Test
    public void relaysEachCallbackToTheLaunchActivity() {
        // The relay must pass on this callback whole, action and extras included.
        Intent resp = new Intent("wx.resp").putExtra("errCode", -2);
        ActivityController<WechatCallbackActivity> relay = Robolectric.buildActivity(WechatCallbackActivity.class, resp).setup();
        Intent launched = shadowOf(relay.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launched.getComponent().getClassName());
        assertTrue(relay.get().isFinishing());
        // extractResponse reads the wrapped callback back out of the launch intent, keeping its
        // action and errCode.
        Intent back = WechatCallbackActivity.extractResponse(launched);
        assertEquals("wx.resp", back.getAction());
        assertEquals(-2, back.getIntExtra("errCode", 0));

        // A later callback delivered through onNewIntent is relayed the same way.
        relay.newIntent(new Intent("wx.resp2"));
        assertEquals("wx.resp2", WechatCallbackActivity.extractResponse(shadowOf(relay.get()).getNextStartedActivity()).getAction());
        // An intent with no wrapped callback gives null, even when it has extras.
        assertNull(WechatCallbackActivity.extractResponse(new Intent().putExtra("errCode", 0)));
    }
}
