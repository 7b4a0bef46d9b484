package com.elravo.external.utdid.ta.audid;

import com.bytedance.android.openliveplugin.stub.activity.dyyey3;
import com.valdanor.ad.RemoteDataFetcher;
import com.valdanor.tabs.JsonUtils;

import org.json.JSONObject;

import app.bridge.DefaultBridgeConfig;

/**
 * The check-in controls of the remote configuration (DefaultBridgeConfig): the cached JSON, the check-in ad
 * configuration (dyyey3) and whether this channel skips the forced-video countdown.
 */
public class wfgm4 {

    public interface Callback {
        void onResult(Object result);
    }

    private static wfgm4 sInstance;

    public static synchronized wfgm4 getInstance() {
        if (sInstance == null) {
            sInstance = new wfgm4();
        }
        return sInstance;
    }

    /** The cached configuration, empty until it has been loaded once. */
    public JSONObject getControlConfig() {
        JSONObject config = DefaultBridgeConfig.getInstance().readCache();
        return config != null ? config : new JSONObject();
    }

    /** Calls back with a {@link dyyey3}, never null. */
    public void getNewcomerAdConfig(Callback callback) {
        DefaultBridgeConfig.getInstance().requestData(json -> {
            dyyey3 config = json == null ? null : JsonUtils.fromJson(json.toString(), dyyey3.class);
            if (callback != null) {
                callback.onResult(config != null ? config : new dyyey3());
            }
        });
    }

    /** Calls back with a Boolean: whether the local channel is one without the countdown. */
    public void fetchNoCountdownChannel(Callback callback) {
        getNewcomerAdConfig(config -> {
            if (callback != null) {
                callback.onResult(((dyyey3) config).isNoCountdownChannel(RemoteDataFetcher.getInstance().getLocalChannelId()));
            }
        });
    }
}
