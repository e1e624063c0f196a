/*
 * Keeps one process-wide list of finish listeners. waitForFinish adds each non-null listener, and
 * finishAll calls onFinish on every listener in the order they were added.
 */
package app.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import config.FinishNotifier;

public class LifecycleRegistry extends FinishNotifier {
    /**
     * Copy-on-write iteration works on a snapshot, so a listener added while finishAll runs is not
     * called in that pass.
     */
    public static final List<OnFinishListener> listeners = new CopyOnWriteArrayList();

    public static void finishAll() {
        for (OnFinishListener listener : listeners) {
            listener.onFinish();
        }
    }

    @Override
    public void waitForFinish(OnFinishListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }
}
