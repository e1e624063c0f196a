/*
 * Stand-in for the face SDK's FaceInfo: a face's type and box in frame pixels.
 */
package face;

public class FaceInfo {
    public FaceType faceType;
    public float left;
    public float top;
    public float width;
    public float height;
}
