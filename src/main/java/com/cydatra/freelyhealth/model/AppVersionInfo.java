/*
 * Reply describing the server's app version. returncode and msg report the outcome, and data holds
 * a VersionInfo with versioncode, versionname, path, isforce and updateinfo. All of them are
 * strings, so a caller converts versioncode and isforce before using them as a number or a flag.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 版本信息
 */
public class AppVersionInfo implements Serializable {
    private static final long serialVersionUID = 8387849742166006440L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private VersionInfo data;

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

    public VersionInfo getData() {
        return data;
    }

    public void setData(VersionInfo data) {
        this.data = data;
    }

    /**
     * Every field here is a String, numbers included. Compared as text, "10" sorts before "9", so
     * versioncode must be parsed to an int before it is set against an installed version code.
     */
    public static class VersionInfo implements Serializable {
        private static final long serialVersionUID = 2896090485451617311L;
        private String versioncode;//服务器应用版本号
        private String versionname;
        private String path;
        /**
         * Kept as text: a check for a forced update must compare strings, and null, or any other
         * value, must be handled as not forced or as unknown.
         */
        private String isforce;//强制更新  是：1
        private String updateinfo;

        public String getVersioncode() {
            return versioncode;
        }

        public void setVersioncode(String versioncode) {
            this.versioncode = versioncode;
        }

        public String getVersionname() {
            return versionname;
        }

        public void setVersionname(String versionname) {
            this.versionname = versionname;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getIsforce() {
            return isforce;
        }

        public void setIsforce(String isforce) {
            this.isforce = isforce;
        }

        public String getUpdateinfo() {
            return updateinfo;
        }

        public void setUpdateinfo(String updateinfo) {
            this.updateinfo = updateinfo;
        }
    }
}
