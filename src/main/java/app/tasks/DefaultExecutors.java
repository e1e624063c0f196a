/*
 * Singleton bundle of three executors: a thread pool from TaskExecutors, the main-thread executor
 * from TaskExecutors, and an inline executor. Tasks picks among them when it starts work.
 */
package app.tasks;

import tasks.TaskExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DefaultExecutors {
    public static final DefaultExecutors INSTANCE = new DefaultExecutors();
    public final ExecutorService backgroundExecutor = TaskExecutors.newThreadPool();
    public final Executor mainThreadExecutor = TaskExecutors.getMainThreadExecutor();
    public final Executor directExecutor = new DirectExecutor();

    public static ExecutorService getBackgroundExecutor() {
        return INSTANCE.backgroundExecutor;
    }

    public static Executor getDirectExecutor() {
        return INSTANCE.directExecutor;
    }

    public static Executor getMainThreadExecutor() {
        return INSTANCE.mainThreadExecutor;
    }

    /**
     * Runs each command synchronously on the caller's thread, so any exception the command throws
     * reaches whoever called execute.
     */
    public static final class DirectExecutor implements Executor {
        @Override
        public final void execute(Runnable command) {
            command.run();
        }
    }
}
