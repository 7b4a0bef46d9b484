/*
 * Filter deciding which ad platforms and promotion channels a click counts for.
 */
package app.crypto;

/**
 * 决定哪些广告平台、哪个推广渠道的点击计入推广
 */
public interface AdReporter {

    boolean checkAdPlatform(String adPlatform);

    boolean checkPromotionChannel(String promotionId);
}
