/*
 * Contract for a notch opener: tell whether the activity's screen has a notch, then lay the
 * activity's window out into it.
 */
package app.settings2;

import android.app.Activity;

public interface SettingsOpener {

    boolean hasNotch(Activity activity);

    void layoutInNotch(Activity activity);
}
