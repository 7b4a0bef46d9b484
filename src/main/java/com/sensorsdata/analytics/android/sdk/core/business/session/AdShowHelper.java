/*
 * Static helpers that show ads through the session manager from BridgeFacade.getSessionManager()
 * and convert each SDK callback into the caller's listener type. Interstitials go through an
 * ApiClient's requestPut, full-screen video through requestGet, reward video through
 * requestAdPermission; feed and splash ads are loaded and then rendered into a caller's container.
 * Most public overloads funnel into a few base methods (showInterstitial, showFullScreenVideo,
 * showRewardVideo and the private showFeed), so a change there reaches every wrapper. Confirm
 * dialogs, the mixed-video fallback chain and the result popup are built on top of these.
 */
package com.sensorsdata.analytics.android.sdk.core.business.session;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.cursoradapter.widget.wjacbwie9;

import com.alipay.sdk.m.g.hjcdqa9;
import com.sensorsdata.analytics.android.sdk.advert.oaid.yggxarirr0;
import com.sensorsdata.analytics.android.sdk.internal.beans.qulbe6;
import com.sensorsdata.analytics.android.sdk.plugin.property.beans.xbufdx4;

import com.elravo.sdk.business.negative.model.config.suucrakvwt2;

import app.bridge.BridgeFacade;
import app.config.ApiClient;
import app.config3.VideoShowListener;
import ad.render.NativeAdRenderer;
import adcallback.AdEventListener;
import app.ads3.VideoCallback;
import app.ads4.AdRequestPayload;
import app.annotations2.CpuFileFilter;
import app.guide.AdEventAdapter;
import banner.BannerAd;
import keys.ViewOptions;

/**
 * 按广告位展示插屏与全屏视频广告：经广告会话（{@link BridgeFacade#getSessionManager()}）的请求，插屏走 requestPut，
 * 全屏视频走 requestGet，与主界面直接请求时一致；激励视频走 requestAdPermission，信息流、开屏放进容器展示，
 * 以及带确认弹窗的视频与奖励结果弹窗。
 */
public class AdShowHelper {

    /**
     * 插屏广告：展示成功回调 onAdShow 与 onResponse(true)，失败回调 onError 与 onResponse(false)
     */
    public static void showInterstitial(Activity activity, int type, String code, boolean autoCache,
                          suucrakvwt2.IInteractionAdCallback callback) {
        // Each call creates its own ApiClient from the session manager for this activity.
        ApiClient client = BridgeFacade.getSessionManager().createAdManager(activity);
        client.requestPut(code, new ApiClient.RequestCallback() {
            @Override
            public void onSuccess() {
                // On success onAdShow fires before onResponse(true), so a caller that handles only
                // onResponse still gets the result.
                if (callback != null) {
                    callback.onAdShow(code);
                    callback.onResponse(true, null);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // On failure both onError and onResponse(false, msg) fire, so a caller that
                // handles both sees the failure twice.
                if (callback != null) {
                    callback.onError(errorCode, msg);
                    callback.onResponse(false, msg);
                }
            }
        });
    }

    /**
     * 插屏广告，不关心结果
     */
    public static void showInterstitial(Activity activity, int type, String code, boolean autoCache) {
        // Passes a null callback; the null checks above then drop the result.
        showInterstitial(activity, type, code, autoCache, null);
    }

    /**
     * 全屏视频广告：展示成功回调 onVideoShow 与 onResponse(true)，失败回调 onResponse(false)
     */
    public static void showFullScreenVideo(Activity activity, String code, VideoShowListener listener) {
        // Same setup as the interstitial path, but uses requestGet.
        ApiClient client = BridgeFacade.getSessionManager().createAdManager(activity);
        client.requestGet(code, new ApiClient.RequestCallback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onVideoShow(code);
                    listener.onResponse(true, null);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Unlike the interstitial path, failure reports only onResponse(false, msg), with
                // no separate error callback.
                if (listener != null) {
                    listener.onResponse(false, msg);
                }
            }
        });
    }

    /**
     * 激励视频广告：展示回调 onVideoShow，看完回调 onResponse(true)，失败或没有广告回调 onResponse(false)
     */
    public static void showRewardVideo(Activity activity, String code, VideoShowListener listener) {
        try {
            // Any NullPointerException thrown while this call runs, including one from listener
            // code invoked during it, ends up as onResponse(false, null).
            requestRewardVideo(activity, code, listener);
        } catch (NullPointerException noAd) {
            // 没有广告时（广告关闭）requestAdPermission 拿到的广告为空
            if (listener != null) {
                listener.onResponse(false, null);
            }
        }
    }

    /**
     * Maps the three VideoCallback events to the listener: show to onVideoShow, complete to
     * success, error to failure.
     */
    private static void requestRewardVideo(Activity activity, String code, VideoShowListener listener) {
        BridgeFacade.getSessionManager().requestAdPermission(activity, code, new VideoCallback() {
            @Override
            public void onVideoShow() {
                if (listener != null) {
                    listener.onVideoShow(code);
                }
            }

            @Override
            public void onVideoComplete() {
                // Success comes only from completion, not when the video first shows.
                if (listener != null) {
                    listener.onResponse(true, null);
                }
            }

            @Override
            public void onVideoError() {
                if (listener != null) {
                    listener.onResponse(false, null);
                }
            }
        });
    }

    /**
     * 按广告类型展示视频：5 为全屏视频，其余为激励视频
     */
    public static void showVideo(Activity activity, int adType, String code, VideoShowListener listener) {
        // Only 5 picks full-screen; every other value, including 0 or unknown types, falls back to
        // reward video. Example: adType 5 goes to requestGet, adType 1 to requestAdPermission.
        if (adType == 5) {
            showFullScreenVideo(activity, code, listener);
        } else {
            showRewardVideo(activity, code, listener);
        }
    }

    /**
     * 先弹窗（按钮1 看视频，按钮2 放弃），再按广告类型展示视频
     */
    public static void confirmThenShowVideo(Activity activity, int adType, String code, String text1, String text2,
                          VideoShowListener listener) {
        // A null message shows only the buttons; empty text1 or text2 fall back to the system OK
        // and Cancel labels.
        confirm(activity, null, text1, text2, () -> showVideo(activity, adType, code, listener), listener);
    }

    /**
     * 先弹窗预告视频时长（描述 + 时长 + 单位），确认后按广告类型展示视频
     */
    public static void noticeDurationThenShowVideo(Activity activity, int adType, String code, String desc, int time, String timeUnit,
                          VideoShowListener listener) {
        // Null parts become empty: desc "Watch ", time 15, timeUnit "s" gives "Watch 15s", and
        // null desc and unit give "15".
        String message = (desc == null ? "" : desc) + time + (timeUnit == null ? "" : timeUnit);
        confirm(activity, message, null, null, () -> showVideo(activity, adType, code, listener), listener);
    }

    private static void confirm(Activity activity, String message, String okText, String cancelText, Runnable play,
                                VideoShowListener listener) {
        // A null or finishing activity cannot host the dialog, so the listener gets
        // onResponse(false, null) at once.
        if (activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onResponse(false, null);
            }
            return;
        }
        // Not cancelable, so the only ways out are the buttons: positive runs play, negative
        // reports onResponse(false, null).
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(TextUtils.isEmpty(okText) ? activity.getString(android.R.string.ok) : okText,
                        (dialog, which) -> play.run())
                .setNegativeButton(TextUtils.isEmpty(cancelText) ? activity.getString(android.R.string.cancel) : cancelText,
                        (dialog, which) -> {
                            if (listener != null) {
                                listener.onResponse(false, null);
                            }
                        })
                .show();
    }

    /**
     * 按选项展示视频：模式 5 为全屏视频，其余为激励视频，广告位取 origin
     */
    public static void showVideo(Activity activity, ViewOptions options, VideoShowListener listener) {
        // Same routing as the int-type overload, with mode and origin read from options; options
        // must not be null.
        if (options.getMode() == 5) {
            showFullScreenVideo(activity, options.getOrigin(), listener);
        } else {
            showRewardVideo(activity, options.getOrigin(), listener);
        }
    }

    /**
     * 按选项展示视频（同 showVideo）：模式 5 为全屏视频，其余为激励视频
     */
    public static void playVideo(Activity activity, ViewOptions options, VideoShowListener listener) {
        // Delegates with no changes, so both names behave the same.
        showVideo(activity, options, listener);
    }

    public static void showVideo(Activity activity, ViewOptions options, AdEventListener listener) {
        // Adapts the AdEventListener so the same mode-5 routing applies to it.
        showVideo(activity, options, toVideoShowListener(listener));
    }

    /**
     * The ad ID from onVideoShow is dropped because AdEventListener.onVideoShow takes no argument.
     */
    private static VideoShowListener toVideoShowListener(AdEventListener listener) {
        return new VideoShowListener() {
            @Override
            public void onResponse(boolean success, String message) {
                if (listener != null) {
                    listener.onResponse(success, message);
                }
            }

            @Override
            public void onVideoShow(String adId) {
                if (listener != null) {
                    listener.onVideoShow();
                }
            }
        };
    }

    /**
     * 全屏视频广告，广告位取 origin
     */
    public static void showFullScreenVideo(Activity activity, ViewOptions options, VideoShowListener listener) {
        showFullScreenVideo(activity, options.getOrigin(), listener);
    }

    /**
     * 带展示、点击奖励的激励视频
     */
    public static void showRewardVideo(Activity activity, String origin, int rewardType, int rewardShow, int rewardClick,
                          suucrakvwt2.ISuperVideoLister lister) {
        // Wraps the super-video listener so its onResponse and onVideoShow mirror the plain reward
        // path.
        showRewardVideo(activity, origin, new VideoShowListener() {
            @Override
            public void onResponse(boolean success, String message) {
                if (lister != null) {
                    lister.onResponse(success, message);
                }
            }

            @Override
            public void onVideoShow(String adId) {
                if (lister != null) {
                    lister.onVideoShow(adId);
                }
            }
        });
    }

    /**
     * 混合视频：先激励视频，无广告时换全屏视频，再无时换插屏
     */
    public static void showMixedVideo(xbufdx4 request, suucrakvwt2.IVideoCallback callback) {
        Activity activity = request.getActivity();
        // last is the single exit every stage reports to, so the caller gets one final onResponse
        // for the whole chain.
        VideoShowListener last = new VideoShowListener() {
            @Override
            public void onResponse(boolean success, String message) {
                if (callback != null) {
                    callback.onResponse(success, message);
                }
            }

            @Override
            public void onVideoShow(String adId) {
                if (callback != null) {
                    callback.onVideoShow(adId);
                }
            }
        };
        showRewardVideo(activity, request.getAdCode(), new VideoShowListener() {
            @Override
            public void onResponse(boolean success, String message) {
                // Fallback order: reward video, then adCode2 as full-screen, then the mix
                // interaction code as an interstitial. A success or a missing next code ends the
                // chain; for example, reward fails and adCode2 is empty, so the callback gets the
                // reward failure.
                if (success || TextUtils.isEmpty(request.getAdCode2())) {
                    last.onResponse(success, message);
                    return;
                }
                showFullScreenVideo(activity, request.getAdCode2(), new VideoShowListener() {
                    @Override
                    public void onResponse(boolean success2, String message2) {
                        if (success2 || TextUtils.isEmpty(request.getMixInteractionCode())) {
                            last.onResponse(success2, message2);
                            return;
                        }
                        // Type 3 interstitial. The callback is a lambda, so only onResponse is
                        // forwarded; onAdShow and onError keep their interface defaults, and no
                        // onVideoShow reaches the caller from this stage.
                        showInterstitial(activity, 3, request.getMixInteractionCode(), request.isAutoCache(),
                                (hasAd, message3) -> last.onResponse(hasAd, message3));
                    }

                    @Override
                    public void onVideoShow(String adId) {
                        // onVideoShow from any stage reaches the caller, so it can fire for a
                        // later stage after an earlier one failed.
                        last.onVideoShow(adId);
                    }
                });
            }

            @Override
            public void onVideoShow(String adId) {
                last.onVideoShow(adId);
            }
        });
    }

    /**
     * 全屏插屏广告（类型 7），广告位取 origin
     */
    public static void showFullScreenInterstitial(Activity activity, ViewOptions options, suucrakvwt2.IInteractionAdCallback callback) {
        // Type 7, with options.isReady() passed as the autoCache flag.
        showInterstitial(activity, 7, options.getOrigin(), options.isReady(), callback);
    }

    /**
     * 信息流广告：放进容器展示；没有广告时回调 onError
     */
    public static void showFeed(Activity activity, ViewGroup container, String code, BannerAd.FeedAdViewListener listener) {
        // Width and height 0 mean the request gets no accepted size.
        showFeed(activity, container, 0, 0, code, listener);
    }

    /**
     * 指定宽高的信息流广告：展示回调 onAdShow，失败回调 onAdError
     */
    public static void showFeed(Activity activity, int adType, ViewGroup container, int width, int height, String code,
                          hjcdqa9.QfqFeedCallback callback) {
        // Adapts QfqFeedCallback to AdEventAdapter before the shared feed path.
        showFeed(activity, container, width, height, code, new AdEventAdapter() {
            @Override
            public void onAdShow(@NonNull @CpuFileFilter wjacbwie9 instance) {
                // super runs first so AdEventAdapter's own handling still happens before the
                // caller is notified.
                super.onAdShow(instance);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                if (callback != null) {
                    callback.onAdError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * 内容联盟广告：放进容器展示
     */
    public static void showContentAd(Activity activity, ViewGroup container, String code, hjcdqa9.QfqCpuAdCallback callback) {
        // Uses the plain feed path with a null listener, which then uses an empty AdEventAdapter.
        showFeed(activity, container, code, null);
    }

    private static void showFeed(Activity activity, ViewGroup container, int width, int height, String code,
                                 BannerAd.FeedAdViewListener listener) {
        // A null activity or container returns silently, without calling the listener.
        if (activity == null || container == null) {
            return;
        }
        arp0.Builder builder = new arp0.Builder().adCode(code);
        // Size is set only when both are positive; for example 300x0 loads with no accepted size.
        if (width > 0 && height > 0) {
            builder.adViewAcceptedSize(width, height);
        }
        // loadRewardAd gives null when no ad is available; that case is handled below.
        BannerAd ad = BridgeFacade.getSessionManager().loadRewardAd(builder.build(), activity);
        // show and onError need a listener, so an empty AdEventAdapter is used when none is given.
        BannerAd.FeedAdViewListener feedListener = listener != null ? listener : new AdEventAdapter() {
        };
        // A missing ad is reported as onError with code -1 and a null message.
        if (ad == null) {
            feedListener.onError(-1, null);
            return;
        }
        // The ad attaches itself to the container; the caller keeps ownership of the container.
        ad.show(container, feedListener);
    }

    /**
     * 开屏广告：放进容器展示，展示、点击、出错、关闭回调；没有广告（广告关闭）时返回 false
     */
    public static boolean showSplash(Activity activity, ViewGroup container, String code, hjcdqa9.QfqSplashGoCallback callback) {
        // loadOpenAd returns null when no ad is available; the caller then gets false and no
        // callback.
        NativeAdRenderer ad = BridgeFacade.getSessionManager()
                .loadOpenAd(new arp0.Builder().adCode(code).build(), activity);
        if (ad == null) {
            return false;
        }
        // splashListener gets the callback plus two runnables for close and error; each runnable
        // checks the callback for null itself.
        ad.render(container, qulbe6.splashListener(callback, () -> {
            if (callback != null) {
                callback.onClose();
            }
        }, () -> {
            if (callback != null) {
                callback.onError();
            }
        }));
        return true;
    }

    /**
     * 奖励结果弹窗：展示载荷的文案，关闭时回报所点按钮（按钮文案）
     */
    public static void showResultPopup(Activity activity, String pageName, AdRequestPayload payload,
                          yggxarirr0.OnDismissListener listener) {
        // Returns without calling the listener when the activity can't show the dialog, so a
        // caller waiting on onDismiss gets nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The secondary label is both the button text and the value reported; when it is empty the
        // button reads OK, yet the listener still gets the empty or null label.
        String action = payload.getSecondaryLabel();
        new AlertDialog.Builder(activity)
                .setMessage(payload.getBannerText())
                .setCancelable(false)
                .setPositiveButton(TextUtils.isEmpty(action) ? activity.getString(android.R.string.ok) : action,
                        (dialog, which) -> {
                            if (listener != null) {
                                listener.onDismiss(action);
                            }
                        })
                .show();
    }
}
