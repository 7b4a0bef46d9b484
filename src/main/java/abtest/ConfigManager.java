package abtest;

import com.sensorsdata.analytics.android.sdk.core.mediator.ctk1;

import app.bridge.DefaultBridgeConfig;
import app.json2.JsonUtils;

/**
 * The operation (A/B test) configuration: the whole remote JSON configuration read as a {@link ctk1}. Without a
 * configuration the defaults of ctk1 apply.
 */
public class ConfigManager {

    /** Called with the configuration, never null. */
    public interface Callback {
        void onLoaded(ctk1 config);
    }

    public static void load(Callback callback) {
        DefaultBridgeConfig.getInstance().requestData(json -> {
            ctk1 config = json == null ? null : JsonUtils.fromJson(json.toString(), ctk1.class);
            if (callback != null) {
                callback.onLoaded(config != null ? config : new ctk1());
            }
        });
    }
}
