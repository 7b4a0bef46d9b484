/*
 * Robolectric tests that open the app's H5 tab, its web activities and an ad web view, then call
 * their JavaScript bridge objects straight from Java and check the intents, dialogs, toasts and
 * page loads each call causes. The RecordingWebView shadow stands in for every
 * android.webkit.WebView and keeps, in static lists, each object given to addJavascriptInterface
 * and each URL given to postUrl. A test creates the page first and then finds its bridge with
 * added(type). Both lists are emptied before each test, and page loads are awaited by polling the
 * shadow's last loaded URL while draining the main looper.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.database.sqlite.xthty5;
import androidx.room.migration.myykddx0;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alipay.sdk.m.e.PopAdActivity;
import com.alipay.sdk.m.y.urjyyyet4;
import com.elravo.adn.huichuan.utils.log.WebModuleJsBridge;
import com.elravo.external.utdid.ta.audid.device.kycgup1;
import com.elravo.sdk.webview.constant.LocalWebActivity;
import com.valdanor.j.ofsjb7;
import com.valdanor.module.TabItem;
import com.valdanor.reward3.RewardAnswerActivity;
import com.valdanor.shortcut.ExtWebActivity;
import com.valdanor.tabs.BottomTabView;
import com.valdanor.tabs.WebFragment;
import com.valdanor.webview.CustomWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads7.NativeViewPool;
import app.bridge.ResultFragmentLauncher;
import app.bridge3.WebAppBridge;
import app.jsbridge2.WebJsBridge;
import app.pay.AdListener;
import app.reward.RewardDialog;
import app.route.NavigationHelper;
import reward.web.RewardJsBridge;

/**
 * H5 pages and their JavaScript bridges, run as the app runs them. Hidden strings are empty at run time, so every
 * extra, argument and interface name is "": a page's URL and its JSON config share one extra, and the page loads that
 * value. Pages get a JSON config as that value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebBridgesTest.RecordingWebView.class)
public class WebBridgesTest {

    /** The page value: a page config (its pull-to-refresh and refresh buttons on) that also stands as the URL. */
    private static final String PAGE = "{\"url\":\"http://localhost/h5/index.html\","
            + "\"buttonInfo\":{\"hasRefresh\":true,\"pullToRefresh\":true}}";

    /** Records every object added to a web view as a JavaScript interface, in order (names are all ""). */
    @Implements(android.webkit.WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static so that the shadows of all web views write to one list the test can read. Objects
         * are kept in registration order across every page the test opens.
         */
        static final List<Object> added = new ArrayList<>();
        /**
         * URLs given to postUrl. The override below does not call super, so a post is recorded but
         * nothing is loaded.
         */
        static final List<String> posted = new ArrayList<>();

        @Implementation
        @Override
        protected void addJavascriptInterface(Object object, String name) {
            // Records the object before delegating, so the normal ShadowWebView still keeps its
            // own interface map.
            added.add(object);
            super.addJavascriptInterface(object, name);
        }

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            posted.add(url);
        }
    }

    @Before
    public void clear() {
        RecordingWebView.added.clear();
        RecordingWebView.posted.clear();
    }

    // ---------------------------------------------------------------- helpers

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The Tencent SDK WebView wraps a system WebView returned by getView(). Its Robolectric shadow
     * holds loads, reloads, history and the web view client.
     */
    private static ShadowWebView system(com.tencent.smtt.sdk.WebView x5) {
        return shadowOf((android.webkit.WebView) x5.getView());
    }

    /** The start URL is worked out off the main thread, then loaded on the web view's thread. */
    private static String awaitLoad(com.tencent.smtt.sdk.WebView x5) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, with the main looper drained each round.
        // If nothing loaded it returns null, and the caller's assertEquals then reports that.
        ShadowWebView web = system(x5);
        for (int i = 0; i < 500 && web.getLastLoadedUrl() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        // One last drain so tasks posted together with the load have run before the caller checks
        // anything.
        idle();
        return web.getLastLoadedUrl();
    }

    /**
     * Returns the first recorded interface that is an instance of type, subclasses included, or
     * null. If several pages in one test register the same type, the earliest one wins.
     */
    @SuppressWarnings("unchecked")
    private static <T> T added(Class<T> type) {
        for (Object o : RecordingWebView.added) {
            if (type.isInstance(o)) {
                return (T) o;
            }
        }
        return null;
    }

    private static WebFragment openTab(String page) {
        return openTab(new WebFragment(), page);
    }

    private static WebFragment openTab(WebFragment tab, String page) {
        // Each call builds a fresh host activity. The page text goes in the fragment's arguments
        // under the empty key, the key the fragment reads.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("", page);
        tab.setArguments(args);
        // commitNow adds the fragment synchronously, so its view, web view and bridges exist when
        // this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        return tab;
    }

    private static Intent nextStarted(Activity from) {
        // Drains the looper first, so a start that was posted rather than made directly has been
        // recorded.
        idle();
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * getDeclaredField only sees fields declared on owner itself, so owner must be the declaring
     * class, not a subclass. setAccessible opens the private field for reading.
     */
    private static Object field(Object target, Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    // ---------------------------------------------------------------- 1. H5 tab page

    @Test
    public void h5TabLoadsItsPageAndRegistersItsBridges() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The tab config names the module QFQ_WEB and gives PAGE as its url. JSONObject.quote
        // turns the nested JSON into one string value.
        xthty5 config = com.valdanor.tabs.JsonUtils.fromJson("{\"name\":\"QFQ_WEB\",\"url\":" + JSONObject.quote(PAGE) + "}", xthty5.class);
        // Looks up the TabItem class registered for the config's name and creates it through its
        // no-argument constructor.
        TabItem item = TabItem.moduleMap.get(config.getName()).getDeclaredConstructor().newInstance();
        item.init(host, config);
        assertTrue(item.isValid());
        WebFragment tab = (WebFragment) item.getFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab loads PAGE itself, the whole JSON text, as its URL.
        assertEquals(PAGE, awaitLoad(tab.getWebView()));
        // All five bridge types must have been registered while the tab's web view was set up.
        assertNotNull(added(RewardJsBridge.class));
        assertNotNull(added(app.ads8.JsBridge.class));
        assertNotNull(added(WebModuleJsBridge.class));
        assertNotNull(added(WebAppBridge.class));
        assertNotNull(added(WebJsBridge.class));
    }

    /** The web view's client as the system calls it: a page error for url with the given code. */
    private static void pageError(CustomWebView web, int code, String url) {
        // Calls the older four-argument onReceivedError(view, errorCode, description, failingUrl)
        // on the client installed on the system WebView, then drains the looper so the UI update
        // runs.
        system(web).getWebViewClient().onReceivedError((android.webkit.WebView) web.getView(), code, "failed", url);
        idle();
    }

    @Test
    public void failedLoadShowsErrorViewWhoseButtonReloads() throws Exception {
        WebFragment tab = openTab(PAGE);
        CustomWebView web = (CustomWebView) tab.getWebView();
        awaitLoad(web);
        // Puts PAGE into the shadow's history, so the web view reports PAGE as the page it is on.
        system(web).pushEntryToHistory(PAGE);
        assertEquals(View.GONE, web.errorView.getVisibility());

        pageError(web, android.webkit.WebViewClient.ERROR_CONNECT, PAGE);
        assertEquals(View.VISIBLE, web.errorView.getVisibility());

        // Reads the reload count first, because loading the page may already have counted.
        int reloads = system(web).getReloadInvocations();
        web.errorView.reloadButton.performClick();
        idle();
        assertEquals(reloads + 1, system(web).getReloadInvocations());
    }

    @Test
    public void onlyConnectionFailuresOfThePageItselfShowTheErrorView() throws Exception {
        WebFragment tab = openTab(PAGE);
        CustomWebView web = (CustomWebView) tab.getWebView();
        awaitLoad(web);
        system(web).pushEntryToHistory(PAGE);

        // A failed image at another URL and a host-lookup error (code -2) on the page itself must
        // both leave the error view hidden.
        pageError(web, android.webkit.WebViewClient.ERROR_CONNECT, "http://localhost/h5/logo.png");
        pageError(web, android.webkit.WebViewClient.ERROR_HOST_LOOKUP, PAGE);
        assertEquals(View.GONE, web.errorView.getVisibility());

        // A timeout (code -8) on the page itself shows the error view, as ERROR_CONNECT (-6) does
        // in the test above.
        pageError(web, android.webkit.WebViewClient.ERROR_TIMEOUT, PAGE);
        assertEquals(View.VISIBLE, web.errorView.getVisibility());
    }

    @Test
    public void pullToRefreshRunsThePageRefresh() throws Exception {
        WebFragment tab = openTab(PAGE);
        awaitLoad(tab.getWebView());
        SwipeRefreshLayout refresh = tab.getSwipeRefreshLayout();
        assertTrue(refresh.isEnabled());

        // SwipeRefreshLayout has no getter for its listener. The private mListener is read by
        // reflection and fired as a pull would fire it.
        SwipeRefreshLayout.OnRefreshListener listener =
                (SwipeRefreshLayout.OnRefreshListener) field(refresh, SwipeRefreshLayout.class, "mListener");
        listener.onRefresh();
        idle();
        assertEquals("", system(tab.getWebView()).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- 2. H5 activities and routing

    @Test
    public void h5ActivityOpensFromItsStarterAndLoadsThePage() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The starter takes a built config with a title and PAGE as its URL, and starts kycgup1
        // from the given activity.
        kycgup1.startActivity(from, new myykddx0.Builder().title("t").url(PAGE).build());
        Intent intent = nextStarted(from);
        assertEquals(kycgup1.class.getName(), intent.getComponent().getClassName());

        kycgup1 page = Robolectric.buildActivity(kycgup1.class, intent).setup().get();
        // A URL was supplied, so the page stays open, unlike the no-URL case in
        // pagesWithoutAUrlCloseAtOnce.
        assertFalse(page.isFinishing());
        assertEquals(PAGE, awaitLoad(page.getWebViewInstance()));
    }

    @Test
    public void localAndExternalPagesLoadTheirUrls() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LocalWebActivity.start(from, "http://localhost/privacy.html");
        LocalWebActivity local = Robolectric.buildActivity(LocalWebActivity.class, nextStarted(from)).setup().get();
        // The activity keeps its system WebView in a private field named webView.
        android.webkit.WebView localWeb = (android.webkit.WebView) field(local, LocalWebActivity.class, "webView");
        assertEquals("http://localhost/privacy.html", shadowOf(localWeb).getLastLoadedUrl());

        // PAGE_EXTERNAL chooses the external page. PAGE is passed as its URL with no extra data.
        NavigationHelper.openPage(NavigationHelper.PAGE_EXTERNAL, PAGE, null, from);
        Intent intent = nextStarted(from);
        assertEquals(ExtWebActivity.class.getName(), intent.getComponent().getClassName());
        ExtWebActivity ext = Robolectric.buildActivity(ExtWebActivity.class, intent).setup().get();
        android.webkit.WebView extWeb = (android.webkit.WebView) field(ext, ExtWebActivity.class, "webView");
        // Same polling as awaitLoad, but on a system WebView instead of a wrapped one.
        for (int i = 0; i < 500 && shadowOf(extWeb).getLastLoadedUrl() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(PAGE, shadowOf(extWeb).getLastLoadedUrl());
        // MIXED_CONTENT_NEVER_ALLOW stops a secure page from loading insecure subresources.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, extWeb.getSettings().getMixedContentMode());
    }

    /** The record link of the user centre goes through PageLauncher.openLink, which opens the H5 activity. */
    @Test
    public void pageLauncherOpensALinkInTheH5Activity() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        app.launch.PageLauncher.openLink(from, PAGE);
        Intent intent = nextStarted(from);
        assertEquals(kycgup1.class.getName(), intent.getComponent().getClassName());
        kycgup1 page = Robolectric.buildActivity(kycgup1.class, intent).setup().get();
        assertEquals(PAGE, awaitLoad(page.getWebViewInstance()));
    }

    /** Nothing in the app opens this window; it is opened here as its host would open it. */
    @Test
    public void h5WindowLoadsItsUrlAndBackClosesItsHost() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.alipay.sdk.m.x.d window = new com.alipay.sdk.m.x.d(host, app.tracking.SessionTracker.current(), null);
        host.setContentView(window);
        window.䁣("http://localhost/h5/pay.html");
        idle();
        // The post is recorded by the shadow without loading anything. singletonList checks that
        // exactly one post went out, to the pay URL.
        assertEquals(java.util.Collections.singletonList("http://localhost/h5/pay.html"), RecordingWebView.posted);
        assertTrue(window.ຝ());
        assertTrue(host.isFinishing());
    }

    @Test
    public void pagesWithoutAUrlCloseAtOnce() {
        // The first activity is fully set up and the second only created. Both get an intent with
        // no URL, and both must already be finishing.
        assertTrue(Robolectric.buildActivity(LocalWebActivity.class, new Intent()).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(kycgup1.class, new Intent()).create().get().isFinishing());
    }

    // ---------------------------------------------------------------- 3. WebAppBridge

    @Test
    public void webAppBridgeStoresReadsAndRemovesData() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        kycgup1.startActivity(from, new myykddx0.Builder().url(PAGE).build());
        // Setting up the page is only needed for its bridges to register. The activity itself is
        // not used afterwards.
        Robolectric.buildActivity(kycgup1.class, nextStarted(from)).setup();
        WebAppBridge bridge = added(WebAppBridge.class);
        assertNotNull(bridge);

        bridge.writeData("h5-key", "h5-value");
        assertEquals("h5-value", bridge.readData("h5-key"));
        bridge.removeData("h5-key");
        // After removal the read gives the empty string, not null.
        assertEquals("", bridge.readData("h5-key"));
    }

    @Test
    public void webAppBridgeOpensInnerPagesAndClosesItsOwn() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        kycgup1.startActivity(from, new myykddx0.Builder().url(PAGE).build());
        kycgup1 page = Robolectric.buildActivity(kycgup1.class, nextStarted(from)).setup().get();
        WebAppBridge bridge = added(WebAppBridge.class);

        // Opens an inner URL with an empty second argument and the title inner.
        bridge.openInnerUrl("http://localhost/inner.html", "", "inner");
        Intent intent = nextStarted(page);
        assertEquals(kycgup1.class.getName(), intent.getComponent().getClassName());
        // The new page gets its URL under the empty extra key, the same key kycgup1 reads.
        assertEquals("http://localhost/inner.html", intent.getStringExtra(""));
        // The bridge's app name must equal the label resource of the application info.
        assertEquals(page.getString(page.getApplicationInfo().labelRes), bridge.getAppName());
        bridge.openPopAdWindow("pop-code");
        intent = nextStarted(page);
        assertEquals(PopAdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("the pop-ad screen gets its ad code", "pop-code", intent.getExtras().getString(""));

        // exit finishes the activity that hosts the bridge.
        bridge.exit();
        assertTrue(page.isFinishing());
    }

    // ---------------------------------------------------------------- 4. JsBridge / WebModuleJsBridge

    @Test
    public void webModuleBridgeShowsToastAndOpensWebModule() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        kycgup1.startActivity(from, new myykddx0.Builder().url(PAGE).build());
        Robolectric.buildActivity(kycgup1.class, nextStarted(from)).setup();
        WebModuleJsBridge bridge = added(WebModuleJsBridge.class);
        assertNotNull(bridge);

        // Type 1 with a message must show a toast carrying exactly that text, once the looper has
        // run.
        bridge.showToastWithType(1, "signed in");
        idle();
        assertEquals("signed in", ShadowToast.getTextOfLatestToast());

        bridge.openWebModuleWithType(0, PAGE);
        // The started intent is read from the application's shadow, not from an activity's shadow.
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(kycgup1.class.getName(), intent.getComponent().getClassName());
    }

    // A page's request to install a downloaded APK opens the system installer on an address that it may read.
    @Test
    public void webModuleBridgeHandsADownloadedApkToTheInstaller() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        kycgup1.startActivity(from, new myykddx0.Builder().url(PAGE).build());
        kycgup1 page = Robolectric.buildActivity(kycgup1.class, nextStarted(from)).setup().get();
        java.io.File apk = new java.io.File(page.getExternalFilesDir(null), "game.apk");
        // Three bytes are enough. The size read back through the content address must be 3.
        java.nio.file.Files.write(apk.toPath(), new byte[]{1, 2, 3});
        added(app.jsbridge.JsBridge.class).reinstallApk(apk.getPath(), "u1", "{}");
        idle();
        Intent install = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the installer is opened", install);
        assertEquals("from Android 7 a file leaves the app by a content address", "content", install.getData().getScheme());
        // Without the read grant, the installer could not open the content address.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the address through the app's own resolver shows it points at the written file.
        // SIZE is a standard OpenableColumns column.
        try (android.database.Cursor file = page.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("the address leads to the downloaded file", 3,
                    file.getLong(file.getColumnIndex(android.provider.OpenableColumns.SIZE)));
        }
    }

    /** Loading shows and hides a dialog; the captcha screen's result is run into the page (its script text is hidden). */
    @Test
    public void webModuleBridgeShowsLoadingAndHandsTheCaptchaResultToThePage() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        kycgup1.startActivity(from, new myykddx0.Builder().url(PAGE).build());
        kycgup1 page = Robolectric.buildActivity(kycgup1.class, nextStarted(from)).setup().get();
        awaitLoad(page.getWebViewInstance());
        WebModuleJsBridge bridge = added(WebModuleJsBridge.class);

        bridge.showLoading("loading", "");
        idle();
        // The latest dialog is the loading dialog that showLoading opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        bridge.hideLoading();
        idle();
        assertFalse(loading.isShowing());

        bridge.openCaptchaDialog();
        Intent captcha = nextStarted(page);
        assertEquals(com.elravo.adn.huichuan.view.ui.download.VerifyCodeActivity.class.getName(),
                captcha.getComponent().getClassName());
        // receiveResult finds the matching started-for-result entry and delivers RESULT_OK to the
        // page as the system would.
        shadowOf(page).receiveResult(captcha, Activity.RESULT_OK, new Intent());
        idle();
        // By Java string concatenation the expected load is the eight characters truenull.
        assertEquals("true" + null, system(page.getWebViewInstance()).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- 5. WebJsBridge

    @Test
    public void tabBridgeShowsInputDialogAndOpensInnerBrowser() throws Exception {
        WebFragment tab = openTab(PAGE);
        WebJsBridge bridge = added(WebJsBridge.class);
        assertNotNull(bridge);

        // Asks for native input with the current text and a title, which must show a dialog.
        bridge.doNativeInput("old text", "title");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        bridge.openInnerWeb("http://localhost/inner.html", "inner");
        // The inner browser is the ofsjb7 activity, started from the fragment's host activity.
        Intent intent = nextStarted(tab.getActivity());
        assertEquals(ofsjb7.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void tabBridgesSwitchTheMainScreenTabByNameAndByUrl() throws Exception {
        // This class does not extend BackendTest, so it starts the local backend itself and stops
        // it in finally, even when an assert fails.
        backend.LocalBackend.start();
        try {
            Activity main = Robolectric.buildActivity(com.elravo.sdk.business.negative.model.setting.iivk9.class,
                    new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                            com.elravo.sdk.business.negative.model.setting.iivk9.class)).setup().get();
            BottomTabView tabs = StartTest.find(main.getWindow().getDecorView(), BottomTabView.class);
            // The tab bar fills in asynchronously. The loop waits up to 100 rounds of 50 ms, about
            // five seconds, draining the looper each round.
            for (int i = 0; i < 100 && tabs.getTabSize() == 0; i++) {
                Thread.sleep(50);
                idle();
            }
            WebJsBridge bridge = added(WebJsBridge.class);
            assertNotNull(bridge);
            assertEquals(0, tabs.getCurPageIndex());
            // Remembers the web tab's configured URL for the switch back below.
            String webTabUrl = ((com.valdanor.main.dyh8) main).getCurModule().getConfig().getUrl();

            bridge.switchTab("native_health_medal");
            idle();
            // The tab named native_health_medal is at index 3.
            assertEquals(3, tabs.getCurPageIndex());

            // the web tab's reward bridge switches back to the tab whose page address it gives
            added(RewardJsBridge.class).switchTabByUrl(webTabUrl, "");
            idle();
            assertEquals(0, tabs.getCurPageIndex());
        } finally {
            backend.LocalBackend.stop();
        }
    }

    // ---------------------------------------------------------------- 6. RewardJsBridge

    @Test
    public void rewardBridgeShowsRewardDialogAndOpensAnswerReward() throws Exception {
        // Opens the tab with a JsEventBridge fragment, a WebFragment subtype, so its reward bridge
        // is registered.
        WebFragment tab = openTab(new com.valdanor.o.JsEventBridge(), PAGE);
        RewardJsBridge bridge = added(RewardJsBridge.class);
        assertNotNull(bridge);

        bridge.showAnswerReward(500, false, "quiz");
        idle();
        // The bridge keeps the dialog in a private answerDialog field. The identity check shows it
        // is the dialog on screen.
        RewardDialog dialog = (RewardDialog) field(bridge, RewardJsBridge.class, "answerDialog");
        assertNotNull(dialog);
        assertTrue(dialog == ShadowDialog.getLatestDialog());

        // The reward JSON gives 30 coins and a callback name, and must start RewardAnswerActivity.
        bridge.showCorrectReward("{\"rewardCoin\":30}", "cb");
        Intent intent = nextStarted(tab.getActivity());
        assertEquals(RewardAnswerActivity.class.getName(), intent.getComponent().getClassName());
    }

    // ---------------------------------------------------------------- 7. web-ad view and reflective dispatcher

    @Test
    public void webAdViewLoadsItsAdAndPassesPageEventsToItsListener() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Taking a view from the pool is enough to register the ads8 bridge, before any ad is
        // loaded.
        urjyyyet4 view = NativeViewPool.getInstance().obtain(host);
        assertNotNull(added(app.ads8.JsBridge.class));
        final List<String> events = new ArrayList<>();
        // Each callback adds its own name to events, so the list shows which callbacks ran and in
        // what order.
        AdListener listener = new AdListener() {
            public void onPageReady() { events.add("ready"); }
            public void onAdShow() { events.add("show"); }
            public void onAdClose() { events.add("close"); }
            public void onAdSkip() { events.add("skip"); }
            public void onAdClick() { events.add("click"); }
            public void onAdError(int errorCode, String errorMessage) { events.add("error"); }
            public void onAdReward(boolean isValid) { events.add("reward"); }
        };
        view.bindLifecycle(host);
        // The ad config carries its URL under the empty key, and the view loads it at once.
        view.loadAd(new JSONObject().put("", "http://localhost/ad.html"), listener);
        assertEquals("http://localhost/ad.html", system(view).getLastLoadedUrl());

        Object adEvents = null;
        // Reads the private handlers list and keeps the last urjyyyet4.JsBridge in it.
        for (Object handler : (List<?>) field(view, urjyyyet4.class, "handlers")) {
            if (handler instanceof urjyyyet4.JsBridge) {
                adEvents = handler;
            }
        }
        // Each call map names the method under the empty key. callJavascriptInterface returns true
        // when it found and ran the method.
        for (String event : new String[]{"onPageReady", "onAdShow", "onAdClick", "onAdClose"}) {
            Map<String, Object> call = new HashMap<>();
            call.put("", event);
            assertTrue(keys.JsBridge.callJavascriptInterface(adEvents, call, null));
        }
        idle();
        // The events arrive in the order they were sent. error, skip and reward were never sent,
        // so they do not appear.
        assertEquals(java.util.Arrays.asList("ready", "show", "click", "close"), events);
        assertTrue(view.getPageReady());
    }

    @Test
    public void dispatchersCallOnlyNamedJavascriptInterfaceMethods() throws Exception {
        WebFragment tab = openTab(PAGE);
        WebAppBridge bridge = added(WebAppBridge.class);
        final List<Map> answers = new ArrayList<>();

        Map<String, Object> call = new HashMap<>();
        call.put("", "getMemberId");
        // getMemberId is run, and its answer map holds the result under the empty key. A single
        // answer is posted.
        assertTrue(keys.JsBridge.callJavascriptInterface(bridge, call, answers::add));
        assertEquals(1, answers.size());
        assertEquals(NavigationHelper.getModelId(), answers.get(0).get(""));

        call.put("", "getActivity");
        // getActivity is refused: the dispatcher returns false and posts no answer.
        assertFalse(keys.JsBridge.callJavascriptInterface(bridge, call, answers::add));
        call.put("", "");
        // An empty method name is refused too. The answer count stays at 1.
        assertFalse(keys.JsBridge.callJavascriptInterface(bridge, call, answers::add));
        assertEquals(1, answers.size());

        try {
            // The other dispatcher throws IllegalArgumentException for an action with no name,
            // before the result callback runs. The answer count is unchanged.
            new app.bridge4.JsBridge(tab.getActivity()).dispatch("", new JSONObject(), result -> answers.add(null));
            org.junit.Assert.fail("an action without a name is refused");
        } catch (IllegalArgumentException expected) {
            assertEquals(1, answers.size());
        }
    }

    // ---------------------------------------------------------------- activity-for-result launcher

    @Test
    public void resultLauncherHandsThePageResultToItsCallback() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] got = {0};
        Intent open = new Intent(host, LocalWebActivity.class);
        // The launcher starts the activity for a result and keeps the callback until that result
        // comes back.
        ResultFragmentLauncher.startActivityForResult(host, open, (resultCode, data) -> got[0] = resultCode);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(LocalWebActivity.class.getName(), started.getComponent().getClassName());

        // Delivers RESULT_OK for the recorded intent, as the system would.
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(Activity.RESULT_OK, got[0]);
        // Once the result has been handed over, the static callbacks collection is empty, so used
        // callbacks do not pile up.
        assertEquals(0, ResultFragmentLauncher.callbacks.size());
    }
}
