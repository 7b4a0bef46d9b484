/*
 * Flattens a JSONObject's top-level entries into string-to-string maps, either in hash order or
 * sorted by key. The sorted form builds the unsorted map first and then copies it into a TreeMap
 * ordered by a case-sensitive string comparator. The describe calls return decoded strings that
 * are discarded.
 */
package app.ads3;

import androidx.annotation.NonNull;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import app.text.StringDecoder;

public class JsonMaps {

    @NonNull
    public static Map<String, String> toMap(JSONObject obj) {
        Map<String, String> result = new HashMap<>();
        describe(-441155420, 2135301920, 0.15138526012279607, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Iterator<String> iterator = obj.keys();
        while (iterator.hasNext()) {
            describe(-434888999, 834885770, 0.5777436078102073,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            String key = iterator.next();
            // optString stores every value as text, so nested objects and arrays end up as their
            // JSON string form rather than as structures.
            result.put(key, obj.optString(key));
        }

        return result;
    }

    @NonNull
    public static Map<String, String> toSortedMap(JSONObject obj) {
        Map<String, String> src = JsonMaps.toMap(obj);
        describe(-176794988, -1454728081, 0.8813145956974203,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Ordering follows String.compareTo on UTF-16 code units, so keys "B", "a" and "A" sort as
        // "A", "B", "a".
        Map<String, String> sortedMap = new TreeMap<>(new StringComparator(null));
        // An empty source leaves the result as an empty sorted map that the caller can still add
        // to.
        if (!src.isEmpty()) {
            sortedMap.putAll(src);
        }
        return sortedMap;
    }

    public static String describe(int i, int i1, double d, String s) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static class StringComparator implements Comparator<String> {

        /**
         * The public constructor ignores its tag argument, so both constructors produce the same
         * stateless comparator.
         */
        private StringComparator() {}

        @Override
        public int compare(String o1, String o2) {
            // Case-sensitive lexicographic order; for example, "Zebra" sorts before "apple"
            // because 'Z' is 90 and 'a' is 97.
            return o1.compareTo(o2);
        }

        public StringComparator(ComparatorTag tag) {
            this();
        }

        public static double ratio(long l) {
            return 0.2893618132598863;
        }

        public static void tog(double d, boolean z, long l) {}

        public static float scale() {
            return 0.28434432F;
        }

        public static boolean flag(String s, int i) {
            return false;
        }

        public static float toRatio(float f) {
            return 0.93414557F;
        }
    }
}
