/*
 * Contract for a settings opener: check availability, then open from an activity.
 */
package app.settings2;

import android.app.Activity;

public interface SettingsOpener {

    boolean canOpenSettings(Activity activity);

    void openSettings(Activity activity);
}
