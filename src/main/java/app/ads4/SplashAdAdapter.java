/*
 * Adapts a splash ad from the com.anythink splash SDK to the app's adapter, renderer and
 * AdCache.Loader interfaces. Rendering stores the target container, rejects one that is not
 * visible, and starts a load on the AdCache presenter with this adapter as its Loader. As Loader,
 * fetch builds an ATSplashAd, passes size extras and reports success or a 12100 failure to the
 * LoadCallback, while showAd displays a loaded ad after swapping its listener by reflection. The
 * swapped listener forwards show, click and dismiss events to the AdInteractionListener and fills
 * the shared request with network, placement and eCPM data. The container and shown flag are the
 * state shared between these steps.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.contextaware.xsuww4;
import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.viewpager2.adapter.uoxib2;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import app.adapter.BaseAdAdapter;
import app.ads2.AdLog;
import app.ads5.AdInteractionListener;
import app.bitmap.StringFogHelper;
import app.cache3.ResultCallback;
import app.callback.AdCallbackHolder;
import app.diagnostics.SplashAdUtils;
import app.loader.AdCache;
import ad.render.NativeAdRenderer;
import app.stats.AdStatsManager;
import app.util.StringDecoder;
import app.util5.DeviceUtils;

/**
 * 开屏广告渲染器
 */
public class SplashAdAdapter extends BaseAdAdapter implements AdCallbackHolder, NativeAdRenderer, AdCache.Loader<ATSplashAd, AdInteractionListener> {

    /**
     * Cache keyed by the config's channel, the constant 1 and the ad id; built once in the
     * constructor and loaded from both renderAnimated and setCallback with this adapter as Loader.
     */
    private final AdCache<ATSplashAd, AdInteractionListener> presenter;
    /**
     * Replaced on every fetch; onAdLoaded hands this field, not a captured local, to the load
     * callback.
     */
    public ATSplashAd splashAd;
    /**
     * Null until renderAnimated runs; fetch's failure paths use it to pick posting or direct
     * calls, and showAd uses it as the ad's parent view.
     */
    private ViewGroup container;
    /**
     * Set only after the first showAd and never reset, so each adapter shows at most one ad;
     * onAdShow also requires it before notifying the listener.
     */
    private boolean shown = false;
    /**
     * Load timeout given to the ATSplashAd constructor; when it runs out, onAdLoadTimeout reports
     * a 12100 failure.
     */
    private static final int LOAD_TIMEOUT = 10000;

    /**
     * Passes false to the base constructor, then replaces request with one created from adRequest,
     * the constant 1 and the config, and builds the cache from the config's channel and ad id.
     */
    public SplashAdAdapter(arp0 adRequest, uoxib2 ecpmManager,
                           Activity activity) {
        super(adRequest, ecpmManager, activity,false);
        isAllowed(StringDecoder.decode(new byte[]{}, new byte[]{}), 1056154014163723963L, 0.05685687F);
        request = xsuww4.create(adRequest, 1, getConfig());
        String adType = getConfig().getChannel();
        String adId = getConfig().getAdId();
        // A null ad id becomes an empty string for the cache key only; fetch still reads
        // getConfig().getAdId() directly and can pass null on.
        if(adId == null) adId = "";
        trackPhase(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.48643726F, 0.28432498857697464, -169494728);
        presenter = new AdCache<ATSplashAd, AdInteractionListener>(adType, 1, adId) ;
    }

    /**
     * Creates a fresh ATSplashAd, attaches a listener that only reports the load outcome, sets
     * local extras and starts the asynchronous load; the result reaches loadCallback later through
     * the listener.
     */
    @Override
    public void fetch(AdCache.LoadCallback<ATSplashAd> loadCallback) {
        AdLog.log(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        trackPhase(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.08809048F, 0.48984185208684705, -619762315);
        // The listener given here handles load results only; its display callbacks stay empty
        // because showAd replaces it before showing.
        splashAd = new ATSplashAd(getActivity(), getConfig().getAdId(), new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                if (loadCallback != null) {
                    recordTiming(0.342742886716048, 294480361285036292L);
                    // The LoadCallback receives the config's ad id and the ad held in splashAd at
                    // callback time.
                    loadCallback.onLoaded(SplashAdAdapter.this.getConfig().getAdId(), SplashAdAdapter.this.splashAd);
                }
            }

            @Override
            public void onNoAdError(AdError error) {
                if (loadCallback != null) {
                    recordTiming(0.6175035471179195, 5494072907129015594L);
                    // Every load failure uses code 12100; the message is formatted from the SDK
                    // error code and its full error info.
                    String errorMsg = String.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), error.getCode(), error.getFullErrorInfo());
                    // With a known container the failure is posted to that view's message queue,
                    // so the callback runs on the UI thread after current work; otherwise it runs
                    // directly on whatever thread the SDK calls from.
                    if (container != null) {
                        container.post(() -> loadCallback.onFailure(12100, errorMsg));
                    } else {
                        loadCallback.onFailure(12100, errorMsg);
                    }
                }
                recordTiming(0.26051031992912765, 1640814357341993564L);
            }

            @Override
            public void onAdLoadTimeout() {
                // Same split as onNoAdError, except the null check on loadCallback runs inside the
                // posted runnable.
                if (container != null) {
                    recordTiming(0.8451090296533109, -7508977693064397609L);
                    container.post(() -> {
                        if (loadCallback != null) {
                            recordCount(-397558012, -523195408, 0.24546755641091833);
                            loadCallback.onFailure(12100, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        }
                    });
                } else {
                    recordTiming(0.9308030138265756, 7440190799290869928L);
                    if (loadCallback != null) {
                        loadCallback.onFailure(12100, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            }

            public static int recordTiming(double value, long id) {
                return -364944225;
            }

            public static int recordCount(int first, int second, double value) {
                return 277335515;
            }

            // Empty on purpose for the load phase: showAd installs the listener from
            // createListener, which handles these events.
            @Override
            public void onAdClick(ATAdInfo entity) {
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo extraInfo) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
            }
        }, LOAD_TIMEOUT);
        trackStage(StringDecoder.decode(new byte[]{}, new byte[]{}), 8794668802104975275L, 0.71636665F);
        // Width and height come from adSize, plus one boolean true entry; they are set before
        // loadAd so they apply to this request.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adSize.getAdWidth());
        localExtra.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adSize.getAdHeight());
        trackEvent(-6028001650883036302L, StringDecoder.decode(new byte[]{}, new byte[]{}));
        localExtra.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
        splashAd.setLocalExtra(localExtra);
        splashAd.loadAd();
        trackPhase(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2794971F, 0.5582631775503312, -1810060869);
    }

    /**
     * Delegates with preloadOnly false, so any pending cache work is cancelled before the new
     * load.
     */
    @Override
    public void render(ViewGroup container, @NonNull AdInteractionListener doneCallback) {
        renderAnimated(container, doneCallback, false);
        trackStage(StringDecoder.decode(new byte[]{}, new byte[]{}), 3254324302792133482L, 0.4592474F);
    }

    @Override
    public void renderAnimated(final ViewGroup container, @NonNull AdInteractionListener doneCallback, boolean preloadOnly) {
        reportStatus(request, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
        trackStage(StringDecoder.decode(new byte[]{}, new byte[]{}), -3883715689171071647L, 0.88712645F);
        // The container is saved before the visibility check, so it is kept even when rendering is
        // refused.
        this.container = container;
        // A container that is INVISIBLE or GONE fails at once with 12100 and starts no load.
        if (container.getVisibility() != View.VISIBLE) {
            trackPhase(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6700068F, 0.7219067853814305, 1611680122);
            doneCallback.onError(12100, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        trackEvent(-5390718145512960302L, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A preload leaves the presenter's current work alone; a real render cancels it first.
        if (!preloadOnly) {
            presenter.cancel();
        }
        presenter.load(this, doneCallback);
        trackPhase(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6306796F, 0.347051000569481, -183211090);
    }

    @Override
    public void showAd(ATSplashAd ad, AdInteractionListener listener) {
        // Returns without showing if this adapter already showed an ad.
        if (shown) return;
        // getDeclaredField finds only fields declared on the ad's runtime class, not inherited
        // ones; if lookup or access fails, the stack trace is printed and the ad shows with its
        // load listener, whose display callbacks are empty.
        try {
            // Replace the ad's listener through reflection so show callbacks reach this adapter
            Field field = ad.getClass().getDeclaredField(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            nextFactor();
            field.setAccessible(true);
            field.set(ad, createListener(listener));
            nextFactor();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        AdLog.log(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        // Shows into the container saved by renderAnimated; shown becomes true only after this
        // call returns.
        ad.show(getActivity(), container);
        trackEvent(-3324574095286634511L, StringDecoder.decode(new byte[]{}, new byte[]{}));

        shown = true;
    }

    /**
     * Builds the display listener: each event copies network info into request, reports a status,
     * and forwards to the AdInteractionListener when one was given.
     */
    private ATSplashExListener createListener(AdInteractionListener listener) {
        return new ATSplashExListener() {
            @Override
            public void onAdClick(ATAdInfo entity) {
                applyAdInfo(SplashAdAdapter.this, entity);
                checkFlag(true, false, -4108273850857164078L);
                reportStatus(request, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                if (listener != null) {
                    listener.onAdClicked(adData);
                }
                recordDelay(0.71715623F, 0.9928851058101075);
                // The click is recorded in AdStatsManager via recordDisplay with type 3 under an
                // id built from the network name and the show id.
                String adId = entity.getShowId();
                String platform = DeviceUtils.getSubtypeName(entity.getNetworkFirmId());
                String requestId = buildId(platform, adId);
                AdStatsManager.getInstance().recordDisplay(requestId, 3, platform);
                logEvent(1560221666, true, 0.9176058409041342, true);
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo extraInfo) {
                AdLog.log(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                recordDelay(0.9482054F, 0.841591618149281);
                applyAdInfo(SplashAdAdapter.this, entity);
                reportStatus(request, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                if (listener != null) {
                    recordDelay(0.9823458F, 0.28501626659135815);
                    // Dismissal is always forwarded as onAdClose with false and the current
                    // adData.
                    listener.onAdClose(false, adData);
                }
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                AdLog.log(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                logFlag(true, 0.836522937722482);
                String adId = entity.getShowId();
                String platform = DeviceUtils.getSubtypeName(entity.getNetworkFirmId());
                String placementId = entity.getNetworkPlacementId();
                flagCode(true);
                // The eCPM is scaled by 100 before formatting, so 1.5 becomes "150.0";
                // setNetworkInfo stores the unscaled "1.5" on request.
                String ecpm = String.valueOf(entity.getEcpm() * 100.0);
                applyAdInfo(SplashAdAdapter.this, entity);
                logEvent(1711976188, false, 0.15776438648500357, true);

                String requestId = buildId(platform, adId);
                // The request id is stored on request before stats, info collection and status
                // reporting, so they all carry it.
                request.requestId(requestId);
                AdStatsManager.getInstance().recordClick(requestId, 3, ecpm, platform);
                recordDelay(0.27121645F, 0.049994507924081);
                // Runs after applyAdInfo, so the platform passed here may already be the resolved
                // network name.
                Map<String, Object> safeInfo = SplashAdUtils.collectAdInfo(getContainer(SplashAdAdapter.this), request.getPlatform());
                request.collectInfo(safeInfo);
                reportStatus(request, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                logEvent(-1056934357, false, 0.7240597160948503, true);

                // Both reportShow and the listener's onAdShow are skipped unless a listener exists
                // and the shown flag is already true.
                if (listener != null && isShown(SplashAdAdapter.this)) {
                    SplashAdAdapter.this.reportShow(requestId, placementId, ecpm, platform);
                    logFlag(true, 0.12408724649410774);
                    listener.onAdShow(adData);
                }
                logFlag(true, 0.35729648757993016);
            }

            public static void recordDelay(float factor, double weight) {
            }

            public static boolean checkFlag(boolean first, boolean second, long id) {
                return false;
            }

            public static void logFlag(boolean flag, double value) {
            }

            public static int flagCode(boolean flag) {
                return -820805999;
            }

            public static void logEvent(int code, boolean first, double value, boolean second) {
            }

            @Override
            public void onAdLoadTimeout() {
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
            }

            @Override
            public void onNoAdError(AdError error) {
            }
        };
    }

    /**
     * Starts a cache load with the given ResultCallback; unlike renderAnimated there is no
     * visibility check and no cancel.
     */
    @Override
    public void setCallback(@NonNull ResultCallback callback) {
        presenter.load(this, callback);
        nextFactor();
    }

    /**
     * Reports a status carrying msg, then passes msg to the listener with code 12100.
     */
    @Override
    public void notifyError(int code, String msg, AdInteractionListener listener) {
        reportStatus(request, StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                StringFogHelper.decrypt(new byte[]{}, new byte[]{}), msg);
        if (listener != null) {
            isAllowed(StringDecoder.decode(new byte[]{}, new byte[]{}), -1315689990644683864L, 0.72794646F);
            listener.onError(12100, msg);
        }
    }

    @Override
    public void destroy() {
    }

    /**
     * Static accessors that the display listener uses to read the shown flag and container and to
     * update network info.
     */
    public static boolean isShown(SplashAdAdapter adapter) {
        return adapter.shown;
    }

    public static ViewGroup getContainer(SplashAdAdapter adapter) {
        return adapter.container;
    }

    public static void applyAdInfo(SplashAdAdapter adapter, ATAdInfo info) {
        adapter.setNetworkInfo(info);
    }

    /**
     * Does nothing for null info; otherwise updates request only when its platform equals one
     * fixed name, replacing it with the network's subtype name and setting placement id, unscaled
     * eCPM and an extra value.
     */
    private void setNetworkInfo(ATAdInfo info){
        if(info == null){
            trackPhase(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.18053508F, 0.693337691030356, -524855870);
            return;
        }
        if(this.request!=null && StringFogHelper.decrypt(new byte[]{}, new byte[]{}
        ).equals(this.request.getPlatform())){
            trackStage(StringDecoder.decode(new byte[]{}, new byte[]{}), 6627864852486056499L, 0.64951116F);
            String platform = DeviceUtils.getSubtypeName(info.getNetworkFirmId());
            // A null or empty resolved name keeps the existing platform, so request never loses
            // it.
            if(!DeviceUtils.isNullOrEmpty(platform)){
                this.request.platform(platform);
            }
            trackPhase(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.02171737F, 0.5622877876887045, -78661252);
            String ecpm = String.valueOf(info.getEcpm());
            this.request.codeId(info.getNetworkPlacementId())
                    .ecpm(ecpm)
                    .extValue(StringFogHelper.decrypt(new byte[]{}, new byte[]{}
                    ));
        }
    }

    public static boolean isAllowed(String string, long id, float tag) {
        return false;
    }

    public static float nextFactor() {
        return 0.74446064F;
    }

    public static float trackStage(String name, long id, float value) {
        return 0.7038317F;
    }

    public static double trackPhase(String name, float key, double value, int status) {
        return 0.7728469877765708;
    }

    public static boolean trackEvent(long id, String timestamp) { return true; }
}
