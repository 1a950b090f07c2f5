/*
 * Adds nothing to TagAdapter; subclasses still write getView, and the list goes to the superclass
 * as given.
 */
package com.cydatra.medicallib.view.custom.flowlayout;

import java.util.List;

/**
 * The tags of a SearchHistoryTagFlowLayout.
 */
public abstract class SearchHistoryTagAdapter<T> extends TagAdapter<T> {

    public SearchHistoryTagAdapter(List<T> datas) {
        super(datas);
    }
}
