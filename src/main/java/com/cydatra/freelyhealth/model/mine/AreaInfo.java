/*
 * Wrapper whose data holds AreaInfoDetails, which carries the list of ProvinceInfo entries under
 * sysAreas. Callers walk getData() then getSysAreas(), and either can be null if never set.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * @description 区域
 */
public class AreaInfo implements Serializable {
    private static final long serialVersionUID = 7319415450285515203L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private AreaInfoDetails data;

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

    public AreaInfoDetails getData() {
        return data;
    }

    public void setData(AreaInfoDetails data) {
        this.data = data;
    }

    /**
     * Static nested holder, serializable with its own version; setSysAreas keeps the given list
     * reference, so later changes to that list show through the getter.
     */
    public static class AreaInfoDetails implements Serializable {
        private static final long serialVersionUID = 1938326793058692244L;
        private List<ProvinceInfo> sysAreas;

        public List<ProvinceInfo> getSysAreas() {
            return sysAreas;
        }

        public void setSysAreas(List<ProvinceInfo> sysAreas) {
            this.sysAreas = sysAreas;
        }
    }
}
