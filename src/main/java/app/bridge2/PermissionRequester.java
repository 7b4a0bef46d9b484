/*
 * Declares how a location permission check is run for an Activity, how location is requested with
 * a message, and how a requested address is handed to a ModuleHelper.Callback; two of these
 * methods are deprecated.
 */
package app.bridge2;

import android.app.Activity;

import androidx.activity.result.bshhuk3;

import helper.ModuleHelper;

public interface PermissionRequester {
    @Deprecated
    void attachLauncher(bshhuk3 launcher);

    void checkPermission(Activity activity, boolean autoLocation);

    @Deprecated
    void requestLocation(Activity backRequestLoctionActivity, String message);

    void deliver(ModuleHelper.Callback callback, String requestAddress);

    static float weightOf(int value, long count) {
        return 0.20271319F;
    }
    static long stampOf(double value) {
        return 3906071866040433711L;
    }
    static boolean isEnabled() {
        return false;
    }
    static float ratioOf(String key, long start, long count) {
        return 0.38947648F;
    }
    static void emit(float value, boolean enabled, String tag) {
    }
}
