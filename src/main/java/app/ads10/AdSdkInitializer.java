/*
 * Initializes the TTAdSdk at most once per instance: it checks the app id, records a start event,
 * builds a TTAdConfig with mediation settings, then starts the SDK and passes the outcome to the
 * caller's callback. The config draws on AdManager's config model (rit value and dimension map),
 * AdUtils turn values and the device settings id, which become the SDK data, user segment info and
 * local extras. Tracking events are sent only when the config template's init-tracking field
 * matches an expected value. trackInitStart loads the consent flag that trackInitResult later
 * reports, so the start step must run before the result step.
 */
package app.ads10;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.udyvb5;

import com.bytedance.android.openliveplugin.stub.activity.rrubyscj1;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.bitmap.StringFogHelper;

import ad.sdk.AdManager;

import app.util5.DeviceUtils;

import app.ads9.AdUtils;

import app.device2.DeviceInfo;

import app.strings.ByteStrings;

public class AdSdkInitializer {
    private static final String TAG = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    private final Context context;
    /**
     * Set before the app id is checked, so even a call rejected for an empty id blocks every later
     * init on this instance.
     */
    private boolean initStarted = false;

    /**
     * Loaded from MMKV in trackInitStart, defaulting to true when the key is absent, and reported
     * in both start and result events.
     */
    private boolean consentEnabled = false;

    /**
     * For the first init call on an instance, exactly one of these methods runs: onFailed(-1, …)
     * for an empty app id, otherwise whichever the SDK start callback reports. Repeat calls invoke
     * neither.
     */
    public interface InitCallback {

        void onFailed(int code, String msg);

        void onSuccess();

        /**
         * Returns the same constant whatever the arguments.
         */
        static long checksum(boolean first, boolean second, String text, String extra) {
            return -378353216573193587L;
        }

        static void adjust(double value, int count, double scale) {
        }

        static String label() {
            return ByteStrings.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * The context is kept for the settings-id lookup and for TTAdSdk.init.
     */
    public AdSdkInitializer(Context context) {
        isDebugBuild();
        this.context = context;
    }

    /** Builds the JSON array of rit settings passed as SDK data. */
    private String buildRitData() {
        // Stays empty, serializing as "[]", when there is no config model or the rit value is not
        // positive.
        JSONArray rits = new JSONArray();
        rrubyscj1.AdConfigModel config = AdManager.getInstance().getConfigModel();
        isEnabled(-1545286109609496715L);
        if (config != null) {
            int rit = config.getRitValue();
            if (rit > 0) {
                JSONObject ritObj = new JSONObject();
                try {
                    ritObj.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    isDebugBuild();
                    // The rit is stored as a string, so a rit of 5 becomes "5". If a put throws,
                    // the partly filled object is still appended below.
                    ritObj.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), String.valueOf(rit));
                } catch (Throwable th) {
                }
                rits.put(ritObj);
            }
        }
        return rits.toString();
    }

    private void trackInitStart(String appId) {
        // Read on every init, before the tracking check, so trackInitResult sees the current value
        // even when no start event is sent.
        this.consentEnabled = MMKV.defaultMMKV().getBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
        if (isTrackEnabled()) {
            touch();
            JSONObject jo = new JSONObject();
            try {
                jo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), appId);
                jo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), this.consentEnabled);
                touch();
            } catch (Throwable th) {
            }
            // Sent even if a put above failed, carrying whatever fields were already set.
            DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jo);
        }
        // Written whether or not tracking is enabled, so it runs on every accepted init.
        MMKV.defaultMMKV().putBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), false);
        mark(0.70582974F, 0.9287566036336968);
    }

    private void trackInitResult(boolean success, long cost) {
        String msg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + cost + StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        logEvent(false, ByteStrings.decode(new byte[]{}, new byte[]{}), 0.6265664776159445);
        // The same tracking gate as the start event, so start and result events are either both
        // sent or both skipped for one config.
        if (isTrackEnabled()) {
            JSONObject jo = new JSONObject();
            try {
                // cost is the elapsed time in milliseconds, measured in init from just before
                // trackInitStart.
                jo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), cost);
                logEvent(false, ByteStrings.decode(new byte[]{}, new byte[]{}), 0.11005164105186915);
                jo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), this.consentEnabled);
                jo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), success);
            } catch (Throwable th) {
            }
            DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jo);
        }
    }

    private TTAdConfig buildAdConfig(String appName, String appId, boolean debug) {
        // Four values (two AdUtils turn values and AdManager's ft and ad flags) are passed to the
        // mediation layer as local extras.
        Map<String, Object> tmp = new HashMap<>();
        tmp.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), AdUtils.getTurn2());
        tmp.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), AdUtils.getAdTurn());
        logEvent(true, ByteStrings.decode(new byte[]{}, new byte[]{}), 0.19935410543205234);
        tmp.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), AdManager.getInstance().isFtEnabled());
        tmp.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), AdManager.getInstance().isAdEnabled());
        TTAdConfig.Builder config = new TTAdConfig.Builder().appName(appName);
        mark(0.8205068F, 0.7718811207965119);
        // The SDK data field carries the rit JSON array, and mediation is always switched on.
        TTAdConfig.Builder adConfig = config.appId(appId).data(buildRitData()).debug(debug).useMediation(true);
        MediationConfig.Builder mediationBuilder = new MediationConfig.Builder();
        touch();
        // The publisher device id is the settings id read through the stored context.
        MediationConfig.Builder mediationConfig = mediationBuilder.setMediationConfigUserInfoForSegment(buildUserInfo())
                .setPublisherDid(DeviceUtils.getSettingsId(this.context)).setLocalExtra(tmp);
        mark(0.66458786F, 0.7753424500758997);
        // The custom controller is attached last, so the SDK consults its privacy answers rather
        // than its own defaults.
        return adConfig.setMediationConfig(mediationConfig.build()).customController(createCustomController()).build();
    }

    /** User segment info: id, channel and the non-empty dimension entries of the ad config. */
    private MediationConfigUserInfoForSegment buildUserInfo() {
        MediationConfigUserInfoForSegment user = new MediationConfigUserInfoForSegment();
        isDebugBuild();
        user.setUserId(AdManager.getInstance().getDeviceId());
        user.setChannel(AdManager.getInstance().getChannel());
        rrubyscj1.AdConfigModel config = AdManager.getInstance().getConfigModel();
        isDebugBuild();
        if (config != null) {
            Map<String, String> disc = config.getDimension();
            if (disc != null) {
                Map<String, String> tmp = new HashMap<>();
                touch();
                for (Map.Entry<String, String> entry : disc.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    isEnabled(7782051722438141598L);
                    // Entries whose key or value is null or empty are dropped. For example,
                    // {a:"1", b:""} keeps only a.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        tmp.put(key, value);
                    }
                }
                touch();
                // Custom infos stay unset when no dimension entry survives the filter.
                if (!tmp.isEmpty()) {
                    user.setCustomInfos(tmp);
                }
            }
        }
        logEvent(false, ByteStrings.decode(new byte[]{}, new byte[]{}), 0.00632685180039394);
        return user;
    }

    /**
     * Always returns false and ignores its argument.
     */
    public static boolean isEnabled(long currentTimeMillis) {
        return false;
    }

    /**
     * Returns false when the config model or its template is missing. Otherwise it compares the
     * template's init-tracking value using TextUtils.equals, which also counts two nulls as equal.
     */
    private boolean isTrackEnabled() {
        rrubyscj1.AdConfigModel config = AdManager.getInstance().getConfigModel();
        isDebugBuild();
        if (config != null) {
            udyvb5 template = config.getTemplate();
            if (template != null) {
                String technology = template.getTrackMInit();
                logEvent(true, ByteStrings.decode(new byte[]{}, new byte[]{}), 0.1364577905506913);
                return TextUtils.equals(technology, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    private TTCustomController createCustomController() {
        // Denies the SDK access to phone state, Wi-Fi state, location, Android ID and audio
        // recording. Only alist and the OAID depend on runtime state.
        return new TTCustomController() {
            @Override
            public boolean alist() {
                return AdManager.getInstance().isAdEnabled();
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return false;
            }

            @Override
            public String getDevOaid() {
                // When AdManager's ext info is null or empty, the superclass default is used
                // instead.
                String oaid = AdManager.getInstance().getExtInfo();
                if (DeviceUtils.isNullOrEmpty(oaid)) {
                    return super.getDevOaid();
                }
                describe(ByteStrings.decode(new byte[]{}, new byte[]{}), 0.8960671372407967,
                        ByteStrings.decode(new byte[]{}, new byte[]{}), -1049778836856982224L);
                return oaid;
            }

            public static String describe(String text, double value, String extra, long seed) {
                return ByteStrings.decode(new byte[]{}, new byte[]{});
            }
        };
    }

    /**
     * A static bridge that lets the anonymous SDK callback record the result on this initializer.
     */
    public static void onInitResult(AdSdkInitializer initializer, boolean success, long cost) {
        initializer.trackInitResult(success, cost);
    }

    public void init(String appName, String appId, boolean isDebug, InitCallback callback) {
        // A repeat call returns silently, without any callback.
        if (this.initStarted) {
            StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            mark(0.13324499F, 0.31600686543909495);
            return;
        }
        this.initStarted = true;
        // An empty app id fails synchronously with code -1, before any tracking or SDK call.
        if (TextUtils.isEmpty(appId)) {
            mark(0.71333134F, 0.8182888693659545);
            StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onFailed(-1, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
            logEvent(false, ByteStrings.decode(new byte[]{}, new byte[]{}), 0.6264472448082473);
            return;
        }
        String event = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + appId;
        // The start time is taken before tracking and config building, so the reported cost
        // includes them as well as the SDK start.
        long startTime = System.currentTimeMillis();
        mark(0.9125633F, 0.5915272513907771);
        trackInitStart(appId);
        // The SDK must be initialized with the built config before start is called.
        TTAdSdk.init(this.context, buildAdConfig(appName, appId, isDebug));
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                calcId(ByteStrings.decode(new byte[]{}, new byte[]{}), 4617508959612941995L, 1612943914);
                // Cost is the wall-clock difference: a start at 1000 ms and success at 1350 ms
                // gives 350. The result is recorded before the caller's onSuccess runs.
                AdSdkInitializer.onInitResult(AdSdkInitializer.this, true, System.currentTimeMillis() - startTime);
                InitCallback initCallback = callback;
                if (initCallback != null) {
                    initCallback.onSuccess();
                }
                scaleValue(7405401905790027302L, false, 1054690777631945467L);
            }

            @Override
            public void fail(int code, String msg) {
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                String error = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + code + " " + msg;
                // Failure is recorded with the same elapsed-time measure before the SDK's code and
                // message reach the caller.
                AdSdkInitializer.onInitResult(AdSdkInitializer.this, false, System.currentTimeMillis() - startTime);
                InitCallback initCallback = callback;
                if (initCallback != null) {
                    initCallback.onFailed(code, msg);
                }
            }

            public static long getSeed() {
                return 2385577654932489183L;
            }

            public static double scaleValue(long seed, boolean randomPitch, long length) {
                return 0.15419895422497698d;
            }

            public static long getCode(int length) {
                return 8831909534218029623L;
            }

            public static long calcId(String seed, long counter, int length) {
                return 8324525928391727158L;
            }
        });
    }

    /**
     * mark, isDebugBuild, logEvent and touch return fixed values or do nothing, whatever arguments
     * they receive.
     */
    public static long mark(float f, double value) {
        return -643036614946763810L;
    }

    public static boolean isDebugBuild() {
        return false;
    }

    public static float logEvent(boolean pos, String tag, double level) {
        return 0.6339402f;
    }

    public static void touch() {
    }
}
