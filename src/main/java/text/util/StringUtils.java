/*
 * Blank test: true for null, empty or whitespace-only strings, e.g. "  ".
 */
package text.util;

public class StringUtils {

    public static boolean isBlank(String str) {
        return str == null || "".equals(str) || "".equals(str.trim());
    }


}
