/*
 * Exposes one factory that builds thread pools sized from the processor count, which is read once
 * when the class loads.
 */
package app.executor;

import android.annotation.SuppressLint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import factory.ExecutorFactory;

public class ThreadPoolHelper {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final ExecutorFactory<ExecutorService> EXECUTOR_FACTORY;

    static {
        // With a SynchronousQueue no task waits: each task goes to an idle thread or a new one,
        // and threads above the core size stop after 30 idle seconds. For example, 8 processors
        // give 4 core threads and 1 processor gives 0.
        EXECUTOR_FACTORY = new ExecutorFactory<ExecutorService>() {
            @SuppressLint({"CI_NotAllowInvokeExecutorsMethods"})
            @Override
            public ExecutorService create(Object[] args) {
                // core size is half the CPU count, extra threads are created on demand
                return new ThreadPoolExecutor((int) (ThreadPoolHelper.CPU_COUNT * 0.5d), Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue());
            }
        };
    }
}
