package com.umeng.socialize.media;

import android.content.Context;

/**
 * Part of the Umeng share stand-in (see com.umeng.socialize.ShareAction): an image to share,
 * from a drawable resource or a URL.
 */
public class UMImage {

    private final int resId;
    private final String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }
}
