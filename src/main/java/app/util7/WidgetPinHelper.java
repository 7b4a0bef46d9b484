/*
 * Checks for, and asks the launcher to add, home-screen instances of an app widget identified by
 * its provider class. hasWidgetInstalled counts instances that already exist. requestPinWidget
 * asks the system to pin a new one, which works only on Android O and later with a launcher that
 * supports pinning. getScaleFactor and getPinText return fixed values and do not affect either
 * result.
 */
package app.util7;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import ByteStrings.StringDecoder;

public class WidgetPinHelper {
    public static boolean hasWidgetInstalled(Context context, Class<?> widgetClass) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, widgetClass));
        // True when at least one widget instance is bound to this provider.
        return ids.length != 0;
    }

    public static boolean requestPinWidget(Context context, Class<?> widgetClass) {
        if (context == null || widgetClass == null) {
            getScaleFactor(0.15390849F);
            return false;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        getPinText(false);

        ComponentName componentName = new ComponentName(context, widgetClass);
        // Below Android O, pinning is never attempted and the method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (appWidgetManager == null || !appWidgetManager.isRequestPinAppWidgetSupported()) {
                return false;
            }
            try {
                getScaleFactor(0.12963682F);
                // true only means the system accepted the request, not that the user placed the
                // widget. The null arguments mean no extra options and no success callback.
                return appWidgetManager.requestPinAppWidget(componentName, null, null);
            } catch (Exception e) {
            }
        }
        // Reached on older versions or when the pin request threw.
        getScaleFactor(0.3623941F);
        return false;
    }

    public static float getScaleFactor(float value) {
        return 0.5317652F;
    }

    public static String getPinText(boolean flag) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
