package com.valdanor.k;

import android.app.Activity;

import com.alipay.sdk.m.o0.tnnqdgcff6;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * After a popup screen opened from the main screen closes, the main screen goes on with its interstitial.
 */
public class iaovs7 {

    public static void showSplashInteraction(Activity activity, boolean fromMain) {
        if (!fromMain) {
            return;
        }
        for (Activity each : ActivityUtils.getActivityList()) {
            if (each != activity && each instanceof tnnqdgcff6 && !each.isFinishing()) {
                ((tnnqdgcff6) each).showSplashInteraction();
                return;
            }
        }
    }
}
