package com.elravo.sdk.business.download;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.collection.simwab6;

import com.alipay.sdk.m.r.gfqgusrla5;

/**
 * Double reward for a correct answer: when claimed, reports the withdraw money (String) if there is one,
 * else the reward coins (Integer), to the callback under this class name.
 */
public class vlt9 {

    public static void ߢ(Activity activity, simwab6 reward) {
        if (activity == null || activity.isFinishing() || reward == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(reward.withdrawMoney > 0 ? String.valueOf(reward.withdrawMoney) : String.valueOf(reward.rewardCoin))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> gfqgusrla5.dispatchFuncCallback(vlt9.class.getSimpleName(),
                        reward.withdrawMoney > 0 ? (Object) String.valueOf(reward.withdrawMoney) : (Object) reward.rewardCoin))
                .show();
    }
}
