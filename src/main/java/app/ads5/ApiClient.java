/*
 * Converts a JSON node of type a into a Java array. The element count comes from jsonArray.a(),
 * and each element jsonArray.a(i) goes through JsonParser.convert to the component type. A node of
 * any other type gives null.
 */
package app.ads5;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

import org.json.alipay.a;

import app.types.TypeUtils;

/**
 * JSON converter for arrays: each element of the JSON array is converted to the component type.
 */
public final class ApiClient implements JsonDeserializer {

    @Override
    public boolean supports(Class<?> clazz) {
        return clazz.isArray();
    }

    @Override
    public Object deserialize(Object jsonNode, Type targetType) {
        if (!(jsonNode instanceof a)) {
            return null;
        }
        // A generic array such as List<String>[] keeps its parameterized component type for
        // converting the elements. A plain array class gives its component class.
        Type componentType = targetType instanceof GenericArrayType
                ? ((GenericArrayType) targetType).getGenericComponentType()
                : TypeUtils.toRawClass(targetType).getComponentType();
        a jsonArray = (a) jsonNode;
        // Array.newInstance needs a raw class, so a parameterized component is reduced to its raw
        // class here.
        Object array = Array.newInstance(TypeUtils.toRawClass(componentType), jsonArray.a());
        for (int i = 0; i < jsonArray.a(); ++i) {
            Array.set(array, i, JsonParser.convert(jsonArray.a(i), componentType));
        }
        return array;
    }
}
