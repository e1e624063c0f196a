/*
 * Plays one sound through a SoundPool wrapper obtained from SoundPoolManager, as a Player with no
 * duration, no position, no live streams and no seeking except to zero. setSource registers this
 * player in the wrapper's urlToPlayers map under the source. It either reuses the soundId of the
 * first player already registered there, or calls load and records the new id in soundIdToPlayer.
 * start plays that soundId and keeps the returned streamId, which pause, stop and the looping,
 * rate and volume setters act on. release undoes the registration, and applyContext moves to
 * another wrapper when the audio attributes change.
 */
package app.soundpool;

import android.media.SoundPool;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.KotlinNothingValueException;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.SourceDebugExtension;

import audio.AudioContext;

import sources.SourceAttacher;
import sources.UrlSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nSoundPoolPlayer.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SoundPoolPlayer.kt\nxyz/luan/audioplayers/player/SoundPoolPlayer\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n*L\n1#1,297:1\n1#2:298\n357#3,7:299\n*S KotlinDebug\n*F\n+ 1 SoundPoolPlayer.kt\nxyz/luan/audioplayers/player/SoundPoolPlayer\n*L\n97#1:299,7\n*E\n")
public final class SoundPoolPlayer implements Player {

    /**
     * The wrapped player holds the prepared flag, volume, rate, looping and playing state that
     * this class reads and writes, and it receives this class's log lines.
     */
    @NotNull
    public final WrappedPlayer player;

    @NotNull
    public final SoundPoolManager soundPoolManager;

    /**
     * Set in the constructor from the wrapped player's context and replaced by applyContext; its
     * attributes decide whether a new wrapper is needed.
     */
    @NotNull
    public AudioContext context;

    /**
     * Its SoundPool, urlToPlayers map and soundIdToPlayer map are also used by every other player
     * registered in the same wrapper.
     */
    @NotNull
    public SoundPoolWrapper soundPool;

    /**
     * Id returned by play in start; null before that and again after stop, and while it is null
     * the stream controls below do nothing.
     */
    @Nullable
    public Integer streamId;

    /**
     * Id from load, possibly copied from another player of the same source; start can only play
     * once it is set.
     */
    @Nullable
    public Integer soundId;

    @Nullable
    public UrlSource source;

    public SoundPoolPlayer(@NotNull WrappedPlayer wrappedPlayer, @NotNull SoundPoolManager soundPoolManager) {
        Intrinsics.checkNotNullParameter(wrappedPlayer, "wrappedPlayer");
        Intrinsics.checkNotNullParameter(soundPoolManager, "soundPoolManager");
        this.player = wrappedPlayer;
        this.soundPoolManager = soundPoolManager;
        // The assignment inside the argument stores the wrapped player's context in the field
        // before the wrapper for it is created and looked up; if no wrapper is found, construction
        // fails.
        soundPoolManager.createSoundPoolWrapper(32, context = wrappedPlayer.getContext());
        SoundPoolWrapper wrapper = soundPoolManager.getSoundPoolWrapper(context);
        if (wrapper == null) {
            throw new IllegalStateException("Could not create SoundPool " + context);
        } else {
            soundPool = wrapper;
        }
    }

    @Override
    public void setContext(@NotNull AudioContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.applyContext(context);
    }

    @Override
    public void attachTo(@NotNull SourceAttacher source) {
        Intrinsics.checkNotNullParameter(source, "source");
        source.setForSoundPool(this);
    }

    @Override
    public void prepare() {
    }

    @Override
    @Nullable
    public Void getDuration() {
        // This mode reports no duration or position, so both getters always return null.
        return null;
    }

    @Override
    @Nullable
    public Void getCurrentPosition() {
        return null;
    }

    @Override
    public boolean isLiveStream() {
        return false;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Nullable
    public final Integer getSoundId() {
        return soundId;
    }

    public final SoundPool getSoundPool() {
        return soundPool.getSoundPool();
    }

    @NotNull
    public final WrappedPlayer getPlayer() {
        return player;
    }

    public final void applyContext(AudioContext context) {
        // Attributes are compared only on API 21 and later; below that, or when the attributes are
        // equal, only the context field changes and the current wrapper is kept.
        if (Build.VERSION.SDK_INT >= 21 && !Intrinsics.areEqual(this.context.buildAttributes(), context.buildAttributes())) {
            // release runs while soundPool still points at the old wrapper, so the stream is
            // stopped and the registration removed there; when a registration existed, soundId and
            // source end up null.
            release();
            soundPoolManager.createSoundPoolWrapper(32, context);
            SoundPoolWrapper wrapper = soundPoolManager.getSoundPoolWrapper(context);
            if (wrapper == null) {
                throw new IllegalStateException("Could not create SoundPool " + context);
            }

            soundPool = wrapper;
        }

        this.context = context;
    }

    @Nullable
    public final UrlSource getSource() {
        return source;
    }

    public final void setSource(@Nullable final UrlSource value) {
        if (value != null) {
            // Locking the urlToPlayers map keeps the lookup, the load and the list update together
            // against setSource or release calls from other players on the same wrapper.
            synchronized (soundPool.getUrlToPlayers()) {
                Map urlToPlayers = this.soundPool.getUrlToPlayers();
                Object existing = urlToPlayers.get(value);
                if (existing == null) {
                    ArrayList answer = new ArrayList();
                    urlToPlayers.put(value, answer);
                    existing = answer;
                }

                List sounds = (List) existing;
                // Only the first registered player is consulted, so each later player of the same
                // source copies that player's soundId and prepared flag.
                SoundPoolPlayer otherSoundPoolPlayer = (SoundPoolPlayer) CollectionsKt.firstOrNull(sounds);
                if (otherSoundPoolPlayer != null) {
                    // the sound is already loaded by another player, share its soundId
                    boolean isPrepared = otherSoundPoolPlayer.player.isPrepared();
                    this.player.setPrepared(isPrepared);
                    this.soundId = otherSoundPoolPlayer.soundId;
                    this.player.handleLog("Reusing soundId " + this.soundId + " for " + value + " is prepared=" + isPrepared + " " + this);
                } else {
                    long now = System.currentTimeMillis();
                    // Starts as not prepared because load only begins loading; the new id goes
                    // into soundIdToPlayer so this player can be found from it.
                    this.player.setPrepared(false);
                    this.player.handleLog("Fetching actual URL for " + value);
                    String proxyUrl = value.getAudioPath();
                    this.player.handleLog("Now loading " + proxyUrl);
                    // load gets the path from getAudioPath with priority 1 and returns the id used
                    // by play and unload and as the map key.
                    int soundId = this.getSoundPool().load(proxyUrl, 1);
                    this.soundPool.getSoundIdToPlayer().put(soundId, this);
                    this.soundId = soundId;
                    long duration = System.currentTimeMillis() - now;
                    this.player.handleLog("time to call load() for " + value + ": " + duration + " player=" + this);
                }

                // Added in both branches, so the list holds every player using this source in
                // registration order.
                sounds.add(this);
            }
        }

        // A null value only clears the field and leaves the map alone; release relies on this when
        // it calls setSource(null) under the lock.
        this.source = value;
    }

    public final void setSoundId(@Nullable Integer soundId) {
        this.soundId = soundId;
    }

    /**
     * Always throws; it never returns a value.
     */
    public final Void unsupportedInLowLatency(String functionName) {
        throw new UnsupportedOperationException("LOW_LATENCY mode does not support: " + functionName);
    }

    @Override
    public void pause() {
        // Acts only on a live stream; pausing keeps streamId, so the next start resumes that
        // stream.
        Number current = this.streamId;
        if (current != null) {
            int id = current.intValue();
            this.getSoundPool().pause(id);
        }

    }

    @Override
    public void stop() {
        Number current = this.streamId;
        if (current != null) {
            int id = current.intValue();
            this.getSoundPool().stop(id);
            // Clearing streamId makes the next start play the sound as a new stream instead of
            // resuming.
            this.streamId = null;
        }

    }

    @Override
    public void release() {
        // The stream is stopped first so nothing is still playing when the sound may be unloaded.
        this.stop();
        Integer currentSoundId = this.soundId;
        if (currentSoundId != null) {
            int soundId = currentSoundId;
            UrlSource source = this.source;
            // Without a source, or without a list for it, the method returns early and leaves
            // soundId set.
            if (source == null) {
                return;
            }

            synchronized (soundPool.getUrlToPlayers()) {
                List sounds = (List) soundPool.getUrlToPlayers().get(source);
                if (sounds == null) {
                    return;
                }

                // The entry is removed, the sound unloaded and its soundIdToPlayer mapping dropped
                // only when this player is the only element of the list; otherwise only this
                // player leaves the list.
                if (CollectionsKt.singleOrNull(sounds) == this) {
                    soundPool.getUrlToPlayers().remove(source);
                    this.getSoundPool().unload(soundId);
                    this.soundPool.getSoundIdToPlayer().remove(soundId);
                    this.player.handleLog("unloaded soundId " + soundId);
                } else {
                    sounds.remove(this);
                }

                this.soundId = null;
                this.setSource(null);
            }
        }

    }

    @Override
    public void reset() {
    }

    @Override
    public void seekTo(int position) {
        // Only position 0 is accepted; any other value throws UnsupportedOperationException from
        // unsupportedInLowLatency, so the following throw is never reached.
        if (position != 0) {
            this.unsupportedInLowLatency("seek");
            throw new KotlinNothingValueException();
        } else {
            Number current = this.streamId;
            if (current != null) {
                this.stop();
                boolean playing = this.player.isPlaying();
                if (playing) {
                    this.start();
                }

            }
        }
    }

    @Override
    public void setLooping(boolean looping) {
        // Like rate and volume, looping reaches only a live stream; before start, the wrapped
        // player's own values are passed to play instead.
        Number current = this.streamId;
        if (current != null) {
            int id = current.intValue();
            this.getSoundPool().setLoop(id, this.toLoopMode(looping));
        }

    }

    @Override
    public void setRate(float rate) {
        Number current = this.streamId;
        if (current != null) {
            int id = current.intValue();
            this.getSoundPool().setRate(id, rate);
        }

    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        Number current = this.streamId;
        if (current != null) {
            int id = current.intValue();
            this.getSoundPool().setVolume(id, leftVolume, rightVolume);
        }

    }

    // -1 loops forever, 0 plays once
    public final int toLoopMode(boolean looping) {
        return looping ? -1 : 0;
    }

    @Override
    public void start() {
        // An existing stream is resumed; otherwise a loaded soundId starts a new stream using the
        // wrapped player's volume on both channels, priority 0, and its looping mode and rate.
        // With neither id, nothing happens.
        Integer currentStreamId = this.streamId;
        Integer currentSoundId = this.soundId;
        if (currentStreamId != null) {
            this.getSoundPool().resume(currentStreamId);
        } else if (currentSoundId != null) {
            this.streamId = this.getSoundPool().play(currentSoundId, this.player.getVolume(), this.player.getVolume(), 0, this.toLoopMode(this.player.isLooping()), this.player.getRate());
        }

    }
}
