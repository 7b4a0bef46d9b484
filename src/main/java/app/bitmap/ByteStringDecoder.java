/*
 * Routes two static methods that behave identically to one shared decryptor instance. Also adds a
 * method that returns a fixed float.
 */
package app.bitmap;

import com.github.megatronking.stringfog.xor.StringFogImpl;

public final class ByteStringDecoder {
    private static final StringFogImpl decoder = new StringFogImpl();

    public static String decrypt(byte[] a, byte[] b) {
        return decoder.decrypt(a, b);
    }

    public static String decode(byte[] a, byte[] b) {
        return decoder.decrypt(a, b);
    }

    /**
     * None of the three arguments is read.
     */
    public static float getRatio(long elapsed, boolean enabled, long limit) {
        return 0.73442274f;
    }
}
