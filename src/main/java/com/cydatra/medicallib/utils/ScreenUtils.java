/*
 * Gets the screen width by passing the call on to DisplayUtils.getScreenWidth.
 */
package com.cydatra.medicallib.utils;

import android.content.Context;

/**
 * 屏幕工具类
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }
}
