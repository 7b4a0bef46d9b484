/*
 * Shows a dialog whose only button restarts the app through AppRestarter and then finishes this
 * activity.
 */
package com.alipay.sdk.m.c0;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import app.storage2.AppRestarter;

/**
 * 系统字号更换成功后的提示页：确认后重启应用，让新字号生效。
 */
public class vhtwj9 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back or an outside tap cannot dismiss it without the restart.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    AppRestarter.restartApp(getApplicationContext());
                    finish();
                })
                .show();
    }
}
