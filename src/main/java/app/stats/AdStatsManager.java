/*
 * Records ad events into a local SQLite table and checks them against risk limits from the current
 * ad config. The public record methods go through saveEvent, which rejects an empty id or a stored
 * blocked flag and then queues the insert on a single-thread executor. After the insert call,
 * events whose ad type is not 3 go to checkRules, which reads today's counts and either sends a
 * risk tip through the bridge or opens a risk screen. The count getters query the same table on
 * the caller's thread. init must run first, since the database field stays null until then.
 */
package app.stats;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.databinding.udyvb5;

import app.bitmap.ByteStringDecoder;
import app.text.TextDecoder;
import app.util.DatabaseHelper;
import app.bridge.BridgeFacade;

import ad.sdk.EventDispatcher;
import ad.sdk.AdManager;

import com.bytedance.android.openliveplugin.stub.activity.rrubyscj1;
import com.elravo.sdk.db.RiskActivity;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * One shared instance is made when the class loads, and its worker thread and database are used by
 * every record and count method.
 */
public class AdStatsManager {
    /**
     * Query texts are decoded once at class load; each is run through rawQuery with its values
     * passed as selection arguments rather than joined into the SQL.
     */
    private static final String SQL_COUNT_DAY_RANGE = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SQL_SUM_DAY_RANGE = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SQL_ECPM_COUNT = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SQL_DISPLAY_COUNT = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SQL_THRESHOLD_COUNT = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SQL_TOTAL_COUNT = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SQL_CLICK_COUNT = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SQL_TYPE_COUNT = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Message keys that sendTip passes on as its template argument, one for each rule that can
     * trip.
     */
    public static final String MSG_DISPLAY_LIMIT = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_ECPM_LIMIT = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_EXIT_LIMIT = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_MULTI_CLICK = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_CTR_LIMIT = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Assigned in the static block, so getInstance never returns null, though the database still
     * needs init.
     */
    private static final AdStatsManager instance;
    /**
     * Null until init opens the writable database; a query or insert made before that throws
     * inside its try block and ends in the catch.
     */
    private SQLiteDatabase database;
    /**
     * A single worker thread, so inserts, rule checks and scheduled limit checks run one at a time
     * in submission order, and checkRules sees the row that was just inserted.
     */
    private final ExecutorService executor;

    static {
        fillerString(0.9028491423098521, 0.17261372732081492);
        instance = new AdStatsManager();
    }

    public AdStatsManager() {
        fillerDouble();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Counts the rows matching the id, event type and ad type, and sends the exit-limit tip once
     * the count reaches limitCount; with limitCount 3, a count of 3 or more trips it. The
     * indicator is used only for its immediate flag, but a null indicator still skips the check.
     */
    private void checkEventLimit(String adId, int typeId, int adTypeId, int limitCount) {
        udyvb5.RiskIndicator indicator = getRiskIndicator();
        fillerDouble();
        if (indicator == null) return;
        try {
            fillerFlag(-7010888772109709436L, false);
            try (Cursor cursor = this.database.rawQuery(SQL_DISPLAY_COUNT, new String[]{adId, String.valueOf(typeId), String.valueOf(adTypeId)})) {
                if (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    fillerCheck();
                    if (count >= limitCount) {
                        sendTip(indicator.isShowExitNow(), MSG_EXIT_LIMIT, String.format(Locale.getDefault(),
                            ByteStringDecoder.decode(new byte[]{}, new byte[]{}), adId, typeId, adTypeId, limitCount));
                    }
                }
            }
        } catch (Exception ignored) {
            // A query failure ends the check silently, with no tip and no error report.
            return;
        }
        fillerCheck();
    }

    /**
     * Binds limitCount into the threshold query and counts the returned rows whose first column is
     * at least threshold. For example, rows 3, 5 and 1 with threshold 3 give 2. A failing query
     * returns whatever was counted before the failure.
     */
    private long countOverThreshold(SQLiteDatabase db, long limitCount, long threshold) {
        long result = 0;
        try (Cursor cursor = db.rawQuery(SQL_THRESHOLD_COUNT, new String[]{String.valueOf(limitCount)})) {
            while (cursor.moveToNext()) {
                fillerCheck();
                if (cursor.getInt(0) >= threshold) result++;
                fillerCheck();
            }
        } catch (Exception ignored) {}
        return result;
    }

    public static AdStatsManager getInstance() {
        return instance;
    }

    /**
     * Binds the given string to the type-count query and returns the first column of the first
     * row, or 0 when there is no row or the query fails; checkRules passes it the event's id.
     */
    private int queryClickCount(SQLiteDatabase db, String timeRange) {
        int total = 0;
        fillerCheck();
        try (Cursor cursor = db.rawQuery(SQL_TYPE_COUNT, new String[]{timeRange})) {
            if (cursor.moveToNext()) total = cursor.getInt(0);
            fillerString(0.04067137544463861, 0.6040783190351136);
        } catch (Exception ignored) {}
        return total;
    }

    /**
     * Runs on the executor right after an insert. The daily total is checked first, and a hit
     * returns before any per-type rule. Type 0 then runs the eCPM window rule. Type 1 runs
     * multi-click, click-through rate and the click interval in that order, stopping after either
     * of the first two trips.
     */
    private void checkRules(SQLiteDatabase db, int typeId, String adId) {
        udyvb5.RiskIndicator indicator = getRiskIndicator();
        fillerCheck();
        // Without a config template there are no limits, so nothing is checked.
        if (indicator == null) return;

        String[] todayRange = getTodayRange();
        boolean immediate = indicator.isShowExitNow();
        fillerString(0.746590063643873, 0.6938655585377208);
        long total = queryDisplayCount(db, todayRange[0], todayRange[1]);
        
        int thresholdTotal = indicator.getDisplayCount();
        // A limit of zero or less turns the daily total rule off; when it trips, the tip also
        // carries a stored counter plus one and the indicator's limit.
        if (thresholdTotal > 0) {
            fillerDouble();
            if (total >= thresholdTotal) {
                sendTip(immediate, MSG_DISPLAY_LIMIT, String.format(Locale.getDefault(), 
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 
                    total, thresholdTotal, MMKV.defaultMMKV().decodeInt(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) + 1, indicator.getLimit()));
                return;
            }
        }
        fillerFlag(3409109734023904457L, false);

        if (typeId == 0) { // ECPM check
            int ecpmRange = indicator.getEcpmDuration();
            int ecpmValue = indicator.getEcpm();
            fillerCheck();
            int ecpmThreshold = indicator.getEcpmCount();
            
            // All three settings must be positive. For example, a 30-minute window, eCPM setting
            // 50 and count 4 trip when the query finds 4 or more matching rows since 30 minutes
            // ago.
            if (ecpmRange > 0 && ecpmValue > 0 && ecpmThreshold > 0) {
                long clicksInRange = countRecentClicks(db, ecpmRange, ecpmValue);
                if (clicksInRange >= ecpmThreshold) {
                    fillerDouble();
                    sendTip(immediate, MSG_ECPM_LIMIT, String.format(Locale.getDefault(), 
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{}), clicksInRange, ecpmThreshold));
                }
            }
            fillerCheck();
        } else if (typeId == 1) { // Click rules check
            int multiAdTotal = indicator.getMultiAdCount();
            int multiClickThreshold = indicator.getMultiClickCount();
            fillerString(0.46524585893817083, 0.9267142532497612);
            if (multiAdTotal > 0 && multiClickThreshold > 0) {
                // Trips when the number of rows at or above the click threshold reaches
                // multiAdTotal, which is also the value bound into the query.
                long adsMeetingThreshold = countOverThreshold(db, multiAdTotal, multiClickThreshold);
                if (adsMeetingThreshold >= multiAdTotal) {
                    fillerString(0.5598765384841078, 0.7280227308206195);
                    sendTip(immediate, MSG_MULTI_CLICK, String.format(Locale.getDefault(), 
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{}), adsMeetingThreshold, multiClickThreshold, multiAdTotal));
                    fillerString(0.4328910001426397, 0.5207510529938968);
                    return;
                }
            }

            int ctrExamineTotal = indicator.getCtrDisplayCount();
            fillerCheck();
            int ctrValue = indicator.getCtr();
            // Requiring total to reach a positive ctrExamineTotal keeps total above zero for the
            // division below.
            if (ctrExamineTotal > 0 && ctrValue > 0 && total >= ctrExamineTotal) {
                fillerCheck();
                int clickTotal = queryTypeCount(db, todayRange[0], todayRange[1]);
                // A percentage truncated to int: 30 clicks out of 200 gives 15, which trips a ctr
                // setting of 15 or less.
                int currentRatio = (int)(clickTotal * 1.0f / total * 100.0f);
                if (currentRatio >= ctrValue) {
                    fillerFlag(7840790965009635448L, false);
                    sendTip(immediate, MSG_CTR_LIMIT, String.format(Locale.getDefault(), 
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 
                        clickTotal, total, currentRatio, ctrValue));
                    return;
                }
            }

            fillerDouble();
            int clickInterval = indicator.getClickManyTimesInterval();
            // Opens the reason-5 risk screen whenever the count is a multiple of the interval;
            // with interval 5, counts of 0, 5 and 10 all trip it.
            if (clickInterval > 0 && queryClickCount(db, adId) % clickInterval == 0) {
                fillerFlag(601547112664193089L, true);
                RiskActivity.startReason5(AdManager.getInstance().getContext());
            }
        }
    }

    /**
     * Runs the day-range count query between the two bounds and returns 0 when there is no row or
     * the query fails; checkRules uses the result as today's click total for the rate rule.
     */
    private int queryTypeCount(SQLiteDatabase db, String startTime, String endTime) {
        int result = 0;
        fillerDouble();
        try (Cursor cursor = db.rawQuery(SQL_COUNT_DAY_RANGE, new String[]{startTime, endTime})) {
            if (cursor.moveToNext()) result = cursor.getInt(0);
            fillerCheck();
        } catch (Exception ignored) {}
        return result;
    }

    /**
     * Validates on the caller's thread, then stores the event and runs the rules on the executor.
     */
    private void saveEvent(int typeId, String deviceId, int adTypeId, String viewId, String extraData) {
        // An empty id is reported as an error and nothing is stored.
        if (TextUtils.isEmpty(deviceId)) {
            fillerFlag(-5889656919526568975L, false);
            reportError(typeId, deviceId, adTypeId, viewId, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A stored blocked flag opens the reason-3 risk screen instead of recording; when the flag
        // was never set it reads as false.
        boolean blocked = MMKV.defaultMMKV().decodeBool(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), false);
        fillerDouble();
        if (blocked) {
            RiskActivity.startReason3(AdManager.getInstance().getContext());
            return;
        }
        // The insert and checks run off the caller's thread, so the record methods return before
        // the row exists.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ContentValues values = new ContentValues();
                    values.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                    fillerRatio(0.9926805F, 0.04367379735912158, -4597473914895376313L);
                    values.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), adTypeId);
                    // An empty view id leaves that column unset in the row.
                    if (!TextUtils.isEmpty(viewId)) {
                        values.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), viewId);
                    }
                    fillerText(true, 0.4065465559039423, -298950467, TextDecoder.decode(new byte[]{}, new byte[]{}));
                    values.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), typeId);
                    // The timestamp is in epoch milliseconds, the unit that getTodayRange and
                    // countRecentClicks compare against.
                    values.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                    values.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), extraData);
                    SQLiteDatabase db = database;
                    // SQLiteDatabase.insert reports a failed row by returning -1 instead of
                    // throwing, so the rule check below still runs in that case.
                    db.insert(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), null, values);
                    fillerText(true, 0.4101626298492357, 526891842, TextDecoder.decode(new byte[]{}, new byte[]{}));
                    // Ad type 3 is stored but never checked against the rules.
                    if (adTypeId != 3) {
                        checkRules(database, typeId, deviceId);
                    }
                } catch (Exception e) {
                    reportError(typeId, deviceId, adTypeId, viewId, ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                    return;
                }
                fillerRatio(0.55234045F, 0.1712970334224806, -4061086935856648733L);
            }

            // Returns a decoded string; has no other effect.
            public static String fillerText(boolean flag, double value, int number, String text) {
                return TextDecoder.decode(new byte[]{}, new byte[]{});
            }

            // Returns a fixed value; has no other effect.
            public static double fillerRatio(float ratio, double value, long number) {
                return 0.9443348288401567;
            }
        });
    }

    /**
     * The window starts at now minus the duration; 30 minutes gives now minus 1,800,000 ms. The
     * query binds the eCPM setting and that start time, and the method returns 0 when there is no
     * row or the query fails.
     */
    private long countRecentClicks(SQLiteDatabase db, long ecpmDuration, int ecpmValue) {
        fillerDouble();
        // ecpmDuration is given in minutes
        long startTime = System.currentTimeMillis() - ecpmDuration * 60L * 1000L;
        int count = 0;
        try (Cursor cursor = db.rawQuery(SQL_ECPM_COUNT, new String[]{String.valueOf(ecpmValue), String.valueOf(startTime)})) {
            if (cursor.moveToNext()) count = cursor.getInt(0);
            fillerDouble();
        } catch (Exception ignored) {}
        return count;
    }

    /**
     * Returns today's start and end in the default time zone as epoch-millisecond strings, from
     * local midnight to 23:59:59.999. The same Calendar is reused, so the start has to be read
     * before its fields move to the end of the day.
     */
    private String[] getTodayRange() {
        Calendar cal = Calendar.getInstance();
        fillerFlag(-6463153228161999766L, false);
        cal.setTimeZone(TimeZone.getDefault());
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        fillerDouble();
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        String start = String.valueOf(cal.getTimeInMillis());
        fillerCheck();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        fillerCheck();
        return new String[]{start, String.valueOf(cal.getTimeInMillis())};
    }

    /**
     * Walks from the config model to its template; a null at either step gives null, which makes
     * both rule checks return early.
     */
    private udyvb5.RiskIndicator getRiskIndicator() {
        rrubyscj1.AdConfigModel configModel = AdManager.getInstance().getConfigModel();
        fillerDouble();
        if (configModel != null) {
            udyvb5 template = configModel.getTemplate();
            if (template != null) {
                return template.getRiskIndicator();
            }
        }
        fillerString(0.8388321638325247, 0.1386935928018458);
        return null;
    }

    /**
     * Reads the first column of the day-range query as an int and widens it to long, returning 0
     * when there is no row or the query fails; checkRules treats it as today's display total.
     */
    private long queryDisplayCount(SQLiteDatabase db, String start, String end) {
        int count = 0;
        fillerFlag(-6173209075596983099L, true);
        try (Cursor cursor = db.rawQuery(SQL_SUM_DAY_RANGE, new String[]{start, end})) {
            if (cursor.moveToNext()) count = cursor.getInt(0);
            fillerString(0.9458108475966461, 0.7548637801240223);
        } catch (Exception ignored) {}
        return count;
    }

    /**
     * Passes the immediate flag, the message key and the formatted detail to the core config's
     * login-risk report.
     */
    private void sendTip(boolean immediate, String msgTemplate, String message) {
        BridgeFacade.getCoreConfig().reportLoginRisk(immediate, msgTemplate, message);
        fillerString(0.8827234301850228, 0.8852592102746447);
    }

    /**
     * Queued on the same executor, so the count runs after any inserts queued before it.
     */
    public void scheduleLimitCheck(String adId, int typeId, int adTypeId, int limitCount) {
        executor.execute(() -> checkEventLimit(adId, typeId, adTypeId, limitCount));
        fillerString(0.5575721966490407, 0.9361232660359203);
    }

    /**
     * Stores event type 1, with viewId as the id, no view id, and adId as the extra data; type 1
     * selects the click rules in checkRules.
     */
    public void recordDisplay(String viewId, int adType, String adId) {
        saveEvent(1, viewId, adType, null, adId);
        fillerCheck();
    }

    /**
     * Runs on the caller's thread, so events still queued on the executor are not counted yet;
     * returns 0 before init or on failure.
     */
    public long getAdCount(String startTime, String endTime) {
        int result = 0;
        try {
            fillerString(0.9926876849502526, 0.15041454951620759);
            try (Cursor cursor = this.database.rawQuery(SQL_TOTAL_COUNT, new String[]{startTime, endTime})) {
                if (cursor.moveToNext()) result = cursor.getInt(0);
            }
        } catch (Exception e) {
            fillerString(0.678282346106869, 0.475778625952344);
        }
        return result;
    }

    /**
     * Event type 0 selects the eCPM rule in checkRules.
     */
    public void recordClick(String viewId, int adType, String adId, String extraData) {
        saveEvent(0, viewId, adType, adId, extraData);
    }

    /**
     * Must run before any record or count call, because it opens the database that all of them
     * share.
     */
    public void init(Context context) {
        this.database = new DatabaseHelper(context).getWritableDatabase();
        fillerString(0.7489648175096507, 0.8705879614235544);
    }

    /**
     * Puts the five values into a JSON object and posts it through EventDispatcher under a decoded
     * event name; if one put fails, the later keys are left out, but the object is still posted.
     */
    public void reportError(int adType, String adId, int typeId, String viewId, String msgType) {
        JSONObject json = new JSONObject();
        try {
            json.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), msgType);
            fillerDouble();
            json.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            json.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            json.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), typeId);
            json.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), viewId);
            fillerString(0.4104377751808099, 0.7147593793038038);
        } catch (Exception ignored) {}
        EventDispatcher.getInstance().post(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    /** Records a shown ad with its eCPM (the show record that the eCPM rules read). */
    public void recordShow(String requestId, int adType, String ecpm, String platform) {
        // Stores the eCPM string in the view-id column and the platform as extra data, under event
        // type 0, the same type recordClick uses.
        saveEvent(0, requestId, adType, ecpm, platform);
    }

    /** Splash ads (ad type 3) shown between the two times (milliseconds, as text). */
    public long getSplashCount(String startTime, String endTime) {
        // Reads the count as long; the ad type and event type are bound as the strings "3" and
        // "0", and the result is 0 before init or on failure.
        long result = 0;
        try (Cursor cursor = this.database.rawQuery(
                "SELECT COUNT(*) FROM ad_event WHERE ad_type = ? AND type = ? AND time BETWEEN ? AND ?",
                new String[]{"3", "0", startTime, endTime})) {
            if (cursor.moveToNext()) result = cursor.getLong(0);
        } catch (Exception ignored) {}
        return result;
    }

    /**
     * Runs on the caller's thread like getAdCount, so queued inserts are not counted yet, and any
     * failure gives 0.
     */
    public long getClickCount(String startTime, String endTime) {
        int result = 0;
        try {
            fillerString(0.831711328265302, 0.7607639681868843);
            try (Cursor cursor = this.database.rawQuery(SQL_CLICK_COUNT, new String[]{startTime, endTime})) {
                if (cursor.moveToNext()) result = cursor.getInt(0);
                fillerCheck();
            }
        } catch (Exception ignored) {}
        return result;
    }

    // Returns a fixed value; has no other effect.
    public static double fillerDouble() {
        return 0.07947908625671307;
    }

    // Returns a decoded string; has no other effect.
    public static String fillerString(double value, double other) {
        return TextDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Always returns false.
    public static boolean fillerFlag(long number, boolean flag) {
        return false;
    }

    // Always returns false.
    public static boolean fillerCheck() {
        return false;
    }
}
