/*
 * Holds the camera facing code and a preview size that CameraPreview must match exactly.
 */
package app.liveness.preview;

public class PreviewConfig {

    public static final String BACK_FACING = "0";
    public static final String FRONT_FACING = "1";

    public String facing;
    public int width;
    public int height;
}
