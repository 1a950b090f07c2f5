/*
 * Shows the about screen: the app name and version, plus two links that open policy pages in
 * CommonH5Activity. onCreate binds the views and sets up the header, then installs a tap counter
 * on the version label and a long-press action on the icon. Tapping the version label enough times
 * opens a single-choice dialog for picking the app server. Confirming a choice stores the chosen
 * index, sets a log type, redraws the version label through initVersion and resets the counter.
 * Page start and end are reported to the analytics agent from onResume and onPause.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.AppCache;
import com.cydatra.freelyhealth.common.FreelyHealthConfig;
import com.cydatra.freelyhealth.ui.find.activity.CommonH5Activity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.cache.AppLogCache;
import com.cydatra.medicallib.utils.ToastUtil;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.iconIv)
    ImageView iconIv;
    @BindView(R.id.about_version)
    TextView aboutVersion;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.agreement_layout)
    LinearLayout agreementLayout;
    @BindView(R.id.copyright_tv)
    TextView copyrightTv;
    @BindView(R.id.activity_about)
    RelativeLayout activityAbout;
    @BindView(R.id.privacy_tv)
    TextView privacyTv;
    @BindView(R.id.service_tv)
    TextView serviceTv;

    private String TAG = "AboutActivity";
    private AlertDialog.Builder builder;
    /**
     * Counts taps on the version label. It goes back to 0 only when a server is confirmed in the
     * dialog.
     */
    private int num=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_about);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();

        iconIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Long-pressing the icon clears the log type, which the dialog's confirm button
                // sets to "1".
                AppLogCache.setLogType(null);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    private void initView() {
        aboutVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-release builds need more than 10 taps and release builds more than 60 before
                // the dialog opens. The counter keeps rising, so every tap past the threshold
                // opens the dialog again until a choice is confirmed. For example, in a release
                // build the 61st tap opens it; if that dialog is dismissed without confirming, num
                // stays at 61 and the 62nd tap opens it again.
                if(!FreelyHealthConfig.RELEASE){
                  num+=1;
                  if(num>10){
                      showSingSelect();
                  }
                }else {
                    num+=1;
                    if(num>60){
                        showSingSelect();
                    }
                }
            }
        });
    }

    private void initData() {
        setHeadTitle(R.string.about_us);
        setHeadleftBackgraud(R.drawable.icon_returned);
        initVersion();
    }

    /**
     * Chooses the version label's prefix and text color from the stored version type.
     */
    public void initVersion() {
        // The plain label is set first, so a stored type other than "0", "1" or "2" still shows
        // the name and version, with the text color left unchanged.
        aboutVersion.setText(mContext.getString(R.string.app_name) + "V" + AppUtils.getAppVersionName(mContext));
        String versionTypee = AppCache.getVersionTypee();
        // When no type is stored, the build flag decides. Non-release builds get the test prefix
        // in the highlight color, and release builds get the plain label in dark gray.
        if (versionTypee == null || TextUtils.isEmpty(versionTypee)) {
            if (!FreelyHealthConfig.RELEASE) {
                aboutVersion.setText("测试版" + mContext.getString(R.string.app_name) + "V" + AppUtils.getAppVersionName(mContext));
                aboutVersion.setTextColor(Color.parseColor("#FF00FF"));
            } else {
                aboutVersion.setText(mContext.getString(R.string.app_name) + "V" + AppUtils.getAppVersionName(mContext));
                aboutVersion.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            // "0" and "1" both use the highlight color and differ only in their prefix. "2" looks
            // the same as a release build with no stored type.
            if (versionTypee.equals("0")) {
                aboutVersion.setText("开发版" + mContext.getString(R.string.app_name) + "V" + AppUtils.getAppVersionName(mContext));
                aboutVersion.setTextColor(Color.parseColor("#FF00FF"));
            } else if (versionTypee.equals("1")) {
                aboutVersion.setText("测试版" + mContext.getString(R.string.app_name) + "V" + AppUtils.getAppVersionName(mContext));
                aboutVersion.setTextColor(Color.parseColor("#FF00FF"));
            } else if (versionTypee.equals("2")) {
                aboutVersion.setText(mContext.getString(R.string.app_name) + "V" + AppUtils.getAppVersionName(mContext));
                aboutVersion.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    /**
     * Opens the privacy page in the shared H5 activity. The loadUrl extra carries the page address
     * and shareTitle carries its title.
     */
    public void toPrivacy() {
        Intent intent = new Intent();
        intent.setClass(mContext, CommonH5Activity.class);
        intent.putExtra("loadUrl", "https://api.healthapp.example/h5/private_policy.html");
        intent.putExtra("shareTitle", "隐私政策");
        startActivity(intent);
    }

    public void toService() {
        Intent intent = new Intent();
        intent.setClass(mContext, CommonH5Activity.class);
        intent.putExtra("loadUrl", "https://api.healthapp.example/agreement.html");
        intent.putExtra("shareTitle", "服务条款");
        startActivity(intent);
    }

    /**
     * Both links share this handler, which dispatches on view id. The binding class wraps each
     * link's listener in a debouncing listener.
     */
    @OnClick({R.id.privacy_tv, R.id.service_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.privacy_tv:
                toPrivacy();
                break;
            case R.id.service_tv:
                toService();
                break;
        }
    }
    /**
     * 设置单选dialog
     */
    private int  choice;//设置默认选中项
    /**
     * Builds and shows a new dialog on each call. The checked index is stored as the string "0",
     * "1" or "2", which are the same values initVersion compares against.
     */
    private void showSingSelect() {
        final String[] items = {  "开发","测试","正式"};
        // Reset to 0 to match the item that starts out checked, so confirming without touching the
        // list selects the first entry.
        choice = 0;
        builder = new AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher).setTitle("选择App服务器").setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                choice = i;
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Stores the index as a string and sets the log type to "1". It then refreshes the
                // label and resets the tap counter, so opening the dialog again needs the full
                // number of taps.
                AppCache.setVersionType(choice+"");
                AppLogCache.setLogType("1");
                ToastUtil.showToast("你选择了" + items[choice]);
                initVersion();
                num=0;
            }
        });
        builder.create().show();
    }

    @Override
    protected void onResume() {
        // Page tracking uses the class's simple name, so onPageStart here pairs with onPageEnd in
        // onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        super.onPause();
    }
}
