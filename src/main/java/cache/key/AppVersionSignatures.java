/*
 * Supplies one cache-key signature per package, built from the installed versionCode, so keyed
 * entries change when the app version changes. obtain reads a concurrent map first and creates the
 * key only on a miss. If package info cannot be read, a random value is used, which stays fixed
 * only until the cache is cleared.
 */
package cache.key;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import key.Key;

public final class AppVersionSignatures {
    private static final String TAG = "AppVersionSignature";
    /**
     * Keyed by package name, since each Context reports its own package.
     */
    private static final ConcurrentMap<String, Key> CACHE = new ConcurrentHashMap<>();

    private AppVersionSignatures() {}

    @NonNull
    public static Key obtain(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key result = CACHE.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // Two threads can both miss and both build a key. putIfAbsent keeps only the first one
            // stored, and the other thread switches to it, so every caller shares one instance.
            Key existing = CACHE.putIfAbsent(packageName, result);
            if (existing != null) {
                result = existing;
            }
        }
        return result;
    }

    // Falls back to a random value when the package info is unavailable.
    @NonNull
    private static String versionOf(@Nullable PackageInfo info) {
        return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
    }

    @NonNull
    private static Key createSignature(@NonNull Context context) {
        String versionCode = versionOf(getPackageInfo(context));
        return new ObjectKey(versionCode);
    }

    @VisibleForTesting
    public static void clearCache() {
        // The next obtain call then rebuilds the signature from current package info.
        CACHE.clear();
    }

    @Nullable
    private static PackageInfo getPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            String message = "Cannot resolve info for" + context.getPackageName();
        }
        return null;
    }
}
