/*
 * Notch handling on Android 9 and later: the window's root insets tell whether the screen has a
 * display cutout, and the window is then laid out into the cutout on the short edges. A window not
 * yet attached has no root insets and counts as having no cutout.
 */
package openers;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowManager;

import app.settings2.SettingsOpener;

@TargetApi(Build.VERSION_CODES.P)
public class Api28SettingsOpener implements SettingsOpener {

    @Override
    public boolean hasNotch(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    @Override
    public void layoutInNotch(Activity activity) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(attributes);
    }
}
