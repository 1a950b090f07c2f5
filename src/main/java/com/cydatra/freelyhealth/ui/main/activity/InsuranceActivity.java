/*
 * Shows an external insurance or partner web page in an X5 WebView and hands payment links off to
 * installed payment apps. onCreate sets up the header and WebView in initView, then initData reads
 * the URL and share text from the intent, starts load() and picks the header title from
 * INTENT_TYPE. load() chooses a Referer by substring match and installs a WebViewClient that
 * records each payment click to the server through setInsuraceorOrder before launching the payment
 * app. Back presses walk the web history first, and the StateLayout shows loading, content or
 * no-network states, with refreshClick retrying load().
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.freelyhealth.view.x5.X5WebView;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医疗保险
 */
public class InsuranceActivity extends BaseActivity implements View.OnClickListener,StateLayout.OnViewRefreshListener {

    private String TAG = "InsuranceActivity";
    private X5WebView webView;
    private LinearLayout mWebContainer;
    private String hotelId="",lat="",lon="",hotelName="";
    private ProgressBar progressBar1;
    private StateLayout mStateLayout;
    private String loadUrl = "";
    private Context mContext;
    /**
     * Share text and image come from the intent; shareTitle is also sent with every payment-click
     * record, and INTENT_TYPE 1 replaces it with the user-manual title.
     */
    private String shareTitle="",shareContent="",shareImageUrl="";
    /**
     * Stays -1 when the INTENT_TYPE extra is absent, which leaves the header titled by shareTitle.
     */
    private int intentType = -1;
    private String headTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        mContext = InsuranceActivity.this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        mContext = this;
        initView();
        initData();


    }
    private void initView() {
        setHeadleftBackgraud(R.drawable.icon_returned);
        getHeadRightTextView().setText(R.string.share);
        setHeadRightVisibility(View.VISIBLE);
        // The handler reads the share fields at click time, so a shareTitle changed later in
        // initData is what gets shared.
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareUmeng(shareTitle,shareContent,shareImageUrl,loadUrl);
            }
        });
        mStateLayout=findViewById(R.id.statelayout);
        mStateLayout.setRefreshListener(InsuranceActivity.this);
        progressBar1=findViewById(R.id.progressBar1);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Uses a cached resource whenever one exists, even if it is stale, and goes to the network
        // only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setJavaScriptEnabled(true);
        // The loading view stays until onPageFinished reports content or load() finds no network.
        mStateLayout.showLoadingView();
        // Pages loaded from file URLs may not read content from other origins.
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // DOM storage and the database let the page keep local data between loads.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);



    }
    private void initData() {
        Intent intent = getIntent();
        loadUrl = intent.getStringExtra("loadUrl");
        shareTitle=intent.getStringExtra("shareTitle");
        shareContent=intent.getStringExtra("shareContent");
        shareImageUrl=intent.getStringExtra("shareImageUrl");
        LogUtil.d(TAG,"loadUrl===="+loadUrl);

        // load() runs before the switch below, so the switch only changes the header and the
        // shareTitle used later for sharing and for payment-click records.
        intentType=getIntent().getIntExtra("INTENT_TYPE",-1);
        load();//联网加载HTML
        // The header starts as shareTitle; the switch replaces it only when it yields a non-empty
        // title.
        setHeadTitle(shareTitle);

            // For example INTENT_TYPE 1 sets both header and shareTitle to the user-manual string,
            // 2 uses the assessment title and hides the share button, and an absent extra (-1)
            // keeps shareTitle as the header.
            switch (intentType) {
                case 0:
                    headTitle = mContext.getResources().getString(R.string.science_graden);
                    break;
                case 1:
                    headTitle = mContext.getResources().getString(R.string.user_manual);
                    shareTitle=headTitle;
                    break;
                case 2:
                    headTitle = mContext.getResources().getString(R.string.health_assessment);
                    setHeadRightVisibility(View.GONE);
                    break;
                case 3://国际保险
                    headTitle = "国际保险";
                    break;
                default:
                    break;
            }
        if (!"".equals(headTitle)) setHeadTitle(headTitle);
        // The header's left control closes the activity outright instead of stepping back in web
        // history.
        getHeadLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /*
   * 加载外部链接html
   * */

    public void load() {
        // Requires loadUrl to have been set by initData first.
        boolean isNet = NetUtil.isNetworkEnable(this);
        if (isNet) {
            // The checks run in order and the first matching substring decides the Referer header,
            // so a URL matching two patterns gets the earlier one; any other URL loads with no
            // extra header.
            if (loadUrl.contains("visio8")){
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "http://www.vision-partner.example/eshtml/#/");
                webView.loadUrl(loadUrl, extraHeaders);
            }else if (loadUrl.contains("inshealth")){
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://b2c.insurance-partner.example");
                webView.loadUrl(loadUrl, extraHeaders);
            }else if (loadUrl.contains("cydatra101")){
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://www.health-app-a.example");
                webView.loadUrl(loadUrl, extraHeaders);
            }else if (loadUrl.contains("cydatra365")){
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://www.health-app-b.example");
                webView.loadUrl(loadUrl, extraHeaders);
            } else { webView.loadUrl(loadUrl); }

            // 如果页面中链接，如果希望点击链接继续在当前browser中响应，而不是新开Android的系统browser中响应该链接，必须覆盖webview的WebViewClient对象。
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    LogUtil.d(TAG,"shouldOverrideUrlLoading url==================="+url) ;
                    // WeChat pay links are recorded and then handed to whichever app handles the
                    // scheme; returning true keeps the WebView from loading them itself.
                    if(url.startsWith("weixin://wap/pay?")) {//微信
                        setInsuraceorOrder(url);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }else if (url.startsWith("alipays://platformapi/startApp?")){ //判断当前URL是否属于支付宝的URL
                        boolean isAliplay = isAliPayInstalled(mContext);
                        // Alipay links are taken over only when some app resolves the scheme;
                        // otherwise they fall through to the default handling below.
                        if (isAliPayInstalled(mContext)){//支付宝已安装则直接跳转支付宝，否则交给webview继续加载该URL
                            setInsuraceorOrder(url);
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            mContext.startActivity(intent);
                            return true;
                        }
                    }

                    // The default result lets the WebView load ordinary links in place.
                    return super.shouldOverrideUrlLoading(webView, url);
                }

                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    // A non-empty placeholder list is passed so that checkData receives data once
                    // the page has finished.
                    final List<String> datas = new ArrayList<>();
                    datas.add("1");
                    mStateLayout.checkData(datas);
                }
            });
        } else {
            // No page is requested; the StateLayout's refresh listener, set in initView, leads
            // back to load() through refreshClick.
            ToastUtil.showToast("么有网络");
            mStateLayout.showNoNetworkView();
        }
    }

    /**
     * A click from the view with id leftIv steps back through web history and closes the activity
     * only when no history is left.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.leftIv) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The class's simple name is the page name, so this onPageStart pairs with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);          //统计时长
    }

    /**
     * 设置返回键功能
     */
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
        // The WebView is stopped and destroyed before super; the null check covers destroyWebView
        // having already cleared the field.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();

    }

    /**
     * 销毁WebView
     *
     */
    public void destroyWebView() {
        // Empties the container, then wipes history and cache, blanks the page, frees memory and
        // pauses JS timers before dropping the reference, after which onDestroy skips destroy().
        mWebContainer.removeAllViews();
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank"); // clearView() should be changed to loadUrl("about:blank"), since clearView() is deprecated now
            webView.freeMemory();
            webView.pauseTimers();
            webView = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes to the previous web page when there is one; otherwise the
        // default handling runs and ends in onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 供H5调用的结果回调
     */
    @JavascriptInterface
    public void getResultSuccess(String id, String result, String suggest, String token) {
        LogUtil.i(TAG, "ID111======" + id + "    result222===" + result+ "   suggest===" + suggest);
        // finish is posted with runOnUiThread so it runs on the main thread, whatever thread the
        // script bridge calls in on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG, "ID======" + id + "    result===" + result+ "   suggest===" + suggest);
                finish();

            }
        });

    }

    /**
     * 立即咨询
     *
     */
    @JavascriptInterface
    public void consultation() {
        // Opens the app's customer service in response to a button on the page.
        AppUtils.startCustomService(mContext,"");
    }

    @Override
    public void loginClick() {

    }

    @Override
    public void refreshClick() {
        // The StateLayout retry reruns load(), which also installs a new WebViewClient.
        load();
    }

    //判断支付宝是否安装
    public boolean isAliPayInstalled(Context context) {
          Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
         // resolveActivity returns null when no installed activity handles the alipays scheme,
         // which makes the result false.
         ComponentName componentName = intent.resolveActivity(context.getPackageManager());
          return componentName != null;
    }
    /**
     * 保险或者机票，后台给记录
     * @param clickUrl 点击的url
     */
    public void setInsuraceorOrder(String clickUrl){
        // Returncode 10000 means success and stays silent; any other code shows the server
        // message, and an exception such as a null returncode is only printed.
        BaseAllRequest<BaseBean> request = new BaseAllRequest<BaseBean>() {
             @Override
             public void onRequest(BaseBean baseBean) {
                 try {
                     LogUtil.i(TAG, " UserPasswordInfo   getUserInfo()   AppUserInfo===" + baseBean.toString());
                     String returncode=baseBean.getReturncode();
                     String msg=baseBean.getMsg();
                     if(returncode.equals("10000")) {
                     }else{
                         ToastUtil.showToast(msg);
                     }
                 }catch (Exception e){
                     e.printStackTrace();
                 }
             }
         };
        // The record holds the user id, shareTitle, the loaded page URL and the clicked payment
        // URL.
        request.startBaseAllRequest("", RequestManage.setInsuraceorOrder( UserCache.getAppUserID(),shareTitle,loadUrl,clickUrl));
    }
}
