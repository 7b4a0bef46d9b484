package androidx.fragment.app;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The parameters of an ad popup page, read from the page's JSON: the URL it came from and the JSON itself.
 */
public class ltmtlowts7 implements Serializable {

    public String fromUrl;
    public String json;

    public void jsonToObject(JSONObject object) {
        if (object == null) return;
        json = object.toString();
        String url = object.optString("fromUrl", null);
        if (url != null && !url.isEmpty()) {
            fromUrl = url;
        }
    }
}
