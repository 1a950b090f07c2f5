/*
 * Serializable record for one medical history entry, holding id, name, sex, age and zhengzhuang as
 * strings.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 病历
 */
public class MedicalRecord implements Serializable {
    private static final long serialVersionUID = 3321688219418280030L;
    /**
     * No equals or hashCode is defined, so two records with the same id are still different
     * objects to collections.
     */
    private String id;
    private String name;
    private String sex;
    /**
     * Age is text, so comparing ages by this value compares characters, not numbers: "9" sorts
     * after "10".
     */
    private String age;
    private String zhengzhuang;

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

    public String getZhengzhuang() {
        return zhengzhuang;
    }

    public void setZhengzhuang(String zhengzhuang) {
        this.zhengzhuang = zhengzhuang;
    }
}
