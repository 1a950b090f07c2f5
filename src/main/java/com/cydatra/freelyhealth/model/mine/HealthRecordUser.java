/*
 * Serializable health record profile: ids, name, sex, age, birthday, identity number, phone,
 * default flag, card count, completeness rate and an isAdd flag, all held as Strings with plain
 * accessors. Nothing converts or validates values, so age and birthday are not kept consistent,
 * and blcounts and inforate need parsing before use as numbers.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;

/**
 * @description 健康档案
 */
public class HealthRecordUser implements Serializable {
    private static final long serialVersionUID = 184628022779636250L;
    private String id;
    /**
     * A separate field from id; nothing here ties their values together.
     */
    private String rid;
    private String name;
    private String sex;
    private String age;
    private String birthday;
    private String idcode;//身份证号码
    private String phone;//手机号码
    private String isdefault;//默认 1是 0否
    private String blcounts;//就诊卡数量
    /**
     * Stored as text; a caller showing it as a percentage must parse it, for example "0.75"
     * becomes 75%.
     */
    private String inforate;//信息完整率0-1
    /**
     * Kept as a String flag, with no fixed set of values enforced here.
     */
    private String isAdd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdcode() {
        return idcode;
    }

    public void setIdcode(String idcode) {
        this.idcode = idcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public String getBlcounts() {
        return blcounts;
    }

    public void setBlcounts(String blcounts) {
        this.blcounts = blcounts;
    }

    public String getInforate() {
        return inforate;
    }

    public void setInforate(String inforate) {
        this.inforate = inforate;
    }

    public String getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }
}
