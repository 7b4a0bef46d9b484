/*
 * Notification permission helper with no state. isGrantedPermission asks NotificationManagerCompat
 * whether this app's notifications are enabled, and getPermissionIntent builds an intent to this
 * app's notification settings page for the caller to start.
 */
package com.sensorsdata.analytics.android.sdk.advert;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限：应用的通知是否打开，以及应用的通知设置页。
 */
public final class sobgd4 {

    private sobgd4() {
    }

    public static boolean isGrantedPermission(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static Intent getPermissionIntent(Context context) {
        // This settings action exists from API 26; EXTRA_APP_PACKAGE chooses which app's page
        // opens.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        return intent;
    }
}
