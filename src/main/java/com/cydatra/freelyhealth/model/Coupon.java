/*
 * Describes one coupon as plain text fields: identity and name, face value and quota, a validity
 * window, display flags, and the target that using the coupon leads to, given by skipid, skiptype,
 * skipurl, goodsid and planid. It is the element type of the list inside CouponList. All fields
 * are Strings that default to null, and no method parses, validates or relates them to one
 * another.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 优惠券
 */
public class Coupon implements Serializable {
    private static final long serialVersionUID = 486355288162556360L;
    private String id;
    private String name;
    private String type;
    private String denominat;//面值 元
    private String quota;
    /**
     * The start and end of the validity window are stored as text; nothing here compares them, so
     * a window whose end comes before its start is kept as given.
     */
    private String starttime;
    private String endtime;
    /**
     * Flag kept as text, like isshow below; no method here interprets its value, so a caller
     * deciding on it must compare the string itself.
     */
    private String ismax;
    private String isshow;
    private String skipid;//活动id/套餐id/专病id
    private String skiptype;//0=体检,1=问诊,2=专医咨询,3=专病咨询
    private String skipurl;
    private String goodsid;//套餐商品id
    private String planid;
    private String goodsType;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDenominat() {
        return denominat;
    }

    public void setDenominat(String denominat) {
        this.denominat = denominat;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getIsmax() {
        return ismax;
    }

    public void setIsmax(String ismax) {
        this.ismax = ismax;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public String getSkipid() {
        return skipid;
    }

    public void setSkipid(String skipid) {
        this.skipid = skipid;
    }

    public String getSkiptype() {
        return skiptype;
    }

    public void setSkiptype(String skiptype) {
        this.skiptype = skiptype;
    }

    public String getSkipurl() {
        return skipurl;
    }

    public void setSkipurl(String skipurl) {
        this.skipurl = skipurl;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getPlanid() {
        return planid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
}
