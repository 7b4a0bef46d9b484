/*
 * Holds string constants that StringFogHelper.decrypt produces from byte arrays when the class
 * initializes, plus one int constant and two static helpers. Both helpers ignore their arguments:
 * hashSeed returns a fixed long, and decode returns whatever StringCodec.decode gives for two
 * empty arrays.
 */
package app.datareport;

import app.bitmap.StringFogHelper;
import app.text.StringCodec;

public class AdStrings {

    /**
     * A static final int with a constant initializer is a compile-time constant, so other classes
     * get 76 inlined, and reading it does not trigger this class's static initialization.
     */
    public static final int CONST_01 = 76;

    /**
     * None of the four parameters is read, so every call returns the same long whatever is passed.
     */
    public static long hashSeed(String value, boolean debug, float weight, double offset) {
        long result = 6902979933063167658L;
        return result;
    }

    /**
     * Neither parameter affects the result; each call runs StringCodec.decode again on two newly
     * allocated empty arrays rather than caching a value.
     */
    public static String decode(double value, String bias) {
        String result = StringCodec.decode(new byte[]{}, new byte[]{});
        return result;
    }

    /**
     * The 28 string constants from CONST_02 to CONST_29 are filled in textual order during class
     * initialization. The first use of any static member other than CONST_01 runs all 28 decrypt
     * calls, and an exception from any of them surfaces as ExceptionInInitializerError, leaving
     * the class unusable.
     */
    public static final String CONST_02 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_03 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_04 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_05 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_06 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_07 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_08 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_09 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_10 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_11 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_12 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_13 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_14 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_15 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_16 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_17 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_18 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_19 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_20 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_21 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_22 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_23 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_24 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_25 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_26 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_27 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_28 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String CONST_29 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

}
