package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Part of the image picker replacement (see com.lzy.imagepicker.ImagePicker): one image, its file
 * name and its path (a file path, or a URL for an image on a server).
 */
public class ImageItem implements Serializable {

    public String name;
    public String path;

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "ImageItem{name=" + name + ", path=" + path + "}";
    }
}
