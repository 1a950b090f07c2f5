/*
 * Describes one consultation request as a flat set of text fields plus a list of
 * ConsultationMember entries, and is the payload that ConsultationRequestDetailsInfo carries.
 * Every scalar, including the age and the price, is kept as a String, so any arithmetic or
 * comparison has to parse the text first. Nothing here validates, trims or fills in defaults, so a
 * field never set reads as null.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 会诊申请
 */
public class ConsultationRequestInfo implements Serializable {
    private static final long serialVersionUID = 6887576025413660181L;
    private String id;
    private String topic;
    private String name;
    private String sex;
    private String age;
    /**
     * Single-string member field kept alongside the members list below; the class does nothing to
     * keep the two in step, so setting one leaves the other unchanged.
     */
    private String member;
    private List<ConsultationMember> members;
    private String zhengzhuang;
    private String diagnose;
    private String status;
    private String huizhentime;
    /**
     * Price kept as text: a value of "120.00" must be parsed before it can be summed, and null
     * here means it was never set, not zero.
     */
    private String huizhenprice;
    private String mdtgroupid;
    private String jinru;
    private String blimages;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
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

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object's members; it is null until setMembers is called.
     */
    public List<ConsultationMember> getMembers() {
        return members;
    }

    public void setMembers(List<ConsultationMember> members) {
        this.members = members;
    }

    public String getZhengzhuang() {
        return zhengzhuang;
    }

    public void setZhengzhuang(String zhengzhuang) {
        this.zhengzhuang = zhengzhuang;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHuizhentime() {
        return huizhentime;
    }

    public void setHuizhentime(String huizhentime) {
        this.huizhentime = huizhentime;
    }

    public String getHuizhenprice() {
        return huizhenprice;
    }

    public void setHuizhenprice(String huizhenprice) {
        this.huizhenprice = huizhenprice;
    }

    public String getMdtgroupid() {
        return mdtgroupid;
    }

    public void setMdtgroupid(String mdtgroupid) {
        this.mdtgroupid = mdtgroupid;
    }

    public String getJinru() {
        return jinru;
    }

    public void setJinru(String jinru) {
        this.jinru = jinru;
    }

    public String getBlimages() {
        return blimages;
    }

    public void setBlimages(String blimages) {
        this.blimages = blimages;
    }
}
