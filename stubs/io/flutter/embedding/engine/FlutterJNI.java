/*
 * Stand-in for Flutter's FlutterJNI, the native engine's handle; there is no native engine here.
 * It keeps whether it is attached, the entrypoint it was asked to run and its listeners, which
 * onFirstFrame and onPreEngineRestart (the native side's calls) notify.
 */
package io.flutter.embedding.engine;

import android.content.res.AssetManager;

import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FlutterJNI {
    private static String vmServiceUri;
    private final Set<FlutterUiDisplayListener> displayListeners = new CopyOnWriteArraySet<>();
    private final Set<FlutterEngine.EngineLifecycleListener> engineListeners = new CopyOnWriteArraySet<>();
    private boolean attached;
    /** The Dart function the engine was last asked to run, null before any run. */
    public String entrypoint;

    /** The VM service's address; null, as no Dart VM runs here. */
    public static String getVMServiceUri() {
        return vmServiceUri;
    }

    public void attachToNative() {
        attached = true;
    }

    public boolean isAttached() {
        return attached;
    }

    public void detachFromNativeAndReleaseResources() {
        ensureAttached();
        attached = false;
    }

    public void runBundleAndSnapshotFromLibrary(String bundlePath, String entrypointFunctionName,
            String pathToEntrypointFunction, AssetManager assetManager, List<String> entrypointArgs) {
        ensureAttached();
        entrypoint = entrypointFunctionName;
    }

    public void addIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        displayListeners.add(listener);
    }

    public void removeIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        displayListeners.remove(listener);
    }

    public void addEngineLifecycleListener(FlutterEngine.EngineLifecycleListener listener) {
        engineListeners.add(listener);
    }

    /** The engine rendered its first frame. */
    public void onFirstFrame() {
        for (FlutterUiDisplayListener listener : displayListeners) {
            listener.onFlutterUiDisplayed();
        }
    }

    /** The engine is about to restart (hot restart). */
    public void onPreEngineRestart() {
        for (FlutterEngine.EngineLifecycleListener listener : engineListeners) {
            listener.onPreEngineRestart();
        }
    }

    private void ensureAttached() {
        if (!attached) {
            throw new RuntimeException("Cannot execute operation because FlutterJNI is not attached to native.");
        }
    }
}
