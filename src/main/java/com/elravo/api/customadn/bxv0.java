package com.elravo.api.customadn;

import android.app.Activity;
import android.app.AlertDialog;

import com.alipay.sdk.m.r.gfqgusrla5;

/**
 * Answer guide: tells the reward source and, when closed, reports it to the callback registered under this class name.
 */
public class bxv0 {

    public static void open(Activity activity, int rewardSource) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(String.valueOf(rewardSource))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> gfqgusrla5.dispatchFuncCallback(bxv0.class.getSimpleName(), rewardSource))
                .show();
    }
}
