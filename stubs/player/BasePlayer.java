/*
 * Stand-in for the alpha-player library's base player: keeps the listeners a concrete player
 * reports to; the playing itself is the subclass's.
 */
package player;

import android.content.Context;

/**
 * Holds one listener of each kind, a later setter replacing the earlier; the Context is not kept
 * and no listener is invoked here.
 */
public abstract class BasePlayer implements VideoPlayer {
    private OnFirstFrameListener onFirstFrameListener;
    private OnErrorListener onErrorListener;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;

    public BasePlayer(Context context) {
    }

    public OnFirstFrameListener getOnFirstFrameListener() {
        return onFirstFrameListener;
    }

    @Override
    public void setOnFirstFrameListener(OnFirstFrameListener listener) {
        onFirstFrameListener = listener;
    }

    public OnErrorListener getOnErrorListener() {
        return onErrorListener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public OnPreparedListener getOnPreparedListener() {
        return onPreparedListener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public OnCompletionListener getOnCompletionListener() {
        return onCompletionListener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }
}
