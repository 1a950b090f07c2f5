/*
 * Shows the payment result for one order and lets the user go on from it. onCreate binds the views
 * and registers the screen with the SealAppContext activity stack. It then wires the buttons and
 * header, reads the "orderId" extra and fetches that order's details. The response fills the
 * shared nojg field, which both labels the appointment button in refreshUI and picks its action in
 * the click handler; the order status picks the success or failure title. Every way out starts the
 * next screen and then calls SealAppContext.popAllActivity.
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
import com.cydatra.freelyhealth.ui.mine.activity.MakeAppointmentActivity;
import com.cydatra.freelyhealth.ui.mine.activity.MyOrderActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

public class PaySuccessNewActivity extends BaseActivity {

    /**
     * Log tag passed to LogUtil by toOrderList and the request callback.
     */
    private String TAG = "PaySuccessNewActivity";
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.paysstruccess_str)
    TextView paysstruccessStr;
    @BindView(R.id.text_explian)
    TextView textExplianTv;
    @BindView(R.id.serviceTypeTv)
    TextView serviceTypeTv;
    @BindView(R.id.serviceTv)
    TextView serviceTv;
    @BindView(R.id.activity_about)
    RelativeLayout activityAbout;
    @BindView(R.id.checkOrderBtn)
    TextView checkOrderBtn;
    @BindView(R.id.appointmentBtn)
    TextView appointmentBtn;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    private String serviceType = "";
    private String orderId = "";
    private String name = "";
    private String phonenumber = "";
    /**
     * Either "0" or "1" once refreshUI has run. Until the order details arrive it stays empty, so
     * a tap on the appointment button matches neither branch and does nothing.
     */
    private String nojg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success_new);
        ButterKnife.bind(this);
        // Registers this screen on the shared stack that toOrderList, toMakeAppointment and toMain
        // clear through popAllActivity.
        SealAppContext.getInstance().pushActivity(this);
        // Must be set before initView and initData, because their click handlers and
        // getOrderDetails use mContext.
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.VISIBLE);
        initView();
        initData();

    }

    private void initView() {
        // OnDelayClickListener is used for both buttons instead of a plain click listener.
        checkOrderBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                toOrderList();
            }
        });
        appointmentBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                // Reads the nojg value that refreshUI also used for the button label. "0"
                // (labelled contact customer service) calls AppUtils.initUdesk; "1" (labelled
                // physical exam booking) opens the booking screen.
                if (nojg.equals("0")) {
                    AppUtils.initUdesk(mContext);
                }else if (nojg.equals("1")) {
                    toMakeAppointment();
                }
            }
        });
    }

    private void initData() {
        setHeadTitle(R.string.pay_success);
        setHeadleftBackgraud(R.drawable.icon_returned);
        // The back arrow is hidden, so the ways out are the right-hand Complete text,
        // onBackPressed and the two bottom buttons.
        setHeadLeftVisibility(View.GONE);
        setRightTitle(R.string.complete);
        // Complete performs the same steps as toMain: start HomeTabActivity, clear the registered
        // stack and finish.
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            public void onDelayClickListener(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, HomeTabActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP means an existing HomeTabActivity in the task is reached
                // with the screens above it removed, instead of a second copy going on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                SealAppContext.getInstance().popAllActivity();
                finish();
            }
        });
        // This is null when the caller gave no "orderId" extra, and it is passed to the request
        // unchanged.
        orderId = getIntent().getStringExtra("orderId");
        getOrderDetails(orderId);
    }


    /**
     * Opens the order list with INTENT_TYPE 1. Unlike toMain, it does not call finish() itself.
     */
    private void toOrderList() {
        Intent intent = new Intent(this, MyOrderActivity.class);
        LogUtil.i(TAG, "toOrderList()");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTENT_TYPE", 1);
        startActivity(intent);
        SealAppContext.getInstance().popAllActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * Opens the booking screen with INTENT_TYPE 0 and clears the registered stack, without
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    public void toMakeAppointment() {
        Intent intent = new Intent();
        intent.setClass(mContext, MakeAppointmentActivity.class);
        intent.putExtra("INTENT_TYPE", 0);
        startActivity(intent);
        SealAppContext.getInstance().popAllActivity();
    }

    /**
     * Back goes to the home tabs rather than to the screen that started this one.
     */
    @Override
    public void onBackPressed() {
        toMain();
    }

    public void toMain() {
        Intent intent = new Intent();
        intent.setClass(mContext, HomeTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        SealAppContext.getInstance().popAllActivity();
        finish();
    }

    /**
     * Sends the request only when NetUtil reports a network; otherwise it shows a "poor network,
     * check your connection" toast and nothing else changes. In the callback, return code "10000"
     * fills the UI. Code "30001" with message "token失效" clears the cached token, login flag, login
     * type and phone number but stays on this screen. Any other code shows the server message. An
     * exception while handling is printed and leaves the views as laid out.
     */
    public void getOrderDetails(final String orderId) {
        String token = UserCache.getAppUserToken();
        BaseAllRequest<OrderDetailsInfo> request = new BaseAllRequest<OrderDetailsInfo>() {
            @Override
            public void onRequest(OrderDetailsInfo orderDetailsInfo) {
                LogUtil.d(TAG, "orderDetailsInfo.toString()==" + orderDetailsInfo.toString());
                try {
                    String returncode = orderDetailsInfo.getReturncode();
                    String msg = orderDetailsInfo.getMsg();
                    if (returncode.equals("10000")) {
                        OrderDetailsInfo.OrderInfo bean = orderDetailsInfo.getData();
                        refreshUI(bean);
                    } else if (returncode.equals("30001")) {
                        if (msg.equals("token失效")) {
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
        if (NetUtil.isNetworkEnable(mContext)) {
            request.startBaseAllRequest("", RequestManage.getOrderDetails(token, orderId));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }
    }


    /**
     * Values other than "0"/"1" for nojg, or "1"/"2" for status, leave those views unchanged. For
     * example, nojg "1" and status "2" show a visible "体检预约" button, pay_success_tips1, the
     * pay_success title and "支付成功".
     */
    private void refreshUI(OrderDetailsInfo.OrderInfo bean) {
        String name = bean.getName();
        serviceTypeTv.setText(name);
        String patientname = bean.getPatientname();
        String patientphone = bean.getPatientphone();
        String status = bean.getStatus(); // 订单状态 1未支付，2已支付
        nojg = bean.getNojg(); // 1显示体检预约按钮，0显示联系客服按钮
        if (nojg.equals("0")) {
            appointmentBtn.setVisibility(View.VISIBLE);
            appointmentBtn.setText("联系客服");
            textExplianTv.setText(R.string.pay_success_tips2);
        }else if (nojg.equals("1")){
            appointmentBtn.setVisibility(View.VISIBLE);
            appointmentBtn.setText("体检预约");
            textExplianTv.setText(R.string.pay_success_tips1);
        }

        // Status "1" turns the page into a failure display even though it opened as pay success.
        if (status.equals("1")) {
            setHeadTitle(R.string.pay_failed);
            paysstruccessStr.setText("支付失败");
        } else if (status.equals("2")) {
            setHeadTitle(R.string.pay_success);
            paysstruccessStr.setText("支付成功");
        }
        // The line reads "服务对象:" plus the patient name, then the phone number in parentheses after
        // StringUtil.getEncryptPhoneNumber has processed it.
        serviceTv.setText("服务对象:" + patientname + "(" + StringUtil.getEncryptPhoneNumber(patientphone) + ")");

    }


}
