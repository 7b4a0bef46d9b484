package com.elravo.adn.huichuan.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app's manifest meta-data.
 */
public class ykd2 {

    /** The meta-data value of the key as text, or null when the app has none. */
    public static String getMetaData(Context context, String key) {
        if (context == null || key == null) return null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta == null || !meta.containsKey(key)) return null;
            Object value = meta.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
}
