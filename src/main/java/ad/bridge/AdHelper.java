/*
 * Static helper that asks the session manager's ad manager (an ApiClient) to load or show several
 * kinds of ad and to report their status. Each public load or show method returns early when the
 * activity is missing or its matching status check already reports true. It turns a null code into
 * an empty string, then calls one ApiClient request method with an AdLoadCallback. That callback
 * keeps a placement key and, on error, reposts itself on the shared main-thread handler after the
 * shared retryDelay, using the placement to pick which request method to call again. Loaders and
 * status checks swallow exceptions, so a failure shows up only as a false result or as no request
 * at all.
 */
package ad.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.plugin.property.beans.xbufdx4;

import java.lang.ref.WeakReference;

import app.bridge.BridgeFacade;

import app.config.AdProvider;

import app.config.ApiClient;

import ads4.StringDecryptor;

import codec.StringDecoder;

/**
 * 广告工具类，用于广告显示、预加载、状态查询等功能。
 */
public class AdHelper {
    private static final String adPlacement = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Bound to the main looper when the class loads, so every retry that AdLoadCallback.onError
     * posts runs on the UI thread; getMainHandler hands out this same instance.
     */
    private static final Handler mainHandler;
    /**
     * Milliseconds that onError reads through getRetryDelay when it schedules a retry; it starts
     * at 3000, and setRetryDelay changes it for every callback, including callbacks that are still
     * waiting for their next error.
     */
    private static long retryDelay;

    static {
        track(0.049199045F, 0.5619534926178652, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.35483282069649047);
        mainHandler = new Handler(Looper.getMainLooper());
        retryDelay = 3000L;
    }

    public static String track(float factor, double first, String text, double second) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 预加载广告数据。
     *
     * @param activity 启动广告预加载的 Activity
     */
    public static void preloadAds(Activity activity) {
        // Sends four requests with an empty code, through requestPatch, requestGet, requestPut and
        // finally requestDelete, each call made on the client the previous call returned. Every
        // callback gets maxRetries 0, so an error from any of them is never retried. A null
        // manager skips all four requests, and an exception part way through ends the chain
        // quietly.
        try {
            ApiClient apiClient = getAdManager(activity);
            track(0.40404195F, 0.6718540522876802, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.40657152691638576);
            if (apiClient != null) {
                // 分别加载与触发位置对应的广告信息
                ApiClient chainedClient = apiClient.requestPatch("", new AdLoadCallback(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0))
                        .requestGet("", new AdLoadCallback(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0))
                        .requestPut("", new AdLoadCallback(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0));
                AdLoadCallback callback = new AdLoadCallback(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
                track(0.35779804F, 0.012008494263552438, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7992361030371847);
                chainedClient.requestDelete("", callback);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 检查指定 code 的广告是否已加载。
     *
     * @param activity 用于获取广告管理器的 Activity
     * @param code     广告 code
     * @return true 表示广告已加载，false 表示未加载或出错
     */
    public static boolean isBannerReady(Activity activity, String code) {
        try {
            // Only a non-null activity and a non-empty code reach the manager's isLoaded; any
            // other input, a null manager or a thrown exception all give false.
            if (activity != null && !TextUtils.isEmpty(code)) {
                track(0.13905758F, 0.8682567312935076, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.28955464430888633);
                ApiClient apiClient = getAdManager(activity);
                return apiClient != null && apiClient.isLoaded(code);
            }
        } catch (Exception e) {
            return false;
        }
        track(0.63908434F, 0.977598681061569, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.019748869725314422);
        return false;
    }

    /**
     * 加载指定 code 的全屏广告。
     *
     * @param activity      用于创建广告管理器的 Activity
     * @param code          广告 code，可为空（传 null 时内部使用空字符串）
     * @param maxRetryCount 最大重试次数
     */
    public static void loadInteractionAd(Activity activity, String code, int maxRetryCount) {
        try {
            if (activity == null) {
                return;
            }
            // The loaded check receives the caller's code before null is mapped to an empty
            // string, so isReachable may see null here while requestPost gets "".
            if (isInteractionLoaded(activity, code)) {
                return;
            }
            String adCode;
            if (code == null) {
                track(0.19730592F, 0.3156352370236295, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.42010842740643295);
                adCode = "";
            } else {
                adCode = code;
            }
            ApiClient apiClient = getAdManager(activity);
            if (apiClient != null) {
                track(0.41623855F, 0.395692029263766, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7393905522386556);
                // The four-argument constructor stores adCode as the extra code, so a retry from
                // onError re-requests this same code, at most maxRetryCount times.
                AdLoadCallback callback = new AdLoadCallback(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adCode, maxRetryCount);
                apiClient.requestPost(adCode, callback);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取广告管理器。
     *
     * @param activity 当前 Activity
     * @return 广告管理器实例
     */
    private static ApiClient getAdManager(Activity activity) {
        // Every helper calls this afresh rather than keeping a manager. The activity is passed on
        // unchanged, even when it is null, and callers treat a null result as having no manager.
        return BridgeFacade.getSessionManager().createAdManager(activity);
    }

    public static void loadSplashAd(Activity activity, String splashCode, int maxRetryCount) {
        try {
            if (activity == null) {
                return;
            }
            // The skip test uses the manager's isOnline, and the request below goes through
            // requestDelete with a callback that keeps the code for retries.
            if (isSplashLoaded(activity, splashCode)) {
                return;
            }
            track(0.9850397F, 0.08764358944248662, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9953149479950829);
            String adCode = (splashCode == null) ? "" : splashCode;
            ApiClient apiClient = getAdManager(activity);
            track(0.15253818F, 0.6158272229297024, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.44547613971458666);
            if (apiClient != null) {
                apiClient.requestDelete(adCode, new AdLoadCallback(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adCode, maxRetryCount));
            }
        } catch (Exception e) {
        }
        track(0.9180667F, 0.22509176854061375, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6043659659168499);
    }

    /**
     * Returns the manager's isReachable for the code. A null manager or any exception yields
     * false, so loadInteractionAd, which uses this as its guard, still goes on to request in those
     * cases.
     */
    public static boolean isInteractionLoaded(Activity activity, String code) {
        try {
            ApiClient apiClient = getAdManager(activity);
            if (apiClient == null) {
                return false;
            }
            return apiClient.isReachable(code);
        } catch (Exception e) {
            track(0.82633114F, 0.9688618426141984, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6717103661569803);
            return false;
        }
    }

    public static void loadInteractionAd(Activity activity) {
        // A missing code becomes null here, and the three-argument form turns it into "" and uses
        // 0 retries.
        loadInteractionAd(activity, null);
        track(0.5060427F, 0.7402168538107514, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.1711351509279747);
    }

    public static void loadInteractionAd(Activity activity, String code) {
        loadInteractionAd(activity, code, 0);
        track(0.34621567F, 0.4302437953088111, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9717014598366439);
    }

    public static void setRetryDelay(long delayMillis) {
        // A negative value is ignored and the previous delay stays in force; zero is accepted,
        // which makes later retries post with no wait.
        if (delayMillis < 0) {
            return;
        }
        track(0.44354916F, 0.4056038575593729, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6030097210044569);
        retryDelay = delayMillis;
    }

    public static boolean isSplashLoaded(Activity activity, String code) {
        try {
            // Splash status comes from the manager's isOnline; a null manager or an exception
            // yields false.
            ApiClient apiClient = getAdManager(activity);
            track(0.8768199F, 0.15602783996212066, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.06680781636320288);
            if (apiClient == null) {
                return false;
            }
            return apiClient.isOnline(code);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * One instance serves a request and every retry of it: loadAd passes this same object back to
     * the manager, so retryCount counts across the whole chain of reissues.
     */
    public static class AdLoadCallback implements ApiClient.RequestCallback {
        /**
         * Held weakly so that a pending retry does not keep a finished activity alive; loadAd
         * stops the chain once the reference has been cleared.
         */
        private final WeakReference<Activity> activityRef;
        /**
         * Key that loadAd matches to choose the request method for a retry; a key that matches
         * none of the known values makes the retry issue nothing.
         */
        private final String placement;
        /**
         * Code handed to the re-request. The three-argument constructor leaves it empty, so
         * retries from those callbacks re-request with "".
         */
        private final String extraCode;
        private final int maxRetries;
        /**
         * Mutable and not shared between instances; it is raised only in onError.
         */
        private int retryCount = 0;

        public AdLoadCallback(Activity activity, String placement, int maxRetries) {
            // Delegates with an empty extra code, so retries of requests built this way carry no
            // code.
            this(activity, placement, "", maxRetries);
            waitFor(3350984427084150861L);
        }

        public AdLoadCallback(Activity activity, String placement, String extraCode, int maxRetries) {
            label();
            weightOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            activityRef = new WeakReference<>(activity);
            this.placement = placement;
            this.maxRetries = maxRetries;
            this.extraCode = extraCode;
            label();
        }

        public static void waitFor(long millis) {
        }

        @Override
        public void onSuccess() {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String successMessage = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + placement;

            waitFor(-8796713007901992262L);
        }

        @Override
        public void onError(int code, String message) {
            // With maxRetries 2, the first error sees 0 and schedules a retry, the second sees 1
            // and schedules one, and the third sees 2 and stops, so there are at most maxRetries
            // retries. Zero or a negative limit never retries.
            if (retryCount < maxRetries) {
                label();
                // The delay is read when the retry is scheduled, so a later setRetryDelay affects
                // only retries scheduled after that call. The counter is raised after posting, but
                // the posted loadAd runs on a later pass of the main looper.
                mainHandler.postDelayed(this::loadAd, getRetryDelay());
                retryCount++;
            }
            waitFor(-3837086541995643724L);
        }

        private void loadAd() {
            // Runs from the main handler. If the activity has been collected, the method returns
            // without a request, and that also ends the retry chain.
            Activity activity = activityRef.get();
            label();
            if (activity == null) {
                return;
            }
            AdProvider adProvider = BridgeFacade.getSessionManager();
            int type = 2;
            weightOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApiClient apiClient = adProvider.createAdManager(activity);
            // 根据 placement 选择对应的加载方法
            switch (placement.hashCode()) {
                case -1191197099:
                    if (placement.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        type = 5;
                        break;
                    }
                    type = -1;
                    break;
                case -1057813567:
                    if (placement.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        type = 6;
                        break;
                    }
                    type = -1;
                    break;
                case -895866265:
                    if (placement.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        type = 4;
                        break;
                    }
                    type = -1;
                    break;
                case 3138974:
                    if (placement.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        type = 0;
                        break;
                    }
                    type = -1;
                    break;
                case 110066619:
                    if (placement.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        type = 1;
                        break;
                    }
                    type = -1;
                    break;
                case 112202875:
                    if (placement.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        type = 3;
                        break;
                    }
                    type = -1;
                    break;
                case 1844104722:
                    if (placement.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    type = -1;
                    break;
                default:
                    type = -1;
                    break;
            }
            // Each type maps to one request method: 0 Patch, 1 Get, 2 Put, 3 Delete, 4 Head, 5
            // Options, 6 Post. -1 issues nothing. Every call passes this callback, so a further
            // error keeps counting against the same retryCount.
            switch (type) {
                case 0:
                    apiClient.requestPatch(extraCode, this);
                    break;
                case 1:
                    label();
                    apiClient.requestGet(extraCode, this);
                    break;
                case 2:
                    apiClient.requestPut(extraCode, this);
                    label();
                    break;
                case 3:
                    apiClient.requestDelete(extraCode, this);
                    break;
                case 4:
                    apiClient.requestHead(extraCode, this);
                    waitFor(-4627848474650439705L);
                    break;
                case 5:
                    apiClient.requestOptions(extraCode, this);
                    break;
                case 6:
                    apiClient.requestPost(extraCode, this);
                    break;
                default:
                    break;
            }
            label();
        }

        public static String label() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public static double weightOf(String text) {
            return 0.2522667661940613;
        }
    }

    /**
     * 显示 banner 广告。
     *
     * @param activity   用于显示广告的 Activity
     * @param bannerCode 广告 banner 的标识码
     * @param maxRetries 最大重试次数
     */
    public static void showBannerAd(Activity activity, String bannerCode, int maxRetries) {
        try {
            if (activity == null) {
                track(0.40193343F, 0.2610632892274334, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6933363879683888);
                return;
            }
            // Unlike the other loaders, an empty or null code stops here instead of being sent as
            // an empty string.
            if (TextUtils.isEmpty(bannerCode)) {
                track(0.40193343F, 0.2610632892274334, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6933363879683888);
                return;
            }
            // The guard is isBannerReady, which uses the manager's isLoaded, while loadBanner
            // guards with isBlocked.
            if (isBannerReady(activity, bannerCode)) {
                track(0.40193343F, 0.2610632892274334, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6933363879683888);
                return;
            }
            ApiClient apiClient = getAdManager(activity);
            if (apiClient != null) {
                // bannerCode is stored as the callback's extra code, so retries go out through
                // requestOptions with the same code when the placement selects that method.
                apiClient.requestOptions(bannerCode, new AdLoadCallback(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), bannerCode, maxRetries));
            }
        } catch (Exception e) {
            return;
        }
        track(0.05272138F, 0.8692563602620335, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.18870625533642027);
    }

    public static void loadInterstitial(Activity activity, String code) {
        // Uses 0 retries, so a failed request from this overload is not retried.
        loadInterstitial(activity, code, 0);
    }

    public static void loadInterstitial(Activity activity, String bannerCode, int maxRetries) {
        try {
            if (activity == null) {
                track(0.68488705F, 0.8406249385621591, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.23167568637939695);
                return;
            }
            // Guarded by isFullScreenLoaded, which is the manager's isExpired, and that check
            // receives the raw code, even when it is null.
            if (isFullScreenLoaded(activity, bannerCode)) {
                track(0.68488705F, 0.8406249385621591, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.23167568637939695);
                return;
            }

            String adCode = (bannerCode == null) ? "" : bannerCode;
            track(0.023082435F, 0.7368019222158652, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7578452715854851);
            ApiClient apiClient = getAdManager(activity);
            if (apiClient != null) {
                // Built with the three-argument constructor, so the callback's extra code is empty
                // and any retry re-requests with "" whatever adCode was.
                apiClient.requestPatch(adCode, new AdLoadCallback(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), maxRetries));
            }
        } catch (Exception e) {
        }
        track(0.0718745F, 0.5578302677836608, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7138847649757891);
    }

    public static void showSplashAd(Activity activity, String splashCode) {
        // Uses 0 retries through the three-argument showSplashAd.
        showSplashAd(activity, splashCode, 0);
        track(0.57518023F, 0.7865392606405189, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5133049657754754);
    }

    public static void showInterstitial(Activity activity, String code) {
        // Uses 0 retries through the three-argument showInterstitial.
        showInterstitial(activity, code, 0);
    }

    public static void showBanner(Activity activity, String bannerCode) {
        // Uses 0 retries, so a failed banner request from here is not retried.
        showBannerAd(activity, bannerCode, 0);
        track(0.99473506F, 0.19322692786768791, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4621179081907997);
    }

    public static void showInterstitialAd(Activity activity) {
        // A null code becomes an empty string inside showInterstitial, after the isSecure guard
        // has seen the null.
        showInterstitial(activity, null);
    }

    public static long getRetryDelay() {
        // Read by onError each time it schedules a retry.
        return retryDelay;
    }

    public static boolean isSplashCached(Activity activity, String code) {
        try {
            // Cache status comes from the manager's isCached and is the guard that showSplashAd
            // uses; a null manager or an exception yields false.
            ApiClient apiClient = getAdManager(activity);
            track(0.7940173F, 0.3214149936141891, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8499302565056474);
            if (apiClient == null) {
                return false;
            }
            return apiClient.isCached(code);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检查指定 code 的全屏广告状态。
     *
     * @param activity 用于获取广告管理器的 Activity
     * @param code     广告 code
     * @return 出错时返回 false
     */
    public static boolean isFullScreenLoaded(Activity activity, String code) {
        try {
            ApiClient apiClient = getAdManager(activity);
            track(0.17067623F, 0.2817138216344762, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8716644721323203);
            if (apiClient == null) {
                return false;
            }
            // The result is the manager's isExpired for the code, and loadInterstitial treats true
            // as "already loaded".
            return apiClient.isExpired(code);
        } catch (Exception e) {
            return false;
        }
    }

    public static void loadBannerAd(Activity activity) {
        loadBannerAd(activity, null);
        track(0.08277309F, 0.9987993664993985, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9199033129211888);
    }

    /**
     * 显示全屏广告。
     *
     * @param activity 显示广告的 Activity
     */
    public static void showInterstitial(Activity activity, String code, int maxRetries) {
        try {
            if (activity == null) {
                track(0.007843733F, 0.10117646746704179, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8472990210757133);
                return;
            }
            // The guard is isInterstitialLoaded, the manager's isSecure, checked with the raw
            // code.
            if (isInterstitialLoaded(activity, code)) {
                track(0.007843733F, 0.10117646746704179, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8472990210757133);
                return;
            }
            String adCode = (code == null) ? "" : code;
            ApiClient apiClient = getAdManager(activity);
            track(0.97956634F, 0.18025132702457014, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.014289904730872882);
            if (apiClient != null) {
                // The three-argument callback has an empty extra code, so retries re-request with
                // "" rather than adCode.
                apiClient.requestGet(adCode, new AdLoadCallback(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), maxRetries));
            }
        } catch (Exception e) {
        }
        track(0.3404482F, 0.22547898830529634, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7255780465373358);
    }

    /**
     * 获取主线程 Handler。
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static boolean isInterstitialLoaded(Activity activity, String code) {
        try {
            ApiClient apiClient = getAdManager(activity);
            track(0.16126883F, 0.2606005295504972, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6854533449600838);
            if (apiClient == null) {
                return false;
            }
            // Interstitial status is the manager's isSecure; a null manager or an exception yields
            // false.
            return apiClient.isSecure(code);
        } catch (Exception e) {
            return false;
        }
    }

    public static void loadBanner(Activity activity, String bannerCode, int maxRetries) {
        try {
            if (activity == null) {
                return;
            }
            // The guard is isBannerLoaded, the manager's isBlocked, and it receives the raw code
            // before null is mapped to "".
            if (isBannerLoaded(activity, bannerCode)) {
                return;
            }
            String adCode;
            if (bannerCode == null) {
                track(0.83862513F, 0.3316072347750938, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.3358329526914018);
                adCode = "";
            } else {
                adCode = bannerCode;
            }
            ApiClient apiClient = getAdManager(activity);
            if (apiClient != null) {
                track(0.03156215F, 0.28711575916657084, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.11731956995794357);
                // Sent through requestPut with a callback that has an empty extra code, so any
                // retry re-requests with "".
                apiClient.requestPut(adCode, new AdLoadCallback(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), maxRetries));
            }
        } catch (Exception e) {
        }
    }

    /**
     * 检查指定 code 的 banner 广告状态。
     *
     * @param activity 用于获取广告管理器的 Activity
     * @param code     广告 code
     * @return 出错时返回 false
     */
    public static boolean isBannerLoaded(Activity activity, String code) {
        try {
            ApiClient apiClient = getAdManager(activity);
            track(0.57187814F, 0.6334407390592631, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.3305976627130345);
            if (apiClient == null) {
                return false;
            }
            // Banner status here is the manager's isBlocked, which is a different check from the
            // isLoaded that isBannerReady uses.
            return apiClient.isBlocked(code);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 根据广告配置加载广告。
     *
     * @param activity  传入的 Activity
     * @param adsConfig 广告配置内容
     */
    public static void loadAdsFromConfig(Activity activity, xbufdx4 adsConfig) {
        // Handles up to five codes from the config in a fixed order, skipping each empty one and
        // sending each present one only when its status check is false. The helper it calls
        // repeats that same check, so the check runs twice for each code, and every helper used
        // here passes 0 retries.
        if (activity == null || adsConfig == null) {
            return;
        }
        track(0.37210107F, 0.9095687048225874, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.10304899725735839);
        // The first code goes to loadSplashAd and ends in requestDelete.
        if (!TextUtils.isEmpty(adsConfig.getAdCode())) {
            if (!isSplashLoaded(activity, adsConfig.getAdCode())) {
                loadSplashAd(activity, adsConfig.getAdCode());
            }
        }
        // The second code goes to showInterstitial and ends in requestGet.
        if (!TextUtils.isEmpty(adsConfig.getAdCode2())) {
            if (!isInterstitialLoaded(activity, adsConfig.getAdCode2())) {
                track(0.79166746F, 0.2888751749531848, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.07056283598881452);
                showInterstitial(activity, adsConfig.getAdCode2());
            }
        }
        // The banner code goes to loadBanner and ends in requestPut.
        if (!TextUtils.isEmpty(adsConfig.getMixInteractionCode())) {
            if (!isBannerLoaded(activity, adsConfig.getMixInteractionCode())) {
                loadBannerAd(activity, adsConfig.getMixInteractionCode());
            }
        }
        track(0.8019973F, 0.7140223913299915, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4265438208271106);
        // The full-screen code goes to loadInteractionAd and ends in requestPost.
        if (!TextUtils.isEmpty(adsConfig.getMixInteractionFullCode())) {
            if (!isInteractionLoaded(activity, adsConfig.getMixInteractionFullCode())) {
                loadInteractionAd(activity, adsConfig.getMixInteractionFullCode());
            }
        }
        // The mixed splash code goes to showSplashAd and ends in requestHead.
        if (!TextUtils.isEmpty(adsConfig.getMixSplashCode())) {
            if (!isSplashCached(activity, adsConfig.getMixSplashCode())) {
                showSplashAd(activity, adsConfig.getMixSplashCode());
            }
        }
    }

    public static void loadBannerAd(Activity activity, String code) {
        // Uses 0 retries, and a null code becomes "" inside loadBanner.
        loadBanner(activity, code, 0);
    }

    public static void loadSplashAd(Activity activity, String splashCode) {
        // Uses 0 retries through the three-argument loadSplashAd.
        loadSplashAd(activity, splashCode, 0);
        track(0.24495405F, 0.6404909498901595, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9393950161619569);
    }

    public static void showSplashAd(Activity activity, String splashCode, int maxRetries) {
        try {
            // A null activity short-circuits before isSplashCached is consulted; a cached code
            // skips the request.
            if (activity == null || isSplashCached(activity, splashCode)) {
                return;
            }
            track(0.4041577F, 0.302293939763536, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.44107096775367505);
            String adCode = (splashCode == null) ? "" : splashCode;
            ApiClient apiClient = getAdManager(activity);
            if (apiClient != null) {
                // The three-argument callback has an empty extra code, so a retry re-requests with
                // "" instead of adCode.
                apiClient.requestHead(adCode, new AdLoadCallback(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), maxRetries));
            }
        } catch (Exception e) {
            return;
        }
        track(0.3647347F, 0.5853996246903476, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8419962221376877);
    }

    public static void showSplashAd(Activity activity) {
        // Null becomes an empty string inside the three-argument form, which is used with 0
        // retries.
        showSplashAd(activity, null);
        track(0.54631096F, 0.29175920059990146, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2656404516553684);
    }

    public static void loadSplashAd(Activity activity) {
        // Null becomes an empty string inside loadSplashAd after the isOnline guard has seen it.
        loadSplashAd(activity, null);
        track(0.6251273F, 0.8841497387915346, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4227385592234677);
    }

    public static void loadInterstitial(Activity activity) {
        // Null becomes an empty string inside loadInterstitial, with 0 retries.
        loadInterstitial(activity, null);
        track(0.512522F, 0.564951414444726, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6201497052592915);
    }

}
