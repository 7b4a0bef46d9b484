package com.bytedance.android.openliveplugin.stub.activity;

import java.util.List;

/**
 * The check-in ad part of the remote configuration (read with Gson, like ctk1): which ad sequence the check-in plays
 * (1 to 5, see CheckInRewardActivity.loadAutoAdVideo; otherwise a normal reward video) and the channels without the
 * forced-video countdown.
 */
public class dyyey3 {

    private int checkInAdType = -1;
    private List<String> noCountdownChannels;

    public int getCheckInAdType() {
        return checkInAdType;
    }

    public boolean isAutoAdType(int checkInAdType) {
        return checkInAdType >= 1 && checkInAdType <= 5;
    }

    public boolean isNoCountdownChannel(String channel) {
        return noCountdownChannels != null && channel != null && noCountdownChannels.contains(channel);
    }
}
