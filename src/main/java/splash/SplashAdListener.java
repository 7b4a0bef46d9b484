/*
 * Callbacks for the splash phase: an ad shown, then its end with a reason code.
 */
package splash;

/**
 * 开屏阶段的回调：广告展示，以及开屏结束（带结束原因）。
 */
public interface SplashAdListener {

    void onAdShow(String key, String uiName, String uiType);

    void onAdFinished(int reasonCode);
}
