package com.bytedance.ads.convert.utils;

import androidx.viewpager2.widget.ubk3;

import java.util.List;

/**
 * The daily check-in list as the backend answers it (read with Gson): the days, today's index and their layout.
 */
public class nfdo9 {
    public List<Day> checkInList;
    public int todayIndex;
    public Additional additional;

    public static class Day {
        public boolean isCheckIn;
    }

    public static class Additional {
        public List<ubk3> layoutList;
    }
}
