/*
 * Holds the factory that supplies the cache directory and the size limit, both fixed at
 * construction; the directory is never asked for here.
 */
package app.cache2;

import java.io.File;

/**
 * 磁盘缓存：目录由 {@link DiskCacheFactory} 给出，大小上限为 diskCacheSize
 */
public class DiskCache {

    public interface DiskCacheFactory {
        File getCacheDirectory();
    }

    private final DiskCacheFactory factory;
    private final long diskCacheSize;

    public DiskCache(DiskCacheFactory factory, long diskCacheSize) {
        this.factory = factory;
        this.diskCacheSize = diskCacheSize;
    }
}
