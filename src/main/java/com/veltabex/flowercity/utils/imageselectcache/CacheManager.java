/*
 * Lazily creates one shared CacheManager and, on first request, one directory-backed Cache in the
 * images folder of the app cache dir. Each item is a file named by its md5 string. The directory
 * is checked on every access and created if it is missing.
 */
package com.veltabex.flowercity.utils.imageselectcache;

import com.veltabex.flowercity.app.App;

import java.io.File;

/**
 * 缓存目录管理：图片内部缓存放在应用私有缓存目录下的images里
 */
public class CacheManager {
    private static CacheManager instance;

    private Cache imageInnerCache;

    /**
     * Synchronized, so two threads calling together cannot each create their own instance.
     */
    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public Cache getImageInnerCache() {
        if (imageInnerCache == null) {
            // App.getmContext() must already be available the first time this runs.
            imageInnerCache = new DirCache(new File(App.getmContext().getCacheDir(), "images"));
        }
        return imageInnerCache;
    }

    /**
     * 以目录保存的缓存，每一项是目录下的一个文件
     */
    private static class DirCache extends Cache {
        private final File directory;

        DirCache(File directory) {
            this.directory = directory;
        }

        @Override
        public File getDirectory() {
            // Checked on every access, so a cache directory removed while the app runs is
            // recreated before the next lookup.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            return directory;
        }

        @Override
        public boolean exist(String md5) {
            // True only when a file with exactly this name exists in the directory.
            return new File(getDirectory(), md5).exists();
        }

        @Override
        public String getAbsolutePath(String md5) {
            return new File(getDirectory(), md5).getAbsolutePath();
        }

        @Override
        public boolean deleteCacheItem(String itemData) {
            File file = new File(getDirectory(), itemData);
            // Deleting an item that does not exist counts as success. The result is false only
            // when an existing file cannot be removed.
            return !file.exists() || file.delete();
        }
    }
}
