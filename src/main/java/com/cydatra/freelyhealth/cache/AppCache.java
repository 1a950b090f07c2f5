package com.cydatra.freelyhealth.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydatra.freelyhealth.common.CommonApplication;

/**
 * Settings of the app itself, kept in SharedPreferences: the server chosen on the about screen
 * and the city last located.
 */
public class AppCache {
    private static final String PREFS = "app_cache";
    private static final String KEY_VERSION_TYPE = "version_type";
    private static final String KEY_CURRENT_CITY = "current_city";

    private static SharedPreferences prefs() {
        return CommonApplication.getCommonApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The server picked by hand: "0", "1" or "2"; null when none was picked.
     */
    public static String getVersionTypee() {
        return prefs().getString(KEY_VERSION_TYPE, null);
    }

    public static void setVersionType(String versionType) {
        prefs().edit().putString(KEY_VERSION_TYPE, versionType).apply();
    }

    /**
     * Null when no city is stored, so that the caller locates one.
     */
    public static String getCurrentCity() {
        return prefs().getString(KEY_CURRENT_CITY, null);
    }
}
