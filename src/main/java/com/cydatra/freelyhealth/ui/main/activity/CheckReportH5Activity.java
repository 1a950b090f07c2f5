/*
 * Hosts a web page in a WebView, taking its URL and share title from the launching intent and its
 * header title from the INTENT_TYPE extra. load checks the network, starts loading, and attaches a
 * WebViewClient that keeps links inside the view and a WebChromeClient that drives the progress
 * bar. At 100 percent that client switches the state layout to content. Page script reaches the
 * activity through the "freelyhealth" JavaScript interface, which exposes getResultSuccess and
 * consultation. The back key walks the WebView history before leaving, and the state layout's
 * refresh calls load again.
 */
package com.cydatra.freelyhealth.ui.main.activity;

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

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.AndroidBug5497Workaround;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class CheckReportH5Activity extends BaseActivity implements View.OnClickListener, StateLayout.OnViewRefreshListener {
    private String TAG = CheckReportH5Activity.class.getSimpleName();
    private WebView webView;
    private Context mContext;
    private LinearLayout mWebContainer;
    private ProgressBar progressBar1;
    private StateLayout mStateLayout;

    private String hotelId = "";
    private String lat = "";
    private String lon = "";
    private String hotelName = "";
    private String loadUrl = "";
    private String shareTitle = "";
    /**
     * -1 when the intent has no INTENT_TYPE; values 0 to 3 pick the header title, and 2 also turns
     * on page-based titles in shouldOverrideUrlLoading.
     */
    private int intentType = -1;
    /**
     * Header title, also passed as the share title by the header's right button.
     */
    private String headTitle = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_report_h5);
        AndroidBug5497Workaround.assistActivity(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        mContext = this;
        // initView must come first, because initData calls load, which uses the WebView and state
        // layout found there.
        initView();
        initData();
    }

    private void initView() {
        setHeadleftBackgraud(R.drawable.icon_returned);
        getHeadRightTextView().setText(R.string.share);
        // Left invisible after onCreate set it gone. The share handler reads headTitle, shareTitle
        // and loadUrl at tap time, so it shares the values initData sets later.
        setHeadRightVisibility(View.INVISIBLE);
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareUmeng(headTitle, shareTitle, "", loadUrl);
            }
        });
        mStateLayout = (StateLayout) findViewById(R.id.statelayout);
        mStateLayout.setRefreshListener(this);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultFixedFontSize(10);
        webView.getSettings().setDefaultFontSize(10);

        //给H5添加Android方法的接口
        webView.addJavascriptInterface(this, "freelyhealth");
        // Mixed-content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //打开app上面的图片
        webView.getSettings().setLoadsImagesAutomatically(true);

        //允许H5使用Javascript
        webView.getSettings().setJavaScriptEnabled(true);
        //文件页面不可跨源访问
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);

        //支持HTML5.0特性
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
    }

    private void initData() {
        Intent bundle = getIntent();
        loadUrl = bundle.getStringExtra("loadUrl");
        shareTitle = bundle.getStringExtra("shareTitle");
        LogUtil.d(TAG, "loadUrl====" + loadUrl);
        intentType = getIntent().getIntExtra("INTENT_TYPE", -1);
        load();
        // The title is chosen after load is called; type 1 also replaces the intent's share title
        // with the header title, type 2 hides the right button, and any other value leaves the
        // title empty.
        switch (intentType) {
            case 0:
                headTitle = mContext.getResources().getString(R.string.science_graden);
                break;
            case 1:
                headTitle = mContext.getResources().getString(R.string.user_manual);
                shareTitle = headTitle;
                break;
            case 2:
                headTitle = mContext.getResources().getString(R.string.health_assessment);
                setHeadRightVisibility(View.GONE);
                break;
            case 3:
                headTitle = "国际保险";
                break;
        }
        setHeadTitle(headTitle);
        // The left header button finishes directly, without going back in the WebView history.
        getHeadLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Without network it shows a toast and the no-network view and loads nothing; refreshClick
     * retries through here. The clients are attached right after loadUrl is issued.
     */
    public void load() {
        if (NetUtil.isNetworkEnable(this)) {
            webView.loadUrl(loadUrl);
            LogUtil.d(TAG, "loadUrl22222===================" + loadUrl);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                    // For type 2, pages under the two assessment prefixes switch the header title,
                    // and the process page also hides the right button.
                    if (intentType == 2) {
                        if (url.startsWith("https://api.health-app.example/h5/pinggu.html")) {
                            setHeadTitle(getString(R.string.evaluation_process));
                            setHeadRightVisibility(View.GONE);
                        } else if (url.startsWith("https://api.health-app.example/h5/pinggu_list.html")) {
                            setHeadTitle(getString(R.string.health_assessment));
                        }
                    }
                    LogUtil.d(TAG, "url===================" + url);
                    // Loads each link in this same WebView, so navigation builds the history that
                    // goBack uses.
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // At 100 percent the bar hides and the state layout shows the content; below
                    // that the bar shows the current percentage.
                    if (progress == 100) {
                        mStateLayout.showContentView();
                        progressBar1.setVisibility(View.GONE);
                    } else {
                        progressBar1.setVisibility(View.VISIBLE);
                        progressBar1.setProgress(progress);
                    }

                }
            });
        } else {
            ToastUtil.showToast("么有网络");
            mStateLayout.showNoNetworkView();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightTv:
                shareUmeng("分享", "分享内容", "", loadUrl);

                break;
            case R.id.leftIv:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                // 返回前一个页面
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The WebView stops loading and is destroyed before the base class tears down the
        // activity.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Empties the container, then clears the WebView's history and cache, loads a blank page,
     * frees memory and drops the reference; pauseTimers affects every WebView in the process, not
     * only this one.
     */
    public void destroyWebView() {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history goes back a page and returns true, consuming the key so the activity
        // does not finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @JavascriptInterface
    public void getResultSuccess(final String id, final String result, final String suggest, final String token) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                LogUtil.i(TAG, "ID======" + id + "    result===" + result + "   suggest===" + suggest);

            }
        });
    }

    /**
     * 进入咨询页面
     */
    @JavascriptInterface
    public void consultation() {
        AppUtils.startCustomService(mContext,"");
    }

    /**
     * The state layout's retry reloads the page, checking the network again first.
     */
    @Override
    public void refreshClick() {
        load();
    }

    @Override
    public void loginClick() {

    }
}
