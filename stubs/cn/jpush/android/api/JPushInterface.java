package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Plain stand-in for the JPush push SDK (cn.jpush.android.api), a push service that can't be had
 * here: nothing is registered and no push arrives. Setting an alias and tags reports, on the main
 * thread, that there is no push service (code NO_PUSH_SERVICE), never success.
 */
public class JPushInterface {

    /** The result code for "no push service here". */
    private static final int NO_PUSH_SERVICE = -1;

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(NO_PUSH_SERVICE, alias, tags));
        }
    }
}
