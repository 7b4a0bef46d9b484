/*
 * Singleton CachedJsonLoader subclass that supplies its source URL and cache key as strings
 * produced by StringDecryptor.decrypt, leaving the loading and caching to the base class.
 */
package app.bridge;

import app.cache3.CachedJsonLoader;

import ads4.StringDecryptor;

public class DefaultBridgeConfig extends CachedJsonLoader {

    /**
     * Created eagerly when the class loads, so getInstance returns this same object on every call.
     */
    private static final DefaultBridgeConfig INSTANCE = new DefaultBridgeConfig();

    public static DefaultBridgeConfig getInstance() {
        return INSTANCE;
    }

    @Override
    public String getUrl() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCacheKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Both predicates return true for any input, and the numeric helpers below return fixed
     * constants.
     */
    public static boolean acceptsValue(final long value) {
        return true;
    }

    public static boolean acceptsEntry(final String key, final float weight, final double ratio, final int index) {
        return true;
    }

    public static double defaultRatio() {
        return 0.5285747968015514d;
    }

    public static int computeOffset(final double ratio, final float weight, final boolean flag) {
        return 1179790276;
    }

    private void noOp() {}

    public static long toSeed(final double value) {
        return -8953518007605257295L;
    }
}
