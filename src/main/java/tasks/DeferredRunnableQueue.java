/*
 * Records runnables to run once something completes. addCompletionListener runs a runnable at once
 * when isDone reports true; otherwise it stores the runnable in pendingRunnables under the lock.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

import app.tasks.Completion;

/**
 * A helper thread-safe implementation of {@code Completion}.
 * Allows to schedule tasks after a thing has completed.
 */
public final class DeferredRunnableQueue extends Completion { 
    public final List<Runnable> pendingRunnables = new ArrayList<Runnable>();
    public final Object lock = new Object();
    public boolean complete = false;

    @Override
    public final boolean isDone() {
        return this.complete;
    }

    @Override
    public final Completion addCompletionListener(Runnable runnable) {
        synchronized (this.lock) {
            if (isDone()) {
                // Runs on the caller's thread while lock is held.
                runnable.run();
            } else {
                this.pendingRunnables.add(runnable);
            }
        }
        return this;
    }
}
