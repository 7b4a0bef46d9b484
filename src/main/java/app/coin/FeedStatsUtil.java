package app.coin;

/**
 * The feed statistics adapter handed out by AdUtils.createAdapter().
 */
public interface FeedStatsUtil {
}
