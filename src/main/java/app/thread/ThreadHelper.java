/*
 * A thin front over ThreadUtils for main-thread and background-pool work. postDelayed and
 * runDelayed make the same call, as do execute and runInBackground.
 */
package app.thread;

import android.os.Looper;

import app.threading.ThreadUtils;

/**
 * Runs work on the main thread or the background pool; hands on to {@link ThreadUtils}.
 */
public class ThreadHelper {

    /**
     * On the main thread the task runs at once, before this method returns. From any other thread
     * it is handed to postMain instead.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            ThreadUtils.postMain(runnable);
        }
    }

    /**
     * Unlike runOnMainThread, this hands the task to postMain even when already on the main
     * thread.
     */
    public static void post(Runnable runnable) {
        ThreadUtils.postMain(runnable);
    }

    public static void postDelayed(long delayMillis, Runnable runnable) {
        ThreadUtils.postMainDelayed(runnable, delayMillis);
    }

    public static void runDelayed(long delayMillis, Runnable runnable) {
        ThreadUtils.postMainDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable) {
        ThreadUtils.executeOnPool(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        ThreadUtils.executeOnPool(runnable);
    }
}
