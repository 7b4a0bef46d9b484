/*
 * Detects and handles a display notch from a system property instead of the platform cutout API.
 * hasNotch gates both other methods. getNotchHeight prefers the system notch_height dimension and
 * falls back to EdgeToEdgeHelper, and disableNotchDisplay runs the base behaviour before setting
 * extra window flags by reflection.
 */
package app.packet;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Window;

import app.cutout.BaseCutoutHelper;
import app.risk.ActivityCallback;
import app.util.PropertyReader;
import app.window.EdgeToEdgeHelper;

/**
 * Notch helper for MIUI (Xiaomi) devices before Android P (ro.miui.notch, Window.addExtraFlags).
 */
public class NotchHelper extends BaseCutoutHelper {

    // portrait and landscape layout into the notch
    private static final int FLAG_NOTCH = 0x00000100 | 0x00000200 | 0x00000400;

    @Override
    public boolean hasNotch(Window window) {
        // Only the exact string "1" counts; null or any other value gives false.
        return "1".equals(PropertyReader.getInstance().readProperty("ro.miui.notch"));
    }

    @Override
    public int getNotchHeight(Window window) {
        if (!hasNotch(window)) {
            return 0;
        }
        Resources res = window.getContext().getResources();
        // getIdentifier returns 0 when the framework has no such dimension, which sends the height
        // to the fallback.
        int id = res.getIdentifier("notch_height", "dimen", "android");
        if (id > 0) {
            return res.getDimensionPixelSize(id);
        }
        return EdgeToEdgeHelper.getCutoutHeight(window.getContext());
    }

    @Override
    public void disableNotchDisplay(Activity activity, ActivityCallback callback) {
        super.disableNotchDisplay(activity, callback);
        if (!hasNotch(activity.getWindow())) {
            return;
        }
        try {
            // addExtraFlags is not public Window API, so it is reached by reflection, and a
            // failure is only printed.
            Window.class.getMethod("addExtraFlags", int.class).invoke(activity.getWindow(), FLAG_NOTCH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
