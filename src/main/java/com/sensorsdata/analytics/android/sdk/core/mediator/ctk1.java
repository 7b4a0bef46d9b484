/*
 * Plain holder for operating switches, slot codes and timing values, with no logic of its own.
 * Getters return the field unchanged. Defaults are Java's (false, 0, null) except
 * showReceivePacketTips, which starts true. Only some fields have setters.
 */
package com.sensorsdata.analytics.android.sdk.core.mediator;

/**
 * 云端下发的运营配置：插屏、红包提示、悬浮入口、新人奖励广告位等开关。
 */
public class ctk1 {

    /**
     * False by default, so no interaction ad follows the splash unless set.
     */
    private boolean showInteractionAfterSplash;
    private boolean showFullScreenInstead;
    private boolean showInteractionAfterDialogClose;
    /**
     * The only switch that defaults to true, so the tips show unless they are turned off.
     */
    private boolean showReceivePacketTips = true;
    /**
     * Defaults to 0; this class sets no unit or range.
     */
    private int receivePacketTipsInterval;
    /**
     * Null until filled; callers must handle null.
     */
    private String floatEntrance;
    private boolean openCharacter;
    /**
     * The three hide switches are separate fields, and setting one leaves the other two unchanged.
     */
    private boolean hideInteractionAfterSigning;
    private boolean hideInteractionAfterSigningNew;
    private boolean gdtHideInteractionAfterSigning;
    private boolean supportAutoSign;
    private boolean supportWriteCalendar;
    private boolean autoPlayVideoTheNextDay;
    private boolean autoShowWithdrawDialog;
    /**
     * The three ad slot codes are null until filled, so callers must check them before loading an
     * ad.
     */
    private String fragmentPackAdCode;
    private String newcomerAdCode;
    private String newcomerAllAdCode;
    /**
     * Stays 0 until setSplash2Time is called.
     */
    private int splash2Time;
    private boolean nativeWithdraw;
    private boolean doubleNewcomerReward;
    /**
     * Null by default.
     */
    private String calendarDeeplink;

    public boolean isShowInteractionAfterSplash() {
        return showInteractionAfterSplash;
    }

    public void setShowInteractionAfterSplash(boolean showInteractionAfterSplash) {
        this.showInteractionAfterSplash = showInteractionAfterSplash;
    }

    public boolean isShowFullScreenInstead() {
        return showFullScreenInstead;
    }

    public boolean isShowInteractionAfterDialogClose() {
        return showInteractionAfterDialogClose;
    }

    public boolean isShowReceivePacketTips() {
        return showReceivePacketTips;
    }

    public void setShowReceivePacketTips(boolean showReceivePacketTips) {
        this.showReceivePacketTips = showReceivePacketTips;
    }

    public int getReceivePacketTipsInterval() {
        return receivePacketTipsInterval;
    }

    public String getFloatEntrance() {
        return floatEntrance;
    }

    public boolean isOpenCharacter() {
        return openCharacter;
    }

    public boolean isHideInteractionAfterSigning() {
        return hideInteractionAfterSigning;
    }

    public void setHideInteractionAfterSigning(boolean hideInteractionAfterSigning) {
        this.hideInteractionAfterSigning = hideInteractionAfterSigning;
    }

    public boolean isHideInteractionAfterSigningNew() {
        return hideInteractionAfterSigningNew;
    }

    public boolean isGdtHideInteractionAfterSigning() {
        return gdtHideInteractionAfterSigning;
    }

    public boolean isSupportAutoSign() {
        return supportAutoSign;
    }

    public boolean isSupportWriteCalendar() {
        return supportWriteCalendar;
    }

    public void setAutoPlayVideoTheNextDay(boolean autoPlayVideoTheNextDay) {
        this.autoPlayVideoTheNextDay = autoPlayVideoTheNextDay;
    }

    public boolean isAutoShowWithdrawDialog() {
        return autoShowWithdrawDialog;
    }

    public void setAutoShowWithdrawDialog(boolean autoShowWithdrawDialog) {
        this.autoShowWithdrawDialog = autoShowWithdrawDialog;
    }

    public String getFragmentPackAdCode() {
        return fragmentPackAdCode;
    }

    public void setFragmentPackAdCode(String fragmentPackAdCode) {
        this.fragmentPackAdCode = fragmentPackAdCode;
    }

    public String getNewcomerAdCode() {
        return newcomerAdCode;
    }

    public void setNewcomerAdCode(String newcomerAdCode) {
        this.newcomerAdCode = newcomerAdCode;
    }

    public String getNewcomerAllAdCode() {
        return newcomerAllAdCode;
    }

    public void setSplash2Time(int splash2Time) {
        this.splash2Time = splash2Time;
    }

    public boolean isNativeWithdraw() {
        return nativeWithdraw;
    }

    public boolean isDoubleNewcomerReward() {
        return doubleNewcomerReward;
    }

    public String getCalendarDeeplink() {
        return calendarDeeplink;
    }
}
