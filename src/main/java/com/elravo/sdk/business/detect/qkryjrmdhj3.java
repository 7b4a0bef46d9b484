package com.elravo.sdk.business.detect;

import org.json.JSONException;
import org.json.JSONObject;

import app.device2.DeviceInfo;

/**
 * A named statistics event with its parameters, sent as a device event report (also imported as EventRequest).
 */
public class qkryjrmdhj3 {
    private final String eventName;
    private final JSONObject params = new JSONObject();

    private qkryjrmdhj3(String eventName) {
        this.eventName = eventName;
    }

    public static qkryjrmdhj3 create(String eventName) {
        return new qkryjrmdhj3(eventName);
    }

    public qkryjrmdhj3 params(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void send() {
        DeviceInfo.reportSimpleEvent(eventName, params);
    }
}
