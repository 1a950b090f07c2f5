/*
 * Carries a package-list result as a result code, a message and a PackageListDetails payload whose
 * only content is a list of TreatmentPackage. PackageListDetails is a non-static inner class, so
 * instances are created through an enclosing PackageList as outer.new PackageListDetails().
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 套餐列表
 */

public class PackageList implements Serializable {
    private static final long serialVersionUID = -8441189775380787432L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private PackageListDetails data;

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

    public PackageListDetails getData() {
        return data;
    }

    public void setData(PackageListDetails data) {
        this.data = data;
    }

    public class PackageListDetails {
        /**
         * Null until setPlans runs. The list is stored and returned by reference, without copying.
         */
        private List<TreatmentPackage> plans;

        public List<TreatmentPackage> getPlans() {
            return plans;
        }

        public void setPlans(List<TreatmentPackage> plans) {
            this.plans = plans;
        }

        @Override
        public String toString() {
            return "PackageListDetails{" +
                    "plans=" + plans +
                    '}';
        }
    }

    @Override
    public String toString() {
        // data prints through PackageListDetails.toString, which prints the plan list through each
        // element's toString, or null when no payload is set.
        return "PackageList{" +
                "returncode='" + returncode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
