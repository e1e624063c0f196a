/*
 * Notch handling on MIUI before Android 9: the system property ro.miui.notch is 1 on a notched
 * screen, and MIUI's Window.addExtraFlags lets the window use the notch area in portrait and
 * landscape. Both are reached by reflection; where they are missing, there is no notch to use.
 */
package openers;

import android.app.Activity;
import android.util.Log;
import android.view.Window;

import app.settings2.SettingsOpener;

public class MiuiSettingsOpener implements SettingsOpener {
    private static final String TAG = "MiuiSettingsOpener";
    // Notch area usable in portrait, in landscape, and in both.
    private static final int FLAG_NOTCH_ALL = 0x00000100 | 0x00000200 | 0x00000400;

    @Override
    public boolean hasNotch(Activity activity) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object notch = properties.getMethod("getInt", String.class, int.class).invoke(null, "ro.miui.notch", 0);
            return Integer.valueOf(1).equals(notch);
        } catch (Exception e) {
            Log.i(TAG, "no notch property: " + e);
            return false;
        }
    }

    @Override
    public void layoutInNotch(Activity activity) {
        try {
            Window.class.getMethod("addExtraFlags", int.class).invoke(activity.getWindow(), FLAG_NOTCH_ALL);
        } catch (Exception e) {
            Log.i(TAG, "no extra flags: " + e);
        }
    }
}
