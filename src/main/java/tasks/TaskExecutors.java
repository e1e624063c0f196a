/*
 * Supplies the executors that task listeners run on. A single shared MainThreadExecutor posts work
 * to the Android main looper, and a factory builds thread pools sized from the processor count.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Internal class providing access to common Executors.
 */
public final class TaskExecutors {
    public static final TaskExecutors instance = new TaskExecutors();
    public final Executor mainThreadExecutor;
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Example: on a 4-processor device the core size is 5 and the maximum is 9.
     */
    public static final int corePoolSize = cpuCount + 1;
    public static final int maxPoolSize = cpuCount * 2 + 1;


    public TaskExecutors() {
        this.mainThreadExecutor = new MainThreadExecutor();
    }

    /**
     * Creates a new thread pool for task execution.
     *
     * @return the thread pool.
     */
    public static ExecutorService newThreadPool() {
        // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor queues new work once the core
        // threads are busy rather than starting threads beyond corePoolSize.
        ThreadPoolExecutor poolExecutor =
                new ThreadPoolExecutor(corePoolSize, maxPoolSize,
                        1, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>());
        // Lets even core threads end after one idle second, so an unused pool holds no threads.
        poolExecutor.allowCoreThreadTimeOut(true);
        return poolExecutor;
    }

    /**
     * Returns an {@code Executor} that executes the {@code Runnable} on the main (GUI) thread.
     *
     * @return the executor
     */
    public static Executor getMainThreadExecutor() {
        return instance.mainThreadExecutor;
    }

    public static final class MainThreadExecutor implements Executor {
        @Override
        public final void execute(Runnable runnable) {
            // A new Handler is built per call, and the runnable runs later on the main thread,
            // never inside execute itself.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
