package crash.handler;

/**
 * Crash传递的类.用来Crash产生时的时间传入
 */
public interface CrashListener {
    /**
     * 判断是否需要处理
     */
    boolean shouldHandle(Throwable ex);

    /**
     * 处理崩溃
     */
    void handleUncaughtException(long time, Thread thread, Throwable ex);
}
