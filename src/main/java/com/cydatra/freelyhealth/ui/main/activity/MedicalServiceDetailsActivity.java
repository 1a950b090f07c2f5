/*
 * Shows a medical service product as a web page with a bottom bar for price, the consultation
 * agreement, customer service and ordering. initData takes title, goodsID and loadUrl from the
 * intent and sets a first layout. onResume then fetches the product by goodsID, and
 * refreshPackageDetails replaces title and loadUrl, reloads the page and resets the bottom bar.
 * The title decides which order screen submit opens, and consultation titles also need the
 * agreement checkbox. Ordering, customer service and the agreement each send a user with no token
 * to LoginActivity for a result first.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.InspectPackageInfo;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.ConsultationAgreementActivity;
import com.cydatra.freelyhealth.ui.mine.activity.ExpertConsultationOrderActivity;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.freelyhealth.ui.mine.order.ExpertAppointmentOrderActivity;
import com.cydatra.freelyhealth.ui.mine.order.ManagerServiceOrderActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 就医服务
 */
public class MedicalServiceDetailsActivity extends BaseActivity {

    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.agree_layout)
    LinearLayout agreeLayout;
    @BindView(R.id.line2)
    View line2;


    @BindView(R.id.choiceIv)
    CheckBox choiceIv;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.pirce_tv)
    TextView pirceTv;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.customer_service_layout)
    LinearLayout customerServiceLayout;
    @BindView(R.id.submitOrderBtn)
    Button submitOrderBtn;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    private String TAG = "MedicalServiceDetailsActivity";
    /**
     * goodsID keys the detail request; title is replaced by the server's name and steers both the
     * bottom bar and the order target.
     */
    private String goodsID = "",title="";
    String imageUrl="";
    private String doctorID = "";
    private String loadUrl = "";
    private int intentType = -1;
    /**
     * The checkbox listener keeps this in step, but toNextActivity reads the checkbox again before
     * deciding.
     */
    private boolean isChecked=false;
    /**
     * Forwarded to the consultation order only when INTENT_TYPE is 4.
     */
    private String  teamID="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_services_details);
        ButterKnife.bind(this);
        mContext = MedicalServiceDetailsActivity.this;
        SealAppContext.getInstance().pushActivity(this);
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
    }

    private void initView() {
        choiceIv.setChecked(false);
        choiceIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                isChecked=ischecked;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Sets both the fixed-width and the normal default font size to 10.
        webView.getSettings().setDefaultFixedFontSize(10);
        webView.getSettings().setDefaultFontSize(10);
        // The cache is bypassed, so each load() fetches the page from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The mixed-content setting exists only from API 21, hence the version check;
        // compatibility mode lets an HTTPS page load some HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //支持加载图片
        webView.getSettings().setLoadsImagesAutomatically(true);
        //为webView提供localStorage
        webView.getSettings().setDomStorageEnabled(true);
    }

    private void initData() {
        setHeadRightTextColor(R.color.common_white);
        getHeadRightTextView().setText(R.string.share);
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the current title and loadUrl, which are the server's values once the
                // detail request has returned, using the title as content as well and no image.
                shareUmeng(title,title,"",loadUrl);
            }
        });
        setHeadleftBackgraud(R.drawable.icon_returned);

        Intent intent = getIntent();
        goodsID = intent.getStringExtra("goodsID");
        teamID = intent.getStringExtra("teamID");
        doctorID = getIntent().getStringExtra("doctorID");
        title = intent.getStringExtra("title");
        imageUrl= intent.getStringExtra("imageUrl");
        loadUrl = intent.getStringExtra("loadUrl");
        LogUtil.d(TAG, "title==" + title + "goodsID==" + goodsID + "   loadUrl==" + loadUrl);
        setHeadleftBackgraud(R.drawable.icon_returned);

        intentType = intent.getIntExtra("INTENT_TYPE", -1);
        LogUtil.d(TAG, "intentType====" + intentType);
        LogUtil.d(TAG, "imageUrl====" + imageUrl);
        // A first layout guess from the intent title before server data arrives; titles that match
        // no branch keep the layout's default visibility, and refreshPackageDetails redoes this
        // later.
        if (!TextUtils.isEmpty(title)) {
            // Branch order matters: a title containing both 全案 and 会诊 takes this first branch and
            // hides the agreement.
            if (title.contains("全案")) {
                agreeLayout.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            } else if (title.equals("名医有约")) {
                agreeLayout.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            } else if (title.contains("会诊")) {
                agreeLayout.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                pirceTv.setVisibility(View.GONE);
            }
        }
        intentType = intent.getIntExtra("INTENT_TYPE", -1);
        // Without a URL no page is requested and checkData gets an empty list.
        if (!TextUtils.isEmpty(loadUrl)) {
            mStateLayout.showLoadingView();
            load();
        } else {
            mStateLayout.checkData(new ArrayList<String>());
        }

        // This replaces the click listener ButterKnife bound to agree_layout, since a view holds
        // only one OnClickListener, so agreement taps reach toConsultationAgreement and not
        // onViewClicked.
        agreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toConsultationAgreement();
            }
        });
    }

    public void load() {
        boolean isNet = NetUtil.isNetworkEnable(this);
        if (isNet) {
            webView.loadUrl(loadUrl);
            // 如果页面中链接，如果希望点击链接继续在当前browser中响应，而不是新开Android的系统browser中响应该链接，必须覆盖webview的WebViewClient对象。
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    LogUtil.d(TAG, "url===================" + url);
                    webView.loadUrl(url);
                    return true;
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100% the progress bar hides and checkData gets a non-empty list; below
                    // that the bar shows the current percentage.
                    if (newProgress == 100) {
                        final List<String> datas = new ArrayList<>();
                        datas.add("1");
                        mStateLayout.checkData(datas);
                        progressBar1.setVisibility(View.GONE);
                    } else {
                        progressBar1.setVisibility(View.VISIBLE);
                        progressBar1.setProgress(newProgress);
                    }

                }
            });

        } else {
            // With no network, checkData gets an empty list and a toast is shown, and no request
            // is made.
            mStateLayout.checkData(new ArrayList<String>());
            ToastUtil.showToast("么有网络");
        }
    }


    @OnClick({R.id.customer_service_layout, R.id.submitOrderBtn, R.id.agree_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agree_layout:
                break;
            case R.id.customer_service_layout:
                toCustomService();
                break;
            case R.id.submitOrderBtn:
                toFillInOrder();
                break;
        }
    }

    /**
     * Without a token the order flow stops at login, started for a result with request code 8.
     */
    private void toFillInOrder() {
        String token = UserCache.getAppUserToken();
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", 8);
            startActivityForResult(intent, 8);
        } else {
            toNextActivity();
        }
    }

    /**
     * The title picks the target in the same order as the layout code: contains 全案, equals 名医有约,
     * then contains 会诊; any other title starts nothing.
     */
    public void toNextActivity() {
        Intent intent = new Intent();
        if (title.contains("全案")) {
            intent.setClass(mContext, ManagerServiceOrderActivity.class);
        } else if (title.equals("名医有约")) {
            intent.setClass(mContext, ExpertAppointmentOrderActivity.class);
        } else if (title.contains("会诊")) {
            LogUtil.i(TAG,"title=="+title);
            isChecked=choiceIv.isChecked();
            // A consultation order needs the agreement box ticked; otherwise a toast asks for
            // agreement and no screen starts.
            if(isChecked){
                intent.setClass(mContext, ExpertConsultationOrderActivity.class);
                if(intentType==4){
                    intent.putExtra("teamID",teamID);
                }
            }else{
                ToastUtil.showToast("请先同意网络会诊协议");
                return;
            }
        } else {
            return;
        }
        // These extras go to every order screen; doctorID is null when the launching intent did
        // not carry it.
        intent.putExtra("goodsID", goodsID);
        intent.putExtra("title", title);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("doctorID", doctorID);
        mContext.startActivity(intent);
    }

    /**
     * Uses the same login gate and request code 8 as ordering.
     */
    public void toCustomService() {
        String token = UserCache.getAppUserToken();
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", 8);
            startActivityForResult(intent, 8);
        } else {
            AppUtils.startCustomService(mContext,"");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);          //统计时长
        // Runs on every resume, so coming back from login or an order screen fetches the details
        // again and reloads the page.
        getPackageDetails();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
    /*
     * 查看商品详情
     * */
    public void getPackageDetails() {
        // Only returncode 10000 refreshes the screen; other codes toast the server message, and an
        // exception such as a missing returncode is only printed.
        BaseAllRequest<InspectPackageInfo> request = new BaseAllRequest<InspectPackageInfo>() {
            @Override
            public void onRequest(InspectPackageInfo inspectPackageInfo) {
                LogUtil.d(TAG, "inspectPackageInfo.toString()==" + inspectPackageInfo.toString());
                try {
                    String returncode = inspectPackageInfo.getReturncode();
                    String msg = inspectPackageInfo.getMsg();
                    if (returncode.equals("10000")) {
                        InspectPackageInfo.InspectPackageInfoDetails deatils = inspectPackageInfo.getData();
                        refreshPackageDetails(deatils);

                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The request varies only by goodsID; the other arguments are fixed.
        request.startBaseAllRequest("", RequestManage.getPackageDetails("", goodsID, "", "","0"));
    }

    /**
     * 刷新套培详情的各个控件
     *
     * @param deatils 商品详情
     */
    private void refreshPackageDetails(InspectPackageInfo.InspectPackageInfoDetails deatils) {
        // This local shadows the goodsID field, which keeps the intent's value, while the title
        // and loadUrl fields are overwritten with server data.
        String goodsID = deatils.getGoodsid();
         title = deatils.getName();
        String introduce = deatils.getIntroduce();
        String rule = deatils.getRule();
        String notice = deatils.getNotice();
        String tips = deatils.getTips();
        String yuyueTimeInfo = deatils.getYuyueTimeInfo();
        String pays = deatils.getPays();
        String imageurl = deatils.getImageurl();
        loadUrl = deatils.getUrl();
        // The server URL triggers a fresh load, so an empty server URL switches to the empty state
        // even if the intent's URL had already loaded.
        if (!TextUtils.isEmpty(loadUrl)) {
            mStateLayout.showLoadingView();
            load();
        } else {
            mStateLayout.checkData(new ArrayList<String>());
        }
        // The price branch runs first and the title branch then overrides it: for a
        // non-consultation title with empty pays the result is price text hidden, price layout
        // shown, agreement hidden and the button set to 购买.
        if (!TextUtils.isEmpty(pays)) {
            pirceTv.setVisibility(View.VISIBLE);
            pirceTv.setText(pays);
        } else {
            pirceTv.setVisibility(View.GONE);
            agreeLayout.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
            submitOrderBtn.setText("提交申请");
        }
        // Consultation titles show the agreement and hide the price row whatever pays held.
        if (title.contains("会诊")) {
            agreeLayout.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
            submitOrderBtn.setText("提交申请");
        } else {
            submitOrderBtn.setText("购买");
            agreeLayout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            priceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查看网络会诊协议，未登录时先去登录
     */
    public void toConsultationAgreement() {
        // Request code 14 marks this login apart from the ordering ones, and the same code is
        // passed as an extra to the agreement screen.
        String token = UserCache.getAppUserToken();
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", 14);
            startActivityForResult(intent, 14);
        } else {
            Intent intent = new Intent(mContext, ConsultationAgreementActivity.class);
            intent.putExtra("LoginIntentType", 14);
            startActivity(intent);
        }
    }
}
