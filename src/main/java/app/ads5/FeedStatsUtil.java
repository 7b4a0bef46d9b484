/*
 * Turns a number, or a string holding one, into a Date counted in milliseconds. Any other node
 * gives null.
 */
package app.ads5;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * JSON converter for dates, given as milliseconds.
 */
public final class FeedStatsUtil implements JsonDeserializer {

    @Override
    public boolean supports(Class<?> clazz) {
        return Date.class.isAssignableFrom(clazz);
    }

    @Override
    public Object deserialize(Object jsonNode, Type targetType) {
        if (jsonNode instanceof Number) {
            return new Date(((Number) jsonNode).longValue());
        }
        if (jsonNode instanceof String) {
            // The text is trimmed first, and non-numeric text throws NumberFormatException. A
            // fractional Number is truncated by longValue, so 1500.9 becomes 1500 ms.
            return new Date(Long.parseLong(((String) jsonNode).trim()));
        }
        return null;
    }
}
