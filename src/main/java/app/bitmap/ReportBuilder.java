/*
 * Assembles report headers and nested JSON for requests tied to a SessionTracker. buildInfoMap
 * puts a Base64 trace packet, package name, timeout, retry limit, id, session info and cached
 * device info into one JSON object stored under reportKey. appendCachedInfo merges headers parsed
 * from remote config into such a map. Nested JSON is written under extraKey and read back from a
 * string under payloadKey. Errors are logged through AdLogger rather than thrown.
 */
package app.bitmap;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads6.DeviceInfoFetcher;
import app.ads10.RemoteConfig;
import app.diagnostics.AdLogger;
import app.packet.EmptyHeader;
import app.packet.PacketBuilder;
import app.packet.StringPayload;
import app.strings.StringDecoder;
import app.tracking.ContextHolder;
import app.tracking.SessionTracker;
import app.util.codec.ByteEncoder;

public class ReportBuilder {
    public static final String reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String payloadKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * An exception before the reportKey entry is stored returns an empty map instead of a partial
     * one.
     */
    public static HashMap<String, String> buildInfoMap(SessionTracker tracker) {
        HashMap<String, String> infoHeadersMap = new HashMap<>();
        try {
            // createTraceInfo may return null; both uses below then substitute an empty string.
            ByteEncoder info = createTraceInfo();
            JSONObject baseInfoValue = new JSONObject();
            // A null tracker, or one without a context, falls back to the application context from
            // ContextHolder. That lookup is inside the try, so if it throws, the empty map is
            // returned.
            Context context = tracker != null ? tracker.getContext() : null;
            if (context == null) {
                context = ContextHolder.getInstance().getContext().getApplicationContext();
            }
            String bucketMark = FeatureSwitch.getSessionInfo(tracker, context);
            String uid = DeviceInfoFetcher.getCachedDeviceInfo(tracker, context);
            baseInfoValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info == null ? "" : info.toBase64());
            baseInfoValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tracker != null ? tracker.packageName : "");
            baseInfoValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(FeatureSwitch.getTimeout()));
            baseInfoValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(FeatureSwitch.getValueFor(FeatureSwitch.getRetryLimit())));
            // With no tracker, the id field takes a decoded constant instead of
            // tracker.originalId.
            baseInfoValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tracker != null ? String.valueOf(tracker.originalId) : String.valueOf(StringDecoder.decode(new byte[]{}, new byte[]{})));

            baseInfoValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bucketMark);
            baseInfoValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
            infoHeadersMap.put(reportKey, baseInfoValue.toString());
            // The logged detail joins the Base64 trace and the bucket mark with a decoded
            // separator.
            AdLogger.logEvent(tracker, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), (info == null ? "" : info.toBase64()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bucketMark);
        } catch (Exception ex) {
            AdLogger.logException(tracker, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
        }
        return infoHeadersMap;
    }

    public static void appendCachedInfo(SessionTracker tracker, HashMap<String, String> info) {
        // Nothing is merged when the map or the remote extra config is null. Entries from
        // parseHeaders overwrite same-named keys already in info.
        JSONObject remoteSettings = RemoteConfig.getInstance().getExtraConfig();
        if (info != null && remoteSettings != null) {
            String remoteData = remoteSettings.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.logEvent(tracker, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), remoteData);
            Map<String, String> result = FeatureSwitch.parseHeaders(remoteSettings);
            info.putAll(result);
        }
    }

    public static void putNestedJson(SessionTracker tracker, JSONObject info, JSONObject data) {
        // Does nothing if either argument is null. putOpt stores data as a nested object, not as a
        // string.
        if (info != null && data != null) {
            try {
                info.putOpt(extraKey, data);
            } catch (JSONException ex) {
                AdLogger.logException(tracker, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
            }
        }
    }

    public static JSONObject parseNestedJson(SessionTracker tracker, JSONObject info) {
        if (info == null) return null;
        // optString gives an empty string for a missing key, so a missing key returns null instead
        // of throwing.
        String extraJson = info.optString(payloadKey);
        try {
            // The payload is held as JSON text and parsed here. Malformed text is logged and also
            // returns null.
            return !TextUtils.isEmpty(extraJson) ? new JSONObject(extraJson) : null;
        } catch (JSONException ex) {
            AdLogger.logException(tracker, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
            return null;
        }
    }

    /**
     * Returns null only when both the normal build and the default build throw.
     */
    public static ByteEncoder createTraceInfo() {
        ByteEncoder info = null;
        String pkgName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // Packet fields are a decoded name, the current wall-clock millis, the session key as
            // payload, the network code narrowed to short, and an empty header.
            info = PacketBuilder.build(pkgName, System.currentTimeMillis(), new StringPayload(ContextHolder.getInstance().getSessionKey()), (short) AdLogger.BaseResult.getNetworkCode(ContextHolder.getInstance().getContext()), new EmptyHeader());
        } catch (Exception ex) {
            // Fall back to a default packet when building fails
            try {
                info = PacketBuilder.buildDefault();
            } catch (Exception _ex) {
            }
        }
        return info;
    }
}
