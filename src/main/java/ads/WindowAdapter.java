/*
 * Extends BaseCutoutHelper and keeps the parent's enable and disable notch handling, but reports
 * every window as having no notch and zero notch height. The static helpers return fixed values,
 * and the checkConfig calls after each super call do not change behavior.
 */
package ads;

import android.app.Activity;
import android.view.Window;

import app.cutout.BaseCutoutHelper;

import app.risk.ActivityCallback;

public class WindowAdapter extends BaseCutoutHelper {

    public static int getCode() {
        return -1822761401;
    }

    public static boolean checkConfig(
            double clickRate, long sessionId, boolean isHit, boolean isGoodRate) {
        return true;
    }


    public static double computeRatio(
            int param, long hour, float deviation, long reserve) {
        return 0.11526597834756858;
    }

    public static double computeScore(boolean isGoodRate, int stability, long sessionId, boolean isHit) {
        return 0.9183631127800256;
    }

    @Override
    public void enableNotchDisplay(Activity activity, ActivityCallback callback) {
        super.enableNotchDisplay(activity, callback);
        checkConfig(0.6484895653394215, -5119744316925010303L, false, false);
    }

    @Override
    public void disableNotchDisplay(Activity activity, ActivityCallback callback) {
        super.disableNotchDisplay(activity, callback);
        checkConfig(0.9139511870475591, -2093708385262854249L, false, true);
    }

    @Override
    public boolean hasNotch(Window window) {
        // Always false for any window, so callers see no cutout even on a device that has one.
        return false;
    }

    @Override
    public int getNotchHeight(Window window) {
        return 0;
    }
}
