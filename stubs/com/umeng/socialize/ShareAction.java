package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize): the share platforms and their apps
 * can't be had here. open() shows a share board listing the platforms and added buttons and hands
 * the pick to the board listener; share() shares nothing and reports onStart, then onCancel, on the
 * main thread.
 */
public class ShareAction {

    private final Activity activity;
    private final List<SnsPlatform> entries = new ArrayList<>();
    private final List<SHARE_MEDIA> platforms = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        for (SHARE_MEDIA media : list) {
            entries.add(new SnsPlatform(media.getShowWord()));
            platforms.add(media);
        }
        return this;
    }

    /** Adds a board button of the app's own; the board shows its string resource, else the word. */
    public ShareAction addButton(String showWord, String keyWord, String icon, String grayIcon) {
        entries.add(new SnsPlatform(showWord));
        platforms.add(null);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[entries.size()];
        for (int i = 0; i < names.length; i++) {
            String word = entries.get(i).mShowWord;
            int id = activity.getResources().getIdentifier(word, "string", activity.getPackageName());
            names[i] = id != 0 ? activity.getString(id) : word;
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, (dialog, which) -> {
                    if (boardListener != null) {
                        boardListener.onclick(entries.get(which), platforms.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.onStart(platform));
        main.post(() -> callback.onCancel(platform));
    }
}
