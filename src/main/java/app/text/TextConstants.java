/*
 * Holds text constants and small static helpers. Every String it returns comes from
 * StringDecoder.decode. getRatio returns a fixed float, and DEBUG_ENABLED is a compile-time false
 * constant.
 */
package app.text;

import app.codec.StringDecoder;

public final class TextConstants {



    public static final String TEXT_A =  StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_B =    StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_C =  StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_D = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_ENABLED = false;
    public static String buildText(boolean pendingAssert, double score, double tolerance, float screenRatio) {
        return  StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static float getRatio() {
        return 0.8045766f;
    }

    public static String decorate(String content) {
        return  StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
