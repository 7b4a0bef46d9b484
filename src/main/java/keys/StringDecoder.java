package keys;

import com.github.megatronking.stringfog.xor.StringFogImpl;

/**
 * StringFog 字符串解密
 */
public final class StringDecoder {

    private static final StringFogImpl decoder = new StringFogImpl();

    public static String decode(byte[] data, byte[] key) {
        String originKey = decoder.decrypt(data, key);

        return originKey;
    }

    public static boolean verify(boolean result, double value, int baseTime) {
        return true;
    }

}
