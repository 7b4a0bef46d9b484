/*
 * Decrypts a byte array through one shared StringFog XOR instance, taking the key as a string
 * converted to UTF-8 bytes.
 */
package app.crypto;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.nio.charset.StandardCharsets;

/**
 * StringFog 字符串解密
 */
public final class TextDecryptor {

    private static final StringFogImpl decoder = new StringFogImpl();

    public static String decode(byte[] data, String key) {
        return decoder.decrypt(data, key.getBytes(StandardCharsets.UTF_8));
    }

}
