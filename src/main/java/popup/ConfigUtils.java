package popup;

import java.util.Calendar;

/**
 * Day boundaries for "once a day" checks.
 */
public class ConfigUtils {

    /**
     * The current day as the moment it ends (the next midnight, in milliseconds): a time stored from it has passed
     * once the day is over.
     */
    public static long getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, 1);
        return calendar.getTimeInMillis();
    }
}
