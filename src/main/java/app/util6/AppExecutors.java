/*
 * Shares one cached thread pool across the app, so execute and getExecutor both hand work to the
 * same pool.
 */
package app.util6;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {

    private static final ExecutorService threadPool = Executors.newCachedThreadPool();

    private AppExecutors() {}

    public static void execute(Runnable runnable) {
        threadPool.execute(runnable);
    }


   public static Executor getExecutor() {
        return threadPool;
   }
}
