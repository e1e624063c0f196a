/*
 * Stand-in for ExoPlayer's player and its Builder. No decoder runs: a small state machine on the
 * creating thread's looper. prepare reads the item's video size and duration with
 * MediaMetadataRetriever (a source it cannot read is a PlaybackException) and reports ready; while
 * ready and play-when-ready the first frame is reported and the clock runs; at the item's end it
 * starts over under repeat mode one, else reports ended. Listeners are called on that looper.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayer implements Player {
    private final Context context;
    private final Handler handler;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable itemEnd = this::onItemEnd;
    private MediaItem mediaItem;
    private Surface surface;
    private int state = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean playWhenReady;
    private boolean firstFrameRendered;
    private boolean released;
    private long durationMs;
    /** Position when the clock last stopped; resumedAt is the uptime it last started, -1 if stopped. */
    private long positionMs;
    private long resumedAt = -1;

    ExoPlayer(Context context) {
        this.context = context;
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public boolean isReleased() {
        return released;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        if (resumedAt >= 0) {
            scheduleItemEnd();
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        for (Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
        updateClock();
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void prepare() {
        if (released || mediaItem == null || state != STATE_IDLE) {
            return;
        }
        MediaItem item = mediaItem;
        setState(STATE_BUFFERING);
        handler.post(() -> load(item));
    }

    @Override
    public void stop() {
        if (released) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        resumedAt = -1;
        positionMs = 0;
        firstFrameRendered = false;
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        resumedAt = -1;
        state = STATE_IDLE;
        surface = null;
        released = true;
    }

    @Override
    public void clearMediaItems() {
        mediaItem = null;
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public void setVideoSurface(Surface surface) {
        // The surface is only stored and nothing is drawn on it, unlike ExoPlayer, which renders
        // the decoded video onto the surface.
        this.surface = surface;
    }

    private void load(MediaItem item) {
        int width;
        int height;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(context, item.uri);
            width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            durationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException | IOException e) {
            PlaybackException error = new PlaybackException("Source error: " + e.getMessage(), e);
            for (Listener listener : listeners) {
                listener.onPlayerError(error);
            }
            setState(STATE_IDLE);
            return;
        }
        for (Listener listener : listeners) {
            listener.onVideoSizeChanged(new VideoSize(width, height));
        }
        setState(STATE_READY);
        updateClock();
    }

    private static int parse(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    private void setState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        for (Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    /** Starts the clock when ready and play-when-ready, stops it otherwise. */
    private void updateClock() {
        boolean playing = state == STATE_READY && playWhenReady;
        if (playing && resumedAt < 0) {
            resumedAt = SystemClock.uptimeMillis();
            // The first frame is reported as soon as the clock first starts, with or without a
            // surface. ExoPlayer reports it only once a decoded frame has actually been rendered
            // to the surface.
            if (!firstFrameRendered) {
                firstFrameRendered = true;
                for (Listener listener : listeners) {
                    listener.onRenderedFirstFrame();
                }
            }
            scheduleItemEnd();
        } else if (!playing && resumedAt >= 0) {
            positionMs += SystemClock.uptimeMillis() - resumedAt;
            resumedAt = -1;
            handler.removeCallbacks(itemEnd);
        }
    }

    private void scheduleItemEnd() {
        handler.removeCallbacks(itemEnd);
        long position = positionMs + SystemClock.uptimeMillis() - resumedAt;
        handler.postDelayed(itemEnd, Math.max(0, durationMs - position));
    }

    private void onItemEnd() {
        if (repeatMode == REPEAT_MODE_ONE) {
            positionMs = 0;
            resumedAt = SystemClock.uptimeMillis();
            if (durationMs > 0) {
                scheduleItemEnd();
            }
        } else {
            positionMs = durationMs;
            resumedAt = -1;
            setState(STATE_ENDED);
        }
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            return new ExoPlayer(context);
        }
    }
}
