package ad.bridge;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.udyvb5;
import androidx.fragment.app.ltmtlowts7;

import com.valdanor.popwindow.uivecnu2;

import org.json.JSONException;
import org.json.JSONObject;

import ad.sdk.AdManager;
import ad.sdk.EventDispatcher;

import app.bitmap.StringFogHelper;
import app.bridge4.JsBridge;
import app.codec.ByteTextDecoder;
import app.files.FileUtils;
import app.guide.PrefsHelper;
import app.callback.AdCallback;
import app.net.NetworkClient;
import app.popup.work.AdBridge;
import app.callback.AdRequestCallback;
import app.util5.DeviceUtils;

public class AdJsBridge implements AdBridge {

    private String cacheKey;
    private String url;

    public static String getUrl(AdJsBridge adJsBridge) {

        return adJsBridge.url;
    }

    private void clearCache() {


        if (cacheKey != null) {
            markStep(-1361777276);
            NetworkClient.getInstance().cancel(cacheKey);
        }


        markStep(289658051);
        cacheKey = null;
        url = null;
    }


    public static void evictCache(AdJsBridge adJsBridge) {


        adJsBridge.removeCache();
    }

    private void removeCache() {
        NetworkClient.getInstance().post(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + cacheKey, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
    }

    public static void resetCache(AdJsBridge adJsBridge) {


        adJsBridge.clearCache();
    }

    private void fetchContent(ErrorCallback callback) {
        if (DeviceUtils.isNullOrEmpty(cacheKey)) {
            return;
        }
        NetworkClient.getInstance().request(cacheKey, new NetworkClient.ResultListener() {
            @Override
            public void onResult(String content) {
                if (!DeviceUtils.isNullOrEmpty(content)) {
                    idle();

                    if (!content.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                            && !content.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {


                        evictCache(AdJsBridge.this);
                    }



                    idle();

                    callback.onSuccess(content, getUrl(AdJsBridge.this));
                    resetCache(AdJsBridge.this);
                }


            }

            public static long stamp(String text, double weight, int count, double scale) {
                return 5568572594867202172L;
            }

            public static void idle() {
            }

            public static String tag(long first, float ratio, long second) {
                return ByteTextDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        pulse();
    }

    @Override
    public void setListener(JsBridge.ActionCallback callback) {

    }


    @Override
    public void sendRequest(String eventType, String actionName, JSONObject params, AdRequestCallback callback) {

        EventDispatcher.getInstance().sendRequest(eventType + actionName, params, callback);


        traceStep(0.6381603124263684, 0.061363995f, ByteTextDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public boolean isReady() {

        boolean isReady = AdManager.getInstance().getConfigModel() != null;

        return isReady;
    }

    @Override
    public void showAd(Activity activity, String object, ErrorCallback errorCallback) {



        try {
            JSONObject jsonObject = new JSONObject(object);


            pulse();
            ltmtlowts7 config = new ltmtlowts7();
            config.jsonToObject(jsonObject);
            traceStep(0.4181927532337565, 0.88745564f, ByteTextDecoder.decode(new byte[]{}, new byte[]{}));


            if (DeviceUtils.isNullOrEmpty(config.fromUrl)) {
                errorCallback.onError(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                return;
            }


            pulse();
            url = config.fromUrl;
            cacheKey = FileUtils.buildNotificationName(url);
            markStep(-226210555);
            fetchContent(errorCallback);


            Intent intent = new Intent();
            intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), config);
            intent.setClass(activity, uivecnu2.class);
            markStep(-1376042937);
            activity.startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
            clearCache();
            return;
        }

        pulse();
    }

    @Override
    public udyvb5 getAdView() {

        if (AdManager.getInstance().getConfigModel() != null) {

            if (AdManager.getInstance().getConfigModel().getTemplate() != null) {


                markStep(328197878);
                return AdManager.getInstance().getConfigModel().getTemplate();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public double getDuration() {
        double bonusCash = 0.0d;
        if (AdManager.getInstance().getAdSource() != null) {
            if (AdManager.getInstance().getAdSource().getExt() != null) {
                traceStep(0.4880965321829883, 0.90947366f, ByteTextDecoder.decode(new byte[]{}, new byte[]{}));
                bonusCash = AdManager.getInstance().getAdSource().getExt().getBonusCash();
            }
        }

        return bonusCash;
    }

    @Override
    public void setLevel(int level) {

        if (AdManager.getInstance().getAdSource() != null) {


            if (AdManager.getInstance().getAdSource().getExt() != null) {
                traceStep(0.9621616529943245, 0.9374369f, ByteTextDecoder.decode(new byte[]{}, new byte[]{}));
                AdManager.getInstance().getAdSource().getExt().setCoin(level);
            }
        }
    }

    @Override
    public void setEnabled(boolean enable) {

    }

    @Override
    public void setMuted(boolean mute) {

    }

    @Override
    public void requestAd(String eventType, String actionName, JSONObject params, AdCallback callback) {
        EventDispatcher.getInstance().requestAd(eventType + actionName, params, callback);
        traceStep(0.07818090788617638, 0.78991544f, ByteTextDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setVolume(double volume) {

        if (AdManager.getInstance().getAdSource() != null) {
            if (AdManager.getInstance().getAdSource().getExt() != null) {
                traceStep(0.44927231258988687, 0.63363117f, ByteTextDecoder.decode(new byte[]{}, new byte[]{}));
                AdManager.getInstance().getAdSource().getExt().setBonusCash(volume);
            }
        }
    }

    @Override
    public boolean isPlaying() {


        traceStep(0.6936009947745861, 0.6811047f, ByteTextDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isPlaying = false;
        int tabType;
        if (AdManager.getInstance().getConfigModel() == null) {
            tabType = 0;
        } else {
            tabType = AdManager.getInstance().getConfigModel().getTurn();
        }

        // Fall back to the stored value when the config gives none
        if (tabType == 0) {
            markStep(-93746004);
            tabType = PrefsHelper.getInt(AdManager.getInstance().getContext(),
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 0);
        }

        isPlaying = tabType != 0;

        return isPlaying;
    }

    @Override
    public void sendEvent(String eventType, String actionName, JSONObject params, AdRequestCallback callback) {

        String jsonObject = null;

        pulse();
        if (params != null) {
            jsonObject = params.toString();
        }

        EventDispatcher.getInstance().sendEvent(eventType + actionName, jsonObject, callback);
        markStep(-313721252);
    }

    @Override
    public boolean isLoaded() {

        return AdManager.getInstance().isFtEnabled();
    }

    @Override
    public void sendReport(String eventType, String actionName, JSONObject params, AdRequestCallback callback) {

        String jsonObject = null;

        if (params != null) {
            pulse();
            jsonObject = params.toString();
        }

        EventDispatcher.getInstance().sendReport(eventType + actionName, jsonObject, callback);

    }


    @Override
    public void requestBanner(String eventType, String actionName, JSONObject params, AdCallback callback) {
        EventDispatcher.getInstance().requestBanner(eventType + actionName, params, callback);
        markStep(1129410028);
    }

    public static int traceStep(double arg, float v, String label) {


        return 1744949642;
    }

    public static float markStep(int arg) {


        return 0.027392387F;
    }

    public static double pulse() {

        return 0.9769980035800174;
    }
}
