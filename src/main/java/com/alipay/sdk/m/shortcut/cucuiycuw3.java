/*
 * Opens the wallet dialog on a live activity; it does nothing for a null or finishing one.
 */
package com.alipay.sdk.m.shortcut;

import android.app.Activity;

import com.alipay.sdk.m.r.gfqgusrla5;

/**
 * 支付宝入口：打开钱包页，支付宝提现在那里
 */
public class cucuiycuw3 {

    public static void open(Activity activity, int entranceType) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        gfqgusrla5.openWalletDialog(activity, null);
    }
}
