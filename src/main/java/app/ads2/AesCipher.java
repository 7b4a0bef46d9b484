/*
 * AES in CBC mode with PKCS5 padding over Base64 text, using two key and IV pairs, primary and
 * secondary. Each public method picks its pair and hands it to the shared encrypt or decrypt. Null
 * input or any failure gives an empty string instead of an exception, so callers can't tell an
 * error from an empty result.
 */
package app.ads2;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.bitmap.StringFogHelper;

/**
 * 网页参数的 AES 加解密（Base64 文本），两套密钥；密钥不可用时返回空串。
 */
public class AesCipher {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * The key and IV text are fetched from StringFogHelper again on every call, and nothing is
     * cached between calls.
     */
    private static String primaryKey() {
        return StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    }

    private static String primaryIv() {
        return StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    }

    private static String secondaryKey() {
        return StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    }

    private static String secondaryIv() {
        return StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    }

    public static String encryptPrimary(String text) {
        return encrypt(text, primaryKey(), primaryIv());
    }

    public static String decryptPrimary(String text) {
        return decrypt(text, primaryKey(), primaryIv(), StandardCharsets.UTF_8);
    }

    public static String encryptSecondary(String text) {
        return encrypt(text, secondaryKey(), secondaryIv());
    }

    /**
     * The caller's charset decides how the decrypted bytes become text, while decryptPrimary
     * always uses UTF-8.
     */
    public static String decryptSecondary(String text, Charset charset) {
        return decrypt(text, secondaryKey(), secondaryIv(), charset);
    }

    /**
     * The UTF-8 bytes of the key and IV are used directly. The key must come to 16, 24 or 32 bytes
     * and the IV to exactly 16, or init throws and the caller returns an empty string.
     */
    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    private static String encrypt(String text, String key, String iv) {
        if (text == null) {
            return "";
        }
        try {
            // The plain text is read as UTF-8, and the output is Base64 without line breaks, which
            // is the form decrypt reads back.
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    private static String decrypt(String text, String key, String iv, Charset charset) {
        if (text == null) {
            return "";
        }
        try {
            // Malformed Base64, a wrong key or bad padding all throw here and end up as an empty
            // string.
            byte[] out = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(out, charset);
        } catch (Exception e) {
            return "";
        }
    }
}
