package com.sensorsdata.analytics.android.sdk.plugin.property.beans;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A video ad request of a page: the ad codes of a mixed video (reward video, full-screen video, interaction, full
 * interaction, splash), how the ad is shown (orientation, container, dialog texts) and whether it is cached or
 * backed up.
 */
public class xbufdx4 {

    private final Activity activity;
    private String adCode;
    private String adCode2;
    private String mixInteractionCode;
    private String mixInteractionFullCode;
    private String mixSplashCode;
    private int adType;
    private int dialogType;
    private int number;
    private String preDesc;
    private String unit;
    private String text1;
    private String text2;
    private ViewGroup container;
    private boolean vertical = true;
    private boolean autoCache;
    private boolean autoBackup;
    private boolean loadFullScreenVideo;
    private boolean loadMixVideo;

    public xbufdx4(Activity activity) {
        this.activity = activity;
    }

    /** The codes of a mixed video: reward video, full-screen video and interaction. */
    public xbufdx4 setMixVideoAdCode(String rewardVideoCode, String fullScreenCode, String interactionCode) {
        this.adCode = rewardVideoCode;
        this.adCode2 = fullScreenCode;
        this.mixInteractionCode = interactionCode;
        this.loadMixVideo = true;
        return this;
    }

    public xbufdx4 setMixSplashCode(String splashCode) {
        this.mixSplashCode = splashCode;
        return this;
    }

    /** Whether the request cannot be served: no page, or the page is closing. */
    public boolean isInvalid() {
        return activity == null || activity.isFinishing();
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAdCode2() {
        return adCode2;
    }

    public String getMixInteractionCode() {
        return mixInteractionCode;
    }

    public String getMixInteractionFullCode() {
        return mixInteractionFullCode;
    }

    public String getMixSplashCode() {
        return mixSplashCode;
    }

    public int getAdType() {
        return adType;
    }

    public int getDialogType() {
        return dialogType;
    }

    public int getNumber() {
        return number;
    }

    public String getPreDesc() {
        return preDesc;
    }

    public String getUnit() {
        return unit;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public boolean isVertical() {
        return vertical;
    }

    public boolean isAutoCache() {
        return autoCache;
    }

    public boolean isAutoBackup() {
        return autoBackup;
    }

    public boolean isLoadFullScreenVideo() {
        return loadFullScreenVideo;
    }

    public boolean isLoadMixVideo() {
        return loadMixVideo;
    }
}
