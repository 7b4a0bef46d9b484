/*
 * A memory cache that keeps nothing. put reports any non-null resource to the removal listener at
 * once and returns null, get always misses, and both sizes are zero. setResourceRemovedListener
 * must run before put receives a non-null resource, because the listener field starts out null.
 */
package app.cache2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import key.Key;
import app.resource.Resource;

/**
 * 不做缓存的 MemoryCache
 */
public class NullMemoryCache implements MemoryCache {
    private ResourceRemovedListener listener;

    public NullMemoryCache() {

    }

    @Nullable
    @Override
    public Resource<?> put(@NonNull Key key, @Nullable Resource<?> resource) {
        if (resource != null) {
            // The resource is never stored, so the listener is told straight away that it has been
            // dropped.
            listener.onResourceRemoved(resource);
        }

        return null;
    }

    @Override
    public void setResourceRemovedListener(@NonNull ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    public long getCurrentSize() {
        return 0;
    }

    @Override
    public void trimMemory(int level) {

    }

    @Override
    public void setSizeMultiplier(float multiplier) {

    }

    @Override
    public long getMaxSize() {
        return 0;
    }

    @Nullable
    @Override
    public Resource<?> get(@NonNull Key key) {
        return null;
    }

    @Override
    public void clearMemory() {

    }
}
