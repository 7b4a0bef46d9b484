/*
 * Ad entry point. Callers pass an activity and an ad code, or one xbufdx4 request, to cache, check
 * or load video, splash, feed, native feed, content and interaction ads. Callbacks are nullable
 * and come from the interfaces declared here or from suucrakvwt2. Overloads differ mainly in how
 * the ad is described and which callback they take.
 */
package com.alipay.sdk.m.g;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.sdk.business.negative.model.config.suucrakvwt2;
import com.sensorsdata.analytics.android.sdk.plugin.property.beans.xbufdx4;

/**
 * 对外的广告接口：缓存与加载视频、开屏、信息流、插屏等广告，以及各自的回调
 */
public interface hjcdqa9 {

    void cacheAd(@NonNull Activity activity, int adType, @NonNull String adCode);

    void cacheMixVideo(@NonNull Activity activity, String splashCode, String bannerCode);

    void cacheMixVideo(@NonNull Activity activity, @NonNull xbufdx4 request);

    /**
     * Takes the same activity, type and code arguments as cacheAd.
     */
    boolean isAdCached(@NonNull Activity activity, int adType, @NonNull String adCode);

    /**
     * The two overloads differ by callback: QfqVideoCallback reports only the finish,
     * QfqVideoCallback2 also the show.
     */
    void loadVideo(@NonNull Activity activity, int adType, @NonNull String adCode, @Nullable QfqVideoCallback callback);

    void loadVideo(@NonNull Activity activity, int adType, @NonNull String adCode, @Nullable QfqVideoCallback2 callback);

    void loadVideoWithDialog(@NonNull Activity activity, int adType, @NonNull String adCode, @NonNull String text1,
                             @NonNull String text2, @Nullable QfqVideoCallback callback);

    /**
     * Besides the ad code, this variant takes a separate show code, a time and the unit of that
     * time.
     */
    void loadVideoWithDialog(@NonNull Activity activity, int adType, @NonNull String showCode, @NonNull String adCode,
                             int time, @NonNull String timeUnit, @Nullable QfqVideoCallback callback);

    /**
     * The splash goes into the given container; the callback covers show, click, error and close.
     */
    void loadSplash(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull String adCode,
                    @Nullable QfqSplashGoCallback callback);

    void loadFullscreenVideo(@NonNull xbufdx4 request, @Nullable suucrakvwt2.IVideoCallback videoCallback);

    void loadISuperVideo(@NonNull Activity activity, String origin, int rewardType, int rewardShow, int rewardClick,
                         @Nullable suucrakvwt2.ISuperVideoLister lister);

    void loadFeed(@NonNull Activity activity, ViewGroup container, @NonNull String adCode);

    void loadFeed(@NonNull Activity activity, ViewGroup container, @NonNull String adCode, @Nullable QfqFeedCallback callback);

    /**
     * The native feed variants come with an explicit width and height or without them.
     */
    void loadNativeFeed(@NonNull Activity activity, int adType, @NonNull ViewGroup container, int width, int height,
                        @NonNull String adCode, @Nullable QfqFeedCallback callback);

    void loadNativeFeed(@NonNull Activity activity, int adType, @NonNull ViewGroup container, @NonNull String adCode,
                        @Nullable QfqFeedCallback callback);

    void loadFeed(@NonNull Activity activity, ViewGroup container, int count, @NonNull String adCode,
                  @Nullable QfqFeedCallback feedCallback);

    void loadMobadCpuAd(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull String adCode,
                        @Nullable QfqCpuAdCallback callback);

    void loadVideo(@NonNull xbufdx4 request, @Nullable suucrakvwt2.IVideoCallback callback);

    void loadInteractionFullAd(@NonNull xbufdx4 request, @Nullable suucrakvwt2.IInteractionAdCallback callback);

    void loadInteraction(@NonNull Activity activity, int type, @NonNull String adCode, @Nullable QfqInteractionCallback callback);

    void loadRewardedVideo(@NonNull xbufdx4 request, @Nullable suucrakvwt2.IVideoCallback videoCallback);

    void loadMixVideo(@NonNull xbufdx4 request, @Nullable suucrakvwt2.IVideoCallback callback);

    void loadVideoWithDialog(@NonNull xbufdx4 request, @Nullable suucrakvwt2.IVideoCallback videoCallback);

    /** 视频广告回调：是否有广告并已播完 */
    interface QfqVideoCallback {
        /**
         * hasAd tells whether an ad existed and played to the end.
         */
        void onFinish(boolean hasAd);
    }

    /** 视频广告回调：展示与结束 */
    interface QfqVideoCallback2 {
        void onFinish(boolean hasAd);

        void onAdShow();
    }

    /** 开屏广告回调 */
    interface QfqSplashGoCallback {
        void onAdShow(String mediationType, String networkName);

        void onClick();

        void onError();

        void onClose();
    }

    /** 信息流广告回调 */
    interface QfqFeedCallback {
        void onAdShow();

        /**
         * errorCode and cause describe why the feed ad failed.
         */
        void onAdError(int errorCode, String cause);
    }

    /** 自渲染信息流广告回调：用户选择了不喜欢 */
    interface QfqNativeFeedCallback extends QfqFeedCallback {
        /**
         * Extends the feed callback, so a native feed listener also receives show and error
         * events.
         */
        void onDislike();
    }

    /** 插屏广告回调 */
    interface QfqInteractionCallback {
        void onAdShow();

        void onFinish();
    }

    /** 内容联盟广告回调 */
    interface QfqCpuAdCallback {
    }
}
