/*
 * The channel plugins (audio session, connectivity, keyboard, location, OAID, sm_fraud, tobias,
 * photo manager), each through MainActivity's engine and the Dart side.
 */
package com.nordera.minlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.plugin.MainPlugin;
import audiosession.plugin.AudioSessionPlugin;
import com.ishumei.smantifraud.SmAntiFraud;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import oaid.certserver.CertEndpoint;
import plugin.photomanager.PhotoManagerPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Each test builds its own Dart, so the received list starts empty per test, but plugin state held
 * in static fields, such as AudioSessionPlugin.configuration and SmAntiFraud.option, outlives a
 * test and is either reset or fully overwritten before use.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelPluginsTest {
    private static final String AUDIO = "com.example.audio_session";
    private static final String STATUS = "dev.sytetia.plus/connectivity_status";
    private static final String KEYBOARD = "flutter_keyboard_visibility";

    @Test
    public void audioSessionSharesTheConfigurationAndTellsEveryEngine() {
        // The configuration is a static field, so it is cleared first; otherwise a value left by
        // an earlier test in the same run would make the first getConfiguration answer that value
        // instead of null.
        AudioSessionPlugin.configuration = null;
        Dart dart = new Dart();
        // A second launched activity with its own engine, used to show that a change made through
        // one engine reaches every engine.
        Dart other = new Dart();
        assertEquals("success null", dart.call(AUDIO, "getConfiguration", null).toString());
        Map<String, Object> config = Collections.singletonMap("androidWillPauseWhenDucked", true);
        // The arguments arrive as a one-element list holding the map, and the broadcast echoes
        // that list, which is why Dart sees onConfigurationChanged
        // [{androidWillPauseWhenDucked=true}] on both engines.
        assertEquals("success null", dart.call(AUDIO, "setConfiguration", Collections.singletonList(config)).toString());
        String changed = AUDIO + ": onConfigurationChanged [{androidWillPauseWhenDucked=true}]";
        assertEquals(Collections.singletonList(changed), dart.received);
        assertEquals(Collections.singletonList(changed), other.received);
        // The second engine reads back the map set through the first, since both read the one
        // static configuration.
        assertEquals(config, other.call(AUDIO, "getConfiguration", null).result());
        // An unknown method replies with a null envelope, which Reply prints as notImplemented.
        assertEquals("notImplemented", dart.call(AUDIO, "setActive", null).toString());
    }

    @Test
    public void connectivityGivesTheActiveNetworkTypeAndStreamsChanges() {
        Dart dart = new Dart();
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // With the shadow's default active network the check answers mobile before any change is
        // made.
        assertEquals("mobile", dart.call("dev.sytetia.plus/connectivity", "check", null).result());
        // Subscribing first is required; broadcasts before listen would not be forwarded to the
        // event channel.
        dart.call(STATUS, "listen", null);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast receiver runs from the main looper, so settle must run before received is
        // read.
        dart.settle();
        // Event channel messages arrive as one-element lists, so the wifi type shows as [wifi].
        assertEquals(Collections.singletonList(STATUS + ": [wifi]"), dart.received);
        dart.call(STATUS, "cancel", null);
        shadowOf(manager).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // After cancel, removing the network and broadcasting again sends nothing, so received
        // keeps its single entry.
        dart.settle();
        assertEquals(1, dart.received.size());
        // With no active network at all, check reports none.
        assertEquals("none", dart.call("dev.sytetia.plus/connectivity", "check", null).result());
    }

    @Test
    public void keyboardIsReportedOpenBelow85PercentAndOnlyOnChange() {
        Dart dart = new Dart();
        View content = dart.activity.findViewById(android.R.id.content);
        // The root view's height is the baseline; a display height below 85% of it counts as the
        // keyboard being open.
        int height = content.getRootView().getHeight();
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        dart.call(KEYBOARD, "listen", null);
        // At 86% the display is still above the threshold, so this layout sends nothing; only the
        // 84% step sends 1.
        display.setHeight(height * 86 / 100);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        display.setHeight(height * 84 / 100);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        // A second layout at the same 84% height sends nothing, because a value is sent only when
        // the open state changes.
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        display.setHeight(height);
        // Back at full height the state flips to closed and 0 is sent, giving exactly two
        // messages.
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(Arrays.asList(KEYBOARD + ": [1]", KEYBOARD + ": [0]"), dart.received);
        dart.call(KEYBOARD, "cancel", null);
        display.setHeight(height / 2);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        // After cancel even a half-height display sends nothing, so the count stays at two.
        assertEquals(2, dart.received.size());
    }

    @Test
    public void locationGivesTheLastNetworkFixAsJsonAndAnErrorWithoutOne() throws Exception {
        Dart dart = new Dart();
        // With no last known fix, getLocation replies with an error whose code is the method name.
        assertTrue(dart.call("location_plugins", "getLocation", null).toString().startsWith("error getLocation "));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(52.5);
        fix.setLongitude(13.25);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        // The result is a JSON string rather than a map, so it is parsed here to read the
        // coordinates.
        org.json.JSONObject json = new org.json.JSONObject((String) dart.call("location_plugins", "getLocation", null).result());
        assertEquals(52.5, json.getDouble("latitude"), 0);
        assertEquals(13.25, json.getDouble("longitude"), 0);
    }

    @Test
    public void oaidFetchesTheCertificateAndTheRefusedCheckGivesTheEmptySupplier() throws Exception {
        // Started on port 0, so the test takes the endpoint's actual address from baseUrl rather
        // than a fixed port.
        CertEndpoint endpoint = CertEndpoint.start(0);
        try {
            Dart dart = new Dart();
            // Before setBaseUrl the certificate cannot be fetched, and getOaid fails with the
            // method name as its error code.
            assertTrue(dart.call("v7lin.github.io/oaid_kit", "getOaid", null).toString().startsWith("error getOaid "));
            assertEquals("success null", dart.call("v7lin.github.io/oaid_kit", "setBaseUrl",
                    Collections.singletonMap("baseUrl", endpoint.baseUrl)).toString());
            // Once the certificate is fetched, the refused support check still answers, with
            // is_supported false and an empty oaid.
            assertEquals("success {is_supported=false, oaid=}", dart.call("v7lin.github.io/oaid_kit", "getOaid", null).toString());
        } finally {
            // Stopping in finally keeps the endpoint from outliving a failing assertion.
            endpoint.stop();
        }
    }

    @Test
    public void smFraudStartsTheSdkWithTheOptionsAndPassesTheServerIdToDart() {
        Dart dart = new Dart();
        Map<String, Object> options = new HashMap<>();
        options.put("organization", "org");
        // A blank appId is not passed on: the option below holds null for it.
        options.put("appId", "");
        // A channel given as a number rather than a string also ends as null in the option.
        options.put("channel", 5);
        options.put("useHttps", true);
        // The duplicate imei collapses, as notCollect holds a set of two entries.
        options.put("notCollect", Arrays.asList("imei", "imei", "mac"));
        // create answers true and fills the static SmAntiFraud.option that the assertions below
        // read.
        assertEquals(true, dart.call("sm_fraud", "create", options).result());
        SmAntiFraud.SmOption option = SmAntiFraud.option;
        assertEquals("org", option.organization);
        assertNull(option.appId);
        assertNull(option.channel);
        assertTrue(option.usingHttps);
        assertEquals(new HashSet<>(Arrays.asList("imei", "mac")), option.notCollect);
        String deviceId = (String) dart.call("sm_fraud", "getDeviceId", null).result();
        // The id returned by getDeviceId is the same one already sent to Dart as serverId in
        // onSuccess.
        assertEquals(Collections.singletonList("sm_fraud: onSuccess {serverId=" + deviceId + "}"), dart.received);
        assertEquals(SmAntiFraud.getSDKVersion(), dart.call("sm_fraud", "getSDKVersion", null).result());
        assertEquals("Android 15", dart.call("sm_fraud", "getPlatformVersion", null).result());
        assertEquals("notImplemented", dart.call("sm_fraud", "destroy", null).toString());

        // Cleared so the next assertion sees only the failure callback.
        dart.received.clear();
        // Without an organization create answers false and reports ERROR_NO_ORGANIZATION through
        // onError.
        assertEquals(false, dart.call("sm_fraud", "create", new HashMap<>()).result());
        assertEquals(Collections.singletonList("sm_fraud: onError {errorCode=" + SmAntiFraud.ERROR_NO_ORGANIZATION + "}"), dart.received);
        // A non-map argument fails the cast inside the handler, and the exception becomes an error
        // reply coded create.
        assertTrue(dart.call("sm_fraud", "create", "org").toString().startsWith("error create java.lang.ClassCastException"));
        assertTrue(dart.call("sm_fraud", "create", Collections.singletonMap("useHttps", "yes")).toString().startsWith("error create "));
    }

    @Test
    public void tobiasCallsReachTheDelegateWhichHoldsTheCurrentActivity() throws Exception {
        Dart dart = new Dart();
        MainPlugin plugin = plugin(dart, MainPlugin.class);
        assertSame(dart.activity, plugin.delegate.activity);
        plugin.onDetachedFromActivityForConfigChanges();
        assertNull(plugin.delegate.activity);
        Dart recreated = new Dart();
        // The engine's activityBinding field is private, so reflection fetches the recreated
        // engine's binding to reattach the plugin to it.
        java.lang.reflect.Field binding = FlutterEngine.class.getDeclaredField("activityBinding");
        binding.setAccessible(true);
        plugin.onReattachedToActivityForConfigChanges((ActivityPluginBinding) binding.get(recreated.engine));
        assertSame(recreated.activity, plugin.delegate.activity);
        assertTrue(dart.executor.handlers.containsKey("com.example/tobias"));
        assertEquals("notImplemented", dart.call("com.example/tobias", "pay", null).toString());
        // Destroying the first activity's controller also leaves the delegate without an activity.
        dart.controller.destroy();
        assertNull(plugin.delegate.activity);
    }

    @Test
    public void photoManagerCallsReachTheDelegateAndPermissionResultsReachPermissionsUtils() {
        Dart dart = new Dart();
        PhotoManagerPlugin plugin = plugin(dart, PhotoManagerPlugin.class);
        assertSame(dart.activity, plugin.delegate.activity);
        assertTrue(dart.executor.handlers.containsKey("com.fluttercandies/photo_manager"));
        assertEquals("notImplemented", dart.call("com.fluttercandies/photo_manager", "requestPermissionExtend", null).toString());
        // Request code 3 with one granted and one denied permission; the results are split into
        // the two lists by their grant value.
        dart.activity.onRequestPermissionsResult(3, new String[] {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(Collections.singletonList(Manifest.permission.READ_MEDIA_IMAGES), plugin.permissionsUtils.grantedPermissions);
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), plugin.permissionsUtils.deniedPermissions);
        plugin.onDetachedFromActivity();
        assertNull(plugin.delegate.activity);
        dart.activity.onRequestPermissionsResult(4, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        // After detach a later result is sent, and deniedPermissions still holds only the CAMERA
        // from request 3.
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), plugin.permissionsUtils.deniedPermissions);
    }

    /**
     * Returns the first registered plugin of the given type; a missing one throws AssertionError
     * so the test fails with the type named.
     */
    private static <T> T plugin(Dart dart, Class<T> type) {
        for (FlutterPlugin plugin : dart.engine.plugins) {
            if (type.isInstance(plugin)) {
                return type.cast(plugin);
            }
        }
        throw new AssertionError(type + " not registered");
    }
}
