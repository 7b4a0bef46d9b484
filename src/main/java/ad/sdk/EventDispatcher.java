package ad.sdk;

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

    /** Reports a simple event with its JSON body. */
    public void post(String event, JSONObject body) {
        api.reportSimple(event, body);
    }
}
