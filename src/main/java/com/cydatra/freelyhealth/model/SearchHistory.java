/*
 * Serializable search-history entry with a Long _id plus a string id and name, built either empty
 * or through the three-argument constructor.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 搜索历史（greenDAO 存于本地）
 */
public class SearchHistory implements Serializable {
    private static final long serialVersionUID = 7171113156825074805L;
    /**
     * Boxed Long, so it can be null before a key is assigned; a primitive long would default to 0.
     */
    private Long _id;//greenDAO 主键
    private String id;
    private String name;

    public SearchHistory() {
    }

    /**
     * Takes its values in the order _id, id, name, and swapping the two strings still compiles.
     */
    public SearchHistory(Long _id, String id, String name) {
        this._id = _id;
        this.id = id;
        this.name = name;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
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
}
