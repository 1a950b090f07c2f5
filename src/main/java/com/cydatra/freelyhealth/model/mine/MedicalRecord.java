/*
 * Serializable medical record: its id, the clip it belongs to (bid and lable), department and
 * hospital each as name plus id, doctor name, visit time and type, registration, illness and
 * confirmed text with their URLs, a list of MedicalRecordType detail items and an isShowChoice
 * flag. Every field is a String except the detail list, and the accessors store and return values
 * as given with no checks, so the name and id pairs are not kept consistent here.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * @description 病历
 */
public class MedicalRecord implements Serializable {
    /**
     * Explicit serial version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 6452145340753964378L;
    private String id;
    private String bid;//病历夹id
    private String lable;//病历夹名称
    private String dept;
    private String deptid;
    private String hospital;
    private String hospitalid;
    private String doctorname;
    /**
     * Kept as raw text; no date parsing or ordering happens here.
     */
    private String visittime;//就诊时间
    /**
     * Text, so callers compare against the string codes rather than ints; a value outside those
     * codes is stored without complaint.
     */
    private String visittype;//就诊类型 （1：初诊 2：复诊）
    private String registration;
    private String illnessinfo;
    private String illnessurl;
    private String comfiredinfo;
    private String comfiredurl;
    /**
     * Holds MedicalRecordType items by reference and is null until set, so iterating it unchecked
     * throws NullPointerException.
     */
    private List<MedicalRecordType> detail;
    /**
     * A String flag; no values are enforced here.
     */
    private String isShowChoice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getDeptid() {
        return deptid;
    }

    public void setDeptid(String deptid) {
        this.deptid = deptid;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getHospitalid() {
        return hospitalid;
    }

    public void setHospitalid(String hospitalid) {
        this.hospitalid = hospitalid;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getVisittime() {
        return visittime;
    }

    public void setVisittime(String visittime) {
        this.visittime = visittime;
    }

    public String getVisittype() {
        return visittype;
    }

    public void setVisittype(String visittype) {
        this.visittype = visittype;
    }

    public String getRegistration() {
        return registration;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    public String getIllnessinfo() {
        return illnessinfo;
    }

    public void setIllnessinfo(String illnessinfo) {
        this.illnessinfo = illnessinfo;
    }

    public String getIllnessurl() {
        return illnessurl;
    }

    public void setIllnessurl(String illnessurl) {
        this.illnessurl = illnessurl;
    }

    public String getComfiredinfo() {
        return comfiredinfo;
    }

    public void setComfiredinfo(String comfiredinfo) {
        this.comfiredinfo = comfiredinfo;
    }

    public String getComfiredurl() {
        return comfiredurl;
    }

    public void setComfiredurl(String comfiredurl) {
        this.comfiredurl = comfiredurl;
    }

    public List<MedicalRecordType> getDetail() {
        return detail;
    }

    public void setDetail(List<MedicalRecordType> detail) {
        this.detail = detail;
    }

    public String getIsShowChoice() {
        return isShowChoice;
    }

    public void setIsShowChoice(String isShowChoice) {
        this.isShowChoice = isShowChoice;
    }
}
