/*
 * Converts between byte arrays and standard Base64 text (A–Z, a–z, 0–9, '+', '/', with '='
 * padding). A static block fills the 128-entry decode table, which maps ASCII codes to 6-bit
 * values or -1, and the 64-entry encode table, its inverse. encode turns each 3 bytes into 4
 * characters and pads the last group. decode strips whitespace, requires a multiple of 4
 * characters, decodes every quad but the last strictly, then resolves the final quad's padding,
 * returning null on malformed input.
 */
package app.codec;

public final class Base64Codec {
    public static final int ALPHABET_LENGTH = 64;
    /**
     * Indexed by char code; every entry starts as -1, so any code below 128 outside the alphabet
     * reads as invalid.
     */
    public static final byte[] DECODE_TABLE = new byte[128];
    public static final char[] ENCODE_TABLE = new char[ALPHABET_LENGTH];

    public static final int BITS_PER_BYTE = 8;
    public static final int BITS_PER_GROUP = 24;
    public static final int SHORT_BITS = 16;

    public static final char PAD_CHAR = '=';

    public static final int CHARS_PER_QUAD = 4;

    public static final int ASCII_LIMIT = 128;
    public static final int BYTE_MIN = -128;

    static {
        for (int i = 0; i < ASCII_LIMIT; i++) {
            DECODE_TABLE[i] = -1;
        }
        for (int i = 65; i <= 90; i++) {
            DECODE_TABLE[i] = (byte) (i - 65);
        }
        for (int i = 97; i <= 122; i++) {
            DECODE_TABLE[i] = (byte) (i - 97 + 26);
        }
        for (int i = 48; i <= 57; i++) {
            DECODE_TABLE[i] = (byte) (i - 48 + 52);
        }
        // Codes 43 and 47 are '+' and '/', the last two alphabet values.
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;

        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) (65 + i);
        }
        int i = 26;
        for (int j = 0; i <= 51; j++) {
            ENCODE_TABLE[i] = (char) (97 + j);
            i++;
        }
        i = 52;
        for (int j = 0; i <= 61; j++) {
            ENCODE_TABLE[i] = (char) (48 + j);
            i++;
        }
        ENCODE_TABLE[62] = 43;
        ENCODE_TABLE[63] = 47;
    }

    public static boolean isWhitespace(char ch) {
        return ch == 32 || ch == 13 || ch == 10 || ch == 9;
    }

    public static boolean isPadChar(char ch) {
        return ch == PAD_CHAR;
    }

    public static boolean isValidBase64Char(char ch) {
        // The ch < 128 test keeps the table lookup in range; '=' maps to -1, so padding does not
        // count as a data character here.
        return ch < 128 && DECODE_TABLE[ch] != -1;
    }

    // Compacts the array in place and returns the number of non-whitespace chars.
    public static int removeWhitespace(char[] chars) {
        if (chars == null) {
            return 0;
        }
        int limit = chars.length;
        int write = 0;
        // write never passes read, so compaction never overwrites a char still to be read; entries
        // at and after the returned count keep their old values.
        for (int read = 0; read < limit; read++) {
            if (!isWhitespace(chars[read])) {
                chars[write] = chars[read];
                write++;
            }
        }
        return write;
    }

    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int bitLength = bytes.length * BITS_PER_BYTE;
        if (bitLength == 0) {
            return "";
        }
        int remainder = bitLength % BITS_PER_GROUP;
        int groups = bitLength / BITS_PER_GROUP;
        // Rounds up to whole quads: 4 bytes give 32 bits, one full group and remainder 8, so 8
        // chars; since lengths are whole bytes, remainder is only ever 0, 8 or 16.
        char[] out = new char[(remainder != 0 ? groups + 1 : groups) * CHARS_PER_QUAD];
        int index = 0;
        int pos = 0;
        for (int g = 0; g < groups; g++) {
            byte b1 = bytes[index++];
            byte b2 = bytes[index++];
            byte b3 = bytes[index++];
            byte k = (byte) (b2 & 15);
            byte l = (byte) (b1 & 3);
            // Clear the sign-extended bits of negative bytes after shifting.
            byte b1Upper = (b1 & Byte.MIN_VALUE) == 0 ? (byte)(b1 >> 2) : (byte)((b1 >> 2) ^ 192);
            // Each XOR mask clears exactly the bits the shift copied from the sign: b1 = 0xFF
            // gives -1 after >> 2, and ^ 192 cast to byte leaves 63.
            byte b2Upper = (b2 & Byte.MIN_VALUE) == 0 ? (byte)(b2 >> 4) : (byte)((b2 >> 4) ^ 240);
            byte b3Upper = (b3 & Byte.MIN_VALUE) == 0 ? (byte)(b3 >> 6) : (byte)((b3 >> 6) ^ 252);

            // The four indices take b1's top 6 bits, b1's low 2 with b2's top 4, b2's low 4 with
            // b3's top 2, and b3's low 6.
            out[pos++] = ENCODE_TABLE[b1Upper];
            out[pos++] = ENCODE_TABLE[l << 4 | b2Upper];
            out[pos++] = ENCODE_TABLE[k << 2 | b3Upper];
            out[pos++] = ENCODE_TABLE[b3 & 63];
        }
        // One leftover byte yields two chars, the second holding its low 2 bits shifted up, then
        // two '=' pads; two leftover bytes below yield three chars and one '='.
        if (remainder == 8) {
            byte b = bytes[index];
            byte b1 = (byte) (b & 3);
            byte b2 = (b & Byte.MIN_VALUE) == 0 ? (byte)(b >> 2) : (byte)((b >> 2) ^ 192);
            out[pos++] = ENCODE_TABLE[b2];
            out[pos++] = ENCODE_TABLE[b1 << 4];
            out[pos++] = PAD_CHAR;
            out[pos] = PAD_CHAR;
        } else if (remainder == 16) {
            byte b = bytes[index++];
            byte b2 = bytes[index];
            byte k = (byte) (b2 & 15);
            byte l = (byte) (b & 3);
            byte b1 = (b & Byte.MIN_VALUE) == 0 ? (byte)(b >> 2) : (byte)((b >> 2) ^ 192);
            byte b3 = (b2 & Byte.MIN_VALUE) == 0 ? (byte)(b2 >> 4) : (byte)((b2 >> 4) ^ 240);

            out[pos++] = ENCODE_TABLE[b1];
            out[pos++] = ENCODE_TABLE[b3 | l << 4];
            out[pos++] = ENCODE_TABLE[k << 2];
            out[pos] = PAD_CHAR;
        }
        return new String(out);
    }

    public static byte[] decode(String str) {
        if (str == null) {
            return null;
        }
        char[] chars = str.toCharArray();
        // Whitespace (space, CR, LF, tab) is dropped first, so only the compacted length meets the
        // multiple-of-4 check; "QQ=" returns null.
        int len = removeWhitespace(chars);
        if (len % CHARS_PER_QUAD != 0) {
            return null;
        }
        int groups = len / CHARS_PER_QUAD;
        if (groups == 0) {
            return new byte[0];
        }
        byte[] out = new byte[groups * 3];
        int index = 0;
        int pos = 0;
        // Every quad but the last must be four alphabet characters, so '=' anywhere before the
        // final quad gives null.
        for (int g = 0; g < groups - 1; g++) {
            char ch0 = chars[index++];
            char ch1 = chars[index++];
            char ch2 = chars[index++];
            char ch3 = chars[index++];
            if (!isValidBase64Char(ch0) || !isValidBase64Char(ch1) || !isValidBase64Char(ch2) || !isValidBase64Char(ch3)) {
                return null;
            }
            byte b0 = DECODE_TABLE[ch0];
            byte b1 = DECODE_TABLE[ch1];
            byte b2 = DECODE_TABLE[ch2];
            byte b3 = DECODE_TABLE[ch3];
            // Each value is 0..63: byte one is b0's 6 bits plus b1's top 2, byte two b1's low 4
            // plus b2's top 4, byte three b2's low 2 plus b3, truncated by the byte cast.
            out[pos++] = (byte) ((b0 << 2) | (b1 >> 4));
            out[pos++] = (byte) (((b1 & 15) << 4) | ((b2 >> 2) & 15));
            out[pos++] = (byte) ((b2 << 6) | b3);
        }
        char ch0 = chars[index++];
        char ch1 = chars[index++];
        if (!isValidBase64Char(ch0) || !isValidBase64Char(ch1)) {
            return null;
        }
        byte b0 = DECODE_TABLE[ch0];
        byte b1 = DECODE_TABLE[ch1];
        char ch2 = chars[index++];
        char ch3 = chars[index];
        if (isValidBase64Char(ch2) && isValidBase64Char(ch3)) {
            byte b2 = DECODE_TABLE[ch2];
            byte b3 = DECODE_TABLE[ch3];
            out[pos++] = (byte) ((b0 << 2) | (b1 >> 4));
            out[pos++] = (byte) (((b1 & 15) << 4) | ((b2 >> 2) & 15));
            out[pos] = (byte) ((b2 << 6) | b3);
        } else if (isPadChar(ch2) && isPadChar(ch3)) {
            // Rejects endings whose unused bits are nonzero; "QQ==" passes (Q is 16, low 4 bits 0)
            // and yields the single byte 65.
            if ((b1 & 15) != 0) {
                return null;
            }
            byte[] out2 = new byte[((groups - 1) * 3) + 1];
            System.arraycopy(out, 0, out2, 0, (groups - 1) * 3);
            out2[pos] = (byte) ((b0 << 2) | (b1 >> 4));
            return out2;
        } else if (isPadChar(ch2) || !isPadChar(ch3)) {
            return null;
        } else {
            byte b2 = DECODE_TABLE[ch2];
            if ((b2 & 3) != 0) {
                return null;
            }
            byte[] out2 = new byte[((groups - 1) * 3) + 2];
            System.arraycopy(out, 0, out2, 0, (groups - 1) * 3);
            out2[pos++] = (byte) ((b0 << 2) | (b1 >> 4));
            out2[pos] = (byte) (((b2 >> 2) & 15) | ((b1 & 15) << 4));
            return out2;
        }
        return out;
    }
}
