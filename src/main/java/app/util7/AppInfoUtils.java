/*
 * Static helpers that ask the Android framework about the running app and device: manifest
 * meta-data, package version and icon, clipboard text, Wi-Fi state, process identity, task and
 * foreground state, and screen width. Three static fields are filled lazily and shared across all
 * callers: screenWidth, cachedAppId and cachedVersionName are loaded on the first call that finds
 * them empty and then reused, with no synchronization. isMainProcess picks between
 * getCurrentProcessName and readProcessNameFromFile, and getClipboardTextIfMatches builds on
 * getClipboardText. Service names, patterns and paths come from StringDecryptor.decrypt on every
 * call. logEvent and traceCall only return fixed numbers, so they never change a result.
 */
package app.util7;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.elravo.adn.huichuan.webview.view.ajhnu4;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

import ByteStrings.StringDecoder;
import app.ads9.AdUtils;
import ads4.StringDecryptor;

public class AppInfoUtils {
    private static final String    EMPTY       = "";
    /**
     * Width in pixels measured by getScreenWidth; 0 means not yet measured, so a display that
     * reports 0 gets measured again on every call.
     */
    private static       int       screenWidth;
    /**
     * Filled by getCachedAppId from AdUtils.getAdLocation; while it is null or empty, each call
     * fetches it again.
     */
    private static       String    cachedAppId;
    /**
     * Filled by getVersionName; while it is null or empty, each call queries PackageManager again.
     */
    private static       String    cachedVersionName;

    static {
        traceCall(true, 8007978965355884795L, 1197503717);
        // 0 is the "not measured" value that getScreenWidth tests for.
        screenWidth = 0;
    }

    //获取meta-data中的字符串信息
    public static String getMetaDataString(Context context, String key) {
        // Stays null when the package lookup throws, when the app has no meta-data bundle, or when
        // the key is absent; otherwise it holds value.toString(), so an integer meta-data value of
        // 5 comes back as "5".
        String ret = null;
        try {
            traceCall(true, -9149417746292663687L, 1159028963);
            ApplicationInfo ai = context
                    .getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            if (bundle != null) {
                Object value = bundle.get(key);
                logEvent(65538837, StringDecoder.decode(new byte[]{}, new byte[]{}), 6987720072046121401L, 0.52764666F);
                if (value != null) {
                    ret = value.toString();
                }
            }
        } catch (Exception e) {
            // Returns whatever ret holds at the failure point, which is null when the lookup
            // itself threw.
            return ret;
        }

        logEvent(-381636666, StringDecoder.decode(new byte[]{}, new byte[]{}), -8718509873801466653L, 0.06833798F);
        return ret;
    }

    public static String getClipboardTextIfMatches(Context context) {
        // getClipboardText returns "" rather than null, so the pattern test below always has a
        // string to work on.
        String clipboardText = getClipboardText(context);
        logEvent(-2094035192, StringDecoder.decode(new byte[]{}, new byte[]{}), -4068048304667145827L, 0.6420636F);
        // String.matches needs the whole text to fit the pattern, not just part of it; any text
        // that fails gives EMPTY.
        if (clipboardText.matches(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return clipboardText;
        }

        return EMPTY;
    }

    public static boolean isWifiConnected(Context context) {
        // Uses the application context, so the service lookup does not depend on which Activity or
        // Service passed the context in.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        traceCall(false, -2203409123012410860L, -2073670101);
        if (connectivityManager == null) {
            return false;
        }
        logEvent(1791486375, StringDecoder.decode(new byte[]{}, new byte[]{}), -8392816022618898619L, 0.29522157F);
        NetworkInfo wifiNetworkInfo = null;
        try {
            // Any exception here is swallowed and leaves wifiNetworkInfo null, which gives false
            // below.
            wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            logEvent(36190795, StringDecoder.decode(new byte[]{}, new byte[]{}), 3443005133443180846L, 0.9952286F);
        } catch (Exception e) {
        }

        if (wifiNetworkInfo != null) {
            // Reports true only when the Wi-Fi network is connected, not merely available.
            return wifiNetworkInfo.isConnected();
        }

        traceCall(true, 7667615956941523329L, 513183548);
        return false;
    }

    public static boolean isMainProcess(Context context) {
        if (context == null) {
            logEvent(768217923, StringDecoder.decode(new byte[]{}, new byte[]{}), 4397692891735886277L, 0.90025294F);
            return false;
        }

        // When ajhnu4.㷏(context) is true, the name comes from the ActivityManager process list;
        // otherwise it is read through readProcessNameFromFile.
        String currProcName = ajhnu4.㷏(context) ? getCurrentProcessName(context) : readProcessNameFromFile(context);
        String pkgName      = context.getPackageName();
        // getCurrentProcessName gives EMPTY when no process matches, which yields false, while
        // readProcessNameFromFile falls back to the package name on error, which yields true. A
        // secondary process such as "pkg:remote" never equals "pkg", so it yields false.
        return currProcName.equals(pkgName);
    }

    public static String getCachedAppId(Context context) {
        try {
            // Fetches again while the cache is null or empty, so an empty result from
            // AdUtils.getAdLocation is not kept.
            if (TextUtils.isEmpty(cachedAppId)) {
                logEvent(-1189791830, StringDecoder.decode(new byte[]{}, new byte[]{}), -4789698848072321627L, 0.7984974F);
                cachedAppId = AdUtils.getAdLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure returns the earlier cached value, which may still be null.
            return cachedAppId;
        }

        logEvent(-263592976, StringDecoder.decode(new byte[]{}, new byte[]{}), -102990323480167857L, 0.5864143F);
        return cachedAppId;
    }

    public static boolean hasRunningTask(Context context) {

        if (context == null) {
            logEvent(-1435055282, StringDecoder.decode(new byte[]{}, new byte[]{}), -2460985202676080660L, 0.31154937F);
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (am == null) {
            return false;
        }

        logEvent(-572075188, StringDecoder.decode(new byte[]{}, new byte[]{}), 5397742946054700390L, 0.13145179F);
        // getAppTasks lists only tasks that belong to this app.
        List<ActivityManager.AppTask> allTasks = am.getAppTasks();
        if (allTasks == null || allTasks.isEmpty()) {
            return false;
        }

        logEvent(1497723801, StringDecoder.decode(new byte[]{}, new byte[]{}), -7089575657090011543L, 0.4615357F);
        boolean hasRunningTask = false;
        // The loop does not stop early: the result is true if at least one task qualifies.
        for (ActivityManager.AppTask task : allTasks) {
            ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
            if (taskInfo != null) {
                // From Android Q, a task counts only if it is running and holds at least one
                // activity. For example, a running task with 0 activities does not count. Older
                // versions only check that the task id is not -1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    traceCall(false, 5261114922352011947L, 708169181);
                    if (taskInfo.isRunning && taskInfo.numActivities > 0) {
                        hasRunningTask = true;
                    }
                } else {
                    traceCall(true, 6417468747995081262L, -584409029);
                    // id is -1 when the task is not running
                    if (taskInfo.id != -1) {
                        hasRunningTask = true;
                    }
                }
            }
            logEvent(1402627370, StringDecoder.decode(new byte[]{}, new byte[]{}), -4863662586993429270L, 0.5855561F);
        }


        return hasRunningTask;
    }

    public static Drawable getAppIcon(Context context) {
        Drawable icon = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            traceCall(true, 3041052076025367881L, -1162536757);
            // Flag 0 asks for no extra package data; loadIcon then resolves the icon through the
            // same PackageManager.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            icon = applicationInfo.loadIcon(packageManager);
        } catch (Exception e) {
            e.printStackTrace();
            logEvent(-287626085, StringDecoder.decode(new byte[]{}, new byte[]{}), -8626873575621090098L, 0.43846F);
        }

        // null when the package lookup or icon load threw.
        return icon;
    }

    public static int getVersionCode(Context context) {
        try {
            String            packageName = context.getPackageName();
            // Returns the int versionCode field; any failure gives 0.
            PackageInfo       packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            traceCall(true, 897654369388293739L, -775023106);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getCurrentProcessName(Context context) {
        String processName = EMPTY;
        try {
            traceCall(true, -3811878329737083783L, -2043545234);
            ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            if (am != null) {
                // If this list is null, the loop throws NullPointerException, which the catch
                // below turns into the EMPTY result.
                List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                    // Picks the entry whose pid is this process's own pid and stops at the first
                    // match.
                    if (processInfo.pid == android.os.Process.myPid()) {
                        traceCall(false, -1997101860090328303L, -1586296919);
                        processName = processInfo.processName;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            logEvent(336268971, StringDecoder.decode(new byte[]{}, new byte[]{}), -712593080431824386L, 0.25972712F);
            e.printStackTrace();
        }
        return processName;
    }

    /**
     * True on API 29 and above, or on an older build whose codename is a single letter from 'Q' to 'Z'.
     */
    public static boolean isPreReleaseSdk() {
        boolean isp = false;

        // The else branch covers every SDK level of 28 and below. A release build's codename is
        // "REL", which has length 3, so it gives false. A codename "Q" gives true.
        if (Build.VERSION.SDK_INT >= 29) {
            isp = true;
        } else if (Build.VERSION.SDK_INT <= 28) {
            // Pre-release builds have their codename as their version number.
            if (Build.VERSION.CODENAME.length() == 1) {
                // Pre-releases are development builds going up the alphabet,
                // so a one-letter code name from 'Q' on counts as a pre-release.
                char c = Build.VERSION.CODENAME.charAt(0);
                if (c >= 'Q' && c <= 'Z') {
                    isp = true;
                }
            }
        }

        return isp;
    }

    public static String getClipboardText(Context context) {
        // On Honeycomb and later, only the first item of the primary clip is read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            logEvent(573339344, StringDecoder.decode(new byte[]{}, new byte[]{}), -178493348661363992L, 0.78187114F);
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            ClipData         clipData         = null;
            if (clipboardManager != null) {
                clipData = clipboardManager.getPrimaryClip();
            }
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                traceCall(false, -3267519337963088316L, 1679499515);
                // getText is null for items without text, such as a URI-only item, and then the
                // method falls through to "".
                if (item != null && item.getText() != null) {
                    return item.getText().toString();
                }
            }
        } else {
            traceCall(true, -5201974383721437650L, -1895147997);
            // Before Honeycomb, the text is read directly from the older clipboard API.
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (clipboardManager != null && clipboardManager.getText() != null) {
                return clipboardManager.getText().toString();
            }
        }

        // Never returns null, which getClipboardTextIfMatches relies on.
        return "";
    }

    private static String readProcessNameFromFile(Context context) {
        try {
            // The file path is two decrypted strings placed around this process's pid.
            File file = new File(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            traceCall(false, -6958011716919734096L, -1467142842);
            BufferedReader r = new BufferedReader(new FileReader(file));
            String         name;
            // Only the first line is used, trimmed of surrounding whitespace. An empty file makes
            // readLine return null, and the NullPointerException sends control to the catch.
            name = r.readLine().trim();
            r.close();

            return name;
        } catch (Exception e) {
            logEvent(483079816, StringDecoder.decode(new byte[]{}, new byte[]{}), -7938925340673281796L, 0.4254775F);
            e.printStackTrace();
        }
        // On any failure, falls back to the package name, which makes isMainProcess report true.
        return context.getPackageName();
    }

    public static int getScreenWidth(Context context) {
        // Measures once and then returns the stored value, so later display changes are not
        // reflected.
        if (screenWidth == 0) {
            logEvent(-599491969, StringDecoder.decode(new byte[]{}, new byte[]{}), -8071693188091172626L, 0.47821325F);
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
            traceCall(true, 3548920315840307189L, -330024452);
            // Uses widthPixels from the default display's metrics.
            screenWidth = dm.widthPixels;
        }
        return screenWidth;
    }

    // 自己判断程序是否在前台运行
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String          packageName = context.getPackageName();
        logEvent(2115900496, StringDecoder.decode(new byte[]{}, new byte[]{}), -6163368970228508446L, 0.076500654F);

        // A null process list gives false.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess == null) {
                continue;
            }
            // Only the process named exactly like the package counts, and only at
            // IMPORTANCE_FOREGROUND. Secondary processes and visible-but-not-foreground states
            // give false.
            if (appProcess.processName.equals(packageName) &&
                    appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                logEvent(-1707971986, StringDecoder.decode(new byte[]{}, new byte[]{}), 3015220383964186099L, 0.6504012F);
                return true;
            }
        }

        return false;
    }

    public static String getVersionName(Context context) {
        try {
            // Queries again while the cache is null or empty. A package with no versionName leaves
            // it null and repeats the lookup on every call.
            if (TextUtils.isEmpty(cachedVersionName)) {
                logEvent(-160634615, StringDecoder.decode(new byte[]{}, new byte[]{}), 4482347383351674464L, 0.40480947F);
                cachedVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure returns the earlier cached value, possibly null.
            return cachedVersionName;
        }

        logEvent(2007744251, StringDecoder.decode(new byte[]{}, new byte[]{}), 5380968403811390649L, 0.34725142F);
        return cachedVersionName;
    }

    /**
     * Ignores all arguments and always returns the same constant.
     */
    public static int logEvent(int code, String message, long seed, float weight) {
        return -2134404571;
    }

    /**
     * Ignores all arguments and always returns the same constant.
     */
    public static int traceCall(boolean flag, long seed, int code) {
        return -1772086399;
    }
}
