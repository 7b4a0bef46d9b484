/*
 * Builds a size-limited disk cache by passing the DiskCache superclass an anonymous
 * DiskCacheFactory that resolves the folder when getCacheDirectory is called. The internal cache
 * folder (or a named subfolder of it) is used only if it already exists. Otherwise a writable
 * external cache folder is preferred. If there is none, the internal path is still returned even
 * though it does not exist yet.
 */
package app.cache2;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * 创建图片磁盘缓存，优先使用已存在的内部缓存目录，否则使用可写的外部缓存目录
 */
public final class ImageDiskCacheFactory extends DiskCache {
    // 250 MB of cache.
    private static final int    DEFAULT_DISK_CACHE_SIZE = 250 * 1024 * 1024;
    /**
     * Subfolder name used by the two shorter constructors.
     */
    private static final String DEFAULT_DISK_CACHE_DIR  = "image_manager_disk_cache";

    public ImageDiskCacheFactory(Context context) {
        // The int size widens to long here; 250 * 1024 * 1024 = 262,144,000, which fits in an int.
        this(context, DEFAULT_DISK_CACHE_DIR, DEFAULT_DISK_CACHE_SIZE);
    }

    public ImageDiskCacheFactory(Context context, long diskCacheSize) {
        this(context, DEFAULT_DISK_CACHE_DIR, diskCacheSize);
    }

    public ImageDiskCacheFactory(final Context context, final String directoryName, long diskCacheSize) {
        super(new DiskCache.DiskCacheFactory() {
            @Nullable
            private File getInternalCacheDirectory() {
                File cacheDirectory = context.getCacheDir();
                if (cacheDirectory == null) {
                    return null;
                } else {
                    // A null directoryName puts files straight into the cache root rather than a
                    // subfolder.
                    return directoryName != null ? new File(cacheDirectory, directoryName) : cacheDirectory;
                }
            }

            @Override
            public File getCacheDirectory() {
                File internalCacheDirectory = getInternalCacheDirectory();
                // On a fresh install where the subfolder has not been created, exists() is false
                // and control falls through to the external check.
                if (internalCacheDirectory != null && internalCacheDirectory.exists()) {
                    return internalCacheDirectory;
                } else {
                    File externalCacheDirectory = context.getExternalCacheDir();
                    // Example: internal subfolder missing and external folder writable gives
                    // external/directoryName. An external folder that is null or read-only gives
                    // the internal path, which is null if getCacheDir returned null.
                    return externalCacheDirectory != null && externalCacheDirectory.canWrite() ? directoryName != null ? new File(externalCacheDirectory, directoryName) : externalCacheDirectory : internalCacheDirectory;
                }
            }
        }, diskCacheSize);
    }
}
