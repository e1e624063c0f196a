/*
 * One SoundPool shared by the players of one audio context: which players use each source (in the
 * order they registered) and which player loaded each soundId. A finished load marks every player
 * of that source prepared.
 */
package app.soundpool;

import android.media.SoundPool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sources.UrlSource;

public class SoundPoolWrapper {
    private final SoundPool soundPool;
    private final Map<UrlSource, List<SoundPoolPlayer>> urlToPlayers = new HashMap<>();
    private final Map<Integer, SoundPoolPlayer> soundIdToPlayer = new HashMap<>();

    public SoundPoolWrapper(SoundPool soundPool) {
        this.soundPool = soundPool;
        soundPool.setOnLoadCompleteListener((pool, soundId, status) -> onLoadComplete(soundId, status));
    }

    public SoundPool getSoundPool() {
        return soundPool;
    }

    public Map<UrlSource, List<SoundPoolPlayer>> getUrlToPlayers() {
        return urlToPlayers;
    }

    public Map<Integer, SoundPoolPlayer> getSoundIdToPlayer() {
        return soundIdToPlayer;
    }

    private void onLoadComplete(int soundId, int status) {
        SoundPoolPlayer loader = soundIdToPlayer.get(soundId);
        if (loader == null || status != 0) {
            return;
        }
        synchronized (urlToPlayers) {
            List<SoundPoolPlayer> players = urlToPlayers.get(loader.getSource());
            if (players != null) {
                for (SoundPoolPlayer player : players) {
                    player.getPlayer().setPrepared(true);
                }
            }
        }
    }
}
