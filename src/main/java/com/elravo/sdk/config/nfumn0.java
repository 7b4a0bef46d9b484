/*
 * Guards against a null or finishing activity, then passes the toast text to
 * gfqgusrla5.openWalletDialog.
 */
package com.elravo.sdk.config;

import android.app.Activity;

import com.alipay.sdk.m.r.gfqgusrla5;

/**
 * 领红包提示的去处：打开钱包页，红包在那里提现
 */
public class nfumn0 {

    public static void open(Activity activity, String toastText) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        gfqgusrla5.openWalletDialog(activity, toastText);
    }
}
