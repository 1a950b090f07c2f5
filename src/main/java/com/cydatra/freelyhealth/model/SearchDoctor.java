/*
 * Carries one doctor record as eight strings with plain getters and setters and a toString that
 * prints every field. The class does no parsing or validation, so each field stays null until its
 * setter runs. It is Serializable and serves as the element type of both lists in
 * SearchDoctorList.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

public class SearchDoctor implements Serializable {


    /**
     * Fixed serialization version id; keep it unchanged while the field set stays compatible so
     * stored instances still deserialize.
     */
    private static final long serialVersionUID = -5476374021663920033L;
    private String did;
    private String dusername;
    private String dpost;
    private String dhospital;
    private String ddeptment;
    private String introduction;
    private String dfacepath;
    private String dname;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getDusername() {
        return dusername;
    }

    public void setDusername(String dusername) {
        this.dusername = dusername;
    }

    public String getDpost() {
        return dpost;
    }

    public void setDpost(String dpost) {
        this.dpost = dpost;
    }

    public String getDhospital() {
        return dhospital;
    }

    public void setDhospital(String dhospital) {
        this.dhospital = dhospital;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getDfacepath() {
        return dfacepath;
    }

    public void setDfacepath(String dfacepath) {
        this.dfacepath = dfacepath;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getDdeptment() {
        return ddeptment;
    }

    public void setDdeptment(String ddeptment) {
        this.ddeptment = ddeptment;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so this never throws on
        // unset fields; fields print quoted in declaration order, with ddeptment fifth rather than
        // last as the getters suggest.
        return "SearchDoctor{" +
                "did='" + did + '\'' +
                ", dusername='" + dusername + '\'' +
                ", dpost='" + dpost + '\'' +
                ", dhospital='" + dhospital + '\'' +
                ", ddeptment='" + ddeptment + '\'' +
                ", introduction='" + introduction + '\'' +
                ", dfacepath='" + dfacepath + '\'' +
                ", dname='" + dname + '\'' +
                '}';
    }
}
