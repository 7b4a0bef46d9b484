package app.bitmap;

import android.os.Looper;

import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Switches of the report module: the sampling level of this install and the bounded queue that immediate reports
 * run on.
 */
public class FeatureSwitch {

    private static final int LEVEL_RANGE = 1000;
    private static ThreadPoolExecutor queue;

    /** Whether the caller may run a report itself: any thread but the main one. */
    public static boolean isSupported() {
        return Looper.myLooper() != Looper.getMainLooper();
    }

    /** Queues a task on the report worker, which holds at most maxQueueSize tasks; false when it is full. */
    public static synchronized boolean scheduleTask(int maxQueueSize, Runnable task, String name) {
        if (queue == null) {
            queue = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(Math.max(1, maxQueueSize)), r -> {
                        Thread t = new Thread(r, name);
                        t.setDaemon(true);
                        return t;
                    });
        }
        try {
            queue.execute(task);
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }

    /** A sampling level in [0, 1000), drawn once per install by the caller and kept. */
    public static int getLevel() {
        return new Random().nextInt(LEVEL_RANGE);
    }

    /** Whether the report module traces its cache and fetch steps (debug logging of its tag is on). */
    public static boolean isEnabled() {
        return android.util.Log.isLoggable("ReportLog", android.util.Log.DEBUG);
    }

    /** The CPU's hardware name from /proc/cpuinfo, or "" when it can't be read. */
    public static String getCpuId() {
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Hardware")) {
                    return line.substring(colon + 1).trim();
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The runtime the app runs on: the VM name and version. */
    public static String getRunEnv() {
        String vm = System.getProperty("java.vm.name");
        String version = System.getProperty("java.vm.version");
        return (vm == null ? "" : vm) + (version == null ? "" : " " + version);
    }

    public static String getAndroidId(android.content.Context context) {
        String id = app.util5.DeviceUtils.getSettingsId(context);
        return id == null ? "" : id;
    }

    public static String getImei(android.content.Context context) {
        return app.util5.DeviceUtils.getBlankValue(context);
    }

    /** The Wi-Fi MAC address the system reports (a fixed placeholder on newer systems), or "". */
    @android.annotation.SuppressLint("HardwareIds")
    public static String getMac(android.content.Context context) {
        try {
            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context.getApplicationContext()
                    .getSystemService(android.content.Context.WIFI_SERVICE);
            String mac = wifi == null ? null : wifi.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Throwable e) {
            return "";
        }
    }

    /** The active connection's type name (e.g. WIFI, MOBILE), or "" with no connection. */
    public static String getConnectType(android.content.Context context) {
        try {
            android.net.ConnectivityManager manager = (android.net.ConnectivityManager)
                    context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info == null ? "" : info.getTypeName();
        } catch (Throwable e) {
            return "";
        }
    }

    /** The sampling bucket of this install: a level drawn once with getLevel() and kept in the report preferences. */
    public static String getSessionInfo(app.tracking.SessionTracker tracker, android.content.Context context) {
        if (context == null) {
            return "";
        }
        android.content.SharedPreferences prefs = context.getSharedPreferences("report_switches", android.content.Context.MODE_PRIVATE);
        int level = prefs.getInt("level", -1);
        if (level < 0) {
            level = getLevel();
            prefs.edit().putInt("level", level).apply();
        }
        return String.valueOf(level);
    }

    /** The network timeout of a report, in milliseconds. */
    public static int getTimeout() {
        return app.net3.HttpClient.TIMEOUT_MILLIS;
    }

    /** The retries a report gets, from the report settings. */
    public static int getRetryLimit() {
        return app.ads10.RemoteConfig.getInstance().getRetryCount();
    }

    /** The tries a report gets for a retry limit: the first try and the retries. */
    public static int getValueFor(int retryLimit) {
        return Math.max(0, retryLimit) + 1;
    }

    /** The text fields of the report settings, as extra report headers. */
    public static java.util.Map<String, String> parseHeaders(org.json.JSONObject settings) {
        java.util.Map<String, String> headers = new java.util.HashMap<>();
        if (settings != null) {
            for (java.util.Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = settings.opt(key);
                if (value instanceof String) {
                    headers.put(key, (String) value);
                }
            }
        }
        return headers;
    }

    /** The app's signing-certificate digest, followed by those of the other packages given that are installed. */
    public static String buildSignature(app.tracking.SessionTracker tracker, android.content.Context context,
                                        java.util.List<String> otherPackages, boolean lowerCase) {
        if (context == null) {
            return "";
        }
        StringBuilder signature = new StringBuilder();
        String own = reward.web.SignatureUtils.getSignatureDigest(context, "SHA-1");
        signature.append(own == null ? "" : own);
        if (otherPackages != null) {
            for (String pkg : otherPackages) {
                try {
                    android.content.Context other = context.createPackageContext(pkg, 0);
                    String digest = reward.web.SignatureUtils.getSignatureDigest(other, "SHA-1");
                    if (digest != null) {
                        signature.append(',').append(digest);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return lowerCase ? signature.toString().toLowerCase(java.util.Locale.US) : signature.toString();
    }

    /** The report switches in force, as JSON. */
    public static org.json.JSONObject getSwitches(android.content.Context context) {
        app.ads10.RemoteConfig config = app.ads10.RemoteConfig.getInstance();
        org.json.JSONObject switches = new org.json.JSONObject();
        try {
            switches.put("strict", config.isStrictMode());
            switches.put("gzip", config.isGzipEnabled());
            switches.put("cellular", config.isAllowCellular());
            switches.put("supported", isSupported());
        } catch (org.json.JSONException ignored) {
        }
        return switches;
    }

    /** A bridge call's JSON arguments; an empty object when they don't parse. */
    public static org.json.JSONObject toJsonObject(String payload) {
        try {
            return new org.json.JSONObject(payload);
        } catch (Exception e) {
            return new org.json.JSONObject();
        }
    }

    /** Whether a page may use the account calls: it is served from the host of the app's own web pages. */
    public static boolean isUrlAllowed(app.tracking.SessionTracker tracker, String url) {
        if (android.text.TextUtils.isEmpty(url)) {
            return false;
        }
        String pageHost = android.net.Uri.parse(url).getHost();
        String ownHost = android.net.Uri.parse(com.valdanor.api.ApiConfig.getWebPageBaseUrl()).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(ownHost);
    }

    /** The query parameters of a bridge command (name=value pairs after '?', joined by '&'), URL-decoded. */
    public static java.util.Map<String, String> parseParams(app.tracking.SessionTracker tracker, String command) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        if (command == null) {
            return params;
        }
        int start = command.indexOf('?');
        String query = start < 0 ? "" : command.substring(start + 1);
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                params.put(java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception e) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }

    /** A URL cut short for a log line: without its query, at most 128 characters. */
    public static String summarize(String url) {
        if (url == null) {
            return "";
        }
        int query = url.indexOf('?');
        String shortUrl = query < 0 ? url : url.substring(0, query);
        return shortUrl.length() <= 128 ? shortUrl : shortUrl.substring(0, 128);
    }

    /** Opens an intent: URL with the app it names; true when the URL was such a link and was handled. */
    public static boolean handleUrlScheme(app.tracking.SessionTracker tracker, String url, android.app.Activity activity) {
        if (url == null || !url.startsWith("intent:")) {
            return false;
        }
        try {
            android.content.Intent intent = android.content.Intent.parseUri(url, android.content.Intent.URI_INTENT_SCHEME);
            intent.addCategory(android.content.Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            activity.startActivity(intent);
        } catch (Throwable e) {
            app.diagnostics.AdLogger.logException(tracker, "url", e);
        }
        return true;
    }

    /** The page a bridge call came from, while it is still alive. */
    public static <T> T getPageView(java.lang.ref.WeakReference<T> pageRef) {
        return pageRef == null ? null : pageRef.get();
    }
}
