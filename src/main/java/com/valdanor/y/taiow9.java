package com.valdanor.y;

import android.app.Activity;
import android.content.Context;

import com.elravo.sdk.db.RiskActivity;

import app.bridge.BridgeFacade;
import app.service.RiskService;

/**
 * Risk gate in front of the reward and withdraw screens (also imported as RiskChecker, RiskTipHelper, RiskTipUtils):
 * when the risk service has blocked this device, the risk screen is shown and the caller stops.
 */
public class taiow9 {

    public static boolean showRiskTip(Context context) {
        RiskService riskService = BridgeFacade.getCoreConfig();
        if (context == null || riskService == null || !riskService.isLimitedToday()) {
            return false;
        }
        RiskActivity.startReason1(context);
        return true;
    }

    public static void checkRisk(Activity activity) {
        showRiskTip(activity);
    }
}
