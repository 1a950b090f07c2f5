package com.cydatra.medicallib.view.custom.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tag layout of the search-history list.
 */
public class SearchHistoryTagFlowLayout extends TagFlowLayout {

    public SearchHistoryTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
