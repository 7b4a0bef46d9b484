/*
 * Builds a byte array of the cipher's block size from a seed string, using the text of a random
 * double when the seed is null or empty. Seed code points, cycled and masked to 7 bits, fill a
 * buffer twice the block size; the second half, each byte ANDed with the first byte, is returned.
 */
package app.codec;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class CipherIvGenerator {
    public static byte[] deriveIv(Cipher cipher, String seed) {
        SecureRandom random = new SecureRandom();
        int ivLen = cipher.getBlockSize();
        if (TextUtils.isEmpty(seed)) {
            seed = String.valueOf(random.nextDouble());
        }
        byte[] buf = new byte[2 * ivLen];
        byte[] out = new byte[ivLen];
        random.nextBytes(out);
        for (int i = 0; i < buf.length; i++) {
            int codePoint = seed.codePointAt(i % seed.length()) & 0x7F;
            buf[i] = (byte) codePoint;
            if (i >= ivLen) {
                buf[i] &= (buf[0] & 0xFF);
            }
        }
        System.arraycopy(buf, ivLen, out, 0, ivLen);
        return out;
    }
}
