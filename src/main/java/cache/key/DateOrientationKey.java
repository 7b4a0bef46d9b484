/*
 * Identifies media by path, modification time and orientation. equals, hashCode and updateDigest
 * all use the same three fields, so equal keys always yield the same digest.
 */
package cache.key;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import key.Key;

public class DateOrientationKey implements Key {

    @NonNull
    private final String path;
    private final long dateModified;
    private final int orientation;

    public DateOrientationKey(@Nullable String path, long dateModified, int orientation) {
        // A null path becomes "", so later calls never meet null, and a null path matches an empty
        // one.
        this.path = path == null ? "" : path;
        this.dateModified = dateModified;
        this.orientation = orientation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DateOrientationKey that = (DateOrientationKey) o;

        if (dateModified != that.dateModified) return false;
        if (orientation != that.orientation) return false;
        return path.equals(that.path);
    }

    @Override
    public int hashCode() {
        int result = path.hashCode();
        // Folds the 64-bit time into 32 bits by XORing its high and low halves.
        result = 31 * result + (int) (dateModified ^ (dateModified >>> 32));
        result = 31 * result + orientation;
        return result;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Twelve bytes hold the 8-byte long followed by the 4-byte int. The path bytes follow
        // these, in that order.
        messageDigest.update(ByteBuffer.allocate(12).putLong(dateModified).putInt(orientation).array());
        messageDigest.update(path.getBytes(CHARSET));
    }
}
