/*
 * Serializable holder for one step, with a name and a finish value, both strings.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 服务流程
 */
public class ServiceFlow implements Serializable {
    private static final long serialVersionUID = 9027956283626537520L;
    private String name;
    /**
     * A string rather than a boolean, so callers must compare its text to decide the step's state.
     */
    private String finish;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }
}
