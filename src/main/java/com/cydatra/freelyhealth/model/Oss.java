/*
 * Response envelope whose data carries the values for reaching a storage bucket: an access key id
 * and secret, a security token, the bucket name, an endpoint and a uuid. returncode and msg come
 * alongside, as in the other response wrappers. All six values are plain strings stored as given.
 * None is transient, so serializing an Oss or OssSign writes the secret and the token along with
 * everything else.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description OSS签名
 */
public class Oss implements Serializable {
    private static final long serialVersionUID = 33046795513082925L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private OssSign data;

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public OssSign getData() {
        return data;
    }

    public void setData(OssSign data) {
        this.data = data;
    }

    public static class OssSign implements Serializable {
        private static final long serialVersionUID = 3962328589583393457L;
        private String accessKeyId;
        private String accessKeySecret;
        /**
         * Nothing here ties the token to the key pair or records an expiry; the code that sets the
         * three values must keep them consistent.
         */
        private String securityToken;
        private String bucket;
        private String endpoint;
        /**
         * A plain string whose format is not checked, so it need not be a valid UUID.
         */
        private String uuid;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
