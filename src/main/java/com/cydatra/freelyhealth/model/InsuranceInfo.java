/*
 * Plain serializable holder for one insurance entry with five string fields: title, subtitle,
 * name, an image link and a target link. Nothing is checked or derived, and each getter returns
 * what the matching setter stored, or null if it was never set.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 保险
 */
public class InsuranceInfo implements Serializable {
    private static final long serialVersionUID = 298851182548044738L;
    private String title;
    /**
     * Separate from imageurl; nothing here ties the two links together.
     */
    private String url;
    private String imageurl;
    private String name;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
