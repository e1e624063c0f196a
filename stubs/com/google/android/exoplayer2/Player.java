/*
 * Stand-in for ExoPlayer's Player interface, with the members ExoPlayerImpl uses. Its listener
 * hears of the video size, the first rendered frame, errors and each change of play-when-ready or
 * playback state.
 */
package com.google.android.exoplayer2;

import android.view.Surface;

import com.google.android.exoplayer2.video.VideoSize;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    void setRepeatMode(int repeatMode);

    void setPlayWhenReady(boolean playWhenReady);

    void prepare();

    void play();

    void stop();

    void release();

    void clearMediaItems();

    void setMediaItem(MediaItem mediaItem);

    void setVideoSurface(Surface surface);

    interface Listener {
        default void onVideoSizeChanged(VideoSize videoSize) {
        }

        default void onRenderedFirstFrame() {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }
}
