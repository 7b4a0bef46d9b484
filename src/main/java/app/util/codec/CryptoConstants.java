/*
 * Holds four string constants, each set once when the class loads by the same decode call, plus a
 * DEBUG flag fixed to false.
 */
package app.util.codec;

public final class CryptoConstants {

    public static final String KEY_PRIMARY = ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_SECONDARY = ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TERTIARY = ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_QUATERNARY = ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;

}
