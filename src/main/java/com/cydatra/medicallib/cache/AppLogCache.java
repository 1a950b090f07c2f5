package com.cydatra.medicallib.cache;

import android.content.Context;

import com.cydatra.medicallib.common.CommonLibApplication;

/**
 * Keeps the log type (set by the server picker in About) in SharedPreferences.
 */
public class AppLogCache {

    private static final String SP_NAME = "app_log_cache";
    private static final String KEY_LOG_TYPE = "log_type";

    /**
     * Stores the log type; null removes it.
     */
    public static void setLogType(String logType) {
        Context context = CommonLibApplication.getCommonLibApplicationContext();
        if (context == null) {
            return;
        }
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_LOG_TYPE, logType).apply();
    }
}
