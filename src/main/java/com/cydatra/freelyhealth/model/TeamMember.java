/*
 * Carries one team member's profile as nine strings and two int counters, with getters, setters
 * and a toString covering every field. The counters agreenum and backnum start at 0 while the
 * strings start null, so unset values look different by type. It is Serializable, and a static
 * getter exposes the serialization version id.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

public class TeamMember implements Serializable {

    /**
     * Read by Java serialization and also returned by getSerialVersionUID; changing it breaks
     * reading instances serialized before the change.
     */
    private static final long serialVersionUID = 7412002628726006303L;
    private String id;
    private String name;
    private String job;
    private String hname;
    private String introduction;
    private String facepath;
    private String dname;
    /**
     * Primitive int, so it is never null; an unset value reads as 0 and nothing past
     * Integer.MAX_VALUE can be stored.
     */
    private int agreenum;
    private int backnum;
    private String shareurl;
    private String menzhen;

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public int getAgreenum() {
        return agreenum;
    }

    public void setAgreenum(int agreenum) {
        this.agreenum = agreenum;
    }

    public int getBacknum() {
        return backnum;
    }

    public void setBacknum(int backnum) {
        this.backnum = backnum;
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

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getHname() {
        return hname;
    }

    public void setHname(String hname) {
        this.hname = hname;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getFacepath() {
        return facepath;
    }

    public void setFacepath(String facepath) {
        this.facepath = facepath;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getMenzhen() {
        return menzhen;
    }

    public void setMenzhen(String menzhen) {
        this.menzhen = menzhen;
    }

    @Override
    public String toString() {
        // The two counters print without quotes; every string prints quoted, with an unset one
        // shown as 'null'.
        return "TeamMember{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", job='" + job + '\'' +
                ", hname='" + hname + '\'' +
                ", introduction='" + introduction + '\'' +
                ", facepath='" + facepath + '\'' +
                ", dname='" + dname + '\'' +
                ", agreenum=" + agreenum +
                ", backnum=" + backnum +
                ", shareurl='" + shareurl + '\'' +
                ", menzhen='" + menzhen + '\'' +
                '}';
    }

    /**
     * Static, so it needs no instance; it only returns the constant, and serialization reads the
     * field directly rather than calling this method.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
