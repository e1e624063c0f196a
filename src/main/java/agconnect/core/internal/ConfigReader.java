/*
 * Path-keyed string lookup that both configuration classes query, passing a fallback value.
 */
package agconnect.core.internal;

public interface ConfigReader {
    String getString(String path, String defaultValue);
}
