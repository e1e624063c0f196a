/*
 * Helpers for checking whether a string is empty, splitting a string into single digits, and
 * linear membership tests on int arrays.
 */
package app.audio;

public class CommonUtils {

    public static boolean isNotEmpty(String src) {
        return src != null && src.length() > 0;
    }

    /**
     * Strips spaces and parses each character, so " 1 2" gives {1, 2}. Null or empty input gives
     * null, and a non-digit character throws NumberFormatException.
     */
    public static int[] parseDigits(String in) {
        int[] digits = null;
        if (isNotEmpty(in)) {
            in = in.trim().replace(" ", "");
            digits = new int[in.length()];
            for (int i = 0; i < digits.length; i++) {
                digits[i] = Integer.parseInt(in.substring(i, i + 1));
            }
        }
        return digits;
    }

    public static boolean containsValue(int[] values, int value) {
        for (int item : values) {
            if (value == item) {
                return true;
            }
        }
        return false;
    }
}
