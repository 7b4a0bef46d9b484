package util;

import ad.sdk.AdManager;
import app.util5.DeviceUtils;

/**
 * {@link DeviceUtils} under the name its callers here use, with the ad switch.
 */
public class AdUtils extends DeviceUtils {

    /** 广告是否开启 */
    public static boolean isFlagEnabled() {
        return AdManager.getInstance().isAdEnabled();
    }
}
