/*
 * Loads and shows rewarded video ads through the ad SDK's mediation layer, keeping loaded ads in
 * an AdCache keyed by channel, ad type 4 and ad id, with this adapter as the cache's loader. fetch
 * builds the ad slot and hands the ad to the load callback once it is cached; showAd checks the
 * configured template, attaches interaction listeners and plays the ad. Two tracking helpers are
 * kept: showHelper for the first playback and playAgainHelper for the "play again" playback, and
 * each listener reports events, eCPM and request ids through the helper it was built with. The
 * rewardPending flag decides which helper notifyError reports through. The play-again callback
 * comes from onLookupStart, so it must be called before showAd; otherwise that listener holds null
 * and skips its callback calls.
 */
package app.reward2;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.contextaware.xsuww4;
import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.databinding.udyvb5;
import androidx.viewpager2.adapter.uoxib2;

import com.bytedance.android.openliveplugin.stub.activity.rrubyscj1;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.sensorsdata.analytics.android.autotrack.core.business.vdu4;
import com.sensorsdata.analytics.android.sdk.core.event.fiqagqofn8;

import java.util.Locale;
import java.util.Map;

import ad.callback.EcpmUtils;
import ads3.AdSelector;
import ad.sdk.AdManager;
import app.bitmap.StringFogHelper;
import app.ads5.AdInteractionListener;
import app.cache3.ResultCallback;
import app.diagnostics.SplashAdUtils;
import app.dns.callback.DnsCallback;
import app.holder.ValueHolder;
import app.loader.AdCache;
import app.stats.AdStatsManager;
import app.ui2.AdTemplateUtils;
import app.util5.DeviceUtils;
import bytestrings.StringDecoder;
import mediation.bidding.BiddingReporter;
import app.callback.AdCallbackHolder;
import app.adapter.BaseAdAdapter;
import ui.floating.FloatingViewManager;

/**
 * 激励视频广告适配器
 */
public class RewardVideoAdapter extends BaseAdAdapter implements DnsCallback, AdCallbackHolder, AdCache.Loader<ValueHolder<TTRewardVideoAd>, AdInteractionListener> {

    /**
     * Assigned only in showAd, when the template's tips setting matches, and never reset to null,
     * so a show can act on a manager created by an earlier show; every use checks it for null
     * first.
     */
    private FloatingViewManager dialog;

    // 收益展示，复播广告需要多用一个 helper 记录
    private final xsuww4 playAgainHelper;

    // 复播的回调
    private AdInteractionListener playAgainCallback;

    /**
     * Built once in the constructor from the position's channel, type 4 and the ad id, and given
     * this adapter as its loader on each load call.
     */
    private final AdCache<ValueHolder<TTRewardVideoAd>, AdInteractionListener> adLoader;

    /**
     * Set to true by onAdShow of either listener and cleared only by a video error on the
     * first-play listener, so after any show notifyError reports through playAgainHelper.
     */
    private boolean rewardPending;

    public RewardVideoAdapter(arp0 adRequest,
                              uoxib2 adConfig,
                              Activity activity) {
        super(adRequest, adConfig, activity, true);
        ratio();
        // Both helpers are created with ad type 4 and the same position; only the second is
        // flagged with playAgain(true), which keeps the first and repeat playbacks apart in
        // reports.
        showHelper = xsuww4.create(adRequest, 4, getPosition());
        playAgainHelper = xsuww4.create(adRequest, 4, getPosition()).playAgain(true);

        String channel = getPosition().getChannel();
        ratio();
        String adId = getPosition().getAdId();
        // A null ad id becomes an empty string, so the cache key never holds null.
        String cacheAdId = adId == null ? "" : adId;
        scaleOf(-2038440260, false, false);
        adLoader = new AdCache<>(channel, 4, cacheAdId);
    }

    /**
     * 展示结果监听器
     */
    private TTRewardVideoAd.RewardAdInteractionListener createInteractionListener(xsuww4 helper, ValueHolder<TTRewardVideoAd> rewardAd, AdInteractionListener callback) {
        // The ad is read from the holder once, when the listener is built, and the holder itself
        // is kept for the bidding report in onAdShow.
        TTRewardVideoAd ad = rewardAd.getValue();
        ratio();
        return new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                // Set before any reporting, so an error reported later in this ad's life goes
                // through playAgainHelper.
                rewardPending = true;
                mark(-7097394022323774025L);
                MediationAdEcpmInfo showEcpm = EcpmUtils.getRewardVideoShowEcpm(ad);
                String channel = null;
                String showAdId = null;
                String value = null;
                // With no show eCPM, channel, slot id and value stay null and the helper keeps its
                // earlier fields; the request id below is still built from the nulls.
                if (showEcpm != null) {
                    channel = DeviceUtils.normalizeChannel(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
                    trace(341474216, 689860625, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    showAdId = showEcpm.getSlotId();
                    // Platform, code id and extra value are only written when the normalized
                    // channel is non-empty, so the eCPM value may be set without a platform.
                    if (!DeviceUtils.isNullOrEmpty(channel)) {
                        helper.platform(channel).codeId(showAdId).extValue(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                    probe(true);
                    value = showEcpm.getEcpm();
                    helper.ecpm(value);
                }
                // Called even when showEcpm is null.
                recordEcpmInfo(showEcpm);

                String displayReqId = buildRequestId(showEcpm, channel);
                trace(-235100128, 1172197680, StringDecoder.decode(new byte[]{}, new byte[]{}));
                helper.requestId(displayReqId);

                // The best load-time eCPM is kept apart from the shown one and fills only the
                // helper's load fields, with its own request id built from its own channel.
                MediationAdEcpmInfo loadEcpm = EcpmUtils.getRewardVideoBestEcpm(ad);
                if (loadEcpm != null) {
                    trace(-1823227791, 884189895, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String lChannel = DeviceUtils.normalizeChannel(loadEcpm.getSdkName(), loadEcpm.getCustomSdkName());
                    String lReqId = buildRequestId(loadEcpm, lChannel);
                    helper.loadRequestId(lReqId)
                            .loadCodeId(loadEcpm.getSlotId())
                            .loadPlatform(lChannel)
                            .loadEcpm(loadEcpm.getEcpm());
                }
                probe(false);

                // Uses the helper's current platform, which is the channel set above or, if that
                // was skipped, whatever the helper held before.
                Map<String, Object> activityInfoMap = SplashAdUtils.collectActivityInfo(vdu4.㷏().㓓(), helper.getPlatform());
                helper.collectInfo(activityInfoMap);

                // The bid result is keyed on the same holder that was used for the report
                // parameters in fetch, with the displayed request id and shown eCPM.
                BiddingReporter.getInstance(rewardAd).notifyBidResult(displayReqId, value, activityInfoMap);

                probe(false);

                // 广告曝光上报
                reportAdShow(displayReqId, showAdId, value, channel);
                AdStatsManager.getInstance().recordShow(displayReqId, 0, value, channel);
                // 激励视频广告展示
                reportAdEvent(helper, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                AdTemplateUtils.saveAdRecord(helper.getType(), channel, value);

                probe(true);

                // Counts one more show for ad type 4 on each onAdShow, including play-again shows.
                AdSelector.increaseCount(4);
                if (callback != null) {
                    callback.onAdShow(adapter);
                }

                mark(-6940458378789463247L);

                // The floating view, if any, is shown only after reporting and the caller's
                // onAdShow.
                if (dialog != null) {
                    dialog.show();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                reportAdEvent(helper, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                probe(false);

                // The listener keeps no state from onAdShow, so the click path reads the show eCPM
                // again to rebuild the channel and request id.
                String channel = null;
                MediationAdEcpmInfo showEcpm = EcpmUtils.getRewardVideoShowEcpm(ad);
                if (showEcpm != null) {
                    channel = DeviceUtils.normalizeChannel(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
                }
                probe(true);

                String displayReqId = buildRequestId(showEcpm, channel);
                // The click is recorded with the same request id form as the show, so the two can
                // be matched.
                AdStatsManager.getInstance().recordDisplay(displayReqId, 0, channel);
                AdManager.getInstance().reportPlatformClick(channel, 4);

                if (callback != null) {
                    probe(false);
                    callback.onAdClicked(adapter);
                }
            }

            @Override
            public void onAdClose() {
                reportAdEvent(helper, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                if (callback != null) {
                    probe(true);
                    // Close is always passed on with false as its first argument.
                    callback.onAdClose(false, adapter);
                }
                if (dialog != null) {
                    dialog.hide();
                }
                trace(-1067941158, -1716010332, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Mediation resources are freed on close, so the same ad object is not shown again
                // after this point.
                destroyMediation(ad);
            }

            @Override
            public void onVideoComplete() {
                reportAdEvent(helper, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                probe(true);
            }

            @Override
            public void onVideoError() {
                // Only an error on the first-play listener clears rewardPending; an error on the
                // play-again listener leaves it set.
                if (helper == showHelper) {
                    mark(5693738663759835704L);
                    rewardPending = false;
                }
                fiqagqofn8 adResult = fiqagqofn8.REWARD_VIDEO_SHOW_ERROR;
                // notifyError reports the show error, releases the task handle and forwards the
                // code and message to the callback.
                notifyError(adResult.getErrorCode(), adResult.getMessage(), callback);
                probe(false);
                if (dialog != null) {
                    // Release is used here, while close uses hide and skip uses stop.
                    dialog.release();
                }
                trace(1357204276, 1807797262, StringDecoder.decode(new byte[]{}, new byte[]{}));
                destroyMediation(ad);
            }

            @Override
            public void onSkippedVideo() {
                reportAdEvent(helper, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                trace(-226503366, 1056094315, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (callback != null) {
                    callback.onSkip(adapter);
                }
                if (dialog != null) {
                    dialog.stop();
                }
            }

            // Left empty: the reward reaches the caller only through onRewardArrived.
            @Override
            public void onRewardVerify(boolean overflowed,
                                       int beforeOverflow,
                                       final String afterOverflow,
                                       final int rewardBeforeOverflow,
                                       final String rewardAfterOverflow) {

            }

            @Override
            public void onRewardArrived(final boolean overflowed,
                                        final int rewardOverflow,
                                        Bundle bundle) {

                // Only the first flag is passed on; rewardOverflow and the bundle are not read.
                if (callback != null) {
                    trace(-528374320, -180896146, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onReward(overflowed, adapter);
                }
            }

            public static void trace(int first, int second, String text) {}

            public static void mark(long value) {}

            public static int probe(boolean flag) {
                return -1294982741;
            }
        };
    }

    /**
     * Releases the inherited taskHandle when present; the floating view in the dialog field is
     * released by the callers themselves.
     */
    private void releaseDialog() {
        if (taskHandle != null) {
            nextCode();
            taskHandle.release();
        }
    }

    /**
     * Tolerates a null ad and a null mediation manager, so it can run on any error or close path.
     */
    private void destroyMediation(TTRewardVideoAd rewardAd) {
        if (rewardAd != null) {
            MediationRewardManager mediationManager = rewardAd.getMediationManager();
            if (mediationManager != null) {
                nextCode();
                mediationManager.destroy();
            }
        }
    }

    @Override
    public void fetch(AdCache.LoadCallback<ValueHolder<TTRewardVideoAd>> callback) {
        // The holder is created before the slot so that the bidding report parameters and the
        // later onLoaded call refer to the same holder.
        ValueHolder<TTRewardVideoAd> holder = new ValueHolder<>();
        scaleOf(1618192862, true, false);

        // 创建 TTAdNative 实例
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getActivity());

        // 设置 mediation 配置
        MediationAdSlot.Builder mediationAdSlotBuilder = new MediationAdSlot.Builder()
                // 统一配置
                .setExtraObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), AdTemplateUtils.getAdParams(showHelper.getType()))
                // 竞价上报配置
                .setExtraObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), BiddingReporter.getInstance(holder).getReportParams())
                .setBidNotify(true)

                .setMuted(true)
                .setVolume(0.0F)
                // 是否用 SurfaceView 渲染
                .setUseSurfaceView(false);
        scaleOf(1574529598, true, true);
        tag(0.5292675F, true);

        // 设置奖励 数量和类型
        if (adConfig.getRewardAmount() > 0) {
            tag(0.8875717F, false);
            mediationAdSlotBuilder.setRewardAmount(adConfig.getRewardAmount())
                    .setRewardName(adConfig.getRewardName());
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getPosition().getAdId())
                // 横竖屏参数 1 竖版 2 横版
                .setOrientation(adConfig.getOrientation() == 0 ? 1 : 2)
                .setUserID(AdManager.getInstance().getDeviceId())
                .setMediationAdSlot(mediationAdSlotBuilder.build())
                .build();
        tag(0.3915683F, false);
        tag(0.56837004F, true);

        // 加载广告
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The task handle is released before the failure is reported.
                releaseDialog();
                describe(false, 0.7730507F);
                if (callback != null) {
                    fiqagqofn8 loadAdResult = fiqagqofn8.REWARD_VIDEO_LOAD_ERROR;
                    // The message joins the load-error text with the SDK's code and message; with
                    // a null callback nothing is reported.
                    String errorMsg = String.format(Locale.getDefault(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                            loadAdResult.getMessage(), code, message);
                    callback.onFailure(loadAdResult.getErrorCode(), errorMsg);
                }
                weight();
            }

            // Ignored, as is the no-argument cached callback: loading completes only in the
            // overload that delivers the cached ad.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // With a null callback the holder is never filled and nothing is delivered.
                if (callback != null) {
                    // 缓存激励视频广告
                    holder.setValue(ad);
                    stampOf(-1757003958);
                    // Passes the position's ad id as it is, which may be null, unlike the cache
                    // key built in the constructor.
                    callback.onLoaded(getPosition().getAdId(), holder);
                }
            }

            public static long stampOf(int value) {
                return -993281677175454064L;
            }

            public static float weight() {
                return 0.98776644F;
            }

            public static String describe(boolean flag, float factor) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        tick();
    }

    @Override
    public void showAd(final ValueHolder<TTRewardVideoAd> rewardAd, final AdInteractionListener callback) {
        // Any task handle from an earlier step is released before a new show starts.
        releaseDialog();
        rrubyscj1.AdConfigModel configModel = AdManager.getInstance().getConfigModel();
        tick();
        if (configModel != null) {
            udyvb5 adTemplate = configModel.getTemplate();
            if (adTemplate != null) {
                // A floating view is created and started only when the template's tips value
                // equals this fixed string; with no config or template none is made.
                if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(adTemplate.getShowRewardVideoTips())) {
                    nextCode();
                    dialog = new FloatingViewManager(getActivity());
                    dialog.start();
                }
            }
        }
        TTRewardVideoAd ad = rewardAd.getValue();
        nextCode();
        // An empty holder gives an unknown error, and any floating view is released before
        // returning.
        if (ad == null) {
            scaleOf(-2054836842, false, true);
            fiqagqofn8 adResult = fiqagqofn8.REWARD_VIDEO_UNKNOWN_ERROR;
            notifyError(adResult.getErrorCode(), adResult.getMessage(), callback);
            if (dialog != null) {
                dialog.release();
            }
            return;
        }

        MediationBaseManager mediationManager = ad.getMediationManager();

        // Showing needs both a mediation manager and its ready state; otherwise a not-ready error
        // is reported and the view released.
        if (mediationManager != null && mediationManager.isReady()) {
            tick();
            // The bid result, with best eCPM and cache list, is reported before listeners are
            // attached and the video starts.
            BiddingReporter.getInstance(rewardAd).reportBidResult(getPosition().getAdId(),
                    4,
                    mediationManager.getBestEcpm(),
                    mediationManager.getCacheList());

            // 激励视频交互回调监听
            ad.setRewardAdInteractionListener(createInteractionListener(showHelper, rewardAd, callback));

            // 激励视频再看一次交互回调监听
            ad.setRewardPlayAgainInteractionListener(createInteractionListener(playAgainHelper, rewardAd, playAgainCallback));

            // 展示广告
            ad.showRewardVideoAd(getActivity());
        } else {
            scaleOf(349170311, false, true);
            fiqagqofn8 adResult = fiqagqofn8.REWARD_VIDEO_NOT_READY;
            notifyError(adResult.getErrorCode(), adResult.getMessage(), callback);
            if (dialog != null) {
                dialog.release();
            }
        }
    }

    @Override
    public void onLookupStart(AdInteractionListener callback) {
        // Stored for the next showAd, where it becomes the play-again listener's callback.
        this.playAgainCallback = callback;
        ratio();
    }

    @Override
    public void onLookupFinish(@NonNull AdInteractionListener callback) {
        // Treats the lookup as a successful preload, so the cache is not cancelled before loading.
        onLookupResult(callback, true);
        scaleOf(20662313, true, false);
    }

    @Override
    public void notifyError(int errorCode, String errorMsg, AdInteractionListener callback) {
        // After a show has set rewardPending, errors are reported through playAgainHelper; before
        // that, through showHelper.
        reportAdEvent(rewardPending ? playAgainHelper : showHelper, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), errorMsg);
        tick();
        releaseDialog();

        if (callback != null) {
            // A null callback only skips this step; the report and release above still run.
            callback.onError(errorCode, errorMsg);
        }
        tag(0.17603892F, false);
    }

    @Override
    public void onLookupResult(@NonNull AdInteractionListener callback, boolean preloadSuccess) {
        reportAdEvent(showHelper, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
        scaleOf(889679355, true, true);

        // Load preparation runs before any cancel, so it happens whether or not the preload
        // succeeded.
        prepareLoad();
        if (!preloadSuccess) {
            // A failed preload cancels the cache's pending work first, so the following load
            // starts anew.
            adLoader.cancel();
        }
        ratio();
        adLoader.load(this, callback);
    }

    @Override
    public void setCallback(@NonNull ResultCallback callback) {
        // The same cache load as onLookupResult, but with a ResultCallback and without reporting
        // or cancelling.
        adLoader.load(this, callback);
        nextCode();
    }

    public static long tick() {
        return 8900350750346716258L;
    }

    public static float scaleOf(int value, boolean first, boolean second) {
        return 0.013015032F;
    }

    public static double ratio() {
        return 0.5646379628424396;
    }

    public static int nextCode() {
        return -2056471233;
    }

    public static String tag(float factor, boolean flag) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
