/*
 * Robolectric tests that show each ad format from load to close: reward and full-screen video,
 * interstitial, splash, feed, native and banner views, the pop and page ad screens, the timed
 * popups and the Baidu bidding helper. Before each test the ad cache is emptied and the ads-on
 * config is applied again. A format is reached either through the session manager or by building a
 * TopOn adapter directly with a uoxib2 slot, and its events are recorded as strings. Behaviour
 * that depends on time is driven by idling the main looper for set durations, and results that
 * arrive later are awaited with waitFor.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.support.AdConfigs.applyConfig;
import static app.support.AdConfigs.config;
import static app.support.AdConfigs.forceConfig;
import static app.support.AdConfigs.freshAdCache;
import static app.support.AdConfigs.page;
import static app.support.AdConfigs.quiet;
import static app.support.AdConfigs.recorder;
import static app.support.AdConfigs.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.accessibilityservice.arp0;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.uoxib2;

import com.alipay.sdk.m.e.PopAdActivity;
import com.alipay.sdk.m.splash.cwpdw8;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.elravo.sdk.business.adn.adapter.bkm7;
import com.sensorsdata.analytics.android.sdk.core.mediator.exposure.SplashPhase;
import com.sensorsdata.analytics.android.sdk.deeplink.imvteoxdo9;
import com.valdanor.amiibo.feedsAD.customized.PullDialogActivity;
import com.valdanor.o.BannerAdView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ad.launch.RewardAdController;
import ad.sdk.AdManager;
import app.ads7.DialogHost;
import app.adapter.BiddingHelper;
import app.bridge.BridgeFacade;
import app.config.AdProvider;
import wifi.stats.yijianlian.chuxingtong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.support.BackendTest;

/**
 * Ad formats as the app shows them: the remote configuration (signed flags, the Pangle platform with a unit per ad
 * type) is applied through the app's activation, the app starts the ad SDKs, and the screens ask the session manager
 * for their ad; the stand-in SDKs answer on the main looper. Channel names are hidden strings, empty at run time, so
 * the factory picks the Pangle adapters; the TopOn adapters are built as the factory builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFormatsTest extends BackendTest {


    @Before
    public void adsOn() throws Exception {
        // Emptied first, because every format shares one cache slot.
        freshAdCache();
        // Waits for the launch's activation before its config is overwritten.
        waitFor(() -> AdManager.getInstance().getConfigModel() != null);
        // the app keeps its gates under one (hidden, empty) storage key with the config: each test applies it anew
        forceConfig(config("01"));
    }

    // ---- job 1: reward and full-screen video ----

    @Test
    public void rewardVideoReportsRewardOnTheSdkRewardCallbackAndItsCloseToTheAsker() throws Exception {
        Activity page = page();
        List<String> events = new ArrayList<>();
        // Load and show in one chain; the wait ends on close, which comes after show and reward.
        BridgeFacade.getSessionManager().loadUnifiedAd(request("code"), page).onLookupFinish(recorder(events));
        waitFor(() -> events.contains("close"));
        assertEquals("[show, reward:true, close]", events.toString());

        List<String> full = new ArrayList<>();
        // Emptied between formats, since a cached reward video would otherwise be served here.
        freshAdCache();
        BridgeFacade.getSessionManager().createAdView(request("code"), page).show(recorder(full));
        waitFor(() -> full.contains("close"));
        assertEquals("a full-screen video has no reward", "[show, close]", full.toString());

        List<String> topOn = new ArrayList<>();
        freshAdCache();
        // Built directly with unit "b1", because the factory picks the Pangle adapters.
        new ads.rewardvideo.RewardVideoAdapter(request("code"), new uoxib2("b1", "", 1), page)
                .onLookupFinish(recorder(topOn));
        waitFor(() -> topOn.contains("close"));
        assertEquals("[show, reward:true, close]", topOn.toString());
    }

    // ---- job 2: interstitial ----

    @Test
    public void interstitialShowsAndCloses() throws Exception {
        Activity page = page();
        List<String> events = new ArrayList<>();
        // deliver shows the interstitial, which reports show and close but no reward.
        BridgeFacade.getSessionManager().loadDrawAd(request("code"), page).deliver(recorder(events));
        waitFor(() -> events.contains("close"));
        assertEquals("[show, close]", events.toString());

        List<String> topOn = new ArrayList<>();
        freshAdCache();
        // The TopOn interstitial adapter with unit "b2", built directly.
        new app.datareport.InterstitialAdapter(request("code"), new uoxib2("b2", "", 1), page)
                .deliver(recorder(topOn));
        waitFor(() -> topOn.contains("close"));
        assertEquals("[show, close]", topOn.toString());

        List<String> topOnFull = new ArrayList<>();
        freshAdCache();
        // A third interstitial adapter with unit "b4", started through show instead of deliver.
        new ads.ui.InterstitialAdAdapter(request("code"), new uoxib2("b4", "", 1), page).show(recorder(topOnFull));
        waitFor(() -> topOnFull.contains("close"));
        assertEquals("[show, close]", topOnFull.toString());
    }

    // ---- job 3: splash ----

    @Test
    public void splashAdShowsInTheLaunchScreensContainerAndCloses() throws Exception {
        Activity launch = page();
        FrameLayout container = new FrameLayout(launch);
        launch.setContentView(container);
        // Marked shown before rendering, because the splash adapter renders only into a visible
        // window.
        windowShown(container);
        List<String> events = new ArrayList<>();
        BridgeFacade.getSessionManager().loadOpenAd(request("code"), launch).render(container, recorder(events));
        // The container is checked right after show, before the wait for close.
        waitFor(() -> events.contains("show"));
        assertTrue("the splash ad is shown in the container", container.getChildCount() > 0);
        waitFor(() -> events.contains("close"));
        assertEquals("[show, close]", events.toString());
    }

    @Test
    public void launcherShowsTheSplashAdThenHandsOnToTheMainScreen() throws Exception {
        // Starts whatever activity the package declares as its launcher, as the system would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<? extends Activity> launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).create();
        // Cast to reach the launch screen's ad container and its finishing state.
        imvteoxdo9 splash = (imvteoxdo9) launcher.get();
        // the launch window counts as shown once it is laid out (see windowShown)
        splash.mAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            try {
                windowShown(splash.mAdContainer);
            } catch (Exception e) {
                // Wrapped because the layout listener cannot throw checked exceptions.
                throw new AssertionError(e);
            }
        });
        // The listener is added before the activity becomes visible, so the first layout already
        // marks the window shown.
        launcher.start().postCreate(null).resume().visible();
        // The launch screen finishes by itself once the splash ad closes.
        waitFor(splash::isFinishing);
        assertTrue("the splash ad was shown in the launch screen", splash.mAdContainer.getChildCount() > 0);
        assertEquals("the splash phase ended on the ad's close", 1, SplashPhase.getInstance().getFinishReason());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        // The next screen is named by its class, so any change in the launch flow shows up here.
        assertEquals("com.elravo.sdk.business.negative.model.setting.iivk9", next.getComponent().getClassName());
    }

    @Test
    public void mixedAdSplashPageLeftBeforeItsAdEndsTellsTheListener() throws Exception {
        List<String> events = new ArrayList<>();
        Activity opener = page();
        // ᯞ opens the mixed-ad splash screen from the opener, with code "code" and the recorder as
        // the listener.
        com.valdanor.wxlogin.imvteoxdo9.ᯞ(opener, "", "code", false, recorder(events));
        ActivityController<com.valdanor.wxlogin.imvteoxdo9> splash = Robolectric.buildActivity(
                com.valdanor.wxlogin.imvteoxdo9.class, shadowOf(opener).getNextStartedActivity()).create().start().resume();
        // Idling runs the posted work, but the ad has not reported anything yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the ad is still loading", "[]", events.toString());
        // the user goes back before the ad ends
        splash.get().onBackPressed();
        // Tearing the screen down before its ad ends gives the listener exactly one error, -1.
        splash.pause().stop().destroy();
        assertEquals("[error:-1]", events.toString());
    }

    // ---- job 4: feed, native and banner views ----

    @Test
    public void feedAndBannerViewsHoldARenderedAdAndTheBannerViewRefreshesOnItsTimer() throws Exception {
        Activity page = page();
        FrameLayout feed = new FrameLayout(page);
        page.setContentView(feed);
        List<String> events = new ArrayList<>();
        // Here loadRewardAd returns the feed adapter, and show renders it into the given
        // container.
        BridgeFacade.getSessionManager().loadRewardAd(request("code"), page).show(feed, recorder(events));
        waitFor(() -> events.contains("show"));
        assertEquals("[show]", events.toString());
        assertTrue("the feed ad is rendered into its container", feed.getChildCount() > 0);

        // the shown ad's refill lands in the one shared cache slot: let it land before the slot is emptied
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        freshAdCache();
        FrameLayout nativeBox = new FrameLayout(page);
        page.setContentView(nativeBox);
        List<String> topOn = new ArrayList<>();
        // The TopOn native adapter with unit "b3", built directly.
        new app.ads5.NativeAdWrapper(request("code"), new uoxib2("b3", "", 1), page).show(nativeBox, recorder(topOn));
        waitFor(() -> topOn.contains("show"));
        assertEquals("[show]", topOn.toString());
        assertTrue("the TopOn native ad is rendered into its container", nativeBox.getChildCount() > 0);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        freshAdCache();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // These attributes set the ad code, a 10000 interval and auto loading, as a layout file
        // would.
        BannerAdView banner = new BannerAdView(host, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.qfq_banner_ad_code, "code")
                .addAttribute(R.attr.qfq_interval, "10000")
                .addAttribute(R.attr.qfq_auto_load_banner, "true").build());
        List<Boolean> states = new ArrayList<>();
        // Collects every state the banner reports, in order.
        banner.setCallback(states::add);
        host.setContentView(banner);
        waitFor(() -> states.contains(true));
        assertTrue("the banner view holds the rendered banner", banner.getChildCount() > 0);
        int shown = states.size();
        // Five seconds is half of the 10000 interval, so no new state may arrive yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("no new banner before its interval", shown, states.size());
        // Another five seconds reaches the interval, so the banner loads again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> states.size() > shown);
        assertTrue("the banner is loaded again when its interval is up", states.size() > shown);
        assertTrue(states.get(states.size() - 1));

        // a banner taken out of its layout no longer follows its screen's resumes
        androidx.lifecycle.LifecycleRegistry lifecycle = (androidx.lifecycle.LifecycleRegistry) host.getLifecycle();
        // Counted before the removal, so the test can check that exactly one observer is dropped
        // and then restored.
        int observers = lifecycle.getObserverCount();
        ((android.view.ViewGroup) banner.getParent()).removeView(banner);
        assertEquals(observers - 1, lifecycle.getObserverCount());
        host.setContentView(banner);
        assertEquals("put back, it follows them again", observers, lifecycle.getObserverCount());
    }

    // The user centre shows its feed ad again in a view made anew (as on the back stack) within the ad gap.
    @Test
    public void userCentreShowsItsFeedAdAgainInAViewMadeAgain() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.alipay.sdk.m.l.jtof9 centre = com.alipay.sdk.m.l.jtof9.newInstance("http://localhost/", false);
        // Adding, detaching and then attaching the fragment recreates its view, as returning from
        // the back stack does.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, centre).commitNow();
        host.getSupportFragmentManager().beginTransaction().detach(centre).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(centre).commitNow();
        // advertIv in the recreated view must be visible again.
        assertEquals(View.VISIBLE, centre.getView().findViewById(
                com.sensorsdata.analytics.android.sdk.jsbridge.xcsokndke7.id.advertIv).getVisibility());
    }

    // ---- job 5: ad screens ----

    @Test
    public void popAdScreenShowsItsBannerAndOffersCloseAfterThreeSeconds() throws Exception {
        Intent intent = new Intent(page(), PopAdActivity.class).putExtra("", "code");
        PopAdActivity pop = Robolectric.buildActivity(PopAdActivity.class, intent).setup().get();
        // Waits until the banner has been added to the pop container.
        waitFor(() -> ((android.view.ViewGroup) pop.findViewById(R.id.qfq_pop_ad_container)).getChildCount() > 0);
        View close = pop.findViewById(R.id.qfq_pop_ad_close_rl);
        assertTrue("the banner is shown", ((android.view.ViewGroup) pop.findViewById(R.id.qfq_pop_ad_container))
                .getChildCount() > 0);
        // At two seconds the close button is still disabled; three more seconds, five in all,
        // enable it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse("closing waits for the countdown", close.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(close.isEnabled());
        close.performClick();
        assertTrue("the screen closes", pop.isFinishing());

        freshAdCache();
        // The second ad screen is checked the same way, with a five-second countdown.
        Intent pageAd = new Intent(page(), cwpdw8.class).putExtra("", "code");
        cwpdw8 page = Robolectric.buildActivity(cwpdw8.class, pageAd).setup().get();
        waitFor(() -> ((android.view.ViewGroup) page.findViewById(R.id.adIvLayout)).getChildCount() > 0);
        View pageClose = page.findViewById(R.id.closeBtnRl);
        assertFalse(pageClose.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue("the page ad can be closed after its countdown", pageClose.isEnabled());
        pageClose.performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Popup type 1 with an ad of type 4 opens PullDialogActivity, and the asker hears only the
     * close.
     */
    @Test
    public void rewardPopupCountsDownClosesThenPlaysTheRewardVideoAndTellsTheAsker() throws Exception {
        // (not made visible: under Robolectric its endless coin animation would run the clock on)
        assertEquals("the reward video played and closed back to the asker", "[close]",
                popupThenAd(1, 4, PullDialogActivity.class));
    }

    /**
     * Popup type 2 with an ad of type 5 opens bkm7, and it also ends in a single close.
     */
    @Test
    public void secondPopupCountsDownClosesThenPlaysTheInterstitialAndTellsTheAsker() throws Exception {
        // (a test of its own: all formats share one cache slot, so a cached reward video would reach the interstitial)
        assertEquals("the interstitial played and closed back to the asker", "[close]", popupThenAd(2, 5, bkm7.class));
    }

    // A popup dismissed before its time is up loads no ad when the time comes.
    @Test
    public void popupDismissedBeforeItsTimeLoadsNoAd() throws Exception {
        Activity page = page();
        RewardAdController controller = new RewardAdController();
        // The popup screen starts at once; dismiss comes before its two-second time.
        controller.show(page, 1, popup(4), null);
        assertNotNull(shadowOf(page).getNextStartedActivity());
        controller.dismiss();
        // Backend requests are counted here, so only those sent after the dismissal are checked.
        int before = backend.getReceived().size();
        // Three seconds goes past the popup's time of 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        quiet();
        // A load for this popup would carry "code":"code" in its body, and no such request may
        // appear.
        assertTrue("no ad of the popup's code is loaded", backend.getReceived().subList(before, backend.getReceived().size())
                .stream().noneMatch(r -> r.body != null && r.body.contains("\"code\":\"code\"")));
    }

    /** The timed popup's data: an ad of the given type, shown after two seconds. */
    private static String popup(int adType) {
        // For example, popup(4) gives adType 4, adCode "code", time 2, and a text block of +30
        // coins.
        return "{\"adConfig\":{\"adType\":" + adType + ",\"adCode\":\"code\",\"time\":2},"
                + "\"textInfo\":{\"preDesc\":\"+\",\"number\":\"30\",\"unit\":\"coins\"}}";
    }

    /** Opens the timed popup of the given type with an ad of the given type; returns what the asker was told. */
    private String popupThenAd(int popupType, int adType, Class<? extends Activity> screen) throws Exception {
        Activity page = page();
        List<String> told = new ArrayList<>();
        new RewardAdController().show(page, popupType, popup(adType), new DialogHost.DialogListener() {
            @Override
            public void onResult(String result) {
                told.add("result");
            }

            @Override
            public void onDialogClose() {
                told.add("close");
            }
        });
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertNotNull("the popup screen is opened", opened);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        // The popup is resumed but never made visible.
        Activity dialog = Robolectric.buildActivity(screen, opened).create().start().resume().get();
        assertFalse("the popup counts down", dialog.isFinishing());
        // Two seconds matches the popup's time, after which it finishes by itself and the ad
        // plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the popup closes when its time is up", dialog.isFinishing());
        // The asker is told after the ad closes, so the test waits for the first entry.
        waitFor(() -> !told.isEmpty());
        return told.toString();
    }

    // ---- job 6: Baidu bidding helpers ----

    @Test
    public void baiduBiddingHelperReportsAWinOnceAndALossNever() {
        // The bidding result as the mediation slot carries it: a winning price of 12.7 and a time
        // of 1800.
        Map<String, Object> bidding = new HashMap<>();
        bidding.put("winBidding", "12.7");
        bidding.put("biddingTime", 1800);
        AdSlot slot = new AdSlot.Builder().setCodeId("bd1")
                .setMediationAdSlot(new MediationAdSlot.Builder().setExtraObject("biddingResult", bidding).build())
                .build();
        BaiduAd ad = new BaiduAd();
        BiddingHelper helper = new BiddingHelper(slot);
        // Two wins are reported, but the helper passes the first one on only once.
        helper.reportBidding(ad, true);
        helper.reportBidding(ad, true);
        assertEquals("reported once", 1, ad.wins.size());
        // biddingTime reaches the ad as ad_time in the map.
        assertEquals("the winning ad's cache time goes along", 1800, ad.wins.get(0).get("ad_time"));

        BaiduAd lost = new BaiduAd();
        // A lost bid never calls biddingSuccess.
        new BiddingHelper(slot).reportBidding(lost, false);
        assertEquals("a lost bid tells the ad nothing", 0, lost.wins.size());
    }

    // ---- error path and rules ----

    @Test
    public void sdkLoadErrorReachesTheCallersErrorPath() throws Exception {
        Activity page = page();
        List<String> events = new ArrayList<>();
        // A slot built without a unit id leads to exactly one error event and nothing else.
        new app.reward2.RewardVideoAdapter(request("code"), new uoxib2("", "", 1), page)
                .onLookupFinish(recorder(events));
        waitFor(() -> !events.isEmpty());
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("error"));

        List<String> topOn = new ArrayList<>();
        freshAdCache();
        // The TopOn interstitial adapter behaves the same way: one error and nothing more.
        new ads.ui.InterstitialAdAdapter(request("code"), new uoxib2("", "", 1), page).show(recorder(topOn));
        waitFor(() -> !topOn.isEmpty());
        assertEquals(1, topOn.size());
        assertTrue(topOn.get(0), topOn.get(0).startsWith("error"));
    }

    @Test
    public void withAdsSwitchedOffNoFormatIsBuiltAndTheScreensCloseAtOnce() throws Exception {
        // Flags "00" turn ads off for the rest of this test.
        applyConfig(config("00"));
        Activity page = page();
        AdProvider sessions = BridgeFacade.getSessionManager();
        assertEquals(null, sessions.loadUnifiedAd(request("code"), page));
        assertEquals(null, sessions.loadOpenAd(request("code"), page));
        PopAdActivity pop = Robolectric.buildActivity(PopAdActivity.class,
                new Intent(page, PopAdActivity.class).putExtra("", "code")).setup().get();
        // With no ad to show, the pop screen finishes during its own setup.
        assertTrue(pop.isFinishing());
    }

    // ---- helpers ----

    /** A Baidu ad as the bidding helper reaches it (by reflection on biddingSuccess). */
    public static class BaiduAd {
        /**
         * Every map passed to biddingSuccess, in call order.
         */
        final List<LinkedHashMap<String, Object>> wins = new ArrayList<>();

        /**
         * The helper finds this method by reflection, so the signature must match; the listener is
         * ignored.
         */
        public void biddingSuccess(LinkedHashMap<String, Object> map, com.baidu.mobads.sdk.api.BiddingListener l) {
            wins.add(map);
        }
    }

    /**
     * Robolectric keeps a resumed activity's window visibility at GONE; the splash adapter shows only into a visible
     * window (as on a device once the launch screen is up), so the window is marked shown as the system would.
     */
    static void windowShown(View view) throws Exception {
        // Reads private fields of View and its AttachInfo; the view must be attached to a window,
        // otherwise info is null and getClass throws.
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(view);
        Field visibility = info.getClass().getDeclaredField("mWindowVisibility");
        visibility.setAccessible(true);
        visibility.setInt(info, View.VISIBLE);
    }

    static arp0 request(String code) {
        // The same request as the one in AdCoreTest, plus user id "u1".
        return new arp0.Builder().adCode(code).adViewAcceptedSize(1080, 1920).userId("u1").build();
    }
}
