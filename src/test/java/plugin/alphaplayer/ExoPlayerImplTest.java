/*
 * ExoPlayerImpl over the ExoPlayer stand-in: prepared, first frame and video size after
 * prepareAsync/start; looping by default, completion once looping is off; a source error reaches
 * onError with its message.
 */
package plugin.alphaplayer;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerImplTest {
    private static final String PATH = "file:///sdcard/gift.mp4";
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    /**
     * Wires every listener to append to events, then runs the normal call order. The single idle
     * runs the posted load, so prepared and first frame (or the error) arrive before this returns.
     * Clock time does not advance here, so the delayed item end is not reached.
     */
    private ExoPlayerImpl play() {
        ExoPlayerImpl player = new ExoPlayerImpl(context);
        player.setOnPreparedListener(() -> events.add("prepared"));
        player.setOnFirstFrameListener(() -> events.add("first frame"));
        player.setOnCompletionListener(() -> events.add("completion"));
        player.setOnErrorListener((what, extra, desc) -> events.add(desc));
        player.initialize();
        player.setDataSource(PATH);
        player.prepareAsync();
        player.start();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    /**
     * Builds the DataSource from the same context and URI the player is given, so metadata or an
     * exception registered under it matches what the player's retriever asks for.
     */
    private DataSource source() {
        return DataSource.toDataSource(context, Uri.parse(PATH));
    }

    @Test
    public void preparesShowsFirstFrameAndCompletesOnlyWhenNotLooping() {
        ShadowMediaMetadataRetriever.addMetadata(source(), METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source(), METADATA_KEY_VIDEO_HEIGHT, "1280");
        // The 2000 ms duration sets when the item ends; width and height are what getVideoSize
        // reports below.
        ShadowMediaMetadataRetriever.addMetadata(source(), METADATA_KEY_DURATION, "2000");
        ExoPlayerImpl player = play();
        assertEquals(Arrays.asList("prepared", "first frame"), events);
        assertEquals(720, player.getVideoSize().videoWidth);
        assertEquals(1280, player.getVideoSize().videoHeight);

        // 5000 ms covers two and a half item lengths. Looping is on by default, so each end
        // restarts the item and no completion event is added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(2, events.size());
        player.setLooping(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(2, events.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("completion", events.get(2));
    }

    @Test
    public void unreadableSourceReachesOnError() {
        // With an exception registered, the retriever throws when the source is set, so load
        // reports a source error and never reaches prepared or first frame.
        ShadowMediaMetadataRetriever.addException(source(), new IllegalArgumentException("no such file"));
        play();
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("ExoPlayer on error: ")
                && events.get(0).contains("no such file"));
    }
}
