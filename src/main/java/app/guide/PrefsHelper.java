package app.guide;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small int values of the ad SDK (turns) in the app's own preferences file.
 */
public class PrefsHelper {

    private static final String FILE = "ad_sdk_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putInt2(Context context, String key, int value) {
        if (context == null) return;
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null) return defaultValue;
        return prefs(context).getInt(key, defaultValue);
    }
}
