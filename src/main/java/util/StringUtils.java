/*
 * String checks shared by the liveness screen; the same test as CommonUtils.isNotEmpty.
 */
package util;

import app.audio.CommonUtils;

public class StringUtils {

    public static boolean isNotEmpty(String src) {
        return CommonUtils.isNotEmpty(src);
    }
}
