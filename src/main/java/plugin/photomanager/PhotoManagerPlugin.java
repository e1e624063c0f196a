/*
 * Connects a PhotoManagerDelegate to Flutter. On engine attach, the plugin builds the delegate
 * with the application context, the messenger and the shared permissionsUtils, then registers it
 * on the "com.fluttercandies/photo_manager" channel. Activity callbacks hand the activity to the
 * delegate and register two listeners on the binding: one feeds permission results into
 * permissionsUtils, the other is the delegate's activity-result listener. attachToActivity always
 * detaches the previous binding first. Engine detach only drops the delegate, after which the
 * delegate steps are skipped.
 */
package plugin.photomanager;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import io.flutter.plugin.common.MethodChannel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import permission.PermissionsUtils;

import photocore.PhotoManagerDelegate;

public final class PhotoManagerPlugin implements FlutterPlugin, ActivityAware {
    @NotNull
    public static final Companion companion = new Companion(null);
    @NotNull
    public final PermissionsUtils permissionsUtils = new PermissionsUtils();
    /**
     * The binding currently in use. Only onDetachedFromActivity clears it, so after
     * onDetachedFromActivityForConfigChanges it stays set and the next attach detaches it.
     */
    @Nullable
    public ActivityPluginBinding activityBinding;
    @Nullable
    public PhotoManagerDelegate delegate;
    @Nullable
    public PluginRegistry.RequestPermissionsResultListener permissionsResultListener;
    
    /**
     * The listener is stored before it is added, so detachFromActivity can remove this exact
     * instance. If the delegate is null, only the permission listener is registered.
     */
    public final void addActivityListeners(ActivityPluginBinding binding) {
        PluginRegistry.RequestPermissionsResultListener listener = companion.createPermissionsListener(permissionsUtils);
        permissionsResultListener = listener;
        binding.addRequestPermissionsResultListener(listener);
        PhotoManagerDelegate currentDelegate = delegate;
        if (currentDelegate != null) {
            binding.addActivityResultListener(currentDelegate.getActivityResultListener());
        }
    }
    
    public final void attachToActivity(ActivityPluginBinding binding) {
        ActivityPluginBinding previousBinding = activityBinding;
        // Detaching the old binding first keeps listeners from piling up when attach runs again
        // without a full detach in between, as after onDetachedFromActivityForConfigChanges.
        if (previousBinding != null) {
            detachFromActivity(previousBinding);
        }
        activityBinding = binding;
        PhotoManagerDelegate currentDelegate = delegate;
        if (currentDelegate != null) {
            currentDelegate.bindActivity(binding.getActivity());
        }
        addActivityListeners(binding);
    }
    
    public final void detachFromActivity(ActivityPluginBinding binding) {
        PluginRegistry.RequestPermissionsResultListener listener = permissionsResultListener;
        if (listener != null) {
            // The listener field is not cleared here. On the attach path, addActivityListeners
            // overwrites it right after.
            binding.removeRequestPermissionsResultListener(listener);
        }
        PhotoManagerDelegate currentDelegate = delegate;
        if (currentDelegate != null) {
            binding.removeActivityResultListener(currentDelegate.getActivityResultListener());
        }
    }
    
    /**
     * This only unbinds the activity from the delegate. The binding and its listeners stay
     * registered until the next attach or onDetachedFromActivity.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {
        PhotoManagerDelegate currentDelegate = delegate;
        if (currentDelegate != null) {
            currentDelegate.bindActivity(null);
        }
    }
    
    @Override
    public void onDetachedFromActivity() {
        ActivityPluginBinding binding = activityBinding;
        if (binding != null) {
            detachFromActivity(binding);
        }
        PhotoManagerDelegate currentDelegate = delegate;
        if (currentDelegate != null) {
            currentDelegate.bindActivity(null);
        }
        // Cleared last, so a later attach does not try to detach listeners from this binding
        // again.
        activityBinding = null;
    }
    
    @Override
    public void onAttachedToActivity(@NotNull ActivityPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        attachToActivity(binding);
    }
    
    @Override
    public void onReattachedToActivityForConfigChanges(@NotNull ActivityPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        attachToActivity(binding);
    }
    
    @Override
    public void onAttachedToEngine(@NotNull FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Context context = binding.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.applicationContext");
        BinaryMessenger binaryMessenger = binding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(binaryMessenger, "binding.binaryMessenger");
        
        // The third argument is null; the activity reaches the delegate later through bindActivity
        // in attachToActivity.
        PhotoManagerDelegate newDelegate = new PhotoManagerDelegate(context, binaryMessenger, null, permissionsUtils);
        BinaryMessenger channelMessenger = binding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(channelMessenger, "binding.binaryMessenger");
        companion.setupChannel(newDelegate, channelMessenger);
        delegate = newDelegate;
    }
    
    @Override
    public void onDetachedFromEngine(@NotNull FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Only the reference is dropped. The channel registration made in onAttachedToEngine is
        // not undone.
        delegate = null;
    }
    
    public static final class Companion {
        public Companion() {
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        public static final boolean handlePermissionsResult(PermissionsUtils permissionsUtils, int requestCode, String[] permissions, int[] grantResults) {
            Intrinsics.checkNotNullParameter(permissionsUtils, "$permissionsUtils");
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            Intrinsics.checkNotNullParameter(grantResults, "grantResults");
            permissionsUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Always returns false, so this listener reports every permission result as not
            // handled.
            return false;
        }
        
        @NotNull
        public final PluginRegistry.RequestPermissionsResultListener createPermissionsListener(@NotNull PermissionsUtils permissionsUtils) {
            Intrinsics.checkNotNullParameter(permissionsUtils, "permissionsUtils");
            // Each call makes a new lambda that captures the given permissionsUtils. That is why
            // the plugin keeps the instance it registered, so it can remove that same one later.
            return (requestCode, permissions, grantResults) -> PhotoManagerPlugin.Companion.handlePermissionsResult(permissionsUtils, requestCode, permissions, grantResults);
        }
        
        public final void setupChannel(@NotNull PhotoManagerDelegate plugin, @NotNull BinaryMessenger messenger) {
            Intrinsics.checkNotNullParameter(plugin, "plugin");
            Intrinsics.checkNotNullParameter(messenger, "messenger");
            // The Dart side must use this same channel name to reach the delegate.
            new MethodChannel(messenger, "com.fluttercandies/photo_manager").setMethodCallHandler(plugin);
        }
    }
}
