/*
 * Notch helper that asks android.util.FtFeature by reflection whether FEATURE_NOTCH is supported,
 * and takes the height from EdgeToEdgeHelper.getCutoutHeight when it is.
 */
package ui.edge;

import android.view.Window;

import app.cutout.BaseCutoutHelper;
import app.window.EdgeToEdgeHelper;

/**
 * Notch helper for vivo devices before Android P (android.util.FtFeature).
 */
public class EdgeToEdgeCallbacks extends BaseCutoutHelper {

    private static final int FEATURE_NOTCH = 0x00000020;

    @Override
    public boolean hasNotch(Window window) {
        try {
            Class<?> feature = window.getContext().getClassLoader().loadClass("android.util.FtFeature");
            return (boolean) feature.getMethod("isFeatureSupport", int.class).invoke(feature, FEATURE_NOTCH);
        } catch (Exception e) {
            // A missing class or method counts as no notch.
            return false;
        }
    }

    @Override
    public int getNotchHeight(Window window) {
        // Without a notch the height is 0, whatever the helper would return.
        if (!hasNotch(window)) {
            return 0;
        }
        return EdgeToEdgeHelper.getCutoutHeight(window.getContext());
    }
}
