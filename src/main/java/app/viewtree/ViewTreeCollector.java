/*
 * Walks a view tree depth-first and reports how many views it holds, along with the non-empty
 * texts of its TextViews in visiting order.
 */
package app.viewtree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads8.ViewDataCollector;

/**
 * 遍历广告视图树：视图个数与其中的文字
 */
public class ViewTreeCollector implements ViewDataCollector {

    @Override
    public Map<String, Object> collectViewInfo(View view) {
        Map<String, Object> info = new HashMap<>();
        List<String> texts = new ArrayList<>();
        info.put("viewCount", walk(view, texts));
        info.put("texts", texts);
        return info;
    }

    /**
     * Each view counts itself plus its subtree, and a null view counts 0. Example: a layout
     * holding a TextView "Go" and an ImageView gives a count of 3 and the texts ["Go"]. Buttons
     * and other TextView subclasses add their labels too.
     */
    private int walk(View view, List<String> texts) {
        if (view == null) {
            return 0;
        }
        int count = 1;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                count += walk(group.getChildAt(i), texts);
            }
        }
        return count;
    }
}
