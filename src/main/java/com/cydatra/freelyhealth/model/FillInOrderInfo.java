/*
 * Response wrapper for filling in an order: a return code and message plus a nested OrderInfo
 * payload. The payload holds a plan's id, name, image path and city id together with the patient's
 * name, sex, age and phone. OrderInfo is a static nested Serializable class, so it has no link to
 * the enclosing response and can be serialized with it or alone.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 填写订单
 */
public class FillInOrderInfo implements Serializable {
    private static final long serialVersionUID = 6822406290065869739L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private OrderInfo data;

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

    public OrderInfo getData() {
        return data;
    }

    public void setData(OrderInfo data) {
        this.data = data;
    }

    public static class OrderInfo implements Serializable {
        private static final long serialVersionUID = 3201560133397386813L;
        /**
         * The plan id and the cityid below are identifiers kept as text, stored independently of
         * the patient fields that follow.
         */
        private String planid;
        private String name;
        private String imagepath;
        private String cityid;
        private String patientname;
        private String patientsex;
        /**
         * Age as a String, such as "35"; it must be parsed before any numeric check, and null
         * means it was never set.
         */
        private String patientage;
        /**
         * The phone is kept exactly as given; no format or length check is made here.
         */
        private String patientphone;

        public String getPlanid() {
            return planid;
        }

        public void setPlanid(String planid) {
            this.planid = planid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImagepath() {
            return imagepath;
        }

        public void setImagepath(String imagepath) {
            this.imagepath = imagepath;
        }

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getPatientname() {
            return patientname;
        }

        public void setPatientname(String patientname) {
            this.patientname = patientname;
        }

        public String getPatientsex() {
            return patientsex;
        }

        public void setPatientsex(String patientsex) {
            this.patientsex = patientsex;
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
    }
}
