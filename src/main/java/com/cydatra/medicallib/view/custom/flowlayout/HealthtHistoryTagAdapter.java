/*
 * Adds nothing to TagAdapter; subclasses still supply getView, and the list is passed through
 * unchanged.
 */
package com.cydatra.medicallib.view.custom.flowlayout;

import java.util.List;

/**
 * The tags of a HealthHistoryTagFlowLayout.
 */
public abstract class HealthtHistoryTagAdapter<T> extends TagAdapter<T> {

    public HealthtHistoryTagAdapter(List<T> datas) {
        super(datas);
    }
}
