/*
 * Keeps one SoundPoolWrapper per set of audio attributes, so players whose audio contexts build
 * equal attributes share one SoundPool.
 */
package app.soundpool;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

import audio.AudioContext;

public class SoundPoolManager {
    private final Map<AudioAttributes, SoundPoolWrapper> wrappers = new HashMap<>();

    /** Builds the wrapper for the context's attributes unless one exists. */
    public void createSoundPoolWrapper(int maxStreams, AudioContext context) {
        AudioAttributes attributes = context.buildAttributes();
        if (!wrappers.containsKey(attributes)) {
            SoundPool soundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(maxStreams).build();
            wrappers.put(attributes, new SoundPoolWrapper(soundPool));
        }
    }

    public SoundPoolWrapper getSoundPoolWrapper(AudioContext context) {
        return wrappers.get(context.buildAttributes());
    }
}
