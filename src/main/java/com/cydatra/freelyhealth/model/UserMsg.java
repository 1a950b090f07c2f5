/*
 * Serializable holder for one message: id, text, message type, status, an mdtid reference and
 * creation time, all as Strings set and read through plain accessors with no parsing.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 消息
 */
public class UserMsg implements Serializable {
    /**
     * Explicit serial version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 4196777972662411702L;
    private String id;
    private String msg;
    private String msgtype;
    private String status;
    private String mdtid;
    /**
     * Kept as raw text; no date parsing or ordering happens here, so sorting by time is left to
     * the caller.
     */
    private String createtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMdtid() {
        return mdtid;
    }

    public void setMdtid(String mdtid) {
        this.mdtid = mdtid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
