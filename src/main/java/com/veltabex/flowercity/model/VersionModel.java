package com.veltabex.flowercity.model;

/**
 * 最新版本. enforce 1 means the update cannot be skipped.
 */
public class VersionModel {
    private String newversion;
    private String downloadurl;
    private int enforce;

    public String getNewversion() {
        return newversion;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public int getEnforce() {
        return enforce;
    }
}
