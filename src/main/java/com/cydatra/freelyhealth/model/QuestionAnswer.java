/*
 * Holds one answer record of six strings and an int count, each with a plain getter and setter,
 * plus a toString that prints them all. Unlike the result classes beside it, it has no result
 * code, no message and no nested type.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 问题回答
 */

public class QuestionAnswer implements Serializable {
    /**
     * Serialization stream identifier; changing it breaks reading of earlier serialized instances.
     */
    private static final long serialVersionUID = 377805861333300284L;
    private String answerid;//回答id
    private String dname;//医生name
    private String job;//职称
    private String hname;//医院name
    private String answer;//回答
    /**
     * Primitive int, so it is 0 when never set, and setAgreenum accepts any value, negatives
     * included.
     */
    private int agreenum;//赞
    private String facepath;//头像

    public String getAnswerid() {
        return answerid;
    }

    public void setAnswerid(String answerid) {
        this.answerid = answerid;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getAgreenum() {
        return agreenum;
    }

    public void setAgreenum(int agreenum) {
        this.agreenum = agreenum;
    }

    public String getFacepath() {
        return facepath;
    }

    public void setFacepath(String facepath) {
        this.facepath = facepath;
    }

    @Override
    public String toString() {
        // agreenum prints unquoted, while the string fields print quoted with null shown as null.
        return "QuestionAnswer{" +
                "answerid='" + answerid + '\'' +
                ", dname='" + dname + '\'' +
                ", job='" + job + '\'' +
                ", hname='" + hname + '\'' +
                ", answer='" + answer + '\'' +
                ", agreenum=" + agreenum +
                ", facepath='" + facepath + '\'' +
                '}';
    }
}
