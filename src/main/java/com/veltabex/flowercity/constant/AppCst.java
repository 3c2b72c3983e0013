package com.veltabex.flowercity.constant;

import android.os.Environment;

import java.io.File;

/**
 * 应用常量
 */
public class AppCst {
    /**
     * 应用文件根目录（录音分段及合成文件都放在这里）
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "flowercity";
}
