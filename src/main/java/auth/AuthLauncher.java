package auth;

import android.app.Activity;

import androidx.constraintlayout.utils.widget.qevea8;

/**
 * An account authorisation channel (Alipay): set up once, then asked to authorise the user for an order.
 */
public interface AuthLauncher {

    void onSetup(qevea8 config);

    void launchAuth(Activity activity, String orderInfo, int stage, AuthCallback callback);

    void launchAuthFlow(Activity activity, String requestBody, int stage, AuthCallback callback);

    void launchAuthCustom(Activity activity, String orderInfo, int stage, AuthCallback callback);

    void cancelAuth(Activity activity, String message, int stage);

    interface AuthCallback {
        void onResult(boolean success, String message);
    }
}
