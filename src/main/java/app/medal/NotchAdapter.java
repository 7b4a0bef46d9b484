/*
 * Handles display cutouts through the Android P DisplayCutout API, on top of BaseCutoutHelper.
 * hasNotch and getNotchHeight both read the decor view's root window insets, which are null until
 * the view is attached, and then report no notch or a height of 0. enableNotchDisplay runs the
 * base behaviour first, then, only when a cutout is present, sets the layout mode to NEVER so
 * window content stays out of the cutout area. disableNotchDisplay always sets SHORT_EDGES,
 * letting content extend into cutouts on short edges.
 */
package app.medal;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import strings.StringDecoder;

import app.cutout.BaseCutoutHelper;

import app.risk.ActivityCallback;

public class NotchAdapter extends BaseCutoutHelper {

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public int getNotchHeight(Window window) {
        // 检测刘海尺寸
        constantFlag(1744548088,StringDecoder.decode(new byte[]{}, new byte[]{}),-1467443158718135323L,false);
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        // Null root insets mean the height can't be measured yet, so 0 is returned.
        if (windowInsets == null) {
            return 0;
        }
        constantRatio(StringDecoder.decode(new byte[]{}, new byte[]{}),1785193701,0.68706805f);
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout == null) {
            return 0;
        }
        if (displayCutout.getBoundingRects() != null) {
            // The top safe inset is how far content must stay below a top cutout; a cutout only on
            // another edge can give 0 here.
            int i = displayCutout.getSafeInsetTop();
            constantFlag(-1448087276,StringDecoder.decode(new byte[]{}, new byte[]{}),-4183458996084402105L,true);
            return i;
        }
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void enableNotchDisplay(Activity activity, ActivityCallback callback) {
        // The base behaviour runs before the notch check, so it applies on devices without a
        // cutout too.
        super.enableNotchDisplay(activity, callback);
        constantRatio(StringDecoder.decode(new byte[]{}, new byte[]{}),-986294121,0.38579816f);
        if (!hasNotch(activity.getWindow())) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 下移布局，以适配全面屏手机
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        constantFlag(-541173444,StringDecoder.decode(new byte[]{}, new byte[]{}),-8277133980503619324L,false);
        // The changed attributes take effect only once passed back through setAttributes.
        activity.getWindow().setAttributes(lp);
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void disableNotchDisplay(Activity activity, ActivityCallback callback) {
        super.disableNotchDisplay(activity, callback);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        constantOffset(3609197927607582003L,0.5819534f,0.5085145783116382,false);
        // Applied whether or not hasNotch finds a cutout.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(lp);
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public boolean hasNotch(Window window) {
        boolean ret = false;
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        if (windowInsets == null) {
            constantId(-683151474,StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ret;
        }
        DisplayCutout displayCut = windowInsets.getDisplayCutout();
        constantOffset(259512889771863083L,0.011825025f,0.7489953049291923,false);
        // A cutout counts only when its bounding-rect list is non-null; an empty list still
        // counts.
        if (displayCut != null) {
            if (displayCut.getBoundingRects() != null) {
                ret = true;
                constantFlag(-747752733,StringDecoder.decode(new byte[]{}, new byte[]{}),-7319531444103794742L,false);
            }
        }
        return ret;
    }

    public static float constantRatio(String timestamp, int size, float rate) {
        return 0.3753878f;
    }

    public static long constantOffset(long base, float ratio, double value, boolean flag) {
        return -6826213977601841848L;
    }

    public static int constantSize(long timestamp, double count, double min) {
        return 81465831;
    }

    public static long constantId(int size, String limit, String size2) {
        return -4493371425678556352L;
    }

    public static boolean constantFlag(int count, String timestamp, long weight, boolean factor) {
        return true;
    }

}
