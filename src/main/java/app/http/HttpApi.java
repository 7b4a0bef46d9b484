package app.http;

import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

import app.callback.AdCallback;
import app.callback.AdRequestCallback;

/**
 * The HTTP calls that the app's backend reporters make (implemented over OkHttp by {@link app.net2.HttpRequester}).
 */
public interface HttpApi {

    String postSync(String url, String json, Map<String, String> headers);

    void postAsync(String url, String json, AdRequestCallback callback);

    String getSync(String url, JSONObject params);

    void postJsonAsync(String url, JSONObject json, AdCallback callback);

    void getAsync(String url, JSONObject params, AdRequestCallback callback);

    void putAsync(String url, String json, AdRequestCallback callback);

    String postSyncNoHeaders(String url, String json);

    Response getResponse(String url, JSONObject params, Map<String, String> headers);

    void getJsonAsync(String url, JSONObject params, AdCallback callback);
}
