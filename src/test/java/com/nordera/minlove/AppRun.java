/*
 * The start command: launches MainActivity under Robolectric and plays the Dart side from the
 * calls file named by -Dcalls (one call a line: channel, method, then JSON arguments; "listen" on
 * an event channel subscribes to it; # starts a comment). It prints every reply, each message
 * native code sends to Dart, each toast and each started activity with its extras, and launches
 * activities started for a result and hands their result back, and each conversion event sent
 * and the conversion SDK's start. With no calls file it prints the registered channels and view
 * factories.
 */
package com.nordera.minlove;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import event.TrackEvent;
import event.TrackSdk;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppRun {
    private static int tracked;
    private static Activity adActivity;

    @Test
    public void run() throws Exception {
        Dart dart = new Dart();
        String calls = System.getProperty("calls");
        if (calls == null || calls.isEmpty()) {
            System.out.println("channels: " + dart.executor.handlers.keySet());
            System.out.println("view factories: " + dart.engine.getPlatformViewsController().factories.keySet());
            return;
        }
        long timeout = Long.getLong("timeout", 3000);
        // The OAID certificate endpoint stand-in, for setBaseUrl {"baseUrl": "http://127.0.0.1:18601"}.
        oaid.certserver.CertEndpoint.start(Integer.getInteger("oaidCertPort", 18601));
        for (String line : Files.readAllLines(Paths.get(calls))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\\s+", 3);
            Object arguments = parts.length > 2 ? fromJson(new JSONTokener(parts[2]).nextValue()) : null;
            System.out.println("> " + line);
            int toasts = ShadowToast.shownToastCount();
            Dart.Reply reply = dart.call(parts[0], parts[1], arguments, timeout);
            System.out.println("< " + reply);
            boolean done = reply.done;
            report(dart, toasts);
            if (!done && reply.done) {
                System.out.println("< " + reply);
            }
        }
    }

    private static void report(Dart dart, int toasts) {
        printStarted();
        Activity launched;
        while ((launched = dart.launchStartedForResult()) != null) {
            printStarted();
            System.out.println("result of " + launched.getClass().getName() + ": code "
                    + shadowOf(launched).getResultCode() + " " + Dart.describe(shadowOf(launched).getResultIntent()));
            toasts = printToasts(toasts);
        }
        printToasts(toasts);
        for (; tracked < TrackEvent.SENT.size(); tracked++) {
            TrackEvent event = TrackEvent.SENT.get(tracked);
            System.out.println("conversion event " + event.tag + " " + event.name + " " + event.params);
        }
        if (TrackSdk.activity != adActivity) {
            adActivity = TrackSdk.activity;
            System.out.println("conversion sdk initialised with " + TrackSdk.context + " and " + adActivity);
        }
        for (String message : dart.received) {
            System.out.println("to dart " + message);
        }
        dart.received.clear();
    }

    private static void printStarted() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("started " + Dart.describe(started));
        }
    }

    private static int printToasts(int shown) {
        if (ShadowToast.shownToastCount() > shown) {
            System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        }
        return ShadowToast.shownToastCount();
    }

    /** JSON to the plain maps, lists and values Dart's codec would deliver. */
    static Object fromJson(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
