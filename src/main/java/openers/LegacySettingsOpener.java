/*
 * Notch handling on ColorOS before Android 9: the system feature
 * com.oppo.feature.screen.heteromorphism marks a notched screen, and the window is then let lay
 * out beyond the screen's insets, into the notch.
 */
package openers;

import android.app.Activity;
import android.view.WindowManager;

import app.settings2.SettingsOpener;

public class LegacySettingsOpener implements SettingsOpener {

    @Override
    public boolean hasNotch(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    @Override
    public void layoutInNotch(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
