package com.norrotia.imagepicker.util;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * Deletes the directory with everything in it. Returns false if anything is left, true also
     * when the directory did not exist.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    file.delete();
                }
            }
        }
        return dir.delete();
    }
}
