package app.config2;

import android.view.Window;

import app.cutout.BaseCutoutHelper;
import app.window.EdgeToEdgeHelper;

/**
 * Notch helper for OPPO devices before Android P: the notch sits inside the status bar.
 */
public class NotchHelper extends BaseCutoutHelper {

    @Override
    public boolean hasNotch(Window window) {
        return window.getContext().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    @Override
    public int getNotchHeight(Window window) {
        if (!hasNotch(window)) {
            return 0;
        }
        return EdgeToEdgeHelper.getCutoutHeight(window.getContext());
    }
}
