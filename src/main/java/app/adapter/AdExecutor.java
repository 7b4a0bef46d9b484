/*
 * Runs tasks on one shared, fixed-size thread pool. It can also hand a task to the Android main
 * thread: a pool thread posts the task through a Handler bound to the main looper.
 */
package app.adapter;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AdExecutor {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Uses at least five threads, and more on devices with more cores; for example, 8 cores gives
     * 8 threads and 2 cores gives 5.
     */
    private static final int POOL_SIZE = Math.max(CPU_COUNT, 5);

    /**
     * The queue is bounded: once every thread is busy and 128 tasks are waiting, execute throws
     * RejectedExecutionException under the default policy.
     */
    private static final int QUEUE_CAPACITY = 128;

    /**
     * Core and maximum sizes are equal, so this timeout has no effect unless core threads are
     * allowed to time out.
     */
    private static final int KEEP_ALIVE_TIME = 30;

    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(
            // 核心工作线程数
            POOL_SIZE,
            // 最大线程数
            POOL_SIZE,
            // 非核心线程空闲保持时长
            KEEP_ALIVE_TIME,
            // 时间单位
            TimeUnit.SECONDS,
            // 任务等待队列
            new LinkedBlockingQueue<>(QUEUE_CAPACITY)
    );

    public static Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The runnable itself runs on the main thread; passing through the pool only delays the post,
     * and the post still takes a queue slot.
     */
    public static void executeOnMain(final Runnable runnable) {
        EXECUTOR.execute(() -> {
            MAIN_HANDLER.post(runnable);
        });
    }

    public static void execute(final Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
