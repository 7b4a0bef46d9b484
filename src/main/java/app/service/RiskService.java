package app.service;

import android.app.Activity;

/**
 * The risk checks that gate ads and rewards: the device-risk SDK start, the risk flag, the daily limit and the splash
 * and feed click limits. Implemented by app.risk.RiskManager.
 */
public interface RiskService {

    /** Result of a risk check: its status code. */
    interface RiskCallback {
        void onResult(int status);
    }

    void checkSecurityAndInit(Activity activity, String appKey, RiskCallback callback);

    void startDelayedCheck();

    void startRiskCheck(Activity activity, String appKey, boolean auth);

    void startDefaultRiskCheck(Activity activity, String appKey);

    /** Whether the device is flagged as risky; with showExit, the exit notice follows. */
    boolean isRiskFlagged(boolean showExit);

    /** Whether today's ad limit has been reached. */
    boolean isLimitedToday();

    boolean hasSplashLimitReached();

    boolean hasFeedLimitReached();

    void reportLoginRisk(boolean showExitNow, String reason, String detail);
}
