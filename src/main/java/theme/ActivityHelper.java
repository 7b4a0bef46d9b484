package theme;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window style of the popup-like reward screens, applied before their onCreate (also imported as
 * app.ui.ActivityHelper, setup.ActivitySetup, ui.ActivityStyle): the content goes under a status bar of the given colour.
 */
public class ActivityHelper {

    public static void applyTheme(Activity activity, int statusBarColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(statusBarColor);
    }
}
