/*
 * Stand-in for Flutter's Log: the engine's logging front, written to Android's log.
 */
package io.flutter;

public final class Log {
    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
