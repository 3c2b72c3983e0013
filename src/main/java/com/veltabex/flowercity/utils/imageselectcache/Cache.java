/*
 * Abstract base for a file cache whose items are looked up by MD5. clear deletes the whole
 * directory given by getDirectory.
 */
package com.veltabex.flowercity.utils.imageselectcache;

import com.norrotia.imagepicker.util.FileUtil;

import java.io.File;

public abstract class Cache {
    public abstract File getDirectory();

    public abstract boolean exist(String md5);

    public abstract String getAbsolutePath(String md5);

    public abstract boolean deleteCacheItem(String itemData);

    public void clear() {
        FileUtil.deleteDirectory(getDirectory());
    }
}
