/*
 * One day's step count with two date strings; the constructor leaves isToday false and weekStr
 * null until they are set elsewhere.
 */
package com.valdanor.popwindow;

/**
 * 某一天的步数记录
 */
public class DayStepRecord {
    public int value;
    /** 展示用日期 */
    public String dateStr;
    /** 存储步数所用的日期 */
    public String bucketDateStr;
    public boolean isToday;
    public String weekStr;

    public DayStepRecord(int value, String dateStr, String bucketDateStr) {
        this.value = value;
        this.dateStr = dateStr;
        this.bucketDateStr = bucketDateStr;
    }
}
