package cn.udesk;

import android.content.Context;

/**
 * Part of the Udesk stand-in (see UdeskSDKManager): strings kept in the app's SharedPreferences
 * file of the given name.
 */
public class PreferenceHelper {

    public static void write(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String readString(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
    }
}
