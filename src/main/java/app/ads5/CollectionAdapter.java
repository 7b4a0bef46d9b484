/*
 * Converts a parsed JSON array into a Java collection, and converts any iterable back into a list.
 * deserialize picks a concrete collection class with newCollection, then converts each array
 * element to the declared element type through JsonParser.convert. serialize walks the iterable
 * and passes each item to UploadTask.serializeItem. JsonParser registers an instance of this class
 * in its converter list, so deserialize's null return lets the next converter try.
 */
package app.ads5;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import org.json.alipay.a;

import app.bytes.StringDecoder;
import app.types.TypeUtils;

public final class CollectionAdapter implements JsonDeserializer, JsonSerializer {


    /**
     * Checks the candidates in order, testing whether rawType is a supertype of each, so an
     * interface type gets the first match. For example, Set and Collection both become HashSet,
     * and List becomes ArrayList. AbstractCollection is tested by identity first, because it is
     * also a supertype of HashSet and would otherwise map to HashSet.
     */
    public static Collection<Object> newCollection(Class<?> rawType, Type targetType) {
        Collection<Object> collection;
        if (rawType == AbstractCollection.class) {
            collection = new ArrayList<>();
        } else if (rawType.isAssignableFrom(HashSet.class)) {
            collection = new HashSet<>();
        } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet<>();
        } else if (rawType.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet<>();
        } else if (rawType.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList<>();
        } else if (rawType.isAssignableFrom(EnumSet.class)) {
            // The element class comes from the first type argument, and Object.class is used when
            // the target type is not parameterized.
            Type elementType = targetType instanceof ParameterizedType ? ((ParameterizedType) targetType).getActualTypeArguments()[0] : Object.class;
            collection = (Collection) EnumSet.noneOf((Class) elementType);
        } else {
            // Any other type is built reflectively through its no-argument constructor. Any
            // failure is rethrown as IllegalArgumentException with the class name appended.
            try {
                collection = (Collection<Object>) rawType.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + rawType.getName());
            }
        }

        return collection;
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return Collection.class.isAssignableFrom(clazz);
    }

    @Override
    public Object deserialize(Object jsonNode, Type targetType) {
        // Only a node whose class is exactly a is accepted, not a subclass of it.
        if (!jsonNode.getClass().equals(a.class)) {
            return null;
        } else {
            Class<?> rawType = TypeUtils.toRawClass(targetType);
            a jsonArray = (a) jsonNode;
            // The collection is built before the parameterized-type check, so newCollection's
            // errors for unsupported raw types surface first.
            Collection<Object> collection = newCollection(rawType, targetType);
            if (!(targetType instanceof ParameterizedType)) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Type elementType = ((ParameterizedType) targetType).getActualTypeArguments()[0];

                // Each element is converted with the element type and added, even when the
                // conversion returns null.
                for (int i = 0; i < jsonArray.a(); ++i) {
                    Object item = jsonArray.a(i);
                    Object element = JsonParser.convert(item, elementType);
                    collection.add(element);
                }

                return collection;
            }

        }

    }

    @Override
    public Object serialize(Object object) throws IllegalAccessException {
        List<Object> result = new ArrayList<>();
        // The result is always an ArrayList, so a set is serialized in its iteration order.
        Iterator iterator = ((Iterable) object).iterator();


        while (iterator.hasNext()) {
            Object item = iterator.next();
            result.add(UploadTask.serializeItem(item));
        }
        return result;
    }
}
