/*
 * Picks one of five ad types to show by comparing eCPM across cached or freshly loaded results.
 * onFinished starts a controller with a 10-second release, then gathers one xnbbs3 per type from
 * the ApiClient cache. If any cached entry already succeeded it decides at once; otherwise it
 * requests every type and collects the callbacks into the shared results list. Once five results
 * are in, selectBestAd sorts them, hands the winner to the loader for its type and forwards show,
 * click, close, skip and error events to the caller's listener. When nothing succeeded, a type-4
 * native ad from AdSelector serves as the fallback, and each decision is summarised in an event
 * sent through DeviceInfo.
 */
package ads.mix;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.core.content.pm.xnbbs3;
import androidx.cursoradapter.widget.wjacbwie9;
import androidx.viewpager2.adapter.uoxib2;

import com.bytedance.android.live.base.pjuhywgcer2;
import com.valdanor.wxlogin.imvteoxdo9;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import app.bitmap.StringFogHelper;

import ad.sdk.AdEventListener;

import app.bridge.BridgeFacade;

import app.ads5.AdInteractionListener;

import app.cache3.DeliveryListener;

import app.config.ApiClient;

import app.device2.DeviceInfo;

import ad.loader.AdLoaderFactory;

import app.dns.callback.DnsCallback;

import ads3.AdSelector;

import app.ads9.AdUtils;

import app.diagnostics.CompletionCallback;

import adcallback.AdCallback;

import app.adsdk.AdSdkHolder;

/**
 * The CompletionCallback methods onStarted and onFinished are the entry points; every other method
 * is reached from them or from load callbacks.
 */
public class MixAdLoader implements CompletionCallback {

    private final Activity activity;
    /**
     * showType and the five codes are fixed at construction. Each code feeds the ad type with the
     * matching number (1, 4, 5, 3, 7), and a null or empty code makes that slot a failed
     * placeholder rather than dropping it.
     */
    private final String showType;
    private final String adCodeType1;
    private final String adCodeType4;
    private final String adCodeType5;
    private final String adCodeType3;
    private final String adCodeType7;

    /**
     * Started at the beginning of each run and released once a winner is chosen, or by the
     * 10-second task from startTimeout, whichever comes first.
     */
    private final AdSdkHolder.TaskHandle sdkController;
    private final ApiClient adCache;
    /**
     * Bound to the main looper, so the 4-second per-type timeouts and the 10-second release both
     * run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Collects error text from failed loads and from the fallback path; loadFallbackAd passes the
     * whole accumulated text to listener.onError.
     */
    private final StringBuilder logBuilder = new StringBuilder();
    /**
     * Set in onFinished; reportResults subtracts it from the current time to report how long the
     * run took in milliseconds.
     */
    private long startTime;
    /**
     * Shared by the cache check and the load callbacks. It holds one xnbbs3 per ad type, and
     * selectBestAd acts only when exactly five are present, so every path must add exactly one
     * entry per type.
     */
    private final List<xnbbs3> results = new ArrayList<>();

    /**
     * The shorter constructors fill the missing codes with null and always pass null for
     * adCodeType1 and showType, so only the seven-argument form can enable type 1.
     */
    public MixAdLoader(Activity activity, String adCodeType4, String adCodeType5) {
        this(activity, adCodeType4, adCodeType5, null);
    }

    public MixAdLoader(Activity activity, String adCodeType4, String adCodeType5, String adCodeType3) {
        this(activity, adCodeType4, adCodeType5, adCodeType3, null);
    }

    public MixAdLoader(Activity activity, String adCodeType4, String adCodeType5, String adCodeType3, String adCodeType7) {
        this(activity, null, adCodeType4, adCodeType5, adCodeType3, adCodeType7, null);
    }

    public MixAdLoader(Activity activity, String adCodeType1, String adCodeType4, String adCodeType5, String adCodeType3, String adCodeType7, String showType) {
        this.activity = activity;
        this.adCodeType1 = adCodeType1;
        this.adCodeType4 = adCodeType4;
        this.adCodeType5 = adCodeType5;
        this.adCodeType3 = adCodeType3;
        this.adCodeType7 = adCodeType7;
        this.showType = showType;
        // Both helpers are created once per loader from the activity and reused by every run of
        // onFinished.
        sdkController = AdSdkHolder.getInstance().createTaskHandle(activity);
        adCache = BridgeFacade.getSessionManager().createAdManager(activity);
    }

    @Override
    public void onStarted(AdInteractionListener listener) {
        // Starting is treated as finishing with notice false, so neither the notice flag for the
        // type loaders nor the re-request of failed types applies.
        onFinished(listener, false);
    }

    @Override
    public void onFinished(AdInteractionListener listener, boolean notice) {
        // The start time and controller start come first so the reported cost and the 10-second
        // release cover both the cache check and any network loads.
        startTime = System.currentTimeMillis();
        startTimeout();
        results.clear();
        if (!tryUseCachedAd(listener, notice)) {
            // tryUseCachedAd has already added five cached entries, so they are dropped here
            // before the load callbacks add fresh ones; otherwise the count would pass five and
            // selectBestAd would never proceed.
            results.clear();
            loadAllTypes(listener, notice);
        }
    }

    /**
     * Adds one entry per type straight from the cache, so the list always reaches five and
     * selectBestAd runs synchronously when any entry succeeded. Returns false, without choosing
     * anything, when all five failed.
     */
    private boolean tryUseCachedAd(AdInteractionListener listener, boolean notice) {
        addAdSlot(1, adCodeType1);
        addAdSlot(4, adCodeType4);
        addAdSlot(5, adCodeType5);
        addAdSlot(3, adCodeType3);
        addAdSlot(7, adCodeType7);

        boolean hasSuccess = false;
        for (xnbbs3 r : results) {
            if (r.isSuccess()) {
                hasSuccess = true;
                break;
            }
        }

        if (hasSuccess) {
            selectBestAd(listener, notice);
            return true;
        }
        return false;
    }

    /**
     * A null or empty code still adds a failed entry tagged with the type, keeping the five-entry
     * count that selectBestAd relies on.
     */
    private void addAdSlot(int type, String codeId) {
        if (TextUtils.isEmpty(codeId)) {
            results.add(new xnbbs3(false, null, type));
            return;
        }
        results.add(adCache.resolveEntry(type, codeId));
    }

    /**
     * Issues all five requests in sequence. Callbacks for empty codes or cached hits fire
     * immediately inside requestAd, while the others arrive later, so selection happens on
     * whichever callback brings the count to five.
     */
    private void loadAllTypes(AdInteractionListener listener, boolean notice) {
        requestAd(1, adCodeType1, true,
                r -> onType1Loaded(listener, notice, r));
        requestAd(4, adCodeType4, true,
                r -> onType4Loaded(listener, notice, r));
        requestAd(5, adCodeType5, true,
                r -> onType5Loaded(listener, notice, r));
        requestAd(3, adCodeType3, true,
                r -> onType3Loaded(listener, notice, r));
        requestAd(7, adCodeType7, true,
                r -> onType7Loaded(listener, notice, r));
    }

    /**
     * Delivers exactly one result to callback for an empty code, a cached success or an unknown
     * type; otherwise the result comes later through LoadTask. With load false no timeout is
     * armed, and with a null callback nothing is delivered.
     */
    private void requestAd(int type, String codeId, boolean load,
                           ResultCallback callback) {
        if (TextUtils.isEmpty(codeId)) {
            if (callback != null)
                callback.onResult(new xnbbs3(false, null, type));
            return;
        }

        // A cache hit skips the network request entirely and is reported as the result for this
        // type.
        xnbbs3 cached = adCache.resolveEntry(type, codeId);
        if (cached.isSuccess()) {
            if (callback != null)
                callback.onResult(cached);
        } else {
            LoadTask task =
                    new LoadTask(type, codeId, load, callback);
            // Each ad type is sent through a different ApiClient request method, all taking the
            // same LoadTask as their callback.
            switch (type) {
                case 1:
                    adCache.requestPost(codeId, task);
                    break;
                case 4:
                    adCache.requestDelete(codeId, task);
                    break;
                case 5:
                    adCache.requestGet(codeId, task);
                    break;
                case 3:
                    adCache.requestPut(codeId, task);
                    break;
                case 7:
                    adCache.requestHead(codeId, task);
                    break;
                default:
                    if (callback != null)
                        callback.onResult(new xnbbs3(false, null, type));
                    break;
            }

            // Give up on this type if the load has not answered within 4 seconds
            Runnable timeout = task.getTimeoutTask();
            if (timeout != null) {
                mainHandler.postDelayed(timeout,
                        4000L);
            }
        }
    }

    /**
     * All five per-type handlers behave the same: add the result, then try to select, which
     * returns early until the fifth result arrives.
     */
    private void onType1Loaded(AdInteractionListener listener,
                               boolean notice, xnbbs3 result) {
        results.add(result);
        selectBestAd(listener, notice);
    }

    private void onType4Loaded(AdInteractionListener listener,
                               boolean notice, xnbbs3 result) {
        results.add(result);
        selectBestAd(listener, notice);
    }

    private void onType5Loaded(AdInteractionListener listener,
                               boolean notice, xnbbs3 result) {
        results.add(result);
        selectBestAd(listener, notice);
    }

    private void onType3Loaded(AdInteractionListener listener,
                               boolean notice, xnbbs3 result) {
        results.add(result);
        selectBestAd(listener, notice);
    }

    private void onType7Loaded(AdInteractionListener listener,
                               boolean notice, xnbbs3 result) {
        results.add(result);
        selectBestAd(listener, notice);
    }

    private void selectBestAd(AdInteractionListener listener,
                              boolean notice) {
        // Fewer than five means loads are still pending; the last callback to arrive is the one
        // that completes selection.
        if (results.size() != 5) {
            return;
        }

        // Released before sorting so the controller stops as soon as a decision is possible, ahead
        // of the 10-second timer.
        releaseController();

        // Highest eCPM first; on equal eCPM, successful results first
        Collections.sort(results, (a, b) -> {
            double ea = a.getEcpm();
            double eb = b.getEcpm();

            if (ea > eb) return -1;
            if (ea < eb) return 1;

            if (a.isSuccess()) return -1;
            if (b.isSuccess()) return 1;
            return 0;
        });

        // Example: eCPMs type1 2.0 failed, type5 8.5 ok, type4 8.5 failed, type3 0 failed, type7
        // 6.0 ok sort to type5, type4, type7, type1, type3. Best is type5 and second is the failed
        // type4, so reportShow records no cache fields.
        xnbbs3 best = results.get(0);
        xnbbs3 second = results.get(1);
        int type = best.getAdType();

        // Success sorts ahead only within equal eCPM, so a failed entry with a higher eCPM can
        // lead the list; in that case the fallback is used instead of any lower successful type.
        if (!best.isSuccess()) {
            reportResults();
            loadFallbackAd(listener);
            return;
        }

        // The winner's type picks the loader, and the runner-up is passed along only so reportShow
        // can record it when it succeeded.
        switch (type) {
            case 1:
                loadType1(second, listener, notice);
                break;
            case 4:
                loadType4(second, listener, notice);
                break;
            case 5:
                loadType5(second, listener, notice);
                break;
            case 3:
                loadType3(second, listener);
                break;
            case 7:
                loadType7(second, listener, notice);
                break;
            default:
                break;
        }

        // Reports the sorted order, so the numbered keys describe rank, not fixed types.
        reportResults();

        // With notice set, each failed type is requested again with load false and a null
        // callback. These requests arm no timeout and never touch results, since LoadTask skips
        // delivery when the callback is null.
        if (notice) {
            for (xnbbs3 r : results) {
                if (!r.isSuccess()) {
                    requestAd(r.getAdType(), getCodeForType(r), false, null);
                }
            }
        }
    }

    /**
     * Builds a type-4 request at 1080 by 1920 and shows it through the platform from AdSelector
     * rather than the session manager. listener must be non-null, because both early failure paths
     * call it without a check.
     */
    private void loadFallbackAd(AdInteractionListener listener) {
        arp0 request = new arp0.Builder()
                .adCode(adCodeType4)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdUtils.getAdLocation())
                .showType(showType)
                .build();

        // Without a type-4 platform there is nothing to show, so the accumulated log is returned
        // as error -1.
        uoxib2 platform = AdSelector.getPlatformAdByType(4);
        if (platform == null) {
            logBuilder.append(StringFogHelper.decrypt(new byte[]{},
                    new byte[]{}));
            listener.onError(-1, logBuilder.toString());
            return;
        }

        platform.setSource(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));

        DnsCallback factory =
                AdLoaderFactory.buildNativeAd(
                        platform, request, null, activity);
        if (factory == null) {
            logBuilder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            listener.onError(-1, logBuilder.toString());
            return;
        }

        // Shows are reported with a null result, so the pjuhywgcer2 record carries only the shown
        // code and type 4.
        factory.onLookupFinish(new AdInteractionListener() {
            @Override
            public void onAdShow(@NonNull wjacbwie9 info) {
                reportShow(4, null, info, listener);
            }

            @Override
            public void onAdClicked(@NonNull wjacbwie9 info) {
                if (listener != null) {
                    listener.onAdClicked(info);
                }
            }

            @Override
            public void onAdClose(boolean closed, @NonNull wjacbwie9 info) {
                if (listener != null) {
                    listener.onAdClose(closed, info);
                }
            }

            @Override
            public void onReward(boolean verified,
                                 @NonNull wjacbwie9 info) {
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 info) {
                if (listener != null) {
                    listener.onSkip(info);
                }
            }

            // Appends this error to the shared log and reports everything logged so far as code
            // -1, including earlier per-type load failures.
            @Override
            public void onError(int code, String message) {
                logBuilder
                        .append(StringFogHelper.decrypt(new byte[]{},
                                new byte[]{}))
                        .append(code)
                        .append(StringFogHelper.decrypt(new byte[]{},
                                new byte[]{}))
                        .append(message);
                if (listener != null) {
                    listener.onError(
                            -1,
                            logBuilder.toString());
                }
            }
        });
    }

    /**
     * Type 1 is handed off to imvteoxdo9.ᯞ with showType, the type-1 code and notice; its events
     * come back through this listener, and shows are tagged with type 1 and the runner-up.
     */
    private void loadType1(xnbbs3 result,
                           AdInteractionListener listener, boolean notice) {
        imvteoxdo9.ᯞ(activity, showType, adCodeType1, notice, new AdInteractionListener() {
            @Override
            public void onAdShow(@NonNull wjacbwie9 info) {
                reportShow(1, result, info, listener);
            }

            @Override
            public void onAdClicked(@NonNull wjacbwie9 info) {
                if (listener != null) {
                    listener.onAdClicked(info);
                }
            }

            @Override
            public void onAdClose(boolean closed, @NonNull wjacbwie9 info) {
                if (listener != null) {
                    listener.onAdClose(closed, info);
                }
            }

            @Override
            public void onReward(boolean verified,
                                 @NonNull wjacbwie9 info) {
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 info) {
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }

    /**
     * The only loader without a notice flag. It builds the type-3 request at 1080 by 1920 and
     * obtains its delivery handle from the session manager.
     */
    private void loadType3(xnbbs3 result,
                           AdInteractionListener listener) {
        arp0 request = new arp0.Builder()
                .adCode(adCodeType3)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdUtils.getAdLocation())
                .showType(showType)
                .build();

        // A null handle means the ad cannot be shown here; listener must be non-null because this
        // path calls onError unchecked.
        DeliveryListener callback =
                BridgeFacade.getSessionManager().loadDrawAd(request, activity);

        if (callback == null) {
            listener.onError(-1, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        callback.deliver(new AdInteractionListener() {
            @Override
            public void onAdShow(@NonNull wjacbwie9 info) {
                reportShow(3, result, info, listener);
            }

            @Override
            public void onAdClicked(@NonNull wjacbwie9 info) {
                if (listener != null) {
                    listener.onAdClicked(info);
                }
            }

            @Override
            public void onAdClose(boolean closed, @NonNull wjacbwie9 info) {
                if (listener != null) {
                    listener.onAdClose(closed, info);
                }
            }

            @Override
            public void onReward(boolean verified,
                                 @NonNull wjacbwie9 info) {
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 info) {
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }

    /**
     * Builds the type-4 request and passes notice through to onLookupResult, unlike the fallback,
     * which uses onLookupFinish on an AdSelector platform.
     */
    private void loadType4(xnbbs3 result,
                           AdInteractionListener listener, boolean notice) {
        arp0 request = new arp0.Builder()
                .adCode(adCodeType4)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdUtils.getAdLocation())
                .showType(showType)
                .build();

        DnsCallback factory =
                BridgeFacade.getSessionManager().loadUnifiedAd(request, activity);
        if (factory == null) {
            listener.onError(-1, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        factory.onLookupResult(new AdInteractionListener() {
            @Override
            public void onAdShow(@NonNull wjacbwie9 info) {
                reportShow(4, result, info, listener);
            }

            @Override
            public void onAdClicked(@NonNull wjacbwie9 info) {
                if (listener != null) {
                    listener.onAdClicked(info);
                }
            }

            @Override
            public void onAdClose(boolean closed, @NonNull wjacbwie9 info) {
                if (listener != null) {
                    listener.onAdClose(closed, info);
                }
            }

            @Override
            public void onReward(boolean verified,
                                 @NonNull wjacbwie9 info) {
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 info) {
                if (listener != null) {
                    listener.onSkip(info);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        }, notice);
    }

    /**
     * Same pattern as loadType4, for type 5 through loadInterstitialAd and finishAd, with notice
     * passed through.
     */
    private void loadType5(xnbbs3 result,
                           AdInteractionListener listener, boolean notice) {
        arp0 request = new arp0.Builder()
                .adCode(adCodeType5)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdUtils.getAdLocation())
                .showType(showType)
                .build();

        AdCallback callback =
                BridgeFacade.getSessionManager().loadInterstitialAd(request, activity);
        if (callback == null) {
            listener.onError(-1, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        callback.finishAd(new AdInteractionListener() {
            @Override
            public void onAdShow(@NonNull wjacbwie9 info) {
                reportShow(5, result, info, listener);
            }

            @Override
            public void onAdClicked(@NonNull wjacbwie9 info) {
                if (listener != null) {
                    listener.onAdClicked(info);
                }
            }

            @Override
            public void onAdClose(boolean closed, @NonNull wjacbwie9 info) {
                if (listener != null) {
                    listener.onAdClose(closed, info);
                }
            }

            @Override
            public void onReward(boolean verified,
                                 @NonNull wjacbwie9 info) {
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 info) {
                if (listener != null) {
                    listener.onSkip(info);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        }, notice);
    }

    /**
     * Same pattern for type 7 through createAdView and requestAd on the returned listener, with
     * notice passed through.
     */
    private void loadType7(xnbbs3 result,
                           AdInteractionListener listener, boolean notice) {
        arp0 request = new arp0.Builder()
                .adCode(adCodeType7)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdUtils.getAdLocation())
                .showType(showType)
                .build();

        AdEventListener callback =
                BridgeFacade.getSessionManager().createAdView(request, activity);
        if (callback == null) {
            listener.onError(-1, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        callback.requestAd(new AdInteractionListener() {
            @Override
            public void onAdShow(@NonNull wjacbwie9 info) {
                reportShow(7, result, info, listener);
            }

            @Override
            public void onAdClicked(@NonNull wjacbwie9 info) {
                if (listener != null) {
                    listener.onAdClicked(info);
                }
            }

            @Override
            public void onAdClose(boolean closed, @NonNull wjacbwie9 info) {
                if (listener != null) {
                    listener.onAdClose(closed, info);
                }
            }

            @Override
            public void onReward(boolean verified,
                                 @NonNull wjacbwie9 info) {
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 info) {
                if (listener != null) {
                    listener.onSkip(info);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        }, notice);
    }

    /**
     * Attaches a pjuhywgcer2 record to info before forwarding the show, so the listener sees which
     * code actually showed and which type was selected.
     */
    private void reportShow(int type,
                            xnbbs3 result,
                            wjacbwie9 info,
                            AdInteractionListener listener) {
        pjuhywgcer2 mixAdResult = new pjuhywgcer2();
        mixAdResult.setRealShowAdCodeId(info.getCodeId());
        mixAdResult.setShowAdType(type);

        // The runner-up is recorded only when it succeeded; the fallback passes null, so its
        // record holds only the shown code and type.
        if (result != null && result.isSuccess()) {
            mixAdResult.setCacheAdCode(getCodeForType(result));
            mixAdResult.setCacheAdType(result.getAdType());
        }

        info.setMixAdResult(mixAdResult);

        if (listener != null) {
            listener.onAdShow(info);
        }
    }

    /**
     * Builds one JSON object with four fields per ranked result, each key suffixed 1 to 5, plus
     * the elapsed time. A failing put loses only that entry's fields, and the event is still sent.
     */
    private void reportResults() {
        JSONObject json = new JSONObject();
        for (int i = 0; i < results.size(); i++) {
            xnbbs3 r = results.get(i);
            try {
                // Keys are a decrypted prefix plus the rank: for the top result i is 0, so the
                // suffix is 1.
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + (i + 1), r.isSuccess());
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + (i + 1), r.getEcpm());
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + (i + 1), r.getAdType());
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + (i + 1), getCodeForType(r));
            } catch (Throwable e) {
                // ignore
            }
        }
        // Example: startTime 1000 and now 3450 give a cost of 2450 ms, covering the cache check,
        // loads and selection.
        long cost = System.currentTimeMillis() - startTime;
        try {
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), cost);
        } catch (Throwable ignored) {
        }
        DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json);
    }

    /**
     * Maps a result back to the code field for its type; returns null for a null result or a type
     * outside 1, 4, 5, 3 and 7.
     */
    private String getCodeForType(xnbbs3 r) {
        if (r != null) {
            int type = r.getAdType();
            if (type == 1) {
                return adCodeType1;
            } else if (type == 4) {
                return adCodeType4;
            } else if (type == 5) {
                return adCodeType5;
            } else if (type == 3) {
                return adCodeType3;
            } else if (type == 7) {
                return adCodeType7;
            }
        }
        return null;
    }

    /**
     * Each call posts a new 10-second release, so a run that ends early still has its timer
     * pending when the handler fires.
     */
    private void startTimeout() {
        sdkController.start();
        mainHandler.postDelayed(() -> {
            releaseController();
        }, 10000L);
    }

    /**
     * Called from selectBestAd and from the timer posted by startTimeout.
     */
    private void releaseController() {
        sdkController.release();
    }

    /**
     * Callback for one network request of one ad type. It races a 4-second timeout posted by
     * requestAd, and the timedOut flag plus removeCallbacks make the first of response or timeout
     * the one that reaches callback.
     */
    public class LoadTask implements ApiClient.RequestCallback {

        private final int adType;
        private final String codeId;
        private final ResultCallback callback;
        /**
         * Set by the timeout; once true, late onSuccess and onError calls return without
         * delivering anything.
         */
        private boolean timedOut;
        public Runnable timeoutTask;

        public LoadTask(int adType, String codeId, boolean load,
                        ResultCallback callback) {
            this.adType = adType;
            this.codeId = codeId;
            this.callback = callback;

            // Only requests made with load true get a timeout. The re-requests after selection
            // pass false, so getTimeoutTask returns null and nothing is posted.
            if (load) {
                timeoutTask = () -> onTimeout(callback, adType);
            }
        }

        /**
         * Delivers a failed placeholder for the type so results still reaches five and selection
         * is not blocked by a slow request.
         */
        private void onTimeout(ResultCallback callback, int adType) {
            timedOut = true;
            if (callback != null) {
                callback.onResult(new xnbbs3(false, null, adType));
            }
        }

        /**
         * On success the pending timeout is removed so it cannot deliver a second result for the
         * same type.
         */
        @Override
        public void onSuccess() {
            if (timedOut) {
                return;
            }

            if (timeoutTask != null) {
                mainHandler.removeCallbacks(timeoutTask);
            }

            if (callback != null) {
                // The outcome is read back from the cache by type and code rather than taken from
                // the response, so success here still yields whatever resolveEntry returns.
                xnbbs3 result =
                        adCache.resolveEntry(adType, codeId);
                callback.onResult(result);
            }
        }

        /**
         * A load error still counts as this type's one result; it cancels the timeout, logs, and
         * delivers a failed placeholder.
         */
        @Override
        public void onError(int code, String msg) {
            if (timedOut) {
                return;
            }

            if (timeoutTask != null) {
                mainHandler.removeCallbacks(timeoutTask);
            }

            // Each failure adds one line to logBuilder holding the code id, error code and
            // message, later returned through loadFallbackAd's onError.
            logBuilder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .append(codeId)
                    .append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .append(code)
                    .append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .append(msg)
                    .append("\n");

            if (callback != null) {
                callback.onResult(new xnbbs3(false, null, adType));
            }
        }

        public Runnable getTimeoutTask() {
            return timeoutTask;
        }
    }

    /**
     * Receives the result for one ad type; requestAd and LoadTask deliver a single xnbbs3 tagged
     * with its type for each request made with a non-null callback.
     */
    public interface ResultCallback {
        void onResult(xnbbs3 result);
    }
}
