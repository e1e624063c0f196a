/*
 * Plays numbered voice prompts from raw resources on a private handler thread and reports when a
 * prompt counts as finished. play() takes a one-permit semaphore, posts the sound number to the
 * handler thread and schedules a timed finish callback. That callback releases the permit, stops
 * and frees the MediaPlayer, and notifies a listener chosen by the sound. The int state field
 * decides which MediaPlayer calls are attempted and is shared by the caller thread, the handler
 * thread and MediaPlayer callbacks.
 */
package app.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.Semaphore;

public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener {

    private static final int REQUEST_RELEASE = 101;
    private static final int MEDIA_PLAY = 100;

    private final String tag = AudioPlayer.class.getSimpleName();
    private MediaPlayer mediaPlayer = null;
    private HandlerThread thread;
    private PlayerHandler handler;

    /* Default delay in ms before a played sound counts as finished */
    private final static int MEDIA_FIRST_DATA_TIME = 2000;
    /**
     * Maps sound numbers 1 to 14 to raw resource ids; 8 to 14 mirror 1 to 7 using the _en
     * resources.
     */
    public HashMap<Integer, Integer> soundIds = new HashMap<>();
    private Context context;

    private OnFinishedListener finishedListener = null;
    private OnStopListener stopListener = null;

    private final static int STATE_ERROR = -1;
    private final static int STATE_IDLE = 0;
    private final static int STATE_PLAYING = 1;
    private final static int STATE_PAUSED = 4;
    private final static int STATE_PLAY_COMPLETED = 5;
    private final static int STATE_PLAY_FINISH = 6;

    private int state;
    /**
     * States from which startPlayer may call start(); onPrepared sets state to STATE_IDLE just
     * before that check.
     */
    private int[] startableStates = new int[]{STATE_IDLE, 2, 3, STATE_PLAYING};
    /**
     * States in which stopAndReleasePlayer stops and frees the player; STATE_ERROR is listed
     * because playSound leaves a newly created player in that state.
     */
    private int[] stoppableStates = new int[]{STATE_ERROR, STATE_IDLE, STATE_PLAYING, 3, 2, STATE_PLAY_FINISH};

    /**
     * Sounds whose finish notifies finishedListener: the prompts in both sets, leaving out 6, 7,
     * 13 and 14.
     */
    private int[] finishSoundIds = new int[]{1, 2, 3, 4, 5, 8, 9, 10, 11, 12};

    /**
     * A single permit is held from play() until the timed finish callback, so a second play()
     * blocks until the previous sound's delay has passed.
     */
    private Semaphore lock;

    private int currentSound = -1;

    private float volume = 1.0f;

    private boolean pendingRelease = false;

    public AudioPlayer() {

    }

    private void loadSounds(Context context) {
        soundIds.put(1, ResourceUtils.getResourceId(context, "raw", "audio_keepstill"));
        soundIds.put(2, ResourceUtils.getResourceId(context, "raw", "audio_nodhead"));
        soundIds.put(3, ResourceUtils.getResourceId(context, "raw", "audio_shakehead"));
        soundIds.put(4, ResourceUtils.getResourceId(context, "raw", "audio_blinkeye"));
        soundIds.put(5, ResourceUtils.getResourceId(context, "raw", "audio_openmouth"));
        soundIds.put(6, ResourceUtils.getResourceId(context, "raw", "audio_good"));
        soundIds.put(7, ResourceUtils.getResourceId(context, "raw", "audio_verygood"));
        //English
        soundIds.put(8, ResourceUtils.getResourceId(context, "raw", "audio_keepstill_en"));
        soundIds.put(9, ResourceUtils.getResourceId(context, "raw", "audio_nodhead_en"));
        soundIds.put(10, ResourceUtils.getResourceId(context, "raw", "audio_shakehead_en"));
        soundIds.put(11, ResourceUtils.getResourceId(context, "raw", "audio_blinkeye_en"));
        soundIds.put(12, ResourceUtils.getResourceId(context, "raw", "audio_openmouth_en"));
        soundIds.put(13, ResourceUtils.getResourceId(context, "raw", "audio_good_en"));
        soundIds.put(14, ResourceUtils.getResourceId(context, "raw", "audio_verygood_en"));
    }

    /**
     * Starts the handler thread before asking for its looper, because getLooper returns a looper
     * only for a thread that has been started.
     */
    public AudioPlayer(Context context) {
        this.context = context;
        loadSounds(context);
        thread = new HandlerThread("dravelin-mediaplayer");
        thread.start();
        if (handler != null) {
            handler.removeCallbacksAndMessages(this);
            handler = null;
        }
        handler = new PlayerHandler(thread.getLooper(), this);
        lock = new Semaphore(1);
    }

    private void releasePlayer() {
        stopAndReleasePlayer();
        thread.quitSafely();
    }

    /**
     * Queued on the handler thread, so it runs after any playback message already waiting there;
     * the thread then ends.
     */
    public synchronized void requestRelease() {
        handler.obtainMessage(REQUEST_RELEASE).sendToTarget();
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /**
     * Runs on the handler thread and frees any previous player first. It then creates a player for
     * the mapped resource with the current volume and registers this object as its listener.
     */
    private synchronized void playSound(int sound) {
        currentSound = sound;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            mediaPlayer = MediaPlayer.create(context, soundIds.get(sound));
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            state = STATE_ERROR;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(tag, "start:" + e.toString());
        }
    }

    /**
     * Runs on the handler thread once the scheduleAck delay has passed; the permit is released
     * first so that a waiting play() can go on.
     */
    private void finishPlayback() {
        lock.release();

        stopAndReleasePlayer();

        state = STATE_PLAY_FINISH;

        // Sounds 6 and 7 and their English peers 13 and 14 notify the stop listener unless a
        // release is pending
        if ((currentSound == 6 || currentSound == 7 || currentSound == 13 || currentSound == 14) && !pendingRelease) {
            currentSound = -1;
            if (stopListener != null) {
                stopListener.onStop();
            }
            return;
        }

        // Only prompts listed in finishSoundIds reach finishedListener.
        if (CommonUtils.containsValue(finishSoundIds, currentSound)) {
            if (finishedListener != null) {
                finishedListener.onFinished();
            }
        }
    }

    public static void finishOnHandler(AudioPlayer audioPlayer) {
        audioPlayer.finishPlayback();
    }

    private void startPlayer() {
        if (CommonUtils.containsValue(startableStates, state)) {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            state = STATE_PLAYING;
        }
    }

    /**
     * Each step has its own try, so a failing stop() still lets reset() and release() run. The
     * state ends as completed even when there was no player or the state was not stoppable.
     */
    private void stopAndReleasePlayer() {
        if (mediaPlayer != null && CommonUtils.containsValue(stoppableStates, state)) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mediaPlayer.reset();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
        state = STATE_PLAY_COMPLETED;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        state = STATE_PAUSED;
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        state = STATE_IDLE;
        startPlayer();
    }

    public class PlayerHandler extends WeakHandler<AudioPlayer> {
        public PlayerHandler(Looper looper, AudioPlayer owner) {
            super(looper, owner);
        }

        @Override
        public void onMessage(AudioPlayer owner, Message msg) {
            synchronized (this) {
                switch (msg.what) {
                    case MEDIA_PLAY:
                        playSoundOnHandler(owner, ((int) msg.obj));
                        break;
                    case REQUEST_RELEASE:
                        releaseOnHandler(owner);
                        break;
                }
            }
        }
    }

    public interface OnFinishedListener {
        void onFinished();
    }

    public interface OnStopListener {
        void onStop();
    }

    /**
     * Blocks the caller until the previous finish callback releases the permit, then queues
     * playback and the finish timer.
     */
    public void play(int sound) {
        acquireLock();
        handler.obtainMessage(MEDIA_PLAY, sound).sendToTarget();
        scheduleAck(sound);
    }

    /**
     * Sets the delay before the sound counts as finished. The default is 2000 ms, sounds 6 and 13
     * get 2000/2 = 1000 ms and sounds 7 and 14 get 2000 - 2000/4 = 1500 ms. The delay is timed
     * from posting, not from the start of playback.
     */
    private void scheduleAck(int sound) {
        currentSound = sound;
        long delay = MEDIA_FIRST_DATA_TIME;
        if (sound == 6 || sound == 13) {
            delay = MEDIA_FIRST_DATA_TIME / 2;
        } else if (sound == 7 || sound == 14) {
            delay = MEDIA_FIRST_DATA_TIME - (MEDIA_FIRST_DATA_TIME / 4);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishOnHandler(AudioPlayer.this);
            }
        }, delay);
    }

    public static void playSoundOnHandler(AudioPlayer audioPlayer, int sound) {
        audioPlayer.playSound(sound);
    }

    /**
     * If the wait is interrupted, it goes on waiting for the permit without interruption.
     */
    private void acquireLock() {
        try {
            lock.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.e(tag, "acquire:" + e.toString());
            lock.acquireUninterruptibly();
        }
    }

    public static void releaseOnHandler(AudioPlayer audioPlayer) {
        audioPlayer.releasePlayer();
    }
}
