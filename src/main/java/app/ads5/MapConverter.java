/*
 * Builds a map from a JSON node of type b. Each key stays a string, and each value goes through
 * JsonParser.convert to the map's value type. The map class is chosen from the target type. A node
 * of any other type gives null.
 */
package app.ads5;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.alipay.b;

import app.types.TypeUtils;

/**
 * JSON converter for maps: each member of the JSON object is converted to the map's value type.
 */
public final class MapConverter implements JsonDeserializer {

    @Override
    public boolean supports(Class<?> clazz) {
        return Map.class.isAssignableFrom(clazz);
    }

    @Override
    public Object deserialize(Object jsonNode, Type targetType) {
        if (!(jsonNode instanceof b)) {
            return null;
        }
        Class<?> rawType = TypeUtils.toRawClass(targetType);
        // Index 1 is V in Map<K, V>, and a raw Map uses Object. The key type is ignored, so keys
        // are always strings.
        Type valueType = targetType instanceof ParameterizedType
                ? ((ParameterizedType) targetType).getActualTypeArguments()[1] : Object.class;
        Map<String, Object> map;
        // Any SortedMap target gets a TreeMap. A target a HashMap can be assigned to, such as Map
        // or HashMap, gets a HashMap. Any other target, such as LinkedHashMap, gets a
        // LinkedHashMap that keeps the keys' iteration order.
        if (SortedMap.class.isAssignableFrom(rawType)) {
            map = new TreeMap<>();
        } else if (rawType.isAssignableFrom(HashMap.class)) {
            map = new HashMap<>();
        } else {
            map = new LinkedHashMap<>();
        }
        b jsonObject = (b) jsonNode;
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, JsonParser.convert(jsonObject.opt(key), valueType));
        }
        return map;
    }
}
