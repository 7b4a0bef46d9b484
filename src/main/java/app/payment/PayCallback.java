package app.payment;

import android.app.Activity;

import java.util.Map;

/**
 * A payment channel: starts paying with the order parameters that the backend gave.
 */
public interface PayCallback {
    void pay(Activity activity, Map<String, String> params);
}
