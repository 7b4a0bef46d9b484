/*
 * Holds one process-wide set of reporting settings that come from a server, are cached on the
 * device and are read back on first use. getInstance builds the object once and calls
 * loadSettings, which reads the cached JSON and a stored level through AdEventListener and feeds
 * the JSON to applyJson. reportAsync runs a request on a new thread or a scheduled task. It passes
 * the response body to parseConfig, which applies the body's data object, and then to saveToDisk,
 * which writes every setting back with buildJson under the key loadSettings reads. RemoteRule
 * converts rule lists to and from JSON arrays for both directions.
 */
package app.ads10;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bitmap.AdEventListener;
import app.bitmap.FeatureSwitch;
import app.bitmap.Logger;
import app.bitmap.ReportBuilder;
import app.diagnostics.AdLogger;
import app.net.provider.SignedPayloadProvider;
import app.net6.ApiResponse;
import app.tracking.ContextHolder;
import app.tracking.SessionTracker;

import encoding.StringDecoder;

public final class RemoteConfig {
    /**
     * Upper bound checked by getReportIntervalMs; any stored interval outside
     * MIN_INTERVAL_MS..MAX_INTERVAL_MS is reported as DEFAULT_MAX_INTERVAL_MS.
     */
    public static final int MAX_INTERVAL_MS = 20000;
    public static final int DEFAULT_MAX_INTERVAL_MS = 10000;
    public static final int MIN_INTERVAL_MS = 1000;
    public static final int DEFAULT_RETRY_COUNT = 10;
    /**
     * Default for maxQueueSize when applyJson finds no value; reportAsync passes the field on to
     * FeatureSwitch.scheduleTask.
     */
    public static final int MAX_QUEUE_SIZE = 1000;
    public static final boolean DEFAULT_ENABLED = false;
    public static final boolean DEFAULT_SEND_ON_LAUNCH = false;
    public static final boolean DEFAULT_SEND_ON_START = false;
    public static final boolean DEFAULT_UPLOAD_ON_WIFI = true;
    public static final boolean DEFAULT_ALLOW_CELLULAR = true;
    public static final boolean DEFAULT_IMMEDIATE_SEND = false;
    public static final boolean DEFAULT_VERBOSE_LOG = false;
    public static final boolean DEFAULT_CACHE_ENABLED = false;
    public static final boolean DEFAULT_EXCLUSIVE = false;
    public static final boolean DEFAULT_LOCAL_ONLY = false;
    public static final boolean DEFAULT_AUTO_UPDATE = true;
    public static final boolean DEFAULT_COLLECT_LOGS = true;
    public static final boolean DEFAULT_STRICT_MODE = true;
    public static final boolean DEFAULT_DEDUP_ENABLED = false;
    public static final boolean DEFAULT_GZIP_ENABLED = false;
    public static final String DEFAULT_CUSTOM_TAG = null;
    public static final String DEFAULT_CHANNEL = null;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_SERVER_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Storage key used by saveToDisk to write the settings snapshot and by loadSettings to read it
     * back.
     */
    public static final String CACHE_FILE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SERVER_URL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_INTERVAL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENABLED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DATA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String RETRY_COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VERBOSE_LOG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MAX_QUEUE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOCAL_ONLY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRICT_MODE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String RULES_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String UPLOAD_ON_WIFI_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SEND_ON_LAUNCH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ALLOW_CELLULAR_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AUTO_UPDATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SEND_ON_START_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String IMMEDIATE_SEND_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CACHE_ENABLED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String COLLECT_LOGS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CUSTOM_TAG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXCLUSIVE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String GZIP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEDUP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Storage key for storedLevel, written by isBelowThreshold and read by loadSettings.
     */
    public static final String STORED_LEVEL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEBUG_MODE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created and loaded by the first getInstance call, then returned by every later call.
     */
    public static RemoteConfig instance = null;
    /**
     * Raw value from JSON with no range check; read it through getReportIntervalMs, which
     * substitutes the default when it is out of range.
     */
    public int reportIntervalMs = DEFAULT_MAX_INTERVAL_MS;
    public boolean enabled = false;
    public String serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public int retryCount = DEFAULT_RETRY_COUNT;
    public boolean uploadOnWifi = true;
    public boolean debugMode = false;
    /**
     * Set only through setPendingFlag; buildJson does not write it and applyJson does not read it,
     * so it starts as false in each new process.
     */
    public boolean pendingFlag = false;
    public boolean sendOnLaunch = false;
    public boolean allowCellular = true;
    public boolean autoUpdate = true;
    public boolean sendOnStart = false;
    public boolean immediateSend = false;
    public boolean verboseLog = false;
    public boolean cacheEnabled = false;
    public boolean collectLogs = true;
    public String customTag = "";
    public String channel = "";
    public boolean dedupEnabled = false;
    public boolean gzipEnabled = false;
    public boolean exclusive = false;
    public int maxQueueSize = MAX_QUEUE_SIZE;
    public boolean localOnly = false;
    public boolean strictMode = true;
    /**
     * Stays null until applyJson sees a rules array; while null, buildJson leaves the rules key
     * out.
     */
    public List<RemoteRule> rules = null;
    /**
     * -1 means the level is not known yet; loadSettings fills it from storage and isBelowThreshold
     * fills it from FeatureSwitch.
     */
    public int storedLevel = -1;
    /**
     * Null whenever the applied JSON has no object under its key.
     */
    public JSONObject extraConfig;

    /**
     * Applies a server response. Only the body's data member reaches applyJson, after
     * ReportBuilder.putNestedJson has been given data and the nested object that parseNestedJson
     * read from the whole body. A body without data only logs a warning and leaves all fields as
     * they were. Any throwable, such as malformed JSON, is logged and swallowed.
     */
    private void parseConfig(SessionTracker sessionTracker, String config) {
        // TextUtils.isEmpty covers both null and "", so an empty response changes nothing.
        if (TextUtils.isEmpty(config)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(config);
            JSONObject data = json.optJSONObject(DATA_KEY);
            JSONObject extraConfig = ReportBuilder.parseNestedJson(sessionTracker, json);
            ReportBuilder.putNestedJson(sessionTracker, data, extraConfig);
            if (data != null) {
                applyJson(data);
            } else {
                Logger.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable th) {
            Logger.logThrowable(th);
        }
    }

    /**
     * Used by buildJson and by the scheduling branch of reportAsync.
     */
    private int getMaxQueueSize() {
        return maxQueueSize;
    }

    public static RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
            instance.loadSettings();
        }
        return instance;
    }

    /**
     * An empty or null string, as on first run when nothing is cached, keeps the field
     * initializers. A parse error is logged and also keeps them.
     */
    private void loadFromString(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                applyJson(new JSONObject(jsonString));
            } catch (Throwable th) {
                Logger.logThrowable(th);
            }
        }
    }

    /**
     * Persists the current settings so that the next loadSettings, in this or a later process,
     * starts from them. Failures are logged and not rethrown.
     */
    private void saveToDisk(SessionTracker sessionTracker) {
        try {
            JSONObject json = buildJson();
            Context context = ContextHolder.getInstance().getContext();
            AdEventListener.report(sessionTracker, context, CACHE_FILE_KEY, json.toString());
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * Reads through the getters rather than the fields, so the interval written is the
     * range-checked one: a stored 50000 is saved as 10000. A null value, such as null rules from
     * toJsonArray or a null extraConfig, makes org.json drop that key. applyJson then restores the
     * default for it on reload.
     */
    private JSONObject buildJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(REPORT_INTERVAL_KEY, getReportIntervalMs());
        json.put(ENABLED_KEY, isEnabled());
        json.put(SERVER_URL_KEY, getServerUrl());
        json.put(RETRY_COUNT_KEY, getRetryCount());
        json.put(RULES_KEY, RemoteRule.toJsonArray(getRules()));
        json.put(UPLOAD_ON_WIFI_KEY, isUploadOnWifi());
        json.put(SEND_ON_LAUNCH_KEY, isSendOnLaunch());
        json.put(ALLOW_CELLULAR_KEY, isAllowCellular());
        json.put(AUTO_UPDATE_KEY, isAutoUpdate());
        json.put(SEND_ON_START_KEY, isSendOnStart());
        json.put(IMMEDIATE_SEND_KEY, isImmediateSend());
        json.put(VERBOSE_LOG_KEY, isVerboseLog());
        json.put(CACHE_ENABLED_KEY, isCacheEnabled());
        json.put(COLLECT_LOGS_KEY, isCollectLogs());
        json.put(EXCLUSIVE_KEY, isExclusive());
        json.put(CUSTOM_TAG_KEY, getCustomTag());
        json.put(CHANNEL_KEY, getChannel());
        json.put(MAX_QUEUE_KEY, getMaxQueueSize());
        json.put(STRICT_MODE_KEY, isStrictMode());
        json.put(LOCAL_ONLY_KEY, isLocalOnly());
        json.put(DEDUP_KEY, isDedupEnabled());
        json.put(GZIP_KEY, isGzipEnabled());
        json.put(DEBUG_MODE_KEY, isDebugMode());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getExtraConfig());
        return json;
    }

    public List<RemoteRule> getRules() {
        return rules;
    }

    public boolean isDedupEnabled() {
        return dedupEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVerboseLog() {
        return verboseLog;
    }

    public boolean isUploadOnWifi() {
        return uploadOnWifi;
    }

    public boolean isSendOnLaunch() {
        return sendOnLaunch;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public boolean isLocalOnly() {
        return localOnly;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Restores cached settings; getInstance calls it once. The level is parsed first and does not
     * depend on the snapshot. loadFromString then overwrites every applyJson field when a snapshot
     * exists.
     */
    public void loadSettings() {
        Context context = ContextHolder.getInstance().getContext();
        // The default of null means no snapshot is cached yet; loadFromString treats that as "keep
        // the initializers".
        String value = AdEventListener.getString(SessionTracker.current(), context, CACHE_FILE_KEY, null);
        String value2 = AdEventListener.getString(SessionTracker.current(), context, STORED_LEVEL_KEY, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            storedLevel = Integer.parseInt(value2);
        } catch (Exception e) {
            // a stored value that is not a number leaves the level unset
        }
        loadFromString(value);
    }

    public JSONObject getExtraConfig() {
        return extraConfig;
    }

    public void setPendingFlag(boolean flag) {
        pendingFlag = flag;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Accepts 1000..20000 inclusive, for example 15000 returns 15000 while 500 or 25000 returns
     * 10000. Each call writes a log line, including calls from buildJson.
     */
    public int getReportIntervalMs() {
        if (reportIntervalMs >= MIN_INTERVAL_MS && reportIntervalMs <= MAX_INTERVAL_MS) {
            Logger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportIntervalMs);
            return reportIntervalMs;
        }
        Logger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return DEFAULT_MAX_INTERVAL_MS;
    }

    public String getCustomTag() {
        return customTag;
    }

    /**
     * Fetches fresh settings off the calling thread. The maxQueueSize argument appears only in the
     * log lines; the scheduling branch uses the field through getMaxQueueSize instead.
     */
    public void reportAsync(final SessionTracker sessionTracker, final Context context, final boolean immediate, final int maxQueueSize) {
        AdLogger.log(sessionTracker, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + immediate + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxQueueSize);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    // A null response returns at once, so neither the fields nor the cached
                    // snapshot change.
                    ApiResponse response = new SignedPayloadProvider().request(sessionTracker, context);
                    if (response == null) {
                        return;
                    }
                    // Parse before save so that the snapshot holds the newly applied values.
                    // saveToDisk still runs when the body had no data object, and then rewrites
                    // the existing values.
                    parseConfig(sessionTracker, response.getBody());
                    // The save uses SessionTracker.current() rather than the tracker passed in,
                    // unlike the fetch and parse calls.
                    saveToDisk(SessionTracker.current());
                    try {
                        AdLogger.log(sessionTracker, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + immediate + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxQueueSize);
                    } catch (Throwable th) {
                        Logger.logThrowable(th);
                    }
                } catch (Throwable th) {
                    Logger.logThrowable(th);
                }
            }
        };
        // The scheduled path is taken only when immediate is true and FeatureSwitch reports no
        // support; in every other case a named thread runs the task.
        if (immediate && !FeatureSwitch.isSupported()) {
            int maxQueueSize2 = getMaxQueueSize();
            // A false return means the task was not scheduled; it is logged with the value used.
            // Both outcomes return, so the thread path is never a fallback for a failed schedule.
            if (!FeatureSwitch.scheduleTask(maxQueueSize2, task, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AdLogger.logWithDetail(sessionTracker, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "" + maxQueueSize2);
                return;
            }
            return;
        }
        Thread thread = new Thread(task);
        thread.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    public boolean isGzipEnabled() {
        return gzipEnabled;
    }

    public boolean isAllowCellular() {
        return allowCellular;
    }

    public boolean isCollectLogs() {
        return collectLogs;
    }

    public boolean isSendOnStart() {
        return sendOnStart;
    }

    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    /**
     * Fetches the level once per missing value from FeatureSwitch and stores it under
     * STORED_LEVEL_KEY, so later processes get it through loadSettings instead. The comparison is
     * strict: level 5 against 5 gives false, against 6 gives true. Despite its name, the parameter
     * is used only as this threshold.
     */
    public boolean isBelowThreshold(Context context, int maxQueueSize) {
        if (storedLevel == -1) {
            storedLevel = FeatureSwitch.getLevel();
            AdEventListener.report(SessionTracker.current(), context, STORED_LEVEL_KEY, String.valueOf(storedLevel));
        }
        return storedLevel < maxQueueSize;
    }

    public boolean isImmediateSend() {
        return immediateSend;
    }

    /**
     * Immutable label, weight and value triple kept in the rules list and stored as a three-key
     * JSON object.
     */
    public static final class RemoteRule {
        public final String label;
        public final int weight;
        public final String value;

        public RemoteRule(String label, int weight, String value) {
            this.label = label;
            this.weight = weight;
            this.value = value;
        }

        /**
         * A null list returns null, which makes buildJson drop the key. Otherwise the array keeps
         * the list order, one toJson result per element.
         */
        public static JSONArray toJsonArray(List<RemoteRule> rules) {
            if (rules == null) {
                return null;
            }
            JSONArray jSONArray = new JSONArray();
            Iterator<RemoteRule> it = rules.iterator();
            while (it.hasNext()) {
                jSONArray.put(toJson(it.next()));
            }
            return jSONArray;
        }

        /**
         * Returns null for a null rule, or when org.json throws JSONException, which is logged.
         */
        public static JSONObject toJson(RemoteRule rule) {
            if (rule == null) {
                return null;
            }
            try {
                return new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), rule.label).put(StringDecoder.decode(new byte[]{}, new byte[]{}), rule.weight).put(StringDecoder.decode(new byte[]{}, new byte[]{}), rule.value);
            } catch (JSONException e) {
                Logger.logThrowable(e);
                return null;
            }
        }

        @Override
        public String toString() {
            // Gives the JSON text, or "null" when toJson returns null.
            return String.valueOf(toJson(this));
        }

        /**
         * A null array returns null and an empty one returns an empty list. Entries that are not
         * objects give null from optJSONObject and are skipped, so [rule, 3, rule] yields two
         * rules.
         */
        public static List<RemoteRule> fromJsonArray(JSONArray jArray) {
            if (jArray == null) {
                return null;
            }
            ArrayList<RemoteRule> arrayList = new ArrayList<>();
            int length = jArray.length();
            for (int i = 0; i < length; i++) {
                RemoteRule fromJson = fromJson(jArray.optJSONObject(i));
                if (fromJson != null) {
                    arrayList.add(fromJson);
                }
            }
            return arrayList;
        }

        /**
         * Missing keys fall back to "" for the two strings, through optString, and to 0 for
         * weight, so an empty object still yields a rule.
         */
        public static RemoteRule fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            return new RemoteRule(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Overwrites every persisted field from one object; a key that is absent resets its field to
     * the default instead of keeping the current value. For example, a response without the retry
     * key puts retryCount back to 10. Only serverUrl is trimmed. Nothing is range-checked here,
     * and the interval is checked only when read.
     */
    private void applyJson(JSONObject json) {
        reportIntervalMs = json.optInt(REPORT_INTERVAL_KEY, DEFAULT_MAX_INTERVAL_MS);
        enabled = json.optBoolean(ENABLED_KEY, false);
        serverUrl = json.optString(SERVER_URL_KEY, DEFAULT_SERVER_URL).trim();
        retryCount = json.optInt(RETRY_COUNT_KEY, DEFAULT_RETRY_COUNT);
        rules = RemoteRule.fromJsonArray(json.optJSONArray(RULES_KEY));
        uploadOnWifi = json.optBoolean(UPLOAD_ON_WIFI_KEY, true);
        sendOnLaunch = json.optBoolean(SEND_ON_LAUNCH_KEY, false);
        allowCellular = json.optBoolean(ALLOW_CELLULAR_KEY, true);
        autoUpdate = json.optBoolean(AUTO_UPDATE_KEY, true);
        sendOnStart = json.optBoolean(SEND_ON_START_KEY, false);
        immediateSend = json.optBoolean(IMMEDIATE_SEND_KEY, false);
        verboseLog = json.optBoolean(VERBOSE_LOG_KEY, false);
        cacheEnabled = json.optBoolean(CACHE_ENABLED_KEY, false);
        collectLogs = json.optBoolean(COLLECT_LOGS_KEY, true);
        customTag = json.optString(CUSTOM_TAG_KEY, "");
        exclusive = json.optBoolean(EXCLUSIVE_KEY, false);
        localOnly = json.optBoolean(LOCAL_ONLY_KEY, false);
        channel = json.optString(CHANNEL_KEY, "");
        maxQueueSize = json.optInt(MAX_QUEUE_KEY, MAX_QUEUE_SIZE);
        strictMode = json.optBoolean(STRICT_MODE_KEY, true);
        gzipEnabled = json.optBoolean(GZIP_KEY, false);
        dedupEnabled = json.optBoolean(DEDUP_KEY, false);
        debugMode = json.optBoolean(DEBUG_MODE_KEY, false);
        extraConfig = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
