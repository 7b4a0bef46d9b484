/*
 * Turns a string into the enum constant with that exact name through Enum.valueOf. A non-string
 * node gives null.
 */
package app.ads5;

import java.lang.reflect.Type;

import app.types.TypeUtils;

/**
 * JSON converter for enum constants, given by their names.
 */
public final class CpuFileFilter implements JsonDeserializer {

    @Override
    public boolean supports(Class<?> clazz) {
        return clazz.isEnum();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object deserialize(Object jsonNode, Type targetType) {
        if (!(jsonNode instanceof String)) {
            return null;
        }
        // Matching is case-sensitive and untrimmed. An unknown name throws
        // IllegalArgumentException.
        return Enum.valueOf((Class) TypeUtils.toRawClass(targetType), (String) jsonNode);
    }
}
