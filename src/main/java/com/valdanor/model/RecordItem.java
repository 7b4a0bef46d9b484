/*
 * Mutable record of a named time span; the empty constructor leaves title null and both times at
 * 0.
 */
package com.valdanor.model;

/**
 * 一条计时记录：名称与起止时间（毫秒）
 */
public class RecordItem {
    public String title;
    public long startTime;
    public long endTime;

    public RecordItem() {
    }

    public RecordItem(String title, long startTime, long endTime) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
