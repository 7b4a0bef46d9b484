/*
 * Walks a view tree depth-first, counts image views and video surfaces, and returns the totals as
 * imageCount and videoCount in a map.
 */
package app.reward;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import app.ads8.ViewDataCollector;

/**
 * 广告素材的种类：视图树中的图片与视频视图个数
 */
public class CpuFileFilter implements ViewDataCollector {

    @Override
    public Map<String, Object> collectViewInfo(View view) {
        // Index 0 holds the image count and index 1 the video count, and the recursion shares
        // them.
        int[] counts = new int[2];
        count(view, counts);
        Map<String, Object> info = new HashMap<>();
        info.put("imageCount", counts[0]);
        info.put("videoCount", counts[1]);
        return info;
    }

    private void count(View view, int[] counts) {
        if (view instanceof ImageView) {
            counts[0]++;
        } else if (view instanceof SurfaceView || view instanceof TextureView) {
            counts[1]++;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                count(group.getChildAt(i), counts);
            }
        }
    }
}
