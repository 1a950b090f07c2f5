/*
 * Holds a request's header values as six string fields, each set and read through plain accessors
 * and all printed by toString.
 */
package com.cydatra.freelyhealth.ui.find.mvp.bean;

public class RequestHead {

    /**
     * Every field starts as null, and this class never checks, trims or defaults any of them.
     */
    private String versioncode;
    private String devicenum;
    private String fromtype;
    private String target;
    private String method;
    private String token;

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public String getDevicenum() {
        return devicenum;
    }

    public void setDevicenum(String devicenum) {
        this.devicenum = devicenum;
    }

    public String getFromtype() {
        return fromtype;
    }

    public void setFromtype(String fromtype) {
        this.fromtype = fromtype;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Each value is wrapped in single quotes, so an unset field prints as 'null' rather than being
     * left out. The token is printed in full along with the other values.
     */
    @Override
    public String toString() {
        return "RequestHead{" +
                "versioncode='" + versioncode + '\'' +
                ", devicenum='" + devicenum + '\'' +
                ", fromtype='" + fromtype + '\'' +
                ", target='" + target + '\'' +
                ", method='" + method + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
