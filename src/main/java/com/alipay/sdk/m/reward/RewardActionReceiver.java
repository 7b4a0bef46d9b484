/*
 * Forwards each received broadcast to AnalyticsReporter.reportEvent, passing the string extra
 * stored under EXTRA_KEY, or null when the intent itself is null.
 */
package com.alipay.sdk.m.reward;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import keys.KeyDecoder;

import app.report.AnalyticsReporter;

public class RewardActionReceiver extends BroadcastReceiver {

    public static final String EXTRA_KEY = KeyDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onReceive(Context context, Intent intent) {
        AnalyticsReporter.reportEvent(intent != null ? intent.getStringExtra(EXTRA_KEY) : null);
    }
}
