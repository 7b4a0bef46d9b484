/*
 * Android support helpers: isSupported tells whether a main looper exists, and create builds a
 * BaseHolder whose logger writes to logcat and whose poster is a MainThreadPoster.
 */
package app.core2;

import android.os.Looper;
import android.util.Log;

import java.util.logging.Level;

/**
 * 检查 Android 主线程可用，并创建默认的 {@link BaseHolder}
 */
final class FeedStatsUtil {
    private static final String TAG = "EventBus";

    private FeedStatsUtil() {
    }

    static boolean isSupported() {
        try {
            // A RuntimeException here is treated as having no Android main thread.
            return Looper.getMainLooper() != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    static BaseHolder create() {
        return new BaseHolder((level, msg) -> {
            if (level != Level.OFF) {
                // Levels from WARNING up are logged as warnings and lower ones as debug; OFF is
                // dropped.
                Log.println(level.intValue() >= Level.WARNING.intValue() ? Log.WARN : Log.DEBUG, TAG, msg);
            }
        }, new MainThreadPoster()) {
        };
    }
}
