/*
 * Serializable holder whose only field is the patient's name, stored and returned as given, with
 * no check for null or empty.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 就诊人
 */
public class Patient implements Serializable {
    private static final long serialVersionUID = 264829699544255823L;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
