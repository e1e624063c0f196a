/*
 * Frame supplier that a render thread pulls from; width and height set the size of its buffers.
 */
package app.liveness.preview;

public abstract class FrameSource {
    public int width;
    public int height;

    public abstract boolean pollFrame(byte[] frame, long millis);

    public abstract void flush();

    public abstract void clear();
}
