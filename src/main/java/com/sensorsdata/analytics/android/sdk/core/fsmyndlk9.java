/*
 * Handles the installed-apps permission. It is required only where the system defines it and
 * counts as granted everywhere else. The class also detects a permanent denial and builds the
 * intent for the app details screen, where the user can grant it by hand.
 */
package com.sensorsdata.analytics.android.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * 读取应用列表的权限：只有定义了这项权限的系统才需要申请，其余系统视为已有；设置页为应用详情页。
 */
public final class fsmyndlk9 {

    private static final String GET_INSTALLED_APPS = "com.android.permission.GET_INSTALLED_APPS";

    private fsmyndlk9() {
    }

    private static boolean isSupported(Context context) {
        try {
            // getPermissionInfo throws NameNotFoundException when the system does not define the
            // permission, which is read as unsupported.
            return context.getPackageManager().getPermissionInfo(GET_INSTALLED_APPS, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isGrantedPermission(Context context) {
        return !isSupported(context)
                || ContextCompat.checkSelfPermission(context, GET_INSTALLED_APPS) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPermissionPermanentDenied(Activity activity) {
        // shouldShowRequestPermissionRationale also returns false before the permission was ever
        // requested, so this can be true at that point as well.
        return isSupported(activity) && !isGrantedPermission(activity)
                && !activity.shouldShowRequestPermissionRationale(GET_INSTALLED_APPS);
    }

    public static Intent getPermissionIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }
}
