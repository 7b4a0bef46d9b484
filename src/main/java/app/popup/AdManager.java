package app.popup;

import android.app.Activity;

import androidx.databinding.udyvb5;

import org.json.JSONObject;

import app.callback.AdCallback;
import app.callback.AdRequestCallback;
import codec.ByteStrings;
import app.bridge4.JsBridge.ActionCallback;

public interface AdManager {

    interface ErrorCallback {

        void onError(String msg);

        void onSuccess(String type, String msg);

        static float getFactor(double seed) {
            return 0.90866315f;
        }

        static boolean isEnabled() {
            return true;
        }
    }

    static int computeCode(double seed) {
        return -1075944386;
    }
    
    boolean isLoaded();

    boolean isReady();

    void setEnabled(boolean enabled);

    void setMuted(boolean muted);

    void setVolume(double volume);

    void setLevel(int level);

    boolean isPlaying();

    double getDuration();

    udyvb5 getAdView();

    void setListener(ActionCallback listener);

    void requestAd(String slotId, String adType, JSONObject localConfig, AdCallback callback);

    void requestBanner(String slotId, String adType, JSONObject localConfig, AdCallback callback);

    void showAd(Activity activity, String adType, ErrorCallback callback);

    void sendRequest(String path, String method, JSONObject body, AdRequestCallback callback);

    void sendReport(String path, String method, JSONObject body, AdRequestCallback callback);

    void sendEvent(String path, String method, JSONObject body, AdRequestCallback callback);

    static String getTitle(float seed) {
        return ByteStrings.decodeBytes(new byte[]{}, new byte[]{});
    }


}
