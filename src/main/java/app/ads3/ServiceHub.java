package app.ads3;

import android.app.Activity;

import app.ads.fullscreen.VersionHelper;

/**
 * The app's services that the user center reaches: the handler of a tap on the version item.
 */
public class ServiceHub {

    /** Handles a tap on the version item of the user center. */
    public interface Handler {
        void handleClick(Activity activity, boolean manual);
    }

    private static final Handler HANDLER = (activity, manual) -> {
        if (manual) {
            VersionHelper.checkVersion(activity);
        }
    };

    public static Handler getHandler() {
        return HANDLER;
    }
}
