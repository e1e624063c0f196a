/*
 * Stand-in for the alpha-player library's media-player contract: the calls a player answers and
 * the listeners it reports to.
 */
package player;

import android.view.Surface;

import model.VideoInfo;

/**
 * Only declares the contract; BasePlayer keeps one listener of each kind, each setter replacing
 * the earlier one.
 */
public interface VideoPlayer {
    void setOnFirstFrameListener(OnFirstFrameListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void initialize();

    void setSurface(Surface surface);

    void setDataSource(String dataPath);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    void setLooping(boolean looping);

    void setScreenOnWhilePlaying(boolean screenOn);

    VideoInfo getVideoSize();

    String getPlayerType();

    interface OnFirstFrameListener {
        void onFirstFrame();
    }

    interface OnErrorListener {
        void onError(int what, int extra, String desc);
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }
}
