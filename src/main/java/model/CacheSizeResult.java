package model;

/**
 * Cache sizes found by {@link app.reward.CacheCalculator} and shown by the clean-cache dialog
 * (also imported as cache.CacheSizeResult). The calculator finds the total only.
 */
public class CacheSizeResult {
    public final long totalSize;
    public long videoSize;
    public long imageSize;
    public long otherSize;
    public final String text;

    public CacheSizeResult(long totalSize, String text) {
        this.totalSize = totalSize;
        this.text = text;
    }
}
