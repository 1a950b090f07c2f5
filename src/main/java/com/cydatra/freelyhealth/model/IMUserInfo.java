/*
 * Holds one chat user as just an id string plus a local key _id, with an empty constructor and one
 * that sets both. The key is a Long, so it may be null until assigned.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 聊天用户（greenDAO 存于本地）
 */
public class IMUserInfo implements Serializable {
    private static final long serialVersionUID = 7569654923735050851L;
    private Long _id;//greenDAO 主键
    private String id;

    public IMUserInfo() {
    }

    public IMUserInfo(Long _id, String id) {
        this._id = _id;
        this.id = id;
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
}
