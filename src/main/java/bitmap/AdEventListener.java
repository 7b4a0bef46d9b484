/*
 * Writes and reads string values in private SharedPreferences. The file name is derived from the
 * session's package name, so each session package keeps its own values.
 */
package bitmap;

import android.content.Context;
import android.content.SharedPreferences;

import app.tracking.SessionTracker;

/**
 * Small persisted values of the report settings, one preferences file per session package.
 */
public class AdEventListener {

    /**
     * A null session gives the base name with no suffix; a session with package x gives
     * report_settings_x.
     */
    private static SharedPreferences prefs(SessionTracker session, Context context) {
        String name = "report_settings" + (session == null ? "" : "_" + session.packageName);
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void report(SessionTracker session, Context context, String key, String value) {
        // A null context makes a write do nothing and a read return the default.
        if (context == null) return;
        prefs(session, context).edit().putString(key, value).apply();
    }

    public static String getString(SessionTracker session, Context context, String key, String defaultValue) {
        if (context == null) return defaultValue;
        return prefs(session, context).getString(key, defaultValue);
    }
}
