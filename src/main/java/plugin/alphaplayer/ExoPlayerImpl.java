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

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import kotlin.Deprecated;
import kotlin.jvm.internal.Intrinsics;

import model.VideoInfo;

import org.jetbrains.annotations.NotNull;

import player.BasePlayer;
import player.VideoPlayer;

public final class ExoPlayerImpl extends BasePlayer {
    @NotNull
    public final Player.Listener listener;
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
    public ExoPlayer exoPlayer;
    
    /**
     * Both values stay 0 until the size callback fires, so getVideoSize reports 0x0 before then.
     */
    public int videoWidth;
    public int videoHeight;
    
    public ExoPlayerImpl(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        listener = new Player.Listener() {
            @Override
            public void onVideoSizeChanged(@NotNull VideoSize videoSize) {
                Intrinsics.checkNotNullParameter(videoSize, "videoSize");
                ExoPlayerImpl.this.videoWidth = videoSize.width;
                ExoPlayerImpl.this.videoHeight = videoSize.height;
            }
            
            @Override
            public void onRenderedFirstFrame() {
                VideoPlayer.OnFirstFrameListener firstFrameListener = ExoPlayerImpl.this.getOnFirstFrameListener();
                if (firstFrameListener != null) {
                    firstFrameListener.onFirstFrame();
                }
            }
            
            @Override
            public void onPlayerError(@NotNull PlaybackException playbackException) {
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
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // In ExoPlayer's state numbers, 3 is ready and 4 is ended. Prepared fires every
                // time ready is reported with playWhenReady true, and is skipped when ready
                // arrives with it false. Completion fires on ended whatever playWhenReady is, but
                // with repeat mode 1 the player loops and does not reach state 4, so completion
                // needs setLooping(false) first.
                if (playbackState == Player.STATE_READY) {
                    if (playWhenReady) {
                        VideoPlayer.OnPreparedListener preparedListener = ExoPlayerImpl.this.getOnPreparedListener();
                        if (preparedListener != null) {
                            preparedListener.onPrepared();
                        }
                    }
                } else if (playbackState == Player.STATE_ENDED) {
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
        ExoPlayer builtPlayer = new ExoPlayer.Builder(this.context).build();
        Intrinsics.checkNotNullExpressionValue(builtPlayer, "Builder(context).build()");
        this.exoPlayer = builtPlayer;
        if (builtPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            builtPlayer = null;
        }
        builtPlayer.addListener(this.listener);
        Player current = this.exoPlayer;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            current = null;
        }
        // Repeat mode 1 is ExoPlayer's repeat-one mode, so playback loops by default until
        // setLooping(false) switches it to 0, which is off.
        current.setRepeatMode(Player.REPEAT_MODE_ONE);
    }
    
    @Override
    public void pause() {
        Player player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        player.setPlayWhenReady(false);
    }
    
    @Override
    public void prepareAsync() {
        Player player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        // This prepares the item set by setDataSource, so call setDataSource first.
        player.prepare();
        Player current = this.exoPlayer;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            current = null;
        }
        current.setPlayWhenReady(true);
    }
    
    @Override
    public void release() {
        Player player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        player.release();
    }
    
    @Override
    public void reset() {
        Player player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        player.stop();
        Player current = this.exoPlayer;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            current = null;
        }
        current.clearMediaItems();
    }
    
    @Override
    public void setDataSource(@NotNull String dataPath) {
        Intrinsics.checkNotNullParameter(dataPath, "dataPath");
        // reset runs first, so current playback is stopped and the items are cleared before the new
        // item goes to setMediaItem. The item is not prepared here; prepareAsync must follow.
        reset();
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(dataPath));
        Intrinsics.checkNotNullExpressionValue(mediaItem, "fromUri(Uri.parse(dataPath))");
        Player player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        player.setMediaItem(mediaItem);
    }
    
    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
        Player player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        // true maps to repeat mode 1 (repeat one) and false maps to 0 (off). Calling this before
        // initialize throws through the guard.
        player.setRepeatMode(this.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }
    
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }
    
    @Override
    public void setSurface(@NotNull Surface surface) {
        Intrinsics.checkNotNullParameter(surface, "surface");
        Player player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        player.setVideoSurface(surface);
    }
    
    @Override
    public void start() {
        Player player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        player.play();
    }
    
    @Override
    public void stop() {
        Player player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        // Unlike reset, this only calls stop, so the items are not cleared.
        player.stop();
    }
    
    @Override
    @NotNull
    public String getPlayerType() {
        return "ExoPlayerImpl";
    }
}
