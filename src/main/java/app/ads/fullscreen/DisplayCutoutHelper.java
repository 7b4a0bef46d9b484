/*
 * Lets an activity window draw into the display cutout on API 28 and above, and measures that
 * cutout through the decor view's root insets. enableNotchDisplay runs the base behaviour first.
 * It changes the layout mode and applies edge-to-edge only when hasNotch reports a cutout.
 * hasNotch and getNotchHeight both read root insets, which are null until the decor view is
 * attached, so calls made earlier report no cutout and a height of 0.
 */
package app.ads.fullscreen;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import app.risk.ActivityCallback;

import app.window.EdgeToEdgeHelper;

import app.cutout.BaseCutoutHelper;

public class DisplayCutoutHelper extends BaseCutoutHelper {

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void enableNotchDisplay(Activity activity, ActivityCallback callback) {
        super.enableNotchDisplay(activity, callback);
        // Without a cutout, the window attributes and edge-to-edge setup stay as the base class
        // left them.
        if (!hasNotch(activity.getWindow())) return;
        //设置模式
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // Short-edges mode lets content extend into the cutout on the short edges of the screen;
        // the changed attributes only apply once they are written back through setAttributes.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(layoutParams);
        EdgeToEdgeHelper.applyEdgeToEdge(activity.getWindow());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void disableNotchDisplay(Activity activity, ActivityCallback callback) {
        super.disableNotchDisplay(activity, callback);
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(layoutParams);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public boolean hasNotch(Window window) {
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        // Null insets mean the decor view is not attached yet, so this reports no cutout rather
        // than failing.
        if (windowInsets == null) return false;
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        return displayCutout != null && displayCutout.getBoundingRects() != null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public int getNotchHeight(Window window) {
        View rootView = window.getDecorView();
        WindowInsets rootWindowInsets = rootView.getRootWindowInsets();
        if (rootWindowInsets == null) return 0;

        DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
        if (displayCutout != null && displayCutout.getBoundingRects() != null) {
            // Only the top safe inset, in pixels, is returned, so a cutout on another edge gives 0
            // even though hasNotch reports true.
            return displayCutout.getSafeInsetTop();
        }
        return 0;
    }

}
