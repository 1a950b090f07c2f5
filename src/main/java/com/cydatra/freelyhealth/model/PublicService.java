/*
 * Serializable holder for one entry with two strings, project and imagepath, each returned exactly
 * as stored.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 公益服务
 */
public class PublicService implements Serializable {
    private static final long serialVersionUID = 8470280468176377949L;
    private String project;
    /**
     * Kept as given, with no prefix or base added to form a full path.
     */
    private String imagepath;

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }
}
