/*
 * Inert provider that only reports failure: loadAd answers false at once, isEnabled is false,
 * getAdId returns null, and the intent and report hooks ignore their input.
 */
package ad.callback;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class DefaultAdListener implements AdContract.AdProvider {

    @Override
    public void loadAd(@NonNull AdResultCallback callback) {
        callback.onResult(false);
    }

    public static boolean isEnabled() {
        return false;
    }

    @Override
    public String getAdId() {
        return null;
    }

    @Override
    public void onIntent(Context context, Intent intent, String source) {

    }

    @Override
    public void onReport(String event, JSONObject params) {

    }
}
