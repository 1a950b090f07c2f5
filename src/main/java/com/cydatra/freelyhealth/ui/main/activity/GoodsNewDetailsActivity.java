/*
 * Shows a goods detail page as a web page inside a WebView, with a bottom bar for customer service
 * and order submission. onCreate binds the views and configures the WebView in initView. initData
 * then copies the launching Intent's extras (goodsID, title, zilist, isPay, loadUrl, INTENT_TYPE)
 * into fields. Those fields decide what follows: a non-empty loadUrl starts the page load, a
 * non-empty goodsID fetches details that overwrite zilist, goodsID and isPay, and INTENT_TYPE 3
 * fetches info that only retitles the header. The bottom buttons later pass the current field
 * values on to SubmitOrderActivity, or open LoginActivity when no user token is cached.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.cydatra.freelyhealth.model.PhysicalExaminationInfo;
import com.cydatra.freelyhealth.model.TreatmentGoods;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.freelyhealth.ui.mine.order.SubmitOrderActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsNewDetailsActivity extends BaseActivity implements View.OnClickListener, StateLayout.OnViewRefreshListener {


    /**
     * 来指定当前界面的状态。无网络状态
     */
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.customer_service_layout)
    LinearLayout customerServiceLayout;
    @BindView(R.id.submitOrderBtn)
    TextView submitOrderBtn;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    private String TAG = "GoodsNewDetailsActivity";
    /**
     * Stays -1 when the Intent has no INTENT_TYPE extra; 2 hides the bottom bar and 3 triggers
     * getTijianTaoCanInfo.
     */
    private int intentType = -1;
    /**
     * "1" shows the submit button and "0" hides it; any other value leaves the visibility set by
     * the layout.
     */
    private String isPay = "";
    String imageUrl = "";
    private String goodsID = "";
    /**
     * The default "0" is replaced in initData by the "zilist" extra, which is null when that extra
     * is absent.
     */
    private String zilist = "0";
    private String title = "";
    private String loadUrl = "";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and initData because both use the bound views;
        // mContext is set first because the request and click methods pass it on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_goods_details);
        SealAppContext.getInstance().pushActivity(this);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
    }

    /**
     * 初识化控件
     */
    private void initView() {
        webView.getSettings().setJavaScriptEnabled(true);//启用支持javascript
        webView.getSettings().setDefaultFixedFontSize(10);
        // Pages loaded from file URLs may not reach other origins or other file URLs.
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setDefaultFontSize(10);
        webView.getSettings().setDomStorageEnabled(true);
        // With caching off, every load of the detail page goes to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Mixed-content modes exist only from Lollipop on; compatibility mode lets some http
        // content load inside an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Makes this activity the refresh listener, though refreshClick does nothing.
        mStateLayout.setRefreshListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        goodsID = intent.getStringExtra("goodsID");
        title = intent.getStringExtra("title");
        zilist = intent.getStringExtra("zilist");
        isPay = intent.getStringExtra("isPay");
        // An empty or null extra leaves the button as the layout sets it; the server reply in
        // getPhysicalExaminationInfo may change it again later.
        if (!TextUtils.isEmpty(isPay)) {
            if (isPay.equals("1")) {
                submitOrderBtn.setVisibility(View.VISIBLE);
            } else if (isPay.equals("0")) {
                submitOrderBtn.setVisibility(View.GONE);
            }
        }
        loadUrl = intent.getStringExtra("loadUrl");
        setHeadTitle(title);
        LogUtil.d(TAG, "title==" + title + "goodsID==" + goodsID + "zilist==" + zilist + "   loadUrl==" + loadUrl);
        setHeadleftBackgraud(R.drawable.icon_returned);

        // Read after the title and URL, so a type 3 request already has goodsID and zilist from
        // the Intent.
        intentType = intent.getIntExtra("INTENT_TYPE", -1);
        LogUtil.d(TAG, "intentType====" + intentType);
        if (intentType == 2) {
            bottomLayout.setVisibility(View.GONE);
        } else if (intentType == 3) {
            getTijianTaoCanInfo();
        }
        // Without a URL an empty list is handed to the state layout, which decides the empty state
        // from that list.
        if (!TextUtils.isEmpty(loadUrl)) {
            mStateLayout.showLoadingView();
            load();
        } else {
            mStateLayout.checkData(new ArrayList<>());
        }
        // The detail request runs even when the web page is loading, so both can update the state
        // layout.
        if (!TextUtils.isEmpty(goodsID)) {
            getPhysicalExaminationInfo();
        }
    }

    public void load() {

        // The client objects are attached right after the load begins; when offline nothing is
        // loaded and the no-network view is shown.
        if (NetUtil.isNetworkEnable(this)) {
            webView.loadUrl(loadUrl); //加载url
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        String url) {//设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
                    LogUtil.d(TAG, "url===================" + url);
                    // Loading the link here and returning true keeps every followed link inside
                    // this WebView instead of an outside browser.
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {//监听加载进度
                    // Full progress passes a one-element list in place of real data so the state
                    // layout leaves the loading view, then the progress bar is hidden.
                    if (newProgress == 100) {
                        List<String> strings = new ArrayList<>();
                        strings.add("1");
                        mStateLayout.checkData(strings);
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

    public void getPhysicalExaminationInfo() {

        // The callback only updates fields and the submit button; it does not change the state
        // layout.
        BaseAllRequest<PhysicalExaminationInfo> baseAllRequest = new BaseAllRequest<PhysicalExaminationInfo>() {
            @Override
            public void onRequest(PhysicalExaminationInfo physicalExaminationInfo) {
                LogUtil.d(TAG, "physicalExaminationInfo.toString()==" + physicalExaminationInfo.toString());

                try {
                    String returncode = physicalExaminationInfo.getReturncode();
                    String msg = physicalExaminationInfo.getMsg();
                    // "10000" is the success code; any other code shows the server message as a
                    // toast.
                    if (returncode.equals("10000")) {

                        TreatmentGoods details = physicalExaminationInfo.getData();
                        // Overwrites the Intent values, so a later order submission sends the
                        // server's zilist, id and pay flag.
                        zilist = details.getZilist();
                        goodsID = details.getId();
                        isPay = details.getPay();
                        if (!TextUtils.isEmpty(isPay)) {
                            if (isPay.equals("1")) {
                                submitOrderBtn.setVisibility(View.VISIBLE);
                            } else if (isPay.equals("0")) {
                                submitOrderBtn.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The loading view shown here is cleared by the WebView reaching 100 percent, not by this
        // request.
        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            // Sends goodsID and zilist as held at call time, that is, the Intent values.
            baseAllRequest.startBaseAllRequest("", RequestManage.getTijianDetails(goodsID, zilist));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //umeng 数据统计相关
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //umeng 数据统计相关
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void loginClick() {

    }

    @OnClick({R.id.customer_service_layout, R.id.submitOrderBtn})
    public void onViewClicked(View view) {
        // Both buttons require a cached user token before doing anything else.
        switch (view.getId()) {
            case R.id.customer_service_layout:
                toCustomService();
                break;
            case R.id.submitOrderBtn:
                toFillInNewOrder();
                break;
            default:
                break;
        }

    }

    /**
     * 进入客服界面
     */
    public void toCustomService() {
        // With no token the user is sent to login with request code 8; onActivityResult only calls
        // super, so the user must tap again afterwards.
        if (TextUtils.isEmpty(UserCache.getAppUserToken())) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", 8);
            startActivityForResult(intent, 8);
        } else {
            AppUtils.startCustomService(mContext, "");
        }
    }

    /**
     * 提交订单
     */
    public void toFillInNewOrder() {
        if (TextUtils.isEmpty(UserCache.getAppUserToken())) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", 8);
            startActivityForResult(intent, 8);
        } else {
            // imageUrl is sent as it stands; this class only ever gives it an empty string.
            Intent intent = new Intent();
            intent.setClass(mContext, SubmitOrderActivity.class);
            // goodsID and zilist may already hold the server values from
            // getPhysicalExaminationInfo.
            intent.putExtra("goodsID", goodsID);
            intent.putExtra("title", title);
            intent.putExtra("imageUrl", imageUrl);
            intent.putExtra("zilist", zilist);
            startActivity(intent);
        }

    }


    @Override
    public void refreshClick() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Unlike getPhysicalExaminationInfo, this request checks no network state and shows no loading
     * view; the token may be empty.
     */
    public void getTijianTaoCanInfo() {
        String token = UserCache.getAppUserToken();
        BaseAllRequest<PhysicalExaminationInfo> baseAllRequest = new BaseAllRequest<PhysicalExaminationInfo>() {
            @Override
            public void onRequest(PhysicalExaminationInfo physicalExaminationInfo) {
                LogUtil.d(TAG, "physicalExaminationInfo.toString()==" + physicalExaminationInfo.toString());

                try {
                    String returncode = physicalExaminationInfo.getReturncode();
                    String msg = physicalExaminationInfo.getMsg();
                    if (returncode.equals("10000")) {

                        TreatmentGoods details = physicalExaminationInfo.getData();
                        // Only the header title is changed; goodsID, zilist and isPay stay as they
                        // were.
                        refreshGoodsInfo(details);
                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        baseAllRequest.startBaseAllRequest("", RequestManage.getTijianGoodsInfo(token, goodsID, zilist));
    }


    private void refreshGoodsInfo(TreatmentGoods deatils) {
        String name = deatils.getName();
        LogUtil.d("OkGo", "imagepath==" + deatils.getImagepath());
        // The goods name replaces the title from the Intent, and the image path is only logged.
        setHeadTitle(name);
    }
}
