package com.cydatra.freelyhealth.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.umeng.socialize.utils.SocializeUtils;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.utils.LogUtil;

/**
 * Base of the tab screens (an AppCompat activity, for the screens that set a toolbar as their action
 * bar): every setContentView is followed by setStatusBar, which subclasses
 * override to colour or clear the status bar over their own layout; and it shares a link through
 * the share board, as BaseActivity does.
 */
public abstract class BaseStatusbarUtilActivity extends AppCompatActivity {

    private ProgressDialog shareDialog;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setStatusBar();
    }

    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.common_green));
    }

    /**
     * Opens the share board; the platform picked shares the link (the invite page when none is
     * given) with its title, text and thumbnail (the app's share logo when no image is given).
     */
    public void shareUmeng(final String shareTitle, final String shareContent,
                           final String shareImageUrl, final String shareUrl) {
        new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web;
                        if (TextUtils.isEmpty(shareUrl)) {
                            web = new UMWeb("http://static.share.example/app/invite/invite_friends.html");
                        } else {
                            web = new UMWeb(shareUrl);
                        }
                        LogUtil.i("Share", "shareUrl====" + shareUrl);
                        web.setTitle(shareTitle);
                        web.setDescription(shareContent);
                        if (TextUtils.isEmpty(shareImageUrl)) {
                            web.setThumb(new UMImage(getApplicationContext(), R.drawable.icon_share_logo));
                        } else {
                            web.setThumb(new UMImage(getApplicationContext(), shareImageUrl));
                        }
                        new ShareAction(BaseStatusbarUtilActivity.this).withMedia(web).setPlatform(share_media)
                                .setCallback(shareListener).share();
                    }
                }).open();
    }

    /**
     * Shows a progress dialog while a share runs and tells its outcome.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (shareDialog == null) {
                shareDialog = new ProgressDialog(BaseStatusbarUtilActivity.this);
            }
            SocializeUtils.safeShowDialog(shareDialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(shareDialog);
            Toast.makeText(getApplicationContext(), "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(shareDialog);
            Toast.makeText(getApplicationContext(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(shareDialog);
            Toast.makeText(getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };
}
