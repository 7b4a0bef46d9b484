package com.valdanor.main;

import android.app.Activity;
import android.content.Context;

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
}
