package net.jalvovia;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池持有者
 */

public class ExecutorHolder {

    /**
     * 执行器
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();

}
