package com.valdanor.award;

import com.valdanor.ad.RemoteDataFetcher;

/**
 * State of the chip gift (also imported as chips.ChipsHelper): -1 the award request failed, 0 not received yet,
 * 1 received. The gift goes without a video for the remote "no video" group.
 */
public class ChipsManager {

    private static int awardChipsState = 0;

    public static boolean isChipsNoVideo() {
        return RemoteDataFetcher.getInstance().isNoVideoGroup();
    }

    public static void updateAwardChipsState(int state) {
        awardChipsState = state;
    }

    public static boolean isAwardChipsSuccess() {
        return awardChipsState == 1;
    }

    public static boolean isAwardChipsFail() {
        return awardChipsState == -1;
    }

    public static boolean isAwardChipsUnreceived() {
        return awardChipsState == 0;
    }
}
