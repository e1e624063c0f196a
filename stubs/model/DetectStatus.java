/*
 * Stand-in for the liveness engine SDK's DetectStatus: a session still detecting, or its verdict.
 */
package model;

public enum DetectStatus {
    Detecting, Fail, Live, NotLive
}
