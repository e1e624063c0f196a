/*
 * Stand-in for ExoPlayer's PlaybackException: a playback failure with its error code.
 */
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    /** The source could not be read. */
    public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;

    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
