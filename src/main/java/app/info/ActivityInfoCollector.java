package app.info;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import app.bridge3.BasicDataCollector;

/**
 * 广告页面本身的信息：类名、标题与任务
 */
public class ActivityInfoCollector implements BasicDataCollector {

    @Override
    public Map<String, Object> readParams(Activity activity) {
        Map<String, Object> info = new HashMap<>();
        if (activity == null) {
            return info;
        }
        info.put("activity", activity.getClass().getName());
        CharSequence title = activity.getTitle();
        info.put("title", title == null ? null : title.toString());
        info.put("taskId", activity.getTaskId());
        return info;
    }
}
