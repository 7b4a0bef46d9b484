package app.net.provider;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads10.RemoteConfig;
import app.net6.ApiResponse;
import app.net6.ApiRequester;
import app.tracking.SessionTracker;

/**
 * The request for the report settings: the signed device report of the session, sent with the settings' channel.
 */
public class SignedPayloadProvider extends ApiRequester {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public JSONObject getExtras() throws JSONException {
        JSONObject extras = new JSONObject();
        extras.put("channel", RemoteConfig.getInstance().getChannel());
        return extras;
    }

    public ApiResponse request(SessionTracker session, Context context) throws Throwable {
        return sendDefault(session, context);
    }
}
