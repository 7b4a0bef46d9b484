package app.config;

import android.app.Activity;

import androidx.constraintlayout.helper.widget.ghyuim5;
import androidx.core.accessibilityservice.arp0;

import com.alipay.sdk.m.pref.jfduarqrt6;

import ad.render.NativeAdRenderer;
import ad.sdk.AdEventListener;
import adcallback.AdCallback;
import ads2.NativeAdBinder;
import app.ads3.VideoCallback;
import app.cache3.DeliveryListener;
import app.diagnostics.CompletionCallback;
import app.dns.callback.DnsCallback;
import app.ui3.ViewBinder;
import banner.BannerAd;

/**
 * The ad session manager (BridgeFacade.getSessionManager()): builds the ad of each type for a request, through the
 * ad factory. Types: 0 feed, 1 splash, 2 banner, 3 interaction, 4 reward video, 5 full screen, 7 full interaction.
 * Implemented by ads.AdProvider.
 */
public interface AdProvider {

    /** Full-screen ad (type 5) of the platform unit. */
    AdCallback loadNativeAd(arp0 request, Activity activity);

    /** Reward video (type 4) for the request's ad code. */
    DnsCallback loadUnifiedAd(arp0 request, Activity activity);

    /** Express feed ad (type 0) for the request's ad code. */
    BannerAd loadRewardAd(arp0 request, Activity activity);

    /** Express feed ad (type 0) of the platform unit. */
    BannerAd loadSplashAd(arp0 request, Activity activity);

    /** Interaction ad (type 3) of the platform unit. */
    DeliveryListener loadFullScreenAd(arp0 request, Activity activity);

    /** Interaction ad (type 3) for the request's ad code. */
    DeliveryListener loadDrawAd(arp0 request, Activity activity);

    /** Self-rendered feed ad (type 0) for the request's ad code. */
    NativeAdBinder loadBannerAd(arp0 request, Activity activity);

    /** Full-screen ad (type 5) for the request's ad code. */
    AdCallback loadInterstitialAd(arp0 request, Activity activity);

    /** Splash ad (type 1) for the request's ad code. */
    NativeAdRenderer loadOpenAd(arp0 request, Activity activity);

    /** Splash ad (type 1) of the platform unit, else the one for the ad code and key. */
    NativeAdRenderer loadExpressAd(arp0 request, String slotId, Activity activity);

    /** Reward video (type 4) of the platform unit. */
    DnsCallback loadFeedAd(arp0 request, Activity activity);

    /** Full interaction ad (type 7) for the request's ad code. */
    AdEventListener createAdView(arp0 request, Activity activity);

    /** Mixed ad: the best of the configured types. */
    CompletionCallback showNativeAd(Activity activity, ghyuim5 config);

    CompletionCallback showRewardVideo(Activity activity, String code1, String code2, String code3, String code4);

    CompletionCallback showInterstitial(Activity activity, String code1, String code2, String code3);

    CompletionCallback createBannerAd(Activity activity, String code1, String code2);

    jfduarqrt6 buildVideoConfig(jfduarqrt6.VideoConfig config);

    /** Banner ad (type 2) for the request's ad code. */
    ViewBinder getAdInfo(arp0 request, Activity activity);

    /** Preloading and readiness by ad code. */
    ApiClient createAdManager(Activity activity);

    /** Shows a reward video for the ad code and reports show, completion or error. */
    void requestAdPermission(Activity activity, String adCode, VideoCallback callback);
}
