/*
 * Converts a JSON node to text, a boolean, a character or a number, for both primitive and boxed
 * targets. A null node gives null. Every number goes through BigDecimal before it is narrowed to
 * the target type.
 */
package app.ads5;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;

import app.types.TypeUtils;

/**
 * JSON converter for plain values: text, truth values, characters and numbers (primitive or boxed).
 */
public final class ValueConverter implements JsonDeserializer {

    @Override
    public boolean supports(Class<?> clazz) {
        return clazz.isPrimitive() || Number.class.isAssignableFrom(clazz) || clazz == String.class
                || clazz == Boolean.class || clazz == Character.class;
    }

    @Override
    public Object deserialize(Object jsonNode, Type targetType) {
        if (jsonNode == null) {
            return null;
        }
        Class<?> rawType = TypeUtils.toRawClass(targetType);
        // Every node is first turned into text, so a String target also accepts numbers and
        // booleans, for example 12 becomes "12".
        String text = String.valueOf(jsonNode);
        if (rawType == String.class) {
            return text;
        }
        if (rawType == boolean.class || rawType == Boolean.class) {
            // Only text equal to "true", ignoring case, gives true; "yes" or "1" give false.
            return jsonNode instanceof Boolean ? jsonNode : Boolean.valueOf(text);
        }
        if (rawType == char.class || rawType == Character.class) {
            // Only the first character is kept, so "abc" gives 'a', and empty text gives null.
            return text.isEmpty() ? null : text.charAt(0);
        }
        // A Number is read from its toString form. Non-numeric text throws NumberFormatException.
        BigDecimal number = jsonNode instanceof Number ? new BigDecimal(jsonNode.toString()) : new BigDecimal(text.trim());
        // Narrowing drops the fraction and the high bits, so 3.9 to int gives 3 and 300 to byte
        // gives 44.
        if (rawType == int.class || rawType == Integer.class) {
            return number.intValue();
        } else if (rawType == long.class || rawType == Long.class) {
            return number.longValue();
        } else if (rawType == double.class || rawType == Double.class) {
            return number.doubleValue();
        } else if (rawType == float.class || rawType == Float.class) {
            return number.floatValue();
        } else if (rawType == short.class || rawType == Short.class) {
            return number.shortValue();
        } else if (rawType == byte.class || rawType == Byte.class) {
            return number.byteValue();
        } else if (rawType == BigInteger.class) {
            return number.toBigInteger();
        }
        // A target such as BigDecimal or Number gets the BigDecimal itself.
        return number;
    }
}
