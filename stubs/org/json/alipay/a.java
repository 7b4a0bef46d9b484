/*
 * A plain stand-in for the JSON array class that the Alipay SDK bundles (org.json.alipay.a), not the real SDK (which
 * no registry serves): only the members that the app calls, kept on org.json.JSONArray.
 */
package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;

public class a {

    private final JSONArray array;

    /** Parses the text; text that is not a JSON array fails with an IllegalArgumentException. */
    public a(String json) {
        this(parse(json));
    }

    a(JSONArray array) {
        this.array = array;
    }

    /** The number of elements. */
    public int a() {
        return array.length();
    }

    /** The element at the index: nested arrays and objects as {@link a} and {@link b}, JSON null as null. */
    public Object a(int index) {
        return b.wrap(array.opt(index));
    }

    private static JSONArray parse(String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
