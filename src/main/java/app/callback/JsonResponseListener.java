/*
 * Callback that receives a parsed JSON object, or null when there is no data.
 */
package app.callback;

import org.json.JSONObject;

/**
 * JSON 数据的回调；没有数据时为 null。
 */
public interface JsonResponseListener {

    void onResponse(JSONObject data);
}
