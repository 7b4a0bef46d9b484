package app.device2;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.sdk.AdManager;
import ad.sdk.EventDispatcher;
import app.util5.DeviceUtils;

/**
 * Device-side event reports: a named event with its JSON body, sent to the backend.
 */
public class DeviceInfo {

    /** 启动时记下的设备附加信息 */
    private static final Map<String, String> extras = new ConcurrentHashMap<>();

    public static void putExtra(String key, String value) {
        if (key != null && value != null) {
            extras.put(key, value);
        }
    }

    public static String getExtra(String key) {
        return key == null ? null : extras.get(key);
    }

    /** The device facts (model, system, app) as JSON, for reports. */
    public static JSONObject collectDeviceInfo() {
        JSONObject json = new JSONObject();
        DeviceUtils.putDeviceInfo(AdManager.getInstance().getContext(), json);
        return json;
    }

    public static void reportSimpleEvent(String event, JSONObject body) {
        EventDispatcher.getInstance().post(event, body != null ? body : new JSONObject());
    }
}
