/*
 * Finds the running Application without being given a Context, by reflection on the framework's
 * ActivityThread class. That class is looked up once when this class loads. getApplication asks
 * getActivityThread for the current thread object, calls its getApplication method and caches the
 * result in a static field. Both methods are synchronized and return null instead of throwing when
 * a reflective step fails.
 */
package app.util6;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;

/**
 * @Description 获取全局variable.
 */
@SuppressLint("PrivateApi")
public final class AppGlobals {

    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;
    private static Class<?> activityThreadClass;

    private AppGlobals() {

    }

    static {
        // If this lookup fails, activityThreadClass stays null and both public methods return null
        // early.
        try {
            activityThreadClass = Class.forName("android.app.ActivityThread");
        } catch (Throwable tr) {
            // Ignore
        }
    }

    @Nullable
    public static synchronized Application getApplication() {
        // A cached instance is returned first; a failed lookup is not cached, so later calls try
        // again.
        if (sApplication != null) {
            return sApplication;
        }

        if (activityThreadClass == null) {
            return sApplication;
        }

        final Object thread = getActivityThread();
        if (thread == null) {
            return sApplication;
        }
        try {
            Method application = thread.getClass().getMethod("getApplication");
            application.setAccessible(true);
            return sApplication = (Application) application.invoke(thread);
        } catch (Throwable ignore) {
            return sApplication;
        }
    }


    @SuppressLint("PrivateApi")
    public static synchronized Object getActivityThread() {
        try {
            if (activityThreadClass == null) {
                return null;
            }

            final Method currentActivityThread = activityThreadClass.getMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);

            // Only below SDK 18 and off the main thread is currentActivityThread run on the main
            // looper. The caller holds o before posting, so the posted task cannot notify until
            // wait has released the monitor.
            if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()
                    && Build.VERSION.SDK_INT < 18) {
                final Object o = new Object();
                final Object[] thread = new Object[1];
                synchronized (o) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            thread[0] = currentActivityThread.invoke(null);
                        } catch (Throwable ignore) {
                        }
                        synchronized (o) {
                            try {
                                o.notify();
                            } catch (Throwable ignore) {
                            }
                        }
                    });
                    try {
                        o.wait();
                    } catch (Throwable ignore) {
                        // An interrupted wait yields null rather than a slot that may not have
                        // been filled.
                        return null;
                    }
                }
                try {
                    return thread[0];
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }

            } else {
                // On the main thread, or on SDK 18 and up, the static method is invoked directly.
                return currentActivityThread.invoke(null);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return null;
    }


}
