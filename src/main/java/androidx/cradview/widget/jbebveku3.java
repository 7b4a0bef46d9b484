package androidx.cradview.widget;

/**
 * Ad unit ids configured on the device (by the host app) for the splash and reward ads, used before any remote
 * configuration is at hand.
 */
public class jbebveku3 {

    private String splash;
    private String reward;

    public jbebveku3() {
    }

    public jbebveku3(String splash, String reward) {
        this.splash = splash;
        this.reward = reward;
    }

    public String getSplash() {
        return splash;
    }

    public String getReward() {
        return reward;
    }
}
