/*
 * Copies each key of source into target and returns target, making a new object when target is
 * null; a null source changes nothing.
 */
package app.bitmap;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Copies every field of one JSON object into another.
 */
public class JsonMerger {

    public static JSONObject merge(JSONObject target, JSONObject source) {
        if (target == null) {
            target = new JSONObject();
        }
        if (source != null) {
            for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
                String key = keys.next();
                try {
                    // A key already in target is overwritten; a put that throws is logged and
                    // skipped, and the remaining keys are still copied.
                    target.put(key, source.opt(key));
                } catch (JSONException e) {
                    Logger.logThrowable(e);
                }
            }
        }
        return target;
    }
}
