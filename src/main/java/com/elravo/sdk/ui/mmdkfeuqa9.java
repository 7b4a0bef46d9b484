/*
 * Forwards to the package's launch activity with this intent's extras, then finishes, so it never
 * shows a screen of its own. When the package has no launch intent it only finishes.
 */
package com.elravo.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 通知、悬浮推广与快捷方式的落地页：带着入口参数转到应用首页
 */
public class mmdkfeuqa9 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            // SINGLE_TOP reuses the launch activity when it is already on top, which then receives
            // the extras through onNewIntent.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (getIntent() != null && getIntent().getExtras() != null) {
                launch.putExtras(getIntent().getExtras());
            }
            startActivity(launch);
        }
        finish();
    }
}
