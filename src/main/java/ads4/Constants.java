/*
 * Holds fixed configuration values: a false ENABLED flag, three keys produced by
 * StringDecoder.decode when the class loads, a null NO_VALUE and a default type of 1.
 */
package ads4;

import codec.StringDecoder;

public final class Constants {
    public static final boolean ENABLED = false;
    public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TERTIARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String NO_VALUE = null;
    public static final int DEFAULT_TYPE = 1;
}
