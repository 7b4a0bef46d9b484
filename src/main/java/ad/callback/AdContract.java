package ad.callback;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * The contract of an ad provider: it loads an ad and reports the result, names its ad id, and takes the intents and
 * reports handed to it.
 */
public interface AdContract {

    interface AdProvider {

        void loadAd(@NonNull AdResultCallback callback);

        String getAdId();

        void onIntent(Context context, Intent intent, String source);

        void onReport(String event, JSONObject params);

        /** The result of a load: true when an ad is ready. */
        interface AdResultCallback {
            void onResult(boolean success);
        }
    }
}
