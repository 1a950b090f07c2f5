/*
 * Base activity that wraps each subclass's layout in a shared frame with a header bar, a
 * network-error banner and a ViewFlipper content container. onCreate installs the frame and looks
 * up the header views, so a subclass that calls setContentView after super.onCreate has its view
 * added into the container instead of replacing the frame. onResume checks the network each time
 * and toggles the banner, subject to the isShowNerError switch. The share methods open a Umeng
 * share board; a platform click builds a UMWeb and shares it through shareListener, which shows
 * and closes the shared ProgressDialog. callPhone requests the call permission, then asks for
 * confirmation in a dialog before dialing.
 */
package com.cydatra.freelyhealth.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.umeng.socialize.utils.SocializeUtils;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.ui.mine.settings.NetErrorSettingsActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.update.utils.NetWorkUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import java.util.Map;

/**
 * Subclasses must call super.onCreate before their own setContentView, because mContentView and
 * the header views are null until onCreate has found them.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Set in onCreate; onActivityResult calls UMShareAPI.get again instead of reading this field.
     */
    private UMShareAPI mShareAPI = null;
    /**
     * Holds the application context, not the activity. It is null until onCreate runs and is used
     * for toasts and Umeng images.
     */
    protected Context mContext;
    private TextView leftTv, rightTv, headTitleTv;
    private ImageView headbg;
    private RelativeLayout mHeadLayout;
    private ImageView leftIv, rightIv;
    /**
     * Receives every view passed to the overridden setContentView methods.
     */
    private ViewFlipper mContentView;
    /**
     * Only stored and returned by its getter and setter; nothing in this class draws it.
     */
    private Drawable mBtnBackDrawable;
    private LinearLayout errorLayout;


    /**
     * Shared by shareListener, which shows and closes it around a share, and by onResume, which
     * closes one left showing.
     */
    private ProgressDialog dialog;
    /**
     * Replaced on every call to a share method.
     */
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    /**
     * Defaults to true. While false, setErrorLayoutVisible always hides the banner, whatever the
     * network state.
     */
    private boolean isShowNerError = true;


    public boolean isShowNerError() {
        return isShowNerError;
    }

    public void setShowNerError(boolean showNerError) {
        isShowNerError = showNerError;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super directly because this class's override would add the layout into
        // mContentView, which is still null at this point.
        super.setContentView(R.layout.activity_base);
        // Makes the hardware volume keys adjust the media stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        mContext = getApplicationContext();
        mContentView = super.findViewById(R.id.layout_container);
        mShareAPI = UMShareAPI.get(this);
        dialog = new ProgressDialog(this);


        // Only a one-time toast at creation; the banner itself is handled in onResume.
        if (!NetWorkUtil.hasNetConnection(mContext)) {
            Toast.makeText(mContext, "当前无网络连接,请检查您的网络", Toast.LENGTH_SHORT).show();
        }
        headbg = super.findViewById(R.id.headbg);
        mHeadLayout = super.findViewById(R.id.head_layout);
        leftIv = super.findViewById(R.id.leftIv);
        rightIv = super.findViewById(R.id.rightIv);
        rightTv = super.findViewById(R.id.rightTv);
        leftTv = super.findViewById(R.id.leftTv);
        headTitleTv = super.findViewById(R.id.headTitleTv);
        errorLayout = super.findViewById(R.id.net_error_layout);
        // Tapping the banner opens NetErrorSettingsActivity.
        errorLayout.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                Intent intent = new Intent(mContext, NetErrorSettingsActivity.class);
                startActivity(intent);
            }
        });

        // initView is an empty private hook, so it adds nothing and subclasses cannot override it.
        initView();
    }

    /**
     * The banner becomes VISIBLE only when both isShowNerError and visibale are true; every other
     * combination sets it to GONE.
     */
    public void setErrorLayoutVisible(boolean visibale) {
        if (isShowNerError) {
            if (visibale) {
                errorLayout.setVisibility(View.VISIBLE);
            } else {
                errorLayout.setVisibility(View.GONE);
            }
        } else {
            errorLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Each call builds a default Configuration and applies it to the Resources. This resets values
     * such as fontScale to 1, so text sizes ignore the system font-size setting every time
     * resources are read.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());

        return res;
    }

    @Override
    public void setContentView(View view) {
        // The view is added as a new child. Calling setContentView twice therefore stacks a second
        // child in the flipper instead of replacing the first.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        mContentView.addView(view, params);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the root layout parameters from the XML; the
        // match-parent params in the View overload are used instead.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    private void initView() {

    }

    /**
     * @param visible
     */
    public void setHeadVisibility(int visible) {
        mHeadLayout.setVisibility(visible);
        if (visible == View.VISIBLE) {
            headbg.setVisibility(View.VISIBLE);
            StatusBarUtil.setTranslucentForImageView(this, 0, mHeadLayout);
        } else {
            mHeadLayout.setVisibility(View.GONE);
            headbg.setVisibility(View.GONE);
        }
    }

    /**
     * Works like setHeadVisibility, but when the header is made visible it also sets headbg's
     * image to resid.
     */
    public void setHeadColorVisibility(int visible, int resid) {
        mHeadLayout.setVisibility(visible);
        if (visible == View.VISIBLE) {
            headbg.setVisibility(View.VISIBLE);
            headbg.setImageResource(resid);
            StatusBarUtil.setTranslucentForImageView(this, 0, mHeadLayout);
        } else {
            mHeadLayout.setVisibility(View.GONE);
            headbg.setVisibility(View.GONE);
        }
    }

    /**
     * @param visible
     */
    public void setHeadLeftVisibility(int visible) {
        // Affects only the left icon; leftTv keeps its own visibility.
        leftIv.setVisibility(visible);
    }

    /**
     * @param visible
     */
    public void setHeadRightVisibility(int visible) {
        // Controls the right text view, not rightIv.
        rightTv.setVisibility(visible);
    }

    /**
     * @param tile
     */
    public void setHeadTitle(int tile) {
        // Resolves the string resource and delegates to the String, boolean overload.
        setHeadTitle(getString(tile), false);
    }

    public void setHeadTitle(String tile) {
        setHeadTitle(tile, false);
    }

    /**
     * @param tile
     */
    public void setHeadTitle(int tile, boolean isBold) {
        setHeadTitle(getString(tile), isBold);
    }

    /**
     * @param str
     */
    public void setRightTitle(String str) {
        setRightTitle(str, false);
    }

    /**
     * @param tile
     */
    public void setRightTitle(int tile) {
        setRightTitle(getString(tile), false);
    }

    /**
     * @param tile
     */
    public void setRightTitle(int tile, boolean isBold) {
        setRightTitle(getString(tile), isBold);
    }

    /**
     * @param str
     */
    public void setRightTitle(String str, boolean isBold) {
        // Only sets the text.
        rightTv.setText(str);
    }

    /**
     * @param title
     */
    public void setHeadTitle(String title, boolean isBold) {
        headTitleTv.setText(title);
    }

    protected void setStatusBar() {
        // Colors the status bar with a color looked up by a literal resource id rather than an R
        // constant.
        StatusBarUtil.setColor(this, getResources().getColor(2131099771));
    }

    /**
     * Default left-button action that closes the activity; subclasses can override it.
     */
    public void onHeadLeftButtonClick(View v) {

        finish();
    }

    /**
     * Empty default action for the right header button, for subclasses to override.
     */
    public void onHeadRightButtonClick(View v) {

    }

    /**
     * @return the leftTv
     */
    public TextView getHeadLeftTextView() {
        return leftTv;
    }

    /**
     * Only changes which view the later header setters and getters use; the view already in the
     * layout is left untouched.
     */
    public void setHeadLeftTextView(TextView mLeftTv) {
        this.leftTv = mLeftTv;
    }

    public void setHeadLeftTextColor(int res) {
        // res is a color resource id and is resolved through getResources. setHeadBgColor, by
        // contrast, takes a color value.
        leftTv.setTextColor(getResources().getColor(res));
    }

    public void setHeadRightTextColor(int res) {
        rightTv.setTextColor(getResources().getColor(res));
    }

    public void setHeadTitleTextColor(int res) {
        headTitleTv.setTextColor(getResources().getColor(res));
    }

    public void setHeadRightBackgraud(int res) {
        rightTv.setBackgroundResource(res);
    }

    public void setHeadleftBackgraud(int res) {
        // Shows the image on the left icon and makes leftTv INVISIBLE, which keeps its space in
        // the layout.
        leftIv.setImageResource(res);
        leftTv.setVisibility(View.INVISIBLE);
    }

    public void setHeadBgColor(int res) {
        // res is used as an ARGB color value, not a resource id.
        headbg.setBackgroundColor(res);
    }

    /**
     * @return the rightTv
     */
    public TextView getHeadRightTextView() {
        return rightTv;
    }

    /**
     * @return the leftTv
     */
    public TextView getHeadleftTextView() {
        // This getter has a side effect: it hides the left icon (INVISIBLE) before it returns the
        // text view.
        leftIv.setVisibility(View.INVISIBLE);
        return leftTv;
    }


    /**
     * @return the leftIv
     */
    public ImageView getHeadLeftIv() {
        return leftIv;
    }

    /**
     * @return the rightIv
     */
    public ImageView getHeadRightIv() {
        return rightIv;
    }

    public void setRightIvImageResouce(int resouceID) {
        // Makes the right icon visible, so callers do not need a separate visibility call.
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(resouceID);
    }

    public void setHeadRightTextView(TextView rightTv) {
        this.rightTv = rightTv;
    }

    /**
     * @return the BtnBackDrawable mBtnBackDrawable
     */
    public Drawable getHeadBackButtonDrawable() {
        return mBtnBackDrawable;
    }

    public void setBackButtonDrawable(Drawable backButtonDrawable) {
        this.mBtnBackDrawable = backButtonDrawable;
    }


    @Override
    protected void onResume() {

        super.onResume();
        // Closes a progress dialog left showing, for example when the user comes back from a share
        // target before any share callback closed it.
        if (null != dialog && dialog.isShowing()) {
            SocializeUtils.safeCloseDialog(dialog);
        }
        // Checked on every resume, so the banner matches the network state when the user returns
        // from settings or from another app.
        if (NetUtil.isNetworkEnable(mContext)) {
            setErrorLayoutVisible(false);
        } else {
            setErrorLayoutVisible(true);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Empty; it opens no share board.
     */
    public void showShareDialog(String shareTitle, String shareContent, String shareImageUrl, String shareUrl) {

    }

    /**
     * Share board with the usual platforms plus a custom button. Picking the custom button only
     * runs createCommodity; no web share is built.
     */
    public void shareMedicalRecordToUmeng(final String shareTitle, final String shareContent,
                                          final String shareImageUrl, final String shareUrl) {
        // The board lists seven platforms plus one custom button. The click callback recognizes
        // the custom button by comparing its mShowWord with the same key string given to
        // addButton.
        mShareAction = new ShareAction(BaseActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.WEIXIN_FAVORITE,

                SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.ALIPAY)
                .addButton("umeng_socialize_xiaozhi", "umeng_socialize_xiaozhi", "ic_launcher", "ic_launcher")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mShowWord.equals("umeng_socialize_xiaozhi")) {
                            createCommodity(shareTitle, shareContent, shareUrl);
                            return;
                        }
                        // When shareUrl is null or empty, a fixed invite page is shared instead.
                        UMWeb web = null;
                        if (TextUtils.isEmpty(shareUrl)) {
                            web = new UMWeb("http://static.share.example/app/invite/invite_friends.html");
                        } else {
                            web = new UMWeb(shareUrl);
                        }
                        LogUtil.i("Share", "shareUrl====" + shareUrl);
                        web.setTitle(shareTitle);//标题
                        web.setDescription(shareContent);//描述
                        // The thumbnail comes from a bundled drawable when no image URL is given,
                        // and from the URL otherwise.
                        if (TextUtils.isEmpty(shareImageUrl)) {
                            UMImage umImage = new UMImage(BaseActivity.this.mContext, R.drawable.icon_share_logo);//资源
                            web.setThumb(umImage);  //缩略图
                        } else {
                            UMImage umImage = new UMImage(BaseActivity.this.mContext, shareImageUrl);//网络图片
                            web.setThumb(umImage);  //缩略图
                        }

                        // The board's ShareAction only picks the platform. A second ShareAction
                        // does the actual share, and shareListener reports its progress.
                        new ShareAction(BaseActivity.this).withMedia(web).setPlatform(share_media).setCallback(shareListener).share();
                    }
                });
        // Shows the board. Nothing is shared until the user taps a platform.
        mShareAction.open();
    }

    /**
     * @param shareTitle    标题
     * @param shareContent  内容
     * @param shareImageUrl 图片路径
     * @param shareUrl      分享链接
     */
    public void shareUmeng(final String shareTitle, final String shareContent,
                           final String shareImageUrl, final String shareUrl) {
        // Same flow as shareMedicalRecordToUmeng, with six platforms and no custom button, so
        // every click leads to a web share.
        mShareAction = new ShareAction(BaseActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = null;
                        if (TextUtils.isEmpty(shareUrl)) {
                            web = new UMWeb("http://static.share.example/app/invite/invite_friends.html");
                        } else {
                            web = new UMWeb(shareUrl);
                        }
                        LogUtil.i("Share", "shareUrl====" + shareUrl);
                        web.setTitle(shareTitle);//标题
                        web.setDescription(shareContent);//描述
                        if (TextUtils.isEmpty(shareImageUrl)) {
                            UMImage umImage = new UMImage(BaseActivity.this.mContext, R.drawable.icon_share_logo);//资源
                            web.setThumb(umImage);  //缩略图
                        } else {
                            UMImage umImage = new UMImage(BaseActivity.this.mContext, shareImageUrl);//网络图片
                            web.setThumb(umImage);  //缩略图
                        }

                        new ShareAction(BaseActivity.this).withMedia(web).setPlatform(share_media).setCallback(shareListener).share();
                    }
                });

        // Shows the board; the click callback above performs the share.
        mShareAction.open();
    }


    /**
     * Package-private listener for Umeng authorization callbacks. On completion it logs only the
     * keys of the result map.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // only the returned keys are logged; the values hold tokens
            String temp = "";
            // Joins the keys with a newline after each one; keys "a" and "b" give "a\nb\n".
            for (String key : data.keySet()) {
                temp = temp + key + "\n";
            }
            Log.i("Umeng", "xxxxxx temp = " +temp);
        }


        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Shows the throwable's message after a fixed prefix; a null message appears as the
            // text "null".
            Toast.makeText(getApplicationContext(), "错误" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }


    };
    /**
     * Drives the shared ProgressDialog: it is shown when a share starts and closed on success,
     * error or cancel, each of which also shows a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // safeShowDialog is paired with safeCloseDialog in each of the three ending callbacks
            // below.
            SocializeUtils.safeShowDialog(dialog);
        }

        /**
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "成功了", Toast.LENGTH_LONG).show();
            SocializeUtils.safeCloseDialog(dialog);
        }


        /**
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     *@Title onTouchEvent
     *Description 隐藏软键盘
     *@param event
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If any view has focus, a touch that reaches the activity hides the soft keyboard and
        // returns the result of that call, so super.onTouchEvent is skipped. Without focus, the
        // default handling runs.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }


    /**
     * Only calls AppUtils.initUdesk with the application context.
     */
    private void createCommodity(String shareTitle, String shareContent, String shareUrl) {
        AppUtils.initUdesk(mContext);

    }

    /**
     * 通话
     *
     */
    public void callPhone() {
        // RxPermissions passes a granted boolean to the subscriber: true opens the confirmation
        // dialog, false shows a toast.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                showCallPhoneSweetDialog(this);
            } else {
                //申请失败，被禁止
                ToastUtil.showToast("没有拨打电话权限");
            }
        });
    }

    /**
     * The parameter shadows the mContext field. The dialog and the call intent use the passed
     * context, while the permission check uses this activity.
     */
    public void showCallPhoneSweetDialog(final Context mContext) {
        SweetAlertDialog dialog = new SweetAlertDialog(mContext).setTitleText(mContext.getString(R.string.call_phone_for_you)).setContentText(mContext.getString(R.string.customer_service_telephone_numbers)).setCancelText(mContext.getResources().getString(R.string.cancel)).setConfirmText(mContext.getResources().getString(R.string.confirm)).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(final SweetAlertDialog sDialog) {
                sDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                // The permission is checked again at the moment of dialing. If it is not granted,
                // the method returns quietly without placing the call.
                if (ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // ACTION_CALL dials at once, without showing the dialer first, which is why the
                // CALL_PHONE permission is required.
                mContext.startActivity(intent);

            }
        });
        dialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        LogUtil.d("BaseActivity", "onRequestPermissionsResult()===requestCode==" + requestCode);
        // Only request code 10011 is handled here; other codes go straight to super.
        if (requestCode == 10011) {
            // -1 is PackageManager.PERMISSION_DENIED. Only the first result is read, so this
            // assumes exactly one permission was requested.
            if (grantResults[0] == -1) {
                ToastUtil.showToast("权限被禁止");
            } else {
                showCallPhoneSweetDialog(this);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Umeng SDK, so share and authorization flows that
        // return through an activity result can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
