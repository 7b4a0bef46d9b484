/*
 * Shows the reward number as the only message of an OK dialog on the given page, and does nothing
 * when the page is null or already finishing.
 */
package com.sensorsdata.analytics.android.sdk.listener;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Lottery reward dialog: shows the reward won.
 */
public class bfbm4 {

    public static void 㓓(Activity activity, int type, int reward) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(String.valueOf(reward))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
