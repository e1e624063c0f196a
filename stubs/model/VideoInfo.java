/*
 * Stand-in for the alpha-player library's VideoInfo: a video's width and height in pixels.
 */
package model;

public class VideoInfo {
    public final int videoWidth;
    public final int videoHeight;

    public VideoInfo(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }
}
