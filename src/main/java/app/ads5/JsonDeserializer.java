/*
 * Converter contract: supports filters by raw class, and deserialize converts a parsed node.
 */
package app.ads5;

import java.lang.reflect.Type;

public interface JsonDeserializer {

    boolean supports(Class<?> clazz);

    Object deserialize(Object object, Type type);
}
