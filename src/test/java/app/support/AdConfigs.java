package app.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import ad.sdk.AdManager;
import androidx.annotation.NonNull;
import androidx.cursoradapter.widget.wjacbwie9;
import banner.BannerAd;
import app.loader.AdCache;
import com.bytedance.android.openliveplugin.stub.activity.rrubyscj1;
import backend.LocalBackend;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Assert;
import org.robolectric.Robolectric;

/**
 * Shared by the tests that need ads on: the signed ad configuration that the app's own activation applies (as the
 * backend's activation answer), and the waits for the app's background requests.
 */
public final class AdConfigs {

    public static final long APP_ID = 5001;

    private AdConfigs() {
    }

    /** The activation answer: signed flags (aft "01" turns ads on), the Pangle platform and a unit per ad type. */
    public static JSONObject config(String aft) throws Exception {
        return config(aft, true);
    }

    /** The activation answer, its flags signed or not (unit ids by ad type 0..5 and 7: a..g). */
    public static JSONObject config(String aft, boolean signed) throws Exception {
        String ft = "01";
        String sign = signed ? md5(AdManager.getInstance().getAppKey() + APP_ID + "" + ft + aft) : "unsigned";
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

    /**
     * Runs the app's activation with the given answer and waits until the config is applied, unless a config with
     * the same signed flags and platforms is in force already (then nothing is sent and it returns false).
     */
    public static boolean applyConfig(JSONObject answer) throws Exception {
        rrubyscj1.AdConfigModel model = AdManager.getInstance().getConfigModel();
        if (model != null && model.getPlatform() != null
                && answer.getJSONObject("model").getString("ftSign").equals(model.getFtSign())) {
            return false;
        }
        forceConfig(answer);
        return true;
    }

    /**
     * Runs the app's activation with the given answer and waits until that very answer is applied: the app's own
     * start requests may take a queued answer first, and a flags answer alone can carry the same signature, so the
     * model is marked and the activation is run again until the marked model is in force. Answers that a test queued
     * earlier and no request took are dropped.
     */
    public static void forceConfig(JSONObject answer) throws Exception {
        AdManager manager = AdManager.getInstance();
        LocalBackend backend = LocalBackend.start();
        long marker = ++configs;
        answer.getJSONObject("model").put("register_time", marker);
        String sign = answer.getJSONObject("model").getString("ftSign");
        BooleanSupplier applied = () -> manager.getConfigModel() != null
                && manager.getConfigModel().getRegister_time() == marker
                && sign.equals(manager.getConfigModel().getFtSign());
        for (int attempt = 0; attempt < 3 && !applied.getAsBoolean(); attempt++) {
            quiet();
            backend.clearAnswers();
            backend.enqueueAnswer(answer.toString());
            backend.enqueueAnswer(answer.toString());
            manager.sendActivation(false, null);
            waitFor(applied);
        }
        Assert.assertTrue("the config is applied", applied.getAsBoolean());
        quiet();
    }

    private static long configs;

    /** Waits until the backend has had no new request for a while (the reports that follow a config). */
    public static void quiet() throws Exception {
        LocalBackend backend = LocalBackend.start();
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

    /** The ad cache is process state: a test that needs a fresh load starts from an empty cache. */
    public static void freshAdCache() throws Exception {
        Field cache = AdCache.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Activity page() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Records an ad's callbacks as words, in order (the reward with its verification). */
    public static BannerAd.FeedAdViewListener recorder(List<String> events) {
        return new BannerAd.FeedAdViewListener() {
            @Override
            public void onDislike() {
                events.add("dislike");
            }

            @Override
            public void onAdShow(@NonNull wjacbwie9 info) {
                events.add("show");
            }

            @Override
            public void onAdClicked(@NonNull wjacbwie9 info) {
                events.add("click");
            }

            @Override
            public void onReward(boolean verified, @NonNull wjacbwie9 info) {
                events.add("reward:" + verified);
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 info) {
                events.add("skip");
            }

            @Override
            public void onAdClose(boolean closed, @NonNull wjacbwie9 info) {
                events.add("close");
            }

            @Override
            public void onError(int code, String message) {
                events.add("error:" + code);
            }
        };
    }
}
