/*
 * Stand-in for the liveness engine SDK's ImageUtils: converts an NV21 frame (a full-size Y plane,
 * then interleaved V/U at half resolution) to opaque ARGB pixels with the BT.601 integer formulas.
 */
package app.liveness.engine;

public class ImageUtils {

    public static void yuvToArgb(byte[] nv21, int width, int height, int[] argb) {
        int frameSize = width * height;
        for (int row = 0; row < height; row++) {
            int uvRow = frameSize + (row >> 1) * width;
            for (int col = 0; col < width; col++) {
                int y = Math.max((nv21[row * width + col] & 0xff) - 16, 0);
                int uv = uvRow + (col & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                argb[row * width + col] = 0xff000000 | (r << 6 & 0xff0000) | (g >> 2 & 0xff00) | (b >> 10 & 0xff);
            }
        }
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 262143);
    }
}
