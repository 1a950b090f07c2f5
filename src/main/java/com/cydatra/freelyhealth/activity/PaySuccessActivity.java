/*
 * Shows the result screen after an order payment. It reads the order id from the launching Intent,
 * fetches that order's details from the server and fills the status, service name and patient line
 * from the reply. The header Complete action returns to HomeTabActivity, and the check-order
 * button opens MyOrderActivity. Both of these, like the back key, call
 * SealAppContext.popAllActivity, which pairs with the pushActivity done in onCreate. The header
 * starts as payment success and only switches to failure once the fetched status says so; a
 * token-expired reply clears cached login data instead of updating the screen.
 */
package com.cydatra.freelyhealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cydatra.freelyhealth.ui.mine.activity.MyOrderActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.paysstruccess_str)
    TextView paysstruccessStr;
    @BindView(R.id.serviceTypeTv)
    TextView serviceTypeTv;
    @BindView(R.id.serviceTv)
    TextView serviceTv;
    @BindView(R.id.checkOrderBtn)
    Button checkOrderBtn;
    @BindView(R.id.activity_about)
    LinearLayout activityAbout;
    private String TAG = "PaySuccessActivity";
    /**
     * Defaults for values taken from the launching Intent; initData overwrites them, and
     * getStringExtra yields null when an extra is absent.
     */
    private String serviceType = "";
    private String orderId = "";
    private String name = "";
    private String phonenumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // ButterKnife.bind must run after setContentView so the annotated views exist; initView
        // and initData below both rely on those fields.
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

    }

    private void initData() {
        // The title starts as success and refreshUI may later switch it to failure. The left back
        // icon is set but hidden, so only the right Complete action and the system back key leave
        // the screen.
        setHeadTitle(R.string.pay_success);
        setHeadleftBackgraud(R.drawable.icon_returned);
        setHeadLeftVisibility(View.GONE);
        setRightTitle(R.string.complete);

        // Complete: CLEAR_TOP brings an existing HomeTabActivity forward and finishes the
        // activities above it in the task; popAllActivity and finish then close this screen too.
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
        serviceType = intent.getStringExtra("serviceType");
        name = intent.getStringExtra("name");
        phonenumber = intent.getStringExtra("phonenumber");
        orderId = intent.getStringExtra("orderId");

        // TextUtils.isEmpty treats a missing (null) extra like an empty one, so no request is made
        // and the layout's own texts stay in place.
        if (!TextUtils.isEmpty(orderId)) {
            getOrderDetails(orderId);
        }
    }

    private void toOrderList() {
        Intent intent = new Intent(this, MyOrderActivity.class);
        LogUtil.i(TAG, "toOrderList()");
        // CLEAR_TOP reuses a MyOrderActivity already in the task; INTENT_TYPE 1 is the value
        // passed to it from this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTENT_TYPE", 1);
        startActivity(intent);

        SealAppContext.getInstance().popAllActivity();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start/end and resume/pause are paired across onResume and onPause so the analytics
        // time this screen under its class name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // Default back handling finishes this activity first, then popAllActivity runs
        // SealAppContext's own clean-up.
        super.onBackPressed();
        SealAppContext.getInstance().popAllActivity();
    }

    public void getOrderDetails(String orderID) {
        // The token is read and the callback built before the network check, but when the network
        // is unavailable only the warning toast is shown and nothing is sent.
        String accessToken= UserCache.getAppUserToken();

        BaseAllRequest<OrderDetailsInfo> request = new BaseAllRequest<OrderDetailsInfo>() {
            @Override
            public void onRequest(OrderDetailsInfo orderDetailsInfo) {
                LogUtil.d(TAG, "orderDetailsInfo.toString()==" + orderDetailsInfo.toString());
                try {
                    String returncode = orderDetailsInfo.getReturncode();
                    String msg = orderDetailsInfo.getMsg();
                    // Code 10000 passes the data to refreshUI. Code 30001 with the exact
                    // token-expired message clears the cached token, login flag, login type and
                    // phone number without changing the UI. Any other code shows the server
                    // message as a toast. An exception here, for example from a null return code,
                    // is caught and only printed.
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
        // Status 1 means failure and 2 means success; any other value leaves the title from
        // initData and the text from the layout.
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
