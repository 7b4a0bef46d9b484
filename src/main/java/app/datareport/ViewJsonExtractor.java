/*
 * Turns an ad's view tree into nested maps of class name, width and height, with a list of
 * children for view groups, stored under the key tree.
 */
package app.datareport;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads8.ViewDataCollector;

/**
 * 把广告视图的结构（类名、大小、子视图）整理成层级数据
 */
public class ViewJsonExtractor implements ViewDataCollector {
    /**
     * Groups deeper than this get no children entry, which bounds the recursion. The root is depth
     * 0, so nodes from depth 0 through 8 appear.
     */
    private static final int MAX_DEPTH = 8;

    @Override
    public Map<String, Object> collectViewInfo(View view) {
        Map<String, Object> info = new HashMap<>();
        info.put("tree", describe(view, 0));
        return info;
    }

    private Map<String, Object> describe(View view, int depth) {
        Map<String, Object> node = new HashMap<>();
        node.put("class", view.getClass().getName());
        // Sizes are as last laid out, so a view that has not been measured yet reports 0.
        node.put("width", view.getWidth());
        node.put("height", view.getHeight());
        if (view instanceof ViewGroup && depth < MAX_DEPTH) {
            ViewGroup group = (ViewGroup) view;
            List<Object> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(describe(group.getChildAt(i), depth + 1));
            }
            node.put("children", children);
        }
        return node;
    }
}
