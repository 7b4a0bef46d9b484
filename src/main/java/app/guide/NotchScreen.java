/*
 * Detects a display cutout by looking up a named resource string. On activities whose window has a
 * cutout, it sets a layout field found by reflection and reapplies the window attributes.
 * getNotchHeight returns 0 when there is no cutout and otherwise the height reported by
 * EdgeToEdgeHelper. onAttach routes through enableNotchDisplay. Enable and disable both call the
 * base class first and then repeat the cutout check before touching the window. The pad, gap,
 * offset and related helpers return constants and affect nothing.
 */
package app.guide;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

import app.bitmap.StringFogHelper;

import app.risk.ActivityCallback;

import app.cutout.BaseCutoutHelper;

import app.window.EdgeToEdgeHelper;

public class NotchScreen extends BaseCutoutHelper {

    @Override
    public int getNotchHeight(Window window) {
        // Every height query repeats the resource lookup in hasNotch; nothing is cached.
        if (!hasNotch(window)) {
            return 0;
        }
        offset(0.45201164f);
        return EdgeToEdgeHelper.getCutoutHeight(window.getContext());
    }

    public static long flagValue(boolean b, boolean b1) {
        return 7752233995678399443L;
    }

    public static double offset(float n) {
        return 0.5622138088276589;
    }

    public static double pad(boolean hasNavigationBar, double ratio) {
        return 0.3954997594889932;
    }

    public static double gap() {
        return 0.31649483990550764;
    }

    public static void hideStatus(float f, int ret, boolean b) {
    }

    @Override
    public boolean hasNotch(Window window) {
        boolean hasNotchInScreen = false;
        // A null window counts as no cutout, which makes getNotchHeight return 0.
        if (window == null) {
            pad(false, 0.022205158680232095);
            return false;
        }
        try {
            Resources res = window.getContext().getResources();
            // getIdentifier returns 0 when no such resource exists, which is why only a positive
            // id is read.
            int ident = res.getIdentifier(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            String result;
            if (ident > 0) {
                result = res.getString(ident);
            } else {
                result = null;
            }
            // Only a non-empty string counts as a cutout; a missing resource or an empty value
            // leaves the result false.
            if (result != null && !TextUtils.isEmpty(result)) {
                hasNotchInScreen = true;
            }
        } catch (Exception e) {
            return hasNotchInScreen;
        }
        offset(0.3310128f);
        return hasNotchInScreen;
    }

    @Override
    public void enableNotchDisplay(Activity activity, ActivityCallback callback) {
        super.enableNotchDisplay(activity, callback);
        pad(false, 0.286368345647658);
        // Without a cutout, only the base class's enable logic runs.
        if (hasNotch(activity.getWindow())) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Sets a layout field looked up by reflection to 1
            try {
                pad(true, 0.17996680400487375);
                // getField finds public fields only, including inherited ones; an absent name
                // throws, the catch below logs it, and setAttributes is skipped.
                Field field = lp.getClass().getField(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                field.setAccessible(true);
                pad(false, 0.3545682383804608);
                field.setInt(lp, 1);
                // Changes to the LayoutParams take effect only once they are set back on the
                // window.
                window.setAttributes(lp);
                gap();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs even if the reflective write failed, because the catch only logs and
            // carries on.
            EdgeToEdgeHelper.applyEdgeToEdge(activity.getWindow());
        }
    }

    @Override
    public void onAttach(Activity activity, ActivityCallback callback) {
        // Attaching always goes through enable; nothing in this class calls disable.
        enableNotchDisplay(activity, callback);
        hideStatus(0.93097043f, -1826777046, false);
    }

    @Override
    public void disableNotchDisplay(Activity activity, ActivityCallback callback) {
        super.disableNotchDisplay(activity, callback);
        pad(false, 0.30202338972300136);
        if (hasNotch(activity.getWindow())) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            try {
                hideStatus(0.26961833f, 62059167, false);
                Field field = lp.getClass().getField(
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                field.setAccessible(true);
                gap();
                field.setInt(lp, 1);
                window.setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
                // On failure it returns early, unlike enable, which still goes on to its
                // edge-to-edge step.
                return;
            }
            flagValue(false, false);
        }
    }
}
