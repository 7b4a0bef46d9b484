/*
 * Gathers brand, model and SDK level from Build into one map. When an activity is given, it also
 * adds that activity's screen width and height in pixels and its density.
 */
package app.deviceinfo;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

import app.bridge3.BasicDataCollector;

/**
 * 展示广告时的设备信息：机型、系统版本与屏幕
 */
public class DeviceInfoCollector implements BasicDataCollector {

    @Override
    public Map<String, Object> readParams(Activity activity) {
        Map<String, Object> info = new HashMap<>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        // With a null activity, only the three Build values are returned.
        if (activity != null) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            info.put("screenWidth", metrics.widthPixels);
            info.put("screenHeight", metrics.heightPixels);
            info.put("density", metrics.density);
        }
        return info;
    }
}
