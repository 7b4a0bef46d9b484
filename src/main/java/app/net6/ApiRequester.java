/*
 * Builds, sends and decodes one JSON request to a server for the Android client, and can repeat it
 * once. The send methods all lead to sendWithRetry, which pairs a device JSON from buildDeviceJson
 * with a report from buildReport in an ApiResponse. PayloadCodec encodes that pair, HttpClient
 * posts it with headers from buildHeaders, and the same codec decodes the reply. Subclasses supply
 * isEnabled and getExtras, which feed the report, and may override getPlatformName. When the reply
 * carries a new install id, applyResponse stores it in DeviceInfo and the request goes out again.
 */
package app.net6;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.bitmap.FeatureSwitch;
import app.bitmap.JsonMerger;
import app.bitmap.LocaleUtil;
import app.bitmap.Logger;
import app.config2.ChannelConfig;
import app.ads10.DeviceInfo;
import app.diagnostics.AdLogger;
import app.net3.HttpClient;
import app.reflect.SessionManager;
import app.tracking.ContextHolder;
import app.tracking.SessionTracker;

import ByteStrings.StringDecoder;

public abstract class ApiRequester {
    public static final String KEY_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SESSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PLATFORM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_OS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DEVICE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_LOCALE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_NONCE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_BRAND = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_MANUFACTURER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_RUNTIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PAYLOAD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_WRAPPER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed to PayloadCodec.encode on each send, so a change applies to the next request.
     */
    public boolean logEnabled = true;
    /**
     * Given to the PayloadCodec constructor, which is created anew on each send.
     */
    public boolean cacheEnabled = true;

    /**
     * Its result is passed to buildDeviceInfo when buildReport assembles the report.
     */
    public abstract boolean isEnabled();

    /**
     * Called on every send, and its fields are merged first into the report. A JSONException here
     * propagates out of sendWithRetry before any request is made.
     */
    public abstract JSONObject getExtras() throws JSONException;

    public ApiResponse sendDefault(SessionTracker tracker, Context ctx) throws Throwable {
        // Sends with an empty locale string. The suffix then comes from LocaleUtil.getLocale in
        // sendRequest.
        return sendRequest(tracker, ctx, "");
    }

    public ApiResponse sendRequest(SessionTracker tracker, Context ctx, String locale) throws Throwable {
        return sendRequestWithVersion(tracker, ctx, locale, LocaleUtil.getLocale(ctx));
    }

    public ApiResponse sendRequestWithVersion(SessionTracker tracker, Context ctx, final String locale, String suffix) throws Throwable {
        // Always allows one repeat.
        return sendWithRetry(tracker, ctx, locale, suffix, true);
    }

    public ApiResponse sendWithRetry(SessionTracker tracker, Context ctx, String locale, String suffix, boolean retry) throws Throwable {
        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix;
        Logger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), logMsg);
        // One codec instance both encodes this request and decodes its reply.
        PayloadCodec payloadCodec = new PayloadCodec(cacheEnabled);
        ApiResponse apiRequest = new ApiResponse(buildDeviceJson(tracker), buildReport(tracker, locale, getExtras()));
        // Built with compressed set to false only to read a value that is handed to encode and
        // later to decode. The headers actually sent are rebuilt below, once the codec reports
        // whether it compressed the body.
        Map<String, String> requestHeaders = buildHeaders(false, locale);
        EncodedPayload encoded = payloadCodec.encode(apiRequest, logEnabled, requestHeaders.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Here KEY_SUCCESS carries encoded.isCompressed() as the text "true" or "false".
        Map<String, String> responseHeaders = buildHeaders(encoded.isCompressed(), locale);
        // The suffix is the first argument of Request2 and also ends the log message above.
        HttpClient.Response2 httpResponse = HttpClient.execute(ctx, new HttpClient.Request2(suffix, responseHeaders, encoded.getData()));
        if (httpResponse == null) throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String mag = getHeader(httpResponse, KEY_SUCCESS);
        // The reply's KEY_SUCCESS header is read as its compressed flag. A missing header gives
        // null, which Boolean.valueOf turns into false.
        EncodedPayload encodedResponse = new EncodedPayload(Boolean.valueOf(mag), httpResponse.body);
        // After decoding, applyResponse runs before retry is checked. An install id in the
        // repeated reply is therefore still stored, but because the repeat passes retry as false,
        // one call sends at most two requests.
        ApiResponse apiResponse = payloadCodec.decode(encodedResponse, requestHeaders.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Repeat the request once when the response updated the stored id.
        return apiResponse != null && applyResponse(apiResponse.getUrl()) && retry ? sendWithRetry(tracker, ctx, locale, suffix, false) : apiResponse;
    }

    /**
     * Expects raw to hold an object under KEY_DATA. A payload under KEY_PAYLOAD with a non-empty
     * KEY_URL string replaces the install id. Returns false for null or empty input and for a
     * missing payload or id. It also returns false for malformed JSON or a missing KEY_DATA
     * object, whose JSONException is only logged.
     */
    public static boolean applyResponse(String raw) {
        if (TextUtils.isEmpty(raw)) return false;
        boolean updated = false;
        try {
            JSONObject root = new JSONObject(raw);
            JSONObject dataObj = root.getJSONObject(KEY_DATA);
            if (dataObj.has(KEY_PAYLOAD)) {
                JSONObject payload = dataObj.getJSONObject(KEY_PAYLOAD);
                String newInstallId = payload.optString(KEY_URL, null);
                if (!TextUtils.isEmpty(newInstallId)) {
                    DeviceInfo.setInstallId(newInstallId);
                    updated = true;
                }
            }
        } catch (JSONException e) {
            Logger.logThrowable(e);
        }
        return updated;
    }

    /**
     * Returns null when the response, key, header map or entry is absent. Several values for one
     * key are joined into one string with a decoded separator.
     */
    public static String getHeader(HttpClient.Response2 resp, String key) {
        if (resp == null || key == null) return null;
        if (resp.headers == null) return null;
        List<String> list = resp.headers.get(key);
        if (list == null) return null;
        return TextUtils.join(StringDecoder.decode(new byte[]{}, new byte[]{}), list);
    }

    /**
     * Only a header value equal to "true", ignoring case, gives true. A missing header gives
     * false.
     */
    public static boolean isSuccess(HttpClient.Response2 resp) {
        String success = getHeader(resp, KEY_SUCCESS);
        return Boolean.valueOf(success);
    }

    /**
     * Builds a fresh map on each call. KEY_SUCCESS holds the compressed flag as text, and
     * KEY_SESSION holds TokenExtractor.buildSummary for the locale, which is therefore computed
     * again each time.
     */
    public Map<String, String> buildHeaders(boolean compressed, String locale) {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_SUCCESS, String.valueOf(compressed));
        map.put(KEY_PLATFORM, StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(KEY_OS, StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(KEY_DEVICE_ID, StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(KEY_LOCALE, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sessionKey = TokenExtractor.buildSummary(locale);
        map.put(KEY_SESSION, sessionKey);
        map.put(KEY_NONCE, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return map;
    }

    /**
     * Produces an object whose KEY_DATA holds the model, brand, manufacturer and runtime entries
     * plus KEY_PAYLOAD. Because the extra map passed on is empty rather than null, that payload is
     * an empty object.
     */
    public String buildDeviceJson(SessionTracker tracker) throws JSONException {
        HashMap<String, String> deviceMap = new HashMap<>();
        deviceMap.put(KEY_MODEL, Build.MODEL);
        deviceMap.put(KEY_BRAND, StringDecoder.decode(new byte[]{}, new byte[]{}));
        deviceMap.put(KEY_MANUFACTURER, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String platform = getPlatformName();
        deviceMap.put(KEY_RUNTIME, platform);
        return buildRequestJson(tracker, deviceMap, new HashMap<>());
    }

    /**
     * A null meta leaves the data object with no fields. A null extra omits KEY_PAYLOAD entirely,
     * while an empty extra adds an empty payload object. Entries are copied as strings in HashMap
     * iteration order, which is not fixed.
     */
    public String buildRequestJson(SessionTracker tracker, HashMap<String, String> meta, HashMap<String, String> extra) throws JSONException {
        JSONObject inner = new JSONObject();
        JSONObject data = new JSONObject();
        if (meta != null) {
            for (Map.Entry<String, String> entry : meta.entrySet()) {
                data.put(entry.getKey(), entry.getValue());
            }
        }
        if (extra != null) {
            JSONObject payload = new JSONObject();
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                payload.put(entry.getKey(), entry.getValue());
            }
            data.put(KEY_PAYLOAD, payload);
        }
        inner.put(KEY_DATA, data);
        return inner.toString();
    }

    /**
     * Overridable; the value becomes the KEY_RUNTIME entry of the device JSON.
     */
    public String getPlatformName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Starts from the extras merged into an empty object. It then adds the locale, access token,
     * device info, signature, switches, session key, user id and package info, in that order.
     */
    public String buildReport(SessionTracker tracker, String locale, JSONObject extras) {
        ContextHolder holder = ContextHolder.getInstance();
        SessionManager session = SessionManager.getInstance(holder.getContext());
        JSONObject root = JsonMerger.merge(new JSONObject(), extras);
        // Any Throwable stops the remaining puts and is logged to both AdLogger and Logger, and
        // the report built so far is still returned and sent. For example, a failure in
        // buildSignature leaves only the extras, locale, access token and device info.
        try {
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), locale);
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), session.getAccessToken());
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), holder.getSettings().buildDeviceInfo(tracker, session, isEnabled()));
            String signature = FeatureSwitch.buildSignature(tracker, holder.getContext(), ChannelConfig.channelList, false);
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
            JSONObject switches = FeatureSwitch.getSwitches(holder.getContext());
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), switches);
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), holder.getSessionKey());
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), session.getUserId());
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.buildPackageInfo(holder.getContext()));
        } catch (Throwable t) {
            AdLogger.logException(tracker, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), t);
            Logger.logThrowable(t);
        }
        return root.toString();
    }

    /**
     * Returns an object whose KEY_WRAPPER holds KEY_TOKEN set to sessionKey and KEY_VALUE set to
     * marker. A null argument leaves its key out, since org.json's put removes a name given a null
     * value.
     */
    public static JSONObject buildAuthBody(String sessionKey, String marker) throws JSONException {
        JSONObject body = new JSONObject();
        JSONObject wrapper = new JSONObject();
        wrapper.put(KEY_TOKEN, sessionKey);
        wrapper.put(KEY_VALUE, marker);
        body.put(KEY_WRAPPER, wrapper);
        return body;
    }
}
