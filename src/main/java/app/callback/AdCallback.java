package app.callback;

import org.json.JSONObject;

/**
 * Answer of a backend request read as JSON: the parsed body on success, or the error code and message.
 */
public interface AdCallback {

    void onSuccess(JSONObject result);

    void onError(int code, String msg);
}
