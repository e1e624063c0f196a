/*
 * Stand-in for ExoPlayer's PlaybackException: a playback failure.
 */
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
