/*
 * Stand-in for ExoPlayer's VideoSize, under the name ExoPlayerImpl uses: the video's width
 * (o00000O0) and height (o00000O) in pixels.
 */
package o00O00oO;

public final class oo0o0O0_2 {
    public final int o00000O0;
    public final int o00000O;

    public oo0o0O0_2(int width, int height) {
        this.o00000O0 = width;
        this.o00000O = height;
    }
}
