/*
 * Implements the three xrm8 reportEvent overloads by sending each report to AdUtils.submitReport;
 * the shorter overloads pass null for the event name or message that they lack.
 */
package app.diagnostics;

import com.sensorsdata.analytics.android.sdk.encrypt.xrm8;

import app.ads9.AdUtils;
import app.bytes.StringDecoder;

public class EventReporter implements xrm8 {
    @Override
    public void reportEvent(String type, String subType, String chid, String tag) {
        // Goes through the five-argument overload, so submitReport gets a null event and msg, and
        // acceptEvent runs once there and once here.
        reportEvent(null, type, subType, chid, tag);
        acceptEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6540873f, true);
    }

    @Override
    public void reportEvent(String event, String type, String subType, String chid, String tag) {
        AdUtils.submitReport(event, type, subType, chid, tag, null);
        acceptEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.35946375f, false);
    }

    @Override
    public void reportEvent(String event, String type, String subType, String chid, String tag, String msg) {
        AdUtils.submitReport(event, type, subType, chid, tag, msg);
        acceptEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.50962645f, false);
    }

    /**
     * Always returns true and reads none of its arguments.
     */
    public static boolean acceptEvent(String eventName, float noiseLevel, boolean register) {
        return true;
    }
}
