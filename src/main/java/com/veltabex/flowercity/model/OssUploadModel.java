/*
 * Holds temporary object-storage credentials together with the bucket, endpoint and CDN base url.
 * Only tokenTime is writable, so after parsing a caller can stamp the object with the time it was
 * fetched.
 */
package com.veltabex.flowercity.model;

/**
 * OSS upload credentials. tokenTime is local: the time the credentials were fetched.
 */
public class OssUploadModel {
    private String accessKeyID;
    private String accessKeySecret;
    private String securityToken;
    private String bucketName;
    private String endpoint;
    private String cdnUrl;
    /**
     * A long value that stays 0 until setTokenTime is called.
     */
    private long tokenTime;

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public long getTokenTime() {
        return tokenTime;
    }

    public void setTokenTime(long tokenTime) {
        this.tokenTime = tokenTime;
    }

    public String getAccessKeyID() {
        return accessKeyID;
    }
}
