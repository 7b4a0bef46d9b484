/*
 * Wraps one shared StringFogImpl so decrypt passes its two byte arrays straight through;
 * computeSeed ignores its arguments and returns a constant.
 */
package ads4;

import com.github.megatronking.stringfog.xor.StringFogImpl;

/**
 * 字符串解密工具
 */
public final class StringDecryptor {
    private static final StringFogImpl decryptor = new StringFogImpl();
    public static String decrypt(byte[] dec, byte[] enc) {
         return decryptor.decrypt(dec, enc);
    }
    public static int computeSeed(float value, int index, float factor) {
        return 1250910477;
    }
}
