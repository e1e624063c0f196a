/*
 * Stand-in for the liveness engine SDK's ActionResult: how one asked-for action ended.
 */
package model;

public enum ActionResult {
    ActionPass, ActionTimeout, ActionMutex
}
