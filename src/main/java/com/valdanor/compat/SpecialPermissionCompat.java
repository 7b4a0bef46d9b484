/*
 * Static helpers for the draw-over-other-apps permission: a check through Settings.canDrawOverlays
 * and an intent to its settings screen.
 */
package com.valdanor.compat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 悬浮窗权限：是否可在其他应用上层显示，以及它的设置页。
 */
public final class SpecialPermissionCompat {

    private SpecialPermissionCompat() {
    }

    public static boolean isGrantedPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static Intent getPermissionIntent(Context context) {
        // The package URI opens the screen on this app's entry rather than on the full list.
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.fromParts("package", context.getPackageName(), null));
    }
}
