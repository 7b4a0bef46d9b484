/*
 * Answers yes/no questions about the device and process from build fields, file presence, global
 * settings, the sticky battery broadcast, network capabilities, accessibility services and class
 * loading. Each check stands alone, and those taking a context return false or an empty list when
 * the context or its system service is null. fillEnvironmentJson gathers four checks into one JSON
 * object, and fillXposedInfo passes the names of loadable Xposed classes to a risk info object.
 */
package app.env;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import androidx.constraintlayout.motion.widget.iagpri5;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks at the run environment (emulator, root, adb, charging, Wi-Fi, accessibility services, Xposed) for the risk
 * and config reports.
 */
public class EnvironmentInspector {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
    private static final String[] XPOSED_CLASSES = {"de.robv.android.xposed.XposedBridge", "de.robv.android.xposed.XposedHelpers"};

    public static boolean isEmulator(Context context) {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        // Null build fields are read as empty strings; a match on any one of the four conditions
        // is enough.
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for");
    }

    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            // Returns true on the first path that exists; only presence is checked, not whether
            // the file can run.
            if (new File(path).exists()) return true;
        }
        return false;
    }

    public static boolean isAdbEnabled(Context context) {
        if (context == null) return false;
        // Default 0 means a device without this setting counts as adb off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    public static boolean isCharging(Context context) {
        if (context == null) return false;
        // Registering a null receiver only returns the last sticky battery broadcast, without
        // subscribing, or null when there is none.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) return false;
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery also counts, so a phone plugged in at 100% reads as charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public static boolean isWifiConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network means not on Wi-Fi.
        if (cm == null || cm.getActiveNetwork() == null) return false;
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isAccessibilityEnabled(Context context) {
        if (context == null) return false;
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The manager reports enabled when at least one accessibility service is on.
        return am != null && am.isEnabled();
    }

    public static List<String> listAccessibilityServices(Context context) {
        List<String> names = new ArrayList<>();
        if (context == null) return names;
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am == null) return names;
        // FEEDBACK_ALL_MASK lists enabled services of every feedback type; each service id is
        // added once per entry.
        for (AccessibilityServiceInfo info : am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            names.add(info.getId());
        }
        return names;
    }

    private static List<String> xposedTraces() {
        List<String> found = new ArrayList<>();
        for (String name : XPOSED_CLASSES) {
            try {
                // A class counts as present only if it can be loaded through this class's loader.
                Class.forName(name);
                found.add(name);
            } catch (Throwable e) {
                // not loaded: no trace
            }
        }
        return found;
    }

    public static boolean isXposedPresent() {
        // True when at least one of the two Xposed class names loads.
        return !xposedTraces().isEmpty();
    }

    public static void fillXposedInfo(iagpri5 riskInfo) {
        // A null riskInfo is ignored.
        if (riskInfo != null) riskInfo.setXposedTraces(xposedTraces());
    }

    public static void fillEnvironmentJson(Context context, JSONObject json) {
        if (json == null) return;
        // Keys are fixed and values are booleans, so the catch is not expected to fire; if it did,
        // keys already put would stay.
        try {
            json.put("emulator", isEmulator(context));
            json.put("rooted", isRooted());
            json.put("adb", isAdbEnabled(context));
            json.put("xposed", isXposedPresent());
        } catch (JSONException e) {
            // plain values only
        }
    }
}
