/*
 * Reads the context's display metrics. The dp/px conversions round to the nearest integer by
 * adding 0.5 before truncating.
 */
package com.cydatra.medicallib.utils;

import android.content.Context;

/**
 * Screen size and dp/px conversions.
 */
public class DisplayUtils {

    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // E.g. 10 dip at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dip * density + 0.5f);
    }

    public static int pxToDip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
