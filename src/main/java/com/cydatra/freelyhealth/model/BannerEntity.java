/*
 * Serializable record of an image url and its width w and height h as ints. w and h start at 0
 * until set, and an int h / w with w at 0 throws ArithmeticException.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 图片及宽高
 */
public class BannerEntity implements Serializable {
    private static final long serialVersionUID = 1835388410023322990L;
    private String url;
    private int w;
    private int h;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }
}
