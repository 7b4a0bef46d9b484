/*
 * Declares the calls the app makes to its server, with no logic of its own. Most methods send
 * something and report the outcome later to an AdRequestCallback, while fetchWithCallback and
 * sendRequest take an AdCallback instead. Methods that return void and take no callback give the
 * caller no outcome at all. fetch, signParams, getCachedValue, executeRequest and getLastConfig
 * return their value directly.
 */
package app.bitmap;

import androidx.constraintlayout.motion.widget.iagpri5;
import androidx.core.accessibilityservice.vrniajo4;
import androidx.core.view.inputmethod.uiiko4;
import androidx.interpolator.view.animation.nqaabsbej2;

import com.elravo.adn.huichuan.webview.event.aetajnhmp3;

import net.security.device.api.SecurityToken;

import org.json.JSONObject;

import java.util.Map;

import app.callback.AdCallback;
import app.callback.AdRequestCallback;
import okhttp3.Response;

/**
 * The app's backend API: every request the app makes to its server. Implemented by app.tracking.EventTracker.
 */
public interface EventReporter {

    void reportUiEvent(uiiko4 event);

    /**
     * Unlike the callback methods, this one hands its result back as the return value.
     */
    String fetch(String url, String body, Map<String, String> headers);

    void post(String url, String body, AdRequestCallback callback);

    void sendUserEvent(String event, AdRequestCallback callback);

    void fetchConfig(AdRequestCallback callback);

    void reportStatus(String status, int code);

    void fetchData(AdRequestCallback callback);

    void fetchWithObject(JSONObject params, AdRequestCallback callback);

    void sendJson(JSONObject params, AdRequestCallback callback);

    void reportFirstLaunch(nqaabsbej2 request, AdRequestCallback callback);

    void reportDeviceInfo();

    void postObject(JSONObject body, AdRequestCallback callback);

    String signParams(String url, JSONObject params);

    void sendObject(JSONObject body, AdRequestCallback callback);

    void fetchWithCallback(String url, JSONObject body, AdCallback callback);

    void fetchJson(String url, JSONObject params, AdRequestCallback callback);

    void reportEvent(iagpri5 riskInfo, AdRequestCallback callback);

    void postForm(String url, String body, AdRequestCallback callback);

    void reportAction(String category, String action, JSONObject body);

    void postEvent(JSONObject body, AdRequestCallback callback);

    void fetchUrl(AdRequestCallback callback);

    void fetchWithCheck(AdRequestCallback callback);

    String getCachedValue(String key, String defaultValue);

    /**
     * Returns the raw okhttp Response, whose body the receiver must close.
     */
    Response executeRequest(String url, JSONObject params, Map<String, String> headers);

    void sendRequest(String url, JSONObject params, AdCallback callback);

    void reportToken(SecurityToken token, AdRequestCallback callback);

    void reportRegistration(String info, AdRequestCallback callback);

    void sendModel(vrniajo4 model, AdRequestCallback callback);

    /**
     * Takes the same model as sendModel, but has no callback for the outcome.
     */
    void sendModelDefault(vrniajo4 model);

    aetajnhmp3 getLastConfig();

    void reportSimple(String event, JSONObject body);

    void postDeviceInfo(JSONObject body, AdRequestCallback callback);
}
