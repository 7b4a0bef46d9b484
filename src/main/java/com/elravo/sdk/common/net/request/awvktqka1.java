/*
 * Date helpers that use the device's default locale and time zone. They format dates by pattern,
 * name today's weekday and compare epoch milliseconds by calendar day.
 */
package com.elravo.sdk.common.net.request;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class awvktqka1 {

    public static String getDate(Date date, String pattern) {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getNow(String pattern) {
        return getDate(new Date(), pattern);
    }

    public static String getTodayWeek() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7, which matches the indices of the getWeekdays
        // array.
        return new DateFormatSymbols(Locale.getDefault()).getWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)];
    }

    public static boolean isEqualDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        // Two times count as the same day only when both year and day of year match, e.g. 23:59
        // and 00:01 of the next day differ.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * last 是否正好是 now 的前一天
     */
    public static boolean isContinueDate(long last, long now) {
        Calendar previous = Calendar.getInstance();
        previous.setTimeInMillis(now);
        // Stepping back by one DAY_OF_YEAR rolls into the previous year, e.g. 1 January becomes 31
        // December, so streaks across New Year still match.
        previous.add(Calendar.DAY_OF_YEAR, -1);
        return isEqualDay(last, previous.getTimeInMillis());
    }
}
