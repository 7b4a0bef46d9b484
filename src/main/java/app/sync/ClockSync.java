package app.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.valdanor.api.ApiConfig;

import java.net.HttpURLConnection;
import java.net.URL;

import ad.sdk.AdManager;

/**
 * Keeps the offset between the backend's clock (its Date header) and the device clock, and then hands the app id on
 * to the caller, which starts attribution (AppLog) with it.
 */
public class ClockSync {

    /** Called on the main thread with the app id, once the clock sync is over (whether it worked or not). */
    public interface Callback {
        void onSynced(String appId);
    }

    private static volatile long offsetMillis;

    public static long getServerTime() {
        return System.currentTimeMillis() + offsetMillis;
    }

    public static void fetch(Context context, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            syncNow();
            if (callback != null) {
                String appId = AdManager.getInstance().getAppId();
                main.post(() -> callback.onSynced(appId));
            }
        }, "clock-sync").start();
    }

    private static void syncNow() {
        String base = ApiConfig.getBaseUrl();
        if (TextUtils.isEmpty(base)) return;
        HttpURLConnection connection = null;
        try {
            long sent = System.currentTimeMillis();
            connection = (HttpURLConnection) new URL(base).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.connect();
            long serverDate = connection.getDate();
            long received = System.currentTimeMillis();
            if (serverDate > 0) {
                offsetMillis = serverDate - (sent + received) / 2;
            }
        } catch (Exception e) {
            // no answer: keep the last offset
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
