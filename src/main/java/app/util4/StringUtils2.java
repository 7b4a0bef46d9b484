/*
 * Groups independent static string helpers that share no state. The helpers that build output
 * (digest, compression, reflective lookup) take algorithm, charset, class and method names from
 * StringDecoder. They turn exceptions into null, an empty string or the caller's default instead
 * of throwing.
 */
package app.util4;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import app.strings.StringDecoder;

public final class StringUtils2 {

    /**
     * Returns false at the first byte, in the platform default encoding, that is a control code 0
     * to 31 or 127. Bytes above 127 are negative as Java bytes and pass. So "a\tb" gives false, ""
     * gives true, and null throws.
     */
    public static boolean isEmpty(String error) {
        for (byte b : error.getBytes()) {
            if ((b >= 0 && b <= 31) || b >= Byte.MAX_VALUE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null, empty and all-whitespace strings all count as blank; for example, " \t" is blank.
     */
    public static boolean isBlank(String str) {
        if (str != null) {
            int length = str.length();
            if (length == 0) {
                return true;
            }
            for (int i = 0; i < length; i++) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public static String digestString(String str) {
        try {
            // Blank input returns null before hashing. Each digest byte is appended through a
            // decoded format pattern, and any exception gives null.
            if (StringUtils2.isBlank(str)) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            digest.update(str.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{})));
            byte[] digestBytes = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < digestBytes.length; i++) {
                hexString.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Byte.valueOf(digestBytes[i])));
            }
            return hexString.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null map, a missing key or a key mapped to null yields the default.
     */
    public static String getOrDefault(Map<String, String> stringMap, String key, String defaultValue) {
        if (stringMap == null) {
            return defaultValue;
        }
        String value = stringMap.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Two nulls count as equal; null against a non-null string does not.
     */
    public static boolean equalsNullSafe(String value1, String value2) {
        String string11 = value1;
        if (string11 == null) {
            return value2 == null;
        }
        return string11.equals(value2);
    }

    public static String gzipBase64WithLength(String encoded) {
        String encodedBase64;
        try {
            // The prefix is the string's char count as 4 little-endian bytes, so length 5 gives 05
            // 00 00 00. For non-ASCII text this differs from the encoded byte count.
            byte[] size = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(encoded.length()).array();
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream(encoded.length());
            GZIPOutputStream outputStream = new GZIPOutputStream(arrayOutputStream);
            outputStream.write(encoded.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Closing the GZIP stream writes its trailer before the bytes are copied out.
            outputStream.close();
            arrayOutputStream.close();
            byte[] buff = new byte[arrayOutputStream.toByteArray().length + 4];
            System.arraycopy(size, 0, buff, 0, 4);
            System.arraycopy(arrayOutputStream.toByteArray(), 0, buff, 4, arrayOutputStream.toByteArray().length);
            // Flag 8 is Base64.URL_SAFE, which uses - and _ but keeps padding and line wrapping.
            encodedBase64 = Base64.encodeToString(buff, 8);
        } catch (Exception e) {
            // Any failure, including null input, gives an empty string.
            encodedBase64 = "";
        }
        return encodedBase64;
    }

    public static String nullToEmpty(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }

    public static String invokeReflective(String arg, String defaultValue) {
        Class handler;
        try {
            // Finds a class, then a static method taking two Strings, both by decoded names. A
            // missing class, a missing method or a failing call returns defaultValue.
            handler = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            return defaultValue;
        }
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Method m = handler.getMethod(methodName, String.class, String.class);
            // A null receiver invokes the method statically. A non-String result throws
            // ClassCastException, which the catch turns into defaultValue.
            return (String) m.invoke(null, arg, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static String stackTraceToString(Throwable error) {
        StringWriter errors = new StringWriter();
        // Captures the full printed stack trace, causes included, as one string.
        error.printStackTrace(new PrintWriter(errors));
        return errors.toString();
    }

    public static String gzipBase64(String str) {
        // Blank input returns "" without compressing.
        if (StringUtils2.isBlank(str)) {
            return "";
        }
        String result = "";
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(str.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{})));
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            GZIPOutputStream outputGzipStream = new GZIPOutputStream(outputStream);
            byte[] buffer = new byte[1024];
            while (true) {
                // Copies in 1024-byte chunks until read returns -1 at end of input.
                int n = inputStream.read(buffer, 0, 1024);
                if (n == -1) {
                    break;
                }
                outputGzipStream.write(buffer, 0, n);
            }
            outputGzipStream.flush();
            // Closing before toByteArray makes sure the GZIP trailer is included.
            outputGzipStream.close();
            byte[] gzip = outputStream.toByteArray();
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            // Flag 2 is Base64.NO_WRAP, so the output is one line in the standard alphabet.
            return new String(Base64.encode(gzip, 2));
        } catch (Exception e) {
            return result;
        }
    }

}
