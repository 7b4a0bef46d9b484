package androidx.viewpager2.widget;

/**
 * Layout of one day of the daily check-in list (read with Gson): reward type and value.
 */
public class ubk3 {
    public int type;
    public String value;
}
