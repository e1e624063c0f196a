/*
 * Hook that LivenessController passes engine events to: per-frame results with detection state, a
 * face appearing or being lost, and action outcomes.
 */
package app.liveness.preview;

import app.liveness.engine.ActionResult;
import app.liveness.engine.DetectState;
import app.liveness.engine.FaceData;
import app.liveness.engine.FaceInfo;
import app.liveness.engine.FrameResult;

public interface LivenessListener {
    void update(FrameResult result, DetectState state);

    void onFaceDetected(FaceInfo faceInfo, FaceData faceData);

    void onFaceLost(FaceInfo track);

    void onActionResult(ActionResult result);
}
