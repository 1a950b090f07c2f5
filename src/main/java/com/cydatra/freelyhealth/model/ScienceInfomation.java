/*
 * Serializable holder for one article entry: title, stitle, content, an image path and a link, all
 * strings.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 科普文章
 */
public class ScienceInfomation implements Serializable {
    private static final long serialVersionUID = 855691643234756797L;
    private String title;
    private String stitle;
    /**
     * Stored whole as a single string, with no length limit or markup handling here.
     */
    private String content;
    private String imagepath;
    /**
     * Independent of imagepath; neither value is derived from the other.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStitle() {
        return stitle;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
