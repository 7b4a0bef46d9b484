/*
 * Thin wrapper over StringEncoder; encodeBytes first turns the bytes into text with
 * ByteEncoder.toText using argument 2, then passes that text to encodeText.
 */
package app.identity;

import app.ads.ByteEncoder;
import app.ads.StringEncoder;

public class IdentityCodec {

    public String encodeValue(String value) {
        return StringEncoder.encode(value);
    }

    public String encodeBytes(byte[] bytes) {
        return StringEncoder.encodeText(ByteEncoder.toText(bytes, 2));
    }

    public String encodeText(String text) {
        return StringEncoder.encodeText(text);
    }
}
