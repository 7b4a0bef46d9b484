/*
 * Static check for whether the device runs API level 33 (TIRAMISU) or higher.
 */
package com.valdanor.util;

import android.os.Build;

/**
 * 系统版本判断。
 */
public final class AndroidVersion {

    private AndroidVersion() {
    }

    public static boolean isAndroid13() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
