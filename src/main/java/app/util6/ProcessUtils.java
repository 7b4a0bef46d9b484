/*
 * Resolves the current process name from three sources in turn: Application.getProcessName on SDK
 * 28 and up, then this process's /proc cmdline file, then the ActivityManager list of running
 * processes matched by pid. getProcessName caches the first non-empty answer in a static field,
 * and the matching helpers compare against that name.
 */
package app.util6;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public final class ProcessUtils {

    private static String cachedProcessName;

    @Nullable
    private static String getProcessNameFromActivityManager(@Nullable Context context) {

        if (context == null) {
            return null;
        }
        // The running-process list is scanned for the entry whose pid equals this process's pid.
        // Null entries are skipped, and no match gives null.
        int pid = android.os.Process.myPid();

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return null;
        }

        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess != null) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        return null;
    }

    @Nullable
    private static String getProcessNameFromApplication() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        return null;
    }

    @Nullable
    private static String getProcessNameFromProc() {
        String procfile = "/proc/" + android.os.Process.myPid() + "/cmdline";

        String result = null;
        FileInputStream in = null;
        int len;
        // A single read of up to 1024 bytes is taken from the NUL-separated cmdline file. A failed
        // open or read counts as length zero, so the result is null.
        byte[] buffer = new byte[1024];
        try {
            in = new FileInputStream(procfile);
            len = in.read(buffer);
        } catch (Exception exception) {
            len = 0;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (len > 0) {
            // trim removes leading and trailing characters up to U+0020, which includes the NUL
            // terminator.
            result = new String(buffer, 0, len).trim();
        }
        return result;
    }

    public static boolean isMatchingProcess(@Nullable Context context, @Nullable String successName) {

        String currentName = getProcessName(context);

        // Case is ignored. A null expected name always gives false, and a null current name simply
        // fails to match.
        return successName != null && successName.equalsIgnoreCase(currentName);
    }

    public static boolean isMainProcess(@Nullable Context context) {

        // The main process is the one named exactly like the package; for example, app.example
        // matches itself but not app.example:remote.
        return context != null && isMatchingProcess(context, context.getPackageName());
    }
    

    @Nullable
    public static String getProcessName(@Nullable Context context) {

        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        // Only non-empty names are cached
        String name = getProcessNameFromApplication();
        if (!TextUtils.isEmpty(name)) {
            cachedProcessName = name;
            return name;
        }

        name = getProcessNameFromProc();
        if (!TextUtils.isEmpty(name)) {
            cachedProcessName = name;
            return name;
        }

        name = getProcessNameFromActivityManager(context);
        if (!TextUtils.isEmpty(name)) {
            cachedProcessName = name;
            return name;
        }

        // All three sources failed, so the cache is still null here and the next call tries every
        // source again.
        return cachedProcessName;
    }



}
