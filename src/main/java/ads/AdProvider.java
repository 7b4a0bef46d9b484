/*
 * Implements app.config.AdProvider by forwarding each ad request and the calling Activity to a
 * static AdLoaderFactory method and returning what that method builds, keeping no state between
 * calls. Several overrides forward to a factory method with a different name, for example
 * loadSplashAd calls loadInteractionAd, so the returned object comes from the factory and not from
 * the override's name. requestAdPermission is the one method that builds its own request: it
 * resolves an ad code and a user id, builds a request sized 1080 by 1920, passes it to the session
 * manager, and maps listener events onto the given VideoCallback.
 */
package ads;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.ghyuim5;
import androidx.core.accessibilityservice.arp0;
import androidx.cursoradapter.widget.wjacbwie9;

import com.alipay.sdk.m.pref.jfduarqrt6;

import app.bitmap.StringFogHelper;

import ad.sdk.AdEventListener;
import ad.sdk.AdManager;

import app.config.ApiClient;

import ads2.NativeAdBinder;

import app.ads5.AdInteractionListener;

import app.ads3.VideoCallback;

import app.util5.DeviceUtils;

import app.cache3.DeliveryListener;

import app.ui3.ViewBinder;

import ad.loader.AdLoaderFactory;

import app.bridge.BridgeFacade;

import ad.render.NativeAdRenderer;

import app.dns.callback.DnsCallback;

import app.diagnostics.CompletionCallback;

import adcallback.AdCallback;

import banner.BannerAd;

import decoder.StringDecoder;

public class AdProvider implements app.config.AdProvider {
    /**
     * Returns a fixed value; the calls in requestAdPermission discard the result.
     */
    public static float getDefaultScale() {
        return 0.5719076F;
    }

    /**
     * Delegates to StringDecoder.decode with two empty byte arrays; loadFeedAd calls it and
     * ignores the result.
     */
    public static String getDefaultSlotId() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    public static int getDefaultTimeout() {
        return -990386640;
    }

    /**
     * Ignores both arguments and always returns true, so the checkVersion calls in
     * requestAdPermission do not change its flow.
     */
    public static boolean checkVersion(double duration, long score) {
        return true;
    }

    @Override
    public AdCallback loadNativeAd(arp0 request, Activity activity) {
        // The factory result is returned unchanged; the name of the factory method does not match
        // this override's name.
        return AdLoaderFactory.loadSplashAd(request, activity);
    }

    @Override
    public DnsCallback loadUnifiedAd(arp0 request, Activity activity) {
        return AdLoaderFactory.loadCustomAdByCode(request, activity);
    }

    @Override
    public BannerAd loadRewardAd(arp0 request, Activity activity) {
        return AdLoaderFactory.loadRewardAd(request, activity);
    }

    @Override
    public BannerAd loadSplashAd(arp0 request, Activity activity) {
        return AdLoaderFactory.loadInteractionAd(request, activity);
    }

    @Override
    public DeliveryListener loadFullScreenAd(arp0 request, Activity activity) {
        return AdLoaderFactory.loadExpressAd(request, activity);
    }

    @Override
    public DeliveryListener loadDrawAd(arp0 request, Activity activity) {
        return AdLoaderFactory.loadFullscreenAd(request, activity);
    }

    @Override
    public NativeAdBinder loadBannerAd(arp0 request, Activity activity) {
        return AdLoaderFactory.loadAdListener(request, activity);
    }

    @Override
    public AdCallback loadInterstitialAd(arp0 request, Activity activity) {
        return AdLoaderFactory.loadSplashAdByCode(request, activity);
    }

    @Override
    public NativeAdRenderer loadOpenAd(arp0 request, Activity activity) {
        return AdLoaderFactory.loadRewardAdByCode(request, activity);
    }

    @Override
    public NativeAdRenderer loadExpressAd(arp0 request, String slotId, Activity activity) {
        // Changes the caller's own request object before forwarding, so the caller sees param set
        // to 1 after this returns; slotId is passed through as given.
        request.setParam(1);
        return AdLoaderFactory.loadRewardAdWithFallback(request, slotId, activity);
    }

    @Override
    public DnsCallback loadFeedAd(arp0 request, Activity activity) {
        // Same mutation as loadExpressAd: the caller's request carries param 1 after this call.
        request.setParam(1);
        getDefaultSlotId();
        return AdLoaderFactory.loadCustomAd(request, activity);
    }

    @Override
    public AdEventListener createAdView(arp0 request, Activity activity) {
        return AdLoaderFactory.loadVideoAd(request, activity);
    }

    @Override
    public CompletionCallback showNativeAd(Activity activity, ghyuim5 config) {
        return AdLoaderFactory.loadAd(activity, config);
    }

    @Override
    public CompletionCallback showRewardVideo(
            Activity activity, String code1, String code2, String code3, String code4) {
        // The four codes are passed in the same positional order, so swapping arguments at a call
        // site changes which code the factory sees in each slot.
        return AdLoaderFactory.loadFullMixAd(activity, code1, code2, code3, code4);
    }

    @Override
    public CompletionCallback showInterstitial(
            Activity activity, String code1, String code2, String code3) {
        return AdLoaderFactory.loadMixAd(activity, code1, code2, code3);
    }

    @Override
    public CompletionCallback createBannerAd(Activity activity, String code1, String code2) {
        return AdLoaderFactory.loadBannerAd(activity, code1, code2);
    }

    @Override
    public jfduarqrt6 buildVideoConfig(jfduarqrt6.VideoConfig config) {
        return AdLoaderFactory.createVideoAd(config);
    }

    @Override
    public ViewBinder getAdInfo(arp0 request, Activity activity) {
        return AdLoaderFactory.loadNativeAd(request, activity);
    }

    @Override
    public ApiClient createAdManager(Activity activity) {
        return AdLoaderFactory.createSplashAd(activity);
    }

    @Override
    public void requestAdPermission(Activity activity, String adCode, VideoCallback callback) {
        getDefaultScale();
        // When DeviceUtils.isNullOrEmpty reports the code as empty, the builder receives null
        // instead of the given string.
        String code = DeviceUtils.isNullOrEmpty(adCode) ? null : adCode;

        checkVersion(0.7452567460514802, -704930786686489678L);
        // Decrypted from two empty arrays and used only as the fallback user id below.
        String spaceId = StringFogHelper.decrypt(new byte[0], new byte[0]);
        String mUserId = AdManager.getInstance().getDeviceId();
        getDefaultScale();

        // The accepted ad size is fixed at 1080 by 1920 and does not depend on the activity's real
        // screen size.
        int width = 1080;
        int height = 1920;
        // Prefer the device id, fall back to the decoded id when it is empty
        String userId = !DeviceUtils.isNullOrEmpty(mUserId) ? mUserId : spaceId;
        arp0 request =
                new arp0.Builder().adCode(code).adViewAcceptedSize(width, height).userId(userId).build();

        checkVersion(0.26793963428105194, -5535380531152066380L);
        // The listener is registered through onLookupFinish on the object that loadUnifiedAd
        // returns. Show maps to onVideoShow, close to onVideoComplete and error to onVideoError,
        // while reward, click and skip do nothing.
        BridgeFacade.getSessionManager().loadUnifiedAd(request, activity).onLookupFinish(new AdInteractionListener() {
            @Override
            public void onAdShow(@NonNull wjacbwie9 adInfo) {
                callback.onVideoShow();
                // getAdCode returns a fixed value here, and that value is discarded.
                getAdCode(0.9655159F,
                        StringDecoder.decode(new byte[0], new byte[0]),
                        7338080672430101095L);
            }

            @Override
            public void onReward(boolean verify, @NonNull wjacbwie9 adInfo) {
            }

            public static void placeholderNoop() {
            }

            public static int getAdCode(float duration, String reward, long score) {
                return -517455048;
            }

            @Override
            public void onAdClose(boolean complete, @NonNull wjacbwie9 adInfo) {
                // Completion is reported on every close, whether complete is true or false.
                callback.onVideoComplete();
            }

            @Override
            public void onError(int code, String msg) {
                // The error code and message are dropped; the VideoCallback only learns that an
                // error occurred.
                callback.onVideoError();
            }

            @Override
            public void onAdClicked(@NonNull wjacbwie9 adInfo) {
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 adInfo) {
            }
        });
        checkVersion(0.36790763920648706, 480671940043409705L);
    }
}
