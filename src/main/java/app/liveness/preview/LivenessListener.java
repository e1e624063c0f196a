/*
 * Hook that LivenessController passes engine events to: per-frame results with detection state, an
 * action's outcome, the next action asked for, and the guide-light colour.
 */
package app.liveness.preview;

import model.LightColor;
import model.DetectStatus;
import model.ActionResult;
import model.ActionType;
import model.DetectResult;

public interface LivenessListener {
    void update(DetectResult result, DetectStatus status);

    void onActionResult(ActionType action, ActionResult result);

    void onNextAction(ActionType action);

    void onLightColor(LightColor color);
}
