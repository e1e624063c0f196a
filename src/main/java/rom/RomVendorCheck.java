/*
 * Tells the ROM a device runs from its Build fields, for choosing how to find and use a screen
 * notch before Android 9 gave every ROM one API for it.
 */
package rom;

import android.os.Build;

public class RomVendorCheck {

    // Stock Android, as Google ships it on its own devices.
    public static boolean isDefaultRom() {
        return "google".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMiuiRom() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    // Plain AOSP builds (generic brand or an aosp fingerprint), which behave like stock Android.
    public static boolean isDefaultCompatibleRom() {
        return "generic".equalsIgnoreCase(Build.BRAND)
                || (Build.FINGERPRINT != null && Build.FINGERPRINT.toLowerCase().contains("aosp"));
    }

    // ColorOS, whose notch is told by a system feature of its own.
    public static boolean isLegacyRom() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
