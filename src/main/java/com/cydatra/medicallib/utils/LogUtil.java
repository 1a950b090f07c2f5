package com.cydatra.medicallib.utils;

import android.content.Context;
import android.util.Log;

/**
 * Log工具类
 */

public class LogUtil {

    /**
     * Every tag gets the "cydatra_" prefix. The Context overloads log a string resource looked up by
     * messageId.
     */
    public static void d(Context context, String tag, int messageId) {
        Log.d("cydatra_" + tag, context.getResources().getString(messageId));
    }

    public static void i(Context context, String tag, int messageId) {
        Log.i("cydatra_" + tag, context.getResources().getString(messageId));
    }

    public static void w(Context context, String tag, int messageId) {
        Log.w("cydatra_" + tag, context.getResources().getString(messageId));
    }

    public static void e(Context context, String tag, int messageId) {
        Log.e("cydatra_" + tag, context.getResources().getString(messageId));
    }

    /**
     * Plain-text overloads use the same "cydatra_" tag prefix as the resource overloads.
     */
    public static void d(String tag, String msg) {
        Log.d("cydatra_" + tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i("cydatra_" + tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w("cydatra_" + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e("cydatra_" + tag, msg);
    }

}
