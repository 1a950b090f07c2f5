package com.cydatra.medicallib.update.utils;

import android.content.Context;

import com.cydatra.medicallib.utils.NetUtil;

/**
 * Network check of the update module.
 */
public class NetWorkUtil {

    public static boolean hasNetConnection(Context context) {
        return NetUtil.isNetworkEnable(context);
    }
}
