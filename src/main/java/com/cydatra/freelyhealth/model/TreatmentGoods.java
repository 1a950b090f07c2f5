/*
 * Serializable holder for one service item, used as data by PhysicalExaminationGoodsInfo and
 * PhysicalExaminationInfo and as list elements in TreatmentGoodsDetails. It has eighteen string
 * fields spanning the item's description and images, its prices, its links, and order and patient
 * details. Because every value is a String, numbers such as price are carried as text and need
 * parsing before any calculation. Fields that were never set stay null, since no defaults are
 * assigned.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 服务商品
 */
public class TreatmentGoods implements Serializable {
    private static final long serialVersionUID = 4674263127389218628L;
    private String id;
    private String name;
    private String type;
    private String des;
    private String imagepath;
    /**
     * Plural name but a single String, so any splitting into several links is left to the caller.
     */
    private String imageurls;
    private String tubiao;
    /**
     * price and fuwufei are separate strings and nothing here adds them, so a total must be
     * computed by the caller after parsing; for example, "100" and "5" give 105.
     */
    private String price;
    private String fuwufei;
    private String pay;
    private String url;
    private String shareurl;
    /**
     * A single String despite the name, and no structure is parsed out of it here.
     */
    private String zilist;
    private String cityid;
    /**
     * Null unless set; nothing here links it to Order.id.
     */
    private String orderid;
    private String patientname;
    private String patientphone;
    private String patientaddress;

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

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getImageurls() {
        return imageurls;
    }

    public void setImageurls(String imageurls) {
        this.imageurls = imageurls;
    }

    public String getTubiao() {
        return tubiao;
    }

    public void setTubiao(String tubiao) {
        this.tubiao = tubiao;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFuwufei() {
        return fuwufei;
    }

    public void setFuwufei(String fuwufei) {
        this.fuwufei = fuwufei;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getZilist() {
        return zilist;
    }

    public void setZilist(String zilist) {
        this.zilist = zilist;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPatientname() {
        return patientname;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public String getPatientphone() {
        return patientphone;
    }

    public void setPatientphone(String patientphone) {
        this.patientphone = patientphone;
    }

    public String getPatientaddress() {
        return patientaddress;
    }

    public void setPatientaddress(String patientaddress) {
        this.patientaddress = patientaddress;
    }
}
