/*
 * Stores one order record as a flat bean: 34 string fields and one int, each with a getter and
 * setter, plus a toString that prints all of them. Amounts such as sumprice, price, couponprice,
 * fuwufei and paybackprice are kept as strings, so any sum or comparison needs the caller to parse
 * them, and nothing here checks their format. The same holds for times, ages and phone numbers.
 * Unlike SearchDoctor, TeamMember and the response wrappers, it does not implement Serializable
 * and has no serialVersionUID.
 */
package com.cydatra.freelyhealth.model;

public class SubOrderInfo {

    private String id;
    private String name;
    /**
     * The patient fields and the hz fields below have the same shape; nothing links the two sets
     * or copies one into the other.
     */
    private String patientname;
    private String patientphone;
    /**
     * status and payment accept any string, including null; this class defines no allowed values.
     */
    private String status;
    private String payment;
    private String itemno;
    private String patientsex;
    private String patientage;
    private String cityname;
    private String des;
    private String url;
    private String orderno;
    private String taocanid;
    private String zilist;
    /**
     * sumprice is stored apart from price, count, fuwufei and couponprice; no method here derives
     * it from them, so it can disagree with them when they are set separately.
     */
    private String nojg;
    private String sumprice;
    /**
     * The only primitive field: it defaults to 0 rather than null, so an unset count cannot be
     * told apart from a real zero.
     */
    private int count;
    private String fuwufei;
    private String price;
    private String couponprice;
    private String hzname;
    private String hzsex;
    private String hzage;
    private String hzphone;
    private String createtime;
    private String paytime;
    private String shareurl;
    /**
     * paybackprice and paybacktime are set independently; setting one changes neither the other
     * nor status.
     */
    private String paybackprice;
    private String paybacktime;
    private String idcode;
    /**
     * goodsid, plansid and taocanid are separate identifier strings; nothing here ties them to one
     * another.
     */
    private String goodsid;
    private String plansid;
    /**
     * A string, not a boolean; callers must compare its text themselves and allow for null.
     */
    private String isshow;
    private String taocanname;

    /**
     * Prints all 35 fields in declaration order; count alone appears without quotes because it is
     * an int, and null strings become the text null instead of throwing.
     */
    @Override
    public String toString() {
        return "SubOrderInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", patientname='" + patientname + '\'' +
                ", patientphone='" + patientphone + '\'' +
                ", status='" + status + '\'' +
                ", payment='" + payment + '\'' +
                ", itemno='" + itemno + '\'' +
                ", patientsex='" + patientsex + '\'' +
                ", patientage='" + patientage + '\'' +
                ", cityname='" + cityname + '\'' +
                ", des='" + des + '\'' +
                ", url='" + url + '\'' +
                ", orderno='" + orderno + '\'' +
                ", taocanid='" + taocanid + '\'' +
                ", zilist='" + zilist + '\'' +
                ", nojg='" + nojg + '\'' +
                ", sumprice='" + sumprice + '\'' +
                ", count=" + count +
                ", fuwufei='" + fuwufei + '\'' +
                ", price='" + price + '\'' +
                ", couponprice='" + couponprice + '\'' +
                ", hzname='" + hzname + '\'' +
                ", hzsex='" + hzsex + '\'' +
                ", hzage='" + hzage + '\'' +
                ", hzphone='" + hzphone + '\'' +
                ", createtime='" + createtime + '\'' +
                ", paytime='" + paytime + '\'' +
                ", shareurl='" + shareurl + '\'' +
                ", paybackprice='" + paybackprice + '\'' +
                ", paybacktime='" + paybacktime + '\'' +
                ", idcode='" + idcode + '\'' +
                ", goodsid='" + goodsid + '\'' +
                ", plansid='" + plansid + '\'' +
                ", isshow='" + isshow + '\'' +
                ", taocanname='" + taocanname + '\'' +
                '}';
    }

    public String getTaocanname() {
        return taocanname;
    }

    public void setTaocanname(String taocanname) {
        this.taocanname = taocanname;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getItemno() {
        return itemno;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public String getPatientsex() {
        return patientsex;
    }

    public void setPatientsex(String patientsex) {
        this.patientsex = patientsex;
    }

    public String getPatientage() {
        return patientage;
    }

    public void setPatientage(String patientage) {
        this.patientage = patientage;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getTaocanid() {
        return taocanid;
    }

    public void setTaocanid(String taocanid) {
        this.taocanid = taocanid;
    }

    public String getZilist() {
        return zilist;
    }

    public void setZilist(String zilist) {
        this.zilist = zilist;
    }

    public String getNojg() {
        return nojg;
    }

    public void setNojg(String nojg) {
        this.nojg = nojg;
    }

    public String getSumprice() {
        return sumprice;
    }

    public void setSumprice(String sumprice) {
        this.sumprice = sumprice;
    }

    /**
     * Accepts any int, including negative values; nothing here enforces a minimum.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getFuwufei() {
        return fuwufei;
    }

    public void setFuwufei(String fuwufei) {
        this.fuwufei = fuwufei;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Prices are kept exactly as given; no rounding, currency or decimal format is applied.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getCouponprice() {
        return couponprice;
    }

    public void setCouponprice(String couponprice) {
        this.couponprice = couponprice;
    }

    public String getHzname() {
        return hzname;
    }

    public void setHzname(String hzname) {
        this.hzname = hzname;
    }

    public String getHzsex() {
        return hzsex;
    }

    public void setHzsex(String hzsex) {
        this.hzsex = hzsex;
    }

    public String getHzage() {
        return hzage;
    }

    public void setHzage(String hzage) {
        this.hzage = hzage;
    }

    public String getHzphone() {
        return hzphone;
    }

    public void setHzphone(String hzphone) {
        this.hzphone = hzphone;
    }

    /**
     * Times are plain strings with no parsing, so ordering or comparing them depends entirely on
     * the text format they arrive in.
     */
    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getPaybackprice() {
        return paybackprice;
    }

    public void setPaybackprice(String paybackprice) {
        this.paybackprice = paybackprice;
    }

    public String getPaybacktime() {
        return paybacktime;
    }

    public void setPaybacktime(String paybacktime) {
        this.paybacktime = paybacktime;
    }

    public String getIdcode() {
        return idcode;
    }

    public void setIdcode(String idcode) {
        this.idcode = idcode;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getPlansid() {
        return plansid;
    }

    public void setPlansid(String plansid) {
        this.plansid = plansid;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }
}
