/*
 * Parses JSON text into a value of a requested type. fromJson trims the text, wraps it in a or b
 * according to its first and last characters, and hands the result to convert. convert asks each
 * registered converter in list order and returns the first non-null result. The order of the
 * converters list therefore decides which converter wins when several support the same raw class.
 */
package app.ads5;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.alipay.a;
import org.json.alipay.b;

import app.bytes.StringDecoder;
import app.types.TypeUtils;

public final class JsonParser {

    /**
     * This is a public, mutable, shared list. Its order is the lookup priority, and any change
     * affects every later convert call.
     */
    public static List<JsonDeserializer> converters = new ArrayList<>();

    static {
        converters.add(new IdentityConverter());
        converters.add(new ValueConverter());
        converters.add(new CpuFileFilter());
        converters.add(new ApiClient());
        converters.add(new MapConverter());
        converters.add(new CollectionAdapter());
        converters.add(new FeedStatsUtil());
        converters.add(new AdEventListener());
    }

    public static final Object fromJson(String json, Type type) {
        Object value;
        // Null or empty input yields null. Trimming happens only after this check, so
        // whitespace-only text reaches convert as an empty string.
        if (json != null && json.length() != 0) {
            json = json.trim();
            // Text that starts and ends with the first delimiter pair is wrapped in a. Otherwise,
            // text matching the second pair is wrapped in b, and anything else is passed to
            // convert as the plain trimmed string.
            if (!json.startsWith(StringDecoder.decode(new byte[]{-125}, new byte[]{})) || !json.endsWith(StringDecoder.decode(new byte[]{-54}, new byte[]{}))) {
                if (!json.startsWith(StringDecoder.decode(new byte[]{-111}, new byte[]{-22, -17})) || !json.endsWith(StringDecoder.decode(new byte[]{-27}, new byte[]{}))) {
                    return convert(json, type);
                }
                value = new b(json);
            } else {
                value = new a(json);
            }

            return convert(value, type);
        } else {
            return null;
        }
    }

    /**
     * A converter that supports the raw class but returns null does not end the search. If no
     * converter yields a value, the result is null. The cast to T is unchecked, so a wrong type
     * only fails where the caller uses the value.
     */
    public static final <T> T convert(Object jsonNode, Type targetType) {
        Class<?> rawType = TypeUtils.toRawClass(targetType);
        Iterator<JsonDeserializer> iterator = converters.iterator();

        while (iterator.hasNext()) {
            JsonDeserializer serializer = iterator.next();
            if (serializer.supports(rawType)) {
                T result = (T) serializer.deserialize(jsonNode, targetType);
                if (result != null) {
                    return result;
                }
            }
        }

        return null;
    }
}
