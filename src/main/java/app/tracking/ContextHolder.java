package app.tracking;

import android.content.Context;

import com.valdanor.core.App;

import java.io.File;

import app.identity.IdentityHelper;

/**
 * 取应用上下文的入口，读自 {@link App#instance}。
 */
public class ContextHolder {

    private static final ContextHolder INSTANCE = new ContextHolder();

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return App.instance;
    }

    /** The device's own id (app.identity), which the reports carry as their session key. */
    public String getSessionKey() {
        Context context = getContext();
        return context == null ? "" : IdentityHelper.getId(context);
    }

    /** Whether an su binary is present (a rooted device). */
    public static boolean fileExists() {
        for (String dir : System.getenv("PATH") == null ? new String[0] : System.getenv("PATH").split(":")) {
            if (new File(dir, "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /** The client description that device reports carry (app.ads10.DeviceInfo). */
    public app.ads10.DeviceInfo getSettings() {
        return app.ads10.DeviceInfo.getInstance();
    }
}
