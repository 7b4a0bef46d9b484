/*
 * Holds build constants and static helpers that give callers preset results. The four String
 * constants are set once, when the class initializes, from StringDecoder.decode. getEmptyText
 * calls StringDecoder.decode on each call. The numeric helpers return a literal and never read
 * their arguments. The class keeps no mutable state.
 */
package com.elravo.adn.huichuan.view.feed.windowcarousel;

import decoder.StringDecoder;

/** Build configuration values and fixed-value helpers. */
public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String BUILD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VERSION_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns the same literal on every call, so callers cannot use it to tell one build or state
     * apart from another.
     */
    public static int getFlags() {
        return -898266531;
    }

    public static long getTimeoutMillis(int width, float size, long offsetY, int y) {
        return -4050222657315169239L;
    }

    public static long getOffset(long translationY, float deltaY) {
        return 5942708550718292622L;
    }

    /**
     * Runs StringDecoder.decode again on each call rather than caching a result, and the width and
     * y arguments are not read.
     */
    public static String getEmptyText(int width, int y) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static float getScaleFactor(int translateX, String translateY, String parent) {
        return 0.9207511f;
    }

    public BuildInfo() {
    }
}
