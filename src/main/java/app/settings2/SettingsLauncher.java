/*
 * Holds one process-wide notch helper whose opener is chosen once, when the singleton is built,
 * from the platform version and ROM checks. The two public calls forward to that opener and
 * quietly do nothing when none was chosen.
 */
package app.settings2;

import android.app.Activity;
import android.os.Build;

import rom.RomVendorCheck;

import openers.Api28SettingsOpener;
import openers.DefaultSettingsOpener;
import openers.LegacySettingsOpener;
import openers.MiuiSettingsOpener;

public class SettingsLauncher {

    public static final SettingsLauncher instance = new SettingsLauncher();
    /**
     * Fixed at construction, so the checks never run again; it stays null below API 26 or when no
     * ROM check matches.
     */
    public final SettingsOpener implementation = createImplementation();

    public static SettingsLauncher getInstance() {
        return instance;
    }

    // Picks an opener by API level and, on API 26-27, by the device's ROM vendor; null if none applies.
    public final SettingsOpener createImplementation() {
        SettingsOpener implementation = null;
        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt >= Build.VERSION_CODES.P) {
            implementation = new Api28SettingsOpener();

        } else if (sdkInt >= Build.VERSION_CODES.O) {

            if (RomVendorCheck.isDefaultRom()) {
                implementation = new DefaultSettingsOpener();
            } else if (RomVendorCheck.isMiuiRom()) {
                // Order matters because the first matching check wins, so MIUI is tried before the
                // default-compatible fallback.
                implementation = new MiuiSettingsOpener();
            } else if (RomVendorCheck.isDefaultCompatibleRom()) {
                implementation = new DefaultSettingsOpener();
            } else if (RomVendorCheck.isLegacyRom()) {
                implementation = new LegacySettingsOpener();
            }
        }

        return implementation;
    }

    public boolean hasNotch(Activity activity) {
        if (implementation != null) {
            return implementation.hasNotch(activity);
        }
        // With no opener, callers are told there is no notch rather than failing.
        return false;
    }

    public void layoutInNotch(Activity activity) {
        if (implementation != null) {
            implementation.layoutInNotch(activity);
        }
    }
}
