/*
 * Keeps a static application context, and answers whether the screen is interactive and whether a
 * given notification is showing right now.
 */
package helper;

import android.app.NotificationManager;
import android.content.Context;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;

/**
 * 启动时（ContentProvider 创建时）记下应用上下文，供尚未有 Application 实例时使用。
 */
public class ContextHelper {

    private static Context appContext;

    public static void init(Context context) {
        if (context != null) {
            // Prefers the application context so that a passed activity is not held, and falls
            // back to the given context when it has none; a null context leaves the stored one
            // unchanged.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getContext() {
        // Returns null until init has been given a non-null context.
        return appContext;
    }

    /**
     * 再次记下上下文（展示前调用）
     */
    public static void refresh(Context context) {
        init(context);
    }

    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }

    /**
     * 通知是否正在通知栏中显示（未被系统或用户拦下）
     */
    public static boolean hasPermission(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || !manager.areNotificationsEnabled()) {
            return false;
        }
        // Matches by id alone, so a notification with the same id but another tag also counts.
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            if (notification.getId() == notificationId) {
                return true;
            }
        }
        return false;
    }
}
