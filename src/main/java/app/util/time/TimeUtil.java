/*
 * Static time helpers backed by one shared Calendar and one SimpleDateFormat, both created when
 * the class loads. getHourOfDay resets the shared Calendar to the current time before reading it,
 * and formatNow formats a new Date with the pattern decoded in the static block.
 */
package app.util.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.strings.StringDecoder;


public class TimeUtil {

    /**
     * Calendar.getInstance uses the default time zone, so the hour follows the device's zone.
     */
    private static final Calendar calendar = Calendar.getInstance();
    private static final SimpleDateFormat dateFormat;

    static {
        resolveLabel(0.62951714f, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.29551232f, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The pattern is decoded at class load; an invalid pattern makes SimpleDateFormat throw,
        // which fails class initialization.
        dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int getHourOfDay() {
        // The Calendar is shared and keeps its last time, so it must be reset to now on each call.
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Returns the 24-hour value, 0 to 23.
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static String formatNow() {
        return dateFormat.format(new Date());
    }

    public static long getTimeoutValue() {
        return 610524285485530776L;
    }

    public static long getSeedValue(String text, boolean flag, boolean flag2) {
        return -8963693670132148597L;
    }

    public static boolean isEnabled(float f, float g) { return true; }
    public static void logEvent(String eventName, String params, long value) {
    }
    public static String resolveLabel(float f, String text, float g, String text2) { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
}
