/*
 * Plays the Dart side against a launched MainActivity: sends method calls to the engine's channels
 * and waits for their replies, collects what native code sends to Dart, launches each activity
 * started for a result and hands its result back, as Android would.
 */
package com.nordera.minlove;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

public class Dart {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final FlutterEngine engine;
    public final DartExecutor executor;
    /** Every message native code sent to Dart, as "channel: message". */
    public final List<String> received = new ArrayList<>();

    public Dart() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        engine = activity.getFlutterEngine();
        executor = engine.getDartExecutor();
        executor.dartSide = (channel, message, reply) -> {
            received.add(channel + ": " + describe(message));
            if (reply != null) {
                reply.reply(java.util.Collections.singletonList(null));
            }
        };
    }

    /** Calls a method and waits up to timeoutMillis for its reply. */
    public Reply call(String channel, String method, Object arguments, long timeoutMillis) {
        Reply reply = new Reply();
        executor.handleMessageFromDart(channel, new MethodCall(method, arguments), envelope -> {
            reply.envelope = envelope;
            reply.done = true;
        });
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            settle();
        } while (!reply.done && System.currentTimeMillis() < end && pause());
        return reply;
    }

    public Reply call(String channel, String method, Object arguments) {
        return call(channel, method, arguments, 3000);
    }

    /** Runs what is queued on the main looper. */
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    /**
     * Launches the next activity the app started for a result, runs it until it finishes, and
     * hands its result back to MainActivity; null when none was started.
     */
    public Activity launchStartedForResult() {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
            if (started == null) {
                return null;
            }
            // A system screen (no component, e.g. the permission dialog) is not launched here.
        } while (started.intent.getComponent() == null);
        Activity launched = Robolectric.buildActivity(activityClass(started.intent), started.intent).setup().get();
        settle();
        if (launched.isFinishing()) {
            shadowOf(activity).receiveResult(started.intent, shadowOf(launched).getResultCode(),
                    shadowOf(launched).getResultIntent());
            settle();
        }
        return launched;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A readable form of a message, an intent's extras included. */
    public static String describe(Object value) {
        if (value instanceof MethodCall) {
            MethodCall call = (MethodCall) value;
            return call.method + " " + describe(call.arguments);
        }
        if (value instanceof Intent) {
            Intent intent = (Intent) value;
            return (intent.getComponent() == null ? "" : intent.getComponent().getClassName() + " ")
                    + describe(intent.getExtras());
        }
        if (value instanceof Bundle) {
            Bundle bundle = (Bundle) value;
            StringBuilder text = new StringBuilder("{");
            for (String key : new java.util.TreeSet<>(bundle.keySet())) {
                text.append(text.length() > 1 ? ", " : "").append(key).append('=').append(describe(bundle.get(key)));
            }
            return text.append('}').toString();
        }
        if (value instanceof Object[]) {
            return java.util.Arrays.toString((Object[]) value);
        }
        if (value instanceof byte[]) {
            return "byte[" + ((byte[]) value).length + "]";
        }
        return String.valueOf(value);
    }

    /** A reply in the method codec's envelope: [result], [code, message, details], or null. */
    public static final class Reply {
        public Object envelope;
        public boolean done;

        public boolean isSuccess() {
            return done && envelope != null && ((List<?>) envelope).size() == 1;
        }

        public Object result() {
            return ((List<?>) envelope).get(0);
        }

        @Override
        public String toString() {
            if (!done) {
                return "no reply";
            }
            if (envelope == null) {
                return "notImplemented";
            }
            List<?> list = (List<?>) envelope;
            return list.size() == 1 ? "success " + describe(list.get(0))
                    : "error " + list.get(0) + " " + list.get(1) + " " + describe(list.get(2));
        }
    }
}
