/*
 * Static helpers that open the help web page as an activity-result request and close it again by
 * the same request code, plus a check on the activity service.
 */
package com.elravo.adn.huichuan.webview.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elravo.external.utdid.ta.audid.device.kycgup1;

import ads4.StringDecryptor;

/**
 * 帮助页：以请求码 70 打开帮助网页，取消时关掉它。
 */
public class ajhnu4 {

    public static final int REQUEST_HELP = 70;

    public static void ṁ(Activity activity) {
        Intent intent = new Intent(activity, kycgup1.class);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        activity.startActivityForResult(intent, REQUEST_HELP);
    }

    public static void 㾃(Activity activity) {
        // finishActivity only closes an Activity that this same caller started with this request
        // code, so pass the Activity that was used in ṁ.
        activity.finishActivity(REQUEST_HELP);
    }

    /** 能否向 ActivityManager 询问本进程名 */
    public static boolean 㷏(Context context) {
        // Only checks that the service lookup returns non-null; a null context gives false.
        return context != null && context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) != null;
    }
}
