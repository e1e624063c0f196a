/*
 * Holds one process-wide static device token that any code can overwrite.
 */
package app.config5;

public final class SettingsHolder {
    public static final SettingsHolder INSTANCE = new SettingsHolder();
    public static String deviceToken = "";
}
