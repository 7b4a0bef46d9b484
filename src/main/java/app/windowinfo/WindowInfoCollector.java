/*
 * Reads an activity's window type and flags from its layout params, and its width and height from
 * the decor view, into a new map. A null activity or window gives an empty map.
 */
package app.windowinfo;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import app.bridge3.BasicDataCollector;

/**
 * 广告页面的窗口信息：窗口类型、标志与大小
 */
public class WindowInfoCollector implements BasicDataCollector {

    @Override
    public Map<String, Object> readParams(Activity activity) {
        Map<String, Object> info = new HashMap<>();
        Window window = activity == null ? null : activity.getWindow();
        if (window == null) {
            return info;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        info.put("windowType", params.type);
        info.put("windowFlags", params.flags);
        View decor = window.getDecorView();
        // The decor size is 0 until the view has been laid out.
        info.put("windowWidth", decor.getWidth());
        info.put("windowHeight", decor.getHeight());
        return info;
    }
}
