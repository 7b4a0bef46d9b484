/*
 * Holds one shared fixed-size thread pool for background work and a main-looper Handler for
 * main-thread callbacks.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 应用线程池和主线程 Handler 工具，管理线程任务执行和主线程回调。
 */
public class AppExecutors {

    private static final int POOL_KEEP_ALIVE_SECONDS = 30;
    private static final int QUEUE_CAPACITY = 128;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * At least five threads: 4 cores give 5 and 8 give 8.
     */
    private static final int POOL_SIZE = Math.max(CPU_COUNT, 5);

    /**
     * Core size equals maximum size, so the pool never grows and idle threads stay. When every
     * thread is busy and 128 tasks wait, execute throws RejectedExecutionException.
     */
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE,
            POOL_KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<>(QUEUE_CAPACITY));
    public static Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());


    /**
     * 从线程池中将 Runnable 投递到主线程执行。
     *
     * @param runnable 要执行的逻辑
     */
    public static void postToMain(Runnable runnable) {
        // The post happens on a pool thread, so it waits in the pool queue and can be rejected.
        EXECUTOR.execute(() -> MAIN_HANDLER.post(runnable));
    }

    /**
     * 在应用的线程池中执行一个 Runnable 任务。
     *
     * @param runnable 要执行的逻辑
     */

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
