/*
 * A plain stand-in for the JSON object class that the Alipay SDK bundles (org.json.alipay.b), not the real SDK (which
 * no registry serves): only the members that the app calls, kept on org.json.JSONObject.
 */
package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class b {

    private final JSONObject object;

    /** Parses the text; text that is not a JSON object fails with an IllegalArgumentException. */
    public b(String json) {
        this(parse(json));
    }

    b(JSONObject object) {
        this.object = object;
    }

    /** The names of the members. */
    public Iterator<String> keys() {
        return object.keys();
    }

    /** The member of the name: nested arrays and objects as {@link a} and {@link b}, JSON null or none as null. */
    public Object opt(String name) {
        return wrap(object.opt(name));
    }

    static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return new b((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new a((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
