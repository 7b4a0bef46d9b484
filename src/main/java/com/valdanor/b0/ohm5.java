package com.valdanor.b0;

import android.app.Activity;
import android.app.AlertDialog;

import com.alipay.sdk.m.r.gfqgusrla5;

/**
 * Task reward dialog: shows the reward count; when claimed, reports the reward amount to the callback under this class name.
 */
public class ohm5 {

    public static void 㾃(Activity activity, int rewardMultiple, String rewardCount, String json) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int amount;
        try {
            amount = Integer.parseInt(rewardCount);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        final int reward = amount;
        new AlertDialog.Builder(activity)
                .setMessage(String.valueOf(reward))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        gfqgusrla5.dispatchFuncCallback(ohm5.class.getSimpleName(), reward))
                .show();
    }
}
