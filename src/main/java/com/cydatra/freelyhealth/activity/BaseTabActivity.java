/*
 * Base screen that wraps each subclass layout in a shared frame holding a view flipper and a
 * network-error bar. It also adds shared behaviour: a fixed default configuration, a status bar
 * colour, keyboard hiding on blank touches, a permission-gated phone call dialog and a social
 * share board. The progress dialog created in onCreate is shown and closed by the share listener
 * and also closed in onResume. callPhone may first ask for the call permission, and
 * onRequestPermissionsResult then opens the same call dialog that callPhone opens directly when
 * the permission is already held.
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
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityCompat;

import com.jaeger.library.StatusBarUtil;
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
import com.cydatra.medicallib.update.utils.NetWorkUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import java.util.Map;

public abstract  class BaseTabActivity extends BaseStatusbarUtilActivity{

    private UMShareAPI mShareAPI = null;
    protected Context mContext;
    private ProgressDialog dialog;
    private Drawable mBtnBackDrawable;

    private ShareAction mShareAction;

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Builds one "key : value" line per map entry, e.g. a map with keys uid and name gives
            // two lines, and logs the whole text under the "Umeng" tag.
            String temp = "";
            for (String key : data.keySet()) {
                temp = temp + key + " : " + data.get(key) + "\n";
            }
            Log.i("Umeng", "xxxxxx temp = " + temp);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "错误" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    private LinearLayout errorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes to the superclass directly because the overridden setContentView(int) adds into
        // mContentView, which is still null here; the base frame must exist before the flipper and
        // error bar can be looked up below.
        super.setContentView(R.layout.activity_base_tab);
        setStatusBar();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mContext=this;
        // Must be assigned before a subclass calls setContentView after super.onCreate returns,
        // since both overrides below put their views into this flipper.
        mContentView = (ViewFlipper) super.findViewById(R.id.layout_container);
        errorLayout = (LinearLayout) super.findViewById(R.id.net_error_layout);
        errorLayout.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                ToastUtil.showToast("网络错误");

            }
        });
        int blue = getResources().getColor(R.color.umeng_blue);//蓝色

        mShareAPI = UMShareAPI.get(this);
        dialog =new ProgressDialog(this);

        // Only the no-connection case acts here, with a short toast; the error bar itself is
        // toggled in onResume.
        if (NetWorkUtil.hasNetConnection(mContext)){
        }else {
            Toast.makeText(mContext, "当前无网络连接,请检查您的网络", Toast.LENGTH_SHORT).show();
        }

        initView();
    }

    private ViewFlipper mContentView;

    /**
     * Every call resets the returned Resources' configuration to defaults and re-applies it with
     * the current display metrics, so every lookup through this activity, including the colours
     * read in onCreate and setStatusBar, sees the default configuration instead of the system one.
     */
    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }


    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    public void setErrorLayoutVisible(boolean show){
        if (show){
            errorLayout.setVisibility(View.VISIBLE);
        }else {
            errorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Subclass views are added as children of the flipper, filling it with weight 1, instead of
     * replacing the whole window content, so the error bar from the base layout stays part of the
     * window.
     */
    @Override
    public void setContentView(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        mContentView.addView(view, params);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null parent, so the root's own layout parameters are ignored and
        // replaced by the match-parent parameters set in setContentView(View).
        LayoutInflater mInflater = LayoutInflater.from(this);
        setContentView(mInflater.inflate(layoutResID, null));
    }

    private void initView(){

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a progress dialog still showing when the activity comes back, for example one
        // opened by the share listener's onStart whose result callback has not closed it yet.
        if (dialog!=null&&dialog.isShowing()){
            SocializeUtils.safeCloseDialog(dialog);
        }

        // Re-evaluated on every resume, so the error bar follows the connection state at that
        // moment.
        if(NetUtil.isNetworkEnable(mContext)){
            setErrorLayoutVisible(false);
        }else {
            setErrorLayoutVisible(true);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    /**
     * The progress dialog is shown when a share starts and closed on success, error or cancel,
     * each of which ends with a long toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "成功了", Toast.LENGTH_LONG).show();
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    public void showShareDialog(String title, String text, String imageUrl, String shareUrl) {

    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }



    /**
     * 点击空白区域隐藏键盘.
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view handled, so this runs for taps
        // on empty space; while any view holds focus the event is consumed and the result of
        // hiding the keyboard is returned instead of the default handling.
        if (getCurrentFocus() != null) {
            // 隐藏键盘
            return ((InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void setStatusBar() {

        StatusBarUtil.setColor(this,getResources().getColor(R.color.color_main_bg));
    }

    //点击弹出系统拨打电话按钮
    public void callPhone(){
        // Request code 10011 links this request to the matching case in
        // onRequestPermissionsResult, which opens the dialog once the permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 10011);
        } else {
            showCallPhoneSweetDialog(this);
        }
    }

    //点击拨打电话
    public void showCallPhoneSweetDialog(final Context mContext){
        // The parameter shadows the mContext field; the dialog and the call intent use the passed
        // context, while the permission re-check uses this activity.
        new SweetAlertDialog(mContext)
                .setTitleText(mContext.getString(R.string.call_phone_for_you))
                .setContentText(mContext.getString(R.string.customer_service_telephone_numbers))
                .setCancelText(mContext.getResources().getString(R.string.cancel))
                .setConfirmText(mContext.getResources().getString(R.string.confirm))
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // The permission is checked again right before starting ACTION_CALL,
                        // because that action needs the call permission and the click can come
                        // after it was revoked; when it is missing the dialog simply closes.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                        if (ActivityCompat.checkSelfPermission(BaseTabActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        mContext.startActivity(intent);
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.d("BaseActivity","onRequestPermissionsResult()===requestCode==" + requestCode);
        switch (requestCode) {
            case 10011:
                // An empty result array means the request was interrupted, so nothing is shown;
                // only the first entry is read because callPhone asks for this single permission.
                if (grantResults.length == 0) {
                    break;
                }
                if(grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // 权限被拒绝的操作
                    ToastUtil.showToast("权限被禁止");
                } else {
                    showCallPhoneSweetDialog(this);
                }
                break;
            default:
                break;

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void shareUmeng(final String title, final String text, final String imageUrl, final String shareUrl) {

        // Opens a share board listing six platforms; the web page to share is built only after the
        // user picks a platform, so title, text and URLs are captured as final parameters.
        mShareAction = new ShareAction(BaseTabActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE,
                        SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = null;
                        // TextUtils.isEmpty treats both null and "" as empty, so a missing share
                        // URL falls back to the fixed invite page and a missing image URL falls
                        // back to the bundled share logo.
                        if(TextUtils.isEmpty(shareUrl)){
                            web = new UMWeb("http://static.example/app/invite/invite_friends.html");
                        }else{
                            web = new UMWeb(shareUrl);
                        }

                        LogUtil.i("Tab_Share","shareUrl====" + shareUrl);
                        web.setTitle(title);//标题
                        web.setDescription(text);//描述
                        if(TextUtils.isEmpty(imageUrl)){
                            UMImage image = new UMImage(mContext, R.drawable.icon_share_logo);
                            web.setThumb(image); //缩略图
                        }else{
                            UMImage image = new UMImage(mContext, imageUrl);
                            web.setThumb(image); //缩略图
                        }

                        // A separate ShareAction is built for the chosen platform and wired to
                        // shareListener, so the progress dialog and result toasts come from that
                        // listener.
                        new ShareAction(BaseTabActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(shareListener)
                                .share();
                    }
                });
        mShareAction.open();
    }

}
