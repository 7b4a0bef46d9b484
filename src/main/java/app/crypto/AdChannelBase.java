package app.crypto;

/**
 * Watches ad clicks for one promotion: which ad platforms count, which promotion channel it is, and what to do once a
 * counted click has been reported.
 */
public abstract class AdChannelBase {

    /** Without a narrower rule every ad platform counts. */
    public boolean checkAdPlatform(String adPlatform) {
        return true;
    }

    /** Without a narrower rule every promotion channel counts. */
    public boolean checkPromotionChannel(String promotionId) {
        return true;
    }

    public abstract void callback();
}
