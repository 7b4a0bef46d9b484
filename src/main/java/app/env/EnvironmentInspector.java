package app.env;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Looks at the run environment (emulator, root, adb) and adds what it finds to a report.
 */
public class EnvironmentInspector {

    public static boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for");
    }

    public static boolean isRooted() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    public static boolean isAdbEnabled(Context context) {
        if (context == null) return false;
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    public static void fillEnvironmentJson(Context context, JSONObject json) {
        if (json == null) return;
        try {
            json.put("emulator", isEmulator());
            json.put("rooted", isRooted());
            json.put("adb", isAdbEnabled(context));
        } catch (JSONException e) {
            // plain values only
        }
    }
}
