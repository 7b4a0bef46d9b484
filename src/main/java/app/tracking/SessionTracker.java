package app.tracking;

import android.content.Context;

/**
 * The current reporting session: the app context, its package name and the session's start time as its id.
 */
public class SessionTracker {

    private static SessionTracker current;

    public final String packageName;
    public final long originalId;
    private final Context context;

    private SessionTracker(Context context) {
        this.context = context;
        this.packageName = context == null ? "" : context.getPackageName();
        this.originalId = System.currentTimeMillis();
    }

    public static synchronized SessionTracker current() {
        if (current == null) {
            current = new SessionTracker(ContextHolder.getInstance().getContext());
        }
        return current;
    }

    public Context getContext() {
        return context;
    }

    /** Whether the app is in the background (none of its screens is in front). */
    public boolean isPaused() {
        return !com.blankj.utilcode.util.AppUtils.isAppForeground();
    }

    /** The app's version name, or "" when it can't be read. */
    public String getAppVersion() {
        try {
            String version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return version == null ? "" : version;
        } catch (Exception e) {
            return "";
        }
    }
}
