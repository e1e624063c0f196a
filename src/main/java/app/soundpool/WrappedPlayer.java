/*
 * The state a player implementation shares with its owner: the audio context, whether the source
 * is prepared, whether it should be playing, and the volume, rate and looping to play with; its
 * log lines go to Android's log.
 */
package app.soundpool;

import android.util.Log;

import audio.AudioContext;

public class WrappedPlayer {
    private final AudioContext context;
    private boolean prepared;
    private boolean playing;
    private float volume = 1f;
    private float rate = 1f;
    private boolean looping;

    public WrappedPlayer(AudioContext context) {
        this.context = context;
    }

    public AudioContext getContext() {
        return context;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getVolume() {
        return volume;
    }

    public float getRate() {
        return rate;
    }

    public boolean isLooping() {
        return looping;
    }

    public void handleLog(String message) {
        Log.d("WrappedPlayer", message);
    }
}
