package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Part of the Umeng share stand-in (see ShareAction): the entry the activities hand their results
 * to. No share or sign-in app is ever opened, so no result is waiting for it.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
