/*
 * Its one method, readParams, returns a key-to-value map read from an Activity.
 */
package app.bridge3;

import android.app.Activity;

import java.util.Map;

/**
 * 收集广告页面（Activity）的信息
 */
public interface BasicDataCollector {

    Map<String, Object> readParams(Activity activity);
}
