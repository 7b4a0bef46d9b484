/*
 * Singleton that builds a minutes-and-seconds string from a duration in seconds, adding an hour
 * part only past 3600. getInstance creates it once and keeps the application context of the first
 * Context given.
 */
package app.net4;

import android.content.Context;

import ads4.StringDecryptor;

/**
 * <pre>
 * desc   : 格式化 Manager
 * </pre>
 */
public class TimeFormatter {
    private static TimeFormatter instance;

    private Context context;

    private TimeFormatter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TimeFormatter getInstance(Context context) {
        if (instance == null) {
            instance = new TimeFormatter(context);
        }
        return instance;
    }

    /**
     * 将时长（秒）格式化为分钟与秒两段的字符串，超过一小时时不显示小时
     *
     * @param duration 时长，单位秒
     * @return 格式化后的字符串
     */
    public String formatDuration(int duration) {
        // Example: 3725 gives second 125, then hour 1, minute 2, second 5. 3630 leaves second 30
        // and minute 0. Exactly 3600 takes the else branch, giving minute 60 and second 0.
        int second = duration % 3600;
        int hour = 0,
                minute = 0;
        if (duration > 3600) {
            hour = duration / 3600;
            if (second == 0) {
                second = 0;
                minute = 0;
            } else {
                if (second >= 60) {
                    minute = second / 60;
                    second = second % 60;

                    if (second == 0) {
                        second = 0;
                    }
                } else {
                    minute = 0;
                }
            }
        } else {
            minute = duration / 60;
            second = duration % 60;
            if (second == 0) {
                second = 0;
            }
        }

        // The hour and minute parts are each followed by the same decrypted string; a minute or
        // second below 10 gets a different decrypted prefix.
        return (hour > 0 ? hour + StringDecryptor.decrypt(new byte[]{22}, new byte[]{44, 106}) : "") + String.valueOf(minute < 10 ? StringDecryptor.decrypt(new byte[]{102}, new byte[]{}) + minute : minute) +
                StringDecryptor.decrypt(new byte[]{22}, new byte[]{44, 106}) + (second < 10 ? StringDecryptor.decrypt(new byte[]{1}, new byte[]{}) + second : second);
    }
}
