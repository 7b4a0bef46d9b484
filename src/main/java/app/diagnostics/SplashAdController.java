/*
 * Loads a splash ad through the TTAdSdk mediation API, keeps it in an AdCache and places its view
 * into a host container, reporting load, show and click statistics along the way. Callers enter
 * through setCallback or render/renderAnimated, which both pass this object to adLoader.load as
 * the loader. fetch builds the AdSlot and returns a rendered CSJSplashAd in a ValueHolder, and
 * showAd takes that holder, attaches listeners and posts the view into containerView. statsBuilder
 * is state shared across fetch, showAd and the listener callbacks, so each tracked event carries
 * the platform, code id and eCPM gathered before it. containerView must be set by renderAnimated
 * before showAd runs, since showAd posts onto it.
 */
package app.diagnostics;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.activity.contextaware.xsuww4;
import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.viewpager2.adapter.uoxib2;

import com.bytedance.android.openliveplugin.stub.activity.rrubyscj1;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import com.sensorsdata.analytics.android.sdk.core.event.fiqagqofn8;

import java.util.Locale;
import java.util.Map;

import ad.render.NativeAdRenderer;
import ad.callback.EcpmUtils;
import ad.sdk.AdManager;
import app.ads5.AdInteractionListener;
import app.bitmap.StringFogHelper;
import app.cache3.ResultCallback;
import app.holder.ValueHolder;
import app.loader.AdCache;
import app.stats.AdStatsManager;
import app.ui2.AdTemplateUtils;
import app.util5.DeviceUtils;
import ads3.AdSelector;
import mediation.bidding.BiddingReporter;
import display.DensityUtils;
import app.callback.AdCallbackHolder;
import app.adapter.BaseAdAdapter;

/**
 * Splash ad controller.
 */
public class SplashAdController extends BaseAdAdapter implements NativeAdRenderer, AdCallbackHolder, AdCache.Loader<ValueHolder<CSJSplashAd>, AdInteractionListener> {

    /**
     * The ad taken from the holder in showAd; showWhenVisible reads it, destroy releases it, and
     * it is still null if showAd has not run.
     */
    private CSJSplashAd splashAd;
    /**
     * Host view set in renderAnimated; showAd and showWhenVisible rely on it being non-null.
     */
    private ViewGroup containerView;
    /**
     * Keyed by the slot channel, 1 and the ad id, with an empty string used when the ad id is null
     * so the key never holds null.
     */
    private final AdCache<ValueHolder<CSJSplashAd>, AdInteractionListener> adLoader;
    /**
     * Set on the first load or render failure and never cleared in the shown code, so at most one
     * failure per controller reaches a LoadCallback.
     */
    private boolean errorReported;
    /**
     * Guards onSplashAdShow so that show statistics and onAdShow fire only for the first exposure
     * seen by this controller.
     */
    private boolean adShown = false;

    public SplashAdController(arp0 request, uoxib2 slotConfig, Activity activity) {
        super(request, slotConfig, activity, false);
        statsBuilder = xsuww4.create(request, 1, getSlotConfig());
        adLoader = new AdCache<>(getSlotConfig().getChannel(), 1, getSlotConfig().getAdId() == null ? "" : getSlotConfig().getAdId());
        AdManager.getInstance().onActivityClick(activity);
    }

    /**
     * Formats the error's own message with the SDK code and text into a decrypted format string,
     * then reports the error's code; a null callback still uses up the one-shot flag.
     */
    private void notifyLoadError(fiqagqofn8 error, CSJAdError adError, AdCache.LoadCallback<ValueHolder<CSJSplashAd>> callback) {
        if (errorReported) {
            return;
        }
        errorReported = true;
        String errorMessage = String.format(Locale.getDefault(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                error.getMessage(), adError.getCode(), adError.getMsg());
        if (callback != null) {
            callback.onFailure(error.getErrorCode(), errorMessage);
        }
    }

    /**
     * Runs from the container's message queue after showAd; the window and the container must both
     * be VISIBLE, otherwise SPLASH_CONTAINER_INVISIBLE goes to the listener and nothing is
     * attached.
     */
    private void showWhenVisible(AdInteractionListener listener) {
        // 容器不可见时按错误处理
        if (containerView.getWindowVisibility() != View.VISIBLE || containerView.getVisibility() != View.VISIBLE) {
            fiqagqofn8 error = fiqagqofn8.SPLASH_CONTAINER_INVISIBLE;
            notifyError(error.getErrorCode(), error.getMessage(), listener);
            return;
        }
        View splashView = splashAd.getSplashView();
        // A null splash view leaves the container untouched and reports no error.
        if (splashView != null) {
            // An Android view can have only one parent and addView throws if it already has one,
            // so the splash view is detached first; removeAllViews then clears earlier content so
            // only the splash view remains.
            ViewParent parent = splashView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(splashView);
            }
            containerView.removeAllViews();
            containerView.addView(splashView);
        }
    }

    @Override
    public void setCallback(@NonNull ResultCallback lifecycleOwner) {
        // Starts a load with this object as the loader; unlike renderAnimated it neither sets
        // containerView nor cancels a pending load.
        adLoader.load(this, lifecycleOwner);
    }

    @Override
    public void destroy() {
        // Only the mediation manager is released; the null checks cover destroy being called
        // before showAd or when the SDK returns no manager.
        if (splashAd != null) {
            MediationSplashManager mediationManager = splashAd.getMediationManager();
            if (mediationManager != null) {
                mediationManager.destroy();
            }
        }
    }

    @Override
    public void notifyError(int code, String message, AdInteractionListener listener) {
        // The message is tracked with statsBuilder before it is forwarded, so the event is
        // recorded even when listener is null.
        trackEvent(statsBuilder, StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                StringFogHelper.decrypt(new byte[]{}, new byte[]{}), message);
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void fetch(AdCache.LoadCallback<ValueHolder<CSJSplashAd>> callback) {
        ValueHolder<CSJSplashAd> holder = new ValueHolder<>();
        // A zero width or height in the request falls back to the screen size, e.g. adWidth 0 on a
        // 1080-pixel-wide screen gives 1080; any non-zero value is used as given.
        int width = this.adRequest.getAdWidth() == 0 ? DensityUtils.getScreenWidth(getActivity()) : this.adRequest.getAdWidth();
        int height = this.adRequest.getAdHeight() == 0 ? DensityUtils.getScreenHeight(getActivity()) : this.adRequest.getAdHeight();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        // Two extra objects travel on the mediation slot: the bidding report parameters tied to
        // this holder and the ad parameters for the stats type.
        MediationAdSlot.Builder mediationAdSlotBuilder = new MediationAdSlot.Builder()
                .setMuted(false)//配置广告初始化时是否静音
                .setVolume(1f)//配置广告的初始音量
                .setExtraObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), BiddingReporter.getInstance(holder).getReportParams())
                .setExtraObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), AdTemplateUtils.getAdParams(statsBuilder.getType()))
                .setBidNotify(true) // 配置是否支持返回竞价结果的二次通知
                .setSplashShakeButton(this.adRequest.isSplashShakeBtn()); // 配置开屏摇一摇按钮

        String directIds = AdSelector.getPlatformId(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        String unitIds = null;
        // start 穿山甲
        rrubyscj1.AdConfigModel config = AdManager.getInstance().getConfigModel();
        // Fallback unit ids come from config only when the waterfall is not forced
        // (isForceWaterfall other than 1); with no config, a forced waterfall or no unit config,
        // unitIds stays null.
        if (config != null && config.getIsForceWaterfall() != 1) {
            rrubyscj1.UnitedEnable unitIdConfig = config.getCsj_unEnable();
            if (unitIdConfig != null) {
                unitIds = unitIdConfig.getSplashBottomCode();
            }
        }
        // end 穿山甲
        if (!TextUtils.isEmpty(directIds) && !TextUtils.isEmpty(unitIds)) {
            // The request info is attached only when both the platform id and the bottom code are
            // non-empty; otherwise the slot is sent without it.
            MediationSplashRequestInfo requestInfo = new MediationSplashRequestInfo(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                    unitIds, directIds, null) {
            };
            mediationAdSlotBuilder.setMediationSplashRequestInfo(requestInfo);
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getSlotConfig().getAdId())
                .setImageAcceptedSize(width, height)
                .setUserID(AdManager.getInstance().getDeviceId()) // 用户id
                .setMediationAdSlot(mediationAdSlotBuilder.build())
                .build();
        // 3500 is passed as the load timeout; results arrive only through this listener, and only
        // render success delivers an ad.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Load success is ignored because the ad is handed over only once rendering succeeds
            // in onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError err) {
                // Load and render failures share notifyLoadError, so whichever comes first is the
                // only one reported.
                notifyLoadError(fiqagqofn8.SPLASH_LOAD_ERROR, err, callback);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError err) {
                notifyLoadError(fiqagqofn8.SPLASH_RENDER_ERROR, err, callback);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                // With a null callback the rendered ad is neither stored in the holder nor
                // delivered.
                if (callback != null) {
                    holder.setValue(splashAd);
                    callback.onLoaded(getSlotConfig().getAdId(), holder);
                }
            }
        }, 3500);
    }

    @Override
    public void showAd(ValueHolder<CSJSplashAd> holder, AdInteractionListener listener) {
        // Replaces any earlier ad; a holder with no value ends the call with SPLASH_UNKNOWN_ERROR
        // before any listener is attached.
        splashAd = holder.getValue();
        if (this.splashAd == null) {
            fiqagqofn8 error = fiqagqofn8.SPLASH_UNKNOWN_ERROR;
            notifyError(error.getErrorCode(), error.getMessage(), listener);
            return;
        }
        MediationBaseManager mediationManager = splashAd.getMediationManager();
        if (mediationManager != null) {
            // The bid result with the best eCPM and the cache list is reported as soon as the ad
            // is taken for showing, before it is displayed.
            BiddingReporter.getInstance(holder).reportBidResult(getSlotConfig().getAdId(), 1, mediationManager.getBestEcpm(), mediationManager.getCacheList());
        }
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                if (adShown) {
                    return; // 第二次曝光会到这里
                }
                adShown = true;
                // Show eCPM info can be null, in which case network name, slot id and price stay
                // null and the request id is built from those null values.
                MediationAdEcpmInfo ecpmInfo = EcpmUtils.getSplashShowEcpm(ad);
                String adNetworkName = null;
                String adSlotId = null, realPrice = null;
                if (ecpmInfo != null) {
                    adNetworkName = DeviceUtils.normalizeChannel(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
                    adSlotId = ecpmInfo.getSlotId();
                    // Platform, code id and ext value are set only when a normalised network name
                    // exists, while the eCPM is set whenever show info exists.
                    if (!DeviceUtils.isNullOrEmpty(adNetworkName)) {
                        statsBuilder.platform(adNetworkName)
                                .codeId(adSlotId)
                                .extValue(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                    realPrice = ecpmInfo.getEcpm();
                    statsBuilder.ecpm(realPrice);
                }
                applyEcpmInfo(ecpmInfo);
                String requestId = buildRequestId(ecpmInfo, adNetworkName);
                statsBuilder.requestId(requestId);
                // The best bid may differ from the one shown; its request id, code id, network and
                // eCPM go into the load-prefixed fields.
                MediationAdEcpmInfo bestEcpmInfo = EcpmUtils.getSplashBestEcpm(ad);
                if (bestEcpmInfo != null) {
                    String bestSdkName = bestEcpmInfo.getSdkName();
                    String bestCustomSdkName = bestEcpmInfo.getCustomSdkName();
                    String bestNetwork = DeviceUtils.normalizeChannel(bestSdkName, bestCustomSdkName);
                    String bestCodeId = bestEcpmInfo.getSlotId();
                    String bestEcpm = bestEcpmInfo.getEcpm();
                    final String bestRequestId = buildRequestId(bestEcpmInfo, bestNetwork);
                    statsBuilder.loadRequestId(bestRequestId)
                            .loadCodeId(bestCodeId)
                            .loadPlatform(bestNetwork)
                            .loadEcpm(bestEcpm);
                }
                // statsBuilder is filled before this point so the notification, collected view
                // info, tracked event and saved record all see the same platform and price.
                notifyAdShown(requestId, adSlotId, realPrice, adNetworkName);
                View splashView = ad.getSplashView();
                // collectAdInfo reads statsBuilder's platform, which was updated just above when a
                // network name was found.
                Map<String, Object> adInfo = SplashAdUtils.collectAdInfo(splashView, statsBuilder.getPlatform());
                statsBuilder.collectInfo(adInfo);
                AdStatsManager.getInstance().recordClick(requestId, 3, realPrice, adNetworkName);
                trackEvent(statsBuilder, StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        "");
                AdTemplateUtils.saveAdRecord(statsBuilder.getType(), adNetworkName, realPrice);
                BiddingReporter.getInstance(holder).notifyBidResult(requestId, realPrice, adInfo);
                if (listener != null) {
                    listener.onAdShow(adSlotRef);
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                String adNetworkName = null;
                // The request id is rebuilt from the shown ad's eCPM info the same way as in
                // onSplashAdShow, so show and click for one ad get matching ids.
                MediationAdEcpmInfo ecpmInfo = EcpmUtils.getSplashShowEcpm(ad);
                if (null != ecpmInfo) {
                    adNetworkName = DeviceUtils.normalizeChannel(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
                }
                String requestId = buildRequestId(ecpmInfo, adNetworkName);
                AdStatsManager.getInstance().recordDisplay(requestId, 3, adNetworkName);
                trackEvent(statsBuilder, StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                AdManager.getInstance().reportPlatformClick(adNetworkName, 1);
                if (listener != null) {
                    listener.onAdClicked(adSlotRef);
                }
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int type) {
                // Close is forwarded with false as the first argument whatever close type the SDK
                // reports.
                if (listener != null) {
                    listener.onAdClose(false, adSlotRef);
                }
            }
        });
        // post defers the attach until the current UI message finishes, so visibility is checked
        // after the container has been laid out rather than inside this call.
        containerView.post(() -> showWhenVisible(listener));
    }

    @Override
    public void render(ViewGroup targetView, @NonNull AdInteractionListener listener) {
        // Same as renderAnimated with keepAnimating false, so any pending load is cancelled first.
        renderAnimated(targetView, listener, false);
    }

    @Override
    public void renderAnimated(ViewGroup targetView, @NonNull AdInteractionListener listener, boolean keepAnimating) {
        trackEvent(statsBuilder, StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
        // The container is made visible before loading so that the visibility check in
        // showWhenVisible can pass; a null targetView skips that step.
        containerView = targetView;
        if (containerView != null) {
            containerView.setVisibility(View.VISIBLE);
        }
        // Unless keepAnimating is true, a load already in progress is cancelled before the new one
        // starts.
        if (!keepAnimating) {
            adLoader.cancel();
        }
        adLoader.load(this, listener);
    }
}
