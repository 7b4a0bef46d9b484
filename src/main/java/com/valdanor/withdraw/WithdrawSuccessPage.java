/*
 * Shows a plain alert with a withdrawal title, the coin amount divided by 10000 followed by a unit
 * string, and the caller's message.
 */
package com.valdanor.withdraw;

import android.app.Activity;
import android.app.AlertDialog;

import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;

/**
 * 提现成功页：提示提现的金额（金币 / 10000 元）与说明文字。
 */
public class WithdrawSuccessPage {

    public static void open(Activity activity, int coin, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String yuan = ybspawvwjf8.getDecodeText(activity, xcsokndke7.string.common_yuan);
        // Float division: 25000 coins shows as 2.5 and 10000 as 1.0. The unit text and a line
        // break follow, then the message.
        new AlertDialog.Builder(activity)
                .setTitle(ybspawvwjf8.getDecodeText(activity, xcsokndke7.string.common_withdraw))
                .setMessage((coin / 10000f) + yuan + "\n" + message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
