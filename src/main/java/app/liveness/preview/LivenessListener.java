/*
 * Hook that LivenessController passes engine events to: per-frame results with detection state, a
 * face appearing or being lost, and action outcomes.
 */
package app.liveness.preview;

import model.LightColor;
import model.DetectStatus;
import model.ActionResult;
import model.ActionType;
import model.DetectResult;

public interface LivenessListener {
    void update(DetectResult result, DetectStatus state);

    void onFaceDetected(ActionType faceInfo, ActionResult faceData);

    void onFaceLost(ActionType track);

    void onActionResult(LightColor result);
}
