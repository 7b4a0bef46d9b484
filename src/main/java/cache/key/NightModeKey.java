/*
 * Combines the app version signature with the current night-mode setting. Resources cached under
 * the light theme and under the dark theme therefore get different keys, and a version change also
 * changes the key.
 */
package cache.key;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import key.Key;
import util.AppUtils;

public final class NightModeKey implements Key {
    private final int uiMode;
    private final Key key;

    private NightModeKey(int uiMode, @NonNull Key key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    @NonNull
    public static Key obtain(@NonNull Context context) {
        Key key = AppVersionSignatures.obtain(context);
        Configuration configuration = context.getResources().getConfiguration();
        // Only the night-mode bits of uiMode take part in the key.
        int uiMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new NightModeKey(uiMode, key);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof NightModeKey) {
            NightModeKey other = (NightModeKey) o;
            // Both the night bits and the wrapped signature must match.
            return uiMode == other.uiMode && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return AppUtils.hashObjectInto(key, uiMode);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // The wrapped key's bytes go first, then four bytes of uiMode. Reordering these would
        // change every digest produced.
        key.updateDigest(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }
}
