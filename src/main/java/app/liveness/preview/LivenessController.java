/*
 * Connects a LiveEngine to a preview source and to the app's listener. Each constructor loads the
 * engine and picks a source: a device camera from a PreviewConfig, or a TexturePreview fed by a
 * FrameQueue. startDetection sends every source frame into engine.inputFrame along with the
 * source's rotation and facing, and sends engine events on to the listener and the overlay.
 * createPreview must be called before startDetection for results to be drawn.
 */
package app.liveness.preview;

import android.content.Context;

import com.dravelin.ivs.alg.LiveException;

import java.util.ArrayList;

import app.liveness.callback.EngineCallback;
import model.LightColor;
import model.DetectStatus;
import model.ActionResult;
import model.ActionType;
import model.DetectResult;
import model.ActionItem;
import app.liveness.engine.LiveEngine;
import model.LivenessConfig;

public class LivenessController {

    public LiveEngine engine;
    public PreviewSource previewSource;
    public PreviewLayout previewLayout;

    public LivenessController() {
    }

    public static String getEngineVersion() {
        return LiveEngine.getVersion();
    }

    public LivenessController(Context context, String basePath, String licence, PreviewConfig property) throws LiveException {
        engine = new LiveEngine(context, basePath, licence);
        previewSource = new CameraPreview(context, property);
    }

    public LivenessController(Context context, String basePath, String licence, FrameQueue queue) throws LiveException {
        engine = new LiveEngine(context, basePath, licence);
        previewSource = new TexturePreview(queue);
    }

    public void setParams(LivenessConfig property) {
        engine.setParams(property);
    }

    public PreviewLayout createPreview(Context context) {
        // Mirroring follows the source's front-facing flag, and the layout reads the view size
        // that createView has already set.
        previewLayout = new PreviewLayout(context, previewSource.createView(context), previewSource.frontFacing);
        return previewLayout;
    }

    public void startDetection(final ArrayList<ActionItem> actions, final LivenessListener listener) throws LiveException {
        previewSource.setFrameCallback(new FrameCallback() {
            @Override
            public void onFrame(byte[] frame, int format, int width, int height) {
                // Every frame carries the same rotation and facing, worked out once when the
                // source was built; for a TexturePreview these are 0 and false.
                engine.inputFrame(frame, format, width, height, previewSource.orientation, previewSource.frontFacing);
            }
        });
        // The source starts before engine.startDetect, so a start failure throws before detection
        // begins.
        previewSource.start();
        engine.startDetect(actions, new EngineCallback() {
            @Override
            public void onActionResult(ActionType action, ActionResult result) {
                if (listener != null) {
                    listener.onActionResult(action, result);
                }
            }

            @Override
            public void onNextAction(ActionType action) {
                if (listener != null) {
                    listener.onNextAction(action);
                }
            }

            @Override
            public void onLightColor(LightColor color) {
                if (listener != null) {
                    listener.onLightColor(color);
                }
            }

            @Override
            public void update(DetectResult result, DetectStatus status) {
                if (listener != null) {
                    listener.update(result, status);
                }
                // Drawing is skipped if createPreview was never called.
                if (previewLayout != null) {
                    previewLayout.drawResult(result);
                }
            }
        });
    }

    public void stopDetection() {
        // Detection stops first, then the frame callback is cleared so no frames reach the engine
        // while the source shuts down.
        engine.stopDetect();
        previewSource.setFrameCallback(null);
        previewSource.stop();
    }

    public void release() {
        engine.stopDetect();
        engine.release();
        previewSource.stop();
    }

    public static String toLibraryName(String basePath) {
        return LiveEngine.toLibraryName(basePath);
    }
}
