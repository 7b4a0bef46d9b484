/*
 * Encrypts and decrypts strings with AES using the transformation below. The key is the UTF-8
 * bytes of a string, and ciphertext travels as unwrapped Base64 text.
 */
package app.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地保存值的 AES 加解密（Base64 文本）
 */
public final class CryptoUtil {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private CryptoUtil() {
    }

    public static String decodeKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String encrypt(String key, String value) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(value.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String value) throws Exception {
        // Reverses encrypt: Base64 back to bytes, then decrypt, then UTF-8 text. A wrong key or
        // altered input throws, typically from the padding check.
        byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(value, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key's UTF-8 bytes must be 16, 24 or 32 long, or init throws. A fresh Cipher is made
        // per call because Cipher instances are not thread-safe.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
