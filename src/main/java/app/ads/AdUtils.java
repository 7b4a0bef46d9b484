package app.ads;

/**
 * Byte helpers for the device id code.
 */
public class AdUtils {

    /** The four bytes of a number, high byte first. */
    public static byte[] toBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
