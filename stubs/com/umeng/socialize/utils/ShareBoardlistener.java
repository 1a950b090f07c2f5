package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Part of the Umeng share stand-in (see com.umeng.socialize.ShareAction): told which entry of the
 * share board was picked; share_media is null for a button the app added.
 */
public interface ShareBoardlistener {

    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
