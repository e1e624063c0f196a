/*
 * Creates one AlphaPlayerView per platform-view request, passing it the Android context, the view
 * id Flutter assigned, and the messenger captured when the factory was built.
 */
package plugin.alphaplayer;

import android.content.Context;

import com.example.alpha_player_plugin.AlphaPlayerView;

import io.flutter.plugin.common.BinaryMessenger;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import io.flutter.plugin.common.StandardMessageCodec;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlphaPlayerViewFactory extends PlatformViewFactory {
    @NotNull
    public final BinaryMessenger messenger;
    
    public AlphaPlayerViewFactory(@NotNull BinaryMessenger binaryMessenger) {
        super(StandardMessageCodec.INSTANCE);
        Intrinsics.checkNotNullParameter(binaryMessenger, "messenger");
        this.messenger = binaryMessenger;
    }
    
    @Override
    @NotNull
    public PlatformView create(@NotNull Context context, int viewId, @Nullable Object args) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The creation args are ignored, so every view is built the same way and all views share
        // this one messenger. Only the view id differs between them.
        return new AlphaPlayerView(context, viewId, messenger);
    }
}
