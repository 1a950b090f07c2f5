/*
 * Shows a web page in an in-app WebView under a title bar whose title, icons and status-bar
 * styling depend on an integer type from the launching Intent. onCreate builds the views. initData
 * then reads the URL and share text from the Intent, sets the header and calls load. load fetches
 * the page only when the network is available; otherwise it shows the state layout's no-network
 * view, whose refresh callback calls load again. A progress bar tracks loading until 100, when the
 * content view is shown. Page JavaScript reaches this activity under the name "freelyhealth", and
 * back navigation walks the WebView history before finishing.
 */
package com.cydatra.freelyhealth.ui.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class CommonH5Activity extends BaseActivity implements View.OnClickListener, StateLayout.OnViewRefreshListener {
    private Context mContext;
    private WebView webView;
    private StateLayout mStateLayout;
    private LinearLayout mWebContainer;
    private ProgressBar progressBar1;
    private String TAG = "CommonH5Activity";
    private String hotelId = "", lat = "", lon = "", hotelName = "";
    private String loadUrl = "";
    private String shareTitle = "", shareContent = "", shareImageUrl = "";
    /**
     * Stays -1 when the Intent has no INTENT_TYPE. initData chooses the header setup from it, and
     * the WebViewClient in load reads it to retitle pages.
     */
    private int intentType = -1;
    private String headTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scicence_details);
        mContext = this;
        // The right header is hidden here, shown again by initView and hidden once more for type
        // 2, so the last of these calls decides what the user sees.
        setHeadRightVisibility(View.GONE);
        mContext = this;
        // initView must run first, because initData ends in load, which uses webView, mStateLayout
        // and progressBar1 assigned there.
        initView();
        initData();
    }

    private void initView() {
        setHeadleftBackgraud(R.drawable.icon_returned);
        getHeadRightTextView().setText("");
        setHeadRightVisibility(View.VISIBLE);
        // The listener reads the share fields at click time, so values that initData assigns
        // later, such as the type 1 title, are the ones shared.
        getHeadRightIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i(TAG, "shareTitle==" + shareTitle + "  shareContent==" + shareContent + "  shareImageUrl==" + shareImageUrl + "loadUrl==" + loadUrl);
                shareUmeng(shareTitle, shareContent, shareImageUrl, loadUrl);
            }
        });
        getHeadRightIv().setVisibility(View.VISIBLE);
        getHeadRightIv().setImageResource(R.drawable.icon_h5_share);
        mStateLayout = (StateLayout) findViewById(R.id.statelayout);
        mStateLayout.setRefreshListener(CommonH5Activity.this);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        webView = (WebView) findViewById(R.id.webView);
        // JavaScript has to be enabled for the page to call the bridge registered below;
        // addJavascriptInterface exposes only this activity's methods marked @JavascriptInterface.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultFixedFontSize(10);
        webView.getSettings().setDefaultFontSize(10);
        webView.addJavascriptInterface(this, "freelyhealth");
        // setMixedContentMode exists only from Lollipop; compatibility mode lets an HTTPS page
        // load some HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    private void initData() {
        Intent intent = getIntent();
        loadUrl = intent.getStringExtra("loadUrl");
        shareTitle = intent.getStringExtra("shareTitle");
        shareContent = intent.getStringExtra("shareContent");
        // Callers must use the key spelled "shaerImageUrl". An absent extra leaves the field null,
        // not the empty string it started with.
        shareImageUrl = intent.getStringExtra("shaerImageUrl");
        LogUtil.d(TAG, "loadUrl====" + loadUrl);
        // The default of -1 matches no case below, so only the rule that the title comes from
        // shareTitle applies.
        intentType = getIntent().getIntExtra("INTENT_TYPE", -1);
        switch (intentType) {
            case 0:
                setHeadleftBackgraud(R.drawable.icon_back_arrow_gray);
                setHeadColorVisibility(View.VISIBLE, R.drawable.topbar_shape_white);
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .statusBarDarkFont(true, 0.2f)  // 设置状态栏深色字体图标，并且同时可设置手机状态栏透明度，参数1 状态栏字体颜色是否为深色，参数2 状态栏颜色透明度
                        .navigationBarDarkIcon(false, 0.2f)
                        .init();  //必须调用方可应用以上所配置的参数
                setHeadVisibility(View.VISIBLE);
                break;
            case 1://用户手册
                shareTitle = headTitle = mContext.getResources().getString(R.string.user_manual);
                setHeadVisibility(View.VISIBLE);
                break;
            case 2: //健康评估
                headTitle = mContext.getResources().getString(R.string.health_assessment);
                setHeadRightVisibility(View.GONE);
                break;
            case 3: // 国际保险
                headTitle = "国际保险";
                setHeadVisibility(View.VISIBLE);
                break;
        }
        // Every type except 2 and 3, including 0 and -1, takes its header from shareTitle. For
        // example, type 1 puts the user-manual string into both fields first, so its header shows
        // that string, while type 3 keeps its fixed text.
        if (intentType != 2 && intentType != 3) {
            headTitle = shareTitle;
        }
        setHeadTitle(headTitle);
        load();
        getHeadLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonH5Activity.this.finish();
            }
        });
    }

    public void load() {
        // When offline, nothing is loaded. The user is shown a toast and the no-network view, and
        // refreshClick retries.
        if (NetUtil.isNetworkEnable(CommonH5Activity.this)) {
            // The load is issued before the clients are installed, and each call to load replaces
            // both clients with new ones.
            webView.loadUrl(loadUrl);
            LogUtil.d(TAG, "loadUrl22222===================" + loadUrl);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (intentType == 2) {
                        if (url.startsWith("https://api.h5host.example/h5/pinggu.html")) {
                            setHeadTitle(getString(R.string.evaluation_process));
                            setHeadRightVisibility(View.GONE);
                        } else if (url.startsWith("https://api.h5host.example/h5/pinggu_list.html")) {
                            setHeadTitle(getString(R.string.health_assessment));
                        }
                    }
                    LogUtil.d(TAG, "url===================" + url);
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the state layout switches to its content view and the bar is hidden;
                    // any lower value, say 40, shows the bar filled to 40.
                    if (newProgress == 100) {
                        mStateLayout.showContentView();
                        progressBar1.setVisibility(View.GONE);
                    } else {
                        progressBar1.setVisibility(View.VISIBLE);
                        progressBar1.setProgress(newProgress);
                    }
                }
            });
        } else {
            ToastUtil.showToast("么有网络");
            mStateLayout.showNoNetworkView();
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon steps back through page history and finishes only when there is none. The
        // right text shares the same four fields as the share icon.
        switch (v.getId()) {
            case R.id.leftIv:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    this.finish();
                }
                break;
            case R.id.rightTv:
                shareUmeng(shareTitle, shareContent, shareImageUrl, loadUrl);
                break;
        }
    }

    protected void onResume() {
        super.onResume();
        // Page start here pairs with page end in onPause, so each visit is counted under the
        // activity's simple class name.
        MobclickAgent.onPageStart(getClass().getSimpleName());//友盟
        MobclickAgent.onResume(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());//统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the WebView destroyed before super.onDestroy. The null check
        // matters once destroyWebView has cleared the field.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 销毁WebView
     */
    public void destroyWebView() {
        // The container is emptied, then history and cache are wiped and a blank page is loaded.
        // pauseTimers pauses timers for every WebView in the process, not only this one. Dropping
        // the reference makes onDestroy skip its own destroy.
        mWebContainer.removeAllViews();
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.freeMemory();
            webView.pauseTimers();
            webView = null;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
//按下的如果是BACK，且网页可以后退
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @JavascriptInterface
    public void getResultSuccess(final String id, final String result, final String suggest, final String token) {
        // Bridge methods are called on a WebView background thread, so the logging and finish are
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG, "ID======" + id + "    result===" + result + "   suggest===" + suggest);
                CommonH5Activity.this.finish();
            }
        });
    }

    @JavascriptInterface
    public void consultation() {  //呼叫客服
        // Called from page JavaScript on the bridge thread, without posting to the UI thread.
        AppUtils.startCustomService(mContext, "");
    }

    @Override
    public void refreshClick() {
        //点击刷新调用的接口
        load();
    }

    @Override
    public void loginClick() {

    }
}
