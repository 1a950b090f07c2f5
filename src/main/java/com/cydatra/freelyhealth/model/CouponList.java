/*
 * Response wrapper whose data holds a CouponListDetails, which in turn holds the list of Coupon
 * objects. Reaching a coupon takes getData() and then getMycouponlist(), and either call returns
 * null if its field was never set.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 优惠券列表
 */
public class CouponList implements Serializable {
    private static final long serialVersionUID = 3631035215751344598L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private CouponListDetails data;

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

    public CouponListDetails getData() {
        return data;
    }

    public void setData(CouponListDetails data) {
        this.data = data;
    }

    /**
     * Static and Serializable so the outer object can be serialized: a data field that is not null
     * and not serializable would make serialization fail.
     */
    public static class CouponListDetails implements Serializable {
        private static final long serialVersionUID = 4644133455854036674L;
        private List<Coupon> mycouponlist;

        public List<Coupon> getMycouponlist() {
            return mycouponlist;
        }

        public void setMycouponlist(List<Coupon> mycouponlist) {
            this.mycouponlist = mycouponlist;
        }
    }
}
