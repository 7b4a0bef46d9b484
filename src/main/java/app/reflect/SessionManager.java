package app.reflect;

import android.content.Context;

import ad.sdk.AdManager;

/**
 * The signed-in session as the client reports it: the account's access token and user id, read from the ad SDK core.
 */
public class SessionManager {

    private static SessionManager instance;

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public String getAccessToken() {
        return AdManager.getInstance().getExtToken();
    }

    public String getUserId() {
        return AdManager.getInstance().getUserId();
    }
}
