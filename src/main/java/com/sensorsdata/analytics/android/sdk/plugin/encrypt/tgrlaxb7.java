package com.sensorsdata.analytics.android.sdk.plugin.encrypt;

import android.app.Activity;
import android.app.AlertDialog;

import com.alipay.sdk.m.r.gfqgusrla5;

/**
 * Wrong-answer page: shows the answer info; closing it reports status 0 (no reward) to the callback under this class name.
 */
public class tgrlaxb7 {

    public static void 㕬(Activity activity, int answerId, String answerInfo, String json) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(answerInfo)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> gfqgusrla5.dispatchFuncCallback(tgrlaxb7.class.getSimpleName(), 0))
                .show();
    }
}
