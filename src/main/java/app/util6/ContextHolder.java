/*
 * Holds an application-wide Context. setContext stores the application context of its argument, or
 * null. While nothing is stored, getContext falls back to AppGlobals.getApplication.
 */
package app.util6;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("StaticFieldLeak")
public final class ContextHolder {
    private static Context appContext;

    private ContextHolder() {
    }

    public static Context getContext() {
        if(appContext == null) {
            appContext = AppGlobals.getApplication();
        }
        return appContext;
    }

    public static void setContext(Context context) {
        appContext = context != null ? context.getApplicationContext() : null;

    }
}
