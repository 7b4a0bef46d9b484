/*
 * Sends messages to the Android info log under Logger.TAG, and only while Logger.enabled is true.
 */
package logging;

import android.util.Log;

/** 广告网页视图的日志，Logger 打开时输出 */
public class AdLogger {

    public static void logInfo(String message) {
        if (Logger.enabled) {
            Log.i(Logger.TAG, message);
        }
    }

    public static void log(String message) {
        logInfo(message);
    }
}
