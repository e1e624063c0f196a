/*
 * How a player's audio is used: its usage and content type, from which the audio attributes of
 * its stream are built.
 */
package audio;

import android.media.AudioAttributes;

public class AudioContext {
    public final int usageType;
    public final int contentType;

    public AudioContext(int usageType, int contentType) {
        this.usageType = usageType;
        this.contentType = contentType;
    }

    public AudioAttributes buildAttributes() {
        return new AudioAttributes.Builder().setUsage(usageType).setContentType(contentType).build();
    }
}
