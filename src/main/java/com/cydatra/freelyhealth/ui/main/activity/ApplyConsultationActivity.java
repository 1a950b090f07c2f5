/*
 * Shows a consultation page in a WebView, with a bottom bar where the user agrees to the
 * consultation agreement and submits an order. onCreate binds the views, then initView sets up the
 * WebView and checkbox, and initData reads goodsID, url, teamID, isPay and INTENT_TYPE from the
 * launching Intent before load() opens the page. A missing url falls back to a fixed page, and
 * INTENT_TYPE 2 hides the bottom bar. Both the agreement link and the submit button send a user
 * with no stored token to LoginActivity with request code 14. A logged-in user instead reaches the
 * agreement screen or ExpertConsultationOrderActivity.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.ui.ConsultationAgreementActivity;
import com.cydatra.freelyhealth.ui.mine.activity.ExpertConsultationOrderActivity;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;

public class ApplyConsultationActivity extends BaseActivity {

    private String TAG = "ApplyConsultationActivity";
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.choiceIv)
    CheckBox choiceIv;
    @BindView(R.id.agreementTv)
    TextView agreementTv;
    @BindView(R.id.agrementLayout)
    LinearLayout agrementLayout;
    @BindView(R.id.submitBtn)
    TextView submitBtn;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    String imageUrl = "";
    private String loadUrl = "";//加载地址,当前额选用h5地址
    /**
     * Stays -1 when the Intent carries no INTENT_TYPE; only the value 2 changes behaviour, by
     * hiding bottomLayout.
     */
    private int intentType = -1;
    private String isPay="";
    /**
     * Kept in step by the checkbox listener, but submit re-reads choiceIv itself, so the submit
     * decision does not rest on this copy.
     */
    private boolean isChecked=false;
    /**
     * Used as the share title and text, and passed as "title" to the order screen; the header text
     * is set separately in initData.
     */
    private String title = "专家视频会诊";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_consultation);
        ButterKnife.bind(this);
        mContext=this;
        setHeadVisibility(View.VISIBLE);
        SealAppContext.getInstance().pushActivity(this);
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
    }

    /**
     * JavaScript is enabled and the cache is bypassed, so each load fetches the page fresh. The
     * checkbox starts unchecked, so the user must tick it before submit goes through.
     */
    private void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultFixedFontSize(10);
        webView.getSettings().setDefaultFontSize(10);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        choiceIv.setChecked(false);
        choiceIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
                isChecked=ischecked;
            }
        });
    }

    private void initData() {
        setHeadTitle("专家视频会诊");
        setHeadRightTextColor(R.color.common_white);
        getHeadRightTextView().setText(R.string.share);
        setHeadleftBackgraud(R.drawable.icon_returned);
        Intent intent=getIntent();
        // goodsID and teamID stay null when the extras are absent, and are forwarded unchanged to
        // the order screen.
        goodsID=intent.getStringExtra("goodsID");
        loadUrl = intent.getStringExtra("url");
        teamID = intent.getStringExtra("teamID");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so either one
        // falls back to the default page.
        if (TextUtils.isEmpty(loadUrl)){
            loadUrl = "https://api.consult-app.example/h5/consult.html";
        }
        isPay=intent.getStringExtra("isPay");

        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads loadUrl at click time, so the share link is the fallback page whenever no
                // url extra was given.
                shareUmeng(title,title,"",loadUrl);
            }
        });
        LogUtil.d(TAG, "loadUrl====" + loadUrl);
        intentType=intent.getIntExtra("INTENT_TYPE",-1);
        LogUtil.d(TAG,"intentType===="+intentType);
        if (intentType==2){
            bottomLayout.setVisibility(View.GONE);
        }
        load();
    }
    /**
     * Checks the network once. When offline, it only shows a toast: no page is loaded and neither
     * client is attached.
     */
    public void load() {
        if (NetUtil.isNetworkEnable(this)) {
            webView.loadUrl(loadUrl);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtil.d(TAG,"url==================="+url);
                    view.loadUrl(url);   //在当前的webview中跳转到新的url
                    return true;
                }

            });

            webView.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the bar is hidden; any lower value shows it at that progress, so 40
                    // shows the bar at 40 of its default maximum of 100.
                    if (newProgress == 100) {
                        progressBar1.setVisibility(View.GONE);
                    } else {
                        progressBar1.setVisibility(View.VISIBLE);
                        progressBar1.setProgress(newProgress);
                    }

                }
            });
        } else {
            ToastUtil.showToast("么有网络");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start here and page end in onPause let MobclickAgent time this screen under its
        // simple class name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * 跳转专家视频会诊协议
     */
    public void toConsultationAgreement(){
        // An empty or missing token means not logged in, so the login screen is started for a
        // result with request code 14 and LoginIntentType 14.
        if (TextUtils.isEmpty(UserCache.getAppUserToken())){
            Intent intent=new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType",14);
            startActivityForResult(intent,14);
        }else{
            Intent intent=new Intent(mContext, ConsultationAgreementActivity.class);
            intent.putExtra("LoginIntentType",14);
            startActivity(intent);
        }
    }
    String teamID = "";
    /**
     * Uses the same login check as toConsultationAgreement; only a stored token leads on to the
     * order screen with the goods, title, image and team extras.
     */
    public void toSubmitConsultationOrder(){
        if (TextUtils.isEmpty(UserCache.getAppUserToken())){
            Intent intent=new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType",14);
            startActivityForResult(intent,14);
        }else{
            Intent intent=new Intent();
            intent.setClass(mContext, ExpertConsultationOrderActivity.class);
            intent.putExtra("goodsID",goodsID);
            intent.putExtra("title",title);
            intent.putExtra("imageUrl",imageUrl);
            intent.putExtra("teamID",teamID);
            startActivity(intent);
        }
    }
    private String goodsID;

    @OnClick({R.id.agreementTv, R.id.agrementLayout, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //专家视频会诊协议
            case R.id.agreementTv:
                toConsultationAgreement();
                break;
            case R.id.submitBtn:
                // Reads the checkbox directly, then stops with a toast while it is unchecked, so
                // the order screen never opens without the agreement ticked.
                isChecked=choiceIv.isChecked();
                if (!isChecked){
                    ToastUtil.showToast("请先同意网络会诊协议");
                    return;
                }
                toSubmitConsultationOrder();
                break;
        }
    }
}
