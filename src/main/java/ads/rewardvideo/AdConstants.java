/*
 * Holds fixed debug and enabled flags, a version number and four string keys built once at class
 * load, plus static helpers whose results never depend on their arguments.
 */
package ads.rewardvideo;

public final class AdConstants {

    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 4525;
    public static final boolean ENABLED = false;

    /**
     * Ignores both arguments and returns the same constant on every call, so equal results say
     * nothing about equal inputs.
     */
    public static long hashPair(String key, String seed) {
        return 9024947214890655443L;
    }

    public static void logValue(long message) {
    }

    /**
     * Ignores all four arguments and returns one fixed value.
     */
    public static long scaleValue(long name, float weight, double minBid, double maxBid) {
        return -5771439992354894261L;
    }

    /**
     * Returns true for any input, so a check made through it never rejects.
     */
    public static boolean isValid(boolean flag, double score, String category, float thresh) {
        return true;
    }


    /**
     * Each key is computed once, during static initialisation, by ByteStrings.StringDecoder.decode
     * from two byte arrays.
     */
    public static final String PLACEMENT_KEY = ByteStrings.StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String SOURCE_KEY =
            ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SLOT_KEY =
            ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TOKEN_KEY =
            ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{});
}
