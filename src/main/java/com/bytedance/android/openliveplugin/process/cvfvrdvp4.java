/*
 * One day's sport totals, keyed by date: equals and hashCode use only the date, so a set or map
 * keeps one record per day and update copies new totals into it.
 */
package com.bytedance.android.openliveplugin.process;

import android.text.TextUtils;

/**
 * 某天的运动记录：步数、消耗、距离（公里）与日期；同一天的记录视为相等
 */
public class cvfvrdvp4 {
    public int step;
    public int cal;
    public float distance;
    public String date;

    public cvfvrdvp4() {
    }

    public cvfvrdvp4(String date) {
        this.date = date;
    }

    public cvfvrdvp4(int step, int cal, float distance, String date) {
        this.step = step;
        this.cal = cal;
        this.distance = distance;
        this.date = date;
    }

    /**
     * Copies everything but the date, so this record keeps its place in sets and maps.
     */
    public void update(cvfvrdvp4 other) {
        step = other.step;
        cal = other.cal;
        distance = other.distance;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof cvfvrdvp4 && TextUtils.equals(date, ((cvfvrdvp4) o).date);
    }

    @Override
    public int hashCode() {
        return date == null ? 0 : date.hashCode();
    }
}
