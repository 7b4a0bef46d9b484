/*
 * Static helper that shows the reward amount as a plain AlertDialog message with an OK button.
 */
package com.elravo.plugin.api.core;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Chest reward dialog: shows the reward amount.
 */
public class igakiak7 {

    public static void open(Activity activity, int rewardAmount) {
        // Skips a null or finishing Activity, because showing a dialog on a finishing window can
        // throw.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(String.valueOf(rewardAmount))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
