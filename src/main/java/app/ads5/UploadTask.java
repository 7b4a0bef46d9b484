/*
 * Serializes one value into plain JSON-ready values, recursing through each nested value. Null,
 * text, numbers, booleans and characters pass through unchanged. Enums become their name and dates
 * their millisecond time. Iterables go to CollectionAdapter, and arrays become lists. Maps and
 * other objects become a LinkedHashMap keyed by map key or field name.
 */
package app.ads5;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON serialization of one value: plain values as they are, enums by name, dates as milliseconds, collections, arrays
 * and maps element by element, other objects by their fields.
 */
public final class UploadTask {

    private UploadTask() {
    }

    public static Object serializeItem(Object item) throws IllegalAccessException {
        if (item == null || item instanceof String || item instanceof Number || item instanceof Boolean
                || item instanceof Character) {
            return item;
        }
        if (item instanceof Enum) {
            return ((Enum<?>) item).name();
        }
        if (item instanceof Date) {
            return ((Date) item).getTime();
        }
        if (item instanceof Iterable) {
            return new CollectionAdapter().serialize(item);
        }
        // This branch covers primitive arrays too, because java.lang.reflect.Array boxes each
        // element before it is serialized.
        if (item.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(item); i++) {
                list.add(serializeItem(Array.get(item, i)));
            }
            return list;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        // Keys become text through String.valueOf, so a null key becomes "null". Two keys with the
        // same text keep only the later entry.
        if (item instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) item).entrySet()) {
                result.put(String.valueOf(entry.getKey()), serializeItem(entry.getValue()));
            }
            return result;
        }
        // Static and transient fields are skipped, and private fields are opened with
        // setAccessible. Subclass fields come first. A name that a superclass also declares is
        // overwritten by the superclass field's value, because that put comes later.
        for (Class<?> type = item.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                    continue;
                }
                field.setAccessible(true);
                result.put(field.getName(), serializeItem(field.get(item)));
            }
        }
        return result;
    }
}
