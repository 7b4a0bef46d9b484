/*
 * Decrypts a byte array with a key through a single static StringFog XOR decryptor and returns the
 * string.
 */
package bytestrings;

import com.github.megatronking.stringfog.xor.StringFogImpl;

/**
 * StringFog 字符串解密
 */
public final class StringDecoder {

    private static final StringFogImpl decoder = new StringFogImpl();

    public static String decode(byte[] data, byte[] key) {
        return decoder.decrypt(data, key);
    }

}
