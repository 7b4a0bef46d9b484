/*
 * Holds app-wide static values: a debug flag fixed to false and four strings decoded through
 * StringDecoder once, when the class is first initialized. The helper methods ignore their
 * arguments and return a fixed number or a freshly decoded string.
 */
package app.core;

import app.bytestrings.StringDecoder;

public final class AppConstants {
    public static final boolean debugMode = false;
    public static final String cacheKeyPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String cacheKeySuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String tokenKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String tagKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static float configScale(boolean enabled, int level) {
        return 0.56909657F;
    }

    public static String configValue(boolean enabled) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public static long keyHash(String key) {
        return 4284107291110385233L;
    }

}
