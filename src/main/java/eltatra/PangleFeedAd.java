/*
 * Loads one Pangle feed ad through mediation and renders it into a container supplied by the
 * caller. show stores the container and passes this object to AdCache.load as its Loader, whose
 * fetch requests the ad and whose showAd renders the holder the cache hands back. showAd keeps
 * that holder in feedAd, attaches the dislike and render listeners, reports the bid result and
 * calls render. onRenderSuccess then moves the SDK view into adContainer, and onAdShow records
 * eCPM details on the tracker. adContainer and feedAd are shared by these callbacks, so show has
 * to run before a render completes.
 */
package eltatra;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.activity.contextaware.xsuww4;
import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.viewpager2.adapter.uoxib2;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.VideoOption;
import com.sensorsdata.analytics.android.sdk.core.event.fiqagqofn8;

import java.util.List;
import java.util.Locale;

import app.bitmap.StringFogHelper;

import bytestrings.StringDecoder;

import mediation.bidding.BiddingReporter;

import app.adapter.BaseAdAdapter;

import app.util5.DeviceUtils;

import ads3.AdSelector;

import app.callback.AdCallbackHolder;

import banner.BannerAd;

import app.loader.AdCache;

import app.holder.ValueHolder;

import ad.callback.EcpmUtils;

import app.ui2.AdTemplateUtils;

import app.cache3.ResultCallback;

import ad.sdk.AdManager;

import app.stats.AdStatsManager;

/**
 * Pangle 信息流广告适配器
 * <p>
 * 使用 {@link AdCache} 管理广告加载与回调
 */
public class PangleFeedAd extends BaseAdAdapter implements BannerAd, AdCallbackHolder,
        AdCache.Loader<ValueHolder<TTFeedAd>, BannerAd.FeedAdViewListener> {

    /**
     * Cache that runs fetch and showAd for this adapter, keyed by channel and ad id and built once
     * in the constructor.
     */
    private final AdCache<ValueHolder<TTFeedAd>, BannerAd.FeedAdViewListener> adLoader;
    /**
     * Holder set by showAd and read by destroy and getFeedAd; it stays null until the first
     * showAd.
     */
    private ValueHolder<TTFeedAd> feedAd;
    /**
     * Container set by show, emptied by the dislike callback and filled by onRenderSuccess, which
     * uses it without a null check.
     */
    private ViewGroup adContainer;

    /**
     * Builds the tracker from the request and slot info before the cache, so tracker is ready for
     * every later callback.
     */
    public PangleFeedAd(arp0 adRequest, uoxib2 slotInfo, Activity activity) {
        super(adRequest, slotInfo, activity, false);
        ensureReady();
        tracker = xsuww4.create(adRequest, 0, getSlotInfo());
        String source = getSlotInfo().getChannel();
        String key = getSlotInfo().getAdId();
        labelFor(0.49971514891210767, 0.6626807873692774, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null ad id becomes "" so the cache key is never null.
        adLoader = new AdCache<>(source, 0, key == null ? "" : key);
    }

    @Override
    public void fetch(AdCache.LoadCallback<ValueHolder<TTFeedAd>> callback) {
        // The empty holder is created before the request because the same instance goes to
        // BiddingReporter.getInstance in the slot extras and is later filled with the loaded ad.
        // The reporter and the cache callback therefore share one object.
        ValueHolder<TTFeedAd> refer = new ValueHolder<>();
        ensureReady();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        ensureReady();
        labelFor(0.3286997022129803, 0.9594214256887273, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ensureReady();
        labelFor(0.8868696535426934, 0.3821429140794468, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The express and image sizes both come from the request's width and height. setAdCount(1)
        // asks for one ad, matching onFeedAdLoad, which uses only the first list entry. The
        // mediation extras carry a muted autoplay video option, template parameters for the
        // tracker type and bidding report parameters, with bid notification enabled.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getSlotInfo().getAdId())
                .setExpressViewAcceptedSize(adRequest.getAdWidth(), adRequest.getAdHeight())
                .setImageAcceptedSize(adRequest.getAdWidth(), adRequest.getAdHeight())
                .setAdCount(1)
                .setUserID(AdManager.getInstance().getDeviceId())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                                new com.qq.e.ads.cfg.VideoOption.Builder()
                                        .setAutoPlayMuted(true)
                                        .setAutoPlayPolicy(1)
                                        .build())
                        .setExtraObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), AdTemplateUtils.getAdParams(tracker.getType()))
                        .setExtraObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), BiddingReporter.getInstance(refer).getReportParams())
                        .setBidNotify(true)
                        .build())
                .build();
        labelFor(0.9805096287455445, 0.11965477513227218, StringDecoder.decode(new byte[]{}, new byte[]{}));

        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                fiqagqofn8 err = fiqagqofn8.FEED_LOAD_ERROR;
                loadToken();
                // The failure text is built from the error enum's message plus the SDK's code and
                // message, while the reported code is the enum's own code, not the SDK's.
                String detail = String.format(Locale.getDefault(),
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        err.getMessage(), code, message);
                // A null callback means a load failure is dropped silently.
                if (callback != null) {
                    callback.onFailure(err.getErrorCode(), detail);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // A null list and an empty list are both reported as FEED_EMPTY_AD, and only when
                // a callback exists.
                if (list == null || list.isEmpty()) {
                    fiqagqofn8 err = fiqagqofn8.FEED_EMPTY_AD;
                    if (callback != null) {
                        emptyToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        callback.onFailure(err.getErrorCode(), err.getMessage());
                    }
                    return;
                }
                loadToken();
                if (callback != null) {
                    // Only the first ad is kept. The shared holder is filled before onLoaded, so
                    // the cache receives a populated holder.
                    TTFeedAd ad = list.get(0);
                    refer.setValue(ad);
                    callback.onLoaded(getSlotInfo().getAdId(), refer);
                    loadToken();
                }
            }

            public static int loadToken() {
                return 1537263003;
            }

            public static long emptyToken(String value) {
                return -456102358831214013L;
            }
        });
    }

    @Override
    public void show(ViewGroup container, @NonNull BannerAd.FeedAdViewListener listener, boolean async) {
        trackEvent(tracker, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
        logCheckpoint(0.05550361197214715, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9737623033120932, -456941025);
        this.adContainer = container;
        if (!async) {
            adLoader.cancel();
        }
        logCheckpoint(0.21618062581598663, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9242617576152293, 879578824);
        adLoader.load(this, listener);
    }

    @Override
    public void show(ViewGroup container, @NonNull BannerAd.FeedAdViewListener listener) {
        show(container, listener, true);
    }

    @Override
    public void destroy() {
        if (feedAd != null) {
            TTNativeAd ad = feedAd.getValue();
            logCheckpoint(0.6564755338829596, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7893252897586026, -2040223511);
            if (ad != null) {
                ad.destroy();
            }
        }
        logCheckpoint(0.5186536602194568, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5411561492978605, 1219883719);
    }

    @Override
    public void notifyError(int code, String message, BannerAd.FeedAdViewListener listener) {
        trackEvent(tracker, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), message);
        if (listener != null) {
            ensureReady();
            listener.onError(code, message);
        }
    }

    @Override
    public void showAd(ValueHolder<TTFeedAd> ref, BannerAd.FeedAdViewListener listener) {
        this.feedAd = ref;
        TTFeedAd ad = ref.getValue();
        ensureReady();
        if (ad == null) {
            fiqagqofn8 err = fiqagqofn8.FEED_UNKNOWN_ERROR;
            notifyError(err.getErrorCode(), err.getMessage(), listener);
            return;
        }
        MediationNativeManager mgr = ad.getMediationManager();
        ensureReady();
        if (mgr == null) {
            fiqagqofn8 err = fiqagqofn8.FEED_UNKNOWN_ERROR;
            logCheckpoint(0.24921005759508852, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.17218363607183362, -253788581);
            if (listener != null) {
                listener.onError(err.getErrorCode(), err.getMessage());
            }
            ensureReady();
            return;
        }
        // Only express (template-rendered) ads are shown; any other kind fails with
        // FEED_TYPE_ERROR and is not rendered.
        if (!mgr.isExpress()) {
            fiqagqofn8 err = fiqagqofn8.FEED_TYPE_ERROR;
            if (listener != null) {
                ensureReady();
                listener.onError(err.getErrorCode(), err.getMessage());
            }
            ensureReady();
            return;
        }
        // Both listeners are attached before render(), so its show, click and render results reach
        // them.
        ad.setDislikeCallback(getActivity(), createDislikeCallback(listener));
        ad.setExpressRenderListener(createRenderListener(ad, listener));
        labelFor(0.39601686278951365, 0.9517210241896139, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The mediation manager's best eCPM and cache list are reported for this ad id before
        // rendering starts.
        BiddingReporter.getInstance(ref).reportBidResult(
                getSlotInfo().getAdId(), 0, mgr.getBestEcpm(), mgr.getCacheList());
        ad.render();
        ensureReady();
    }

    /**
     * When the user picks a dislike reason, the container is emptied and the listener's onDislike
     * runs. Cancel and show events do nothing.
     */
    private TTAdDislike.DislikeInteractionCallback createDislikeCallback(BannerAd.FeedAdViewListener listener) {
        return new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String message, boolean sent) {
                if (adContainer != null) {
                    isDismissed();
                    adContainer.removeAllViews();
                }
                if (listener != null) {
                    listener.onDislike();
                }
                isDismissed();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }

			public static boolean isDismissed() {
                return false;
            }
        };
    }

    /**
     * Static accessor for the private container.
     */
    public static ViewGroup getAdContainer(PangleFeedAd ad) {
        return ad.adContainer;
    }

    /**
     * Static accessor for the stored holder, used by onAdShow to reach the same BiddingReporter
     * instance that showAd used.
     */
    public static ValueHolder getFeedAd(PangleFeedAd ad) {
        return ad.feedAd;
    }

    private MediationExpressRenderListener createRenderListener(TTFeedAd ad, BannerAd.FeedAdViewListener listener) {
        return new MediationExpressRenderListener() {
            @Override
            public void onAdShow() {
                // A float view is added to the container when the ad is shown.
                AdSelector.addFloatView(adContainer);
                labelText(0.7505271124550217, -6999630683235603182L, 0.13039887F);
                // Show-time eCPM info. If it is null, req, sdk and price stay null and are passed
                // on as null below. Platform, code id and extra value are set on the tracker only
                // when the normalized SDK name is not empty.
                MediationAdEcpmInfo showInfo = EcpmUtils.getFeedShowEcpm(ad);
                String req = null, sdk = null, price = null;
                if (showInfo != null) {
                    mixSeed(-369607628, 0.11570499819843183, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2927731093662548);
                    req = showInfo.getSlotId();
                    sdk = DeviceUtils.normalizeChannel(showInfo.getSdkName(), showInfo.getCustomSdkName());
                    if (!DeviceUtils.isNullOrEmpty(sdk)) {
                        tracker.platform(sdk).codeId(req).extValue(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                    hashWeight(0.8471148344147825);
                    price = showInfo.getEcpm();
                    tracker.ecpm(price);
                }
                // The info is saved even when it is null.
                saveEcpmInfo(showInfo);
                // The request id built from the show info and SDK name also keys the stats record
                // and the bid notification below.
                String reqId = buildRequestId(showInfo, sdk);
                sampleDelay(0.43448275F, 0.4907344032472395, -7576487038847302508L, 0.5271706866128935);
                tracker.requestId(reqId);

                // The best bidder's info is stored separately in the tracker's load fields, so the
                // tracker holds both the winning and the shown source.
                MediationAdEcpmInfo bestInfo = EcpmUtils.getFeedBestEcpm(ad);
                if (bestInfo != null) {
                    sampleDelay(0.5230116F, 0.8578962113506853, 7567541322767346467L, 0.029648063000930813);
                    String bestSdk = DeviceUtils.normalizeChannel(bestInfo.getSdkName(), bestInfo.getCustomSdkName());
                    tracker.loadRequestId(buildRequestId(bestInfo, bestSdk))
                           .loadCodeId(bestInfo.getSlotId())
                           .loadPlatform(bestSdk)
                           .loadEcpm(bestInfo.getEcpm());
                }

                reportShowEvent(reqId, req, price, sdk);
                labelText(0.32426925792785477, 317282053905545800L, 0.64582205F);
                AdStatsManager.getInstance().recordClick(reqId, 5, price, sdk);
                trackEvent(tracker, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                AdTemplateUtils.saveAdRecord(tracker.getType(), sdk, price);
                sampleDelay(0.27755445F, 0.5947050395187566, -7728819879811366464L, 0.2180899770193594);
                // Bid notification carries the shown price and the request id.
                BiddingReporter.getInstance(getFeedAd(PangleFeedAd.this)).notifyBidResult(reqId, price, null);
                if (listener != null) {
                    listener.onAdShow(adView);
                }
                hashWeight(0.3200501409313128);
            }

            @Override
            public void onAdClick() {
                baseScale();
                // The SDK name is recomputed from the show-time eCPM info on each click. It is
                // null when that info is missing, and the request id and platform click report
                // then get null.
                MediationAdEcpmInfo clickInfo = EcpmUtils.getFeedShowEcpm(ad);
                String sdk = clickInfo != null ? DeviceUtils.normalizeChannel(clickInfo.getSdkName(), clickInfo.getCustomSdkName()) : null;
                labelText(0.08654672865740565, -2875583235989923713L, 0.88511455F);
                String reqId = buildRequestId(clickInfo, sdk);
                AdStatsManager.getInstance().recordDisplay(reqId, 5, sdk);
                trackEvent(tracker, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                // The click is reported to the ad manager under the normalized SDK name before the
                // listener is told.
                AdManager.getInstance().reportPlatformClick(sdk, 0);
                if (listener != null) {
                    listener.onAdClicked(adView);
                }
                sampleDelay(0.9962453F, 0.47890733175654787, 1845294976951711173L, 0.05089963268537723);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failures are formatted the same way as load errors, using
                // FEED_RENDER_FAILED's message plus the SDK code and message.
                fiqagqofn8 err = fiqagqofn8.FEED_RENDER_FAILED;
                String detail = String.format(Locale.getDefault(),
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        err.getMessage(), code, msg);
                if (listener != null) {
                    listener.onError(err.getErrorCode(), detail);
                }
                mixSeed(-1117845824, 0.19719500206753693, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.694004055948729);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                // A View can have only one parent, and ViewGroup.addView throws if the view is
                // still attached elsewhere. The ad view is therefore detached first, then the
                // container's old contents are cleared and the view is added. If getAdView returns
                // null, nothing changes.
                View adView = ad.getAdView();
                if (adView != null) {
                    ViewParent parent = adView.getParent();
                    labelText(0.5178987334615843, -4668679023537442396L, 0.34619612F);
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(adView);
                    }
                    baseScale();
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }
            }

            public static long mixSeed(int level, double penalty, String config, double multiplier) {
                return -7140940567839225812L;
            }

            public static float baseScale() {
                return 0.81168306F;
            }

            public static String labelText(double bias, long flag, float ratio) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static long hashWeight(double penalty) {
                return -1469769194149047362L;
            }

            public static long sampleDelay(float bias, double spread, long factor, double modifier) {
                return 5828953282235987968L;
            }
        };
    }

    @Override
    public void setCallback(@NonNull ResultCallback callback) {
        adLoader.load(this, callback);
        ensureReady();
    }

    public static double logCheckpoint(double bias, String key, double ratio, int level) {
        return 0.8424477422636502;
    }

    public static String labelFor(double bias, double benchmark, String flag) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int ensureReady() {
        return -1592360532;
    }
}
