/*
 * Passes fixed-size frame buffers from an outside producer to a consumer. offerFrame fills a
 * buffer taken from freeQueue, or reuses the oldest queued one, and adds it to fullQueue.
 * pollFrame copies the head of fullQueue out and returns its buffer to freeQueue, so buffers only
 * ever move between the two queues.
 */
package app.liveness.preview;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class FrameQueue extends FrameSource {

    // 满队
    public LinkedBlockingQueue<Frame> fullQueue;
    // 空队
    public ConcurrentLinkedQueue<Frame> freeQueue;

    @Override
    public boolean pollFrame(byte[] data, long millis) {
        Frame frame = null;
        try {
            // An interrupt leaves frame null, so the call returns false.
            frame = fullQueue.poll(millis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (frame == null) {
            return false;
        }
        // Copies only the shorter of the two lengths, and the buffer goes back to the free pool
        // only after the copy.
        System.arraycopy(frame.data, 0, data, 0, Math.min(frame.data.length, data.length));
        freeQueue.offer(frame);
        return true;
    }

    @Override
    public void flush() {
        clear();
    }

    @Override
    public void clear() {
        Frame frame;
        while ((frame = fullQueue.poll()) != null) {
            freeQueue.offer(frame);
        }
    }

    public void offerFrame(byte[] frame) {
        Frame elem;
        // 没有空闲帧时复用最旧的帧
        do {
            // Takes an idle buffer if there is one, otherwise overwrites the oldest pending frame,
            // and repeats until one is found.
            elem = freeQueue.poll();
            if (elem == null) {
                elem = fullQueue.poll();
            }
        } while (elem == null);
        System.arraycopy(frame, 0, elem.data, 0, Math.min(frame.length, elem.data.length));
        try {
            // 队满时丢弃最旧的帧
            while (!fullQueue.offer(elem, 1, TimeUnit.MILLISECONDS)) {
                Frame dropped;
                // The offer timed out because fullQueue already holds two frames, so the oldest is
                // moved to the free pool and the offer is retried.
                if ((dropped = fullQueue.poll()) != null) {
                    freeQueue.offer(dropped);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public FrameQueue(int width, int height) {
        this.width = width;
        this.height = height;
        this.fullQueue = new LinkedBlockingQueue<>(2);
        this.freeQueue = new ConcurrentLinkedQueue<>();
        for (int i = 0; i < 3; i++) {
            // Each buffer is width*height*3/2 bytes, so 640x480 gives 460800.
            freeQueue.offer(new Frame(new byte[width * height * 3 / 2]));
        }
    }

    public FrameQueue() {
        this.fullQueue = new LinkedBlockingQueue<>(2);
        this.freeQueue = new ConcurrentLinkedQueue<>();
    }

    public static class Frame {
        public byte[] data;

        public Frame(byte[] data) {
            this.data = data;
        }
    }
}
