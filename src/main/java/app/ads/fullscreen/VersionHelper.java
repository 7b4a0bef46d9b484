package app.ads.fullscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.bytedance.android.openliveplugin.process.server.wecuumhs3;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Adds the app's version (name and code) to reports and to the flags update.
 */
public class VersionHelper {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** Fills the flags update with the app version and echoes the infos that the server asked for. */
    public static void fillRequest(Context context, wecuumhs3 request, List<String> infos) {
        if (request == null) return;
        PackageInfo info = context == null ? null : packageInfo(context);
        if (info != null) {
            request.setVersionName(info.versionName);
            request.setVersionCode(info.versionCode);
        }
        request.setInfos(infos);
    }

    public static void appendInfo(Context context, JSONObject json) {
        if (context == null || json == null) return;
        PackageInfo info = packageInfo(context);
        if (info == null) return;
        try {
            json.put("versionName", info.versionName);
            json.put("versionCode", info.versionCode);
        } catch (JSONException e) {
            // plain values only
        }
    }

    /** Shows the app's package and version (the web page's "infos" request). */
    public static void checkVersion(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        PackageInfo info = packageInfo(activity);
        if (info == null) return;
        new AlertDialog.Builder(activity)
                .setTitle(info.packageName)
                .setMessage(info.versionName + " (" + info.versionCode + ")")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
