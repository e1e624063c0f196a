/*
 * SoundPoolPlayer: players of one sound in one audio context share one SoundPool load; start,
 * pause and stop act on the player's stream; the last release unloads and unregisters the sound.
 */
package app.soundpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioAttributes;

import audio.AudioContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import sources.UrlSource;

@RunWith(RobolectricTestRunner.class)
public class SoundPoolPlayerTest {
    private static final String PATH = "/sdcard/ding.ogg";

    private static SoundPoolPlayer player(SoundPoolManager manager) {
        // Each player gets a new context with the same usage and content type, and the test
        // expects the manager to give them one shared pool.
        AudioContext context = new AudioContext(AudioAttributes.USAGE_GAME, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        SoundPoolPlayer player = new SoundPoolPlayer(new WrappedPlayer(context), manager);
        player.attachTo(new UrlSource("file://" + PATH, true));
        return player;
    }

    @Test
    public void playersOfOneSoundShareOneLoadAndEachPlaysItsStream() {
        SoundPoolManager manager = new SoundPoolManager();
        SoundPoolPlayer first = player(manager);
        SoundPoolPlayer second = player(manager);
        // The same pool and the same sound id show that the second player reused the first one's
        // load instead of loading again.
        assertSame(first.soundPool, second.soundPool);
        assertNotNull(first.getSoundId());
        assertEquals(first.getSoundId(), second.getSoundId());
        ShadowSoundPool pool = shadowOf(first.getSoundPool());
        // One load notice for the path marks each player of that sound prepared, including the
        // second.
        pool.notifyPathLoaded(PATH, true);
        assertTrue(second.getPlayer().isPrepared());

        first.start();
        Integer stream = first.streamId;
        assertNotNull(stream);
        // Pause followed by start resumes the same stream, so the id is unchanged and the pool
        // records only one playback.
        first.pause();
        first.start();
        assertEquals(stream, first.streamId);
        assertEquals(1, pool.getPathPlaybacks(PATH).size());
        // Stop clears the stream id, so the next start plays anew and adds a second playback.
        first.stop();
        assertNull(first.streamId);
        first.start();
        assertEquals(2, pool.getPathPlaybacks(PATH).size());

        // Releasing one of two players only removes it from the URL's player list; the sound stays
        // loaded for the other.
        first.release();
        assertEquals(1, first.soundPool.getUrlToPlayers().get(second.getSource()).size());
        second.release();
        // After the last release both maps are empty and the player's sound id is cleared.
        assertTrue(first.soundPool.getUrlToPlayers().isEmpty());
        assertTrue(first.soundPool.getSoundIdToPlayer().isEmpty());
        assertNull(second.getSoundId());
    }

    @Test
    public void releasingTheLatestPlayerKeepsTheSoundForTheOthers() {
        SoundPoolManager manager = new SoundPoolManager();
        SoundPoolPlayer first = player(manager);
        SoundPoolPlayer second = player(manager);
        // Releasing the player added last must still leave the sound id mapped to the one that
        // remains.
        second.release();
        assertEquals(1, first.soundPool.getUrlToPlayers().get(first.getSource()).size());
        assertSame(first, first.soundPool.getSoundIdToPlayer().get(first.getSoundId()));
    }
}
