package app.device2;

import org.json.JSONObject;

import ad.sdk.EventDispatcher;

/**
 * Device-side event reports: a named event with its JSON body, sent to the backend.
 */
public class DeviceInfo {

    public static void reportSimpleEvent(String event, JSONObject body) {
        EventDispatcher.getInstance().post(event, body != null ? body : new JSONObject());
    }
}
