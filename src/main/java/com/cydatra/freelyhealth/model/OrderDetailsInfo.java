/*
 * Carries an order-detail result as a result code string, a message string and one OrderInfo
 * payload, each set and read through plain accessors that check nothing. OrderInfo is a non-static
 * inner class, so each instance holds a hidden reference to the OrderDetailsInfo it was created
 * in, and it is built as outer.new OrderInfo(). Both types implement Serializable, and serializing
 * an OrderInfo also carries its enclosing object. The two toString methods nest, so printing the
 * outer object prints every order field as well.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 订单详情
 */

public class OrderDetailsInfo implements Serializable {
    /**
     * Fixed stream identifier for Java serialization; changing it makes previously serialized
     * OrderDetailsInfo data fail to load into this class.
     */
    private static final long serialVersionUID = -4477360242972890726L;
    /**
     * Kept as a string, so code checking it must compare with equals rather than ==.
     */
    private String returncode;//返回值
    private String msg;//返回字符串
    /**
     * Stays null until setData is called, and getData then returns null, so check it before
     * reading order fields.
     */
    private OrderInfo data;

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public OrderInfo getData() {
        return data;
    }

    public void setData(OrderInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Null fields print as the word null; data is expanded through OrderInfo.toString, which
        // lists all of its fields.
        return "OrderDetailsInfo{" +
                "returncode='" + returncode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class: creating one needs an enclosing OrderDetailsInfo. It declares no
     * serialVersionUID, so Java computes one from the class shape, and adding or removing a field
     * changes it.
     */
    public class OrderInfo implements Serializable {
        private String id;//id
        private String name;//供应商
        /**
         * The patientname group and the hz group further down are separate fields; no code here
         * keeps them in step, and each changes only through its own setter.
         */
        private String patientname;//就诊人
        private String patientphone;//就诊人手机号
        private String status;//状态
        private String payment;//付款方式
        private String itemno;//项目编号
        private String patientsex;//性别
        private String patientage;//年龄
        private String cityname;//城市
        private String des;//医院
        private String url;//医院照片
        private String orderno;//订单号
        private String taocanid;//套餐id
        private String zilist;//子项目
        private String nojg;//不去结果
        /**
         * The money values here (sumprice, fuwufei, price, couponprice, paybackprice) are all
         * strings, so any arithmetic needs parsing first, and no setter checks their format.
         */
        private String sumprice;//总价
        /**
         * Primitive int, so it reads 0 when never set, while the string fields read null.
         */
        private int count;//数量
        private String fuwufei;//服务费
        private String price;//价格
        private String couponprice;//抵用卷
        private String hzname;//患者姓名
        private String hzsex;//患者性别
        private String hzage;//患者年龄
        private String hzphone;//患者电话
        /**
         * Package-private rather than private, so code in the same package can read or replace it
         * without the accessors. setItems stores the list reference as given and getItems returns
         * that same list, so changes made through either are shared.
         */
        List<ServiceFlow> items;
        private String createtime;//创建时间
        private String paytime;//付款时间
        private String shareurl;//好友分享
        private String paybackprice;//可退款金额
        private String paybacktime;//申请退款时间
        private String idcode;//身份证
        private String goodsid;//商品id
        private String plansid;
        /**
         * A string rather than a boolean, so any expiry check compares text.
         */
        private String isshow;//套餐是否过期
        /**
         * Also package-private and stored by reference. It is printed last in toString, after
         * isshow.
         */
        List<SubOrderInfo> ordersAdditional;

        public String getGoodsid() {
            return goodsid;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by the caller show up in
         * this object.
         */
        public List<SubOrderInfo> getOrdersAdditional() {
            return ordersAdditional;
        }

        public void setOrdersAdditional(List<SubOrderInfo> ordersAdditional) {
            this.ordersAdditional = ordersAdditional;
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

        public String getIdcode() {
            return idcode;
        }

        public void setIdcode(String idcode) {
            this.idcode = idcode;
        }

        public String getPaybacktime() {
            return paybacktime;
        }

        public void setPaybacktime(String paybacktime) {
            this.paybacktime = paybacktime;
        }

        public String getPaybackprice() {
            return paybackprice;
        }

        public void setPaybackprice(String paybackprice) {
            this.paybackprice = paybackprice;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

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
         * Returns 0 when setCount was never called.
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

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCouponprice() {
            return couponprice;
        }

        public void setCouponprice(String couponprice) {
            this.couponprice = couponprice;
        }

        public List<ServiceFlow> getItems() {
            return items;
        }

        public void setItems(List<ServiceFlow> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            // String fields are printed quoted as name='value', while count, items and
            // ordersAdditional are unquoted. The two lists print through List.toString, which
            // calls each element's toString. Phone and identity-number fields are included in the
            // output.
            return "OrderInfo{" +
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
                    ", items=" + items +
                    ", createtime='" + createtime + '\'' +
                    ", paytime='" + paytime + '\'' +
                    ", shareurl='" + shareurl + '\'' +
                    ", paybackprice='" + paybackprice + '\'' +
                    ", paybacktime='" + paybacktime + '\'' +
                    ", idcode='" + idcode + '\'' +
                    ", goodsid='" + goodsid + '\'' +
                    ", plansid='" + plansid + '\'' +
                    ", isshow='" + isshow + '\'' +
                    ", ordersAdditional=" + ordersAdditional +
                    '}';
        }
    }
}
