/*
 * Loads an AnyThink native ad and shows it inside a caller-supplied ViewGroup, going through an
 * AdCache. show stores the container, cancels pending cache work unless in bulk mode, and passes
 * this object to loader.load as the AdCache.Loader, whose fetch and showAd it implements. fetch
 * builds an ATNative request sized from the screen and reports success or failure to the load
 * callback. showAd attaches the shared ATNativeAdView to the container, wires impression, click
 * and close listeners, and renders. The listeners update trackingBuilder and AdStatsManager and
 * forward events to the FeedAdViewListener.
 */
package app.ads5;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.contextaware.xsuww4;
import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.viewpager2.adapter.uoxib2;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;
import java.util.Map;

import display.DensityUtils;
import app.bitmap.StringFogHelper;
import app.bytes.StringDecoder;
import app.stats.AdStatsManager;
import app.util5.DeviceUtils;
import app.loader.AdCache;
import app.adapter.BaseAdAdapter;
import banner.BannerAd;
import app.callback.AdCallbackHolder;
import app.cache3.ResultCallback;

public class NativeAdWrapper extends BaseAdAdapter implements BannerAd, AdCallbackHolder, AdCache.Loader<NativeAd, BannerAd.FeedAdViewListener> {

    /**
     * Set only by show. showAd adds the ad view to it, and the close listener clears it, so show
     * must run before either.
     */
    private ViewGroup container;
    /**
     * Built once in the constructor from the channel, 0, and the ad id, with a null ad id replaced
     * by an empty string.
     */
    private final AdCache<NativeAd, BannerAd.FeedAdViewListener> loader;

    /**
     * Replaced with a new ATNative on every fetch call.
     */
    public ATNative nativeLoader = null;

    /**
     * Holds the ad most recently read from nativeLoader when a load succeeds.
     */
    public NativeAd nativeAd = null;
    /**
     * A single view is reused for every show. showAd clears its children each time and reattaches
     * it only when it has no parent.
     */
    private final ATNativeAdView adView;

    public NativeAdWrapper(arp0 adapterCallback, uoxib2 promotionStatusInfo, Activity activity) {
        super(adapterCallback, promotionStatusInfo, activity, false);
        // computeScore, recordEvent and updateState, defined at the bottom of the class, ignore
        // their arguments and return a fixed value or nothing, so calls to them here and below
        // leave no state behind.
        computeScore(0.75764084f, false, 0.5121534799802583);
        trackingBuilder = xsuww4.create(adapterCallback, 0, getConfig());

        adView = new ATNativeAdView(getActivity());
        recordEvent(0.6353941f, 0.5925438f, StringDecoder.decode(new byte[]{}, new byte[]{}), 3814260331818998359L);
        String channel = getConfig().getChannel();
        String adId = getConfig().getAdId();
        if (adId == null) {
            adId = "";
        }
        updateState(false);
        loader = new AdCache<>(channel, 0, adId);
    }

    @Override
    public void destroy() {

    }

    /**
     * Registers event and dislike listeners on the given ad. showAd calls this before rendering,
     * so events from that render reach mageNativeListener.
     */
    private void setupListeners(NativeAd aTNativeAd, FeedAdViewListener mageNativeListener) {
        aTNativeAd.setNativeEventListener(new ATNativeEventExListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                String showId = atAdInfo.getShowId();
                unusedLong(974407871);
                String platform = DeviceUtils.getSubtypeName(atAdInfo.getNetworkFirmId());
                String placementId = atAdInfo.getNetworkPlacementId();


                callReportAdInfo(NativeAdWrapper.this, atAdInfo);


                unusedFlag(0.055248618f, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.93270254f);
                // The display id is built from the network name and the show id. It is set as the
                // builder's request id before sendImpression, so reports after this point carry
                // it.
                String displayId = NativeAdWrapper.this.buildShowId(platform, showId);
                NativeAdWrapper.this.trackingBuilder.requestId(displayId);
                unusedLong(435542715);
                // The eCPM is scaled by 100 before being turned into text, so 1.5 becomes "150.0".
                // reportAdInfo stores the unscaled value instead.
                String acpm = String.valueOf(atAdInfo.getEcpm() * 100.0);
                NativeAdWrapper.this.sendImpression(displayId, placementId, acpm, platform);
                unusedVoid();

                // The display id, the constant 5, the scaled eCPM and the platform are all passed
                // to AdStatsManager.
                AdStatsManager.getInstance().recordClick(displayId, 5, acpm, platform);
                reportEvent(NativeAdWrapper.this.trackingBuilder, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                if (mageNativeListener != null) {
                    unusedVoid();
                    mageNativeListener.onAdShow(NativeAdWrapper.this.adData);
                }
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                // The ad info is reported first, so the event below already carries the network,
                // placement and eCPM.
                callReportAdInfo(NativeAdWrapper.this, atAdInfo);
                unusedLong(-2006188384);
                reportEvent(NativeAdWrapper.this.trackingBuilder, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                if (mageNativeListener != null) {
                    mageNativeListener.onAdClicked(NativeAdWrapper.this.adData);
                }
                unusedVoid();
                String showId = atAdInfo.getShowId();
                String platform = DeviceUtils.getSubtypeName(atAdInfo.getNetworkFirmId());
                // The display id is rebuilt the same way as for impressions, so both events share
                // one id for a given show.
                String displayId = NativeAdWrapper.this.buildShowId(platform, showId);
                unusedVoid();
                AdStatsManager.getInstance().recordDisplay(displayId, 5, platform);
            }

            @Override
            public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean b) {
            }

            public static long unusedLong(int value) {
                return -8654518083281962514L;
            }

            public static void unusedVoid() {
            }

            public static boolean unusedFlag(float value, String text, float other) {
                return false;
            }
        });
        computeScore(0.608157f, true, 0.24309915603704757);
        aTNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                // removeAllViews also detaches adView, so its parent becomes null and the next
                // showAd adds it again.
                if (getContainer(NativeAdWrapper.this) != null) {
                    logDislike(-1484384824, 8270314061357612817L, -1409159107, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getContainer(NativeAdWrapper.this).removeAllViews();
                }
            }

            public static String getDislikeReason(long id, double value, String reason) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static void onDislike(double value, float weight) {
            }

            public static void logDislike(int code, long time, int type, String message) {
            }

            public static boolean shouldDismiss(long id, double value, long time, float weight) {
                return true;
            }

            public static float getDislikeWeight(boolean first, boolean second) {
                return 0.6579981f;
            }
        });
        recordEvent(0.24952441f, 0.93972576f, StringDecoder.decode(new byte[]{}, new byte[]{}), -1909783161751152560L);
    }

    /**
     * These static accessors let the anonymous listeners reach the private reportAdInfo method and
     * the container field.
     */
    public static void callReportAdInfo(NativeAdWrapper nativeAdWrapper, ATAdInfo aTAdInfo) {
        nativeAdWrapper.reportAdInfo(aTAdInfo);
    }

    public static ViewGroup getContainer(NativeAdWrapper nativeAdWrapper) {
        return nativeAdWrapper.container;
    }

    /**
     * Acts only on non-null info, and only while the builder's platform equals a fixed string. In
     * that case it replaces the platform with the network name when that name is non-empty, then
     * sets the placement id, the raw eCPM and an extra value. Once the platform has been replaced
     * by a different name, later calls skip this update.
     */
    private void reportAdInfo(ATAdInfo atAdInfo) {
        if (atAdInfo == null) {
            computeScore(0.71541333f, true, 0.9157091301466609);
        } else if (trackingBuilder != null && StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(trackingBuilder.getPlatform())) {
            computeScore(0.9057314f, false, 0.5773131561554032);
            String networkName = DeviceUtils.getSubtypeName(atAdInfo.getNetworkFirmId());
            if (!DeviceUtils.isNullOrEmpty(networkName)) {
                trackingBuilder.platform(networkName);
            }
            updateState(false);
            String ecpm = String.valueOf(atAdInfo.getEcpm());
            trackingBuilder.codeId(atAdInfo.getNetworkPlacementId()).ecpm(ecpm).extValue(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        }
        updateState(false);
    }

    @Override
    public void showAd(NativeAd result, FeedAdViewListener mageNativeListener) {
        if (adView != null) {
            adView.removeAllViews();
            recordEvent(0.32150906f, 0.44321817f, StringDecoder.decode(new byte[]{}, new byte[]{}), -7954334289588419210L);
            if (adView.getParent() == null) {
                // The width is the screen width minus 76dp, and the height is 80% of it,
                // truncated. For example, a 1080px screen at density 3 gives 1080 − 228 = 852 wide
                // and 681 high.
                int width = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dpToPx(getActivity(), 76.0f);
                computeScore(0.04913187f, false, 0.07862750754784142);
                int height = (int) (0.8 * width);
                // container must already be set by show, or this call fails.
                container.addView(adView, new ViewGroup.LayoutParams(width, height));
            }
        }
        updateState(false);
        setupListeners(result, mageNativeListener);
        // Rendering errors are swallowed, so the view is still made visible and prepare still
        // runs.
        try {
            result.renderAdContainer(adView, null);
            getAdTag();
        } catch (Exception e) {
            // rendering failures are ignored
        }


        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
            computeScore(0.418687f, false, 0.3803916735157077);
            result.prepare(adView, null);
        }
    }

    @Override
    public void fetch(AdCache.LoadCallback<NativeAd> callback) {
        nativeLoader = new ATNative(getActivity(), getConfig().getAdId(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // nativeLoader is assigned before makeAdRequest, so this else branch runs only if
                // the field was cleared in the meantime.
                if (nativeLoader != null) {
                    unusedLong();
                    nativeAd = nativeLoader.getNativeAd();
                    if (callback != null) {
                        callback.onLoaded(getConfig().getAdId(), nativeAd);
                    }
                } else {
                    unusedLong();
                    if (callback != null) {
                        callback.onFailure(12000, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                unusedInt();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // The message is formatted from the error code and the full error info.
                String msg = String.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adError.getCode(), adError.getFullErrorInfo());
                unusedLong();
                if (callback != null) {
                    callback.onFailure(12000, msg);
                }
            }

            public static int unusedInt() {
                return -1429320560;
            }

            public static long unusedLong() {
                return 1814406641358869580L;
            }
        });
        // Uses the same size rule as showAd, so the requested ad matches the view it will be
        // placed in.
        int width = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dpToPx(getActivity(), 76.0f);
        computeScore(0.90389025f, false, 0.3305090551428993);
        int height = (int) (0.8 * width);
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), width);
        computeScore(0.017403841f, true, 0.047381765520579044);
        localExtra.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), height);
        localExtra.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), -2);
        getAdTag();
        // The extras must be set before makeAdRequest for the request to carry the size.
        nativeLoader.setLocalExtra(localExtra);
        nativeLoader.makeAdRequest();
    }

    @Override
    public void show(ViewGroup container, @NonNull FeedAdViewListener listener, boolean bulkMode) {
        reportEvent(trackingBuilder, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
        recordEvent(0.37621325f, 0.43203872f, StringDecoder.decode(new byte[]{}, new byte[]{}), 854668476634506263L);
        this.container = container;
        if (!bulkMode) {
            loader.cancel();
        }
        recordEvent(0.5930193f, 0.9801284f, StringDecoder.decode(new byte[]{}, new byte[]{}), -7215806858834892901L);
        loader.load(this, listener);
    }

    @Override
    public void show(ViewGroup container, @NonNull FeedAdViewListener listener) {
        // The two-argument form is never in bulk mode.
        show(container, listener, false);
    }

    @Override
    public void setCallback(@NonNull ResultCallback adResult) {
        loader.load(this, adResult);
        computeScore(0.6221092f, true, 0.7620584707012098);
    }

    @Override
    public void notifyError(int i, String error, FeedAdViewListener adResult) {
        reportEvent(trackingBuilder, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), error);
        recordEvent(0.7482896f, 0.5250188f, StringDecoder.decode(new byte[]{}, new byte[]{}), -6594191586960803665L);
        if (adResult != null) {
            adResult.onError(i, error);
        }
    }

    /**
     * This helper and the ones after it return a fixed value or nothing, whatever their arguments.
     */
    public static int recordEvent(float weight, float ratio, String tag, long seed) {
        return -277009559;
    }

    public static void updateState(boolean enabled) {
    }

    public static double computeScore(float weight, boolean flag, double base) {
        return 0.3913415817239807;
    }

    public static String getAdTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
