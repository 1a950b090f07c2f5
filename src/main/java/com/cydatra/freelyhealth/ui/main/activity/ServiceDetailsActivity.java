/*
 * Shows a service's details as a web page whose URL, title, image and ids arrive as intent extras,
 * with a share action in the header and order and customer-service buttons below. onCreate binds
 * the views, configures the WebView, reads the extras (which may start the page load) and then
 * requests the goods details from the server, whose returned name replaces the header title. Login
 * is checked before ordering or contacting customer service: with no stored token the user goes to
 * LoginActivity instead. The fields filled from the extras are shared by the share button, the
 * order intent and the server requests.
 */
package com.cydatra.freelyhealth.ui.main.activity;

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
import com.cydatra.freelyhealth.model.TreatmentService;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.FillInOrderActivity;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailsActivity extends BaseActivity {
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.webView)
    WebView webView;
    private String TAG = ServiceDetailsActivity.class.getSimpleName();
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    /**
     * Set from the "goodsID" extra in initData; it becomes null if that extra is absent, and it is
     * sent both in the details request and in the order intent.
     */
    private String goodsID = "";
    @BindView(R.id.submitOrderBtn)
    TextView submitOrderBtn;

    /**
     * Starts as the "title" extra and is replaced by the server's name in refreshUI, so the share
     * and order actions use whichever value is current when clicked.
     */
    private String title = "";
    String imageUrl = "";
    private String doctorID = "";
    private String loadUrl = "";
    /**
     * Value 2 hides bottomLayout; any other value, including the -1 default, leaves it visible.
     */
    private int intentType = -1;
    @BindView(R.id.customer_service_layout)
    LinearLayout customerServiceLayout;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_details);
        // Binding must come before initView, which dereferences the bound webView field.
        ButterKnife.bind(this);
        mContext = this;
        SealAppContext.getInstance().pushActivity(this);
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
        // Runs after initData so the request carries the goodsID read from the intent rather than
        // the empty default.
        getTreatmentGoodsDetails();
    }

    private void initView() {
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);//支持js
        webSettings.setDefaultFixedFontSize(10);
        webSettings.setDefaultFontSize(10);

        // 设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //支持图片自动加载
        webSettings.setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);//开启本地DOM存储

    }


    private void initData() {
        setHeadRightTextColor(R.color.common_white);
        getHeadRightTextView().setText(R.string.share);
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The title is used as both share title and description, with an empty image
                // argument and the page URL as the link.
                shareUmeng(title, title, "", loadUrl);
            }
        });
        setHeadleftBackgraud(R.drawable.icon_returned);

        Intent intent = getIntent();
        // getStringExtra yields null for a missing key, so these assignments can replace the
        // empty-string defaults with null.
        goodsID = intent.getStringExtra("goodsID");
        doctorID = getIntent().getStringExtra("doctorID");
        title = intent.getStringExtra("title");
        imageUrl = intent.getStringExtra("imageUrl");
        loadUrl = intent.getStringExtra("loadUrl");

        setHeadTitle(title);
        LogUtil.d(TAG, "title==" + title + "goodsID==" + goodsID + "   loadUrl==" + loadUrl);
        setHeadleftBackgraud(R.drawable.icon_returned);
        intentType = intent.getIntExtra("INTENT_TYPE", -1);
        LogUtil.d(TAG, "intentType====" + intentType);
        LogUtil.d(TAG, "imageUrl====" + imageUrl);
        if (intentType == 2) {
            bottomLayout.setVisibility(View.GONE);
        }

        intentType = intent.getIntExtra("INTENT_TYPE", -1);

        // Without a URL the loading view is skipped and checkData gets an empty list, unlike the
        // one-item list passed once a page finishes loading.
        if (!TextUtils.isEmpty(loadUrl)) {
            mStateLayout.showLoadingView();
            load();
        } else {
            mStateLayout.checkData(new ArrayList<String>());

        }
    }

    public void load() {
        // The page is loaded and the progress callbacks are registered only when a network is
        // available.
        if (NetUtil.isNetworkEnable(this)) {
            webView.loadUrl(loadUrl);// 设置 网
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtil.d(TAG, "url===================" + url);
                    view.loadUrl(url);// 载入网页
                    return true;
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 a non-empty list goes to checkData and the bar is hidden; any lower
                    // value, for example 40, shows the bar filled to 40.
                    if (newProgress == 100) {
                        List<String> list = new ArrayList<>();
                        list.add("1");
                        mStateLayout.checkData(list);
                        progressBar1.setVisibility(View.GONE);
                    } else {
                        progressBar1.setVisibility(View.VISIBLE);
                        progressBar1.setProgress(newProgress);
                    }

                }
            });
        } else {
            // Without a network nothing is loaded, and the no-network view replaces the loading
            // view shown before load().
            ToastUtil.showToast("么有网络");
            mStateLayout.showNoNetworkView();
        }

    }

    @OnClick({R.id.submitOrderBtn, R.id.customer_service_layout})
    public void onViewClicked(View view) {
        // Both clicks are bound through ButterKnife's OnClick on the two view ids.
        switch (view.getId()) {
            case R.id.submitOrderBtn:
                toFillInOrder();
                break;
            case R.id.customer_service_layout:
                toCustomService();
                break;
        }


    }

    //提交订单
    private void toFillInOrder() {
        // An empty or null token means no logged-in user, so LoginActivity opens with
        // LoginIntentType 8 and request code 8 instead of the order form.
        if (TextUtils.isEmpty(UserCache.getAppUserToken())) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", 8);
            startActivityForResult(intent, 8);
        } else {
            // The order form receives the same ids, title and image this screen holds, so a
            // server-updated title is passed on.
            Intent intent = new Intent(mContext, FillInOrderActivity.class);
            intent.putExtra("goodsID", goodsID);
            intent.putExtra("title", title);
            intent.putExtra("imageUrl", imageUrl);
            intent.putExtra("doctorID", doctorID);
            startActivity(intent);
        }
    }

    //getTreatmentGoodsDetails
    public void getTreatmentGoodsDetails() {
        // The token may be empty when nobody is logged in; it is sent as is.
        String appUserToken = UserCache.getAppUserToken();
        new BaseAllRequest<TreatmentService>() {
            @Override
            public void onRequest(TreatmentService treatmentService) {
                LogUtil.d(TAG, "treatmentService.toString()==" + treatmentService.toString());

                try {
                    String returncode = treatmentService.getReturncode();
                    String msg = treatmentService.getMsg();
                    // "10000" is the success code; a null returncode or data throws inside the try
                    // and is only printed, leaving the title unchanged.
                    if (returncode.equals("10000")) {
                        TreatmentService.TreatmentServiceDetails data = treatmentService.getData();
                        refreshUI(data);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getTreatmentGoodsDetails(appUserToken, goodsID));
    }

    /**
     * Replaces the title field and the header with the server's name; a null data object ends in
     * the catch, keeping the intent's title.
     */
    public void refreshUI(TreatmentService.TreatmentServiceDetails data) {
        try {
            String imagepatht = data.getImagepatht();

            title = data.getName();
            setHeadTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void toCustomService() {
        // Same login gate as ordering, using the same extra and request code 8.
        if (TextUtils.isEmpty(UserCache.getAppUserToken())) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", 8);
            startActivityForResult(intent, 8);
        } else {
            AppUtils.startCustomService(mContext, "");


        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause keep the analytics page timing paired with the
        // visible period.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * 获取体检指定套餐信息
     */
    public void getTijianTaoCanInfo() {
        String token = UserCache.getAppUserToken();
        new BaseAllRequest<PhysicalExaminationInfo>() {

            @Override
            public void onRequest(PhysicalExaminationInfo physicalExaminationInfo) {
                LogUtil.d(TAG, "physicalExaminationInfo.toString()==" + physicalExaminationInfo.toString());
                try {
                    String returncode = physicalExaminationInfo.getReturncode();
                    String msg = physicalExaminationInfo.getMsg();
                    if (returncode.equals("10000")) {
                        TreatmentGoods data = physicalExaminationInfo.getData();
                        refreshGoodsInfo(data);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getTijianGoodsInfo(token, goodsID, "0"));
    }

    /**
     * 刷新体检商品详情
     *
     * @param deatils
     */
    private void refreshGoodsInfo(TreatmentGoods deatils) {
        // The local title shadows the field, so only the header changes while share and order keep
        // the field's value; a null deatils throws here, and that exception is caught by the
        // caller's try block.
        String title = deatils.getName();
        String imagepatht = deatils.getImagepath();
        LogUtil.d("OkGo", "imagepath==" + imagepatht);

        setHeadTitle(title);


    }
}
