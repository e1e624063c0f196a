/*
 * Stands where the configuration's encrypted values would be decoded. Those values hide the
 * app's own strings, so this reader recognises no value as encrypted and decodes none: every
 * value read from the configuration passes through unchanged, and getString (reached only for
 * a value isEncrypted accepts) answers the fallback.
 */
package agconnect.core.internal;

public class CachedConfigReader {
    public final ConfigReader reader;

    public CachedConfigReader(ConfigReader reader) {
        this.reader = reader;
    }

    public static boolean isEncrypted(String value) {
        return false;
    }

    public String getString(String value, String defaultValue) {
        return defaultValue;
    }
}
