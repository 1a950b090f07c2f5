/*
 * Holds the two text fields of one consultation opinion, a diagnosis and its images value, and is
 * the payload carried by ConsultationOpinion; both fields are plain strings left null until set.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 会诊意见详情
 */
public class ConsultationOpinionDetails implements Serializable {
    private static final long serialVersionUID = 1847749798153183271L;
    private String diagnose;
    private String diagnoseimages;

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public String getDiagnoseimages() {
        return diagnoseimages;
    }

    public void setDiagnoseimages(String diagnoseimages) {
        this.diagnoseimages = diagnoseimages;
    }
}
