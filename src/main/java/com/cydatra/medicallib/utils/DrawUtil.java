package com.cydatra.medicallib.utils;

import android.content.res.Resources;

/**
 * Size conversions for drawing, by the screen's density.
 */
public class DrawUtil {

    public static int dip2px(float dipValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5f);
    }
}
