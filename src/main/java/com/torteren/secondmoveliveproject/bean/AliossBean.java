/*
 * Gson target for object storage upload credentials: a data object with the access key pair,
 * security token, endpoint, bucket and folder, each null when the reply lacks it.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * OSS 上传用的临时凭证与存储位置。
 */
public class AliossBean {
    /**
     * Null when the reply has no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String endpoint;
        private String bucketName;
        private String folder;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public String getBucketName() {
            return bucketName;
        }

        public String getFolder() {
            return folder;
        }
    }
}
