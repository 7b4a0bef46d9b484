/*
 * A plain stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk), not the real SDK:
 * only the members that the app calls. Loads answer on the main looper with a stand-in ad object; showing it fires the
 * show, reward (where the format has one) and close callbacks in order. Error path: a load fails through the
 * listener's own onError / onSplashLoadFail when TTAdSdk.start has not succeeded (init without an app id) or when the
 * slot's code id is empty.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadFeedAd(AdSlot adSlot, FeedAdListener listener);

    void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout);

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);
}
