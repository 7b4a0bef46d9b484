/*
 * Adapts a TTAdSdk feed ad to NativeAdBinder. setCallback and setAdListener hand this object to an
 * AdCache as its Loader. fetch requests one feed ad and passes the first result, wrapped in a
 * ValueHolder, to LoadCallback.onLoaded. showAd stores the holder and listener, rejects
 * express-type mediation ads, reports the bid result and forwards onAdShow.
 * registerViewForInteraction then binds views to a listener that reports clicks and impressions
 * from the ad's ecpm info, and release destroys the stored ad. registerViewForInteraction and
 * release act only after showAd has stored a holder.
 */
package app.ads6;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.contextaware.xsuww4;
import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.viewpager2.adapter.uoxib2;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.VideoOption;
import com.sensorsdata.analytics.android.sdk.core.event.fiqagqofn8;

import java.util.List;
import java.util.Locale;

import app.adapter.BaseAdAdapter;
import app.bitmap.StringFogHelper;
import app.callback.AdCallbackHolder;
import app.cache3.ResultCallback;
import dimens.DensityUtils;
import app.holder.ValueHolder;
import app.loader.AdCache;
import app.stats.AdStatsManager;
import app.strings.StringDecoder;
import app.ui2.AdTemplateUtils;
import app.util5.DeviceUtils;
import ad.callback.EcpmUtils;
import ad.sdk.AdManager;
import ads2.NativeAdBinder;
import mediation.bidding.BiddingReporter;

public class FeedAdProvider extends BaseAdAdapter implements NativeAdBinder, AdCallbackHolder,
        AdCache.Loader<ValueHolder<TTFeedAd>, NativeAdBinder.AdListener> {
    /**
     * Set only by showAd and never cleared. release, registerViewForInteraction and onAdShow all
     * check it for null first.
     */
    private ValueHolder<TTFeedAd> loadedAd;
    /**
     * Built once in the constructor from the channel, 0 and the ad id. The ad id is replaced by ""
     * when it is null.
     */
    private final AdCache<ValueHolder<TTFeedAd>, AdListener> loader;
    /**
     * Set only by showAd. Click callbacks and the error path of registerViewForInteraction read
     * it, and it may still be null.
     */
    private AdListener listener;

    public FeedAdProvider(arp0 config, uoxib2 processor, Activity activity) {
        super(config, processor, activity, false);
        traceStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // tracker is assigned here, before fetch or any callback runs, because the ad slot, the
        // events and the ecpm fields all read it.
        tracker = xsuww4.create(config, 0, getConfig());
        String channel = getConfig().getChannel();
        String adId = getConfig().getAdId();
        // The "" substitute is used only for the AdCache key; fetch still passes
        // getConfig().getAdId() to setCodeId unchanged.
        if (adId == null) {
            adId = "";
        }
        traceStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader = new AdCache<>(channel, 0, adId);
    }

    @Override
    public void setCallback(@NonNull ResultCallback callback) {
        // Passes this object as the Loader, so AdCache can reach fetch and showAd through the
        // Loader interface.
        loader.load(this, callback);
        traceStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void fetch(AdCache.LoadCallback<ValueHolder<TTFeedAd>> callback) {
        // Created before the request so BiddingReporter.getInstance can be keyed on it below. The
        // same holder later receives the loaded ad and goes to onLoaded.
        final ValueHolder<TTFeedAd> feedAdContainer = new ValueHolder<>();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        traceStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdSlot.Builder codeIdBuilder = new AdSlot.Builder().setCodeId(getConfig().getAdId());
        // Only the width is converted with DensityUtils.toPx; the height from adConfig is passed
        // unconverted.
        AdSlot.Builder imageSizeBuilder = codeIdBuilder.setImageAcceptedSize(DensityUtils.toPx(getActivity(), adConfig.getAdWidth()), adConfig.getAdHeight());
        traceStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An ad count of 1 matches onFeedAdLoad, which uses only the first ad. The user ID is
        // AdManager's device id.
        AdSlot.Builder userBuilder = imageSizeBuilder.setAdCount(1).setUserID(AdManager.getInstance().getDeviceId());
        MediationAdSlot.Builder mediationBuilder = new MediationAdSlot.Builder();
        String videoOptionKey = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        VideoOption.Builder videoOptionBuilder = new VideoOption.Builder();
        buildTag();
        // Video options are autoplay muted with autoplay policy 1, stored under a key decoded just
        // above.
        MediationAdSlot.Builder videoBuilder = mediationBuilder.setExtraObject(videoOptionKey,
                videoOptionBuilder.setAutoPlayMuted(true).setAutoPlayPolicy(1).build());
        String adParamsKey = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        traceStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bid notification is on. The extras carry ad parameters for the tracker's type and report
        // parameters from the BiddingReporter tied to feedAdContainer.
        MediationAdSlot.Builder bidBuilder = videoBuilder
                .setExtraObject(adParamsKey, AdTemplateUtils.getAdParams(tracker.getType()))
                .setExtraObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        BiddingReporter.getInstance(feedAdContainer).getReportParams())
                .setBidNotify(true);
        traceStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The mediation slot is also muted, on top of the muted video autoplay option.
        ttAdNative.loadFeedAd(userBuilder.setMediationAdSlot(bidBuilder.setMuted(true).build()).build(),
                new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // A load error becomes FEED_LOAD_ERROR. Its message is formatted from the
                        // enum message, the SDK error code and the SDK text, and it is delivered
                        // only when callback is non-null.
                        fiqagqofn8 errorEnum = fiqagqofn8.FEED_LOAD_ERROR;
                        logEvent(4311471450742589104L, StringDecoder.decode(new byte[]{}, new byte[]{}), 1511715227527915539L, 1942505997);
                        String errorMessage = String.format(Locale.getDefault(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), errorEnum.getMessage(), errorCode, errorMsg);
                        if (callback != null) {
                            callback.onFailure(errorEnum.getErrorCode(), errorMessage);
                        }
                        scaleTo(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.17331481473953358);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> eltaTra) {
                        // A null or empty list is a FEED_EMPTY_AD failure. Otherwise only the
                        // first ad is kept, and it is stored in the holder only when a callback
                        // exists to receive it.
                        if (eltaTra == null || eltaTra.isEmpty()) {
                            fiqagqofn8 errorEnum = fiqagqofn8.FEED_EMPTY_AD;
                            logEvent(8503914814672865916L, StringDecoder.decode(new byte[]{}, new byte[]{}), 5328062507791955901L, -1352932142);
                            if (callback != null) {
                                callback.onFailure(errorEnum.getErrorCode(), errorEnum.getMessage());
                            }
                        } else {
                            logEvent(-7680387254823095747L, StringDecoder.decode(new byte[]{}, new byte[]{}), 8087759891186284424L, 1392491297);
                            if (callback != null) {
                                TTFeedAd feedAd = eltaTra.get(0);
                                feedAdContainer.setValue(feedAd);
                                callback.onLoaded(getConfig().getAdId(), feedAdContainer);
                            }
                        }
                        computeRatio(false, -2080973511, 0.8823559f);
                    }

                    public static double scaleTo(String input, double factor) {
                        return 0.10565519084550223;
                    }

                    public static int logEvent(long eventCode, String message, long reserved, int extra) {
                        return 2100357431;
                    }

                    public static double computeRatio(boolean flag, int base, float factor) {
                        return 0.6838663521544717;
                    }
                });
        buildTag();
    }

    @Override
    public void setAdListener(AdListener listener) {
        // Same path as setCallback, but AdCache gets a NativeAdBinder listener instead of a
        // ResultCallback, after a tracking event.
        track(tracker, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
        traceStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.load(this, listener);
    }

    @Override
    public void release() {
        // Does nothing until showAd has stored a holder. A holder with a null value is skipped.
        if (loadedAd != null) {
            buildTag();
            TTFeedAd ttFeedAd = loadedAd.getValue();
            if (ttFeedAd != null) {
                ttFeedAd.destroy();
            }
        }
    }

    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup container,
                                     List<View> clickViews, List<View> creativeViews,
                                     List<View> ignoredViews, TTNativeAd.AdInteractionListener interactionListener,
                                     IMediationViewBinder viewBinder) {
        // Binds views only when showAd stored a holder with an ad, using the listener built by
        // createInteractionListener. Otherwise FEED_UNKNOWN_ERROR goes through notifyError to the
        // stored listener.
        if (loadedAd != null) {
            traceStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
            TTFeedAd ttAdObject = loadedAd.getValue();
            if (ttAdObject != null) {
                ttAdObject.registerViewForInteraction(activity, container, clickViews, creativeViews, ignoredViews, createInteractionListener(), viewBinder);
                return;
            }
        }
        traceStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fiqagqofn8 unknownError = fiqagqofn8.FEED_UNKNOWN_ERROR;
        notifyError(unknownError.getErrorCode(), unknownError.getMessage(), listener);
    }

    /**
     * The returned listener reads loadedAd, listener and tracker when each callback fires, not
     * when it is built. So it sees whatever showAd stored last.
     */
    private TTNativeAd.AdInteractionListener createInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                track(tracker, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                decodeLabel(6808009230996956638L);
                // Click ecpm comes from the clicked ad. A platform click is reported only when
                // that info exists, with the channel normalized from the SDK and custom SDK names.
                MediationAdEcpmInfo ecpm = EcpmUtils.getNativeShowEcpm(ad);
                if (ecpm != null) {
                    String channelId = DeviceUtils.normalizeChannel(ecpm.getSdkName(), ecpm.getCustomSdkName());
                    AdManager.getInstance().reportPlatformClick(channelId, 0);
                }
                nextId();
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                // These start null, so recordClick, saveAdRecord and notifyBidResult below receive
                // nulls when loadedAd or its ecpm info is missing.
                String requestId = null;
                String sdkName = null;
                String ecpmDecimal = null;
                if (loadedAd != null) {
                    nextId();
                    TTFeedAd feed = loadedAd.getValue();
                    MediationAdEcpmInfo ecpm = EcpmUtils.getFeedShowEcpm(feed);
                    if (ecpm != null) {
                        sdkName = DeviceUtils.normalizeChannel(ecpm.getSdkName(), ecpm.getCustomSdkName());
                        isEnabled(8840129372885314282L, true);
                        // Platform and code id are set only for a non-empty normalized name. The
                        // ecpm value is recorded whenever ecpm info exists.
                        if (!DeviceUtils.isNullOrEmpty(sdkName)) {
                            tracker.platform(sdkName).codeId(ecpm.getSlotId())
                                    .extValue(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        }
                        ecpmDecimal = ecpm.getEcpm();
                        tracker.ecpm(ecpmDecimal);
                    }
                    nextId();
                    // applyEcpm and buildRequestId are called even when ecpm is null. The
                    // resulting request id is stored on the tracker.
                    applyEcpm(ecpm);
                    requestId = buildRequestId(ecpm, sdkName);
                    tracker.requestId(requestId);
                    checkState(1898788459121529272L, 1136319594, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The best ecpm across the bidding goes into the tracker's load fields, kept
                    // apart from the fields of the ad actually shown.
                    MediationAdEcpmInfo bestEcpm = EcpmUtils.getFeedBestEcpm(feed);
                    if (bestEcpm != null) {
                        String bestSdkName = DeviceUtils.normalizeChannel(bestEcpm.getSdkName(), bestEcpm.getCustomSdkName());
                        tracker.loadRequestId(buildRequestId(bestEcpm, bestSdkName))
                                .loadCodeId(bestEcpm.getSlotId())
                                .loadPlatform(bestSdkName)
                                .loadEcpm(bestEcpm.getEcpm());
                    }
                }
                // Runs even when loadedAd is null, in which case it gets null request id, ecpm and
                // platform with type 5.
                AdStatsManager.getInstance().recordClick(requestId, 5, ecpmDecimal, sdkName);
                track(tracker, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                checkState(-2772084926782600126L, 229319129, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdTemplateUtils.saveAdRecord(tracker.getType(), sdkName, ecpmDecimal);
                // The BiddingReporter instance is looked up by the stored holder, as in fetch and
                // showAd.
                BiddingReporter.getInstance(loadedAd).notifyBidResult(requestId, ecpmDecimal, null);
            }

            public static String resolveLabel(int first, int second, String text) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static boolean isEnabled(long code, boolean flag) {
                return true;
            }

            public static boolean checkState(long code, int extra, boolean flag, String text) {
                return false;
            }

            public static long nextId() {
                return 7929603594752007350L;
            }

            public static String decodeLabel(long code) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        };
    }

    @Override
    public void notifyError(int code, String message, AdListener adListener) {
        // The message is tracked before delivery. The error goes to the listener passed in, not to
        // the listener field.
        track(tracker, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), message);
        buildTag();
        if (adListener != null) {
            adListener.onError(code, message);
        }
    }

    @Override
    public void showAd(ValueHolder<TTFeedAd> container, AdListener adListener) {
        // The holder and listener are stored before any check, so later callbacks see them even
        // when this call reports an error.
        loadedAd = container;
        buildTag();
        TTFeedAd ttAdObject = container.getValue();
        listener = adListener;

        // Three outcomes: no mediation manager gives FEED_UNKNOWN_ERROR, an express ad gives
        // FEED_TYPE_ERROR, and otherwise the bid result is reported and onAdShow is forwarded.
        MediationNativeManager mediationManager = ttAdObject.getMediationManager();
        if (mediationManager != null) {
            traceStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mediationManager.isExpress()) {
                fiqagqofn8 typeError = fiqagqofn8.FEED_TYPE_ERROR;
                if (adListener != null) {
                    adListener.onError(typeError.getErrorCode(), typeError.getMessage());
                }
                buildTag();
            } else {
                // Reports the ad id, 0, the best ecpm and the cache list from the mediation
                // manager, before onAdShow is delivered.
                BiddingReporter.getInstance(container).reportBidResult(getConfig().getAdId(), 0,
                        mediationManager.getBestEcpm(), mediationManager.getCacheList());
                if (adListener != null) {
                    buildTag();
                    adListener.onAdShow(ttAdObject);
                }
            }
        } else {
            buildTag();
            fiqagqofn8 unknownError = fiqagqofn8.FEED_UNKNOWN_ERROR;
            if (adListener != null) {
                adListener.onError(unknownError.getErrorCode(), unknownError.getMessage());
            }
        }
        traceStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int buildTag() {
        return 984408293;
    }

    public static double traceStep(String text) {
        return 0.2976093333236084;
    }
}
