/*
 * Stand-in for ExoPlayer's Player interface, under the names ExoPlayerImpl uses: ooOO is
 * setPlayWhenReady, Oooo0oo clearMediaItems, o000OO setMediaItem, OooOO0 setVideoSurface. Its
 * listener OooOO0O hears of the video size (OooOOO), the first rendered frame (OoooO0), errors
 * (Ooooo0o) and each change of play-when-ready or playback state (Oooooo).
 */
package com.google.android.exoplayer2;

import android.view.Surface;

import o00O00oO.oo0o0O0_2;

public interface o0Oo0oo_2 {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    void setRepeatMode(int repeatMode);

    void ooOO(boolean playWhenReady);

    void prepare();

    void play();

    void stop();

    void release();

    void Oooo0oo();

    void o000OO(MediaItem mediaItem);

    void OooOO0(Surface surface);

    interface OooOO0O {
        default void OooOOO(oo0o0O0_2 videoSize) {
        }

        default void OoooO0() {
        }

        default void Ooooo0o(PlaybackException error) {
        }

        default void Oooooo(boolean playWhenReady, int playbackState) {
        }
    }
}
