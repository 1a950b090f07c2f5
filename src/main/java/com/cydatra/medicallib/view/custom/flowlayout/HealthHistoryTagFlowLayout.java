package com.cydatra.medicallib.view.custom.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tag layout of the health-history page.
 */
public class HealthHistoryTagFlowLayout extends TagFlowLayout {

    public HealthHistoryTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
