/*
 * Device-independent window work for notch helpers, leaving hasNotch and getNotchHeight to each
 * subclass. Both notch modes make the window full screen in the same way. Portrait and landscape
 * both route through enableNotchDisplay, so a subclass that overrides it changes those two as
 * well. onCreate makes the status bar translucent.
 */
package app.cutout;

import android.app.Activity;

import app.config3.WindowCallbacks;
import app.risk.ActivityCallback;
import app.window.EdgeToEdgeHelper;

/**
 * Common part of the notch helpers: the window work that does not depend on the device.
 */
public abstract class BaseCutoutHelper implements WindowCallbacks {

    @Override
    public void enableNotchDisplay(Activity activity, ActivityCallback callback) {
        EdgeToEdgeHelper.setFullScreen(activity.getWindow());
    }

    @Override
    public void disableNotchDisplay(Activity activity, ActivityCallback callback) {
        EdgeToEdgeHelper.setFullScreen(activity.getWindow());
    }

    @Override
    public void onPause(Activity activity, ActivityCallback callback) {
        enableNotchDisplay(activity, callback);
    }

    @Override
    public void onAttach(Activity activity, ActivityCallback callback) {
        enableNotchDisplay(activity, callback);
    }

    @Override
    public void onCreate(Activity activity) {
        EdgeToEdgeHelper.setTranslucentStatusBar(activity.getWindow());
    }
}
