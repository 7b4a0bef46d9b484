package app.ads;

import android.util.Base64;

/**
 * Base64 text of generated device ids.
 */
public class AdCache {

    /** Base64 text of the bytes; flags as in {@link Base64} (2 = no line wrap). */
    public static String encode(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }
}
