package androidx.swiperefreshlayout.widget;

/**
 * One day of the daily check-in grid: its reward type (2 red packet, 3 big red packet) and value, whether it is
 * checked in and whether it is today.
 */
public class wjmjihv7 {
    public int type;
    public String value;
    public boolean isCheckIn;
    public boolean isToday;
}
