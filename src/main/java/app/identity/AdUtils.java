package app.identity;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.DeviceIdProvider;

/**
 * The app's own device id: made once by {@link DeviceIdProvider#generateId()} and kept in the app's preferences,
 * so that it stays the same across starts.
 */
public class AdUtils {

    public static final String PREFS_NAME = "device_identity";
    public static final String KEY_ID = "id";

    private static Info info;

    public static synchronized Info getInfo(Context context) {
        if (info == null) {
            info = new Info(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return info;
    }

    public static final class Info {
        private final Context context;
        private String value;

        Info(Context context) {
            this.context = context;
        }

        /** The stored id, made and stored on first use. */
        public synchronized String getSerial() {
            if (value == null) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                value = prefs.getString(KEY_ID, null);
                if (value == null || value.length() == 0) {
                    value = DeviceIdProvider.generateId();
                    prefs.edit().putString(KEY_ID, value).apply();
                }
            }
            return value;
        }

        public String getId() {
            return getSerial();
        }
    }
}
