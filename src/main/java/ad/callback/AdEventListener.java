/*
 * Callback contract for ad playback events: errors with a code and message, clicks, reward
 * verification, skips, video start, end and error, and page dismissal. The static helpers ignore
 * their arguments and return fixed values.
 */
package ad.callback;

public interface AdEventListener {

    static long constantLong(long first, double second, float third) {
        return 4867974999280720862L;
    }

    static double constantDouble(long first, String second, int third) {
        return 0.3755934356787509;
    }

    static int constantInt() {
        return -1230961849;
    }

    static boolean constantFalse(boolean first, float second, int third, boolean fourth) {
        return false;
    }

    void onError(int code, String message);

 
    void onAdClicked();

    void onRewardVerify();

    void onSkippedVideo();

    void onVideoPlayStart();

    void onVideoPlayEnd();

    void onVideoPlayError(int what, int extra);

    void onPageDismiss();
}
