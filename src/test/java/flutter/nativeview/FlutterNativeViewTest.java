/*
 * FlutterNativeView over the FlutterJNI stand-in: constructed attached, runs one entrypoint
 * (a second run throws), forwards the first frame to its attached view, sends through its
 * DartExecutor, and destroy detaches and releases.
 */
package flutter.nativeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import io.flutter.view.FlutterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlutterNativeViewTest {
    @Test
    public void runsOnceForwardsToItsViewAndDestroyReleases() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Construction alone attaches: both the native view and its DartExecutor report being
        // attached before any entrypoint has run.
        FlutterNativeView nativeView = new FlutterNativeView(activity);
        assertTrue(nativeView.isAttached());
        assertTrue(nativeView.getDartExecutor().attachedToJni);

        DartEntrypoint entrypoint = new DartEntrypoint("flutter_assets", "main", null);
        nativeView.runFromEntrypoint(entrypoint);
        assertTrue(nativeView.isRunningApp());
        assertEquals("main", nativeView.getFlutterJNI().entrypoint);
        // Running again, even with the same entrypoint, must fail with AssertionError, so one
        // native view runs at most one entrypoint.
        assertThrows(AssertionError.class, () -> nativeView.runFromEntrypoint(entrypoint));

        FlutterView view = new FlutterView(activity);
        nativeView.attachToFlutterView(view, activity);
        // Attaching a view also hands it to the platform-views controller, and the test checks
        // that it is the same instance.
        assertSame(view, nativeView.getPlatformViewsControllerInstance().flutterView);
        // Calling onFirstFrame on the JNI object plays the engine's part, and the native view must
        // pass it on to the view attached just before.
        nativeView.getFlutterJNI().onFirstFrame();
        assertTrue(view.firstFrameShown);

        List<String> sent = new ArrayList<>();
        // Replacing dartSide records the channel of each message that reaches the Dart side, so
        // the list shows which sends went through.
        nativeView.getDartExecutor().dartSide = (channel, message, reply) -> sent.add(channel);
        nativeView.sendWithReply("attached", null, null);
        nativeView.destroy();
        // This send comes after destroy and must be dropped, so only "attached" is in the list.
        nativeView.sendWithReply("detached", null, null);
        assertEquals(List.of("attached"), sent);
        assertFalse(nativeView.isAttached());
        assertFalse(nativeView.isRunningApp());
        assertFalse(nativeView.getDartExecutor().attachedToJni);
        // destroy also clears the flutterView field, which is read here directly.
        assertNull(nativeView.flutterView);
    }
}
