/*
 * Describes one chat group by id, name and face path, plus a local key _id. It offers an empty
 * constructor and one that sets all four fields at once.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 群组（greenDAO 存于本地）
 */
public class GroupInfoDetails implements Serializable {
    private static final long serialVersionUID = 384829289960678792L;
    /**
     * A Long rather than a long, so it can be null when no key has been assigned yet.
     */
    private Long _id;//greenDAO 主键
    private String groupid;
    private String groupname;
    private String groupfacepath;

    public GroupInfoDetails() {
    }

    /**
     * Arguments are taken in field order: _id, groupid, groupname, groupfacepath; swapping the
     * three strings still compiles but stores them in the wrong fields.
     */
    public GroupInfoDetails(Long _id, String groupid, String groupname, String groupfacepath) {
        this._id = _id;
        this.groupid = groupid;
        this.groupname = groupname;
        this.groupfacepath = groupfacepath;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getGroupfacepath() {
        return groupfacepath;
    }

    public void setGroupfacepath(String groupfacepath) {
        this.groupfacepath = groupfacepath;
    }
}
