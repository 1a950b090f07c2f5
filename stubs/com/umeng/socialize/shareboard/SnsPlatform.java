package com.umeng.socialize.shareboard;

/**
 * Part of the Umeng share stand-in (see com.umeng.socialize.ShareAction): one entry of the share
 * board; mShowWord is the platform's name, or the show word of a button the app added.
 */
public class SnsPlatform {

    public final String mShowWord;

    public SnsPlatform(String showWord) {
        mShowWord = showWord;
    }
}
