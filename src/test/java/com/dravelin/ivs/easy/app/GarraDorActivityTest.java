/*
 * The liveness screen behind the engine's licence check. The check refuses every licence, so these
 * tests build the screen from the real layout without it: test code reads the intent, gives the
 * activity a recording controller instead of creating the engine, then builds the views and starts
 * detection, and drives the controller's listener callbacks directly. The voice prompt player, the
 * face layer and the camera preview are also tried on their own.
 */
package com.dravelin.ivs.easy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import app.audio.AudioPlayer;
import app.audio.ResourceUtils;
import app.liveness.preview.CameraPreview;
import app.liveness.preview.LivenessController;
import app.liveness.preview.LivenessListener;
import app.liveness.preview.PreviewConfig;
import app.liveness.preview.PreviewLayout;

import com.dravelin.ivs.alg.LiveException;
import com.dravelin.ivs.easy.view.FaceLayerView;
import com.nordera.minlove.Dart;

import model.ActionItem;
import model.ActionResult;
import model.ActionType;
import model.DetectResult;
import model.DetectStatus;
import model.FaceType;
import model.LightColor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class GarraDorActivityTest {

    /** Stands where the engine-backed controller would be; records what the screen asks of it. */
    static class RecordingController extends LivenessController {
        /**
         * The action list the screen asked for; null until startDetection runs.
         */
        ArrayList<ActionItem> actions;
        /**
         * Counts stopDetection calls; the endings test expects one for every ending except the
         * quit button.
         */
        int stops;
        /**
         * Set by release, which every ending is expected to call.
         */
        boolean released;

        @Override
        public PreviewLayout createPreview(Context context) {
            // A bare layout with no camera or engine behind it, so initViews has a preview to
            // place.
            return new PreviewLayout(context);
        }

        @Override
        public void startDetection(ArrayList<ActionItem> actions, LivenessListener listener) {
            // The listener is not kept; tests call the activity's listener methods themselves.
            this.actions = actions;
        }

        @Override
        public void stopDetection() {
            stops++;
        }

        @Override
        public void release() {
            released = true;
        }
    }

    static Intent intent(String actionList) {
        // An explicit intent carrying only the actionList digits; any other extras keep the
        // screen's defaults.
        return new Intent(RuntimeEnvironment.getApplication(), GarraDorActivity.class).putExtra("actionList", actionList);
    }

    static GarraDorActivity screen(Intent intent) {
        // get() runs none of the lifecycle, so the steps below set up by hand, and in this order,
        // what the screen needs.
        GarraDorActivity activity = Robolectric.buildActivity(GarraDorActivity.class, intent).get();
        activity.readIntentParams();
        // Set after the intent is read and before initViews and startDetection, so both use the
        // recording controller instead of an engine.
        activity.detector = new RecordingController();
        activity.initViews();
        activity.initVoicePrompt();
        activity.startDetection();
        return activity;
    }

    static String text(Activity activity, String name) {
        // Resolves a string resource by name through ResourceUtils, so tests compare against the
        // screen's own text.
        return activity.getString(ResourceUtils.getResourceId(activity, "string", name));
    }

    static DetectResult face(FaceType type) {
        DetectResult result = new DetectResult();
        // A box at (10, 20) of 100 by 120 and three image bytes; the live test expects the rect
        // (10, 20, 110, 140) and these bytes back.
        result.faceType = type;
        result.x = 10;
        result.y = 20;
        result.width = 100;
        result.height = 120;
        result.image = new byte[]{1, 2, 3};
        return result;
    }

    static Bundle result(Activity activity) {
        // Every ending expects the screen finishing with RESULT_OK, and the outcome is read from
        // the bundle under "result".
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getBundleExtra("result");
    }

    /** Waits until prompt number n has started on the player thread, playing the named sound. */
    static void started(List<MediaPlayer> players, int n, String sound) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, for the nth player to exist and
        // reach STARTED, since prompts play on another thread.
        for (int i = 0; i < 500 && (players.size() < n
                || shadowOf(players.get(n - 1)).getState() != ShadowMediaPlayer.State.STARTED); i++) {
            Thread.sleep(10);
        }
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(n - 1)).getState());
        Context context = RuntimeEnvironment.getApplication();
        // The data source must be the android.resource URI of the named raw sound.
        assertEquals(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/"
                + ResourceUtils.getResourceId(context, "raw", sound)), shadowOf(players.get(n - 1)).getDataSource());
        // Lets the prompt's time pass, so the next prompt may play.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
    }

    @Test
    public void promptsCountdownTickAndNextAction() throws Exception {
        List<MediaPlayer> players = new CopyOnWriteArrayList<>();
        // Every media source reports a 300 ms duration and no preparation delay, and each player
        // created is collected in creation order.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // An actionTimeout outside 3..30 falls back to 8 seconds.
        GarraDorActivity activity = screen(intent("241").putExtra("actionTimeout", 40));
        RecordingController controller = (RecordingController) activity.detector;
        assertEquals(3, controller.actions.size());
        // The digits map to actions (2 to Nod, 4 to Blink, 1 to Still), so "241" gives three
        // items.
        assertEquals(ActionType.Nod, controller.actions.get(0).action);
        assertEquals(ActionType.Blink, controller.actions.get(1).action);
        assertEquals(ActionType.Still, controller.actions.get(2).action);
        // The fallback of 8 seconds becomes 8000 ms for each action, and the progress animation
        // uses the same duration.
        assertEquals(8000, controller.actions.get(0).timeout);
        assertEquals(text(activity, "facePrepareText"), activity.remindText.getText().toString());

        activity.onNextAction(ActionType.Nod);
        assertEquals(text(activity, "nodHeadText"), activity.remindText.getText().toString());
        assertTrue(activity.progressAnimator.isRunning());
        assertEquals(8000, activity.progressAnimator.getDuration());
        // The action's voice prompt plays.
        started(players, 1, "audio_nodhead");
        activity.onActionResult(ActionType.Nod, ActionResult.ActionPass);
        assertEquals(View.VISIBLE, activity.successView.getVisibility());
        // A pass fills the progress bar to 1000, shows the success mark and clears the reminder.
        assertEquals(1000, activity.progressBar.getProgress());
        assertEquals("", activity.remindText.getText().toString());
        started(players, 2, "audio_good");
        activity.onNextAction(ActionType.Blink);
        assertEquals(View.GONE, activity.successView.getVisibility());
        assertEquals(text(activity, "blinkEyeText"), activity.remindText.getText().toString());
        started(players, 3, "audio_blinkeye");
        // A pass reported for Still sets the reminder to garraDorText.
        activity.onActionResult(ActionType.Still, ActionResult.ActionPass);
        assertEquals(text(activity, "garraDorText"), activity.remindText.getText().toString());

        // A null face during detection hides the reminder and shows the faceNull text as a toast,
        // without ending the session.
        activity.update(face(FaceType.HS_FACE_TYPE_NULL), DetectStatus.Detecting);
        assertEquals(View.GONE, activity.remindText.getVisibility());
        assertEquals(View.VISIBLE, activity.toastText.getVisibility());
        assertEquals(text(activity, "faceNullText"), activity.toastText.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void eachEndingGivesItsCode() {
        // Each row pairs the expected errorCode with the event that should end the screen: timeout
        // 4, mutex 6, failed detection 5, quit button 8, not live 1.
        Object[][] cases = {
                {4, (Consumer<GarraDorActivity>) a -> a.onActionResult(ActionType.Nod, ActionResult.ActionTimeout)},
                {6, (Consumer<GarraDorActivity>) a -> a.onActionResult(ActionType.Nod, ActionResult.ActionMutex)},
                {5, (Consumer<GarraDorActivity>) a -> a.update(face(FaceType.HS_FACE_TYPE_VALID), DetectStatus.Fail)},
                {8, (Consumer<GarraDorActivity>) a -> a.findViewById(ResourceUtils.getResourceId(a, "id", "face_quit_button")).performClick()},
                {1, (Consumer<GarraDorActivity>) a -> a.update(face(FaceType.HS_FACE_TYPE_VALID), DetectStatus.NotLive)},
        };
        for (Object[] c : cases) {
            // Each case gets a fresh screen, since every ending finishes the one it acts on.
            GarraDorActivity activity = screen(intent("21"));
            RecordingController controller = (RecordingController) activity.detector;
            @SuppressWarnings("unchecked") Consumer<GarraDorActivity> ending = (Consumer<GarraDorActivity>) c[1];
            ending.accept(activity);
            int code = (Integer) c[0];
            Bundle result = result(activity);
            assertEquals(code, result.getInt("errorCode"));
            // The message in the result must be the activity's own text for that code.
            assertEquals(activity.getErrorMessage(code), result.getString("errorMessage"));
            assertTrue(controller.released);
            // The quit button releases the controller without stopping detection; every other
            // ending stops it once.
            assertEquals(code == 8 ? 0 : 1, controller.stops);
            if (code == 1) {
                // Only the NotLive verdict is checked for the face image bytes.
                assertArrayEquals(new byte[]{1, 2, 3}, result.getByteArray("liveImage"));
            }
        }
        // An action digit past the action types is a parameter error.
        assertEquals(7, result(screen(intent("29"))).getInt("errorCode"));
    }

    @Test
    public void liveVerdictReachesDartAsBase64() {
        Dart dart = new Dart();
        // The intent that startAuth really sends is used, so the screen gets the actionList and
        // signKey the channel chose.
        Dart.Reply reply = dart.call("shumai", "startAuth", null, 50);
        Intent started = shadowOf(dart.activity).getNextStartedActivityForResult().intent;
        GarraDorActivity activity = screen(started);
        activity.update(face(FaceType.HS_FACE_TYPE_VALID), DetectStatus.Live);

        Bundle result = result(activity);
        assertEquals(0, result.getInt("errorCode"));
        // The box at (10, 20) of 100 by 120 becomes the rect from (10, 20) to (110, 140).
        assertEquals(new RectF(10, 20, 110, 140), result.getParcelable("faceRect"));
        // The screen was built apart from the caller, so its result code and intent are handed
        // back by hand.
        shadowOf(dart.activity).receiveResult(started, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        dart.settle();
        assertTrue(reply.isSuccess());
        // Dart gets the image as Base64: the bytes 1, 2, 3 encode to "AQID".
        assertEquals("AQID", reply.result());
    }

    @Test
    public void guideLightColours() {
        GarraDorActivity activity = screen(intent("1"));
        // Each colour is fully opaque ARGB, and null maps to 0.
        assertEquals(0xFFFFFFFF, activity.lightColorToArgb(LightColor.White));
        assertEquals(0xFFFF0000, activity.lightColorToArgb(LightColor.Red));
        assertEquals(0xFF00FF00, activity.lightColorToArgb(LightColor.Green));
        assertEquals(0xFF0000FF, activity.lightColorToArgb(LightColor.Blue));
        assertEquals(0, activity.lightColorToArgb(null));
    }

    @Test
    public void permissionDialogLeavesTheSessionRunning() {
        // Built like screen but without startDetection, so detection can start only through
        // onResume.
        GarraDorActivity activity = Robolectric.buildActivity(GarraDorActivity.class, intent("21")).get();
        activity.readIntentParams();
        activity.detector = new RecordingController();
        activity.initViews();
        activity.initVoicePrompt();
        // First launch: onResume asks for the camera, and the dialog pauses the screen.
        activity.onResume();
        // Pausing while the dialog is up must leave the activity unfinished.
        activity.onPause();
        assertFalse(activity.isFinishing());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is set on the application and also reported to the activity; the next onResume
        // then starts detection with the two actions of "21".
        activity.onRequestPermissionsResult(0, activity.cameraPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        activity.onResume();
        assertEquals(2, ((RecordingController) activity.detector).actions.size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void hintBandIsDrawnOnlyWhereTheHintNowIs() {
        FaceLayerView layer = new FaceLayerView(RuntimeEnvironment.getApplication());
        RectF drawn = new RectF();
        // Instead of drawing, this canvas records the bounds of the last path, so the test sees
        // where the band went.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                path.computeBounds(drawn, true);
            }
        };
        layer.drawHintRect(new RectF(0, 0, 100, 100));
        layer.onDraw(canvas);
        layer.drawHintRect(new RectF(200, 200, 300, 300));
        layer.onDraw(canvas);
        // The band drawn last must lie in the second hint rect, not the first, and the message
        // shows the bounds actually drawn.
        assertTrue(drawn.toString(), drawn.left > 200 && drawn.top >= 200);
    }

    @Test
    public void twoPromptsInARowBothPlay() throws Exception {
        AudioPlayer player = new AudioPlayer(RuntimeEnvironment.getApplication());
        // Two plays from one thread; the test passes only if both return, so the second prompt is
        // not left waiting behind the first.
        Thread caller = new Thread(() -> {
            player.play(2);
            player.play(6);
        });
        // A daemon caller cannot keep the JVM alive if a play never returns.
        caller.setDaemon(true);
        caller.start();
        // Up to 50 rounds each move the clock on one second and wait 20 ms, letting the player's
        // timing run; a caller still alive afterwards fails the test.
        for (int i = 0; i < 50 && caller.isAlive(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            caller.join(20);
        }
        assertFalse(caller.isAlive());
    }

    @Test
    public void englishGoodPromptEndsAsEarlyAsItsChinesePeer() throws Exception {
        List<MediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        new AudioPlayer(RuntimeEnvironment.getApplication()).play(13);
        // Sound 6 counts as finished after one second; its English peer 13 too.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        // Waits up to 200 times 10 ms, about two seconds, for the first player to reach END.
        for (int i = 0; i < 200 && (players.isEmpty() || shadowOf(players.get(0)).getState() != ShadowMediaPlayer.State.END); i++) {
            Thread.sleep(10);
        }
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void unsupportedPreviewSizeReleasesTheCamera() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // A front camera is registered so CameraPreview finds one to open.
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, info);
        PreviewConfig config = new PreviewConfig();
        config.facing = PreviewConfig.FRONT_FACING;
        // 1234 by 567 is the size this test expects start to reject with LiveException.
        config.width = 1234;
        config.height = 567;
        CameraPreview preview = new CameraPreview(Robolectric.buildActivity(Activity.class).get(), config);
        try {
            preview.start();
            fail();
        } catch (LiveException expected) {
            // After the failure the camera field is null, so the preview holds no camera.
            assertNull(preview.camera);
        }
    }
}
