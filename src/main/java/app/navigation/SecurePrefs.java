/*
 * Encrypts values with CryptoUtil before writing them through AdUtils into a named
 * SharedPreferences file, and decrypts them on read. Both methods lock on the SecurePrefs class,
 * so a save and a read through this class do not interleave.
 */
package app.navigation;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.crypto.CryptoUtil;
import app.util4.StringUtils2;

public class SecurePrefs {

    /**
     * Does nothing when the file name or key is blank or context is null; any failure while
     * encrypting or writing is swallowed, so the caller cannot tell whether the value was stored.
     */
    public static void saveEncrypted(Context context, String str, String key, String value) {
        synchronized (SecurePrefs.class) {
            if (!StringUtils2.isBlank(str) && !StringUtils2.isBlank(key) && context != null) {
                try {
                    value = CryptoUtil.encrypt(CryptoUtil.decodeKey(), value);
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put(key, value);
                    AdUtils.saveStrings(context, str, hashMap);
                } catch (Throwable th) {
                }
            }
        }
    }

    /**
     * Returns null for a null context, a blank file name or key, a missing or blank stored value,
     * or any decryption failure; otherwise returns the decrypted text.
     */
    public static String getEncrypted(Context context, String str, String key) {
        synchronized (SecurePrefs.class) {
            if (context != null && !StringUtils2.isBlank(str)) {
                if (!StringUtils2.isBlank(key)) {
                    try {
                        String stored = AdUtils.getString2(context, str, key, "");
                        if (!StringUtils2.isBlank(stored)) {
                            return CryptoUtil.decrypt(CryptoUtil.decodeKey(), stored);
                        }
                        return null;
                    } catch (Throwable th) {
                        return null;
                    }
                }
                return null;
            }
            return null;
        }
    }
}
