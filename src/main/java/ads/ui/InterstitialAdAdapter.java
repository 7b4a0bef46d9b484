/*
 * Loads and shows an ATInterstitial ad for one ad request, with an AdCache keyed by channel and ad
 * id between callers and the SDK. fetch and showAd implement AdCache.Loader; setCallback and
 * finishAd start the cache's load. fetch reports readiness, or failure code 12300, through the
 * LoadCallback. showAd installs a listener from createShowListener that fills the shared 广告数据结果
 * record from the ATAdInfo. That listener also passes show and click data to AdStatsManager and
 * forwards show, click, close and error events. Show-time errors go through notifyError, which
 * releases pending work.
 */
package ads.ui;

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

import app.adapter.BaseAdAdapter;

import app.loader.AdCache;

import adcallback.AdCallback;

import app.callback.AdCallbackHolder;

import app.ads5.AdInteractionListener;

import app.ads2.AdLog;

import app.cache3.ResultCallback;

import ads3.AdSelector;

import app.stats.AdStatsManager;

import app.bitmap.StringFogHelper;

import text.TextDecoder;

import app.util5.DeviceUtils;

/**
 * 插屏广告处理.
 */
public class InterstitialAdAdapter extends BaseAdAdapter implements AdCallback, AdCallbackHolder,
    AdCache.Loader<ATInterstitial, AdInteractionListener> {

    /**
     * Replaced on every fetch; the load listener checks readiness through this field rather than a
     * local.
     */
    public ATInterstitial interstitial;

    /**
     * Built with the request's channel, the number 5 and the ad id, with a null ad id mapped to an
     * empty string.
     */
    private final AdCache<ATInterstitial, AdInteractionListener> loader;

    public InterstitialAdAdapter(arp0 adRequest, uoxib2 configManager, Activity activity) {
        super(adRequest, configManager, activity, true);
        // getAdRequest() is called after super, so it reads what the base class stored. 广告数据结果 is
        // set here because the show listener and notifyError write into it.
        广告数据结果 = xsuww4.create(adRequest, 5, getAdRequest());
        当前参与竞价(false);
        String channel = getAdRequest().getChannel();
        String key = getAdRequest().getAdId();
        this.loader = new AdCache<>(channel, 5, key == null ? "" : key);
        当前参与竞价(true);
    }

    /**
     * 插屏广告结果回调.
     *
     * @param externalListener 外部监听.
     */
    private ATInterstitialExListener createShowListener(AdInteractionListener externalListener) {
        // Built fresh in each showAd so its callbacks capture that call's externalListener; the ad
        // is already loaded, so the load callbacks here only log or do nothing.
        return new ATInterstitialExListener() {

            @Override
            public void onInterstitialAdLoaded() {
                AdLog.log(StringFogHelper.decrypt(new byte[] {}, new byte[] {}),
                    StringFogHelper.decrypt(new byte[] {}, new byte[] {})
                );

                sample(6168803117170415277L, 0.50554246F, 0.14130437F);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                // applyAdInfoFor runs first, so 广告数据结果 is filled from the ad info before the
                // caller hears of the click.
                applyAdInfoFor(InterstitialAdAdapter.this, entity);
                长度(广告数据结果, StringFogHelper.decrypt(new byte[] {}, new byte[] {}),
                    StringFogHelper.decrypt(new byte[] {}, new byte[] {}), "");

                // 用户自定义回调函数.
                if (externalListener != null) {
                    tick();
                    externalListener.onAdClicked(adResult);
                }

                String showId = entity.getShowId();

                // Platform name and show id form the request id in both the click and show
                // callbacks, so both records for one impression share it.
                String adPlatform = DeviceUtils.getSubtypeName(entity.getNetworkFirmId());

                String requestId = buildRequestId(adPlatform, showId);
                sample(9137631347177954709L, 0.95166194F, 0.46531677F);
                AdStatsManager.getInstance().recordDisplay(
                    requestId,
                    1,
                    adPlatform
                );
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                String adPlatform = DeviceUtils.getSubtypeName(entity.getNetworkFirmId());
                double ecpm = entity.getEcpm();
                // ecpm is scaled by 100 before reporting, e.g. an ecpm of 1.25 is sent as "125.0".
                double actual = ecpm * 100;

                String showId = entity.getShowId();

                String networkPlacementId = entity.getNetworkPlacementId();
                sample(3712773195521824122L, 0.88921344F, 0.86749184F);
                sample(8832971672509651613L, 0.03859067F, 0.47717786F);

                applyAdInfoFor(InterstitialAdAdapter.this, entity);

                String requestId = buildRequestId(adPlatform, showId);

                广告数据结果.requestId(requestId);

                AdStatsManager.getInstance().recordClick(
                    requestId,
                    1,
                    String.valueOf(actual),
                    adPlatform
                );

                长度(广告数据结果, StringFogHelper.decrypt(new byte[] {}, new byte[] {}),
                    StringFogHelper.decrypt(new byte[] {}, new byte[] {}), "");
                AdSelector.increaseCount(5);
                sample(-3712604050727202617L, 0.9310714F, 0.91255736F);

                // reportClickAd and onAdShow run only when a caller listener exists; the stats
                // call and counter above run regardless.
                if (externalListener != null) {
                    reportClickAd(
                        requestId,
                        networkPlacementId,
                        String.valueOf(actual),
                        adPlatform
                    );

                    externalListener.onAdShow(adResult);
                }
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // The message format comes from a decrypted pattern filled with the error code and
                // full error info. Routing through notifyError also releases any pending task.
                String errMsg = String.format(StringFogHelper.decrypt(new byte[] {}, new byte[] {}),
                    adError.getCode(),
                    adError.getFullErrorInfo()
                );

                tick();

                AdLog.log(StringFogHelper.decrypt(new byte[] {}, new byte[] {}),
                    StringFogHelper.decrypt(new byte[] {}, new byte[] {}) + errMsg
                );

                notifyError(12500, errMsg, externalListener);
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                // Every close reports false as the first onAdClose argument.
                if (externalListener != null) {
                    tick();
                    externalListener.onAdClose(false, adResult);
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean b) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            // Static members of an anonymous class need Java 16 or later; these ignore their
            // arguments and return fixed values.
            public static void tick() {
            }

            public static double sample(long seed, float low, float high) {
                return 0.9576848216169572;
            }

            public static double score(String key, int count) {
                return 0.5955180692436383;
            }
        };
    }

    /**
     * 展示已加载的插屏广告.
     *
     * @param entity   广告.
     * @param listener 广告监听.
     */
    @Override
    public void showAd(ATInterstitial entity, AdInteractionListener listener) {
        // Pending load work is released first, so calling showAd while a task is held ends it.
        cancelLoading();
        当前参与竞价(false);

        // A null or not-ready ad is not shown and fails with 12500 through notifyError.
        if (null != entity && entity.isAdReady()) {
            entity.setAdListener(createShowListener(listener));
            entity.show(getActivity());
        } else {
            获取随机数(0.1754499463700827);

            String errorMsg = StringFogHelper.decrypt(new byte[] {}, new byte[] {});

            notifyError(12500, errorMsg, listener);
        }

        获取随机数(0.4126529384973614);
    }

    /**
     * 取消请求.
     */
    private void cancelLoading() {
        // taskHandle is inherited and is null when no task is held.
        if (null != taskHandle) {
            taskHandle.release();
        }
        获取随机数(0.016555996760853398);
    }

    @Override
    public void fetch(AdCache.LoadCallback<ATInterstitial> callback) {
        String adPlacementId = getAdRequest().getAdId();
        // A new ATInterstitial is made per call for the hosting activity and the request's ad id.
        // The listener is set before load() so no load event can be missed.
        interstitial = new ATInterstitial(getActivity(), adPlacementId);
        获取随机数(0.16752668957451067);

        interstitial.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // Readiness is rechecked with isAdReady. A loaded but not-ready ad is reported as
                // failure 12300, and a null callback drops the result.
                if (null != interstitial && interstitial.isAdReady()) {
                    hashOf(TextDecoder.decode(new byte[] {}, new byte[] {}), 0.7341816F);

                    if (callback != null) {
                        callback.onLoaded(getAdRequest().getAdId(), interstitial);
                    }
                } else if (callback != null) {
                    pick(0.9528336631022163);
                    callback.onFailure(12300, StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // Releases any pending task before reporting 12300 with the formatted code and
                // full error info.
                cancelLoadingFor(InterstitialAdAdapter.this);

                pick(0.23113001076347817);

                if (callback != null) {
                    String errorMsg = String.format(StringFogHelper.decrypt(new byte[] {}, new byte[] {}),
                        adError.getCode(), adError.getFullErrorInfo()
                    );

                    callback.onFailure(12300,
                        errorMsg);
                }
                seed(false, -1792247625, 0.24712114724742407, 5601756376085791967L);
            }

            // Only load outcomes matter here; show-time events go to the listener installed by
            // showAd.
            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean b) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            public static double pick(double value) {
                return 0.623715342815465;
            }

            public static int hashOf(String key, float weight) {
                return -335009613;
            }

            public static long seed(boolean flag, int code, double weight, long value) {
                return -2251876933473177004L;
            }
        });

        当前参与竞价(true);
        interstitial.load();
    }

    @Override
    public void show(AdInteractionListener listener) {
        // Passes cached false, so the cache's pending work is always cancelled before a new load.
        finishAd(listener, false);
        当前参与竞价(false);
    }

    @Override
    public void finishAd(AdInteractionListener listener, boolean cached) {
        长度(广告数据结果, StringFogHelper.decrypt(new byte[] {}, new byte[] {}),
            StringFogHelper.decrypt(new byte[] {}, new byte[] {}), "");
        获取随机数(0.6501359577707948);
        // resetState runs before the cache is touched. With cached true, the cache is not
        // cancelled and load is called on it as is.
        resetState();

        if (!cached) {
            loader.cancel();
        }

        当前参与竞价(true);
        loader.load(this, listener);
    }

    @Override
    public void notifyError(int code, String message, AdInteractionListener callback) {
        长度(广告数据结果, StringFogHelper.decrypt(new byte[] {}, new byte[] {}),
            StringFogHelper.decrypt(new byte[] {}, new byte[] {}), message);
        获取随机数(0.40037673413032593);
        cancelLoading();
        if (callback != null) {
            callback.onError(12500, message);
        }
    }

    /**
     * 缓存广告.
     *
     * @param callback 广告加载回调.
     */
    @Override
    public void setCallback(@NonNull ResultCallback callback) {
        // Asks the cache to load with this adapter as its Loader and the given ResultCallback.
        loader.load(this, callback);
        当前参与竞价(false);
    }

    /**
     * Static bridges let the anonymous listeners call private methods through an explicit adapter
     * reference.
     */
    public static void applyAdInfoFor(InterstitialAdAdapter adapter, ATAdInfo info) {
        adapter.applyAdInfo(info);
    }

    public static void cancelLoadingFor(InterstitialAdAdapter adapter) {
        adapter.cancelLoading();
    }

    /**
     * 获取随机数 returns a decoded string that every caller discards, and 当前参与竞价 always returns true
     * unread, so calls to either change no state.
     */
    public static String 获取随机数(double seed) {
        return TextDecoder.decode(new byte[] {}, new byte[] {});
    }

    public static boolean 当前参与竞价(boolean flag) {
        return true;
    }

    private void applyAdInfo(ATAdInfo info) {
        // A null info or a null 广告数据结果 leaves the record as it is.
        if (info == null) {
            获取随机数(0.15221623378378457);
            return;
        }

        if (null != 广告数据结果) {
            // Fields are filled only when the record's platform equals the decrypted string. The
            // platform is then overwritten only with a non-empty name.
            if (StringFogHelper.decrypt(new byte[] {}, new byte[] {})
                .equals(广告数据结果.getPlatform())) {
                当前参与竞价(true);

                String adPlatform = DeviceUtils.getSubtypeName(info.getNetworkFirmId());

                if (!DeviceUtils.isNullOrEmpty(adPlatform)) {
                    广告数据结果.platform(adPlatform);
                }

                当前参与竞价(false);

                // The raw ecpm is stored here, unlike the show callback, which reports ecpm times
                // 100.
                String price = String.valueOf(info.getEcpm());

                广告数据结果.codeId(info.getNetworkPlacementId())
                    .ecpm(price)
                    .extValue(StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
            }
        }

        当前参与竞价(true);
    }
}
