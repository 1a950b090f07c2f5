/*
 * Describes one banner: an id, an image path, a skip value, a url, a subtitle and a description,
 * all as Strings. It is the element type of ForumBannerList's banners list and has no logic beyond
 * storing and returning values.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 广告
 */
public class ForumBanner implements Serializable {
    private static final long serialVersionUID = 7706572110417784999L;
    private String id;
    private String imgpath;
    /**
     * Kept beside url as separate text; nothing here decides between them, so how skip affects the
     * use of url rests with the caller.
     */
    private String skip;
    private String url;
    private String subtitle;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getSkip() {
        return skip;
    }

    public void setSkip(String skip) {
        this.skip = skip;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
