package app.promo2;

import com.tencent.mmkv.MMKV;

/**
 * Counts ad feed events by type (clicks, closes), kept in MMKV.
 */
public class FeedStatsUtil {

    private static final FeedStatsUtil INSTANCE = new FeedStatsUtil();
    private static final String KEY_PREFIX = "feed_stats_";

    public static FeedStatsUtil getInstance() {
        return INSTANCE;
    }

    public void recordEvent(int type) {
        MMKV kv = MMKV.defaultMMKV();
        String key = KEY_PREFIX + type;
        kv.encode(key, kv.decodeInt(key, 0) + 1);
    }
}
