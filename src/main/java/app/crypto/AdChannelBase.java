package app.crypto;

/**
 * Watches ad clicks for one promotion: which ad platforms count, which promotion channel it is, and what to do once a
 * counted click has been reported.
 */
public abstract class AdChannelBase {

    public abstract boolean checkAdPlatform(String adPlatform);

    public abstract boolean checkPromotionChannel(String promotionId);

    public abstract void callback();
}
