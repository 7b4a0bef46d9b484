/*
 * Folds one object's hash into a running accumulator, with null adding zero.
 */
package util;

/**
 * 组合哈希值
 */
public final class AppUtils {
    private static final int HASH_MULTIPLIER = 31;

    private AppUtils() {
    }

    public static int hashObjectInto(Object object, int accumulator) {
        // Example: accumulator 2 and an object hashing to 5 give 31 * 2 + 5 = 67.
        return HASH_MULTIPLIER * accumulator + (object == null ? 0 : object.hashCode());
    }
}
