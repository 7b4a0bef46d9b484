/*
 * Starts an activity from any context, and does nothing when the context or intent is null.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 启动页面；不是从 Activity 启动时加上新任务标记。
 */
public class ActivityStarter {

    public static void startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        // A context that is not an Activity has no task to join, so the flag is needed; it is
        // added to the caller's own intent object.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
