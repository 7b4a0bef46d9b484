/*
 * Writes the report module's messages to logcat under one tag, prefixing each with the session's
 * package in brackets when a session is given. The methods differ only in level and in what they
 * append. Plain lines log at debug, exceptions at warning and failures at error. Some add a detail
 * string or a name=value pair, and logEvent simply calls logWithDetail.
 */
package app.diagnostics;

import android.util.Log;

import app.tracking.SessionTracker;

/**
 * Log lines of the report module, tagged with the session's package.
 */
public class AdLogger {

    private static final String TAG = "ReportLog";

    public static void log(SessionTracker session, String tag, String message) {
        Log.d(TAG, prefix(session) + tag + " " + message);
    }

    public static void logWithDetail(SessionTracker session, String tag, String message, String detail) {
        Log.d(TAG, prefix(session) + tag + " " + message + " " + detail);
    }

    public static void logEvent(SessionTracker session, String tag, String message, String detail) {
        logWithDetail(session, tag, message, detail);
    }

    public static void logException(SessionTracker session, String tag, String message, Throwable error) {
        Log.w(TAG, prefix(session) + tag + " " + message, error);
    }

    public static void logFailure(SessionTracker session, String tag, String message, Throwable error) {
        Log.e(TAG, prefix(session) + tag + " " + message, error);
    }

    private static String prefix(SessionTracker session) {
        // A null session gives no prefix. For example, package pkg and tag T yield "[pkg] T
        // message".
        return session == null ? "" : "[" + session.packageName + "] ";
    }

    /** Facts of the device's connection that reports carry. */
    public static class BaseResult {

        /** The connection's network type as a number (its order in com.alipay.sdk.m.u.g). */
        public static int getNetworkCode(android.content.Context context) {
            // Without a context, the ordinal of the constant r is returned instead of asking
            // ClientInfo.
            return context == null ? com.alipay.sdk.m.u.g.r.ordinal() : app.bitmap.ClientInfo.getNetworkType(context).ordinal();
        }
    }

    public static void logValue(SessionTracker session, String tag, String name, String value) {
        Log.d(TAG, prefix(session) + tag + " " + name + "=" + value);
    }

    public static void logError(SessionTracker session, String tag, String message, Throwable error, String detail) {
        Log.e(TAG, prefix(session) + tag + " " + message + " " + detail, error);
    }

    public static void logException(SessionTracker session, String tag, Throwable error) {
        Log.w(TAG, prefix(session) + tag, error);
    }
}
