/*
 * Returns its argument unchanged so the check can wrap a value inline, and throws
 * NullPointerException on null.
 */
package util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 参数检查
 */
public final class Preconditions {

    private Preconditions() {
    }

    @NonNull
    public static <T> T requireNonNull(@Nullable T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
