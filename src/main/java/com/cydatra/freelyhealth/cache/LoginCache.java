package com.cydatra.freelyhealth.cache;

import android.content.Context;

import com.cydatra.freelyhealth.common.CommonApplication;

/**
 * Whether a user is logged in, kept in SharedPreferences: set on login, cleared on logout and
 * when the token expires.
 */
public class LoginCache {
    private static final String PREFS = "login_cache";
    private static final String KEY_LOGIN = "is_login";

    public static void setLoginCache(boolean login) {
        CommonApplication.getCommonApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_LOGIN, login).apply();
    }
}
