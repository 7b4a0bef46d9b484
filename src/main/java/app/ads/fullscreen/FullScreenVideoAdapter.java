/*
 * Loads full-screen video ads through the TTAdSdk mediation layer, keeps them in an AdCache keyed
 * by channel, platform id and ad id, and shows them while reporting impression, click and bidding
 * data. requestAd, which show calls in refresh mode, reports a request event, resets state and
 * calls adCache.load with this adapter as the Loader. fetch performs the SDK request and passes on
 * an ad only once the SDK says it is cached and ready. showAd attaches an interaction listener
 * that routes to onAdShown, handleAdClick, handleAdClose and handleSkip. The reporter created in
 * the constructor collects platform, code id, eCPM and request ids across all these steps.
 */
package app.ads.fullscreen;

import android.app.Activity;

import androidx.activity.contextaware.xsuww4;
import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.viewpager2.adapter.uoxib2;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.sensorsdata.analytics.android.sdk.core.event.fiqagqofn8;

import java.util.Locale;

import ad.sdk.AdEventListener;
import ad.sdk.AdManager;
import ad.callback.EcpmUtils;
import app.ads5.AdInteractionListener;
import app.adapter.BaseAdAdapter;
import app.bitmap.StringFogHelper;
import app.cache3.ResultCallback;
import app.callback.AdCallbackHolder;
import app.holder.ValueHolder;
import app.loader.AdCache;
import app.stats.AdStatsManager;
import app.ui2.AdTemplateUtils;
import app.util5.DeviceUtils;
import mediation.bidding.BiddingReporter;

/**
 * 全屏视频广告适配器
 */
public class FullScreenVideoAdapter extends BaseAdAdapter implements AdEventListener, AdCallbackHolder, AdCache.Loader<ValueHolder<TTFullScreenVideoAd>, AdInteractionListener> {

    /**
     * 广告缓存管理器
     */
    private final AdCache<ValueHolder<TTFullScreenVideoAd>, AdInteractionListener> adCache;

    public FullScreenVideoAdapter(arp0 request, uoxib2 config, Activity activity, boolean preload) {
        super(request, config, activity, preload);

        // The reporter is built from the request, platform id 7 and the config, and every later
        // reportEvent and reporter call writes into this same object.
        reporter = xsuww4.create(request, getPlatformId(), getConfig());

        String slotId = getConfig().getChannel();
        String adCode = getConfig().getAdId();
        // A null ad id is replaced before the cache is built, so the cache key is never made from
        // null; the channel is passed on unchanged.
        adCache = new AdCache<>(slotId, getPlatformId(), adCode != null ? adCode : "");
    }

    @Override
    public void fetch(AdCache.LoadCallback<ValueHolder<TTFullScreenVideoAd>> callback) {
        // The holder exists before the request so BiddingReporter.getInstance can already receive
        // it; showAd and onAdShown later pass this same holder.
        ValueHolder<TTFullScreenVideoAd> ad = new ValueHolder<>();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        // Every request sets volume 0.5 and bid notification, plus two extra objects: the bidding
        // report parameters and the template parameters for the reporter's type.
        MediationAdSlot.Builder mediationBuilder = new MediationAdSlot.Builder()
                .setVolume(0.5f)
                .setBidNotify(true)
                .setExtraObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), BiddingReporter.getInstance(ad).getReportParams())
                .setExtraObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), AdTemplateUtils.getAdParams(reporter.getType()));

        // Reward fields are added only for a request with a positive amount; a null request or an
        // amount of 0 leaves them unset.
        if (adRequest != null && adRequest.getRewardAmount() > 0) {
            mediationBuilder.setRewardAmount(adRequest.getRewardAmount()).setRewardName(adRequest.getRewardName());
        }

        // The code id comes from config, the same id later passed to onLoaded, and the user id is
        // AdManager's device id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getConfig().getAdId())
                .setOrientation(1)
                .setMediationAdSlot(mediationBuilder.build())
                .setUserID(AdManager.getInstance().getDeviceId())
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // The reported code is always the load-error enum's own code; the SDK's code and
                // message appear only inside the formatted message.
                fiqagqofn8 error = fiqagqofn8.INTERACTION_LOAD_ERROR;
                String errorMsg = String.format(Locale.getDefault(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        error.getMessage(), code, message);
                if (callback != null) {
                    callback.onFailure(error.getErrorCode(), errorMsg);
                }
            }

            // Nothing is delivered here, because an ad is handed on only after the cached callback
            // has checked that it is ready.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd mediationCacheAd) {
                // An ad counts as loaded only when its mediation manager exists and isReady
                // returns true; the holder is then filled and returned under the config ad id.
                if (mediationCacheAd != null) {
                    MediationBaseManager mediationManager = mediationCacheAd.getMediationManager();
                    if (mediationManager != null && mediationManager.isReady()) {
                        if (callback != null) {
                            ad.setValue(mediationCacheAd);
                            callback.onLoaded(getConfig().getAdId(), ad);
                        }
                        // Returning here keeps a ready ad from reaching the destroy call below.
                        return;
                    }
                }
                fiqagqofn8 error = fiqagqofn8.INTERACTION_NOT_READY;
                if (callback != null) {
                    callback.onFailure(error.getErrorCode(), error.getMessage());
                }
                // A null ad, an ad without a manager, or an ad that is not ready is reported as
                // not ready, and its manager is then destroyed; destroyAd ignores null.
                destroyAd(mediationCacheAd);
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    /**
     * 刷新全屏视频广告（不取消当前缓存）
     *
     * @param listener 广告交互监听器，用于接收状态回调
     */
    @Override
    public void show(@NonNull AdInteractionListener listener) {
        requestAd(listener, true);
    }

    @Override
    public void notifyError(int code, String message, AdInteractionListener listener) {
        // The timeout handle is released before the error event is reported and the listener is
        // called.
        cancelTimeout();
        reportEvent(reporter, getEventName(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), message);
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    /**
     * 请求全屏视频广告
     *
     * @param listener  广告交互监听器
     * @param isRefresh 是否为刷新模式，非刷新模式下先取消缓存
     */
    @Override
    public void requestAd(@NonNull AdInteractionListener listener, boolean isRefresh) {
        // The request is reported and state reset before loading, so a refresh also starts from
        // fresh state.
        reportEvent(reporter, getEventName(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
        resetState();

        if (!isRefresh) {
            // Only non-refresh requests cancel the cache; show always skips this step.
            adCache.cancel();
        }

        adCache.load(this, listener);
    }

    /**
     * 获取事件名称（用于上报）
     */
    public String getEventName() {
        return StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    }

    public int getSlotType() {
        return 4;
    }

    /**
     * This constant also serves as the platform id in the cache key, the reporter, bid reports and
     * click reports.
     */
    public int getPlatformId() {
        return 7;
    }

    @Override
    public void showAd(ValueHolder<TTFullScreenVideoAd> holder, AdInteractionListener listener) {
        TTFullScreenVideoAd ttFullScreenVideoAd = holder.getValue();
        // An empty holder goes through notifyError, which releases the timeout and reports the
        // unknown-error event.
        if (ttFullScreenVideoAd == null) {
            fiqagqofn8 error = fiqagqofn8.INTERACTION_UNKNOWN_ERROR;
            notifyError(error.getErrorCode(), error.getMessage(), listener);
            return;
        }

        MediationBaseManager mediationManager = ttFullScreenVideoAd.getMediationManager();
        // Bid results use the manager's best eCPM and cache list, and they are sent before the
        // listener is attached and the ad is shown.
        if (mediationManager != null) {
            BiddingReporter.getInstance(holder).reportBidResult(
                    getConfig().getAdId(), getPlatformId(),
                    mediationManager.getBestEcpm(), mediationManager.getCacheList());
        }

        // The listener is attached before showFullScreenVideoAd, so the show callback can reach
        // onAdShown.
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                onAdShown(holder, listener);
            }

            @Override
            public void onAdVideoBarClick() {
                handleAdClick(ttFullScreenVideoAd, listener);
            }

            @Override
            public void onAdClose() {
                handleAdClose(ttFullScreenVideoAd, listener);
            }

            // Video completion reaches no caller; only show, click, close and skip are forwarded.
            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
                handleSkip(listener);
            }
        });

        ttFullScreenVideoAd.showFullScreenVideoAd(getActivity());
    }

    // ==================== 私有方法 ====================

    private void onAdShown(ValueHolder<TTFullScreenVideoAd> holder, AdInteractionListener listener) {
        TTFullScreenVideoAd ttFullScreenVideoAd = holder.getValue();
        // An impression releases the timeout handle, just as an error does.
        cancelTimeout();
        MediationAdEcpmInfo ecpmInfo = EcpmUtils.getFullScreenShowEcpm(ttFullScreenVideoAd);
        String platform = null;
        String codeId = null;
        String ecpm = null;
        // When the SDK returns no show eCPM, the platform, code id and eCPM stay null and go to
        // the reports below as null.
        if (ecpmInfo != null) {
            platform = DeviceUtils.normalizeChannel(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
            codeId = ecpmInfo.getSlotId();
            // Platform and code id are written to the reporter only for a non-empty normalized
            // channel, while the eCPM is written whenever the info exists.
            if (!DeviceUtils.isNullOrEmpty(platform)) {
                reporter.platform(platform).codeId(codeId).extValue(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
            ecpm = ecpmInfo.getEcpm();
            reporter.ecpm(ecpm);
        }

        recordEcpm(ecpmInfo);

        // One request id, built from the show eCPM info and platform, feeds the reporter, the
        // impression report, the stats record and the bid result.
        String requestId = buildRequestId(ecpmInfo, platform);
        reporter.requestId(requestId);

        // The best-eCPM entry, which can differ from the ad actually shown, fills the reporter's
        // load-side fields.
        MediationAdEcpmInfo bestEcpm = EcpmUtils.getFullScreenBestEcpm(ttFullScreenVideoAd);
        if (bestEcpm != null) {
            String bestSlotId = bestEcpm.getSlotId();
            String bestSdk = DeviceUtils.normalizeChannel(bestEcpm.getSdkName(), bestEcpm.getCustomSdkName());
            reporter.loadRequestId(buildRequestId(bestEcpm, bestSdk))
                    .loadCodeId(bestSlotId)
                    .loadPlatform(bestSdk)
                    .loadEcpm(bestEcpm.getEcpm());
        }

        reportAdShown(requestId, codeId, ecpm, platform);
        AdStatsManager.getInstance().recordClick(requestId, getSlotType(), ecpm, platform);
        BiddingReporter.getInstance(holder).notifyBidResult(requestId, ecpm, null);

        // The caller hears of the impression only after the reporting above; the closing event and
        // the ad record follow it.
        if (listener != null) {
            listener.onAdShow(adSource);
        }
        reportEvent(reporter, getEventName(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
        AdTemplateUtils.saveAdRecord(reporter.getType(), platform, ecpm);
    }

    private void handleAdClick(TTFullScreenVideoAd adCache, AdInteractionListener listener) {
        reportEvent(reporter, getEventName(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
        // Platform and request id are built by the same calls and inputs as in onAdShown, so a
        // click is tied to the same shown ad.
        MediationAdEcpmInfo ecpmInfo = EcpmUtils.getFullScreenShowEcpm(adCache);
        String platform = null;
        if (ecpmInfo != null) {
            platform = DeviceUtils.normalizeChannel(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
        }
        String requestId = buildRequestId(ecpmInfo, platform);
        AdStatsManager.getInstance().recordDisplay(requestId, getSlotType(), platform);
        // 上报平台点击
        AdManager.getInstance().reportPlatformClick(platform, getPlatformId());
        if (listener != null) {
            listener.onAdClicked(adSource);
        }
    }

    private void handleAdClose(TTFullScreenVideoAd adCache, AdInteractionListener listener) {
        if (listener != null) {
            // The close is passed to the listener with false as its first argument before the ad's
            // manager is destroyed.
            listener.onAdClose(false, adSource);
        }
        destroyAd(adCache);
    }

    private void destroyAd(TTFullScreenVideoAd adCache) {
        // A null ad or a null manager makes this do nothing, so it can be called on both failed
        // loads and closed ads.
        if (adCache != null) {
            MediationFullScreenManager mediationManager = adCache.getMediationManager();
            if (mediationManager != null) {
                mediationManager.destroy();
            }
        }
    }

    private void handleSkip(AdInteractionListener listener) {
        if (listener != null) {
            listener.onSkip(adSource);
        }
    }

    private void cancelTimeout() {
        // The handle is released but the field is left as is; both the error path and the show
        // path call this.
        if (taskHandle != null) {
            taskHandle.release();
        }
    }

    @Override
    public void setCallback(@NonNull ResultCallback callback) {
        // This loads through the cache with a ResultCallback instead of an interaction listener,
        // and it does not report, reset or cancel first as requestAd does.
        adCache.load(this, callback);
    }
}
