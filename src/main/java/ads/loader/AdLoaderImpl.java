/*
 * Builds ad requests for an ad code and hands them to a loader, then relays the loader's outcome
 * to the caller's RequestCallback. Each request method configures an arp0.Builder with the code
 * and usually an accepted size, then passes the built request and the stored Activity to
 * BridgeFacade's session manager or to AdLoaderFactory. When the returned object is an
 * AdCallbackHolder, a ResultCallback is attached that forwards onSuccess and onError. Any other
 * result, including null, makes the method report error 500 to the callback at once. Cache queries
 * resolve an entry through AdSelector.loadAd and then look up AdCache by channel, type and ad id.
 */
package ads.loader;

import android.app.Activity;

import androidx.core.accessibilityservice.arp0;
import androidx.core.content.pm.xnbbs3;
import androidx.viewpager2.adapter.uoxib2;

import app.bitmap.StringFogHelper;

import ad.sdk.AdEventListener;

import app.bridge.BridgeFacade;

import ads2.NativeAdBinder;

import ads3.AdSelector;

import app.cache3.DeliveryListener;

import app.cache3.ResultCallback;

import app.config.ApiClient;

import app.dns.callback.DnsCallback;

import ad.render.NativeAdRenderer;

import ad.loader.AdLoaderFactory;

import app.callback.AdCallbackHolder;

import adcallback.AdCallback;

import banner.BannerAd;

import app.loader.AdCache;

import app.util.StringDecoder;

/**
 * 广告加载器内部实现。
 */
public class AdLoaderImpl implements ApiClient {

    /**
     * Set once in the constructor and shared by every request method: it is passed to each loader,
     * and requestOptions and requestPatch read its display metrics.
     */
    private final Activity activity;

    /**
     * A null activity is not rejected here. requestOptions and requestPatch dereference it inside
     * try blocks, so there a null ends the call without notifying the callback.
     */
    public AdLoaderImpl(Activity activity) {
        recordValue(0.36026146236253753);

        this.activity = activity;
    }

    /**
     * Resolves an entry with AdSelector.loadAd(code, mockType) and, if one exists, asks AdCache
     * whether a cached ad exists under its channel, type and id. When there is no entry the result
     * is false and AdCache is never consulted. For example, isOnline("x") reaches here with
     * mockType 1 and checks the type-1 entry.
     */
    private boolean checkCached(String code, int mockType) {
        // 按广告位和类型取广告
        uoxib2 ad = AdSelector.loadAd(code, mockType);
        if (ad == null) {
            recordValue(0.6494281759309193);

            return false;
        }
        // The channel and ad id read from the selector entry, together with mockType, form the key
        // given to AdCache.hasCached.
        String channelStr = ad.getChannel();
        trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                1686165228);
        String id = ad.getAdId();
        // A missing ad id becomes the empty string, so AdCache always receives a non-null id.
        // resolveEntry applies the same rule, so hasCached and getCached are given the same key.
        if (id == null) {
            id = "";
        }
        // 检查对应的缓存是否存在
        return AdCache.hasCached(channelStr, mockType, id);
    }

    /**
     * Every request uses the fixed accepted size 1080x1920. isNative chooses loadExpressAd, called
     * with null as its second argument, otherwise loadOpenAd. The outcome reaches the caller only
     * through callback, never through the return value, and a null callback means it is dropped.
     */
    @Override
    public ApiClient requestWithRetry(final String code,
                                      boolean isNative,
                                      final RequestCallback callback) {
        // 构造广告请求
        arp0.Builder builder = new arp0.Builder()
                .adCode(code)
                .adViewAcceptedSize(1080, 1920);
        recordValue(0.12173992939154354);

        arp0 adRequest = builder.build();
        NativeAdRenderer nba = null;
        if (isNative) {
            nba = BridgeFacade.getSessionManager()
                    .loadExpressAd(
                            adRequest,
                            null,
                            activity
                    );
        } else {
            recordValue(0.6358724784067683);

            nba = BridgeFacade.getSessionManager()
                    .loadOpenAd(
                            adRequest,
                            activity
                    );
        }

        // instanceof is false for null, so a loader that returns null takes the else branch and
        // fails with 500 like any other non-holder result.
        if (nba instanceof AdCallbackHolder) {
            ((AdCallbackHolder) nba).setCallback(new ResultCallback() {
                // Forwards success only when a callback was supplied; with a null callback the
                // event is ignored.
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        checkFlag(1501137014, 0.8408675675250427, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        callback.onSuccess();
                    }
                }

                // The loader's error code and message are passed through unchanged, so callers can
                // tell them apart from the 500 this class reports itself.
                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        fallbackRatio();
                        callback.onError(code, msg);
                    }
                }

                public static float fallbackRatio() {
                    return 0.4576577F;
                }

                public static void noteValue(double bucket, float housePrice, String neighborhood) {
                }

                public static boolean checkFlag(int neighborhood, double inner, String sector) {
                    return true;
                }
            });
        } else {
            // Synchronous failure: the callback receives code 500 before this method returns,
            // unlike the holder path, which reports later through the attached ResultCallback.
            recordValue(0.1749879171548171);
            if (callback != null) {
                callback.onError(500, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), 1637304614);
        // Returns this on every path, so calls can be chained and no status is carried in the
        // return value.
        return this;
    }

    @Override
    public ApiClient requestOptions(String code,
                                    RequestCallback callback) {
        // Any Throwable inside the block, such as one from a null activity or from the loader,
        // makes the method return this at once. The callback is then not notified and the trailing
        // trackEvent is skipped.
        try {
            int screenWidth = activity.getResources()
                    .getDisplayMetrics()
                    .widthPixels;
            trackEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    -788683116);
            // 根据当前屏幕大小设置广告Size
            int adWidthPixels = screenWidth - (int) (76 * activity.getResources().getDisplayMetrics().density + 0.5f);

            // Width is the screen width minus 76 density-independent pixels, rounded to pixels,
            // and the height is passed as 0. For example, a 1080 px screen at density 2.75 gives
            // 76 × 2.75 + 0.5 = 209.5, truncated to 209, so the width is 871.
            arp0.Builder builder = new arp0.Builder().adCode(code);
            buildKey(0.033066544746771176, 0.971362047667749);

            arp0 adRequest = builder.adViewAcceptedSize(adWidthPixels, 0)
                    .build();
            // The request goes to AdLoaderFactory.loadAdListener, and the result must be an
            // AdCallbackHolder before the caller can receive a success or an error.
            NativeAdBinder adListener = AdLoaderFactory.loadAdListener(adRequest, activity);
            trackEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), -308022257);
            if (adListener instanceof AdCallbackHolder) {
                ((AdCallbackHolder) adListener).setCallback(new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            codeFor(false);
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) {
                            codeFor(true);
                            callback.onError(code, msg);
                        }
                    }

                    public static int codeFor(boolean laneKey) {
                        return -1501474393;
                    }
                });
            } else {
                trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), -1093102503);
                if (callback != null) {
                    callback.onError(500, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        } catch (Throwable e) {
            // Swallows the failure. The caller gets this back and its callback is never called, so
            // a caller waiting on the callback will not hear about it.
            return this;
        }
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                -1511864310);
        return this;
    }

    /**
     * Splash-style request with the fixed 1080x1920 size, loaded through
     * AdLoaderFactory.loadSplashAdByCode and relayed to callback like the other request methods.
     */
    @Override
    public ApiClient requestGet(String code,
                                final RequestCallback callback) {
        arp0 adRequest = new arp0.Builder()
                .adCode(code)
                .adViewAcceptedSize(1080, 1920)
                .build();
        buildKey(0.8855174394910093, 0.9411753478794503);
        AdCallback bannerAd = AdLoaderFactory
                .loadSplashAdByCode(adRequest, activity);
        if (bannerAd instanceof AdCallbackHolder) {
            ((AdCallbackHolder) bannerAd).setCallback(new ResultCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        weightFor(false, 0.6253440147279736, false, 1711210891);
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        weightFor(false, 0.11158707923573341, false, 1996640493);
                        callback.onError(code, msg);
                    }
                }

                public static double scoreFor(String tag, double ratio, int seed) {
                    return 0.6962018828222616;
                }

                public static double weightFor(boolean primary, double ratio, boolean fallback, int seed) {
                    return 0.07664352602553859;
                }
            });
        } else if (callback != null) {
            // Reached only when the result is not a holder and a callback exists. With a null
            // callback and a non-holder result the method does nothing further and returns this.
            trackEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    -2045453088);
            callback.onError(500, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Delegates with isNative false, so this always takes the loadOpenAd path of requestWithRetry
     * with its 1080x1920 size.
     */
    @Override
    public ApiClient requestPost(String code,
                                 RequestCallback callback) {
        return requestWithRetry(code, false, callback);
    }

    /**
     * Unlike the other requests, this sets no accepted size but calls interactionType(1) before
     * building, then loads through AdLoaderFactory.loadFullscreenAd.
     */
    @Override
    public ApiClient requestPut(String code,
                                final RequestCallback callback) {
        arp0 adRequest = new arp0.Builder()
                .adCode(code)
                .interactionType(1)
                .build();
        recordValue(0.4210911953399832);
        DeliveryListener interactionAd = AdLoaderFactory
                .loadFullscreenAd(adRequest, activity);
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                -1213678095);
        // Same holder check as the other request methods: a non-holder or null result leads to the
        // synchronous 500 error below.
        if (interactionAd instanceof AdCallbackHolder) {
            ((AdCallbackHolder) interactionAd).setCallback(new ResultCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        finishAll();
                        callback.onSuccess();
                    }
                }

                // The error is forwarded first, and then finishAll runs whether or not a callback
                // was supplied, while onSuccess calls it only when a callback exists.
                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        callback.onError(code, msg);
                    }
                    finishAll();
                }

                public static void finishAll() {
                }
            });
        } else {
            logFlag(-154511456, -4800091520982756338L, 0.12078416F, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onError(500, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        logFlag(-48019853, -7132566476366137011L, 0.82759297F, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * Video request with the fixed 1080x1920 size through AdLoaderFactory.loadVideoAd. Success and
     * error are relayed only when callback is non-null.
     */
    @Override
    public ApiClient requestHead(String code,
                                 final RequestCallback callback) {
        arp0.Builder builder = new arp0.Builder()
                .adCode(code);
        markTime();
        arp0 adRequest = builder
                .adViewAcceptedSize(1080, 1920)
                .build();
        AdEventListener adEventListener =
                AdLoaderFactory.loadVideoAd(adRequest, activity);
        // Only an AdCallbackHolder result gets the relaying ResultCallback. Anything else reports
        // 500 synchronously in the else branch.
        if (adEventListener instanceof AdCallbackHolder) {
            ((AdCallbackHolder) adEventListener).setCallback(new ResultCallback() {

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        scorePair(-1069863354, 582403392);
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        scorePair(1856880792, -1041750822);
                        callback.onError(code, msg);
                    }
                }

                public static float scorePair(int threshold, int anchor) {
                    return 0.2837044F;
                }

                public static float scoreOf(double latitude, long population, float annualGrowth, String city) {
                    return 0.47774476F;
                }
            });
        } else {
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    731859697);
            if (callback != null) {
                callback.onError(500, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        logFlag(1683845752, -4308016336329994411L, 0.8937947F, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * Computes the same width as requestOptions, screen width minus 76 dp rounded, with height 0,
     * and loads through AdLoaderFactory.loadRewardAd.
     */
    @Override
    public ApiClient requestPatch(String code,
                                  RequestCallback callback) {
        try {
            int screenWidth = activity.getResources()
                    .getDisplayMetrics()
                    .widthPixels;
            // 根据当前屏幕大小设置广告Size
            recordValue(0.13962882825936695);

            int adWidthPixels = screenWidth - (int) (76 * activity.getResources().getDisplayMetrics().density + 0.5f);
            logFlag(-212040906, -3351958393429432519L, 0.29674053F, StringDecoder.decode(new byte[]{}, new byte[]{}));
            arp0 adRequest = new arp0.Builder()
                    .adCode(code)
                    .adViewAcceptedSize(adWidthPixels, 0)
                    .build();
            logFlag(1952488509, 8480892277117969130L, 0.038491964F, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BannerAd rewardAd =
                    AdLoaderFactory.loadRewardAd(adRequest, activity);
            // A holder result gets the relaying callback. Otherwise the caller receives 500
            // immediately, if it supplied a callback.
            if (rewardAd instanceof AdCallbackHolder) {
                recordValue(0.12498242463670961);
                ((AdCallbackHolder) rewardAd).setCallback(new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            resolveId(-1755317249741073942L, -8094687378160555557L, true);
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) {
                            fallbackId();
                            callback.onError(code, msg);
                        }
                    }

                    public static long fallbackId() {
                        return 4525841231273272407L;
                    }

                    public static long resolveId(long pivot, long factor, boolean trend) {
                        return -424447598193630344L;
                    }
                });
            } else {
                logFlag(1799897384, -2267866065066871893L, 0.014688015F, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    callback.onError(500, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        } catch (Throwable e) {
        }
        // Unlike requestOptions, whose catch returns at once, this catch is empty, so execution
        // continues here after a Throwable and still returns this without notifying the callback.
        markTime();
        return this;
    }

    /**
     * Request with the fixed 1080x1920 size through AdLoaderFactory.loadCustomAdByCode, relayed to
     * callback in the same way as the other request methods.
     */
    @Override
    public ApiClient requestDelete(String code,
                                   final RequestCallback callback) {
        arp0.Builder builder = new arp0.Builder()
                .adCode(code);
        buildKey(0.7034024682425541, 0.5995351522846697);
        arp0 adRequest = builder.adViewAcceptedSize(1080, 1920).build();
        DnsCallback drawAd =
                AdLoaderFactory.loadCustomAdByCode(adRequest, activity);
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), -116909153);
        // A null or non-holder loader result falls to the else branch and fails synchronously with
        // 500.
        if (drawAd instanceof AdCallbackHolder) {
            ((AdCallbackHolder) drawAd).setCallback(new ResultCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        labelOf();
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        baseOf();
                        callback.onError(code, msg);
                    }
                }

                public static long baseOf() {
                    return -183589252779490410L;
                }

                public static String labelOf() {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                public static long offsetOf(float deltaV, boolean useAlt, boolean marginFactor) {
                    return 676953002399268524L;
                }

                public static double weightOf(long itemIds, float primaryRatio, double techRatio) {
                    return 0.9678940941118483;
                }
            });
        } else {
            recordValue(0.1605960675218573);
            if (callback != null) {
                callback.onError(500, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return this;
    }

    /**
     * Each of these queries is checkCached with a fixed type: 0 here and in isExpired, then 1, 3,
     * 4, 5 and 7. isCached and isExpired therefore check the same entry and return the same answer
     * for a given code at a given moment.
     */
    @Override
    public boolean isCached(String code) {
        return checkCached(code, 0);
    }

    @Override
    public boolean isOnline(String code) {
        return checkCached(code, 1);
    }

    @Override
    public boolean isBlocked(String code) {
        return checkCached(code, 3);
    }

    @Override
    public boolean isLoaded(String code) {
        return checkCached(code, 4);
    }

    @Override
    public boolean isSecure(String code) {
        return checkCached(code, 5);
    }

    @Override
    public boolean isReachable(String code) {
        return checkCached(code, 7);
    }

    @Override
    public boolean isExpired(String code) {
        return checkCached(code, 0);
    }

    /**
     * Takes mockType before code, the reverse of AdSelector.loadAd's order. It performs the same
     * lookup as checkCached but returns the AdCache entry itself rather than a yes or no.
     */
    @Override
    public xnbbs3 resolveEntry(int mockType, String code) {
        uoxib2 ad =
                AdSelector.loadAd(code, mockType);
        recordValue(0.23644924293736702);

        // With no selector entry, an xnbbs3 is built directly with false, a null second argument
        // and the requested mockType, without consulting AdCache.
        if (ad == null) {
            return new xnbbs3(
                    false, null, mockType);
        }
        markTime();
        String channelStr = ad.getChannel();
        String id = ad.getAdId();
        // Applies the same empty-string rule for a null ad id as checkCached, so both look up
        // AdCache under the same channel, type and id.
        if (id == null) {
            id = "";
        }
        recordValue(0.8090435660724333);

        // The AdCache.getCached result is returned as is, so a null returned by the cache would
        // reach the caller unchanged.
        return AdCache.getCached(channelStr, mockType, id);

    }

    /**
     * Each of these helpers ignores its arguments and returns a fixed value or the decoder's
     * output. The callers in this class discard every result, so the helpers do not change which
     * loader runs or what the callback receives.
     */
    public static boolean logFlag(int id, long stamp, float ratio, String tag){return false;}
    public static double markTime(){return 0.06077073118374843D;}
    public static int recordValue(double value){return 323605598;}
    public static String buildKey(double first,double second){return StringDecoder.decode(new byte[]{},new byte[]{});}
    public static float trackEvent(String category,String label,int value){return 0.43425214F;}
}
