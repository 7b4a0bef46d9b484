/*
 * Computes a hex digest of the app's first signing certificate with a caller-chosen MessageDigest
 * algorithm, returning null when the signatures can't be read or hashing fails.
 */
package reward.web;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.Locale;

import app.bitmap.StringFogHelper;
import strings.StringDecoder;

public class SignatureUtils {
    /**
     * Any exception, such as an unknown algorithm name or an empty signature array, is swallowed
     * and gives null.
     */
    public static String getSignatureDigest(Context context, String algorithm) {
        try {
            Signature[] signatures = getSignatures(context);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (signatures == null)
                return null;
            // Only the first signature is hashed; any others are ignored.
            byte[] signatureBytes = signatures[0].toByteArray();
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] hash = digest.digest(signatureBytes);
            StringBuilder result = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xFF makes bytes unsigned. For example, -1 gives 255, which is
                // "FF", and 10 gives "A". A one-character hex like "A" gets a prefix from
                // StringFogHelper appended first so every byte adds two characters.
                String hex = Integer.toHexString(b & 0xFF).toUpperCase(Locale.US);
                if (hex.length() == 1) {
                    result.append(StringFogHelper.decrypt(new byte[]{74}, new byte[]{}));
                }
                result.append(hex);
            }
            return result.toString();
        } catch (Exception ignored) {
        }

        return null;
    }


    /**
     * Returns null instead of throwing when the package lookup fails.
     */
    private static Signature[] getSignatures(Context context) {
        try {
            PackageInfo pi = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return pi.signatures;
        } catch (Exception ignored) {
        }
        return null;
    }
}
