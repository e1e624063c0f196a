/*
 * Stand-in for the face SDK's FaceType, as far as its callers name it: no face found.
 */
package face;

public enum FaceType {
    HS_FACE_TYPE_NULL
}
