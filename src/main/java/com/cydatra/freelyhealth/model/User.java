/*
 * Serializable user record kept locally, with a Long _id as the local store's primary key
 * alongside the String id and the profile, token and setting fields. It can be built empty and
 * filled through setters, or built in one step through the all-fields constructor. Getters and
 * setters simply read and write the fields without checks.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 用户（greenDAO 存于本地）
 */
public class User implements Serializable {
    /**
     * Explicit serial version, so Java serialization checks against this value instead of a
     * computed one; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 8740608255218295086L;
    /**
     * Boxed Long, so it can hold null, unlike a primitive long; the String id below is a separate
     * field and nothing here keeps the two in step.
     */
    private Long _id;//greenDAO 主键
    private String id;
    private String name;
    private String sex;
    private String age;
    private String phone;
    private String company;
    private String facepath;
    private String token;
    private String update;
    private String pwdonoff;

    public User() {
    }

    /**
     * Parameters follow field declaration order, so callers passing positional arguments depend on
     * that order; adding or reordering a field means updating this signature and every call site.
     * No argument is checked or defaulted.
     */
    public User(Long _id, String id, String name, String sex, String age, String phone, String company, String facepath, String token, String update, String pwdonoff) {
        this._id = _id;
        this.id = id;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.phone = phone;
        this.company = company;
        this.facepath = facepath;
        this.token = token;
        this.update = update;
        this.pwdonoff = pwdonoff;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getFacepath() {
        return facepath;
    }

    public void setFacepath(String facepath) {
        this.facepath = facepath;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getPwdonoff() {
        return pwdonoff;
    }

    public void setPwdonoff(String pwdonoff) {
        this.pwdonoff = pwdonoff;
    }
}
