/*
 * Holds one forum question entry: title and answer text, dname, facepath, job and hname, plus
 * agreenum. Only agreenum is a primitive int; every other field is a String.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 论坛问答
 */
public class ForumQuestion implements Serializable {
    private static final long serialVersionUID = 7296235920834024387L;
    private String title;
    private String dname;
    private String facepath;
    /**
     * Being an int, this reads 0 when never set, whereas the String fields read null, so an unset
     * count and a real count of 0 look the same.
     */
    private int agreenum;
    private String job;
    private String hname;
    private String answer;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getFacepath() {
        return facepath;
    }

    public void setFacepath(String facepath) {
        this.facepath = facepath;
    }

    public int getAgreenum() {
        return agreenum;
    }

    public void setAgreenum(int agreenum) {
        this.agreenum = agreenum;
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
}
