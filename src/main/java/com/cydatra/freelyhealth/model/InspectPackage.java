/*
 * Describes one entry with id, name, goodsid, an isshow flag, image url, url, introduction and
 * type, all as Strings, plus an int local key _id. It has only the implicit no-argument
 * constructor, so every value comes in through the setters.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 首页服务入口（Room 表 InspectPackage）
 */
public class InspectPackage implements Serializable {
    private static final long serialVersionUID = 4937895644513023840L;
    /**
     * As a primitive int, this key reads 0 until set and can never be null, unlike the Long keys
     * of GroupInfoDetails and IMUserInfo.
     */
    private int _id;//Room 主键
    private String id;
    private String name;
    private String goodsid;
    /**
     * Flag kept as text; nothing here interprets it, so callers must compare the string value
     * themselves.
     */
    private String isshow;
    private String imageurl;
    private String url;
    private String introduction;
    private String type;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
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

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
