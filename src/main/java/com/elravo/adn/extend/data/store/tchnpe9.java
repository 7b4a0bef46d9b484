/*
 * Shows a reward hint as one toast, skipping finishing activities.
 */
package com.elravo.adn.extend.data.store;

import android.app.Activity;
import android.text.TextUtils;

import ads.ToastUtil;

/**
 * 视频播放时的奖励提示：标题与提示文字
 */
public class tchnpe9 {

    public static void show(Activity activity, String title, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Title and message join with no separator, e.g. "Reward" and "+50" give "Reward+50"; an
        // empty title shows the message alone.
        String text = TextUtils.isEmpty(title) ? message : title + message;
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.showToastMessage(activity, text);
        }
    }
}
