/*
 * Robolectric tests that drive the ad core through its public entry points against the backend
 * that BackendTest provides. Most tests first replace the config with forceConfig(config(signed,
 * adsOn)). They then query AdManager and AdSelector, or the session manager from BridgeFacade and
 * the loaders it creates. Results are captured through Result, Shower or lists filled by
 * AdConfigs.recorder. Answers that arrive later are awaited with waitFor, so any assertion after a
 * waitFor sees the state from when the condition held.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.support.AdConfigs.forceConfig;
import static app.support.AdConfigs.quiet;
import static app.support.AdConfigs.recorder;
import static app.support.AdConfigs.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.core.accessibilityservice.arp0;
import androidx.core.content.pm.xnbbs3;
import androidx.viewpager2.adapter.uoxib2;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import ad.AdConfigManager;
import ad.sdk.AdManager;
import ads3.AdSelector;
import app.ads9.AdUtils;
import app.bridge.BridgeFacade;
import app.cache3.ResultCallback;
import app.callback.AdCallbackHolder;
import app.diagnostics.CompletionCallback;
import app.config.AdProvider;
import app.config.ApiClient;
import app.dns.callback.DnsCallback;
import app.loader.AdCache;
import app.support.BackendTest;
import app.support.AdConfigs;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.valdanor.ad.RemoteDataFetcher;
import com.tencent.mmkv.MMKV;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad core as the app runs it: the ad start at launch (activation, signed feature flags, ad SDK start), slot
 * choice, the session manager and its factory, preloading into the ad cache, show counts, eCPM of cached ads and the
 * facades. Hidden strings are empty at run time, so the channel names, the cache key and JSON field names are "".
 */
@RunWith(RobolectricTestRunner.class)
public class AdCoreTest extends BackendTest {

    /**
     * The expected platform app id; the launch test compares its decimal string with
     * AdSelector.getPlatformId.
     */
    static final long APP_ID = 5001;
    /** Unit ids by ad type 0..7 (one character each: the hidden id separator is empty, so ids split per character). */
    static final String[] UNITS = {"a", "b", "c", "d", "e", "f", null, "g"};
    /**
     * The ad types the slot test walks through; 6 is left out because UNITS holds no unit for it.
     */
    static final int[] TYPES = {0, 1, 2, 3, 4, 5, 7};


    /** The ad cache is process state: each test starts from an empty cache, as a fresh process would. */
    @Before
    public void emptyAdCache() throws Exception {
        // Reads the private static map by reflection and clears it in place, so AdCache keeps the
        // same map instance.
        Field cache = AdCache.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Waits until the launch's activation has applied a config, because the tests replace it
        // or read from it.
        waitFor(() -> AdManager.getInstance().getConfigModel() != null);
    }

    // ---------------------------------------------------------------- job 1: ad start and remote config

    @Test
    public void adStartAtLaunchAppliesRemoteConfigAndKeepsAdsOffWithoutSignedFlags() throws Exception {
        // The launch has already run by the time the test starts, so these checks see the state it
        // left behind.
        AdManager manager = AdManager.getInstance();
        assertTrue("the launch runs the ad start", manager.isInitialized());
        assertNotNull("the activation answer's config is applied", manager.getConfigModel());
        assertNotNull(manager.getRawConfig());
        assertFalse("the backend received the activation", backend.getReceived().isEmpty());

        // Unsigned flags with the ad flag on show that the signature alone keeps both gates
        // closed.
        forceConfig(config(false, true));
        assertFalse("an unsigned flag set leaves ads off", manager.isAdEnabled());
        assertFalse(manager.isFtEnabled());
        assertNull("with ads off the factory builds no ad",
                BridgeFacade.getSessionManager().loadUnifiedAd(request("code"), activity()));

        // Signed flags with the ad flag on open both gates, and the factory can then build ads.
        forceConfig(config(true, true));
        assertTrue("a signed flag set turns ads on", manager.isAdEnabled());
        assertTrue(manager.isFtEnabled());
        assertEquals("the ad SDK's app id is the platform's", String.valueOf(APP_ID), AdSelector.getPlatformId(""));
        // The SDK start completes later, so the test waits for readiness before asserting it.
        waitFor(manager::isSdkReady);
        assertTrue("the ad SDK start succeeded", manager.isSdkReady());
    }

    @Test
    public void rewardVideoAndFeedHelpersTellTheirListenerWhenAdsAreOff() throws Exception {
        // With ads off, each helper still answers its own listener: false for the video and error
        // -1 for the feed.
        forceConfig(config(false, true));
        Activity page = activity();
        List<String> video = new ArrayList<>();
        AdShowHelper.showRewardVideo(page, "code", (success, message) -> video.add("response:" + success));
        List<String> feed = new ArrayList<>();
        AdShowHelper.showFeed(page, new FrameLayout(page), "code", recorder(feed));
        assertEquals("[response:false]", video.toString());
        assertEquals("[error:-1]", feed.toString());
    }

    @Test
    public void signedFlagsDecideTheGates() throws Exception {
        AdManager manager = AdManager.getInstance();
        JSONObject tampered = config(true, true);
        // Changes ft in both places the flag set appears, after the config was built signed, so
        // the signature check has to fail.
        tampered.getJSONObject("model").put("ft", "11");
        tampered.getJSONObject("").put("ft", "11");
        forceConfig(tampered);
        assertFalse("flags changed after signing fail the check", manager.verifySign());
        assertFalse(manager.isAdEnabled());

        // Signed with ads off: the signature passes and ft stays on, but isAdEnabled stays false.
        forceConfig(config(true, false));
        assertTrue(manager.verifySign());
        assertFalse("a signed flag set with the ad flag off keeps ads off", manager.isAdEnabled());
        assertTrue(manager.isFtEnabled());
    }

    @Test
    public void remoteSwitchByCodeFollowsTheBackendAnswer() throws Exception {
        RemoteDataFetcher fetcher = AdConfigManager.getInstance();
        quiet();
        // The enqueued answer is consumed by the next fetchData; its inner value decides
        // mHideInteraction.
        backend.enqueueAnswer(new JSONObject().put("", new JSONObject().put("", "")).toString());
        fetcher.fetchData(RemoteDataFetcher.HIDE_INTERACTION_205007001, null);
        // The field changes only once the backend answer is handled, so the test polls it rather
        // than asserting right after fetchData.
        waitFor(() -> fetcher.mHideInteraction);
        assertTrue("the backend's switch hides the interaction ads", fetcher.mHideInteraction);

        quiet();
        // A second answer with "0" in the same place clears the flag again.
        backend.enqueueAnswer(new JSONObject().put("", new JSONObject().put("", "0")).toString());
        fetcher.fetchData(RemoteDataFetcher.HIDE_INTERACTION_205007001, null);
        waitFor(() -> !fetcher.mHideInteraction);
        assertFalse("another value shows them again", fetcher.mHideInteraction);
    }

    // ---------------------------------------------------------------- job 2: ad slot choice

    @Test
    public void slotChoiceGivesTheUnitOfEachEnabledTypeAndOfTheCodesPosition() throws Exception {
        JSONObject config = config(true, true);
        // Disables the reward type among the united units, so type 4 yields no slot for code
        // "code".
        config.getJSONObject("model").getJSONObject("csj_unEnable").put("rewardEnable", 0);
        // A position for code "task" of type 4, whose weights point at its own unit "p" and which
        // carries render type 2, a board name and a description.
        JSONObject position = new JSONObject().put("code", "task").put("type", 4).put("boardName", "board")
                .put("desc", "desc").put("csj", "p").put("csjRenderType", 2)
                .put("priority2020", new JSONObject().put("type", 4).put("csj", 3));
        config.getJSONObject("model").put("position", new JSONArray().put(position));
        forceConfig(config);

        // Every other type gets the one-letter unit at its own index in UNITS.
        for (int type : TYPES) {
            uoxib2 slot = AdSelector.loadAd("code", type);
            if (type == 4) {
                assertNull("a type that is not enabled has no slot", slot);
            } else {
                assertEquals("the unit of type " + type, UNITS[type], slot.getAdId());
            }
        }
        // The configured position serves code "task" even though type 4 is disabled for plain
        // codes.
        uoxib2 slot = AdSelector.loadAd("task", 4);
        assertEquals("the position of the code, by its weights", "p", slot.getAdId());
        assertEquals(2, slot.getRenderType());
        assertEquals("board", slot.getAdModuleName());
        assertEquals("desc", slot.getDesc());

        // switchTo 1 moves slot choice to the platform units, so type 4 yields its unit again, now
        // with a source.
        config.getJSONObject("model").put("switchTo", 1);
        forceConfig(config);
        uoxib2 platformSlot = AdSelector.loadAd("code", 4);
        assertEquals("switched to the platform units", UNITS[4], platformSlot.getAdId());
        assertNotNull(platformSlot.getSource());
    }

    @Test
    public void slotChoiceWithoutConfiguredTypeGivesNoSlot() throws Exception {
        JSONObject config = config(true, true);
        // Without the united-type block, code "code" has neither a priority nor an enabled type.
        config.getJSONObject("model").remove("csj_unEnable");
        forceConfig(config);
        assertNull("no priority and no enabled united type: no slot", AdSelector.loadAd("code", 4));
        // The same config also makes getDailyCount report -1 for type 0.
        assertEquals(-1, AdSelector.getDailyCount(0));
    }

    // ---------------------------------------------------------------- job 3: session manager and factory

    @Test
    public void sessionManagerBuildsTheAdapterOfEachTypeAndLoadsItIntoTheCache() throws Exception {
        forceConfig(config(true, true));
        Activity activity = activity();
        AdProvider sessions = BridgeFacade.getSessionManager();
        // Each load method returns its own adapter class; the names fix the factory's mapping from
        // method to adapter.
        assertEquals("eltatra.PangleFeedAd", nameOf(sessions.loadRewardAd(request("code"), activity)));
        assertEquals("app.diagnostics.SplashAdController", nameOf(sessions.loadOpenAd(request("code"), activity)));
        assertEquals("ad.banner.BannerAd", nameOf(sessions.getAdInfo(request("code"), activity)));
        assertEquals("app.ads4.RewardAdPresenter", nameOf(sessions.loadDrawAd(request("code"), activity)));
        assertEquals("app.reward2.RewardVideoAdapter", nameOf(sessions.loadUnifiedAd(request("code"), activity)));
        assertEquals("splash.SplashEventListener", nameOf(sessions.loadInterstitialAd(request("code"), activity)));
        assertEquals("app.ads.fullscreen.FullScreenVideoAdapter", nameOf(sessions.createAdView(request("code"), activity)));

        // A fresh reward adapter: nothing is cached for type 4 and unit "e" until its load runs.
        DnsCallback reward = sessions.loadUnifiedAd(request("code"), activity);
        assertFalse(AdCache.hasCached("", 4, UNITS[4]));
        Result result = new Result();
        ((AdCallbackHolder) reward).setCallback(result);
        waitFor(() -> result.done());
        assertEquals("loaded through the SDK", "ok", result.value);
        assertTrue("the loaded ad waits in the cache", AdCache.hasCached("", 4, UNITS[4]));
    }

    // ---------------------------------------------------------------- job 4: preload and readiness by ad code

    @Test
    public void preloadMakesTheCodeReadyAndTheSecondRequestIsServedFromTheCache() throws Exception {
        forceConfig(config(true, true));
        // createAdManager gives a loader that works by ad code instead of by request.
        ApiClient loader = BridgeFacade.getSessionManager().createAdManager(activity());
        assertFalse(loader.isLoaded("code"));

        Result first = new Result();
        // requestDelete preloads the code's reward video, and its success is not delivered before
        // it returns.
        loader.requestDelete("code", first);
        assertNull("the SDK answers on the main looper", first.value);
        waitFor(first::done);
        assertEquals("ok", first.value);
        assertTrue("the reward video of the code is ready", loader.isLoaded("code"));

        Result second = new Result();
        // The second request finds the cached ad and calls onSuccess before returning, so no wait
        // is needed.
        loader.requestDelete("code", second);
        assertEquals("the second request is answered from the cache at once", "ok", second.value);
    }

    @Test
    public void preloadWithoutAdsReportsAnError() throws Exception {
        forceConfig(config(false, true));
        ApiClient loader = BridgeFacade.getSessionManager().createAdManager(activity());
        Result result = new Result();
        // With ads off, requestPost fails at once with code 500, which Result stores as "error
        // 500".
        loader.requestPost("code", result);
        assertEquals("error 500", result.value);
        assertFalse(loader.isOnline("code"));
    }

    @Test
    public void mixedAdShowsTheLoadedAdOfItsCode() throws Exception {
        forceConfig(config(true, true));
        List<String> events = new ArrayList<>();
        // one code only: the cache key's format is hidden (empty), so the ads of all types share one cache entry
        CompletionCallback mix = BridgeFacade.getSessionManager().showInterstitial(activity(), "code", null, null);
        // onStarted runs the mixed ad; the wait ends on a close or on any error event.
        mix.onStarted(recorder(events));
        waitFor(() -> events.contains("close") || events.stream().anyMatch(e -> e.startsWith("error")));
        // the mixed ad hands on show and close of the chosen ad; its code drops the reward of every type
        assertEquals("the loaded reward video is chosen and shown", "[show, close]", events.toString());

        List<String> again = new ArrayList<>();
        // A second start on the same object must also run through to show and close.
        mix.onStarted(recorder(again));
        waitFor(() -> again.contains("close") || again.stream().anyMatch(e -> e.startsWith("error")));
        assertEquals("started again, it chooses among this run's ads", "[show, close]", again.toString());
    }

    // ---------------------------------------------------------------- jobs 5 and 6: cache API, shows and counts

    @Test
    public void showingAnAdRunsItsCallbacksCountsTheShowAndRefillsTheCache() throws Exception {
        forceConfig(config(true, true));
        Activity activity = activity();
        // a fresh day's count: its key is the hidden (empty) prefix and the type, and the ad record that the show saves
        // (AdTemplateUtils, also an empty prefix) takes the same key, so a count only grows from a fresh day
        MMKV.defaultMMKV().removeValueForKey("4");
        // The baseline is read after the reset, so the expected count does not depend on earlier
        // shows.
        int before = AdUtils.getParamValue(4);
        List<String> events = new ArrayList<>();
        DnsCallback reward = BridgeFacade.getSessionManager().loadUnifiedAd(request("code"), activity);
        // onLookupFinish shows the ad; the recorder keeps events in the order the callbacks fire.
        reward.onLookupFinish(recorder(events));
        waitFor(() -> events.contains("close"));
        assertEquals("show, reward and close in order", "[show, reward:true, close]", events.toString());
        assertEquals("the daily count of reward videos grows by one", before + 1, AdUtils.getParamValue(4));
        // The refill after a show completes later, so the cache is polled before the final check.
        waitFor(() -> AdCache.hasCached("", 4, UNITS[4]));
        assertTrue("after the show the cache loads the next ad", AdCache.hasCached("", 4, UNITS[4]));
    }

    @Test
    public void aDayMarkedLimitedStopsTheNextAd() throws Exception {
        forceConfig(config(true, true));
        Activity activity = activity();
        // the risk manager keeps the day's limit under its (hidden, so empty) key once the backend reports it
        MMKV.defaultMMKV().encode("", true);
        // The finally resets the flag, so later tests in the same process are not limited.
        try {
            assertTrue(BridgeFacade.getCoreConfig().isLimitedToday());
            assertNull("a limited day builds no ad", BridgeFacade.getSessionManager().loadUnifiedAd(request("code"), activity));
            assertNull(BridgeFacade.getSessionManager().loadOpenAd(request("code"), activity));
        } finally {
            MMKV.defaultMMKV().encode("", false);
        }
        // With the flag cleared, the same call builds an ad again.
        assertNotNull("the next day's ads load again",
                BridgeFacade.getSessionManager().loadUnifiedAd(request("code"), activity));
    }

    // ---------------------------------------------------------------- job 7: eCPM of cached ads

    @Test
    public void cachedAdReportsItsEcpmByTypeAndCode() throws Exception {
        forceConfig(config(true, true));
        ApiClient loader = BridgeFacade.getSessionManager().createAdManager(activity());
        // Before any load, resolveEntry still returns an entry, one whose isSuccess is false.
        xnbbs3 empty = loader.resolveEntry(4, "code");
        assertFalse(empty.isSuccess());
        Result result = new Result();
        loader.requestDelete("code", result);
        waitFor(result::done);
        xnbbs3 cached = loader.resolveEntry(4, "code");
        assertTrue("the cached ad's entry", cached.isSuccess());
        assertEquals(4, cached.getAdType());
        // The loaded ad reports an eCPM of 0.0, compared with zero tolerance.
        assertEquals("the best eCPM of the loaded ad", 0.0, cached.getEcpm(), 0.0);
    }

    // ---------------------------------------------------------------- job 8: facades

    @Test
    public void showThenOpenScreenOpensTheScreenAfterTheAd() throws Exception {
        forceConfig(config(true, true));
        Activity activity = activity();
        // Fully qualified, because ad.sdk.AdManager is imported under the same simple name.
        app.ads.AdManager shower = new app.ads.AdManager();
        List<String> events = new ArrayList<>();
        shower.setActivityClass(Activity.class);
        shower.setListener(new Shower(events));
        // 3000 is the time-out. Idling four seconds later goes past it, so a close event there
        // would mean it was not cancelled.
        shower.show(activity, "code", 3000);
        waitFor(() -> !events.isEmpty());
        assertTrue(events.toString(), events.get(0).startsWith("result"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the screen opens after the ad", next);
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse("the time-out is cancelled once the screen opens", events.contains("close"));

        // The config built by AdConfigs sets ad turn 1.
        assertEquals("the facade reads the config's ad turn", 1, AdUtils.getAdTurn());
    }

    @Test
    public void showThenOpenScreenWithoutAdsReportsAndOpensNothing() throws Exception {
        forceConfig(config(false, true));
        Activity activity = activity();
        app.ads.AdManager shower = new app.ads.AdManager();
        List<String> events = new ArrayList<>();
        shower.setActivityClass(Activity.class);
        shower.setListener(new Shower(events));
        shower.show(activity, "code", 3000);
        // Idling past the 3000 time-out shows that only the message arrives, with no result or
        // close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("[message]", events.toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    /** The activation answer (also the flag-update answer: its "" object carries the flags). */
    static JSONObject config(boolean signed, boolean adsOn) throws Exception {
        // Maps adsOn to the flag string "01" or "00" and passes signed through to
        // AdConfigs.config.
        return AdConfigs.config(adsOn ? "01" : "00", signed);
    }

    static arp0 request(String code) {
        // Every request asks for a view of 1080 by 1920 for the given code.
        return new arp0.Builder().adCode(code).adViewAcceptedSize(1080, 1920).build();
    }

    static Activity activity() {
        // Gives a new activity on each call, already through create, start and resume.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static String nameOf(Object ad) {
        // Returns null when the factory built no ad, so assertions can compare with a class name
        // or with null.
        return ad == null ? null : ad.getClass().getName();
    }

    /**
     * One callback type serves both cache loads and loader requests. value is volatile because
     * waitFor polls it while another thread may set it.
     */
    static final class Result implements ResultCallback, ApiClient.RequestCallback {
        volatile String value;

        /**
         * Done once either callback has run, because both set a non-null value.
         */
        boolean done() {
            return value != null;
        }

        @Override
        public void onSuccess() {
            value = "ok";
        }

        @Override
        public void onError(int code, String message) {
            // Keeps only the code, so tests compare with strings such as "error 500".
            value = "error " + code;
        }
    }


    /**
     * Records the facade's callbacks as strings: a result with its flag, a message without its
     * text, and a close.
     */
    static final class Shower implements app.ads.AdManager.AdCallback {
        final List<String> events;

        Shower(List<String> events) {
            this.events = events;
        }

        @Override
        public void onResult(boolean isUp) {
            events.add("result " + isUp);
        }

        @Override
        public void onMessage(String message) {
            // The text is dropped so that assertions do not depend on its wording.
            events.add("message");
        }

        @Override
        public void onClose() {
            events.add("close");
        }
    }
}
