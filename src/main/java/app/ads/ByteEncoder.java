package app.ads;

/**
 * {@link AdCache} under the name the identity code uses: Base64 text of bytes.
 */
public class ByteEncoder extends AdCache {

    public static String toText(byte[] data, int flags) {
        return encode(data, flags);
    }
}
