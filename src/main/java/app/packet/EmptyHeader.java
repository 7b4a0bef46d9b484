package app.packet;

/**
 * The header of a trace packet that carries no extra fields.
 */
public class EmptyHeader {

    public byte[] toBytes() {
        return new byte[0];
    }
}
