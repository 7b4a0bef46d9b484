/*
 * Holds four string constants that StringDecoder produces once, when the class is first loaded,
 * plus a debug flag fixed at false and two helpers that return fixed numbers.
 */
package app.dns;

import app.strings.StringDecoder;

public final class Constants {
    // 以下字符串在运行时解码
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG_ENABLED = false;

    /**
     * Ignores all four arguments and always returns the same double; scale likewise always returns
     * one fixed float whatever is passed.
     */
    public static double habit(long aOrgId, boolean aContentGroup, float aSourceId, long aTypeId) {
        return 0.1596446611833231d;
    }

    public static float scale(float scopeId) {
        return 0.2841226f;
    }

}
