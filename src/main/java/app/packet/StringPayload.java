package app.packet;

import java.nio.charset.StandardCharsets;

/**
 * A text field of a trace packet, carried as its UTF-8 bytes.
 */
public class StringPayload {

    public final String value;

    public StringPayload(String value) {
        this.value = value == null ? "" : value;
    }

    public byte[] toBytes() {
        return value.getBytes(StandardCharsets.UTF_8);
    }
}
