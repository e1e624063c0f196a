/*
 * Stand-in for the liveness engine SDK's LivenessConfig: the detection settings a session sets.
 */
package model;

public class LivenessConfig {
    public int liveThreshold;
    public int minFaceSize;
    public boolean checkOcclusion;
    public boolean checkMaskWear;
    public boolean closeMouthQuality;
    public boolean checkMultiFace;
    public boolean checkGlassesWear;
    public boolean openLightLive;
    public int leftTolerance;
    public int topTolerance;
    public int rightTolerance;
    public int bottomTolerance;
}
