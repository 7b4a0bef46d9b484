/*
 * A single shared key that adds no bytes to a digest, for places that need a signature where
 * nothing varies. Because only one instance exists, identity equality is enough.
 */
package cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import key.Key;

public final class EmptySignature implements Key {
    private static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() {
        // Private constructor.
    }

    @NonNull
    public static EmptySignature get() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
