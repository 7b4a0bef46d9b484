package androidx.interpolator.view.animation;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The activation request: whether full attribution (AppLog) is on, the app's extra values and the OAID.
 */
public class nqaabsbej2 {

    private boolean fullAttribute;
    private Map<String, Object> ext;
    private String oaid;

    public void setFullAttribute(boolean fullAttribute) {
        this.fullAttribute = fullAttribute;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public JSONObject toJsonObj() {
        JSONObject json = new JSONObject();
        try {
            json.put("fullAttribute", fullAttribute);
            if (ext != null) json.put("ext", new JSONObject(ext));
            if (oaid != null) json.put("oaid", oaid);
        } catch (JSONException e) {
            // plain values only
        }
        return json;
    }
}
