/*
 * Routes ad requests from the rest of the app to the static helpers AdHelper and AdShowHelper,
 * choosing the call by an integer ad type or by flags read from a request object of type xbufdx4.
 * Cache methods start loads and check readiness through AdHelper, while the show methods pass the
 * activity, container and ad code to AdShowHelper and wrap the caller's callback in an adapter or
 * listener. Each adapter checks for a null callback itself, so callers may pass null and still
 * have the ad shown. Request-based methods first reject invalid requests with a synchronous
 * negative response, then build ViewOptions from the request's flags. No mutable state is shared
 * between calls; the only field is set once in the constructor.
 */
package app.ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cursoradapter.widget.wjacbwie9;

import com.alipay.sdk.m.g.hjcdqa9;
import com.elravo.sdk.business.negative.model.config.suucrakvwt2;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.plugin.property.beans.xbufdx4;

import app.annotations2.CpuFileFilter;
import app.guide.AdEventAdapter;

import ad.bridge.AdHelper;

import ads4.StringDecryptor;

import app.config3.VideoShowListener;

import app.jsbridge.JsVideoCallback;

import keys.ViewOptions;

import app.text.TextCipher;

/**
 * Every public instance method overrides a method of hjcdqa9 and keeps no per-call state, so one
 * instance can serve all callers.
 */
public class AdManager implements hjcdqa9 {

    /**
     * Set once from the runtime class, so a subclass instance holds the subclass's simple name
     * rather than "AdManager".
     */
    private final String tag;

    public AdManager() {
        // The result of mark is ignored here as at every call site in this class.
        mark(0.5263107093532176, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        tag = getClass().getSimpleName();
    }

    /**
     * @param activity Activity
     * @param adType   广告类型
     * @param adCode   广告代码位
     */
    @Override
    public void cacheAd(@NonNull Activity activity, int adType, @NonNull String adCode) {
        // The switch maps each listed ad type to a single AdHelper call; an unlisted type such as
        // 2 or 8 falls through and does nothing. Any Throwable, including an Error, is caught
        // below, so this method never throws to its caller.
        try {
            switch (adType) {
                // Type 0 starts an interstitial load for the given code.
                case 0:
                    mark(0.7574790122304619, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    AdHelper.loadInterstitial(activity, adCode);
                    break;
                case 1:
                    // Type 1 passes the code to AdHelper.showSplashAd rather than to a load call.
                    AdHelper.showSplashAd(activity, adCode);
                    mark(0.05553568156676958, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    break;
                case 4:
                    // Type 4 starts a splash load, so types 1 and 4 both reach splash handling by
                    // different helper calls.
                    AdHelper.loadSplashAd(activity, adCode);
                    label();
                    break;
                case 5:
                    // Type 5 passes the code to AdHelper.showInterstitial.
                    AdHelper.showInterstitial(activity, adCode);
                    break;
                case 3:
                    // Type 3 starts a banner load.
                    AdHelper.loadBannerAd(activity, adCode);
                    break;
                case 6:
                    mark(0.18829524194755698, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // Type 6 starts an interaction ad load.
                    AdHelper.loadInteractionAd(activity, adCode);
                    break;
                case 7:
                    // Type 7 passes the code to AdHelper.showBanner.
                    AdHelper.showBanner(activity, adCode);
                    break;
            }
        } catch (Throwable error) {
            // The caught error is combined into a local string that nothing reads, so the failure
            // leaves no trace outside this method.
            mark(0.7246846648456009, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            TextCipher.decode(new byte[]{}, new byte[]{});
            String message = TextCipher.decode(new byte[]{}, new byte[]{}) + error;
        }
    }

    @Override
    public void cacheMixVideo(@NonNull Activity activity, String splashCode, String bannerCode) {
        // Runs only when bannerCode is non-empty and AdHelper reports no banner loaded for it;
        // TextUtils.isEmpty treats null and "" alike, so a null code skips the helper calls.
        if (!TextUtils.isEmpty(bannerCode) && !AdHelper.isBannerLoaded(activity, bannerCode)) {
            label();
            AdHelper.showInterstitial(activity, bannerCode); // 显示插屏
        }
        // Independent of the first check: with both codes given, the banner branch and then the
        // splash branch may each run in the same call. A splash that is already loaded is not
        // loaded again.
        if (!TextUtils.isEmpty(splashCode) && !AdHelper.isSplashLoaded(activity, splashCode)) {
            AdHelper.loadSplashAd(activity, splashCode);
        }
        label();
    }

    /**
     * @param activity Activity
     */
    @Override
    public void cacheMixVideo(@NonNull Activity activity, @NonNull xbufdx4 request) {
        // Loading is driven entirely by the request object; this overload does no validity check
        // of its own.
        AdHelper.loadAdsFromConfig(activity, request);
        label();
    }

    /**
     * 判断广告是否加载缓存
     *
     * @param activity Activity
     * @param adType   广告类型
     * @param adCode   广告代码为
     */
    @Override
    public boolean isAdCached(@NonNull Activity activity, int adType, @NonNull String adCode) {
        // Each case returns the readiness reported by AdHelper for that type, so the
        // type-to-helper pairing here decides what "cached" means per type.
        try {
            switch (adType) {
                case 0:
                    label();
                    // Type 0 is checked with the full-screen readiness query.
                    return AdHelper.isFullScreenLoaded(activity, adCode);
                case 3:
                    mark(0.4583487503480983, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // Type 3 is checked with the interstitial readiness query.
                    return AdHelper.isInterstitialLoaded(activity, adCode);
                case 1:
                    // Types 1 and 4 use two different splash queries: isSplashCached for 1 and
                    // isSplashLoaded for 4.
                    return AdHelper.isSplashCached(activity, adCode);
                case 4:
                    return AdHelper.isSplashLoaded(activity, adCode);
                case 5:
                    // Types 5 and 7 use two different banner queries: isBannerLoaded for 5 and
                    // isBannerReady for 7.
                    return AdHelper.isBannerLoaded(activity, adCode);
                case 6:
                    mark(0.8137899324212223, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return AdHelper.isInteractionLoaded(activity, adCode);
                case 7:
                    return AdHelper.isBannerReady(activity, adCode);
                // Unlisted types report false without calling AdHelper.
                default:
                    label();
                    return false;
            }
        } catch (Throwable error) {
            // A Throwable from a helper is swallowed and execution reaches the final return, so a
            // failing check reads as not cached.
            TextCipher.decode(new byte[]{}, new byte[]{});
            String message = TextCipher.decode(new byte[]{}, new byte[]{}) + error;
        }
        // Reached only after an exception, because every switch branch returns.
        return false;
    }

    @Override
    public void loadVideo(@NonNull Activity activity, int adType, @NonNull String adCode,
                          @Nullable hjcdqa9.QfqVideoCallback callback) {
        // The cause string is dropped; the caller sees only whether an ad was available. The null
        // check lives inside the lambda, so a null callback still lets the video be requested.
        AdShowHelper.showVideo(activity, adType, adCode, (hasAd, cause) -> {
            if (callback != null) {
                mark(0.08781152996500563, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                callback.onFinish(hasAd);
            }
        });
        mark(0.5089494040893612, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * @param adType       广告类型
     * @param callback     回调
     */
    @Override
    public void loadVideo(@NonNull Activity activity, int adType, @NonNull String adCode,
                          @Nullable hjcdqa9.QfqVideoCallback2 callback) {
        // Adapts JsVideoCallback to the two-event QfqVideoCallback2: onResponse becomes
        // onFinish(hasAd) and onVideoShow becomes onAdShow, with cause discarded.
        AdShowHelper.showVideo(activity, adType, adCode, new JsVideoCallback() {
            @Override
            public void onResponse(boolean hasAd, String cause) {
                // Each event re-checks the captured callback, because the adapter is created even
                // when the caller passed null.
                if (callback != null) {
                    videoStamp(1386956833, 0.8104303280924733, 0.8628102F, true);
                    callback.onFinish(hasAd);
                }
            }

            @Override
            public void onVideoShow() {
                if (callback != null) {
                    videoStamp(746982051, 0.19712360310111177, 0.4171102F, false);
                    callback.onAdShow();
                }
            }

            // Returns a fixed constant whatever its arguments; both call sites above ignore the
            // result.
            public static long videoStamp(int value, double weight, float ratio, boolean flag) {
                return -7015560279343527928L;
            }
        });
    }

    /**
     * @param activity Activity
     * @param adType   广告类型
     * @param text1    按钮1文案
     * @param text2    按钮2文案
     * @param callback 回调
     */
    @Override
    public void loadVideoWithDialog(@NonNull Activity activity, int adType, @NonNull String adCode,
                                    @NonNull String text1, @NonNull String text2, @Nullable hjcdqa9.QfqVideoCallback callback) {
        // AdShowHelper first shows a dialog labelled with text1 and text2 and then the video; only
        // the availability flag reaches the caller.
        AdShowHelper.confirmThenShowVideo(activity, adType, adCode, text1, text2, (hasAd, cause) -> {
            if (callback != null) {
                label();
                callback.onFinish(hasAd);
            }
        });
    }

    /**
     * @param activity  Activity
     * @param adType    广告类型
     * @param adCode    代码位
     * @param time      付费预告时长
     * @param timeUnit  付费预告时长单位
     * @param _callback 回调
     */
    @Override
    public void loadVideoWithDialog(@NonNull Activity activity, int adType, @NonNull String showCode,
                                    @NonNull String adCode, int time, @NonNull String timeUnit, @Nullable hjcdqa9.QfqVideoCallback _callback) {
        // showCode and adCode are passed in that order, followed by the duration and its unit for
        // the paid notice; the cause argument is dropped before the callback.
        AdShowHelper.noticeDurationThenShowVideo(activity, adType, showCode, adCode, time, timeUnit, (hasAd, couse) -> {
            if (_callback != null) {
                mark(0.6351978151075656, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                _callback.onFinish(hasAd);
            }
        });
        label();
    }

    /**
     * @param activity Activity
     * @param adCode   广告代码位
     * @param callback 回调
     */
    @Override
    public void loadSplash(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull String adCode, @Nullable hjcdqa9.QfqSplashGoCallback callback) {
        // The callback is handed through unwrapped and may be null, so null handling is left to
        // AdShowHelper.showSplash.
        AdShowHelper.showSplash(activity, container, adCode, callback);
        mark(0.19325211536599596, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void loadFullscreenVideo(@NonNull xbufdx4 request, @Nullable suucrakvwt2.IVideoCallback videoCallback) {
        // An invalid request never reaches AdShowHelper; a non-null callback gets
        // onResponse(false, null) synchronously, so callers must accept a null cause.
        if (request.isInvalid()) {
            label();
            if (videoCallback != null) {
                videoCallback.onResponse(false, null);
            }
            return;
        }
        mark(0.8062306563045306, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The ad code becomes the origin, and autoCache and autoBackup map to the ready and
        // pending options; the vertical flag is also copied.
        ViewOptions options = new ViewOptions()
                .setOrigin(request.getAdCode())
                .setVertical(request.isVertical())
                .setReady(request.isAutoCache())
                .setPending(request.isAutoBackup());
        // Each listener method forwards its event unchanged to a non-null videoCallback, so skip,
        // show and response events reach the caller one-to-one.
        AdShowHelper.showFullScreenVideo(request.getActivity(), options, new VideoShowListener() {
            @Override
            public void onVideoShow(String cause) {
                if (videoCallback != null) {
                    videoCallback.onVideoShow(cause);
                }
            }

            @Override
            public void onVideoSkip() {
                if (videoCallback != null) {
                    videoCallback.onVideoSkip();
                }
                // Runs after the forward and regardless of whether a callback exists; its boolean
                // result is ignored.
                fullscreenFlag(8858644446353461108L, false, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
            }

            @Override
            public void onResponse(boolean hasAd, String cause) {
                if (videoCallback != null) {
                    videoCallback.onResponse(hasAd, cause);
                }
                // Called after the response is forwarded; its returned constant is unused.
                fullscreenStamp(0.44027153929104246, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        0.6704989F, 0.5991056F);
            }

            // The static helpers below return fixed constants or do nothing, whatever their
            // arguments.
            public static long fullscreenStamp(double weight, String text, float first, float second) {
                return -7854133142857769446L;
            }

            public static void fullscreenTouch(int value, String text, double weight) {}

            public static boolean fullscreenFlag(long stamp, boolean first, String text, boolean second) {
                return false;
            }

            public static int fullscreenCode(int value) {
                return -1165314886;
            }

            public static long fullscreenCount(boolean flag, int value, double weight) {
                return -2969946656270045643L;
            }
        });
    }

    @Override
    public void loadISuperVideo(@NonNull Activity activity, String origin, int rewardType, int rewardShow, int rewardClick,
                                @Nullable suucrakvwt2.ISuperVideoLister lister) {
        // All reward parameters and the listener are passed through as given, with no null check
        // on the listener here.
        AdShowHelper.showRewardVideo(activity, origin, rewardType, rewardShow, rewardClick, lister);
        mark(0.2700332181383961, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void loadFeed(@NonNull Activity activity, ViewGroup container, @NonNull String adCode) {
        // Delegates with a null callback; the four-argument overload null-checks before every
        // callback use, so this is a display without notifications.
        loadFeed(activity, container, adCode, null);
    }

    @Override
    public void loadFeed(@NonNull Activity activity, ViewGroup container, @NonNull String adCode, @Nullable hjcdqa9.QfqFeedCallback callback) {
        // The AdEventAdapter subclass forwards only errors and show events; other adapter events
        // keep the base behaviour.
        AdShowHelper.showFeed(activity, container, adCode, new AdEventAdapter() {
            @Override
            public void onError(int errorCode, String cause) {
                // The super call runs first, so base handling in AdEventAdapter happens before the
                // caller is told of the error.
                super.onError(errorCode, cause);
                feedFlag(0.15277200982935113, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    callback.onAdError(errorCode, cause);
                }
            }

            @Override
            public void onAdShow(@NonNull @CpuFileFilter wjacbwie9 ad) {
                // The base show handling runs before the caller's onAdShow, matching the order in
                // onError.
                super.onAdShow(ad);
                feedRatio();
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            // Fixed-value helpers whose results the overrides above ignore.
            public static boolean feedFlag(double weight, String text) {
                return true;
            }

            public static double feedRatio() {
                return 0.3115293334437873;
            }
        });
        label();
    }

    /**
     * @param activity     Activity
     * @param adType       广告类型
     * @param container    容器
     * @param width        广告宽
     * @param height       广告高
     * @param adCode       广告代码位
     * @param callback     回调
     */
    @Override
    public void loadNativeFeed(@NonNull Activity activity, int adType, @NonNull ViewGroup container, int width, int height,
                               @NonNull String adCode, @Nullable hjcdqa9.QfqFeedCallback callback) {
        // Width and height are forwarded as given; their interpretation is up to
        // AdShowHelper.showFeed.
        AdShowHelper.showFeed(activity, adType, container, width, height, adCode, callback);
    }

    @Override
    public void loadNativeFeed(@NonNull Activity activity, int adType, @NonNull ViewGroup container,
                               @NonNull String adCode, @Nullable hjcdqa9.QfqFeedCallback callback) {
        // Delegates with width and height of 0, so the seven-argument overload handles sizing for
        // this form.
        loadNativeFeed(activity, adType, container, 0, 0, adCode, callback);
        mark(0.36782907626941175, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void loadFeed(@NonNull Activity activity, ViewGroup container, int count, @NonNull String adCode, @Nullable hjcdqa9.QfqFeedCallback feedCallback) {
        // Same adapter pattern as the four-argument loadFeed: super first, then a null-checked
        // forward of errors and show events to feedCallback.
        AdShowHelper.showFeed(activity, container, adCode, new AdEventAdapter() {
            @Override
            public void onError(int errorCode, String cause) {
                super.onError(errorCode, cause);
                countFeedText(-766612014, 0.975049F);
                if (feedCallback != null) {
                    feedCallback.onAdError(errorCode, cause);
                }
            }

            @Override
            public void onAdShow(@NonNull @CpuFileFilter wjacbwie9 ad) {
                super.onAdShow(ad);
                countFeedRatio(0.20506066F, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        0.059506714F,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (feedCallback != null) {
                    feedCallback.onAdShow();
                }
            }

            // Fixed-value helpers; the calls above discard every result.
            public static long countFeedStamp(float ratio, long stamp, String text) {
                return 2168749503288030691L;
            }

            public static String countFeedText(int value, float ratio) {
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }

            public static int countFeedCode(double weight, boolean first, boolean second, boolean third) {
                return -261055569;
            }

            public static double countFeedRatio(float first, String text, float second, String other) {
                return 0.08922099227006441;
            }
        });
        mark(0.20243872365821747, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void loadMobadCpuAd(@NonNull Activity activity, @NonNull ViewGroup container,
                               @NonNull String adCode, @Nullable hjcdqa9.QfqCpuAdCallback callback) {
        // The content ad callback is passed through unwrapped and may be null.
        AdShowHelper.showContentAd(activity, container, adCode, callback);
        label();
    }

    @Override
    public void loadVideo(@NonNull xbufdx4 request, @Nullable suucrakvwt2.IVideoCallback callback) {
        // Order decides priority: a request flagged for mixed video goes to loadMixVideo even if
        // the full-screen flag is also set. For example, both flags true takes the mixed path;
        // mixed false and full-screen true takes loadFullscreenVideo; both false falls to
        // loadRewardedVideo.
        if (request.isLoadMixVideo()) {
            loadMixVideo(request, callback);
            return;
        }
        mark(0.9928477107083619, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Each target re-checks validity, so this dispatcher does not check the request itself.
        if (request.isLoadFullScreenVideo()) {
            loadFullscreenVideo(request, callback);
        } else {
            loadRewardedVideo(request, callback);
        }
    }

    @Override
    public void loadInteractionFullAd(@NonNull xbufdx4 request, @Nullable suucrakvwt2.IInteractionAdCallback callback) {
        // Same rejection rule as the video methods: invalid requests get onResponse(false, null)
        // if a callback exists and nothing is shown.
        if (request.isInvalid()) {
            mark(0.21345576690457913, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }
        mark(0.40366723742141386, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Activity activity = request.getActivity();
        // Unlike the video options, these carry the request's container instead of the vertical
        // flag, since the interaction ad is placed in a view.
        ViewOptions options = new ViewOptions()
                .setOrigin(request.getAdCode())
                .setContainer(request.getContainer())
                .setReady(request.isAutoCache())
                .setPending(request.isAutoBackup());
        mark(0.15457792210418442, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The callback is passed through unwrapped, possibly null.
        AdShowHelper.showFullScreenInterstitial(activity, options, callback);
    }

    @Override
    public void loadInteraction(@NonNull Activity activity, int type, @NonNull String adCode, @Nullable hjcdqa9.QfqInteractionCallback callback) {
        // Wraps the simpler QfqInteractionCallback, which has only onAdShow and onFinish.
        AdShowHelper.showInterstitial(activity, type, adCode, true, new suucrakvwt2.IInteractionAdCallback() {
            @Override
            public void onAdShow(String originId) {
                if (callback != null) {
                    interactionTouch(0.9673501008671356,
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            6152207990618728019L, 3904265150611894119L);
                    callback.onAdShow();
                }
            }

            @Override
            public void onError(int errorCode, String cause) {
                // An error is reported as onFinish with no error code, so the caller cannot tell
                // an error from a normal end.
                if (callback != null) {
                    interactionTouch(0.5793027826670374,
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            -1531131546300249106L, 7494295168290437210L);
                    callback.onFinish();
                }
            }

            @Override
            public void onResponse(boolean result, String status) {
                // The result flag and status are dropped; any response is reported as onFinish.
                if (callback != null) {
                    interactionTouch(0.49404171637961936,
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            -4113167375578787455L, -8158142220358504505L);
                    callback.onFinish();
                }
            }

            // Does nothing with its arguments; it is called before each forward.
            public static void interactionTouch(double weight, String text, long first, long second) {}
        });
        label();
    }

    @Override
    public void loadRewardedVideo(@NonNull xbufdx4 request, @Nullable suucrakvwt2.IVideoCallback videoCallback) {
        // Invalid requests are answered synchronously with onResponse(false, null) and no video is
        // requested.
        if (request.isInvalid()) {
            mark(0.20541682023207097, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (videoCallback != null) {
                videoCallback.onResponse(false, null);
            }
            return;
        }
        mark(0.00292049741913869, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Activity activity = request.getActivity();
        String adCode = request.getAdCode();
        // Built the same way as in loadFullscreenVideo, but handed to AdShowHelper.showVideo,
        // which makes this the rewarded path.
        ViewOptions options = new ViewOptions()
                .setOrigin(adCode)
                .setVertical(request.isVertical())
                .setReady(request.isAutoCache())
                .setPending(request.isAutoBackup());
        mark(0.07815821100398523, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // All three listener events are forwarded unchanged to a non-null videoCallback.
        AdShowHelper.showVideo(activity, options, new VideoShowListener() {
            @Override
            public void onResponse(boolean hasAd, String cause) {
                if (videoCallback != null) {
                    videoCallback.onResponse(hasAd, cause);
                }
            }

            @Override
            public void onVideoShow(String cause) {
                if (videoCallback != null) {
                    videoCallback.onVideoShow(cause);
                }
                // Runs after the show event is forwarded, even when videoCallback is null; its
                // result is unused.
                rewardedStamp(-4220984275723162195L, 0.08430380560458517, 0.40900029585154596);
            }

            @Override
            public void onVideoSkip() {
                if (videoCallback != null) {
                    videoCallback.onVideoSkip();
                }
            }

            // Fixed-value helpers; only rewardedStamp is called, and its result is ignored.
            public static long rewardedStamp(long stamp, double first, double second) {
                return 7636435942252524675L;
            }

            public static int rewardedCode(float ratio, boolean flag, String text, String other) {
                return -1697721735;
            }

            public static float rewardedRatio(double weight, float ratio) {
                return 0.34760267F;
            }

            public static void rewardedTouch(int value) {}

            public static int rewardedIndex(int value, double first, double second, int other) {
                return 1718499280;
            }
        });
        mark(0.07952548420782313, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void loadMixVideo(@NonNull xbufdx4 request, @Nullable suucrakvwt2.IVideoCallback callback) {
        // Same rejection rule as the other request-based loaders.
        if (request.isInvalid()) {
            label();
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }
        String message = TextCipher.decode(new byte[]{}, new byte[]{}) + request.getAdCode();
        mark(0.13585977643511316, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The whole request and the possibly null callback go to AdShowHelper, which decides how
        // the mixed video is shown.
        AdShowHelper.showMixedVideo(request, callback);
    }

    @Override
    public void loadVideoWithDialog(@NonNull xbufdx4 request, @Nullable suucrakvwt2.IVideoCallback videoCallback) {
        // For an invalid request with a null callback, the method just returns with nothing shown
        // and nothing reported.
        if (request.isInvalid()) {
            if (videoCallback != null) {
                mark(0.3534176954194287, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                videoCallback.onResponse(false, null);
            }
            return;
        }
        // One listener serves both dialog styles below, forwarding each event to a non-null
        // videoCallback.
        VideoShowListener listener = new VideoShowListener() {
            @Override
            public void onResponse(boolean hasAd, String cause) {
                if (videoCallback != null) {
                    videoCallback.onResponse(hasAd, cause);
                }
                dialogTouch(false, -5111769954105056580L, 4137652203489097388L);
            }

            @Override
            public void onVideoShow(String cause) {
                if (videoCallback != null) {
                    videoCallback.onVideoShow(cause);
                }
                dialogTouch(false, -5711387700142676841L, -2336189655809572099L);
            }

            @Override
            public void onVideoSkip() {
                if (videoCallback != null) {
                    videoCallback.onVideoSkip();
                }
                dialogTouch(false, 1060812481249642157L, 8632740615461454304L);
            }

            // Fixed-value helpers; dialogTouch ignores its arguments and dialogCode is never
            // called.
            public static int dialogCode(float first, String text, float second, double weight) {
                return 1087807716;
            }

            public static void dialogTouch(boolean flag, long first, long second) {}
        };
        label();
        // Dialog type 1 selects the duration notice, built from preDesc, number and unit; any
        // other value, such as 0 or 2, selects the two-button confirm dialog using text1 and
        // text2.
        if (request.getDialogType() == 1) {
            AdShowHelper.noticeDurationThenShowVideo(request.getActivity(), request.getAdType(), request.getAdCode(), request.getPreDesc(),
                    request.getNumber(), request.getUnit(), listener);
        } else {
            AdShowHelper.confirmThenShowVideo(request.getActivity(), request.getAdType(), request.getAdCode(), request.getText1(), request.getText2(), listener);
        }
    }

    // Stub that ignores its arguments and always reports true.
    public static boolean mark(double weight, String text) {
        return true;
    }

    /**
     * Every call site in this class ignores the returned string.
     */
    public static String label() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
