/*
 * Stand-in for the liveness engine SDK's ActionItem: one action of a session with its timeout and
 * the pause before it, both in milliseconds.
 */
package model;

public class ActionItem {
    public ActionType action;
    public int timeout;
    public int interval;
}
