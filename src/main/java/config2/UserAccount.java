package config2;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.http.weiak9;
import com.valdanor.api.ApiConfig;

import org.json.JSONObject;

import app.coin.UserCoinManager;
import app.tracking.SessionTracker;
import strings.StringDecoder;

/**
 * The user's account as the H5 windows see it: whether the user is signed in, and signing in with phone and password.
 */
public class UserAccount {

    /** The end of a sign-in: success, the user's data, or the error message. */
    public interface LoginCallback {
        void onResult(boolean success, JSONObject userInfo, String errorMessage);
    }

    public static boolean isLoggedIn(SessionTracker tracker, Context context) {
        return UserCoinManager.getInstance().isLoggedIn();
    }

    /** Signs in on the app's backend with phone and password; on success the app counts the user as signed in. */
    public static void login(SessionTracker tracker, Activity activity, int requestCode, String phone, String password,
                             final LoginCallback callback) {
        weiak9.㕬(ApiConfig.buildSuffix(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), phone)
                .ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), password)
                .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        UserCoinManager.getInstance().loggedIn.setValue(Boolean.TRUE);
                        callback.onResult(true, data, null);
                    }

                    @Override
                    public void onError(String message) {
                        callback.onResult(false, null, message);
                    }
                });
    }
}
