package app.config3;

import android.app.Activity;
import android.view.Window;

import app.risk.ActivityCallback;

/**
 * Notch / display cutout handling for one kind of device.
 */
public interface WindowCallbacks {

    boolean hasNotch(Window window);

    int getNotchHeight(Window window);

    // full screen, content kept out of the notch
    void enableNotchDisplay(Activity activity, ActivityCallback callback);

    // full screen, content drawn into the notch
    void disableNotchDisplay(Activity activity, ActivityCallback callback);

    // full screen in portrait
    void onPause(Activity activity, ActivityCallback callback);

    // full screen in landscape
    void onAttach(Activity activity, ActivityCallback callback);

    // transparent status bar, content drawn behind it
    void onCreate(Activity activity);
}
