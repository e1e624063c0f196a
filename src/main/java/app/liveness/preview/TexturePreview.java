/*
 * Shows frames pulled from a FrameSource on a TextureView. start launches a RenderThread that
 * polls frames, passes each one to frameCallback, then converts it to ARGB and draws it scaled to
 * the canvas. stop signals the thread and waits for it to end. The source's width and height set
 * the size of both the view and the thread's buffers.
 */
package app.liveness.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.TextureView;
import android.view.View;

import app.liveness.engine.ImageUtils;

public class TexturePreview extends PreviewSource {
    public FrameSource frameSource;
    public FrameCallback frameCallback;
    public TextureView textureView;
    public RenderThread renderThread;

    public TexturePreview() {
    }

    public TexturePreview(FrameSource source) {
        this.frameSource = source;
        this.config = new PreviewConfig();
        this.orientation = 0;
        this.frontFacing = false;
    }

    @Override
    public View createView(Context context) {
        textureView = new TextureView(context);
        // Uses the source size because config here is an empty PreviewConfig.
        textureView.setRight(frameSource.width);
        textureView.setBottom(frameSource.height);
        return textureView;
    }

    @Override
    public void setFrameCallback(FrameCallback callback) {
        frameCallback = callback;
    }

    @Override
    public void start() {
        // Drops frames queued before start so the first frame shown is a fresh one.
        frameSource.flush();
        renderThread = new RenderThread();
        renderThread.setStopped(false);
        renderThread.start();
    }

    @Override
    public void stop() {
        // Pending frames go back to the pool first; join waits until the loop sees stopped, which
        // it checks after each poll of up to 40 ms.
        frameSource.clear();
        if (renderThread != null) {
            renderThread.setStopped(true);
            try {
                renderThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            renderThread = null;
        }
    }

    public class RenderThread extends Thread {

        public volatile boolean stopped = false;

        public RenderThread() {
        }

        public void setStopped(boolean val) {
            stopped = val;
        }

        @Override
        public void run() {
            super.run();
            // Both buffers are reused for every frame: frame holds 3/2 bytes per pixel, and pixels
            // holds one ARGB int per pixel.
            byte[] frame = new byte[frameSource.width * frameSource.height * 3 / 2];
            int[] pixels = new int[frameSource.width * frameSource.height];
            while (!stopped) {
                // The 40 ms timeout limits how long a stop request goes unnoticed when no frames
                // arrive.
                if (!frameSource.pollFrame(frame, 40)) {
                    continue;
                }
                if (frameCallback != null) {
                    frameCallback.onFrame(frame, 0, frameSource.width, frameSource.height);
                }
                if (textureView == null) {
                    continue;
                }
                ImageUtils.yuvToArgb(frame, frameSource.width, frameSource.height, pixels);
                Canvas canvas = textureView.lockCanvas();
                if (canvas == null) {
                    continue;
                }
                // A new bitmap is made for each frame and stretched over the whole canvas without
                // keeping the aspect ratio, then recycled right after drawing.
                Bitmap bitmap = Bitmap.createBitmap(pixels, frameSource.width, frameSource.height, Bitmap.Config.ARGB_8888);
                canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                bitmap.recycle();
                textureView.unlockCanvasAndPost(canvas);
            }
        }
    }
}
