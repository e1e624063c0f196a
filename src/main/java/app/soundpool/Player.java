/*
 * What an audio player answers: its audio context and source, playback control, looping, rate,
 * volume, and its duration and position (null when unknown).
 */
package app.soundpool;

import audio.AudioContext;

import sources.SourceAttacher;

public interface Player {
    void setContext(AudioContext context);

    void attachTo(SourceAttacher source);

    void prepare();

    Object getDuration();

    Object getCurrentPosition();

    boolean isLiveStream();

    boolean isSeekable();

    void start();

    void pause();

    void stop();

    void release();

    void reset();

    void seekTo(int position);

    void setLooping(boolean looping);

    void setRate(float rate);

    void setVolume(float leftVolume, float rightVolume);
}
