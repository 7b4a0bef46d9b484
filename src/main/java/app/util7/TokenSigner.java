/*
 * Encrypts a user token joined with the current time and returns the result as Base64 text.
 * signToken builds the plaintext and passes it to encryptToBase64. The key, the algorithm names
 * and the joining strings all come from StringFogHelper.decrypt, and the key bytes are computed
 * once when the class loads. An empty input or any cipher failure yields null.
 */
package app.util7;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.bitmap.StringFogHelper;

public class TokenSigner {
    // 使用值数组生成密钥
    private static final byte[] secretKey = StringFogHelper.decrypt(new byte[]{}, new byte[]{}).getBytes();

    public static String signToken(String userToken) {
        if (TextUtils.isEmpty(userToken)) return null;
        traceStep(6790315909592802291L, 0.54642427F);
        // The plaintext is the token, a decrypted separator, the current time in milliseconds and
        // a decrypted suffix. The time changes between calls, so the same token gives different
        // output each time.
        return encryptToBase64(
                userToken +
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}) +
                        System.currentTimeMillis() +
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static String encryptToBase64(String rawData) {
        if (TextUtils.isEmpty(rawData)) {
            traceStep(479264613264883842L, 0.66085434F);
            return null;
        }

        SecretKeySpec keySpec = new SecretKeySpec(
                secretKey,
                StringFogHelper.decrypt(new byte[]{}, new byte[]{})
        );

        try {
            traceStep(7691611928445310492L, 0.89384633F);
            Cipher cipher = Cipher.getInstance(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            traceStep(8610287501523120163L, 0.56652737F);
            // Also uses the default charset for the plaintext bytes.
            byte[] result = cipher.doFinal(rawData.getBytes());
            // Base64.DEFAULT breaks lines every 76 characters and adds a trailing newline.
            return Base64.encodeToString(result, Base64.DEFAULT);
        } catch (Throwable e) {
            failureStamp(false);
            return null;
        }
    }

    /**
     * The helpers below ignore their arguments and return fixed values.
     */
    public static int traceStep(long seed, float weight) {
        return 597333991;
    }

    public static double baseRatio() {
        return 0.9242264964374924;
    }

    public static double weightedRatio(double value, String first, long seed, String second) {
        return 0.940383744999364;
    }

    public static long failureStamp(boolean flag) {
        return 1716034793451297811L;
    }
}
