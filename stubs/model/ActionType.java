/*
 * Stand-in for the liveness engine SDK's ActionType: the actions a session can ask for. Callers
 * index values() with one digit, so the order is fixed: 1 Still, 2 Nod, 3 Shake, 4 Blink,
 * 5 OpenMouth (0 is no action).
 */
package model;

public enum ActionType {
    None, Still, Nod, Shake, Blink, OpenMouth
}
