package app.net6;

/**
 * A request or answer body as sent: its bytes and whether they are gzip-compressed.
 */
public class EncodedPayload {

    private final boolean compressed;
    private final byte[] data;

    public EncodedPayload(boolean compressed, byte[] data) {
        this.compressed = compressed;
        this.data = data;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public byte[] getData() {
        return data;
    }
}
