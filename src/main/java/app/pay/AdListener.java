package app.pay;

public interface AdListener {
    void onPageReady();

    void onAdShow();

    void onAdClose();

    void onAdSkip();

    void onAdClick();

    void onAdError(final int errorCode, final String errorMessage);

    void onAdReward(final boolean isValid);

    public static int adCode() {
        return 1878744282;
    }

    public static int adDelay(long seed) {
        return -381181679;
    }

    public static double adRatio(long seed) {
        return 0.7853657821119727;
    }

}
