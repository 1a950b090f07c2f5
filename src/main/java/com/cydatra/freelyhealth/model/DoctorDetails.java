/*
 * Response wrapper that carries one TeamMember as its data beside a return code and message, so a
 * single doctor's details reuse the team member type rather than a type of their own; nothing is
 * validated.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 医生详情
 */
public class DoctorDetails implements Serializable {
    private static final long serialVersionUID = 6140939843583720972L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private TeamMember data;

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

    public TeamMember getData() {
        return data;
    }

    public void setData(TeamMember data) {
        this.data = data;
    }
}
