/*
 * Cache contract keyed by Key, holding Resource values. It reports its current and maximum size,
 * scales that size by a multiplier, can be cleared or trimmed, and takes a listener for removed
 * resources.
 */
package app.cache2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import key.Key;
import app.resource.Resource;

/**
 * 内存缓存
 */
public interface MemoryCache {

    interface ResourceRemovedListener {
        void onResourceRemoved(@NonNull Resource<?> removed);
    }

    long getCurrentSize();

    long getMaxSize();

    void setSizeMultiplier(float multiplier);

    @Nullable
    Resource<?> put(@NonNull Key key, @Nullable Resource<?> resource);

    @Nullable
    Resource<?> get(@NonNull Key key);

    void setResourceRemovedListener(@NonNull ResourceRemovedListener listener);

    void clearMemory();

    void trimMemory(int level);
}
