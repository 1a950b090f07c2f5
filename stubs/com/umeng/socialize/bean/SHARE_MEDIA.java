package com.umeng.socialize.bean;

/**
 * Part of the Umeng share stand-in (see com.umeng.socialize.ShareAction): the platforms the app
 * offers on its share board, with the name the board shows.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    WEIXIN_FAVORITE("微信收藏"),
    SINA("新浪微博"),
    QQ("QQ"),
    QZONE("QQ空间"),
    ALIPAY("支付宝");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    public String getShowWord() {
        return showWord;
    }
}
