/*
 * Creates a VapPlayerView for each requested id, handing it the stored messenger and any argument
 * map, then reports every new view with its id to the callback supplied at construction.
 */
package vap.player;

import android.content.Context;

import java.util.Map;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.BinaryMessenger;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

public final class VapPlayerViewFactory extends PlatformViewFactory {

    @NotNull
    public final BinaryMessenger messenger;
    @NotNull
    public final Function2<Integer, VapPlayerView, Unit> onViewCreated;

    public VapPlayerViewFactory(@NotNull BinaryMessenger binaryMessenger, @NotNull Function2<? super Integer, ? super VapPlayerView, Unit> onViewCreate) {
        super(StandardMessageCodec.INSTANCE);
        Intrinsics.checkNotNullParameter(binaryMessenger, "messenger");
        Intrinsics.checkNotNullParameter(onViewCreate, "onViewCreated");
        this.messenger = binaryMessenger;
        onViewCreated = (Function2<Integer, VapPlayerView, Unit>) onViewCreate;
    }


    @Override
    @NotNull
    public PlatformView create(@NotNull Context context, int id, @Nullable Object args) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Arguments that are not a Map, including null, reach the view as null instead of failing
        // the cast.
        VapPlayerView vapPlayerView = new VapPlayerView(context, id, args instanceof Map ? (Map) args : null, messenger);
        // The callback runs before the view is returned, so it always sees the view first.
        onViewCreated.invoke(id, vapPlayerView);
        return vapPlayerView;
    }
}
