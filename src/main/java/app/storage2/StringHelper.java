/*
 * Offers a single static helper that ignores both arguments and delegates to ByteStrings.decode.
 */
package app.storage2;

import app.strings.ByteStrings;

public final class StringHelper {

    private StringHelper() {
    }

    public static String decodeString(float key, String input) {
        return ByteStrings.decode(new byte[]{}, new byte[]{});
    }
}
