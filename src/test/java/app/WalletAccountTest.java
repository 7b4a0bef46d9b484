/*
 * Robolectric tests that drive the wallet, WeChat and Alipay sign-in, settings, font-size and
 * cache-cleaning screens through their real activities, fragments and dialogs, with the inherited
 * backend answering every network request. A test queues JSON answers on the backend, builds the
 * activity, then polls with waitUntil until the asynchronous work reaches a view or a singleton
 * such as UserCoinManager. Requests the app sent are read back from the backend's received list,
 * from an index saved just before the action, so only that action's traffic is matched. The
 * backend is reset after every test.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.support.AdConfigs.quiet;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.utils.widget.qevea8;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.interior.tryuixqih3;
import com.alipay.sdk.m.c0.vhtwj9;
import com.alipay.sdk.m.p.cqblct1;
import com.elravo.adn.extend.view.hfbyck4;
import com.elravo.adn.huichuan.view.ui.download.VerifyCodeActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valdanor.nav.SettingActivity;
import com.valdanor.wallet.WalletActivity;
import com.valdanor.wxlogin.WeChatLoginActivity;
import com.valdanor.y.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.auth.AlipayAuthManager;
import app.cache.dialog.CleanCacheDialog;
import app.coin.UserCoinManager;
import app.identifier.NetworkAdapter;
import app.reward.CacheCalculator;
import backend.LocalBackend;
import model.CacheSizeResult;
import wifi.stats.yijianlian.chuxingtong.R;

import app.support.BackendTest;

/**
 * Wallet, coins, accounts and settings, run as the app runs them. Hidden strings are empty at run time: every JSON
 * field the app reads is "", so the backend answers carry their values under "".
 */
@RunWith(RobolectricTestRunner.class)
public class WalletAccountTest extends BackendTest {


    @After
    public void clearBackend() throws Exception {
        // Runs after every test, whether it passed or failed. The backend is a static field shared
        // by every test, so whatever one test set on it would otherwise reach the next.
        backend.failWith(0);
        backend.clearAnswers();
    }

    /**
     * In Robolectric's paused looper mode, work posted to the main thread waits until the looper
     * is idled. Results of background requests only reach views and LiveData after this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for at most ten seconds of wall-clock time. Each round drains the main looper, checks
     * the condition, then sleeps 10 ms so background threads such as network calls can move on. A
     * flow that never finishes ends in an AssertionError naming what was awaited, instead of
     * hanging the run.
     */
    private static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // Deadline in epoch milliseconds. At 10 ms per sleep this gives at most about 1000 rounds,
        // and fewer when idling takes time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Scans only the requests recorded at index from or later. A caller that saved
     * getReceived().size() before an action therefore sees just the requests that action caused. A
     * match in either the query string or the body counts, and a null query or body is skipped.
     */
    private static boolean receivedWith(int from, String text) {
        List<LocalBackend.Received> all = backend.getReceived();
        for (int i = from; i < all.size(); i++) {
            LocalBackend.Received r = all.get(i);
            if ((r.query != null && r.query.contains(text)) || (r.body != null && r.body.contains(text))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same index window as receivedWith but matches on the HTTP method alone. It is used
     * where no parameter text in the request can be matched.
     */
    private static boolean postedSince(int from) {
        List<LocalBackend.Received> all = backend.getReceived();
        for (int i = from; i < all.size(); i++) {
            if ("POST".equals(all.get(i).method)) {
                return true;
            }
        }
        return false;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * RecyclerView creates and binds child views only during layout, and nothing here is attached
     * to a real screen. An exact 1080x1920 measure and layout makes getChildAt return bound item
     * views.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Depth-first search that checks the parent before its children, in child index order, and
     * returns the first TextView whose text equals text exactly, or null. Buttons extend TextView,
     * so a dialog button is found by its label. contentEquals accepts any CharSequence, so styled
     * text matches too.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Job 1: the wallet shows the coin manager's balance; a withdraw goes through the captcha, then to the backend.
    @Test
    public void walletShowsBalanceAndWithdrawsThroughCaptchaToBackend() throws Exception {
        quiet();
        // one answer for every request of the flow: the balance (ext), the withdraw list, and the captcha check result
        String answer = "{\"\":{\"coin\":500,\"cash\":0.05,\"\":true,"
                + "\"list\":[{\"coin\":100,\"remain\":1,\"withdrawPlatform\":{\"wechat\":true,\"alipay\":false}}]}}";
        // Twenty copies of the same answer, so each request in the flow, up to twenty of them and
        // in any order, gets a body holding coin, cash, the flag and the list.
        for (int i = 0; i < 20; i++) {
            backend.enqueueAnswer(answer);
        }
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent(app(), WalletActivity.class)).setup().get();
        TextView money = wallet.findViewById(R.id.tv_money);
        // Polls the text view rather than the singleton, so the balance is shown to have reached
        // the screen. The singleton is checked right after.
        waitUntil("the balance", () -> "500".contentEquals(money.getText()));
        assertEquals(500, UserCoinManager.getInstance().getCoin());

        RecyclerView list = wallet.findViewById(R.id.rv_list);
        // The answer's list has one entry, so a count of 1 shows the list was parsed into the
        // adapter.
        waitUntil("the withdraw list", () -> list.getAdapter().getItemCount() == 1);
        layout(list);
        View item = list.getChildAt(0);
        assertNotNull(item);
        // The entry costs 100 coins against a balance of 500, so the withdraw goes ahead. The same
        // click with a balance of 50 is covered by withdrawWithTooFewCoinsAsksNothing.
        item.findViewById(R.id.iv_withdraw).performClick();
        idle();

        AlertDialog platforms = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the payee account choice", platforms);
        // Picks the first payee option in the dialog's item list.
        shadowOf(platforms).clickOnItem(0);
        idle();

        // The captcha screen is started for a result, so it is taken from the started-for-result
        // queue, not from the plain started-activity queue.
        Intent captcha = shadowOf(wallet).getNextStartedActivityForResult().intent;
        assertEquals(VerifyCodeActivity.class.getName(), captcha.getComponent().getClassName());
        // Saves the request count so receivedWith only looks at requests made by the captcha
        // check.
        int before = backend.getReceived().size();
        // Robolectric records a started activity but does not create it. The test builds the
        // captcha activity from the exact intent the wallet sent.
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, captcha).setup().get();
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText("8e3k");
        verify.findViewById(R.id.tv_ok).performClick();
        waitUntil("the captcha check", verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // The typed code 8e3k must appear in the query or body of a request made after the saved
        // index.
        assertTrue("the code was checked by the backend", receivedWith(before, "8e3k"));

        // Saves the request count so postedSince only looks at the withdraw request.
        int beforeWithdraw = backend.getReceived().size();
        // the captcha page's result goes to the withdraw manager's captcha fragment, as the system delivers it
        android.app.Fragment captchaFragment = wallet.getFragmentManager()
                .findFragmentByTag(com.valdanor.amiibo.feedsAD.template.pgby8.class.getName());
        assertNotNull(captchaFragment);
        // Robolectric does not route a result between two activities built separately. The test
        // delivers the result by hand to the fragment found by tag, using the captcha activity's
        // own REQ_CODE.
        captchaFragment.onActivityResult(VerifyCodeActivity.REQ_CODE, Activity.RESULT_OK, null);
        // its parameter names are hidden strings (all ""), so the body holds the last one only
        waitUntil("the withdraw request", () -> postedSince(beforeWithdraw));
        // The success page is also an AlertDialog. Any latest dialog other than the payee choice
        // counts as it having appeared.
        waitUntil("the withdraw success page", () -> ShadowAlertDialog.getLatestAlertDialog() != platforms);
    }

    // Job 3: a WeChat auth code logs the user in (the coin manager reports it); logout from settings logs out.
    @Test
    public void wechatAuthCodeLogsInAndLogoutLogsOut() throws Exception {
        // loggedIn lives on a singleton that earlier tests may have set. Starting from false means
        // the later isLoggedIn poll can only pass because of this login.
        UserCoinManager.getInstance().loggedIn.setValue(false);
        quiet();
        for (int i = 0; i < 10; i++) {
            backend.enqueueAnswer("{\"\":{\"\":\"session-token\"}}");
        }
        WeChatLoginActivity callback = Robolectric.buildActivity(WeChatLoginActivity.class,
                new Intent(app(), WeChatLoginActivity.class)).create().get();
        // Sets the shared result to true first, so a false left by an earlier test cannot be
        // mistaken for a failure here.
        app.config2.AdUtils.getInstance().setResult(true);
        quiet();
        // Saves the request count so the poll below can tell that the login request was sent.
        int before = backend.getReceived().size();
        SendAuth.Resp resp = new SendAuth.Resp();
        // In the WeChat SDK, errCode 0 marks a successful authorisation.
        resp.errCode = 0;
        resp.code = "wx-auth-code";
        callback.onResp(resp);
        // the code goes out under a hidden (empty) parameter name, so the request is all that can be seen of it
        waitUntil("the login request", () -> backend.getReceived().size() > before);
        waitUntil("the login", () -> UserCoinManager.getInstance().isLoggedIn());
        // The result is still the TRUE set above, so the login path never reported a failure.
        assertEquals("no failure was reported", Boolean.TRUE, app.config2.AdUtils.getInstance().getResult().getValue());
        assertFalse(LoginManager.getInstance().isNeedLogin());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        settings.findViewById(R.id.tv_login_out).performClick();
        // The logout button opens a confirmation activity instead of logging out at once. That
        // activity is built from the recorded intent.
        Intent logoutPage = shadowOf(settings).getNextStartedActivity();
        assertEquals(tryuixqih3.class.getName(), logoutPage.getComponent().getClassName());
        tryuixqih3 logout = Robolectric.buildActivity(tryuixqih3.class, logoutPage).setup().get();
        // android.R.id.button1 is the platform id of a dialog layout's positive button.
        logout.findViewById(android.R.id.button1).performClick();
        idle();
        assertFalse(UserCoinManager.getInstance().isLoggedIn());
        assertTrue(LoginManager.getInstance().isNeedLogin());
        assertTrue(logout.isFinishing());
    }

    // Job 4: Alipay authorisation asks the backend for the auth info, then Alipay; a refused sign-in posts no code.
    @Test
    public void alipayRefusedSignInTakesTheErrorPath() throws Exception {
        quiet();
        backend.enqueueAnswer("{\"\":{\"\":\"alipay-auth-info\"}}");
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlipayAuthManager manager = new AlipayAuthManager();
        manager.onSetup(new qevea8("app-id", new NetworkAdapter()));
        // The callback may run on another thread. An AtomicReference holding null means no result
        // has arrived yet, and any Boolean means one has.
        AtomicReference<Boolean> result = new AtomicReference<>();
        int before = backend.getReceived().size();
        manager.launchAuth(activity, "order", 0, (success, message) -> result.set(success));
        waitUntil("the auth result", () -> result.get() != null);
        assertFalse(result.get());
        // At least one request was recorded after the saved index.
        assertTrue("the auth info was asked of the backend", backend.getReceived().size() > before);
    }

    // Job 5: the settings screen hosts the "mine" page; each menu item opens the page its code names.
    @Test
    public void settingsMenuItemsOpenWhatTheirCodeNames() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app(), SettingActivity.class)).setup().get();
        idle();
        RecyclerView menu = settings.findViewById(R.id.recyclerView);
        assertNotNull(menu);
        layout(menu);
        int count = menu.getAdapter().getItemCount();
        // At least seven items are expected. Only the children laid out within the 1920-pixel
        // height are clicked below, which can be fewer than count.
        assertTrue("menu items", count >= 7);
        for (int i = 0; i < menu.getChildCount(); i++) {
            menu.getChildAt(i).performClick();
            // Each click should start one activity. getNextStartedActivity removes it from the
            // queue, so the next round sees only its own.
            Intent opened = shadowOf(settings).getNextStartedActivity();
            assertNotNull("item " + i + " opens a page", opened);
            // every action name is the hidden (empty) string: the page's own handler opens the personal page
            assertEquals(hfbyck4.class.getName(), opened.getComponent().getClassName());
        }
    }

    // Job 5: the font-size dialog applies the scale (here: resetting a changed scale to 1) and shows the success page.
    @Test
    public void fontSizeDialogAppliesTheScale() throws Exception {
        // the user has granted the settings permission (its name is a hidden string, empty at run time)
        shadowOf(app()).grantPermissions("");
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        android.content.ContentResolver resolver = activity.getContentResolver();
        cqblct1 fontScale = cqblct1.getInstance();
        // Writes 1.3 first so that the check below finds a scale other than 1.
        fontScale.setSystemFontScale(activity, 1.3f, true);
        // the system setting's name is a hidden string too, so it is read under ""
        assertEquals(1.3f, android.provider.Settings.System.getFloat(resolver, "", 0f), 0.001f);

        // the check finds the changed scale and offers to reset it; accepting applies scale 1
        fontScale.checkFontScale(activity, null);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Finds the confirm button by the platform OK label inside the dialog's window, because
        // the test does not know the button's id.
        findText(dialog.getWindow().getDecorView(), activity.getString(android.R.string.ok)).performClick();
        idle();
        // The 0.001 tolerance allows for float rounding as the value goes through the settings
        // store.
        assertEquals(1f, android.provider.Settings.System.getFloat(resolver, "", 0f), 0.001f);
        Intent tips = shadowOf(activity).getNextStartedActivity();
        // Other activities may have been started before the success page. The loop drops started
        // intents until the vhtwj9 one, and ends with null if none was started.
        while (tips != null && !vhtwj9.class.getName().equals(tips.getComponent().getClassName())) {
            tips = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the success page", tips);
    }

    // Job 5: the clean-cache dialog takes the calculator's sizes, counts down and runs the clean to its callback.
    @Test
    public void cleanCacheDialogCountsDownToItsCallback() throws Exception {
        File cache = new File(app().getFilesDir(), "cache.bin");
        try (FileOutputStream out = new FileOutputStream(cache)) {
            // A 1 MiB file of zeros gives the calculator files to measure.
            out.write(new byte[1024 * 1024]);
        }
        CacheSizeResult sizes = new CacheCalculator().getCacheInfo(app());
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CleanCacheDialog dialog = new CleanCacheDialog(activity);
        java.util.concurrent.atomic.AtomicInteger calls = new java.util.concurrent.atomic.AtomicInteger();
        dialog.setCallback(result -> calls.incrementAndGet());
        dialog.showWithStats(sizes);
        assertTrue(dialog.isShowing());
        // Moves the paused main looper's clock on by 2 seconds and runs the tasks due in that
        // time. The countdown has not ended, so the callback has not run.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("still counting down", 0, calls.get());
        // Five more seconds, seven in all, passes the end of the countdown. A count of exactly 1
        // shows the callback does not run on every tick.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("the countdown ran the clean to its callback once", 1, calls.get());
    }

    // Rule: the calculator's size is a share of the files (10-30 %) once an hour, a few MB in between.
    @Test
    public void cacheCalculatorFindsAShareOfTheFilesOnlyOnceAnHour() throws Exception {
        File cache = new File(app().getFilesDir(), "cache.bin");
        try (FileOutputStream out = new FileOutputStream(cache)) {
            // 10 MiB, so total below is 10485760 bytes.
            out.write(new byte[10 * 1024 * 1024]);
        }
        CacheCalculator calculator = new CacheCalculator();
        // Clears SPUtils' default preferences, so whatever earlier tests stored there cannot
        // affect the first call.
        com.blankj.utilcode.util.SPUtils.getInstance().clear();
        long total = cache.length();
        CacheSizeResult first = calculator.getCacheInfo(app());
        // For 10485760 bytes the bounds are 1048576 (10 %) and 3145728 (30 %), plus 1024 bytes of
        // slack.
        assertTrue(first.totalSize >= total / 10 && first.totalSize <= total * 3 / 10 + 1024);
        CacheSizeResult again = calculator.getCacheInfo(app());
        // The second call within the hour is in MiB terms: 0.29 × 1048576 = 304087.04, cast to
        // 304087, and 5.3 × 1048576 = 5557452.8, cast to 5557452.
        assertTrue(again.totalSize >= (long) (0.29 * 1024 * 1024) && again.totalSize <= (long) (5.3 * 1024 * 1024));

        // within the hour, small files give no more than they hold
        try (FileOutputStream out = new FileOutputStream(cache)) {
            // Overwriting the file cuts it from 10 MiB to 1 KiB.
            out.write(new byte[1024]);
        }
        long held = 0;
        // Adds up every regular file under the internal files dir and the external files root.
        // Files.walk also yields the directories themselves, which the isFile filter drops.
        for (File dir : new File[]{app().getFilesDir(), app().getExternalFilesDir("")}) {
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(dir.toPath())) {
                held += files.map(java.nio.file.Path::toFile).filter(File::isFile).mapToLong(File::length).sum();
            }
        }
        // With so little on disk, the reported size must not be more than the bytes the files
        // actually hold.
        assertTrue(calculator.getCacheInfo(app()).totalSize <= held);
    }

    // Error paths of the WeChat callback: an answer without a session token, and a refused authorisation.
    @Test
    public void wechatLoginWithoutTokenOrRefusedStaysLoggedOut() throws Exception {
        // Starts from logged out for the same reason as the successful-login test.
        UserCoinManager.getInstance().loggedIn.setValue(false);
        quiet();
        // The answer carries a coin value but no session token, so the login cannot finish.
        backend.enqueueAnswer("{\"\":{\"coin\":0}}");
        WeChatLoginActivity callback = Robolectric.buildActivity(WeChatLoginActivity.class,
                new Intent(app(), WeChatLoginActivity.class)).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-auth-code";
        callback.onResp(resp);
        // The shared result turning FALSE is the signal that the login answer was handled as a
        // failure.
        waitUntil("the login answer", () -> Boolean.FALSE.equals(app.config2.AdUtils.getInstance().getResult().getValue()));
        assertFalse(UserCoinManager.getInstance().isLoggedIn());

        // Sets the result back to true so the next false can only come from the refused
        // authorisation.
        app.config2.AdUtils.getInstance().setResult(true);
        quiet();
        int before = backend.getReceived().size();
        SendAuth.Resp refused = new SendAuth.Resp();
        // In the WeChat SDK, errCode -2 marks an authorisation the user cancelled.
        refused.errCode = -2;
        callback.onResp(refused);
        idle();
        assertEquals(Boolean.FALSE, app.config2.AdUtils.getInstance().getResult().getValue());
        // The request count is the one saved before the refusal, so nothing went to the backend.
        assertEquals("a refused authorisation sends nothing", before, backend.getReceived().size());
        assertFalse(UserCoinManager.getInstance().isLoggedIn());
    }

    // Rule: a withdraw needs enough coins; short of them, no payee choice opens and nothing is requested.
    @Test
    public void withdrawWithTooFewCoinsAsksNothing() throws Exception {
        quiet();
        // A balance of 50 against an entry costing 100, with both payees enabled, so only the coin
        // check can stop the withdraw.
        String answer = "{\"\":{\"coin\":50,\"cash\":0.005,"
                + "\"list\":[{\"coin\":100,\"remain\":1,\"withdrawPlatform\":{\"wechat\":true,\"alipay\":true}}]}}";
        for (int i = 0; i < 20; i++) {
            backend.enqueueAnswer(answer);
        }
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent(app(), WalletActivity.class)).setup().get();
        RecyclerView list = wallet.findViewById(R.id.rv_list);
        // Waits for both the list and the balance, so the click below is sure to see the low
        // balance.
        waitUntil("the withdraw list", () -> list.getAdapter().getItemCount() == 1
                && UserCoinManager.getInstance().getCoin() == 50);
        quiet();
        layout(list);
        // Keeps the current latest dialog, which may be null, so the identity check below can show
        // that no new dialog appeared.
        AlertDialog shownBefore = ShadowAlertDialog.getLatestAlertDialog();
        int before = backend.getReceived().size();
        list.getChildAt(0).findViewById(R.id.iv_withdraw).performClick();
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == shownBefore);
        assertNull(shadowOf(wallet).getNextStartedActivityForResult());
        assertEquals(before, backend.getReceived().size());
    }
}
