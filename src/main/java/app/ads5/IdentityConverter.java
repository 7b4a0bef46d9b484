package app.ads5;

import java.lang.reflect.Type;

import app.types.TypeUtils;

/**
 * JSON converter: a node that already has the wanted type is taken as it is.
 */
public final class IdentityConverter implements JsonDeserializer {

    @Override
    public boolean supports(Class<?> clazz) {
        return true;
    }

    @Override
    public Object deserialize(Object jsonNode, Type targetType) {
        return TypeUtils.toRawClass(targetType).isInstance(jsonNode) ? jsonNode : null;
    }
}
