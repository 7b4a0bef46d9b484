/*
 * Cache key contract: keys that are equal should write the same bytes to the digest, and string
 * data is encoded with the UTF-8 charset.
 */
package key;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 缓存键：相等的键写入相同的摘要
 */
public interface Key {
    String STRING_CHARSET_NAME = "UTF-8";
    Charset CHARSET = Charset.forName(STRING_CHARSET_NAME);

    void updateDigest(@NonNull MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
