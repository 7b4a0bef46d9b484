/*
 * Thin SharedPreferences helpers: one writes every entry of a map into the named file in a single
 * synchronous commit, the other reads one string with a fallback.
 */
package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class AdUtils {
    public static void saveStrings(Context context, String tag, Map<String, String> map) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor edit = context.getSharedPreferences(tag, 0).edit();
        if (edit != null) {
            for (String str : map.keySet()) {
                edit.putString(str, map.get(str));
            }
            edit.commit();
        }
    }

    public static String getString2(Context context, String name, String key, String defValue) {
        return context.getSharedPreferences(name, 0).getString(key, defValue);
    }
}
