package com.sensorsdata.analytics.android.sdk.useridentity.h5identity;

import android.content.BroadcastReceiver;

/**
 * 由 SDK 登记的广播接收器的基类
 */
public abstract class lfrykgyhk7 extends BroadcastReceiver {
}
