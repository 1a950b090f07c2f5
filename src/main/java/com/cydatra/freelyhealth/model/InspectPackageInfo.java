/*
 * Wraps a single detail record in a response envelope: the outer object carries returncode and msg
 * as plain strings, and data points to one InspectPackageInfoDetails whose ten string fields hold
 * the record's text and links. Both classes implement Serializable and each fixes its own
 * serialVersionUID, so the nested object is serialized as part of the outer one. No field is
 * validated or converted, and every setter stores exactly the reference it receives, including
 * null.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 服务详情
 */
public class InspectPackageInfo implements Serializable {
    /**
     * Fixed so that serialized instances stay readable across builds; changing it makes Java
     * reject earlier serialized forms with InvalidClassException.
     */
    private static final long serialVersionUID = 1386841276730562302L;
    private String returncode;//返回值
    private String msg;//返回字符串
    /**
     * Null until set, so callers must check it before reading nested fields, since neither the
     * getter nor the setter guards it.
     */
    private InspectPackageInfoDetails data;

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

    public InspectPackageInfoDetails getData() {
        return data;
    }

    public void setData(InspectPackageInfoDetails data) {
        this.data = data;
    }

    /**
     * Static nested, so it holds no reference to an enclosing InspectPackageInfo and can be
     * created and serialized on its own.
     */
    public static class InspectPackageInfoDetails implements Serializable {
        private static final long serialVersionUID = 8296100403573115830L;
        private String goodsid;
        private String name;
        private String introduce;
        private String rule;
        private String notice;
        private String tips;
        private String yuyueTimeInfo;
        /**
         * Kept as text, so any numeric use needs parsing by the caller.
         */
        private String pays;
        private String imageurl;
        private String url;

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getYuyueTimeInfo() {
            return yuyueTimeInfo;
        }

        public void setYuyueTimeInfo(String yuyueTimeInfo) {
            this.yuyueTimeInfo = yuyueTimeInfo;
        }

        public String getPays() {
            return pays;
        }

        public void setPays(String pays) {
            this.pays = pays;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
