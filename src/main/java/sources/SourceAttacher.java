/*
 * A source that can set itself on a player.
 */
package sources;

import app.soundpool.SoundPoolPlayer;

public interface SourceAttacher {
    void setForSoundPool(SoundPoolPlayer soundPoolPlayer);
}
