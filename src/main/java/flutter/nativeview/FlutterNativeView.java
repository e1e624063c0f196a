/*
 * Wraps one native engine held through FlutterJNI and serves as a BinaryMessenger by handing every
 * messaging call to the DartExecutor's messenger. The constructor registers the display and
 * lifecycle listeners on the JNI object, builds the executor, then attaches to native and asserts
 * it, so a constructed instance is attached or the constructor has thrown. A FlutterView and
 * Activity are linked later through attachToFlutterView, and engine callbacks reach that view only
 * while it is set. runFromEntrypoint starts a Dart app at most once per instance, and destroy
 * releases the platform views, executor and native side in that order.
 */
package flutter.nativeview;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.FlutterView;

import java.nio.ByteBuffer;

import io.flutter.Log;

import io.flutter.embedding.engine.dart.DartExecutor;

import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

import io.flutter.plugin.common.BinaryMessenger;

import io.flutter.plugin.platform.PlatformViewsController;

@Deprecated
public class FlutterNativeView implements BinaryMessenger {
    public static final String LOG_TAG = "FlutterNativeView";
    public final Context context;
    public final DartExecutor dartExecutor;
    /**
     * Null until attachToFlutterView and set back to null by detachFromFlutterView and destroy,
     * which is why both engine callbacks test it first.
     */
    public FlutterView flutterView;
    public final FlutterJNI flutterJNI;
    /**
     * Set true by runFromEntrypoint and false only by destroy, so a second run on the same
     * instance throws.
     */
    public boolean isRunning;
    public final PlatformViewsController platformViewsController;

    public FlutterNativeView(@NonNull Context context) {
        this(context, false);
    }

    /**
     * The isBackgroundView flag only produces a warning and changes nothing else.
     */
    public FlutterNativeView(@NonNull Context context, boolean isBackgroundView) {
        if (isBackgroundView) {
            Log.w(LOG_TAG, "'isBackgroundView' is no longer supported and will be ignored");
        }
        this.context = context;
        this.platformViewsController = new PlatformViewsController(this, context);
        this.flutterJNI = new FlutterJNI();
        // displayListener is a field initializer, so it has already run before this constructor
        // body and the listener added here is never null.
        this.flutterJNI.addIsDisplayingFlutterUiListener(this.displayListener);
        this.dartExecutor = new DartExecutor(this.flutterJNI, context.getAssets());
        this.flutterJNI.addEngineLifecycleListener(new EngineLifecycleListener());
        // If FlutterJNI does not report itself attached after this call, assertAttached throws
        // AssertionError and construction fails.
        attachToNative(this);
        assertAttached();
    }

    // Engine lifecycle callbacks: the first one resets the attached view and platform views.
    public final class EngineLifecycleListener implements io.flutter.embedding.engine.FlutterEngine.EngineLifecycleListener {
        public EngineLifecycleListener() {
        }

        @Override
        public void onPreEngineRestart() {
            // Both steps are null-checked because the callback can arrive while no view or
            // controller is present.
            if (FlutterNativeView.this.flutterView != null) {
                FlutterNativeView.this.flutterView.resetAccessibilityTree();
            }
            if (FlutterNativeView.this.platformViewsController == null) {
            } else {
                FlutterNativeView.this.platformViewsController.onEngineEvent();
            }
        }

        @Override
        public void onEngineWillDestroy() {
        }
    }

    /**
     * Forwards first-frame notifications to the attached view, if any, and is removed from
     * FlutterJNI in destroy.
     */
    public final FlutterUiDisplayListener displayListener = new FlutterUiDisplayListener() {
        @Override
        public void onFlutterUiDisplayed() {
            if (FlutterNativeView.this.flutterView == null) {
            } else {
                FlutterNativeView.this.flutterView.onFirstFrame();
            }
        }

        @Override
        public void onFlutterUiNoLongerDisplayed() {
        }
    };

    /**
     * Throws AssertionError, an Error rather than an Exception, so callers catching Exception will
     * not stop it.
     */
    public void assertAttached() {
        if (isAttached()) {
            return;
        }
        throw new AssertionError("Platform view is not attached");
    }

    /**
     * These messenger methods delegate unchanged and, unlike sendWithReply, do not check
     * attachment first.
     */
    @Override
    @NonNull
    @UiThread
    public BinaryMessenger.TaskQueue makeReplyChannel(BinaryMessenger.TaskQueueOptions options) {
        return this.dartExecutor.getBinaryMessenger().makeReplyChannel(options);
    }

    @Override
    @UiThread
    public void setMessageHandler(@NonNull String channel, @Nullable BinaryMessenger.BinaryMessageHandler handler) {
        this.dartExecutor.getBinaryMessenger().setMessageHandler(channel, handler);
    }

    @Override
    @UiThread
    public void dispatchMessage(@NonNull String channel, @Nullable BinaryMessenger.BinaryMessageHandler handler, @Nullable BinaryMessenger.TaskQueue taskQueue) {
        this.dartExecutor.getBinaryMessenger().dispatchMessage(channel, handler, taskQueue);
    }

    @Override
    @UiThread
    public void send(@NonNull String channel, @Nullable ByteBuffer message) {
        this.dartExecutor.getBinaryMessenger().send(channel, message);
    }

    /**
     * On a detached engine this logs the channel and returns without calling the callback, so the
     * caller gets no reply at all.
     */
    @Override
    @UiThread
    public void sendWithReply(@NonNull String channel, @Nullable ByteBuffer message, @Nullable BinaryMessenger.BinaryReply callback) {
        if (!isAttached()) {
            Log.e(LOG_TAG, "FlutterView.send called on a detached view, channel=" + channel);
            return;
        }
        this.dartExecutor.getBinaryMessenger().sendWithReply(channel, message, callback);
    }

    /**
     * The JNI attach comes first so the executor is told only once a native engine exists.
     */
    public final void attachToNative(FlutterNativeView view) {
        this.flutterJNI.attachToNative();
        this.dartExecutor.onAttachedToJni();
    }

    public boolean isAttached() {
        return this.flutterJNI.isAttached();
    }

    /**
     * The view reference and display listener are dropped before the native resources are
     * released, and isRunning is cleared so the run guard resets.
     */
    public void destroy() {
        this.platformViewsController.destroy();
        this.dartExecutor.onDetachedFromJni();
        this.flutterView = null;
        this.flutterJNI.removeIsDisplayingFlutterUiListener(this.displayListener);
        this.flutterJNI.detachFromNativeAndReleaseResources();
        this.isRunning = false;
    }

    @NonNull
    public DartExecutor getDartExecutor() {
        return this.dartExecutor;
    }

    public FlutterJNI getFlutterJNI() {
        return this.flutterJNI;
    }

    /**
     * The view is stored before platform views attach, so engine callbacks fired from then on can
     * reach it.
     */
    public void attachToFlutterView(FlutterView flutterView, Activity flutterActivity) {
        this.flutterView = flutterView;
        this.platformViewsController.attach(flutterView, flutterActivity);
    }

    public void detachFromFlutterView() {
        this.platformViewsController.detach();
        this.flutterView = null;
    }

    @NonNull
    public PlatformViewsController getPlatformViewsControllerInstance() {
        return this.platformViewsController;
    }

    /**
     * The checks run in order: a null function name throws even on a detached engine, then
     * attachment is asserted, then a second run throws. isRunning becomes true only after the
     * native run call returns.
     */
    public void runFromEntrypoint(@NonNull DartEntrypoint entrypoint) {
        if (entrypoint.entrypointFunctionName != null) {
            assertAttached();
            if (this.isRunning) {
                throw new AssertionError("This Flutter engine instance is already running an application");
            }
            this.flutterJNI.runBundleAndSnapshotFromLibrary(entrypoint.bundlePath, entrypoint.entrypointFunctionName, entrypoint.pathToEntrypointFunction, this.context.getResources().getAssets(), null);
            this.isRunning = true;
            return;
        }
        throw new AssertionError("An entrypoint must be specified");
    }

    @Override
    public void onPreEngineRestart() {
    }

    @Override
    public void onPostEngineRestart() {
    }

    public boolean isRunningApp() {
        return this.isRunning;
    }

    /**
     * Both getters return the same FlutterJNI value.
     */
    @Deprecated
    public static String getVmServiceUri() {
        return FlutterJNI.getVMServiceUri();
    }

    public static String getVmServiceUriCompat() {
        return FlutterJNI.getVMServiceUri();
    }
}
