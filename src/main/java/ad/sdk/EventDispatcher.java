package ad.sdk;

import androidx.core.view.inputmethod.uiiko4;
import androidx.interpolator.view.animation.nqaabsbej2;

import org.json.JSONObject;

import app.bitmap.EventReporter;
import app.callback.AdRequestCallback;
import app.tracking.EventTracker;

/**
 * Entry point to the app's backend API (also named ApiClient by its callers): each call hands on to the API
 * implementation, app.tracking.EventTracker.
 */
public class EventDispatcher {

    private static volatile EventDispatcher instance;

    private final EventReporter api;

    private EventDispatcher(EventReporter api) {
        this.api = api;
    }

    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher(new EventTracker());
                }
            }
        }
        return instance;
    }

    /** Activation: the first report of this install; the answer carries the ad configuration. */
    public void activate(nqaabsbej2 request, AdRequestCallback callback) {
        api.reportFirstLaunch(request, callback);
    }

    /** Sends the feature flags with their signature and the device data; the answer carries the updated flags. */
    public void updateFlags(JSONObject flags, AdRequestCallback callback) {
        api.postObject(flags, callback);
    }

    /** Fetches the notice shown after the activation. */
    public void fetchNotice(AdRequestCallback callback) {
        api.fetchData(callback);
    }

    /** Reports an ad impression log (code, class, method, platform, value). */
    public void dispatch(uiiko4 event) {
        api.reportUiEvent(event);
    }

    /** Reports a simple event with its JSON body. */
    public void post(String event, JSONObject body) {
        api.reportSimple(event, body);
    }

    /** Risk control: a risk event with the device's common fields. */
    public void sendRiskEvent(JSONObject body, AdRequestCallback callback) {
        api.postEvent(body, callback);
    }

    /** Risk control: the daily-limit event. */
    public void sendLimitedEvent(JSONObject body, AdRequestCallback callback) {
        api.sendObject(body, callback);
    }

    /** Risk control: the device-risk SDK token, for the server to check. */
    public void verifyToken(net.security.device.api.SecurityToken token, AdRequestCallback callback) {
        api.reportToken(token, callback);
    }

    /** Risk control: a named risk report. */
    public void reportEvent(String event, JSONObject body) {
        api.reportSimple(event, body);
    }

    /** Risk control: the environment report (hooks, root, emulator, debugging, accessibility). */
    public void sendRiskInfo(androidx.constraintlayout.motion.widget.iagpri5 riskInfo, AdRequestCallback callback) {
        api.reportEvent(riskInfo, callback);
    }

    /** Risk control: the exposure count, with the device ids. */
    public void sendExposure(JSONObject body, AdRequestCallback callback) {
        api.postDeviceInfo(body, callback);
    }

    /** Risk control: asks whether this device must be sent to the exit notice. */
    public void queryExitState(JSONObject params, AdRequestCallback callback) {
        api.fetchWithObject(params, callback);
    }

    /** Phone verification: the current verification session (token and scheme), fetched synchronously. */
    public com.elravo.adn.huichuan.webview.event.aetajnhmp3 getSession() {
        return api.getLastConfig();
    }

    /** Phone verification: sends the verification token for the server to check. */
    public void fetchTemplate(String token, AdRequestCallback callback) {
        api.reportRegistration(token, callback);
    }

    private volatile String verifyToken;
    private volatile long verifyTokenExpiry;

    /** Phone verification: keeps the token the server granted, with its lifetime in seconds. */
    public void saveToken(String token, int expiredSeconds) {
        verifyToken = token;
        verifyTokenExpiry = System.currentTimeMillis() + expiredSeconds * 1000L;
    }

    /** The granted verification token while it is valid, else null. */
    public String getVerifyToken() {
        return System.currentTimeMillis() < verifyTokenExpiry ? verifyToken : null;
    }

    /** GET of a backend URL with query parameters (HttpRequest's path when it does not use its own OkHttp client). */
    public void sendRequest(String url, JSONObject params, AdRequestCallback callback) {
        api.fetchJson(url, params, callback);
    }

    /** POST of a JSON body to a backend URL. */
    public void sendEvent(String url, String json, AdRequestCallback callback) {
        api.post(url, json, callback);
    }

    /** PUT of a JSON body to a backend URL. */
    public void sendReport(String url, String json, AdRequestCallback callback) {
        api.postForm(url, json, callback);
    }

    /** GET of a backend URL whose JSON answer goes to the callback. */
    public void requestAd(String url, JSONObject params, app.callback.AdCallback callback) {
        api.sendRequest(url, params, callback);
    }

    /** POST of a JSON body to a backend URL whose JSON answer goes to the callback. */
    public void requestBanner(String url, JSONObject body, app.callback.AdCallback callback) {
        api.fetchWithCallback(url, body, callback);
    }

    /** Reports an action of a category with its JSON body (e.g. the bidding results). */
    public void report(String category, String action, JSONObject body) {
        api.reportAction(category, action, body);
    }
}
