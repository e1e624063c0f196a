/*
 * Owns a DeferredRunnableQueue, exposes it as a Completion, and lets runListeners fire the
 * runnables registered on it.
 */
package app.tasks;

import tasks.DeferredRunnableQueue;

public class CompletionSource {
    public DeferredRunnableQueue queue = new DeferredRunnableQueue();

    public void runListeners() {
        DeferredRunnableQueue current = queue;
        // Does nothing once the queue is complete; otherwise it sets complete first, then runs the
        // listeners on the calling thread while holding the lock.
        if (!current.complete) {
            synchronized (current.lock) {
                if (current.complete) {
                    return;
                }
                current.complete = true;
                for (Runnable runnable : current.pendingRunnables) {
                    runnable.run();
                }
                return;
            }
        }
    }

    public Completion getCompletion() {
        return queue;
    }
}
