/*
 * Receives each raw frame along with its format code and pixel size.
 */
package app.liveness.preview;

public interface FrameCallback {

    void onFrame(byte[] image, int format, int width, int height);
}
