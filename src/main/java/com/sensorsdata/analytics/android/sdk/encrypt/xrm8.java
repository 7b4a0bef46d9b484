package com.sensorsdata.analytics.android.sdk.encrypt;

/**
 * Receiver of the SDK's report events (type, sub-type, channel id, tag; optionally an event name and message);
 * implemented by app.diagnostics.EventReporter.
 */
public interface xrm8 {

    void reportEvent(String type, String subType, String chid, String tag);

    void reportEvent(String event, String type, String subType, String chid, String tag);

    void reportEvent(String event, String type, String subType, String chid, String tag, String msg);
}
