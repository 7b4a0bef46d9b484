/*
 * Default permission checks, all done through idy6, plus the settings screen the user is sent to.
 * Every method is public and overridable. A permission counts as permanently denied when it is not
 * granted and no rationale is to be shown.
 */
package com.valdanor.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.elravo.remote.idy6;

/**
 * 权限判断的默认实现，按系统版本由子类补充特殊权限
 */
public class PermissionDelegate {

    public boolean isGrantedPermission(@NonNull Context context, @NonNull String permission) {
        return idy6.checkSelfPermission(context, permission);
    }

    /**
     * 被拒绝且勾选了“不再询问”
     */
    public boolean isPermissionPermanentDenied(@NonNull Activity activity, @NonNull String permission) {
        return !idy6.checkSelfPermission(activity, permission)
                && !idy6.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * 去设置权限的页面：默认为应用详情页
     */
    public Intent getPermissionIntent(@NonNull Context context, @NonNull String permission) {
        // Opens this app's details page in system settings, where any of its permissions can be
        // changed.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }
}
