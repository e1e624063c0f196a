/*
 * Stand-in for the liveness engine SDK's callback: per-frame results with the session status, an
 * action's outcome, the next action asked for, and the guide-light colour.
 */
package app.liveness.callback;

import model.ActionResult;
import model.ActionType;
import model.DetectResult;
import model.DetectStatus;
import model.LightColor;

public interface EngineCallback {
    void onActionResult(ActionType action, ActionResult result);

    void onNextAction(ActionType action);

    void onLightColor(LightColor color);

    void update(DetectResult result, DetectStatus status);
}
