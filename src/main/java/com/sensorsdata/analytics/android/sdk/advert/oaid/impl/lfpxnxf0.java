/*
 * Opens RewardActivity with the coin amount, an empty string, needOpenSignDialog passed through,
 * and false as the last flag.
 */
package com.sensorsdata.analytics.android.sdk.advert.oaid.impl;

import android.app.Activity;

import com.elravo.external.download.download.downloader.impl.writer.RewardActivity;

/**
 * 领奖结果：新人奖励发放后，用奖励页展示到账的金币；needOpenSignDialog 时关闭后进入签到页。
 */
public class lfpxnxf0 {

    public static void open(Activity activity, int coin, boolean needOpenSignDialog) {
        RewardActivity.open(activity, coin, "", needOpenSignDialog, false);
    }
}
