/*
 * Stand-in for Flutter's v1 FlutterView, the surface a FlutterNativeView draws into: it notes the
 * first frame shown; there is no accessibility tree here to reset.
 */
package io.flutter.view;

import android.content.Context;
import android.view.SurfaceView;

public class FlutterView extends SurfaceView {
    /** Set once the engine has shown its first frame in this view. */
    public boolean firstFrameShown;

    public FlutterView(Context context) {
        super(context);
    }

    public void onFirstFrame() {
        firstFrameShown = true;
    }

    public void resetAccessibilityTree() {
    }
}
