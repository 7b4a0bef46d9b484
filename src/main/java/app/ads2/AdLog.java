/*
 * Debug logging for the ad module through android.util.Log, where a null message is logged as
 * empty text.
 */
package app.ads2;

import android.util.Log;

/**
 * 广告模块的调试日志
 */
public class AdLog {

    public static void d(String tag, String message) {
        Log.d(tag, message == null ? "" : message);
    }

    public static void log(String tag, String message) {
        d(tag, message);
    }
}
