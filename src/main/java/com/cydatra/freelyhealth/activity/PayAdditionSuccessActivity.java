/*
 * Shows the result screen after paying for an add-on order: it reads "orderId" from the launching
 * intent, requests that order's addition details with the cached user token, and fills in the
 * package names, payment status and patient line. onCreate binds views first, then initView
 * attaches button listeners and initData starts the request whose callback calls refreshUI on
 * those views. Every exit (checking orders, booking an appointment, the "complete" title button,
 * back) starts another screen and calls popAllActivity on the SealAppContext stack this activity
 * was pushed onto. onResume and onPause report page start and end to Umeng analytics.
 */
package com.cydatra.freelyhealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.cydatra.freelyhealth.model.OrderAddition;
import com.cydatra.freelyhealth.model.OrderAdditionList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.mine.activity.MakeAppointmentActivity;
import com.cydatra.freelyhealth.ui.mine.activity.MyOrderActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

import java.util.List;

public class PayAdditionSuccessActivity extends BaseActivity {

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
    private String TAG = "PayAdditionSuccessActivity";
    private String serviceType = "";
    private String orderId = "";
    /**
     * Overwritten for each addition in refreshUI, so after a refresh it holds the last package
     * name in the reordered list.
     */
    private String name="";
    private String phonenumber="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which searches the window's decor view
        // for every @BindView id.
        setContentView(R.layout.activity_pay_success_new);
        ButterKnife.bind(this);
        // Registers this activity on the shared stack so the popAllActivity calls in the
        // navigation methods cover it as well.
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
            protected void onDelayClickListener(View v) {
                toOrderList();
            }
        });
        appointmentBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                toMakeAppointment();
            }
        });
    }

    private void initData() {
        setHeadTitle(R.string.pay_success);
        setHeadleftBackgraud(R.drawable.icon_returned);
        // The left header button is hidden; leaving the screen goes through the right "complete"
        // button or onBackPressed instead.
        setHeadLeftVisibility(View.GONE);
        setRightTitle(R.string.complete);
        // Does the same as toMain: return to HomeTabActivity, clearing activities above it, then
        // pop the tracked stack and finish.
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            public void onDelayClickListener(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, HomeTabActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                SealAppContext.getInstance().popAllActivity();
                finish();

            }
        });
        // Whatever the extra holds, including null if it was never set, is passed straight to the
        // request.
        orderId = getIntent().getStringExtra("orderId");
        getOrderDetails(orderId);
    }

    /**
     * Unlike toMain, does not call finish() directly after starting the order list.
     */
    private void toOrderList() {
        Intent intent = new Intent(PayAdditionSuccessActivity.this, MyOrderActivity.class);
        LogUtil.i(TAG, "toOrderList()");
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MyOrderActivity in the task and removes the
        // activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTENT_TYPE", 1);
        startActivity(intent);
        SealAppContext.getInstance().popAllActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    public void toMakeAppointment() {
        Intent intent = new Intent();
        intent.setClass(mContext, MakeAppointmentActivity.class);
        intent.putExtra("INTENT_TYPE", 0);
        startActivity(intent);
        SealAppContext.getInstance().popAllActivity();
    }


    @Override
    public void onBackPressed() {
        // Back never just pops this screen; it always routes to the home tab through toMain.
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
     * 获取追加订单详情
     */
    public void getOrderDetails(String orderid) {
        // The token is read at call time, so it reflects whatever login is cached when the request
        // is built.
        String userToken = UserCache.getAppUserToken();
        //返回值处理
        BaseAllRequest<OrderAdditionList> request = new BaseAllRequest<OrderAdditionList>() {
            @Override
            public void onRequest(OrderAdditionList orderDetailsInfo) {
                LogUtil.d(TAG, "orderDetailsInfo.toString()==" + orderDetailsInfo.toString());
                try {
                    String returncode = orderDetailsInfo.getReturncode();
                    String msg = orderDetailsInfo.getMsg();
                    // Compares the string on returncode, so a null code throws inside the try and
                    // ends up in the catch, leaving the screen unchanged.
                    if (returncode.equals("10000")) {
                        OrderAdditionList.OrderAdditionListDetails orderDetails = orderDetailsInfo.getData();
                        refreshUI(orderDetails);
                    } else if (returncode.equals("30001")) {
                        if (msg.equals("token失效")) {
                            //清除数据
                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);
                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");
                        }
                    } else {
                        // Any other code shows the server's message as a toast and leaves the view
                        // untouched.
                        ToastUtil.showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // 无网络不请求网络
        if (NetUtil.isNetworkEnable(mContext)) {
            // 提交数据到服务器
            request.startBaseAllRequest("", RequestManage.getAdditionOrderDetails(userToken,orderid));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }
    }

    /**
     * Builds the package list text with the addition whose name equals the main package name moved
     * to the front. Example: additions named B, A, C with taocanname "A" become A, B, C and the
     * text is "A\nB\nC\n". If several additions match, the loop keeps the last one; if none match,
     * the order is left as returned.
     */
    private void refreshUI(OrderAdditionList.OrderAdditionListDetails data) {
        List<OrderAddition> orderAdditional = data.getOrdersAdditional();
        String taocanName ="";
        if(orderAdditional!=null&&orderAdditional.size()>0){
            String taocanname = data.getTaocanname();
            // the addition matching the main package is moved to the front
            OrderAddition orderTaocanData = null;
            for(int i=0;i<orderAdditional.size();i++){
                OrderAddition orderAdditiontemp = orderAdditional.get(i);
                if(orderAdditiontemp.getTaocanname().equals(taocanname)){
                    orderTaocanData = orderAdditiontemp;
                }
            }
            if(orderTaocanData!=null){
                // remove takes the object itself, not an index, so the same element is re-inserted
                // at position 0 and the list length stays the same.
                orderAdditional.remove(orderTaocanData);
                orderAdditional.add(0,orderTaocanData);
            }
            for(int i=0;i<orderAdditional.size();i++){
                name = orderAdditional.get(i).getTaocanname();
                // A newline follows every name, including the last, so the text always ends with a
                // line break when the list is non-empty.
                taocanName = taocanName+name+"\n";
                Log.d("Test","taocanName=="+taocanName);
            }
        }
        // A null or empty addition list leaves taocanName empty, which clears the field.
        serviceTypeTv.setText(taocanName);

        String patientName = data.getPatientname();
        String patientPhone = data.getPatientphone();
        String status = data.getStatus();
        // Only "1" and "2" change the screen; any other status keeps the pay_success title from
        // initData and leaves the appointment button as the layout defines it.
        if (status.equals("1")) {
            setHeadTitle(R.string.pay_failed);
            paysstruccessStr.setText("支付失败");
        } else if (status.equals("2")) {
            setHeadTitle(R.string.pay_success);
            paysstruccessStr.setText("支付成功");
            // The appointment button is made visible only for status "2", a paid order.
            appointmentBtn.setVisibility(View.VISIBLE);
            appointmentBtn.setText("体检预约");
            textExplianTv.setText(R.string.pay_success_tips1);
        }
        // The phone number is passed through StringUtil.getEncryptPhoneNumber before display,
        // giving "服务对象:" followed by the name and that result in parentheses.
        serviceTv.setText("服务对象:" + patientName + "(" + StringUtil.getEncryptPhoneNumber(patientPhone) + ")");
    }

}
