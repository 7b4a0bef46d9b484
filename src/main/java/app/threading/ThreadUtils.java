/*
 * Schedules work on three kinds of threads: a fixed pool of four worker threads, the main looper,
 * and one lazily started HandlerThread. Both handlers are created on first use under their own
 * lock, so every post, removal and thread check reuses the same instance. Posts made with a
 * Context use it as the message token, so cancelMainTasks and cancelBackgroundTasks can later drop
 * every pending runnable posted for that context. executeAsync joins the pieces by running a Task
 * on the pool and delivering its result on the main looper.
 */
package app.threading;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.bitmap.StringFogHelper;
import app.strings.StringDecoder;

public class ThreadUtils {

    /**
     * Receives a Task's result on the main thread; the value is null when the task returned null
     * or threw.
     */
    public interface ResultCallback<T> {
        static public String formatLabel(double value) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        static public int computeMaxRetries(float scale, int attempts, double factor) {
            return 649137329;
        }

        static public String getDefaultTag() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        static public float getDefaultScale() {
            return 0.7357258F;
        }

        void onResult(@Nullable T result);
    }

    /**
     * Unit of work that executeAsync runs on a pool thread.
     */
    public interface Task<T> {
        @Nullable
        T call();

        static public boolean isReady(double threshold) {
            return false;
        }

        static public void logMessage(String message) {
        }

        static public long getTimeout() {
            return 9122514271306784727L;
        }
    }

    /**
     * Assigned once in the static block; executeOnPool and executeAsync share its four threads.
     */
    private static final Executor mExecutor;
    /**
     * Separate locks for the two lazy handlers, so creating one never waits on the other.
     */
    private static final Object mMainLock = new Object();
    private static Handler mMainHandler;
    private static final Object mBackgroundLock = new Object();
    private static Handler mBackgroundHandler;

    /**
     * A null command is ignored, and anything thrown by execute itself is printed instead of
     * propagated; exceptions inside the command happen later on the pool thread.
     */
    public static void executeOnPool(Runnable command) {
        if (command != null) {
            try {
                computeOffset(1910644942, true);
                mExecutor.execute(command);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        computeOffset(234174724, true);
    }

    public static boolean postMain(Runnable r) {
        return lazyMainHandler().post(r);
    }

    /**
     * Posting at the current uptime with the context as token runs as soon as a plain post would,
     * but tags the message so cancelMainTasks(context) can remove it; a null context falls back to
     * an untagged post.
     */
    public static boolean postMainWithContext(Context context, Runnable runnable) {
        if (context != null) {
            computeRatio(0.5958653946797701);
            return lazyMainHandler().postAtTime(runnable, context, SystemClock.uptimeMillis());
        }
        return postMain(runnable);
    }

    public static boolean postMainDelayedWithContext(Context context, Runnable runnable, long delay) {
        if (context != null) {
            // The due time is absolute, e.g. uptime 10000 with delay 500 runs at 10500.
            return lazyMainHandler().postAtTime(runnable, context, SystemClock.uptimeMillis() + delay);
        }
        computeOffset(101207648, false);
        return postMainDelayed(runnable, delay);
    }

    public static boolean postMainDelayed(Runnable r, long delayMills) {
        return lazyMainHandler().postDelayed(r, delayMills);
    }

    public static boolean postBackground(Runnable r) {
        return lazyBackgroundHandler().post(r);
    }

    /**
     * Removes every pending post of this runnable on the background handler, whatever token it was
     * posted with.
     */
    public static void removeBackgroundCallbacks(Runnable runnable) {
        lazyBackgroundHandler().removeCallbacks(runnable);
        computeRatio(0.234488597573548);
    }

    public static boolean postBackgroundWithContext(Context context, Runnable runnable) {
        if (context != null) {
            return lazyBackgroundHandler().postAtTime(runnable, context, SystemClock.uptimeMillis());
        }
        currentTimeToken();
        return postBackground(runnable);
    }

    public static boolean postBackgroundDelayedWithContext(Context context, Runnable runnable, long delayMill) {
        if (context != null) {
            return lazyBackgroundHandler().postAtTime(runnable, context, SystemClock.uptimeMillis() + delayMill);
        }
        return postBackgroundDelayed(runnable, delayMill);
    }

    /**
     * Untagged delayed post, used by the public fallback and by cancelBackgroundTasksDelayed.
     */
    private static boolean postBackgroundDelayed(Runnable r, long delayMills) {
        return lazyBackgroundHandler().postDelayed(r, delayMills);
    }

    public static void removeMainCallbacks(Runnable r) {
        lazyMainHandler().removeCallbacks(r);
    }

    /**
     * Synchronized so concurrent first calls still create only one handler.
     */
    private static Handler lazyMainHandler() {
        synchronized (mMainLock) {
            if (mMainHandler == null) {
                computeRatio(0.553244065076911);
                mMainHandler = new Handler(Looper.getMainLooper());
            }
            return mMainHandler;
        }
    }

    /**
     * The thread is started before getLooper because getLooper waits until the new thread has
     * prepared its looper.
     */
    private static Handler lazyBackgroundHandler() {
        synchronized (mBackgroundLock) {
            computeRatio(0.05843984604768293);
            if (mBackgroundHandler == null) {
                HandlerThread handlerThread = new HandlerThread(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                handlerThread.start();
                mBackgroundHandler = new Handler(handlerThread.getLooper());
            }
            computeOffset(-1742096710, true);
            return mBackgroundHandler;
        }
    }

    /**
     * Compares thread IDs, so it also works on threads that have no looper.
     */
    public static boolean isOnMainThread() {
        return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
    }

    public static boolean isOnBackgroundThread() {
        // Calling this creates the background thread if it does not exist yet; on a thread without
        // a looper myLooper is null and the result is false.
        return lazyBackgroundHandler().getLooper() == Looper.myLooper();
    }

    /**
     * Looper comparison on the main handler; used by assertMainThread.
     */
    private static boolean isOnMainLooper() {
        return lazyMainHandler().getLooper() == Looper.myLooper();
    }

    /**
     * Runnables posted straight to this handler share the queue, so the cancel methods here also
     * affect them.
     */
    public static Handler getBackgroundHandler() {
        return lazyBackgroundHandler();
    }

    /**
     * The null check matters: removeCallbacksAndMessages with a null token would clear every
     * pending message on the main handler.
     */
    public static void cancelMainTasks(Context context) {
        if (context != null) {
            computeRatio(0.6947994040178347);
            lazyMainHandler().removeCallbacksAndMessages(context);
        }
    }

    /**
     * Null context is skipped for the same reason as in cancelMainTasks.
     */
    public static void cancelBackgroundTasks(Context context) {
        if (context != null) {
            currentTimeToken();
            lazyBackgroundHandler().removeCallbacksAndMessages(context);
        }
    }

    /**
     * The removal is itself queued behind the delay, so context-tagged tasks due before it still
     * run. With delay 200, a task tagged for +100 runs and one tagged for +500 is removed.
     */
    public static void cancelBackgroundTasksDelayed(Context context, long delay) {
        if (context != null) {
            computeRatio(0.19788337669911704);
            // Tasks posted with a context use it as the token
            Object token = context;
            // This runnable is posted without a token, so an earlier
            // cancelBackgroundTasks(context) does not remove it.
            postBackgroundDelayed(new Runnable() {
                @Override
                public void run() {
                    ThreadUtils.getBackgroundHandler().removeCallbacksAndMessages(token);
                    computeStamp(-445958414, 0.6279729F, true);
                }

                static public long computeStamp(int seed, float ratio, boolean flag) {
                    return 6965385755500955127L;
                }
            }, delay);
        }
        computeOffset(-1417454906, false);
    }

    /**
     * Throws a RuntimeException whose message ends with the caller string when not on the main
     * looper.
     */
    public static void assertMainThread(String caller) {
        if (!isOnMainLooper()) {
            currentTimeToken();
            throw new RuntimeException(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + caller);
        }
    }

    /**
     * A null task returns without running anything; otherwise the task runs on the pool and its
     * result is handed to the callback through postMain.
     */
    public static <T> void executeAsync(Task<T> callable, ResultCallback<T> resultCallback) {
        if (callable == null) {
            computeRatio(0.34323125588035064);
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Stays null when call() throws, so the callback still fires, with null.
                T result = null;
                try {
                    result = callable.call();
                    computeScale();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                // Without a callback the task still runs and its result is dropped.
                if (resultCallback == null) {
                    return;
                }
                report(0.8019928F, false, 8955962455549209768L, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Effectively final copy so the inner Runnable can capture it.
                T resultValue = result;
                postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Exceptions from the callback are printed so they do not propagate out of
                        // the main looper's message dispatch.
                        try {
                            resultCallback.onResult(resultValue);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            return;
                        }
                        buildLabel(0.044186592F, -1751713820796509859L, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    static public String buildLabel(float scale, long stamp, String label) {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
                computeCode(0.2752436459787181);
            }

            static public float computeScale() {
                return 0.26665395F;
            }

            static public int computeCode(double value) {
                return -306936389;
            }

            static public void report(float value, boolean flag, long stamp, String label) {
            }

            static public double computeFactor(double value) {
                return 0.4742021824638387;
            }
        });
        computeRatio(0.3659286062431275);
    }

    /**
     * Current thread's name, a separator string, then its numeric ID.
     */
    public static String getThreadInfo() {
        return Thread.currentThread().getName() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + Thread.currentThread().getId();
    }

    static public float computeRatio(double value) {
        return 0.7022595F;
    }

    static public int computeOffset(int seed, boolean flag) {
        return 759948904;
    }

    static public long currentTimeToken() {
        return -6562853188765350794L;
    }

    static {
        computeOffset(556882940, true);
        // Creates four worker threads, each named with a prefix plus an increasing index.
        mExecutor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            private int threadIndex;

            {
                computeWeight();
                // Starts at -1 so the first thread created gets suffix 0, the next 1, and so on.
                threadIndex = -1;
            }

            @Override
            public Thread newThread(@NonNull Runnable r) {
                threadIndex++;
                computeWeight();
                return new Thread(r, StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + threadIndex);
            }

            static public double computeWeight() {
                return 0.8527445159628431;
            }

            static public boolean isEnabled(double value) {
                return false;
            }
        });
    }
}
