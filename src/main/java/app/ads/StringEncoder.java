package app.ads;

import java.nio.charset.StandardCharsets;

/**
 * Packs an id text for storing: the text's bytes through {@link Rc4Cipher} (the app's RC4 key), as Base64 text
 * without line wrap. Null when there is nothing to pack or the cipher has no key.
 */
public class StringEncoder {

    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        byte[] packed = Rc4Cipher.decrypt(value.getBytes(StandardCharsets.UTF_8));
        return packed == null ? null : AdCache.encode(packed, 2);
    }

    public static String encodeText(String text) {
        return encode(text);
    }
}
