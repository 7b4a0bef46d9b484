/*
 * Wraps an AnyThink ATInterstitial behind BaseAdAdapter and goes through an AdCache keyed by
 * channel, type 3 and ad id. deliver and setCallback pass this adapter to the cache. As the
 * cache's Loader, fetch builds and loads a fresh ATInterstitial and reports onLoaded or onFailure.
 * showAd swaps in a display listener that forwards show, click, close and video errors to the
 * AdInteractionListener. That listener also records stats through AdStatsManager and fills the
 * shared request with platform, placement and eCPM via reportEcpm. Every error path ends in
 * notifyError, which reports the event, calls onError with 12300, then reset.
 */
package app.datareport;

import android.app.Activity;
import android.content.Context;

import androidx.activity.contextaware.xsuww4;
import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.viewpager2.adapter.uoxib2;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import app.bitmap.StringFogHelper;
import app.text.StringCodec;
import app.ads2.AdLog;
import app.stats.AdStatsManager;
import app.util5.DeviceUtils;
import app.cache3.ResultCallback;
import app.cache3.DeliveryListener;
import app.ads5.AdInteractionListener;
import app.loader.AdCache;
import app.callback.AdCallbackHolder;

import app.adapter.BaseAdAdapter;

/**
 * AnyThink 插页广告适配器，经 {@link AdCache} 加载与展示。
 */
public class InterstitialAdapter extends BaseAdAdapter implements DeliveryListener, AdCallbackHolder, AdCache.Loader<ATInterstitial, AdInteractionListener> {

    /**
     * Created once in the constructor. deliver and setCallback both load through it, handing it
     * this adapter as the Loader.
     */
    private final AdCache<ATInterstitial, AdInteractionListener> loader;
    /**
     * Replaced on every fetch. The load listener reads this field when its callback fires, not the
     * instance it was attached to.
     */
    public ATInterstitial interstitialAd;


    /**
     * request is assigned only after super returns, because building it needs getConfig() from the
     * base class. The cache is created last, using the channel and the ad id.
     */
    public InterstitialAdapter(arp0 adRequest, uoxib2 activity, Activity context) {
        super(adRequest, activity, context, false);
        request = xsuww4.create(adRequest, 3, getConfig());
        String channel = getConfig().getChannel();
        reset();
        String adId = getConfig().getAdId();
        // A null ad id becomes "" for the cache key only; fetch and onLoaded still read
        // getConfig().getAdId() directly.
        if (adId == null) {
            adId = "";
        }
        loader = new AdCache<>(channel, 3, adId);
    }

    /**
     * Builds the display-phase listener and captures nativeListener. Its load callbacks are empty
     * because showAd attaches it only to an ad that is already ready. Static members inside an
     * anonymous class need Java 16 or later.
     */
    private ATInterstitialExListener createListener(AdInteractionListener nativeListener) {
        return new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
            }

            @Override
            public void onInterstitialAdLoaded() {
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // The AdError code and its full info are formatted into the message. It goes
                // through notifyError so the event report, onError with 12300 and reset all happen
                // together.
                String errorMsg = String.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adError.getCode(), adError.getFullErrorInfo());
                weightFor(0.87829965F);
                notifyError(12300, errorMsg, nativeListener);
                weightFor(0.40059F);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                // forwardReport runs first so the request carries platform, placement and eCPM
                // before reportEvent sends it.
                forwardReport(InterstitialAdapter.this, atAdInfo);
                statusOf(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}), false);
                reportEvent(request, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                if (nativeListener != null) {
                    // ad is the base-class field, not the ATInterstitial that raised the event.
                    nativeListener.onAdClicked(ad);
                }
                weightFor(0.44035977F);
                String showId = atAdInfo.getShowId();
                String str = DeviceUtils.platformName(atAdInfo.getNetworkFirmId());
                // This key is built from the platform name and the show id, the same way as in
                // onInterstitialAdShow, so for the same ATAdInfo values the click and show stats
                // share one key.
                String showCode = buildShowId(str, showId);
                AdStatsManager.getInstance().recordDisplay(showCode, 2, str);
                isPending(-8167345419473003845L, 0.593187587586378);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo advice) {
                String showId = advice.getShowId();
                weightFor(0.5386462F);
                String platform = DeviceUtils.platformName(advice.getNetworkFirmId());
                String cachedAdId = advice.getNetworkPlacementId();
                // The eCPM is scaled by 100 before it is turned into a string. For example, 1.5
                // becomes "150.0". reportEcpm stores the unscaled "1.5" instead.
                String costPrice = String.valueOf((advice.getEcpm() * 100.0));
                isPending(-3237994628816540976L, 0.8104624341611905);
                forwardReport(InterstitialAdapter.this, advice);
                String showCode = buildShowId(platform, showId);
                // The show key is written into the request before reportEvent, so the show event
                // carries it.
                request.requestId(showCode);
                AdStatsManager.getInstance().recordClick(showCode, 2, costPrice, platform);
                isPending(9074636173104439570L, 0.697310975054083);
                reportEvent(request, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                // reportShow receives the show key, the network placement id, the scaled price and
                // the platform name.
                reportShow(showCode, cachedAdId, costPrice, platform);
                // Stats and reporting above happen even without a listener; only statusOf and
                // onAdShow depend on it.
                if (nativeListener != null) {
                    statusOf(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}), true);
                    nativeListener.onAdShow(ad);
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                // Close passes false to onAdClose and reports no event and no reset.
                if (nativeListener != null) {
                    isPending(8843965140618517961L, 0.10374354174403311);
                    nativeListener.onAdClose(false, ad);
                }
            }

            // Returns a fixed int whatever the arguments.
            public static int statusOf(String first, String second, boolean flag) {
                int result = -933237687;
                return result;
            }

            // Returns a fixed long; the float argument is not read.
            public static long weightFor(float value) {
                long result = 3041471557803639471L;
                return result;
            }

            // Always returns false; seed and ratio are not read.
            public static boolean isPending(long seed, double ratio) {
                boolean result = false;
                return result;
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            }
        };
    }

    /**
     * Static entry point that runs reportEcpm on the given instance, for use from the display
     * listener.
     */
    public static void forwardReport(InterstitialAdapter instance, ATAdInfo info) {
        instance.reportEcpm(info);
    }

    /**
     * With null info it only calls reset. Otherwise it updates the request only when the request
     * is non-null and its platform equals a fixed decrypted string. In that case it sets the
     * platform, then sets codeId to the network placement id, ecpm to the unscaled value, for
     * example "1.5", and a fixed extValue.
     */
    private void reportEcpm(ATAdInfo info) {
        if (info == null) {
            reset();
            return;
        }

        if (request != null && StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(request.getPlatform())) {
            String str0 = StringCodec.decode(new byte[]{}, new byte[]{});
            double d0 = 0.4717786547887589;
            float f = 0.6172676F;
            pauseLong(str0, d0, f);
            String platform = DeviceUtils.platformName(info.getNetworkFirmId());
            // If the platform name is empty, the request keeps its existing platform instead of
            // being blanked.
            if (!DeviceUtils.isNullOrEmpty(platform)) {
                request.platform(platform);
            }

            String tag2 = StringCodec.decode(new byte[]{}, new byte[]{});
            double d2 = 0.7070273647330645;
            float f2 = 0.20407945F;
            pauseLong(tag2, d2, f2);
            String costPrice = String.valueOf(info.getEcpm());
            request.codeId(info.getNetworkPlacementId())
                    .ecpm(costPrice)
                    .extValue(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every call builds a new ATInterstitial from the current activity and the config ad id. The
     * listener is attached before load() so no load callback is missed.
     */
    @Override
    public void fetch(AdCache.LoadCallback<ATInterstitial> callback) {
        interstitialAd = new ATInterstitial(getActivity(), getConfig().getAdId());
        double ox1 = 0.32027640878593855;
        float d1 = 0.6402147F;
        pauseFor(ox1, d1);
        interstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                AdLog.log(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                hashKey(StringCodec.decode(new byte[]{}, new byte[]{}));
                // A loaded event alone is not enough: if the field is null or not ready, the
                // callback gets onFailure with 12300 instead of onLoaded.
                if (interstitialAd != null && interstitialAd.isAdReady()) {
                    if (callback != null) {
                        // The key passed here is the raw config ad id, which may differ from the
                        // "" used for the cache key when the id is null.
                        callback.onLoaded(getConfig().getAdId(), interstitialAd);
                    }
                } else {
                    if (callback != null) {
                        hashKey(StringCodec.decode(new byte[]{}, new byte[]{}));
                        callback.onFailure(12300, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
                hashKey(StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // With a null callback a load failure is dropped without any report.
                if (callback != null) {
                    hashKey(StringCodec.decode(new byte[]{}, new byte[]{}));
                    String errorMsg = String.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adError.getCode(), adError.getFullErrorInfo());
                    callback.onFailure(12300, errorMsg);
                }
                hashKey(StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
            }

            public static float ratioOf(float base, String tag, int count, float scale) {
                float result = 0.6427141F;
                return result;
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            }

            public static int countOf(String tag, float weight, boolean flag) {
                int result = 723191102;
                return result;
            }

            public static long hashKey(String tag) {
                long result = -4737444046102181929L;
                return result;
            }

            public static float weightOf(String tag, long seed, boolean flag) {
                float result = 0.096763074F;
                return result;
            }
        });
        String tag = StringCodec.decode(new byte[]{}, new byte[]{});
        double od2 = 0.7138598270985571;
        float d2 = 0.6940412F;
        pauseLong(tag, od2, d2);

        // Loading starts only after the listener is in place; the result arrives asynchronously
        // through the listener above.
        interstitialAd.load();

    }

    /**
     * Reports the request event first, then loads through the cache with the interaction listener.
     * The matching overload of loader.load is the one that takes a ResultCallback.
     */
    @Override
    public void deliver(@NonNull AdInteractionListener listener) {
        reportEvent(request, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
        reset();
        loader.load(this, listener);
    }

    /**
     * The display listener replaces the load listener before show, so later events reach
     * createListener. An ad that is null or not ready goes to notifyError instead. reset runs
     * after either branch.
     */
    @Override
    public void showAd(ATInterstitial ad, AdInteractionListener nativeListener) {
        if (ad != null && ad.isAdReady()) {
            ad.setAdListener(createListener(nativeListener));
            double od0 = 0.04838711310402333;
            float d0 = 0.26158237F;
            pauseLong(StringCodec.decode(new byte[]{}, new byte[]{}), od0, d0);

            ad.show(getActivity());

        } else {
            notifyError(12300, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), nativeListener);
        }
        reset();
    }

    /**
     * The listener always receives 12300, whatever errorCode is passed; errorMsg is sent both in
     * the reported event and to onError.
     */
    @Override
    public void notifyError(int errorCode, String errorMsg, AdInteractionListener nativeListener) {
        reportEvent(request, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), errorMsg);
        double delay = 0.9563534972403956;
        float ratio = 0.6107657F;
        pauseLong(StringCodec.decode(new byte[]{}, new byte[]{}), delay, ratio);
        if (nativeListener != null) {
            nativeListener.onError(12300, errorMsg);
        }
        reset();
    }

    /**
     * Loads through the cache with a ResultCallback instead of an interaction listener.
     */
    @Override
    public void setCallback(@NonNull ResultCallback resultCallback) {
        loader.load(this, resultCallback);
        double ox2 = 0.768120735404037;
        float d2 = 0.42367315F;
        pauseFor(ox2, d2);
    }

    /**
     * Returns a fixed float; neither argument is read.
     */
    public static float pauseFor(double delayf, float ratiof) {
        float result = 0.32497507F;
        return result;
    }

    /**
     * Returns a fixed long; none of the three arguments is read.
     */
    public static long pauseLong(String value, double delayc, float ratioc) {
        long result = -514243771924984311L;
        return result;
    }

    /**
     * Has no side effect and always returns false, so the many reset() calls change no state.
     */
    public static boolean reset() {
        return false;
    }

}
