/*
 * Stand-in for the liveness engine SDK's DetectResult: one frame's face verdict and face box in
 * frame pixels, and the JPEG image that goes with a verdict.
 */
package model;

public class DetectResult {
    public FaceType faceType;
    public float x;
    public float y;
    public float width;
    public float height;
    public byte[] image;
}
