package feedstats;

import app.coin.FeedStatsUtil;

/**
 * The app's feed statistics adapter.
 */
public class FeedStatsImpl implements FeedStatsUtil {
}
