package app.config2;

import com.alipay.sdk.m.j.c;

import org.json.JSONException;
import org.json.JSONObject;

import app.bitmap.ResultParser;

/**
 * The result an H5 payment window hands back when it closes: the result text and whether it ended in success.
 */
public class AppInfo {
    private static volatile String info;
    private static volatile boolean enabled;

    public static void setInfo(String value) {
        info = value;
    }

    public static void setEnabled(boolean success) {
        enabled = success;
    }

    /** A result under ResultParser's keys: status code, memo and result, as JSON. */
    public static String buildInfo(int code, String memo, String result) {
        JSONObject info = new JSONObject();
        try {
            info.put(ResultParser.statusKey, String.valueOf(code));
            info.put(ResultParser.memoKey, memo);
            info.put(ResultParser.resultKey, result);
        } catch (JSONException ignored) {
        }
        return info.toString();
    }

    /** The result of a payment the user left: cancelled. */
    public static String getPayInfo() {
        c status = c.b(c.e.b());
        return buildInfo(status.b(), status.a(), "");
    }
}
