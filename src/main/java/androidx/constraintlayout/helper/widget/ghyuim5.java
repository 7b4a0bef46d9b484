/*
 * Immutable mixed-ad request holding one ad code per type (splash, reward video, full-screen,
 * interaction and full interaction) plus a show type. The constructor fixes them all, and the
 * getters read them back. No code is checked, so any of them may be null, and callers decide which
 * types are present.
 */
package androidx.constraintlayout.helper.widget;

/**
 * A mixed-ad request: the ad codes of the splash, reward video, full-screen, interaction and full interaction types,
 * and how the best one is shown.
 */
public class ghyuim5 {

    private final String splashCode;
    private final String rewardVideoCode;
    private final String fullscreenCode;
    private final String interactionCode;
    private final String interactionFullCode;
    private final String showType;

    /**
     * All six parameters are Strings, so a swapped pair still compiles but silently gives one
     * type's code to another. Keep the argument order exactly as declared.
     */
    public ghyuim5(String splashCode, String rewardVideoCode, String fullscreenCode, String interactionCode,
                   String interactionFullCode, String showType) {
        this.splashCode = splashCode;
        this.rewardVideoCode = rewardVideoCode;
        this.fullscreenCode = fullscreenCode;
        this.interactionCode = interactionCode;
        this.interactionFullCode = interactionFullCode;
        this.showType = showType;
    }

    public String getSplashCode() {
        return splashCode;
    }

    public String getRewardVideoCode() {
        return rewardVideoCode;
    }

    public String getFullscreenCode() {
        return fullscreenCode;
    }

    public String getInteractionCode() {
        return interactionCode;
    }

    public String getInteractionFullCode() {
        return interactionFullCode;
    }

    public String getShowType() {
        return showType;
    }
}
