package com.alipay.sdk.m.g;

/**
 * 对外的广告接口与其回调（开屏、信息流）
 */
public interface hjcdqa9 {

    /** 开屏广告回调 */
    interface QfqSplashGoCallback {
        void onAdShow(String mediationType, String networkName);

        void onClick();

        void onError();

        void onClose();
    }

    /** 信息流广告回调 */
    interface QfqFeedCallback {
    }

    /** 自渲染信息流广告回调：用户选择了不喜欢 */
    interface QfqNativeFeedCallback extends QfqFeedCallback {
        void onDislike();
    }
}
