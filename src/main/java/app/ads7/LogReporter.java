package app.ads7;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import ad.sdk.AdManager;

/**
 * The app's log channel: events go to the device log under one tag, with the app tags (package, version, device id)
 * and, once the remote configuration is in, the config tags (app id, channel) in front.
 */
public class LogReporter {

    private static final String TAG = "AdLog";
    private static final Map<String, String> tags = new LinkedHashMap<>();
    private static Context context;

    public static synchronized void initProducer(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static synchronized void addAppTags() {
        if (context == null) return;
        tags.put("package", context.getPackageName());
        try {
            tags.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            // the package is our own; leave the version out
        }
        String deviceId = AdManager.getInstance().getDeviceId();
        if (deviceId != null) tags.put("device", deviceId);
    }

    public static synchronized void addConfigTags() {
        AdManager manager = AdManager.getInstance();
        if (manager.getAppId() != null) tags.put("appId", manager.getAppId());
        if (manager.getChannel() != null) tags.put("channel", manager.getChannel());
    }

    public static synchronized void reportEvent(JSONObject event) {
        if (event == null) return;
        Log.i(TAG, tags + " " + event);
    }

    public static void report(JSONObject event) {
        reportEvent(event);
    }

    public static void reportWithUrlKey(JSONObject event) {
        reportEvent(event);
    }

    /** A request as it is sent; viaDns when it goes over the HTTPDNS client. */
    public static synchronized void reportRequest(boolean viaDns, okhttp3.Request request) {
        Log.i(TAG, tags + " " + request.method() + " " + request.url() + (viaDns ? " (httpdns)" : ""));
    }

    /** A failed request; retried when it is sent once more over the HTTPDNS client. */
    public static synchronized void reportRequestDetail(boolean viaDns, okhttp3.Request request, String error, boolean retried) {
        Log.w(TAG, tags + " " + request.method() + " " + request.url() + (viaDns ? " (httpdns)" : "") + " failed: " + error
                + (retried ? ", retrying over httpdns" : ""));
    }

    /** A request that was answered over the HTTPDNS client. */
    public static synchronized void reportRequestUrl(okhttp3.Request request) {
        Log.i(TAG, tags + " " + request.url() + " answered over httpdns");
    }
}
