/*
 * Runs device risk checks and turns server answers into RiskActivity pages and persistent MMKV
 * flags. checkSecurityAndInit boots the SecurityDevice SDK, waits 2 s, then on a new thread sends
 * the indicators from buildRiskInfo; a positive answer leads to device-token verification. That
 * verification yields status 0 on errors or unusable responses, 1 when the server reports success
 * and 2 otherwise, and handleInitResult acts on it. Limits from getRiskIndicator are compared with
 * today's click and splash counts and with exposure counts returned by the server. reportLoginRisk
 * sends a device profile either straight through submitRiskEvent or through submitLimitedEvent,
 * which escalates once the exposure count reaches the limit.
 */
package app.risk;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.constraintlayout.motion.widget.iagpri5;
import androidx.databinding.udyvb5;

import com.bytedance.android.openliveplugin.stub.activity.rrubyscj1;
import com.elravo.sdk.db.RiskActivity;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;
import net.security.device.api.SecurityToken;

import org.json.JSONException;
import org.json.JSONObject;

import app.bitmap.StringFogHelper;

import app.bytestrings.StringDecoder;

import ad.sdk.AdManager;
import ad.sdk.EventDispatcher;

import reward.web.SignatureUtils;

import app.stats.AdStatsManager;

import app.util5.DeviceUtils;

import app.toast.ToastUtil;

import app.env.EnvironmentInspector;

import app.device2.DeviceInfo;

import app.ads.callback.VerifyListener;

import app.threading.FusionAuth;

import app.callback.AdRequestCallback;

import app.file.FileUtils;

import app.service.RiskService;

/**
 * Persistent flags, counts and ids live in MMKV, so they survive restarts; the in-memory counter
 * and request guard below start fresh with each new instance.
 */
public class RiskManager implements RiskService {

    // MMKV keys
    public static final String verifiedFlagKey = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    /**
     * Read as an int in checkSecurityAndInit, where MMKV returns 0 for a missing key; a stored 1
     * skips the SDK boot and passes 1 straight to the callback.
     */
    private static final String launchCountKey = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    // Action names handled by handleAction
    private static final String channelKey = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    /**
     * Compared in handleAction together with channelKey; the two select branch indexes 6 and 5.
     */
    private static final String spotKey = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    /**
     * Bound to the main looper, so delayed page launches and posted results run on the UI thread
     * whichever thread schedules them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Overwritten, not added to, by each successful limited or exposure response, and mirrored
     * into MMKV right after.
     */
    private int exposureCount = 0;          // exposure count reported by the server
    /**
     * Set in startDelayedCheck and cleared either when runDelayedCheck finds no indicator or by
     * either callback of the exit-state query.
     */
    private boolean requesting = false;     // guard against scheduling the delayed check twice
    /**
     * Counts cancelled phone verifications for this instance only; it is not persisted, so a new
     * RiskManager starts again at 0.
     */
    private int retryCount = 0;

    public RiskManager() {
        dummyInt(-1463508053, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the full risk report for a profile built by reportLoginRisk. A zero response code sets
     * a persistent flag and, when b is true, passes channel to handleAction to open the matching
     * page; request errors are dropped.
     */
    private void submitRiskEvent(JSONObject json, boolean b, String channel, String spot) {
        // Prepare payload with flags & device id
        attachCommonFields(json, b, true);
        // Long spot details are truncated to 200 chars
        if (!TextUtils.isEmpty(spot) && spot.length() > 200) {
            try {
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), spot.substring(0, 200));
                dummyInt(-1204399648, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable ignored) {}
        }
        EventDispatcher.getInstance().sendRiskEvent(json, new AdRequestCallback() {
            @Override public void onSuccess(String response) {
                try {
                    // optInt returns 0 when the key is missing, so a response without a code is
                    // handled like a zero code.
                    final int code = new JSONObject(response).optInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    reportStep(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.740247F, 0.36517316F, false);
                    if (code == 0) {
                        MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
                        if (b) {
                            reportStep(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.68884057F, 0.6033868F, true);
                            // channel is the reason passed to reportLoginRisk, so the reason name
                            // also serves as the action name that selects the page.
                            handleActionStatic(RiskManager.this, AdManager.getInstance().getContext(), channel);
                        }
                    }
                } catch (Throwable ignored) {
                    // A response that fails to parse ends the callback with no flag written and no
                    // page shown.
                    return;
                }
                reportStep(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.007400751F, 0.48595792F, false);
            }

            public static void reportStep(String label, float first, float second, boolean flag) {}

            @Override public void onError(int i, String s, String s2) {
            }
        });
        dummyString(0.26637163316609147, 0.5183564F, 0.32475924F);
    }

    /**
     * Static bridge that lets the anonymous callback in submitLimitedEvent reach the private
     * submit method.
     */
    public static void dispatchRiskEvent(RiskManager manager, JSONObject json, boolean b, String channel, String spot) {
        manager.submitRiskEvent(json, b, channel, spot);
    }

    /**
     * Shallow copy: nested objects and arrays stay shared with source. A null source yields an
     * empty object, and a key whose put throws is skipped while the rest are copied.
     */
    private JSONObject copyJson(JSONObject source) {
        JSONObject copy = new JSONObject();
        if (source != null) {
            dummyLongFromString(-1030685935, -1342754903, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    copy.put(key, source.get(key));
                } catch (Exception e) {
                    continue;
                }
                dummyInt(-826794440, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return copy;
    }

    /**
     * Returns the value it wrote so callbacks can use it inline.
     */
    public static boolean setRequesting(RiskManager manager, boolean value) {
        manager.requesting = value;
        return value;
    }

    /**
     * Limited path: the server returns a running exposure count. At or above flushLimit the same
     * profile is resent through submitRiskEvent; below it, only the second reason page opens, and
     * only when b is true. Example: flushLimit 5 with count 5 escalates, count 3 does not.
     */
    private void submitLimitedEvent(JSONObject json, boolean b, String channel, String spot, int flushLimit) {
        attachCommonFields(json, b, false);
        dummyFlags(true, false, true);
        EventDispatcher.getInstance().sendLimitedEvent(json, new AdRequestCallback() {
            @Override public void onSuccess(String response) {
                try {
                    JSONObject root = new JSONObject(response);
                    markFloat(0.71338165F);
                    // When the response has no data object, nothing is stored and no page opens.
                    JSONObject data = root.optJSONObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    if (data != null) {
                        setExposureCount(RiskManager.this, data.optInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
                        MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), getExposureCount(RiskManager.this));
                        markFloat(0.5036711F);
                        // The formatted date becomes part of a per-day MMKV key, so the mark
                        // written next only holds for the day it was written; isLimitedToday
                        // builds its key the same prefix-plus-date way.
                        final String date = new SimpleDateFormat(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Locale.US).format(System.currentTimeMillis());
                        MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + date, true);
                        if (getExposureCount(RiskManager.this) >= flushLimit) {
                            dispatchRiskEvent(RiskManager.this, json, b, channel, spot);
                        } else {
                            markLong(8197438386101955785L, 0.02267617F);
                            if (b) {
                                RiskActivity.startReason2(AdManager.getInstance().getContext());
                            }
                        }
                    }
                } catch (Throwable ignored) {
                    markLong(6650940937527768972L, 0.057005644F);
                }
            }

            @Override public void onError(int code, String msg, String detail) {
                markLong(724624914476462388L, 0.07183546F);
                // Falls back to detail when msg is null or empty, so the report carries whichever
                // of the two error texts is present.
                String shownMsg = (TextUtils.isEmpty(msg) ? detail : msg);
                reportDeviceInfoStatic(RiskManager.this, StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + shownMsg, channel, spot);
                markFloat(0.5318734F);
            }

            public static void markFloat(float value) {}

            public static long markLong(long value, float weight) {
                return -3176721672816055332L;
            }
        });
        dummyFlags(true, true, true);
    }

    /**
     * Static bridge used by the SecurityDevice init listener to start the background request.
     */
    public static void initInBackgroundStatic(RiskManager manager, Context context, RiskCallback cb) {
        manager.initInBackground(context, cb);
    }

    /**
     * Post-increment: returns the count before adding one, e.g. 2 when the field becomes 3.
     */
    public static int incrementRetry(RiskManager manager) {
        return manager.retryCount++;
    }

    /**
     * The risk-info request starts from a fresh thread; cb is then called from the request
     * callbacks and is not posted to the main thread here.
     */
    private void initInBackground(Context context, final RiskCallback cb) {
        new Thread(() -> initSecurityDevice(context, cb)).start();
        dummyString(0.6383800653857351, 0.065154254F, 0.13814366F);
    }

    /**
     * Read by the cancel handler right after incrementRetry, so it sees the updated count.
     */
    public static int getRetryCount(RiskManager manager) {
        return manager.retryCount;
    }

    /**
     * Static bridge for the exit-state callbacks in runDelayedCheck.
     */
    public static void forwardExposure(RiskManager manager, JSONObject json) {
        manager.reportExposure(json);
    }

    // Risk limits come from the remote ad config
    private udyvb5.RiskIndicator getRiskIndicator() {
        // Returns null when the config or its template is absent; every caller skips its limit
        // logic when it gets null.
        dummyInt(-1360325017, StringDecoder.decode(new byte[]{}, new byte[]{}));
        rrubyscj1.AdConfigModel cfg = AdManager.getInstance().getConfigModel();
        if (cfg != null) {
            udyvb5 tpl = cfg.getTemplate();
            if (tpl != null) {
                dummyFlags(true, false, true);
                return tpl.getRiskIndicator();
            }
        }
        return null;
    }

    /**
     * Sends the SecurityDevice token for server verification and maps the answer to a status: 1
     * when data reports success, which also sets a persistent flag, 2 when it reports otherwise,
     * and 0 for a nonzero code, missing data, bad JSON or a request error. A null callback just
     * suppresses reporting.
     */
    private void verifyDeviceToken(final RiskCallback callback, final int round) {
        SecurityToken st = SecurityDevice.getInstance().getDeviceToken();
        dummyLongFromString(-1410442262, -1722000597, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventDispatcher.getInstance().verifyToken(st, new AdRequestCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject root = new JSONObject(response);
                    markFloatValue();
                    int code = root.optInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    if (code == 0) {
                        JSONObject dataJson = root.optJSONObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        if (dataJson != null) {
                            markBool(true);
                            // round is -1 when the server set no round limit; otherwise the next
                            // round number is saved, e.g. round 1 stores 2, which
                            // initSecurityDevice compares with the server's maximum on the next
                            // run.
                            if (round > -1) {
                                MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), round + 1);
                            }
                            boolean success = dataJson.optBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                            if (success) {
                                markFloatValue();
                                if (callback != null) {
                                    // The callback runs before the flag is written, so a callback
                                    // that reads that flag synchronously still sees the previous
                                    // value.
                                    callback.onResult(1);
                                }
                                MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
                            } else {
                                markFloatValue();
                                if (callback != null) {
                                    callback.onResult(2);
                                }
                            }
                            markInt(-765645777, 0.9109480206038669, 0.37305743F, 0.5834068840321791);
                            return;
                        }
                    }
                    // Reached for a nonzero code or a missing data object; both count as a failed
                    // check.
                    if (callback != null) {
                        markBool(true);
                        callback.onResult(0);
                    }
                } catch (Throwable ignored) {
                    if (callback != null) callback.onResult(0);
                    return;
                }
                markFloatValue();
            }

            @Override
            public void onError(int code, String msg, String detail) {
                if (callback != null) {
                    markInt(25634153, 0.3137742781716605, 0.2772923F, 0.4125861945429785);
                    callback.onResult(0);
                }
            }

            public static int markInt(int value, double first, float second, double third) {
                return -1233434826;
            }

            public static void markBool(boolean value) {}

            public static float markFloatValue() {
                return 0.81966627F;
            }
        });
    }

    /**
     * Start and end of today in milliseconds, used for the daily counts
     */
    private String[] getTodayRange() {
        // Both bounds use the default time zone, so the day runs from local midnight; the strings
        // are epoch milliseconds, and on a day without a clock shift end equals start plus
        // 86,399,999.
        Calendar cal = Calendar.getInstance();
        dummyInt(802698440, StringDecoder.decode(new byte[]{}, new byte[]{}));
        cal.setTimeZone(TimeZone.getDefault());
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        dummyString(0.6541258328041129, 0.46506816F, 0.6673707F);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        String start = String.valueOf(cal.getTimeInMillis());
        dummyFlags(true, true, false);
        // Reusing the same calendar keeps today's date; only the time fields move to the last
        // millisecond of the day.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        dummyInt(1130613855, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String end = String.valueOf(cal.getTimeInMillis());
        return new String[]{start, end};
    }

    /**
     * Static bridge used by initSecurityDevice's callback to start token verification with the
     * round it read.
     */
    public static void runDeviceVerify(RiskManager manager, RiskCallback callback, int round) {
        manager.verifyDeviceToken(callback, round);
    }

    /**
     * Sends message, channel and spot as a separate event; if a put throws, the object built so
     * far is still sent.
     */
    private void reportDeviceInfo(String message, String channel, String spot) {
        JSONObject json = new JSONObject();
        try {
            dummyFlags(true, true, true);
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), message);
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), channel);
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), spot);
            dummyInt(-299168966, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {}
        EventDispatcher.getInstance().reportEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json);
    }

    /**
     * Cached device id; derived from the ext info when present, else from the other device values
     */
    private String computeDeviceId(String settingsId, String blankValue, String extInfo, String fingerprint) {
        // A stored id wins, so later calls return it even when the device values change; the
        // branches below only run while nothing is cached.
        String cached = MMKV.defaultMMKV().decodeString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        dummyLongFromString(-1002251940, -625094511, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }
        dummyLongFromString(1708957352, 338786627, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // extInfo alone is hashed when it is non-empty and differs from one specific decoded
        // value; otherwise the id is derived from the other three inputs.
        if (!TextUtils.isEmpty(extInfo) && !StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(extInfo)) {
            String id = FileUtils.hash(extInfo);
            MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), id);
            return id;
        }
        dummyLong(23600904, -129241502, 0.22988220243042834);
        // The hash input order is settingsId, fingerprint, blankValue, which differs from the
        // parameter order; changing it would change the id for devices that have none cached yet.
        String id = FileUtils.hash(settingsId + fingerprint + blankValue);
        MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), id);
        return id;
    }

    /**
     * Static bridge that lets response callbacks overwrite the in-memory exposure count; returns
     * the value it wrote.
     */
    public static int setExposureCount(RiskManager manager, int count) {
        manager.exposureCount = count;
        return count;
    }

    public static int getExposureCount(RiskManager manager) {
        return manager.exposureCount;
    }

    /**
     * Status 1 opens the first reason page; 0 and 2 go on to showPhoneVerify, which decides itself
     * whether verification runs.
     */
    private void handleInitResult(Activity activity, boolean auth, int status) {
        if (status == 1) {
            dummyLongFromString(-1992206269, -1397226508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            RiskActivity.startReason1(activity);
        } else {
            showPhoneVerify(activity, auth);
        }
        dummyFlags(false, true, false);
    }

    /**
     * Runs on the thread started by initInBackground. When the server's data holds a true flag,
     * device-token verification follows; otherwise the callback gets 0.
     */
    private void initSecurityDevice(Context context, final RiskCallback callback) {
        iagpri5 riskInfo = buildRiskInfo(context);
        dummyString(0.16407266199630932, 0.73512477F, 0.32232422F);
        EventDispatcher.getInstance().sendRiskInfo(riskInfo, new AdRequestCallback() {
            @Override
            public void onError(int code, String msg, String detail) {
                // Any request error reports 0; with a null callback the error is dropped.
                if (callback != null) {
                    labelError(0.5634194972476367, 0.6225828908414723);
                    callback.onResult(0);
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject root = new JSONObject(response);
                    labelStep();
                    JSONObject data = root.optJSONObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    if (data != null && data.optBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        ratioFor(2104351224, -970516785);
                        String limitKey = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                        int round = -1;
                        // A missing limit gives -1, meaning no cap: round stays -1 and
                        // verification proceeds without reading or later storing a round.
                        int maxRounds = data.optInt(limitKey, -1);
                        if (maxRounds > -1) {
                            round = MMKV.defaultMMKV().decodeInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 0);
                            traceValues(0.7344116F, 6161604656987683558L, 0.6026703704646368,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Example: a limit of 3 with a stored round of 3 returns here, and the
                            // callback is not called in that case.
                            if (round >= maxRounds) {
                                return;
                            }
                        }
                        labelStep();
                        runDeviceVerify(RiskManager.this, callback, round);
                        return;
                    }
                    ratioFor(-2097858839, 2125863563);
                    if (callback != null) {
                        callback.onResult(0);
                    }
                } catch (Throwable ignored) {
                    traceValues(0.2355023F, 1548124866022237617L, 0.36777263894603573,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onResult(0);
                    }
                }
                traceValues(0.4343732F, 2315896925591928350L, 0.8798786371273666,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            public static String labelError(double first, double second) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static double ratioFor(int first, int second) {
                return 0.2663492725265919;
            }

            public static String labelStep() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static void traceValues(float first, long second, double third, String label) {}
        });
        dummyString(0.5350897174532552, 0.12135464F, 0.04620564F);
    }

    private void reportExposure(JSONObject jsonObject) {
        // Server-side exposure counting; when the count is at or above the limit a login risk is
        // filed, otherwise the second reason page opens, both only for a show time from today.
        udyvb5.RiskIndicator indicator = getRiskIndicator();
        dummyFlags(false, false, true);
        // A limit of 0 turns exposure reporting off for this call.
        if (indicator != null && indicator.getLimit() != 0) {
            dummyInt(1312716502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventDispatcher.getInstance().sendExposure(jsonObject, new AdRequestCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject root = new JSONObject(response);
                        markValue(0.39621445261029453);
                        JSONObject dataJson = root.optJSONObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        if (dataJson != null) {
                            setExposureCount(RiskManager.this, dataJson.optInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
                            MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), getExposureCount(RiskManager.this));
                            markValue(0.17242226148638073);
                            // optLong gives 0 when the field is absent, and 0 is not today, so
                            // such a response only updates the stored count.
                            long showTime = dataJson.optLong(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                            if (DateUtils.isToday(showTime) && indicator.isShowExitNow()) {
                                String today = new SimpleDateFormat(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Locale.US).format(System.currentTimeMillis());
                                MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + today, true);
                                // Example: limit 5 and count 5 file a login risk and open the
                                // fourth reason page; count 4 opens the second.
                                if (getExposureCount(RiskManager.this) >= indicator.getLimit()) {
                                    markValue(0.03413448298995003);
                                    // The detail text formats an int read back from MMKV together
                                    // with the limit.
                                    RiskManager.this.reportLoginRisk(true, StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                                            String.format(Locale.getDefault(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                                                    MMKV.defaultMMKV().decodeInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{})),
                                                    indicator.getLimit()));
                                    RiskActivity.startReason4(AdManager.getInstance().getContext());
                                } else {
                                    RiskActivity.startReason2(AdManager.getInstance().getContext());
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                        return;
                    }
                    markValue(0.3045406221214536);
                }

                public static long markValue(double value) {
                    return 5710039543790965715L;
                }

                @Override
                public void onError(int code, String msg, String detail) {}
            });
        }
    }

    /**
     * Static bridge that gives the SecurityDevice init listener the main-thread handler for its 2
     * s delay.
     */
    public static Handler getMainHandler(RiskManager manager) {
        return manager.mainHandler;
    }

    /**
     * Post callback result to main thread
     */
    private void postResult(final RiskCallback callback, final int status) {
        // A null callback is skipped; otherwise the status is delivered later on the main thread,
        // not during this call.
        if (callback != null) {
            mainHandler.post(() -> callback.onResult(status));
        }
        dummyString(0.6313417769068588, 0.42009532F, 0.9374542F);
    }

    /**
     * Maps an action name to one RiskActivity page; an empty or unknown name opens nothing.
     */
    private void handleAction(Context context, String action) {
        if (TextUtils.isEmpty(action)) {
            dummyLongFromString(1056537610, -1442485789, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Map the action name to a branch index
        int index = -1;
        // hashCode only picks a candidate branch; equals then confirms the exact string, because
        // different strings can share a hash value.
        switch (action.hashCode()) {
            case -1521249064:
                if (action.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 3;
                }
                break;
            case -1110252470:
                if (action.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 4;
                }
                break;
            case -676888400:
                if (action.equals(spotKey)) {
                    index = 6;
                }
                break;
            case 489017775:
                if (action.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 1;
                }
                break;
            case 1535067670:
                if (action.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 2;
                }
                break;
            case 1800009858:
                if (action.equals(channelKey)) {
                    index = 5;
                }
                break;
            case 2057385810:
                if (action.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 0;
                }
                break;
            default:
                break;
        }
        // Each matched index opens exactly one page; -1 means no name matched and falls to the
        // default branch.
        switch (index) {
            case 0:
                dummyString(0.09259657447063596, 0.4098434F, 0.44446063F);
                RiskActivity.startReason7(context);
                return;
            case 1:
                RiskActivity.startReason8(context);
                return;
            case 2:
                dummyFlags(true, false, false);
                RiskActivity.startReason9(context);
                return;
            case 3:
                RiskActivity.startReason10(context);
                return;
            case 4:
                dummyString(0.4669375246627697, 0.84745574F, 0.4650734F);
                RiskActivity.startReason11(context);
                return;
            case 5:
                RiskActivity.startReason11WithDetail(context);
                dummyLong(1847090364, -901775440, 0.5995235260977505);
                return;
            case 6:
                RiskActivity.startReason12(context);
                return;
            default:
                dummyLongFromString(-320646487, -268952883, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
        }
    }

    /**
     * Static bridge for the limited-event error callback.
     */
    public static void reportDeviceInfoStatic(RiskManager manager, String s, String channel, String spot) {
        manager.reportDeviceInfo(s, channel, spot);
    }

    /**
     * Static bridge used by the risk-event callback to open the page for a reason.
     */
    public static void handleActionStatic(RiskManager manager, Context activity, String s) {
        manager.handleAction(activity, s);
    }

    // Adds the flags and the stored device id to a copy of the payload and reports that copy
    private void attachCommonFields(JSONObject json, boolean flag, boolean local) {
        JSONObject target = copyJson(json);
        try {
            dummyLongFromString(454656850, 659630347, StringDecoder.decode(new byte[]{}, new byte[]{}));
            target.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), flag);
            target.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), local);
            // The id is created once as a random UUID and persisted, so every later report reuses
            // the same value.
            String did = MMKV.defaultMMKV().decodeString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(did)) {
                did = UUID.randomUUID().toString();
                dummyString(0.8580167894335132, 0.67338395F, 0.40255445F);
                MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), did);
            }
            target.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), did);
        } catch (Exception ignored) {
            // If a put throws, the partly filled copy is still reported before returning.
            DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), target);
            return;
        }
        dummyString(0.11361132824193643, 0.06552285F, 0.86452866F);
        DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), target);
    }

    /**
     * Runs 3 s after startDelayedCheck. It asks the server whether the device must be reported; a
     * yes sets a flag and opens the fourth reason page, every other outcome falls back to
     * reportExposure with the same payload.
     */
    private void runDelayedCheck() {
        udyvb5.RiskIndicator indicator = getRiskIndicator();
        dummyFlags(true, false, false);
        // Without an indicator the guard is released here, since no query callback will run to
        // release it.
        if (indicator == null) {
            requesting = false;
            return;
        }
        dummyLong(-160924161, 251405075, 0.45686915591179456);
        Context context = AdManager.getInstance().getContext();

        // Each value is turned from null into an empty string before reaching computeDeviceId, so
        // no input is concatenated as null.
        String a = DeviceUtils.getSettingsId(context);
        if (a == null) a = "";
        String android_id = a;
        dummyLongFromString(302589691, 108835741, StringDecoder.decode(new byte[]{}, new byte[]{}));
        a = DeviceUtils.getBlankValue(context);
        if (a == null) a = "";
        String blankValue = a;
        a = AdManager.getInstance().getExtInfo();
        dummyLongFromString(1067989419, -1034589540, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (a == null) a = "";
        String ext_info = a;
        a = Build.FINGERPRINT;
        if (a == null) a = "";
        String fingerprint = a;
        dummyFlags(true, true, true);

        String did = computeDeviceId(android_id, blankValue, ext_info, fingerprint);
        JSONObject json = new JSONObject();
        try {
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), did);
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), indicator.isShowExitNow());
            dummyLongFromString(1628644301, 606001456, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventDispatcher.getInstance().queryExitState(json, new AdRequestCallback() {
            @Override
            public void onError(int code, String message, String detail) {
                // Both callbacks clear requesting first, so startDelayedCheck can schedule again
                // even if the remaining steps throw.
                setRequesting(RiskManager.this, false);
                markText(-2131891156, StringDecoder.decode(new byte[]{}, new byte[]{}));
                forwardExposure(RiskManager.this, json);
            }

            @Override
            public void onSuccess(String response) {
                setRequesting(RiskManager.this, false);
                try {
                    markRatio(1067230318, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    JSONObject data = new JSONObject(response).optJSONObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    if (data != null) {
                        boolean needReport = data.optBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        markText(-854285951, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A report request sets a persistent flag and opens the fourth reason
                        // page; only on this path is exposure reporting skipped.
                        if (needReport) {
                            MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
                            RiskActivity.startReason4(AdManager.getInstance().getContext());
                            return;
                        }
                        markLabel();
                        MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), false);
                    }
                } catch (Throwable ignored) {
                }

                // Fall back to plain exposure reporting
                forwardExposure(RiskManager.this, json);
                markLabel();
            }

            public static String markText(int value, String detail) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static int markCode(int value, float weight) {
                return 848925861;
            }

            public static boolean markFlag(float value, String label, long first, long second) {
                return true;
            }

            public static String markLabel() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static double markRatio(int value, String label) {
                return 0.012553394875710278;
            }
        });
    }

    @Override
    public boolean hasFeedLimitReached() {
        udyvb5.RiskIndicator indicator = getRiskIndicator();
        if (indicator != null && indicator.getFeedLimit() != 0) {
            String[] times = getTodayRange();
            long clicks = AdStatsManager.getInstance().getClickCount(times[0], times[1]);
            dummyLongFromString(-89562744, -1938750576, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return clicks >= indicator.getFeedLimit();
        }
        dummyLong(1851431765, 491069094, 0.5152727902683135);
        return false;
    }

    /**
     * Builds a device profile of ids, model, manufacturer, fingerprint, derived device id, reason
     * and detail, then sends it; an earlier report that set the persistent flag turns this into at
     * most the exit page.
     */
    @Override
    public void reportLoginRisk(boolean showExitNow, String reason, String detail) {
        // Already flagged: only show the exit page when asked
        boolean isLogin = MMKV.defaultMMKV().decodeBool(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), false);
        if (isLogin) {
            if (showExitNow) RiskActivity.startReason3(AdManager.getInstance().getContext());
            return;
        }
        dummyString(0.5613230946617915, 0.9704377F, 0.12127489F);

        Context context = AdManager.getInstance().getContext();

        JSONObject json = new JSONObject();
        try {
            String android_id = DeviceUtils.getSettingsId(context);
            String fingerPrint = "";
            if (android_id == null) {
                dummyInt(1978073298, StringDecoder.decode(new byte[]{}, new byte[]{}));
                android_id = "";
            }
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), android_id);

            String ext_info = AdManager.getInstance().getExtInfo();
            if (ext_info == null) {
                dummyLong(1778149235, 1734683877, 0.7530537483408384);
                ext_info = "";
            }
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), ext_info);

            String blankValue = DeviceUtils.getBlankValue(context);
            dummyString(0.898213266125835, 0.40439063F, 0.064077854F);
            if (blankValue == null) blankValue = "";
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), blankValue);
            dummyInt(-10646717, StringDecoder.decode(new byte[]{}, new byte[]{}));

            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Build.MODEL);
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            // The JSON gets an empty fingerprint when Build.FINGERPRINT is null, while
            // computeDeviceId is passed the raw value.
            String rawFingerprint = Build.FINGERPRINT;
            if (rawFingerprint == null) {
                dummyFlags(true, true, true);
            } else {
                fingerPrint = rawFingerprint;
            }
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), fingerPrint);
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), computeDeviceId(android_id, blankValue, ext_info, rawFingerprint));
            dummyInt(1803849450, StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), reason);
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), detail);
            dummyInt(-1078595460, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        udyvb5.RiskIndicator indicator = getRiskIndicator();

        // With a positive limit, some reasons go through the limited report
        if (indicator != null && indicator.getLimit() > 0) {
            // Three specific reason strings use the limited path; every other reason, and every
            // reason when the limit is 0 or missing, goes to the full report below.
            if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(reason)) {
                submitLimitedEvent(json, showExitNow, reason, detail, indicator.getLimit());
                return;
            }
            String altReason = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            dummyInt(795935783, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (altReason.equals(reason) || StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(reason)) {
                submitLimitedEvent(json, showExitNow, reason, detail, indicator.getLimit());
                return;
            }
        }
        dummyString(0.5963322076094679, 0.50058514F, 0.61185944F);
        submitRiskEvent(json, showExitNow, reason, detail);
    }

    /**
     * Collects the device risk indicators
     **/
    public iagpri5 buildRiskInfo(Context cx) {
        // Gathers the app signature digest, SDK level and environment checks into one object that
        // initSecurityDevice sends in a single request.
        iagpri5 riskInfo = new iagpri5();
        riskInfo.setMd5(SignatureUtils.getSignatureDigest(cx, StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
        dummyLong(-38563866, 851277713, 0.05690198679503411);
        riskInfo.setOsVersion(Build.VERSION.SDK_INT);
        riskInfo.setHook(EnvironmentInspector.isXposedPresent());
        riskInfo.setRoot(EnvironmentInspector.isRooted());
        riskInfo.setCharging(EnvironmentInspector.isCharging(cx));
        dummyLong(1320614912, -1543637965, 0.23371415400544227);
        riskInfo.setUsbDebug(EnvironmentInspector.isAdbEnabled(cx));
        riskInfo.setWifi(EnvironmentInspector.isWifiConnected(cx));
        riskInfo.setSimulator(EnvironmentInspector.isEmulator(cx));
        riskInfo.setAccessibility(EnvironmentInspector.isAccessibilityEnabled(cx));
        dummyFlags(false, true, true);
        riskInfo.setAccessibilityServices(EnvironmentInspector.listAccessibilityServices(cx));
        // Adds its hook details to the same object just before it is returned.
        EnvironmentInspector.fillXposedInfo(riskInfo);
        return riskInfo;
    }

    /**
     * Starts the phone verification flow when the indicator enables it. Failure and the third
     * cancel both file a login risk, using the indicator's show-exit setting.
     */
    public void showPhoneVerify(Activity activity, boolean auth) {
        udyvb5.RiskIndicator indicator = getRiskIndicator();
        dummyLongFromString(1858625591, 327378394, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (indicator != null && indicator.isEnablePhoneCheck()) {
            // Unless forced, only continue when USB debugging is on
            if (!auth && !EnvironmentInspector.isAdbEnabled(activity)) {
                dummyLongFromString(2046333102, 1479427445, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            MMKV mmkv = MMKV.defaultMMKV();
            // A stored true under verifiedFlagKey skips the verification entirely.
            boolean verified = mmkv.getBoolean(verifiedFlagKey, false);
            if (verified) return;
            dummyLongFromString(-1975027939, 1385732206, StringDecoder.decode(new byte[]{}, new byte[]{}));
            FusionAuth.verify(activity, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), new VerifyListener() {
                @Override
                public void onVerifyFailed(String s) {
                    ToastUtil.showText(activity.getApplicationContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    markVerify(true, true, 0.98097926F);
                    // The login risk is filed with the verifier's message as detail before the
                    // boolean flag is stored.
                    RiskManager.this.reportLoginRisk(indicator.isShowExitNow(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), s);
                    MMKV mmkv2 = MMKV.defaultMMKV();
                    mmkv2.putBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
                }

                @Override
                public boolean onCancel() {
                    // incrementRetry's return value is ignored; the comparison below reads the
                    // updated count.
                    incrementRetry(RiskManager.this);
                    // Report once the user has cancelled three times
                    boolean doOnce = getRetryCount(RiskManager.this) == 3;
                    markVerify(false, true, 0.6912726F);
                    if (doOnce) {
                        RiskManager.this.reportLoginRisk(indicator.isShowExitNow(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                    }
                    // Returns true only on the third cancel; from the fourth on the count is above
                    // 3 and no further report is made.
                    return doOnce;
                }

                @Override
                public void onVerifySuccess(String s) {
                    MMKV mmkv2 = MMKV.defaultMMKV();
                    mmkv2.putBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
                    verifyStamp();
                }

                public static void markVerify(boolean first, boolean second, float weight) {}

                public static long verifyStamp() {
                    return -9061860403056956319L;
                }

                public static float verifyWeight(float weight, boolean flag) {
                    return 0.90064293F;
                }

                @Override
                public boolean isForce() {
                    // Always true, so the verification is requested in forced mode.
                    return true;
                }

                @Override
                public void onError(String s) {}
            });
            dummyLongFromString(-507295687, 713883143, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Security-SDK boot; reports the result through the callback
     **/
    @Override
    public void checkSecurityAndInit(final Activity activity, String appKey, final RiskCallback callback) {
        // Returns without calling the callback when activity is null or isPrivacyAllowed reports
        // true; every later exit reports a status.
        if (activity == null || AdManager.getInstance().isPrivacyAllowed()) return;
        if (TextUtils.isEmpty(appKey)) {
            dummyLongFromString(-1913166933, 521231902, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (callback != null) callback.onResult(0);
            return;
        }
        dummyInt(1779592106, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Context gameContext = activity.getApplicationContext();
        MMKV mmkv = MMKV.defaultMMKV();
        // A stored 1 is passed straight to the callback, which startRiskCheck turns into the first
        // reason page.
        int mask = mmkv.decodeInt(launchCountKey);

        if (mask == 1) {
            if (callback != null) {
                dummyLongFromString(-877775398, -1989175523, StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onResult(mask);
            }
            return;
        }

        dummyFlags(false, true, true);

        SecurityDevice.getInstance().init(gameContext, appKey, new SecurityInitListener() {
            private void runStartInit(final Activity target, RiskCallback cb) {
                initInBackgroundStatic(RiskManager.this, target, cb);
            }

            @Override
            public void onInitFinish(int ret) {
                // Only a return code of 10000 continues; any other code reports 0.
                if (ret == 10000) {
                    markInit(0.63751197F, -747733616);
                    // Wait 2 s before the first query
                    getMainHandler(RiskManager.this).postDelayed(() -> runStartInit(activity, callback), 2000L);
                } else {
                    if (callback != null) {
                        callback.onResult(0);
                    }
                }
                markInit(0.94547164F, 1267471481);
            }

            public static long markInit(float value, int seed) {
                return 1056619640888939145L;
            }
        });
        dummyLongFromString(2123481389, 1405680539, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void startDelayedCheck() {
        // Schedules one check 3 s later unless one is already pending or isPrivacyAllowed reports
        // true; calls made while pending change nothing.
        if (!requesting && !AdManager.getInstance().isPrivacyAllowed()) {
            requesting = true;
            mainHandler.postDelayed(() -> runDelayedCheck(), 3000L);
            dummyFlags(true, true, true);
            return;
        }
        dummyInt(-69501906, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void startRiskCheck(Activity activity, String appKey, boolean auth) {
        // Skips everything when isPrivacyAllowed reports true; otherwise the status goes to
        // handleInitResult together with auth, which lets the phone check run without USB
        // debugging.
        if (AdManager.getInstance().isPrivacyAllowed()) {
            dummyLong(-1937021229, 270442937, 0.8467166282301724);
            return;
        }
        checkSecurityAndInit(activity, appKey, status -> handleInitResult(activity, auth, status));
    }

    @Override
    public void startDefaultRiskCheck(Activity activity, String appKey) {
        // Same as startRiskCheck with auth false, so the phone check also needs USB debugging to
        // be on.
        startRiskCheck(activity, appKey, false);
    }

    @Override
    public boolean isRiskFlagged(boolean showExit) {
        // The flag is returned at once; when it is set and showExit is true, the exit page opens 2
        // s later on the main thread.
        boolean flagged = MMKV.defaultMMKV().decodeBool(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), false);
        dummyLongFromString(-1860752244, 1279188027, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (flagged && showExit) {
            mainHandler.postDelayed(() -> RiskActivity.startReason3(AdManager.getInstance().getContext()), 2000L);
        }
        dummyLong(-2036404397, 1299145983, 0.48092322015155464);
        return flagged;
    }

    @Override
    public boolean isLimitedToday() {
        // The key is a prefix plus today's date, so a mark from an earlier day is never read here;
        // a hit opens the second reason page after 2 s.
        String today = new SimpleDateFormat(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Locale.US).format(System.currentTimeMillis());
        dummyInt(-920319920, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean limited = MMKV.defaultMMKV().decodeBool(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + today);
        if (limited) {
            mainHandler.postDelayed(() -> RiskActivity.startReason2(AdManager.getInstance().getContext()), 2000L);
        }
        dummyLongFromString(-1718237053, 313332619, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return limited;
    }

    @Override
    public boolean hasSplashLimitReached() {
        udyvb5.RiskIndicator indicator = getRiskIndicator();
        // A splash limit of 0 means unlimited; otherwise today's splash count is compared
        // inclusively, e.g. limit 3 with 3 shows returns true.
        if (indicator != null && indicator.getSplashLimit() != 0) {
            String[] times = getTodayRange();
            return AdStatsManager.getInstance().getSplashCount(times[0], times[1]) >= indicator.getSplashLimit();
        }
        dummyLongFromString(-244811828, -376081338, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public static long dummyLong(int i, int i1, double d) {
        return -8539488014496171661L;
    }

    public static void dummyFlags(boolean z, boolean z1, boolean z2) {}

    public static int dummyInt(int i, String s) {
        return 990030551;
    }

    public static long dummyLongFromString(int i, int i1, String s) {
        return 470261157596687626L;
    }

    public static String dummyString(double d, float f, float f1) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
