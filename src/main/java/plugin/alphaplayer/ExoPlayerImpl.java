/*
 * Adapts an ExoPlayer instance to the BasePlayer contract. initialize builds the player, attaches
 * the listener and sets repeat mode 1. Every other call forwards to that player, so initialize
 * must run first. The listener records the video size for getVideoSize and turns player events
 * into BasePlayer's first-frame, error, prepared and completion callbacks. setDataSource sets the
 * item that prepareAsync then prepares.
 */
package plugin.alphaplayer;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.OooOOOO;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.o0Oo0oo_2;

import kotlin.Deprecated;
import kotlin.jvm.internal.Intrinsics;

import model.VideoInfo;

import o00O00oO.oo0o0O0_2;

import org.jetbrains.annotations.NotNull;

import player.BasePlayer;
import player.VideoPlayer;

public final class ExoPlayerImpl extends BasePlayer {
    @NotNull
    public final o0Oo0oo_2.OooOO0O listener;
    @NotNull
    public final Context context;
    
    /**
     * Only mirrors the last setLooping value. It starts false even though initialize sets repeat
     * mode 1.
     */
    public boolean looping;
    
    
    /**
     * Null until initialize runs. Each method reads it through a guard that throws
     * UninitializedPropertyAccessException naming exoPlayer when it is null; the null assignment
     * after the throw is never reached.
     */
    public OooOOOO exoPlayer;
    
    /**
     * Both values stay 0 until the size callback fires, so getVideoSize reports 0x0 before then.
     */
    public int videoWidth;
    public int videoHeight;
    
    public ExoPlayerImpl(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        listener = new o0Oo0oo_2.OooOO0O() {
            @Override
            public void OooOOO(@NotNull oo0o0O0_2 videoSize) {
                Intrinsics.checkNotNullParameter(videoSize, "videoSize");
                ExoPlayerImpl.this.videoWidth = videoSize.o00000O0;
                ExoPlayerImpl.this.videoHeight = videoSize.o00000O;
            }
            
            @Override
            public void OoooO0() {
                VideoPlayer.OnFirstFrameListener firstFrameListener = ExoPlayerImpl.this.getOnFirstFrameListener();
                if (firstFrameListener != null) {
                    firstFrameListener.onFirstFrame();
                }
            }
            
            @Override
            public void Ooooo0o(@NotNull PlaybackException playbackException) {
                Intrinsics.checkNotNullParameter(playbackException, "error");
                VideoPlayer.OnErrorListener errorListener = ExoPlayerImpl.this.getOnErrorListener();
                if (errorListener != null) {
                    // Both code arguments are 0 for every failure, so the message, which carries
                    // the full stack trace, is the only detail the error listener receives.
                    errorListener.onError(0, 0, "ExoPlayer on error: " + Log.getStackTraceString(playbackException));
                }
            }
            
            @Override
            @Deprecated(message = "Deprecated in Java")
            public void Oooooo(boolean playWhenReady, int playbackState) {
                // In ExoPlayer's state numbers, 3 is ready and 4 is ended. Prepared fires every
                // time ready is reported with playWhenReady true, and is skipped when ready
                // arrives with it false. Completion fires on ended whatever playWhenReady is, but
                // with repeat mode 1 the player loops and does not reach state 4, so completion
                // needs setLooping(false) first.
                if (playbackState == 3) {
                    if (playWhenReady) {
                        VideoPlayer.OnPreparedListener preparedListener = ExoPlayerImpl.this.getOnPreparedListener();
                        if (preparedListener != null) {
                            preparedListener.onPrepared();
                        }
                    }
                } else if (playbackState == 4) {
                    VideoPlayer.OnCompletionListener completionListener = ExoPlayerImpl.this.getOnCompletionListener();
                    if (completionListener != null) {
                        completionListener.onCompletion();
                    }
                }
            }
        };
    }
    
    @Override
    @NotNull
    public VideoInfo getVideoSize() {
        return new VideoInfo(this.videoWidth, this.videoHeight);
    }
    
    @Override
    public void initialize() {
        // Each call replaces the field with a new player, and an earlier player is not released
        // here. Call release before initializing again.
        OooOOOO builtPlayer = new OooOOOO.OooO0OO_2(this.context).OooOo0o();
        Intrinsics.checkNotNullExpressionValue(builtPlayer, "Builder(context).build()");
        this.exoPlayer = builtPlayer;
        if (builtPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            builtPlayer = null;
        }
        builtPlayer.o000O0O0(this.listener);
        o0Oo0oo_2 current = this.exoPlayer;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            current = null;
        }
        // Repeat mode 1 is ExoPlayer's repeat-one mode, so playback loops by default until
        // setLooping(false) switches it to 0, which is off.
        current.setRepeatMode(1);
    }
    
    @Override
    public void pause() {
        o0Oo0oo_2 player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        player.ooOO(false);
    }
    
    @Override
    public void prepareAsync() {
        o0Oo0oo_2 player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        // This prepares the item set by setDataSource, so call setDataSource first.
        player.prepare();
        o0Oo0oo_2 current = this.exoPlayer;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            current = null;
        }
        current.ooOO(true);
    }
    
    @Override
    public void release() {
        o0Oo0oo_2 player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        player.release();
    }
    
    @Override
    public void reset() {
        o0Oo0oo_2 player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        player.stop();
        o0Oo0oo_2 current = this.exoPlayer;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            current = null;
        }
        current.Oooo0oo();
    }
    
    @Override
    public void setDataSource(@NotNull String dataPath) {
        Intrinsics.checkNotNullParameter(dataPath, "dataPath");
        // reset runs first, so current playback is stopped and Oooo0oo is applied before the new
        // item goes to o000OO. The item is not prepared here; prepareAsync must follow.
        reset();
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(dataPath));
        Intrinsics.checkNotNullExpressionValue(mediaItem, "fromUri(Uri.parse(dataPath))");
        o0Oo0oo_2 player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        player.o000OO(mediaItem);
    }
    
    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
        o0Oo0oo_2 player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        // true maps to repeat mode 1 (repeat one) and false maps to 0 (off). Calling this before
        // initialize throws through the guard.
        player.setRepeatMode(this.looping ? 1 : 0);
    }
    
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }
    
    @Override
    public void setSurface(@NotNull Surface surface) {
        Intrinsics.checkNotNullParameter(surface, "surface");
        o0Oo0oo_2 player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        player.OooOO0(surface);
    }
    
    @Override
    public void start() {
        o0Oo0oo_2 player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        player.play();
    }
    
    @Override
    public void stop() {
        o0Oo0oo_2 player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        // Unlike reset, this only calls stop, so Oooo0oo is not applied.
        player.stop();
    }
    
    @Override
    @NotNull
    public String getPlayerType() {
        return "ExoPlayerImpl";
    }
}
