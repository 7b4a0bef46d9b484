/*
 * Builds parameter maps for a set of report calls and passes each one to gtppyq0.ᯞ().ޘ under a key
 * from StringDecoder.decode. Calls that carry no values pass null instead of a map. Most methods
 * follow one pattern: create a HashMap, put the caller's values under decoded keys, then make the
 * call. reportPermissionStatus differs: it checks a flag stored in MMKV, gathers permission,
 * notification and live-wallpaper state from the Context, and hands a callback to gtppyq0.ᯞ().㨞
 * that stores the outcome and clears the static sending field. recordEvent and the measure methods
 * ignore their arguments.
 */
package app.report;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.elravo.external.fastjson.parser.gtppyq0;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import app.navigation.WallpaperChecker;

import app.util.time.TimeUtil;

import text.ByteStrings;

import keys.StringDecoder;

public class AnalyticsReporter {
    /**
     * Set just before reportPermissionStatus makes its callback-based call, and cleared only
     * inside that callback. While it is true, every later call to reportPermissionStatus returns
     * at its first check. Because the field is static, this gate is shared by all callers.
     */
    private static boolean sending = false;

    /**
     * Passes null rather than an empty map, so no parameters go with this report.
     */
    public static void reportReset() {
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static void reportOpen() {
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        measureRatio(0.5519232f, true, -990197608, -5774360425449074456L);
    }

    public static void reportClose() {
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        recordEvent(-982297430, true, 0.90240365f, -1026860511);
    }

    public static void reportLaunch() {
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * The text is stored exactly as given. A null text becomes a null map value, which HashMap
     * accepts.
     */
    public static void reportText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        recordEvent(1934783824, false, 0.48707038f, 1802440238);
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    public static void reportMessage(String message) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        measureRatio(0.8012232f, false, -482308371, -2286775570951228498L);
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * The argument is stored under a decoded key before the call. The measureCount call before it
     * has no effect on the map.
     */
    public static void reportError(String had) {
        Map<String, Object> params = new HashMap<>();
        measureCount(ByteStrings.decodeText(new byte[]{}, new byte[]{}), -1515805990, 0.32184118537411244);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), had);
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * The boolean is autoboxed to Boolean to fit the Object-valued map.
     */
    public static void reportFlag(boolean flag) {
        Map<String, Object> params = new HashMap<>();
        measureCount(ByteStrings.decodeText(new byte[]{}, new byte[]{}), 1625490187, 0.275683809050698);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    public static void reportState(boolean state) {
        Map<String, Object> params = new HashMap<>();
        measureRatio(0.59033f, false, 1722763124, 3034747048900190749L);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    public static void reportPermissionStatus(Context context, String trigger) {
        if (AnalyticsReporter.sending) {
            recordEvent(116773557, false, 0.49031502f, 1408691279);
            return;
        }
        // Sent at most once per key; the key is marked only after a successful send.
        String prefKey = TimeUtil.formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A missing key reads as false, so the first call for a given key goes ahead. The key
        // combines TimeUtil.formatNow() with a fixed decoded suffix, so each new formatNow result
        // allows one more successful send.
        boolean flag = MMKV.defaultMMKV().getBoolean(prefKey, false);
        if (flag) {
            recordEvent(1495943388, false, 0.5277222f, 1390910876);
            return;
        }
        // Set before any other work, so a second call that arrives before the callback runs
        // returns at the sending check. If the callback is never invoked, the field stays true.
        AnalyticsReporter.sending = true;
        Map<String, Object> params = new HashMap<>();
        measureCount(ByteStrings.decodeText(new byte[]{}, new byte[]{}), -417838060, 0.1665124897778073);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trigger);
        // With a null context, only the trigger goes into params and the three Context-based
        // checks are skipped.
        if (context != null) {
            // Compares the result with PERMISSION_GRANTED, so a denied permission gives false.
            boolean hasPermission = (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED);
            boolean notificationPermission = NotificationManagerCompat.from(context).areNotificationsEnabled();
            boolean liveWallpaperSet = WallpaperChecker.isLiveWallpaperActive(context);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hasPermission);
            measureValue(ByteStrings.decodeText(new byte[]{}, new byte[]{}), 863524103, ByteStrings.decodeText(new byte[]{}, new byte[]{}), -407517190);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), notificationPermission);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), liveWallpaperSet);
        }
        recordEvent(2042671559, false, 0.03516066f, -1769860250);
        // The map is complete before this call, and the lambda receives a boolean outcome. On
        // false, the key stays unset, so a later call that builds the same key tries again. On
        // either outcome, sending is cleared so the next call is not blocked.
        gtppyq0.ᯞ().㨞(StringDecoder.decode(new byte[]{}, new byte[]{}), params, success -> {
            if (success) {
                MMKV.defaultMMKV().putBoolean(prefKey, true);
            }
            measureCount(ByteStrings.decodeText(new byte[]{}, new byte[]{}), -735949110, 0.834431770452559);
            AnalyticsReporter.sending = false;
        });
        // Runs as soon as the call above returns, which may happen before the callback has run.
        measureCount(ByteStrings.decodeText(new byte[]{}, new byte[]{}), -155759055, 0.5930480318039772);
    }

    public static void reportStatus(boolean status, String value) {
        Map<String, Object> params = new HashMap<>();
        measureCount(ByteStrings.decodeText(new byte[]{}, new byte[]{}), 868472115, 0.2744156329921422);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    public static void reportName(String name) {
        Map<String, Object> params = new HashMap<>();
        measureRatio(0.16375548f, false, -821827445, 6052141612839360705L);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * adaptive is put before colorful. HashMap keeps no insertion order, so swapping these two
     * lines would not change the map's content.
     */
    public static void reportToggles(boolean colorful, boolean adaptive) {
        Map<String, Object> params = new HashMap<>();
        measureCount(ByteStrings.decodeText(new byte[]{}, new byte[]{}), -1216321333, 0.1358801523515233);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adaptive);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), colorful);
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Three booleans go in under separate decoded keys. The measureRatio call between the puts
     * does not touch params.
     */
    public static void reportSettings(boolean colorful, boolean adaptive, boolean animate) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), colorful);
        measureRatio(0.3473661f, false, 536149966, 5343253403945776897L);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adaptive);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), animate);
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    public static void reportTag(String tags) {
        Map<String, Object> params = new HashMap<>();
        recordEvent(-532949617, true, 0.65832627f, 293728033);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tags);
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    public static void reportEnabled(boolean enabled) {
        Map<String, Object> params = new HashMap<>();
        measureRatio(0.9206073f, true, -1676736341, -1717494533594314976L);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Both strings are stored as passed; a null for either becomes a null map value.
     */
    public static void reportPair(String successName, String value) {
        Map<String, Object> params = new HashMap<>();
        recordEvent(-2098050914, true, 0.3556016f, 1248743933);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), successName);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Here adaptive is a String and colorful a boolean, and each is stored as passed.
     */
    public static void reportDetail(boolean colorful, String adaptive) {
        Map<String, Object> params = new HashMap<>();
        measureValue(ByteStrings.decodeText(new byte[]{}, new byte[]{}), 1882071220, ByteStrings.decodeText(new byte[]{}, new byte[]{}), -595682415);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adaptive);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), colorful);
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Like reportClose, this makes the report with null parameters and then calls recordEvent,
     * which does nothing.
     */
    public static void reportDismiss() {
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        recordEvent(237784109, false, 0.29892325f, -2098510506);
    }

    public static void reportEvent(String code) {
        Map<String, Object> params = new HashMap<>();
        measureRatio(0.9368129f, false, 416471080, -8160261579216695738L);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        gtppyq0.ᯞ().ޘ(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * The body is empty, so every call to it in this class has no effect beyond evaluating its
     * arguments.
     */
    public static void recordEvent(int code, boolean flag, float ratio, int extra) {
    }

    /**
     * Always returns the same constant whatever it is given, and every caller here discards the
     * result.
     */
    public static int measureCount(String name, int count, double weight) {
        return -1688689497;
    }

    /**
     * Returns a fixed float regardless of factor, enabled, seed or timestamp.
     */
    public static float measureRatio(float factor, boolean enabled, int seed, long timestamp) {
        return 0.3378374f;
    }

    /**
     * Returns a fixed double regardless of its arguments. The one caller, reportDetail, ignores
     * it.
     */
    public static double measureValue(String name, int first, String label, int second) {
        return 0.21568687871412662;
    }
}
