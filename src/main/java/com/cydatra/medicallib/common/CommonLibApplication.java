package com.cydatra.medicallib.common;

import android.app.Application;
import android.content.Context;

/**
 * The library's Application: it keeps the application context for the library's static helpers
 * (ToastUtil, DateUtil, the caches). The app's own Application extends it.
 */
public class CommonLibApplication extends Application {

    private static Context commonLibApplicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        commonLibApplicationContext = getApplicationContext();
    }

    public static Context getCommonLibApplicationContext() {
        return commonLibApplicationContext;
    }
}
