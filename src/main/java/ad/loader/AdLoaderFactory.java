/*
 * Turns an ad request and an Activity into a platform-specific ad object, and returns null
 * whenever the ad cannot be served. Public entry points pick a slot from AdSelector, either by the
 * request's ad code plus a type number, by type alone, or by ad code plus a key, and hand it to a
 * builder. Most builders run the same gates in order: a non-null activity, AdManager's enabled
 * flag, then BridgeFacade core-config checks for the risk flag and the daily limit, and some add a
 * per-format limit. When DeviceUtils.hasAdId accepts the slot, its channel string selects one of
 * up to two implementation classes. The MixAdLoader, AdLoaderImpl and MusicVideoManager factories
 * skip every gate.
 */
package ad.loader;

import android.app.Activity;

import androidx.constraintlayout.helper.widget.ghyuim5;
import androidx.core.accessibilityservice.arp0;
import androidx.viewpager2.adapter.uoxib2;

import com.alipay.sdk.m.pref.jfduarqrt6;

import ads.ui.InterstitialAdAdapter;

import adcallback.AdCallback;

import banner.BannerAd;

import eltatra.PangleFeedAd;

import app.ads5.NativeAdWrapper;

import app.ui3.ViewBinder;

import app.bridge.BridgeFacade;

import codec.StringDecoder;

import app.diagnostics.CompletionCallback;
import app.diagnostics.SplashAdController;

import app.reward2.RewardVideoAdapter;


import app.cache3.DeliveryListener;

import app.dns.callback.DnsCallback;

import app.ads6.FeedAdProvider;

import app.ads.fullscreen.FullScreenVideoAdapter;

import ads.loader.AdLoaderImpl;

import app.datareport.InterstitialAdapter;

import app.config.ApiClient;

import ads.mix.MixAdLoader;

import ads2.NativeAdBinder;


import app.ads4.RewardAdPresenter;
import app.ads4.SplashAdAdapter;

import app.route.NavigationHelper;

import ad.sdk.AdEventListener;
import ad.sdk.AdManager;

import ads3.AdSelector;

import ad.render.NativeAdRenderer;

import splash.SplashEventListener;

import app.bitmap.StringFogHelper;

import app.util5.DeviceUtils;

import video.MusicVideoManager;

/**
 * 广告加载工厂类
 */
public class AdLoaderFactory {

    
    /**
     * Gates run in this order: null activity, global ad switch, risk flag, daily limit. Any
     * failure returns null before the slot is read. Only a slot that DeviceUtils.hasAdId accepts
     * has its channel mapped to a DeliveryListener; every other path ends in the final null.
     */
    public static DeliveryListener loadInterstitialAd(uoxib2 slot, arp0 request, Activity activity) {
        if (activity == null) {
            return null;
        }
        computeWeight(6864722946537050385L, 0.3956412823959282,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!isAdEnabled()) {
            return null;
        }
        
        if (BridgeFacade.getCoreConfig().isRiskFlagged(true)) {
            return null;
        }
        
        computeSeed();
        
        
        if (BridgeFacade.getCoreConfig().isLimitedToday()) {
            return null;
        }
        
        if (DeviceUtils.hasAdId(slot)) {
            
            computeRatio(0.7734385177814576);
            String channel = slot.getChannel(); 
            // 按渠道字符串的哈希值选择实现
            int index = -1;
            // hashCode is called on the channel directly, so getChannel must return non-null for
            // any slot that passes hasAdId.
            int hashCode = channel.hashCode();
            // A hash match only narrows the candidate, and equals must also hold, so a different
            // channel with a colliding hash leaves index at -1. Example: a channel equal to the
            // else-branch string gives index 0 and a RewardAdPresenter. A channel equal to the
            // nested-branch string gives index 1 and an InterstitialAdapter.
            if (hashCode != StringFogHelper.decrypt(new byte[]{}, new byte[]{}).hashCode()) {
                if (hashCode == StringFogHelper.decrypt(new byte[]{}, new byte[]{}).hashCode()
                        && channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 1;
                }
            } else if (channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                index = 0;
            }
            // An index still at -1 skips both returns and falls through to the null result below.
            if (index == 0) {
                return new RewardAdPresenter(request, slot, activity);
            }
            if (index == 1) {
                return new InterstitialAdapter(request, slot, activity);
            }
        }
        
        computeTimeout(0.8655284F, 5202742401625082957L, true);
        return null;
    }
    
    
    /**
     * Resolves a type-1 slot by the request's ad code and delegates to buildRewardAd, so every
     * gate there applies, the splash limit included.
     */
    public static NativeAdRenderer loadRewardAdByCode(arp0 request, Activity activity) {
        uoxib2 slot = AdSelector.loadAd(request.getAdCode(), 1);
        computeSeed();
        return buildRewardAd(slot, request, activity);
    }
    
    
    /**
     * Uses the same gate order as loadInterstitialAd. Index 0 yields a SplashEventListener and
     * index 1 an InterstitialAdAdapter, both returned as AdCallback. A rejected slot or an
     * unmatched channel returns null.
     */
    private static AdCallback buildSplashAd(uoxib2 slot, arp0 request, Activity activity) {
        if (activity == null) {
            computeTimeout(0.68677586F, -8944748960259116186L, true);
            return null;
        }
        if (!isAdEnabled()) {
            return null;
        }
        
        computeRatio(0.6328289292829423);
        if (BridgeFacade.getCoreConfig().isRiskFlagged(true)) {
            return null;
        }
        
        if (BridgeFacade.getCoreConfig().isLimitedToday()) {
            return null;
        }
        
        computeSeed();
        if (DeviceUtils.hasAdId(slot)) {
            
            String channel = slot.getChannel();
            int index = -1;
            int hashCode = channel.hashCode();
            if (hashCode != StringFogHelper.decrypt(new byte[]{}, new byte[]{}).hashCode()) {
                if (hashCode == StringFogHelper.decrypt(new byte[]{}, new byte[]{}).hashCode()
                        && channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 1;
                }
            } else if (channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                index = 0;
            }
            if (index == 0) {
                return new SplashEventListener(request, slot, activity);
            }
            if (index == 1) {
                return new InterstitialAdAdapter(request, slot, activity);
            }
        }
        
        computeSeed();
        return null;
    }
    
    
    /**
     * Adds a fifth gate, hasSplashLimitReached, after the risk and daily checks. A channel match
     * returns SplashAdController for index 0 or SplashAdAdapter for index 1 as a NativeAdRenderer.
     * Both loadRewardAdByCode and loadRewardAdWithFallback reach it.
     */
    private static NativeAdRenderer buildRewardAd(uoxib2 slot, arp0 request, Activity activity) {
        if (activity == null) {
            computeDelay(0.5687395647650024, 1906628755, 0.60453486F);
            return null;
        }
        if (!isAdEnabled()) {
            return null;
        }
        
        computeWeight(-3823243032654693495L, 0.5026371934226809, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (BridgeFacade.getCoreConfig().isRiskFlagged(true)) {
            return null;
        }
        
        if (BridgeFacade.getCoreConfig().isLimitedToday()) {
            return null;
        }
        
        if (BridgeFacade.getCoreConfig().hasSplashLimitReached()) {
            return null;
        }
        
        computeTimeout(0.43221557F, 1038703490804973510L, false);
        if (DeviceUtils.hasAdId(slot)) {
            String channel = slot.getChannel();
            int index = -1;
            int hashCode = channel.hashCode();
            if (hashCode != StringFogHelper.decrypt(new byte[]{}, new byte[]{}).hashCode()) {
                if (hashCode == StringFogHelper.decrypt(new byte[]{}, new byte[]{}).hashCode()
                        && channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 1;
                }
            } else if (channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                index = 0;
            }
            if (index == 0) {
                return new SplashAdController(request, slot, activity);
            }
            if (index == 1) {
                computeWeight(7576961705364594757L, 0.30276629061880544, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return new SplashAdAdapter(request, slot, activity);
            }
        }
        return null;
    }
    
    
    /**
     * Gated like the builders, plus hasFeedLimitReached. No channel is compared: any slot that
     * hasAdId accepts becomes a FeedAdProvider, and otherwise the initial null is returned.
     */
    public static NativeAdBinder loadAdListener(arp0 request, Activity activity) {
        FeedAdProvider adManager = null;
        if (activity == null) {
            computeRatio(0.803495941033782);
            return null;
        }
        if (!isAdEnabled()) {
            return null;
        }
        
        computeSeed();
        if (BridgeFacade.getCoreConfig().isRiskFlagged(true)) {
            return null;
        }
        
        
        if (BridgeFacade.getCoreConfig().isLimitedToday()) {
            return null;
        }
        
        if (BridgeFacade.getCoreConfig().hasFeedLimitReached()) {
            return null;
        }

        computeSeed();
        // The feed slot is fetched with AdSelector.getFeedAd, type 0, only after every gate
        // passes, so a rejected request never queries AdSelector.
        uoxib2 slot = AdSelector.getFeedAd(request.getAdCode(), 0);
        if (DeviceUtils.hasAdId(slot)) {
            
            adManager = new FeedAdProvider(request, slot, activity);
        }
        computeWeight(-8047632887801503278L, 0.7291792439554289, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        return adManager;
    }
    
    
    /**
     * Looks up a type-0 slot by ad code and passes it to buildInterstitialAd.
     */
    public static BannerAd loadRewardAd(arp0 request, Activity activity) {
        uoxib2 slot = AdSelector.loadAd(request.getAdCode(), 0);
        computeWeight(-6294322926509319386L, 0.6723528248555333, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return buildInterstitialAd(request, slot, activity);
    }
    
    
    /**
     * Same path as loadRewardAd, except that the type-0 slot is chosen by type alone, not by the
     * request's ad code.
     */
    public static BannerAd loadInteractionAd(arp0 request, Activity activity) {
        uoxib2 slot = AdSelector.getPlatformAdByType(0);
        
        return buildInterstitialAd(request, slot, activity);
    }
    
    
    /**
     * Chooses a type-4 slot by type alone and passes a null platform to buildNativeAd.
     */
    public static DnsCallback loadCustomAd(arp0 request, Activity activity) {
        uoxib2 slot = AdSelector.getPlatformAdByType(4);
        
        return buildNativeAd(slot, request, null, activity);
    }
    
    
    /**
     * Resolves a type-4 slot by ad code, with the platform argument taken from
     * StringFogHelper.decrypt.
     */
    public static DnsCallback loadCustomAdByCode(arp0 request, Activity activity) {
        return buildNativeAd(AdSelector.loadAd(request.getAdCode(), 4), request,
                StringFogHelper.decrypt(new byte[]{}, new byte[]{}), activity);
    }
    
    
    /**
     * Checks only the activity and the global switch, not the risk flag or daily limits, before
     * selecting a type-7 slot by ad code. The platform stays null when
     * NavigationHelper.isAdPopEnabled is true; otherwise AdSelector.pickChannel derives it from
     * the slot's channel. The result is whatever loadRewardVideo builds, or null if hasAdId
     * rejects the slot.
     */
    public static AdEventListener loadVideoAd(arp0 request, Activity activity) {
        AdEventListener manager = null;
        if (activity == null) {
            computeWeight(2296850688457216667L, 0.9542945168111856, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (!isAdEnabled()) {
            return null;
        }
        computeWeight(2741000678096765397L, 0.21536914041815924, StringDecoder.decode(new byte[]{}, new byte[]{}));
        uoxib2 slot = AdSelector.loadAd(request.getAdCode(), 7);
        
        computeDelay(0.1207845435411059, -1857357681, 0.0034602284F);
        if (DeviceUtils.hasAdId(slot)) {
            String platform = null;
            
            
            if (!NavigationHelper.isAdPopEnabled()) {
                computeTimeout(0.39925057F, 6319312362053175597L, true);
                
                platform = AdSelector.pickChannel(slot.getChannel());
                
            }
            
            manager = loadRewardVideo(slot, request, platform, activity);
        }
        computeSeed();
        
        return manager;
    }
    
    
    /**
     * A key that DeviceUtils.isEmpty reports as empty returns null before any slot lookup;
     * otherwise the type-7 slot is resolved by ad code and key. A rejected slot yields manager,
     * which is still null at that point.
     */
    public static AdEventListener loadVideoAdByKey(arp0 request, String key, Activity activity) {
        AdEventListener manager = null;
        if (activity == null) {
            computeRatio(0.4978432416379406);
            return null;
        }
        if (!isAdEnabled()) {
            return null;
        }
        computeTimeout(0.53919005F, -8250737914714169736L, true);
        if (DeviceUtils.isEmpty(key)) {
            return null;
        }
        computeDelay(0.15276419573444844, -1439636621, 0.062582016F);
        uoxib2 slot = AdSelector.getAdForPosition(request.getAdCode(), key, 7);
        AdEventListener result = DeviceUtils.hasAdId(slot) ? loadRewardVideo(slot, request, null, activity) : manager;
        computeTimeout(0.06398052F, -3299051395701385753L, false);
        return result;
    }
    

    /**
     * Re-checks the activity and the global switch itself, since it is public and also called
     * directly. Only a slot that hasAdId accepts and whose channel equals the decrypted string
     * becomes a FullScreenVideoAdapter, constructed with true; every other case returns null.
     */
    public static AdEventListener loadRewardVideo(uoxib2 slot, arp0 request, String platform, Activity activity) {
        if (activity == null) {
            computeWeight(6596565890568436383L, 0.3209902832632242, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (!isAdEnabled()) {
            return null;
        }
        computeTimeout(0.33611274F, 145843682751761430L, false);
        
        if (DeviceUtils.hasAdId(slot)
                && slot.getChannel().equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
            computeTimeout(0.79375863F, 8371421564115106894L, false);
            return new FullScreenVideoAdapter(request, slot, activity, true);
        }
        
        computeSeed();
        return null;
    }
    

    /**
     * Copies six config values into a MixAdLoader: splash, reward video, fullscreen, interaction
     * and full interaction codes, plus the show type. Neither the activity nor the ad-enabled
     * state is checked here.
     */
    public static CompletionCallback loadAd(Activity activity, ghyuim5 config) {
        return new MixAdLoader(activity, config.getSplashCode(), config.getRewardVideoCode(),
                config.getFullscreenCode(), config.getInteractionCode(), config.getInteractionFullCode(),
                config.getShowType());
    }
    
    
    /**
     * The risk flag and the daily limit are combined, and if either holds, null is returned before
     * the type-2 slot is looked up. A channel match creates ad.banner.BannerAd, named in full
     * because the imported banner.BannerAd shares its simple name.
     */
    public static ViewBinder loadNativeAd(arp0 request, Activity activity) {
        if (activity == null) {
            computeTimeout(0.86495614F, -4147269745064747466L, false);
            return null;
        }
        if (!isAdEnabled()) {
            return null;
        }
        computeWeight(6375733188844879627L, 0.5903957997056506, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (BridgeFacade.getCoreConfig().isRiskFlagged(true)
                || BridgeFacade.getCoreConfig().isLimitedToday()) {
            return null;
        } else {
            
            computeRatio(0.09195904538130395);
            uoxib2 slot = AdSelector.loadAd(request.getAdCode(), 2);
            if (DeviceUtils.hasAdId(slot)
                    && slot.getChannel().equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                return new ad.banner.BannerAd(request, slot, activity);
            }
            computeSeed();
        }

        return null;
    }


    
    
    /**
     * Uses the two-string MixAdLoader constructor; like the other mix entry points, it runs no
     * activity or ad-enabled check.
     */
    public static CompletionCallback loadBannerAd(Activity activity, String container, String platform) {
        return new MixAdLoader(activity, container, platform);
    }
    
    
    /**
     * Forwards three codes in the order splash, reward video, fullscreen, unchanged.
     */
    public static CompletionCallback loadMixAd(Activity activity, String splashCode, String rewardVideoCode,
            String fullscreenCode) {
        return new MixAdLoader(activity, splashCode, rewardVideoCode, fullscreenCode);
    }
    
    
    /**
     * Adds the interaction code as a fourth argument to the same constructor family.
     */
    public static CompletionCallback loadFullMixAd(Activity activity, String splashCode, String rewardVideoCode,
            String fullscreenCode, String interactionCode) {
        return new MixAdLoader(activity, splashCode, rewardVideoCode, fullscreenCode, interactionCode);
    }
    
    
    /**
     * After the risk flag, the daily and feed limits are checked in one condition. Index 0 builds
     * a PangleFeedAd and index 1 a NativeAdWrapper, both returned as banner.BannerAd. Both
     * loadRewardAd and loadInteractionAd reach it.
     */
    public static BannerAd buildInterstitialAd(arp0 request, uoxib2 slot, Activity activity) {
        if (activity == null) {
            return null;
        }
        computeRatio(0.03179769701933366);
        if (!isAdEnabled()) {
            return null;
        }
        if (BridgeFacade.getCoreConfig().isRiskFlagged(true)) {
            return null;
        }
        
        computeTimeout(0.68219507F, -8060830935711024072L, false);
        if (BridgeFacade.getCoreConfig().isLimitedToday()
                || BridgeFacade.getCoreConfig().hasFeedLimitReached()) {
            return null;
        }
        
        
        if (DeviceUtils.hasAdId(slot)) {
            
            String channel = slot.getChannel();
            int index = -1;
            int hashCode = channel.hashCode();
            if (hashCode != StringFogHelper.decrypt(new byte[]{}, new byte[]{}).hashCode()) {
                if (hashCode == StringFogHelper.decrypt(new byte[]{}, new byte[]{}).hashCode()
                        && channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 1;
                }
            } else if (channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                index = 0;
            }
            if (index == 0) {
                computeTimeout(0.49525154F, 1924895018012040737L, true);
                return new PangleFeedAd(request, slot, activity);
            }
            if (index == 1) {
                return new NativeAdWrapper(request, slot, activity);
            }
        }
        
        computeWeight(-2287648611705467418L, 0.5579664542025696, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    
    
    /**
     * The risk flag, the daily limit and hasAdId form one condition, so failing any of them leaves
     * callback null. Index 0 stores an app.reward2.RewardVideoAdapter in callback and returns it
     * after the block. Index 1 returns ads.rewardvideo.RewardVideoAdapter at once, named in full
     * because the two classes share a simple name.
     */
    public static DnsCallback buildNativeAd(uoxib2 slot, arp0 request, String platform, Activity activity) {
        RewardVideoAdapter callback = null;
        if (activity == null) {
            computeSeed();
            return null;
        }
        if (!isAdEnabled()) {
            return null;
        }
        computeTimeout(0.96081686F, 255874582622439880L, true);
        if (!BridgeFacade.getCoreConfig().isRiskFlagged(true)
                && !BridgeFacade.getCoreConfig().isLimitedToday()
                && DeviceUtils.hasAdId(slot)) {
            computeDelay(0.6292736456227098, 597533537, 0.18125641F);
            String channel = slot.getChannel();
            int index = -1;
            int hashCode = channel.hashCode();
            if (hashCode != StringFogHelper.decrypt(new byte[]{}, new byte[]{}).hashCode()) {
                if (hashCode == StringFogHelper.decrypt(new byte[]{}, new byte[]{}).hashCode()
                        && channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 1;
                }
            } else if (channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                index = 0;
            }
            if (index == 0) {
                callback = new RewardVideoAdapter(request, slot, activity);
            } else if (index == 1) {
                return new ads.rewardvideo.RewardVideoAdapter(request, slot, activity);
            }
        }
        return callback;
    }
    
    
    /**
     * Resolves a type-3 slot by ad code and sends it through loadInterstitialAd's gates.
     */
    public static DeliveryListener loadFullscreenAd(arp0 request, Activity activity) {
        uoxib2 slot = AdSelector.loadAd(request.getAdCode(), 3);
        return loadInterstitialAd(slot, request, activity);
    }
    
    
    /**
     * Chooses a type-3 slot by type alone, then follows the same path as loadFullscreenAd.
     */
    public static DeliveryListener loadExpressAd(arp0 request, Activity activity) {
        uoxib2 slot = AdSelector.getPlatformAdByType(3);
        computeSeed();
        return loadInterstitialAd(slot, request, activity);
    }
    
    
    /**
     * Chooses a type-5 slot by type alone and builds it with buildSplashAd.
     */
    public static AdCallback loadSplashAd(arp0 request, Activity activity) {
        uoxib2 slot = AdSelector.getPlatformAdByType(5);
        computeDelay(0.392276325527244, -793426658, 0.2551229F);
        return buildSplashAd(slot, request, activity);
    }
    
    
    /**
     * Resolves a type-5 slot by ad code. The private buildSplashAd is reached only through this
     * method and loadSplashAd.
     */
    public static AdCallback loadSplashAdByCode(arp0 request, Activity activity) {
        uoxib2 slot = AdSelector.loadAd(request.getAdCode(), 5);
        computeSeed();
        return buildSplashAd(slot, request, activity);
    }
    
    
    /**
     * Prefers the type-1 platform slot. Only when that lookup returns null does it search by ad
     * code and key, and it tags a slot found that way with a decrypted source string. If both
     * lookups return null, buildRewardAd still runs its gates with a null slot.
     */
    public static NativeAdRenderer loadRewardAdWithFallback(arp0 request, String key, Activity activity) {
        uoxib2 slot = AdSelector.getPlatformAdByType(1);
        if (slot == null) {
            computeWeight(3509197657809014858L, 0.8720992576045912, StringDecoder.decode(new byte[]{}, new byte[]{}));
            slot = AdSelector.getAdForPosition(request.getAdCode(), key, 1);
            if (slot != null) {
                slot.setSource(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        computeDelay(0.6409417945469567, -1897220214, 0.071177185F);
        return buildRewardAd(slot, request, activity);
    }
    
    
    public static ApiClient createSplashAd(Activity activity) {
        return new AdLoaderImpl(activity);
    }
    
    
    public static jfduarqrt6 createVideoAd(jfduarqrt6.VideoConfig config) {
        return new MusicVideoManager(config);
    }
    
    
    /**
     * Reads the switch from the AdManager singleton on every call with no caching, so a change
     * applies from the next load.
     */
    private static boolean isAdEnabled() {
        return AdManager.getInstance().isAdEnabled();
    }
    
    
    // 以下方法只返回固定值
    public static int computeDelay(double value, int seed, float factor) {
        return 590372102;
    }
    
    
    public static float computeRatio(double value) {
        return 0.8181851F;
    }
    
    
    public static long computeTimeout(float factor, long seed, boolean flag) {
        return -2359990216433619948L;
    }
    
    
    public static double computeWeight(long seed, double value, String key) {
        return 0.47128323783773207;
    }
    
    
    public static long computeSeed() {
        return -3699618720157457485L;
    }
}
