/*
 * The VAP animation's platform view: a frame the animation is shown in, with the creation
 * parameters Dart sent (null when they were no map) and the engine's messenger. dispose empties
 * the frame.
 */
package vap.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class VapPlayerView implements PlatformView {
    public final int id;
    public final Map<?, ?> params;
    public final BinaryMessenger messenger;
    public final FrameLayout container;
    public boolean disposed;

    public VapPlayerView(Context context, int id, Map<?, ?> params, BinaryMessenger messenger) {
        this.id = id;
        this.params = params;
        this.messenger = messenger;
        container = new FrameLayout(context);
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void dispose() {
        container.removeAllViews();
        disposed = true;
    }
}
