/*
 * Logs and returns the milliseconds since loadStartTime, which must also come from
 * SystemClock.uptimeMillis.
 */
package tracker;

import android.os.SystemClock;

import logging.AdLogger;

/**
 * 记录网页广告从开始加载到展示的耗时（同一地址重复使用时不重新加载）。
 */
public class AdShowTracker {

    public static long recordShow(String adKey, long loadStartTime, boolean urlUnchanged) {
        long cost = SystemClock.uptimeMillis() - loadStartTime;
        AdLogger.logInfo(adKey + " " + cost + " " + urlUnchanged);
        return cost;
    }
}
