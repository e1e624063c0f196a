/*
 * Stand-in for the liveness engine SDK's LiveEngine (a native detection engine that no registry
 * serves). Its licence check refuses every licence: the stand-in holds no key to verify one
 * against, so the constructor always throws LiveException and no engine is ever made. The other
 * members are plain: they detect nothing.
 */
package app.liveness.engine;

import android.content.Context;

import com.dravelin.ivs.alg.LiveException;

import java.util.ArrayList;

import app.liveness.callback.EngineCallback;
import model.ActionItem;
import model.LivenessConfig;

public class LiveEngine {
    public LiveEngine(Context context, String license, String signKey) throws LiveException {
        if (!checkLicense(license, signKey)) {
            throw new LiveException("license check failed");
        }
    }

    // No licence passes: there is no key here to check one with.
    private static boolean checkLicense(String license, String signKey) {
        return false;
    }

    public static String getVersion() {
        return "stand-in";
    }

    // The licence's expiry date as text; no licence can be read here, so every one throws.
    public static String toLibraryName(String license) {
        throw new IllegalArgumentException("cannot read license");
    }

    public void setParams(LivenessConfig params) {
    }

    public void inputFrame(byte[] frame, int format, int width, int height, int orientation, boolean frontFacing) {
    }

    public void startDetect(ArrayList<ActionItem> actions, EngineCallback callback) {
    }

    public void stopDetect() {
    }

    public void release() {
    }
}
