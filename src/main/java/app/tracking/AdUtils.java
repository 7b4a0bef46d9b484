/*
 * Describes an ad view for tracking as a map holding its on-screen top-left corner, its current
 * size and the number of clickable views in its subtree.
 */
package app.tracking;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import app.ads8.ViewDataCollector;

/**
 * 广告视图的位置与可点击区域：根视图在屏幕上的位置、大小与可点击视图个数
 */
public class AdUtils implements ViewDataCollector {

    @Override
    public Map<String, Object> collectViewInfo(View view) {
        Map<String, Object> info = new HashMap<>();
        int[] location = new int[2];
        // These are screen coordinates, not coordinates within the parent. Before layout, both the
        // position and the size read as 0.
        view.getLocationOnScreen(location);
        info.put("x", location[0]);
        info.put("y", location[1]);
        info.put("width", view.getWidth());
        info.put("height", view.getHeight());
        info.put("clickableCount", countClickable(view));
        return info;
    }

    private int countClickable(View view) {
        // The root counts itself. Example: a clickable layout holding two clickable buttons gives
        // 3. Visibility is not checked, so hidden clickable views count too.
        int count = view.isClickable() ? 1 : 0;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                count += countClickable(group.getChildAt(i));
            }
        }
        return count;
    }
}
