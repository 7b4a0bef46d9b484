/*
 * Groups callback interfaces for ad display. Each has one required response method, and its other
 * methods are empty defaults, so implementers override only the events they need.
 */
package com.elravo.sdk.business.negative.model.config;

/**
 * 广告展示的回调接口。
 */
public class suucrakvwt2 {

    /**
     * 插屏广告：结果（是否有广告），以及展示、出错
     */
    public interface IInteractionAdCallback {

        void onResponse(boolean hasAd, String message);

        default void onAdShow(String adId) {
        }

        default void onError(int errorCode, String cause) {
        }
    }

    /**
     * 视频广告：展示，以及结果（是否看完）
     */
    public interface IVideoCallback {

        void onResponse(boolean success, String message);

        default void onVideoShow(String adId) {
        }

        default void onVideoSkip() {
        }
    }

    /**
     * 激励视频（带展示、点击奖励）的回调
     */
    public interface ISuperVideoLister extends IVideoCallback {
    }
}
