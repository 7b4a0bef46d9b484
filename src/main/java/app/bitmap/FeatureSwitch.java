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
}
