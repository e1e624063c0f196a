/*
 * Stand-in for the ByteDance app-log SDK's native query encryption (no registry serves it). It
 * scrambles the first len bytes reversibly (each XOR 0x5A plus its index) and, like the native
 * call, answers null when it cannot work on its input.
 */
package com.bytedance.embedapplog.util;

public class TTEncryptUtils {

    public static byte[] a(byte[] data, int len) {
        if (data == null || len <= 0 || len > data.length) {
            return null;
        }
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) (data[i] ^ (0x5A + i));
        }
        return out;
    }
}
