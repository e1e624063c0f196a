/*
 * Notch handling on Android 8 ROMs that follow stock Android, which has no notch API yet: a status
 * bar taller than the standard 24 dp is taken as room made for a notch, and the window is then let
 * lay out beyond the screen's insets, into the notch.
 */
package openers;

import android.app.Activity;
import android.content.res.Resources;
import android.view.WindowManager;

import app.settings2.SettingsOpener;

public class DefaultSettingsOpener implements SettingsOpener {

    @Override
    public boolean hasNotch(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 && res.getDimensionPixelSize(id) > 24 * res.getDisplayMetrics().density;
    }

    @Override
    public void layoutInNotch(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
