package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.support.AdConfigs.config;
import static app.support.AdConfigs.freshAdCache;
import static app.support.AdConfigs.page;
import static app.support.AdConfigs.quiet;
import static app.support.AdConfigs.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ads.convert.hume.readapk.mgjjqakxq2;
import com.sensorsdata.analytics.android.sdk.advert.model.rbefa5;
import wifi.stats.yijianlian.chuxingtong.R;
import com.sensorsdata.analytics.android.sdk.plugin.property.lgvi0;
import com.valdanor.award.ChipsManager;
import com.valdanor.chips.ChipsDialogActivity;
import com.valdanor.reward.RewardAdActivity;
import com.alipay.sdk.m.r.gfqgusrla5;
import com.elravo.external.download.download.downloader.impl.writer.RewardActivity;
import com.valdanor.ad.RemoteDataFetcher;
import com.valdanor.reward2.RewardSplashActivity;
import com.valdanor.reward3.CheckInRewardActivity;
import com.valdanor.wallet.WalletActivity;
import com.valdanor.reward3.RewardAnswerActivity;
import com.alipay.sdk.m.l.vttqqbnf9;
import com.elravo.oss.common.auth.NewcomerSecondRewardActivity;
import com.elravo.plugin.api.library.bxixtk0;
import com.elravo.sdk.business.subscribe.iecqjgijuq7;
import com.bytedance.ads.convert.hume.readapk.signaturev1.sfg6;
import androidx.constraintlayout.helper.widget.uhqtvn2;
import androidx.lifecycle.MutableLiveData;
import app.config5.ScreenConfigManager;
import com.valdanor.api.ApiConfig;
import reward.web.RewardJsBridge;
import app.bridge.DefaultBridgeConfig;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ad.sdk.AdManager;
import app.coin.UserCoinManager;
import app.support.BackendTest;
import app.support.AdConfigs;
import backend.LocalBackend;

/**
 * Check-in and reward flows as the app runs them: each screen is opened with the intent its code builds, sends its
 * request to the backend stand-in and shows the answer; reward videos run through the app's ad flow (the stand-in
 * SDKs answer on the main looper after the remote ad configuration is applied through the app's activation).
 * Hidden JSON field names are empty at run time, so the answers are built as {"": ...}.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInRewardTest extends BackendTest {

    static org.robolectric.android.controller.ActivityController<ChipsDialogActivity> giftController;

    @Before
    public void adsOn() throws Exception {
        backend.failWith(0);
        backend.clearAnswers();
        freshAdCache();
        waitFor(() -> AdManager.getInstance().getConfigModel() != null);
        applyConfig(config("01"));
        supply();
        ChipsManager.updateAwardChipsState(0);
        hostChannel("store");
        RemoteDataFetcher.getInstance().setNoVideoGroup(false);
    }

    // ---- job 1: the check-in manager's status ----

    /**
     * The check-in manager asks the backend for the user's check-in status and keeps it in the LiveData that the
     * 7-day check-in screen and the newcomer screens read. (The 7-day screen itself, xvfqpcet1, stops in onCreate:
     * its marquee parses a hidden colour string, empty at run time.)
     */
    @Test
    public void checkInManagerKeepsTheStatusTheBackendAnswers() throws Exception {
        Activity home = page();
        JSONObject status = new JSONObject().put("checkinIsOpen", true).put("checkinRemain", 1)
                .put("checkinCountdown", 0).put("checkinKeepDays", 3)
                .put("checkinCoinList", new JSONArray("[10,20,30,40,50,60,70]"));
        int before = backend.getReceived().size();
        answer(status);
        UserCoinManager.getInstance().openLogin(home);
        waitFor(() -> UserCoinManager.getInstance().getNavigatorLiveData().getValue() != null);
        restore();
        assertTrue("the status is asked for", backend.getReceived().size() > before);
        androidx.constraintlayout.helper.widget.uhqtvn2 kept = UserCoinManager.getInstance().getNavigatorLiveData().getValue();
        assertNotNull("the manager keeps the status the backend answered", kept);
        assertTrue(kept.isCheckinIsOpen());
        assertEquals(3, kept.getCheckinKeepDays());
        assertEquals(Integer.valueOf(30), kept.getCheckinCoinList().get(2));
    }

    // ---- job 2: daily check-in list ----

    @Test
    public void dailyCheckInListFillsTheGridAndChecksInAfterTheVideo() throws Exception {
        Activity home = page();
        lgvi0.open(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(lgvi0.class.getName(), intent.getComponent().getClassName());

        JSONArray days = new JSONArray();
        JSONArray layout = new JSONArray();
        for (int i = 0; i < 7; i++) {
            days.put(new JSONObject().put("isCheckIn", i < 2));
            layout.put(new JSONObject().put("type", i == 6 ? 3 : 1).put("value", String.valueOf(100 * (i + 1))));
        }
        JSONObject list = new JSONObject().put("checkInList", days).put("todayIndex", 2)
                .put("additional", new JSONObject().put("layoutList", layout));
        answer(list);
        lgvi0 screen = Robolectric.buildActivity(lgvi0.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rv_check_in);
        waitFor(() -> grid.getAdapter().getItemCount() == 7);
        restore();
        assertEquals("the grid shows the days the backend answered", 7, grid.getAdapter().getItemCount());

        int before = backend.getReceived().size();
        answer(new JSONObject().put("", 30));
        screen.findViewById(R.id.ll_check_in).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        restore();
        assertTrue("the check-in is posted after the reward video", posts(before) > 0);
        assertNotNull("the check-in result shows", ShadowAlertDialog.getLatestAlertDialog());
    }

    // ---- job 6: chip gift, then the reward video and the award ----

    @Test
    public void chipGiftRunsTheRewardVideoAndShowsTheChipsAwarded() throws Exception {
        Activity home = page();
        RewardAdActivity rewardScreen = openRewardScreenFromChipGift(home);
        int before = backend.getReceived().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> ChipsManager.isAwardChipsSuccess());
        assertTrue("the award is posted after the video", posts(before) > 0);
        assertTrue("the chip state is read back as received", ChipsManager.isAwardChipsSuccess());
        Intent shown = shadowOf(rewardScreen).getNextStartedActivity();
        assertNotNull("the awarded chips are shown", shown);
        assertEquals(rbefa5.class.getName(), shown.getComponent().getClassName());
        assertTrue(rewardScreen.isFinishing());
        giftController.pause().resume();
        assertTrue("back on the gift dialog, a received gift closes it", giftController.get().isFinishing());
        giftController.destroy();
    }

    @Test
    public void chipAwardFailingAtTheBackendMarksTheGiftFailedAndShowsNothing() throws Exception {
        Activity home = page();
        RewardAdActivity rewardScreen = openRewardScreenFromChipGift(home);
        backend.clearAnswers();
        backend.failWith(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> ChipsManager.isAwardChipsFail());
        backend.failWith(0);
        supply();
        assertTrue("the chip state is read back as failed", ChipsManager.isAwardChipsFail());
        assertNull("no award screen", shadowOf(rewardScreen).getNextStartedActivity());
        assertTrue(rewardScreen.isFinishing());
        giftController.pause().resume();
        assertTrue("back on the gift dialog, a failed gift closes it", giftController.get().isFinishing());
        assertTrue("and the gift can be offered again", ChipsManager.isAwardChipsUnreceived());
        giftController.destroy();
    }

    private RewardAdActivity openRewardScreenFromChipGift(Activity home) throws Exception {
        ArrayList<mgjjqakxq2> chips = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            mgjjqakxq2 chip = new mgjjqakxq2();
            chip.productPic = "";
            chips.add(chip);
        }
        ChipsDialogActivity.open(home, chips);
        Intent giftIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(ChipsDialogActivity.class.getName(), giftIntent.getComponent().getClassName());
        giftController = Robolectric.buildActivity(ChipsDialogActivity.class, giftIntent).setup();
        ChipsDialogActivity gift = giftController.get();
        shadowOf(Looper.getMainLooper()).idle();
        gift.findViewById(R.id.iv_gift_receive).performClick();
        Intent rewardIntent = shadowOf(gift).getNextStartedActivity();
        assertNotNull("receiving the gift opens the reward video screen", rewardIntent);
        assertEquals(RewardAdActivity.class.getName(), rewardIntent.getComponent().getClassName());
        return Robolectric.buildActivity(RewardAdActivity.class, rewardIntent).setup().get();
    }

    // ---- job 3: check-in reward, then the reward splash, then the wallet ----

    /**
     * The check-in reward screen (opened as the reward manager opens it) asks the backend for the reward; a failed
     * request leaves the user on the screen, the answer opens the reward splash, whose wallet link opens the wallet.
     */
    @Test
    public void checkInRewardPostsTheRewardOpensTheSplashAndThenTheWallet() throws Exception {
        Activity home = page();
        RemoteDataFetcher.getInstance().setNoVideoGroup(true);
        gfqgusrla5.startActivityIntent(home, new Intent(home, CheckInRewardActivity.class));
        Intent intent = startedOf(home, CheckInRewardActivity.class);
        CheckInRewardActivity screen = Robolectric.buildActivity(CheckInRewardActivity.class, intent).setup().get();
        quiet();
        TextView ignore = screen.findViewById(R.id.tv_ignore);

        backend.clearAnswers();
        backend.failWith(500);
        ignore.performClick();
        assertFalse(ignore.isClickable());
        waitFor(() -> ignore.isClickable());
        backend.failWith(0);
        assertTrue("a failed request gives the button back", ignore.isClickable());
        assertFalse("and keeps the screen", screen.isFinishing());
        assertNull(startedOf(screen, RewardSplashActivity.class));

        cloudConfig();
        answer(new JSONObject().put("", 30).put("nativeWithdraw", true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int before = backend.getReceived().size();
        ignore.performClick();
        waitFor(() -> screen.isFinishing());
        assertTrue("the reward is posted", posts(before) > 0);
        assertTrue(gfqgusrla5.isHasSigned());
        Intent splash = startedOf(screen, RewardSplashActivity.class);
        assertNotNull("the reward splash opens", splash);
        RewardSplashActivity splashScreen = Robolectric.buildActivity(RewardSplashActivity.class, splash).setup().get();
        quiet();
        splashScreen.findViewById(R.id.tv_reward_desc2).performClick();
        waitFor(() -> shadowOf(splashScreen).peekNextStartedActivity() != null);
        restore();
        assertNotNull("the wallet opens from the splash", startedOf(splashScreen, WalletActivity.class));
    }

    // The newcomer's reward splash, closed, asks for the calendar when the config supports writing it.
    @Test
    public void closedNewcomerRewardSplashAsksForTheCalendar() throws Exception {
        Activity home = page();
        com.bytedance.android.live.base.api.push.blmhab3 info = new com.bytedance.android.live.base.api.push.blmhab3("{\"coin\":30}");
        info.isFromNewcomer = true;
        RewardSplashActivity.open(home, info);
        RewardSplashActivity splash = Robolectric.buildActivity(RewardSplashActivity.class,
                startedOf(home, RewardSplashActivity.class)).setup().get();
        cloudConfig();
        answer(new JSONObject().put("supportWriteCalendar", true));
        splash.findViewById(R.id.iv_close).performClick();
        waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null);
        restore();
        assertArrayEquals(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                shadowOf(splash).getLastRequestedPermission().requestedPermissions);
    }

    // ---- job 4: the reward screen runs the video, posts the reward and shows the coins ----

    @Test
    public void newcomerRewardScreenRunsTheVideoPostsTheRewardAndShowsTheResult() throws Exception {
        Activity home = page();
        RemoteDataFetcher.getInstance().setNoVideoGroup(true);
        RewardActivity.open(home, 30, "", false, true);
        Intent intent = startedOf(home, RewardActivity.class);
        RewardActivity screen = Robolectric.buildActivity(RewardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        quiet();
        answer(new JSONObject().put("", 30));
        int before = backend.getReceived().size();
        screen.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> screen.isFinishing());
        restore();
        assertTrue("the reward is posted after the video", posts(before) > 0);
        assertNotNull("the result shows on the reward screen", startedOf(screen, RewardActivity.class));
        assertTrue(screen.isFinishing());
    }

    // ---- job 4: the answer reward screen, opened by the reward bridge, reports the user's choice back ----

    @Test
    public void answerRewardScreenOpenedByTheRewardBridgeReportsTheChoiceBack() throws Exception {
        Activity home = page();
        new RewardJsBridge(home).showCorrectReward("{\"rewardCoin\":30}", "cb");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = startedOf(home, RewardAnswerActivity.class);
        assertNotNull("the bridge opens the answer reward screen", intent);
        java.util.List<Object> told = new ArrayList<>();
        // beside the bridge's own callback (it runs the page's script), under the same key
        gfqgusrla5.setFuncCallback(RewardAnswerActivity.class.getSimpleName(), told::add);
        RewardAnswerActivity screen = Robolectric.buildActivity(RewardAnswerActivity.class, intent).setup().get();
        screen.findViewById(R.id.iv_receive_double).performClick();
        assertEquals("the double reward choice (1) is reported back", "[1]", told.toString());
        assertTrue(screen.isFinishing());
    }

    // ---- job 5 and the tab host: the newcomer reward ----

    /**
     * The newcomer reward screen, started for the tab host's result as the check-in manager starts it (the manager's
     * own launch reads the status code and its data under one hidden, at run time empty, key, so it never fires),
     * shows the status the manager keeps and hands its result back; the host posts the newcomer reward (no video for
     * newcomers) and opens the second reward screen with the amount the backend answered.
     */
    @Test
    public void newcomerRewardGoesBackToTheTabHostWhichPostsItAndOpensTheSecondReward() throws Exception {
        Activity home = page();
        ((MutableLiveData<uhqtvn2>) UserCoinManager.getInstance().getNavigatorLiveData()).setValue(null);
        answer(new JSONObject().put("firstStatus", 1).put("firstReward", 3000).put("noVideo4NewCommer", true));
        UserCoinManager.getInstance().openLogin(home);
        waitFor(() -> UserCoinManager.getInstance().getNavigatorLiveData().getValue() != null);
        restore();
        assertEquals(3000, UserCoinManager.getInstance().getNavigatorLiveData().getValue().getFirstReward());

        ScreenConfigManager.getInstance().openConfigPage(home, ApiConfig.getWebPageBaseUrl());
        vttqqbnf9 host = Robolectric.buildActivity(vttqqbnf9.class, startedOf(home, vttqqbnf9.class)).setup().get();
        Intent newcomer = new Intent(host, com.elravo.sdk.game.adapter.NewcomerRewardActivity.class).addFlags(65536);
        host.startActivityForResult(newcomer, 1001);
        Activity screen = Robolectric.buildActivity(com.elravo.sdk.game.adapter.NewcomerRewardActivity.class, newcomer)
                .setup().get();
        assertFalse("the newcomer screen shows the kept status", screen.isFinishing());

        answer(new JSONObject().put("", 3000));
        int before = backend.getReceived().size();
        screen.findViewById(R.id.iv_receive).performClick();
        assertTrue(screen.isFinishing());
        shadowOf(host).receiveResult(newcomer, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Intent[] second = {null};
        waitFor(() -> (second[0] = startedOf(host, NewcomerSecondRewardActivity.class)) != null);
        restore();
        assertTrue("the newcomer reward is posted", posts(before) > 0);
        assertNotNull("the second reward screen opens", second[0]);
    }

    // ---- job 6: card lottery ----

    @Test
    public void cardLotteryRunsTheRewardVideoDrawsTheChipAndShowsIt() throws Exception {
        Activity home = page();
        sfg6 draw = new sfg6();
        draw.enter = "home";
        draw.rewardAdCode = "code";
        draw.productId = "p1";
        draw.deductEnergy = 10;
        bxixtk0.open(home, draw);
        Intent intent = startedOf(home, bxixtk0.class);
        assertNotNull(intent);
        bxixtk0 lottery = Robolectric.buildActivity(bxixtk0.class, intent).setup().get();
        // (unscripted: the draw's answer is the stand-in's default; a scripted one would reach the ad flow first)
        int before = backend.getReceived().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        waitFor(() -> lottery.isFinishing());
        restore();
        assertTrue("the draw is posted after the cards and the video", posts(before) > 0);
        assertTrue("the video is of the draw's own ad code", backend.getReceived().subList(before, backend.getReceived().size())
                .stream().anyMatch(r -> r.body != null && r.body.contains("\"code\":\"code\"")));
        assertNotNull("the drawn chip shows", startedOf(lottery, iecqjgijuq7.class));
        assertTrue(lottery.isFinishing());
    }

    // ---- job 7: the reward manager ----

    /**
     * The reward manager asks the backend whether the newcomer reward is still to be taken, opens the reward screen,
     * calls back the screen that waits for it (once) and opens the wallet with the text the wallet reads.
     */
    @Test
    public void rewardManagerOpensTheNewcomerRewardCallsBackAndOpensTheWallet() throws Exception {
        Activity home = page();
        int[] calls = {0};
        // the main screen waits under the manager's (hidden, at run time empty) key
        gfqgusrla5.setFuncCallback("", result -> calls[0]++);
        cloudConfig();
        answer(new JSONObject().put("nativeWithdraw", true).put("hasFirstAward", false)
                .put("noReceiveFirstAward", true).put("isSupportSign", true).put("hasSignAward", false));
        gfqgusrla5.start(home, false);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertNotNull("the newcomer reward screen opens", startedOf(home, RewardActivity.class));
        assertEquals("the waiting screen is called back", 1, calls[0]);
        gfqgusrla5.dispatchFuncCallback("", null);
        assertEquals("once", 1, calls[0]);

        gfqgusrla5.openWalletDialog(home, "toast");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        restore();
        Intent wallet = startedOf(home, WalletActivity.class);
        assertNotNull("the wallet opens", wallet);
        WalletActivity walletScreen = Robolectric.buildActivity(WalletActivity.class, wallet).create().get();
        Field enterFrom = WalletActivity.class.getDeclaredField("enterFrom");
        enterFrom.setAccessible(true);
        assertEquals("the wallet reads the text the manager put", "toast", enterFrom.get(walletScreen));

        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        CalendarStore calendar = Robolectric.setupContentProvider(CalendarStore.class, CalendarContract.AUTHORITY);
        java.util.List<Long> starts = calendar.starts;
        gfqgusrla5.writeCalendar(home);
        waitFor(() -> starts.size() == 7);
        assertEquals("a reminder a day for the next seven days", 7, starts.size());
        Calendar day = Calendar.getInstance();
        for (long start : starts) {
            day.add(Calendar.DATE, 1);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(start);
            assertEquals(day.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
            int minutes = at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE);
            assertTrue("around 21:00", Math.abs(minutes - 21 * 60) <= 10);
        }
    }

    /** The device's calendar as the system provides it: keeps the start of each event inserted. */
    public static class CalendarStore extends android.content.ContentProvider {
        final java.util.List<Long> starts = new ArrayList<>();
        long next = 1;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args,
                String order) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            if (CalendarContract.Events.CONTENT_URI.getPath().equals(uri.getPath())) {
                starts.add(values.getAsLong(CalendarContract.Events.DTSTART));
            }
            return android.content.ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), next++);
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The cloud configuration is asked for again (the next scripted answer gives it). */
    static void cloudConfig() {
        DefaultBridgeConfig.getInstance().clearCache();
        DefaultBridgeConfig.getInstance().cachedData = null;
    }

    /** The next activity that {@code from} started of the given class (others started meanwhile are skipped). */
    static Intent startedOf(Activity from, Class<?> type) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    // ---- helpers ----

    /** The channel the host app gives the SDK settings (the screens compare the user id, which is this channel). */
    static void hostChannel(String channel) throws Exception {
        Field title = app.config3.AdConfig.class.getDeclaredField("title");
        title.setAccessible(true);
        title.set(AdManager.getInstance().config, channel);
    }

    /** Gives the next requests the answer {"": fields} (reports sent meanwhile may take some of the copies). */
    static void answer(JSONObject fields) throws Exception {
        quiet();
        backend.clearAnswers();
        String json = new JSONObject().put("", fields).toString();
        for (int i = 0; i < 30; i++) {
            backend.enqueueAnswer(json);
        }
    }

    /** After a scripted answer: the app's repeated activation may have taken one, so the ad configuration is put back. */
    static void restore() throws Exception {
        supply();
        applyConfig(config("01"));
    }

    /**
     * Requests that a test does not script get the activation answer too, so that the app's repeated activation
     * keeps the ad configuration.
     */
    static void supply() throws Exception {
        backend.clearAnswers();
        for (int i = 0; i < 30; i++) {
            backend.enqueueAnswer(config("01").toString());
        }
    }

    static int posts(int from) {
        int n = 0;
        java.util.List<LocalBackend.Received> all = backend.getReceived();
        for (int i = from; i < all.size(); i++) {
            if ("POST".equals(all.get(i).method)) {
                n++;
            }
        }
        return n;
    }

    static void applyConfig(JSONObject answer) throws Exception {
        if (AdConfigs.applyConfig(answer)) {
            supply();
        }
    }
}
