/*
 * Carries an appointment result as a result code, a message and one
 * PhysicalExaminationYuYueInfoDetails payload. The payload is a flat set of sixteen string fields
 * with getters and setters and no validation, so ids, times, status and age are all held as text.
 * It is a non-static inner class, so an instance is created through an enclosing
 * PhysicalExaminationYuYueInfo as outer.new PhysicalExaminationYuYueInfoDetails().
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 体检预约
 */

public class PhysicalExaminationYuYueInfo implements Serializable {
    /**
     * Serialization stream identifier; changing it breaks reading of earlier serialized instances.
     */
    private static final long serialVersionUID = -663282342832309950L;
    private String returncode;//返回值
    private String msg;//返回字符串
    /**
     * Null until setData is called, so getData may return null.
     */
    private PhysicalExaminationYuYueInfoDetails data;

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

    public PhysicalExaminationYuYueInfoDetails getData() {
        return data;
    }

    public void setData(PhysicalExaminationYuYueInfoDetails data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PhysicalExaminationYuYueInfo{" +
                "returncode='" + returncode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Accessors are declared in a different order from the fields, while toString follows field
     * order. Every setter stores its argument unchanged, null included.
     */
    public class PhysicalExaminationYuYueInfoDetails {
        /**
         * A single field serves for either kind of number named in its note, and nothing in this
         * class records which one it holds.
         */
        private String yuyueid;//预约编号或就诊人编号
        private String tjnum;//体检卡号
        /**
         * Stored as plain text and printed by toString with the other fields.
         */
        private String tjpwd;//体检卡密码
        private String taocanname;//套餐名
        /**
         * jgdetailid and jgdetail are independent fields, and setting one leaves the other
         * unchanged.
         */
        private String jgdetailid;//体检结果id
        /**
         * Time is held as a string, and the setter enforces no format.
         */
        private String tjtime;//体检时间
        private String jgdetail;//体检详情
        private String taocanid;//套餐号id
        private String cityid;//城市id
        /**
         * Free text, with no set of allowed values checked here.
         */
        private String status;//状态
        /**
         * Age is text, so numeric comparisons need parsing first.
         */
        private String patientage;//患者年龄
        private String patientphone;//患者手机
        private String patientsex;//患者性别
        private String patientname;//患者姓名
        private String patientaddress;//患者地址
        /**
         * Held as plain text and printed by toString together with phone and address.
         */
        private String patientidentity;//患者身份证号

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getPatientage() {
            return patientage;
        }

        public void setPatientage(String patientage) {
            this.patientage = patientage;
        }

        public String getPatientphone() {
            return patientphone;
        }

        public void setPatientphone(String patientphone) {
            this.patientphone = patientphone;
        }

        public String getPatientsex() {
            return patientsex;
        }

        public void setPatientsex(String patientsex) {
            this.patientsex = patientsex;
        }

        public String getPatientname() {
            return patientname;
        }

        public void setPatientname(String patientname) {
            this.patientname = patientname;
        }

        public String getPatientaddress() {
            return patientaddress;
        }

        public void setPatientaddress(String patientaddress) {
            this.patientaddress = patientaddress;
        }

        public String getPatientidentity() {
            return patientidentity;
        }

        public void setPatientidentity(String patientidentity) {
            this.patientidentity = patientidentity;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getYuyueid() {
            return yuyueid;
        }

        public void setYuyueid(String yuyueid) {
            this.yuyueid = yuyueid;
        }

        public String getTjnum() {
            return tjnum;
        }

        public void setTjnum(String tjnum) {
            this.tjnum = tjnum;
        }

        public String getTjpwd() {
            return tjpwd;
        }

        public void setTjpwd(String tjpwd) {
            this.tjpwd = tjpwd;
        }

        public String getTaocanname() {
            return taocanname;
        }

        public void setTaocanname(String taocanname) {
            this.taocanname = taocanname;
        }

        public String getJgdetailid() {
            return jgdetailid;
        }

        public void setJgdetailid(String jgdetailid) {
            this.jgdetailid = jgdetailid;
        }

        public String getTjtime() {
            return tjtime;
        }

        public void setTjtime(String tjtime) {
            this.tjtime = tjtime;
        }

        public String getJgdetail() {
            return jgdetail;
        }

        public void setJgdetail(String jgdetail) {
            this.jgdetail = jgdetail;
        }

        public String getTaocanid() {
            return taocanid;
        }

        public void setTaocanid(String taocanid) {
            this.taocanid = taocanid;
        }

        @Override
        public String toString() {
            // Every field is printed quoted, in declaration order, with null shown as the word
            // null.
            return "PhysicalExaminationYuYueInfoDetails{" +
                    "yuyueid='" + yuyueid + '\'' +
                    ", tjnum='" + tjnum + '\'' +
                    ", tjpwd='" + tjpwd + '\'' +
                    ", taocanname='" + taocanname + '\'' +
                    ", jgdetailid='" + jgdetailid + '\'' +
                    ", tjtime='" + tjtime + '\'' +
                    ", jgdetail='" + jgdetail + '\'' +
                    ", taocanid='" + taocanid + '\'' +
                    ", cityid='" + cityid + '\'' +
                    ", status='" + status + '\'' +
                    ", patientage='" + patientage + '\'' +
                    ", patientphone='" + patientphone + '\'' +
                    ", patientsex='" + patientsex + '\'' +
                    ", patientname='" + patientname + '\'' +
                    ", patientaddress='" + patientaddress + '\'' +
                    ", patientidentity='" + patientidentity + '\'' +
                    '}';
        }
    }
}
