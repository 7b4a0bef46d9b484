/*
 * Answers a web page's question of whether a given package has been used since a given time,
 * reporting 1 or 0 through the host's callbackAction. checkRunning first needs an Activity, which
 * it gets only from a host that is also an AdListener. Without usage access, it opens the system
 * settings screen once per request object, using request code 17. Otherwise, or if that screen
 * cannot start, it answers 0 at once. With access, hasRunSince reads the daily usage stats from
 * that time to now.
 */
package app.codec;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.bytedance.android.openliveplugin.stub.logger.lotglg1;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.bridge.ActivityHost;
import app.listener.AdListener;

/**
 * 查询某应用自给定时间起是否运行过，结果以 1/0 回调给网页；
 * 没有“使用情况访问”权限时先打开设置页（请求码 17，网页容器返回后再查一次）。
 */
public class UsageAccessHelper {

    public static final int REQUEST_USAGE_ACCESS = 17;

    /**
     * Request objects for which the settings screen was already opened. The weak keys let finished
     * requests drop out. A second check of the same request answers 0 instead of reopening
     * settings.
     */
    private static final Map<lotglg1, Boolean> ASKED = new WeakHashMap<>();

    public static void checkRunning(lotglg1 info, ActivityHost host) {
        if (info == null || host == null) {
            return;
        }
        Activity activity = host instanceof AdListener ? ((AdListener) host).getWebViewModuleActivity() : null;
        if (activity == null) {
            return;
        }
        if (!hasUsageAccess(activity)) {
            // put returns null only the first time this request is seen, so settings open at most
            // once per request. If starting the screen throws, control falls through and the
            // answer is 0.
            if (ASKED.put(info, Boolean.TRUE) == null) {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                try {
                    if (host instanceof Fragment) {
                        ((Fragment) host).startActivityForResult(intent, REQUEST_USAGE_ACCESS);
                    } else {
                        activity.startActivityForResult(intent, REQUEST_USAGE_ACCESS);
                    }
                    return;
                } catch (Exception ignore) {
                }
            }
            host.callbackAction(info.callback, 0);
            return;
        }
        // timestamp is scaled to milliseconds, the unit queryUsageStats takes; for example, 1700
        // becomes 1700000. The long literal keeps the product from overflowing int.
        host.callbackAction(info.callback, hasRunSince(activity, info.pkgName, info.timestamp * 1000L) ? 1 : 0);
    }

    private static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    private static boolean hasRunSince(Context context, String pkgName, long since) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null || pkgName == null) {
            return false;
        }
        List<UsageStats> stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, since, System.currentTimeMillis());
        if (stats == null) {
            return false;
        }
        for (UsageStats stat : stats) {
            // A daily bucket can begin before since, so its last-used time is checked against
            // since as well as its package name.
            if (pkgName.equals(stat.getPackageName()) && stat.getLastTimeUsed() >= since) {
                return true;
            }
        }
        return false;
    }
}
