/*
 * Converts a JSON node of type b into a new instance of a concrete class. The no-argument
 * constructor builds the object. Then each non-static, non-transient field, up through the
 * superclasses, takes the member with the same name, converted by JsonParser.convert to the
 * field's generic type. A node of any other type gives null.
 */
package app.ads5;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

import org.json.alipay.b;

import app.types.TypeUtils;

/**
 * JSON converter for plain objects: a new instance whose fields take the JSON object's members of the same names.
 */
public final class AdEventListener implements JsonDeserializer {

    @Override
    public boolean supports(Class<?> clazz) {
        // Interfaces and abstract classes are refused because they can't be instantiated.
        return !clazz.isInterface() && !Modifier.isAbstract(clazz.getModifiers());
    }

    @Override
    public Object deserialize(Object jsonNode, Type targetType) {
        if (!(jsonNode instanceof b)) {
            return null;
        }
        b jsonObject = (b) jsonNode;
        try {
            // This needs an accessible, declared no-argument constructor. A missing one, or a
            // constructor that throws, surfaces as IllegalArgumentException.
            Object object = TypeUtils.toRawClass(targetType).getDeclaredConstructor().newInstance();
            // The walk starts at the runtime class and stops before Object, so inherited fields
            // are filled too. A field name declared in both a subclass and a superclass sets both
            // fields from the same member.
            for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    Object value = jsonObject.opt(field.getName());
                    // A member that opt gives null for leaves the field at the value the
                    // constructor set.
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || value == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(object, JsonParser.convert(value, field.getGenericType()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
