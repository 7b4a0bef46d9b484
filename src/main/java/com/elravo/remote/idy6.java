/*
 * Static helpers that wrap AndroidX permission calls so callers get plain booleans; the class
 * holds no state.
 */
package com.elravo.remote;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 权限工具
 */
public class idy6 {

    public static boolean equalsPermission(String permission, String other) {
        // A null first argument yields false instead of throwing, and a null second argument also
        // yields false through equals.
        return permission != null && permission.equals(other);
    }

    public static boolean checkSelfPermission(Context context, String permission) {
        // Only PERMISSION_GRANTED maps to true; every other result maps to false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
