/*
 * Wraps any non-null object as a key. Equality and hash delegate to that object, while the digest
 * uses the bytes of its toString.
 */
package cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import key.Key;
import util.Preconditions;

public final class ObjectKey implements Key {
    private final Object object;

    public ObjectKey(@NonNull Object object) {
        // Rejects null at construction so the later methods can call the object without checks.
        this.object = Preconditions.requireNonNull(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Objects that differ but print the same text produce the same digest, even though equals
        // treats them as different keys.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }
}
