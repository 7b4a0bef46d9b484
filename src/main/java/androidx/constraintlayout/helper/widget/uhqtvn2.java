/*
 * Snapshot of newcomer and seven-day check-in status filled from backend JSON. Most fields are
 * private with getters only. isNpCloseBtn is public, and checkinCountdown is the one field that
 * callers can overwrite through a setter.
 */
package androidx.constraintlayout.helper.widget;

import java.util.List;

/**
 * The user's newcomer and 7-day check-in status as the backend answers it (read with Gson).
 */
public class uhqtvn2 {
    private int firstStatus;
    private int firstReward;
    private boolean noVideo4NewCommer;
    private boolean showFullScreenVideo;
    private boolean autoGetVideo;
    private int countdown;
    /**
     * Unlike the other fields, this flag is read and written directly, with no accessor.
     */
    public boolean isNpCloseBtn;

    /**
     * None of these fields has an initializer, so anything missing from the answer stays 0, false
     * or null.
     */
    private boolean checkinIsOpen;
    private int checkinRemain;
    private int checkinCountdown;
    private int checkinCloseAble;
    private int checkinKeepDays;
    private int checkinTimes;
    private int checkinFromGeneral;
    /**
     * The getter returns this list itself rather than a copy, so changes made by a caller show up
     * in this object; it stays null if the answer lacks it.
     */
    private List<Integer> checkinCoinList;
    private boolean isautocheckin;
    private boolean ischeckin;
    private boolean displayRPBtn;
    private boolean autoEjectWindow;

    public int getFirstStatus() {
        return firstStatus;
    }

    public int getFirstReward() {
        return firstReward;
    }

    public boolean isNoVideo4NewCommer() {
        return noVideo4NewCommer;
    }

    public boolean isShowFullScreenVideo() {
        return showFullScreenVideo;
    }

    public boolean isAutoGetVideo() {
        return autoGetVideo;
    }

    public int getCountdown() {
        return countdown;
    }

    public boolean isCheckinIsOpen() {
        return checkinIsOpen;
    }

    public int getCheckinRemain() {
        return checkinRemain;
    }

    public int getCheckinCountdown() {
        return checkinCountdown;
    }

    /**
     * The only setter. Once a countdown value is written, later getCheckinCountdown calls return
     * it instead of the backend value.
     */
    public void setCheckinCountdown(int checkinCountdown) {
        this.checkinCountdown = checkinCountdown;
    }

    public int getCheckinCloseAble() {
        return checkinCloseAble;
    }

    public int getCheckinKeepDays() {
        return checkinKeepDays;
    }

    public int getCheckinTimes() {
        return checkinTimes;
    }

    public int getCheckinFromGeneral() {
        return checkinFromGeneral;
    }

    public List<Integer> getCheckinCoinList() {
        return checkinCoinList;
    }

    public boolean isIsautocheckin() {
        return isautocheckin;
    }

    public boolean isIscheckin() {
        return ischeckin;
    }

    public boolean isDisplayRPBtn() {
        return displayRPBtn;
    }

    public boolean isAutoEjectWindow() {
        return autoEjectWindow;
    }
}
