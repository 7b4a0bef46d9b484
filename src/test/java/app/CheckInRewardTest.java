package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ads.convert.hume.readapk.mgjjqakxq2;
import com.sensorsdata.analytics.android.sdk.advert.model.rbefa5;
import wifi.stats.yijianlian.chuxingtong.R;
import com.sensorsdata.analytics.android.sdk.plugin.property.lgvi0;
import com.valdanor.award.ChipsManager;
import com.valdanor.chips.ChipsDialogActivity;
import com.valdanor.reward.RewardAdActivity;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ad.sdk.AdManager;
import app.coin.UserCoinManager;
import app.loader.AdCache;
import backend.LocalBackend;

/**
 * Check-in and reward flows as the app runs them: each screen is opened with the intent its code builds, sends its
 * request to the backend stand-in and shows the answer; reward videos run through the app's ad flow (the stand-in
 * SDKs answer on the main looper after the remote ad configuration is applied through the app's activation).
 * Hidden JSON field names are empty at run time, so the answers are built as {"": ...}.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInRewardTest {

    static final long APP_ID = 5001;
    static LocalBackend backend;
    static org.robolectric.android.controller.ActivityController<ChipsDialogActivity> giftController;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LocalBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        LocalBackend.stop();
    }

    @Before
    public void adsOn() throws Exception {
        backend.failWith(0);
        drain();
        freshAdCache();
        waitFor(() -> AdManager.getInstance().getConfigModel() != null);
        applyConfig(config("01"));
        supply();
        ChipsManager.updateAwardChipsState(0);
        hostChannel("store");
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
        drain();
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
        drain();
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
        drain();
        for (int i = 0; i < 30; i++) {
            backend.enqueueAnswer(config("01").toString());
        }
    }

    /** Drops the scripted answers that no request took. */
    static void drain() throws Exception {
        Field field = LocalBackend.class.getDeclaredField("scripted");
        field.setAccessible(true);
        synchronized (backend) {
            ((Deque<?>) field.get(backend)).clear();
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

    static void freshAdCache() throws Exception {
        Field cache = AdCache.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The activation answer: signed flags (aft "01" turns ads on), the Pangle platform and a unit per ad type. */
    static JSONObject config(String aft) throws Exception {
        String ft = "01";
        String sign = md5(AdManager.getInstance().getAppKey() + APP_ID + "" + ft + aft);
        JSONObject platform = new JSONObject().put("channel", "").put("id", String.valueOf(APP_ID)).put("appKey", "key")
                .put("feed", "a").put("splash", "b").put("banner", "c").put("interaction", "d")
                .put("reward", "e").put("fullscreen", "f").put("interactionfull", "g");
        JSONObject enabled = new JSONObject().put("feedEnable", 1).put("splashEnable", 1).put("bannerEnable", 1)
                .put("interactionEnable", 1).put("rewardEnable", 1).put("fullscreenEnable", 1)
                .put("interactionfullEnable", 1);
        JSONObject model = new JSONObject().put("appId", APP_ID).put("channel", "").put("ft", ft).put("aft", aft)
                .put("ftSign", sign).put("turn", 1).put("adTurn", 1).put("day", 1)
                .put("platform", new JSONArray().put(platform)).put("csj_unEnable", enabled);
        JSONObject flags = new JSONObject().put("ft", ft).put("aft", aft).put("ftSign", sign).put("turn", 1).put("adTurn", 1);
        return new JSONObject().put("status", 0).put("", flags).put("model", model);
    }

    static void applyConfig(JSONObject answer) throws Exception {
        AdManager manager = AdManager.getInstance();
        String sign = answer.getJSONObject("model").getString("ftSign");
        if (manager.getConfigModel() != null && sign.equals(manager.getConfigModel().getFtSign())) {
            return;
        }
        quiet();
        backend.enqueueAnswer(answer.toString());
        backend.enqueueAnswer(answer.toString());
        manager.sendActivation(false, null);
        waitFor(() -> manager.getConfigModel() != null && sign.equals(manager.getConfigModel().getFtSign()));
        assertEquals("the config is applied", sign, manager.getConfigModel().getFtSign());
        quiet();
        supply();
    }

    static void quiet() throws InterruptedException {
        int seen = -1;
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = backend.getReceived().size();
            if (now == seen) {
                return;
            }
            seen = now;
            Thread.sleep(150);
        }
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Activity page() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }
}
