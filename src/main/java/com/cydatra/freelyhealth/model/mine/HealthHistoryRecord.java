/*
 * Serializable option for a health history entry: a name and an isselect flag, both Strings.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;

/**
 * @description 健康史选项
 */
public class HealthHistoryRecord implements Serializable {
    private static final long serialVersionUID = 3758132963850816431L;
    private String name;
    /**
     * The flag is free text; nothing here limits it to fixed values.
     */
    private String isselect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsselect() {
        return isselect;
    }

    public void setIsselect(String isselect) {
        this.isselect = isselect;
    }
}
