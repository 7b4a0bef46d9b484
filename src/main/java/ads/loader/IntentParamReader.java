/*
 * Collects an activity's launching Intent into a map, with the action under "action" and, when the
 * intent has extras, a nested map of them under "extras". A null activity or a null intent gives
 * an empty map, never null.
 */
package ads.loader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.bridge3.BasicDataCollector;

/**
 * 广告页面启动时带的参数：Intent 的动作与各项附加值
 */
public class IntentParamReader implements BasicDataCollector {

    @Override
    public Map<String, Object> readParams(Activity activity) {
        Map<String, Object> info = new HashMap<>();
        Intent intent = activity == null ? null : activity.getIntent();
        if (intent == null) {
            return info;
        }
        info.put("action", intent.getAction());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Map<String, Object> values = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // String.valueOf on a null value would store the text "null", so null extras stay
                // null instead; every other value is kept as its string form.
                values.put(key, value == null ? null : String.valueOf(value));
            }
            info.put("extras", values);
        }
        return info;
    }
}
