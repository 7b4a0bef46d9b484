package app.util.codec;

public class ByteEncoder {

    public static final String PREFIX = ByteStrings.StringDecoder.decode(new byte[]{-120, -51}, new byte[]{});
    public static final byte VERSION = 1;

    public final byte[] data;

    /**
     * Constructs a new {@code ByteEncoder} with the given data.
     *
     * @param data the data to be encoded
     */
    public ByteEncoder(byte[] data) {
        this.data = data;
    }

    public final String toHex() {
        return ByteUtils.bytesToHex(data);
    }

    public final String toBase64() {
        return ByteUtils.bytesToBase64(data);
    }
}
