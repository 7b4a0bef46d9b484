/*
 * Callback interface that reports a result as a success flag plus two strings. It also holds
 * fifteen string constants, each filled by a StringFogHelper.decrypt call, and two static helpers.
 * reset does nothing, and getSeed returns a fixed value whatever its arguments.
 */
package app.ads5;

import app.bitmap.StringFogHelper;

public interface ResultCallback {

    /**
     * These are not compile-time constants, so each is computed when the interface is initialised,
     * which happens on the first access of such a field.
     */
    String KEY_CONSTANT_1 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    String KEY_CONSTANT_2 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    String KEY_CONSTANT_3 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    static void reset() {
    }

    String KEY_CONSTANT_4 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    String KEY_CONSTANT_5 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    String KEY_CONSTANT_6 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    String KEY_CONSTANT_7 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    String KEY_CONSTANT_8 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    String KEY_CONSTANT_9 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    String KEY_CONSTANT_10 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    String KEY_CONSTANT_11 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    String KEY_CONSTANT_12 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    String KEY_CONSTANT_13 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    String KEY_CONSTANT_14 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    String KEY_CONSTANT_15 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    /**
     * This is the only abstract method, so a lambda can implement the interface.
     */
    void onResult(boolean success, String vBack, String imgUrl);

    /**
     * Returns the same number for any input.
     */
    static long getSeed(String key, float factor, long base, boolean flag) {
        return -4650021789657016252L;
    }
}
