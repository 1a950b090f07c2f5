/*
 * Shows the payment result for a consultation. It keeps the consultation appointment id from the
 * launching Intent and offers two exits: the order list and the consultation request details. The
 * header Complete action returns to HomeTabActivity. An order-details loader fills the service
 * name, patient line and payment status, and uses the nojg value to set the second button's label
 * and tips; the header reads payment success until such a reply changes it. Every exit, including
 * back, calls SealAppContext.popAllActivity, which pairs with the pushActivity made in onCreate.
 */
package com.cydatra.freelyhealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.OrderDetailsInfo;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.mine.activity.ConsultationRequestDetailsActivity;
import com.cydatra.freelyhealth.ui.mine.activity.MyOrderActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

public class PaySuccessConsultationActivity extends BaseActivity {

    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.paysstruccess_str)
    TextView paysstruccessStr;
    @BindView(R.id.serviceTypeTv)
    TextView serviceTypeTv;
    @BindView(R.id.serviceTv)
    TextView serviceTv;
    @BindView(R.id.text_explian)
    TextView textExplianTv;
    @BindView(R.id.checkOrderBtn)
    TextView checkOrderBtn;
    @BindView(R.id.appointmentBtn)
    TextView appointmentBtn;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.activity_about)
    RelativeLayout activityAbout;
    private String TAG = "PaySuccessConsultationActivity";
    /**
     * Defaults for Intent and reply values; getStringExtra gives null for an absent extra, so
     * consultationAppointmentID may be null when it is forwarded.
     */
    private String serviceType = "";
    private String consultationAppointmentID = "";
    private String name = "";
    private String phonenumber = "";
    /**
     * Set from the order reply in refreshUI; it chooses which label and tip go with the
     * appointment button.
     */
    private String nojg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success_consultation);
        // Binding must follow setContentView so initView and initData find the views.
        ButterKnife.bind(this);
        SealAppContext.getInstance().pushActivity(this);

        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.VISIBLE);

        initView();
        initData();
    }

    private void initView() {
        checkOrderBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View view) {
                toOrderList();
            }
        });

        // 体检预约/客服
        appointmentBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View view) {
                // Whatever label refreshUI gives this button, it always opens the consultation
                // request details.
                toConsultationRequestDetails();
            }
        });

    }

    private void initData() {
        setHeadTitle(R.string.pay_success);
        setHeadleftBackgraud(R.drawable.icon_returned);
        // The left icon is set but hidden, and the title starts as success.
        setHeadLeftVisibility(View.GONE);
        setRightTitle(R.string.complete);

        // CLEAR_TOP brings an existing HomeTabActivity forward and finishes the activities above
        // it; popAllActivity and finish then close this screen.
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, HomeTabActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                SealAppContext.getInstance().popAllActivity();
                finish();
            }
        });

        Intent intent = getIntent();
        // Only this extra is read, and it is forwarded unchanged to
        // ConsultationRequestDetailsActivity.
        consultationAppointmentID = intent.getStringExtra("consultationAppointmentID");
    }

    private void toOrderList() {
        Intent intent = new Intent(this, MyOrderActivity.class);
        LogUtil.i(TAG, "toOrderList()");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTENT_TYPE", 1);
        startActivity(intent);

        // Unlike the Complete handler, this path calls popAllActivity but does not call finish()
        // itself.
        SealAppContext.getInstance().popAllActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start/end and resume/pause are paired across onResume and onPause so analytics time
        // this screen by class name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    // 查看会诊详情
    public void toConsultationRequestDetails() {
        Intent intent = new Intent();
        intent.setClass(mContext, ConsultationRequestDetailsActivity.class);
        // INTENT_TYPE is 0 here, versus 1 for MyOrderActivity, and the details screen also
        // receives the consultation id.
        intent.putExtra("INTENT_TYPE", 0);

        intent.putExtra("consultationAppointmentID", consultationAppointmentID);
        startActivity(intent);
        // popAllActivity runs right after startActivity, without a finish() call on this screen.
        SealAppContext.getInstance().popAllActivity();
    }

    @Override
    public void onBackPressed() {
        // Default back handling finishes this activity before popAllActivity runs.
        super.onBackPressed();
        SealAppContext.getInstance().popAllActivity();
    }

    public void getOrderDetails(String orderID) {
        // The callback is built first, but when the network is unavailable only the warning toast
        // is shown and no request is sent.
        String accessToken= UserCache.getAppUserToken();

        BaseAllRequest<OrderDetailsInfo> request = new BaseAllRequest<OrderDetailsInfo>() {
            @Override
            public void onRequest(OrderDetailsInfo orderDetailsInfo) {
                LogUtil.d(TAG, "orderDetailsInfo.toString()==" + orderDetailsInfo.toString());
                try {
                    String returncode = orderDetailsInfo.getReturncode();
                    String msg = orderDetailsInfo.getMsg();
                    // Code 10000 refreshes the UI. Code 30001 with the exact token-expired message
                    // clears the cached token, login flag, login type and phone number. Other
                    // codes show the server message as a toast. Any exception, such as from a null
                    // return code, is caught and printed.
                    if(returncode.equals("10000")){
                        OrderDetailsInfo.OrderInfo details=orderDetailsInfo.getData();
                        refreshUI(details);
                    } else if(returncode.equals("30001")) {
                        // token失效
                        if(msg.equals("token失效")) {
                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);

                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        if(!NetUtil.isNetworkEnable(mContext)){
            ToastUtil.showToast("网络不好，请检查网络");
            return;
        }

        request.startBaseAllRequest("", RequestManage.getOrderDetails(accessToken, orderID));
    }

    // 刷新UI
    private void refreshUI(OrderDetailsInfo.OrderInfo details) {
        // The order name goes to the service-type line.
        String name=details.getName();

        serviceTypeTv.setText(name);

        String patientname=details.getPatientname();
        String patientphone=details.getPatientphone();

        String status=details.getStatus();
        nojg=details.getNojg();
        // nojg 0 shows the button as contact customer service with tips2, and 1 shows it as
        // physical-exam appointment with tips1. Other values leave the button's visibility and
        // text as the layout set them.
        if(nojg.equals("0")) {
            appointmentBtn.setVisibility(View.VISIBLE);
            appointmentBtn.setText("联系客服");
            textExplianTv.setText(R.string.pay_success_tips2);
        } else if(nojg.equals("1")){
            appointmentBtn.setVisibility(View.VISIBLE);
            appointmentBtn.setText("体检预约");
            textExplianTv.setText(R.string.pay_success_tips1);
        }

        // Status 1 means failure and 2 means success; other values keep the initial title and the
        // layout text.
        if(status.equals("1")){
            setHeadTitle(R.string.pay_failed);
            paysstruccessStr.setText("支付失败");
        } else if(status.equals("2")){
            setHeadTitle(R.string.pay_success);
            paysstruccessStr.setText("支付成功");
        }

        // For patient name A this yields 服务对象:A(x), where x is the phone number as returned by
        // StringUtil.getEncryptPhoneNumber.
        serviceTv.setText("服务对象:"+patientname+"("+ StringUtil.getEncryptPhoneNumber(patientphone)+")");
    }

}
