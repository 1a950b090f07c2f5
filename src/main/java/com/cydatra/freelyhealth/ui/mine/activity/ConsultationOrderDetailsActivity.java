/*
 * Shows one consultation order fetched from the server by id and lets the user pay for it, cancel
 * it or contact support, depending on its status. onCreate binds the views, reads orderID and
 * isPay from the intent and requests the details. A successful response fills the screen in
 * refreshUI and stores order_status, which later decides what the bottom button does. Payment runs
 * through mHand: messages 1051 and 1052 create an Alipay or WeChat order for orderID. The Alipay
 * result comes back as SDK_PAY_FLAG and the WeChat result as an EventBus WechatPayEvent; on
 * success either path posts PAY_SUCCESS after one second to open the success screen.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.activity.PaySuccessConsultationActivity;
import com.cydatra.freelyhealth.alipay.PayResult;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.AlipayOrderInfo;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.OrderDetailsInfo;
import com.cydatra.freelyhealth.model.WechatOrderInfo;
import com.cydatra.freelyhealth.server.event.WechatPayEvent;
import com.cydatra.freelyhealth.server.request.WechatOrderRequest;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.main.activity.ApplyConsultationActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.freelyhealth.utils.DialogUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConsultationOrderDetailsActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {

    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.paymentTv)
    TextView paymentTv;
    @BindView(R.id.goodsDetailsTv)
    TextView goodsDetailsTv;
    @BindView(R.id.checkDetailsTv)
    TextView checkDetailsTv;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R.id.cancleBtn)
    Button cancleBtn;
    @BindView(R.id.bottomBtn)
    Button bottomBtn;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.createTimeTv)
    TextView createTimeTv;
    @BindView(R.id.payTimeTv)
    TextView payTimeTv;
    @BindView(R.id.couponTv)
    TextView couponTv;
    @BindView(R.id.payTv)
    TextView payTv;
    @BindView(R.id.customer_informationTv)
    TextView customerInformationTv;
    @BindView(R.id.orderPriceTv)
    TextView orderPriceTv;
    @BindView(R.id.coupon_str)
    TextView couponStr;
    @BindView(R.id.pay_str)
    TextView payStr;
    @BindView(R.id.order_status_str)
    TextView orderStatusStr;
    @BindView(R.id.create_time_str)
    TextView createTimeStr;
    @BindView(R.id.customer_informationStr)
    TextView customerInformationStr;
    @BindView(R.id.order_no_str)
    TextView orderNoStr;
    @BindView(R.id.order_price_str)
    TextView orderPriceStr;
    @BindView(R.id.pay_time_str)
    TextView payTimeStr;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.phone_str)
    TextView phoneStr;


    private String TAG="ConsultationOrderDetailsActivity";
    /**
     * Set from the "orderID" intent extra in initData, which gives null if the extra is absent. It
     * is reused by cancel, by both payment order requests and by the success screen.
     */
    String orderID ="";
    private DialogUtil mDialogUtil;
    /**
     * Handler message codes. PAY_SUCCESS is posted with a 1000 ms delay after either payment path
     * succeeds, and SDK_PAY_FLAG carries the Alipay result map from the background thread.
     */
    private static final int PAY_SUCCESS = 107;
    private static final int SUBMIT = 109;
    private static final int SDK_PAY_FLAG = 108;
    private IWXAPI api;
    /**
     * Created on the first WeChat payment and reused afterwards; startWechatPayThread overwrites
     * all of its fields each time.
     */
    private PayReq payRequest = null;
    /**
     * Gates onEventMainThread, so WeChat results are handled only while this is true; onCreate and
     * onResume set it.
     */
    private boolean isAlive = false;
    /**
     * patientPhone and serviceType are filled by refreshUI and passed to the success screen, so
     * they stay empty if payment finishes before details have loaded.
     */
    private String patientPhone = "";
    private String patientname = "";
    private String serviceType = "";
    /**
     * Read from the intent. When true, every successful details load for an order in status "1"
     * opens the pay dialog by itself.
     */
    private boolean isPay;

    /**
     * A Handler built with no arguments uses the looper of the constructing thread, here the main
     * thread. This lets the background thread in startAlipay pass its result back to code that
     * touches views and shows toasts.
     */
    private Handler mHand = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PAY_SUCCESS:
                    toPaySuccess();
                    break;
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in startAlipay; the cast is
                    // unchecked.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    @SuppressWarnings("unused")
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.i(TAG, "payResult==" + payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, R.string.pay_success, Toast.LENGTH_SHORT).show();
                        // The delay keeps the success toast on screen for a second before
                        // toPaySuccess starts the next activity.
                        mHand.sendEmptyMessageDelayed(PAY_SUCCESS, 1000);
                    } else {
                        Toast.makeText(mContext, R.string.pay_failed, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

                // Nothing in this class sends 1051 or 1052; mHand is handed to DialogUtil in
                // initView. Each of these cases starts an order request for the current orderID.
                case 1051: {
                    createAlipayOrder(orderID);
                }

                break;
                case 1052: {
                    createWechatOrder(orderID);
                }
                break;
            }
        }

        ;
    };
    /**
     * Status of the last loaded order. It stays empty until details arrive, and onViewClicked
     * ignores bottomBtn while it is empty.
     */
    private String order_status="";
    /**
     * loadUrl and taocanID are copied from the details and used only by toH5; sumPrice is the text
     * shown in payTv.
     */
    private String loadUrl="";
    private String taocanID="";
    private int count=1;
    private String sumPrice="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_order_details);
        // The bind must come before initView, which calls setRefreshListener on the bound
        // mStateLayout.
        ButterKnife.bind(this);
        mContext=this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.VISIBLE);
        // initView creates mDialogUtil before initData starts the request, because a response may
        // call showNewPayDialog.
        initView();
        initData();
        // The right header text is cleared so that only the phone drawable shows; tapping it runs
        // callPhone.
        getHeadRightTextView().setText("");
        setHeadRightBackgraud(R.drawable.nav_phone_button_selector);
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();
            }
        });
        isAlive=true;
        // The WeChat API object is created here because startWechatPayThread dereferences api
        // without a null check.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Registration lets onEventMainThread receive WechatPayEvent; onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    private void initView() {

        mDialogUtil=new DialogUtil(this,mHand,"");
        mStateLayout.setRefreshListener(this);
    }

    private void initData() {

        setHeadTitle("订单详情");
        setHeadleftBackgraud(R.drawable.icon_returned);
        Intent intent = getIntent();
        // Defaults to false when the extra is missing.
        isPay=intent.getBooleanExtra("isPay",false);
        orderID = intent.getStringExtra("orderID");
        setHeadleftBackgraud(R.drawable.icon_returned);

        getOrderDetails(orderID);
    }


    /**
     * 调用取消订单接口
     */
    private void cancleOrder() {
        // The token is read when the method is called, so a cleared token is sent as it is.
        String token = UserCache.getAppUserToken();
        BaseAllRequest<BaseBean> mBaseAllRequest = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean response) {

                LogUtil.d(TAG, "cancleOrderRequest receive:" + response.toString());
                try {
                    String createOrderReturnMsg = response.getReturncode();
                    String msg = response.getMsg();
                    LogUtil.d(TAG,"returncode.equals(10000)=="+createOrderReturnMsg.equals("10000"));
                    // Only returncode 10000 closes the screen. 30001 with the message "token失效"
                    // clears the cached token, login flag, login type and phone number without a
                    // toast, and 30001 with any other message does nothing. Other codes show msg.
                    // A null returncode throws and is caught below, where it is only printed.
                    if (createOrderReturnMsg.equals("10000")) {
                        ToastUtil.showToast("取消订单成功");
                        finish();
                    }else if(createOrderReturnMsg.equals("30001")){
                        if(msg.equals("token失效")){

                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);
                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");

                        }
                    } else {

                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + createOrderReturnMsg+",msg="+msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Unlike getOrderDetails, this sends the request without checking the network first.
        mBaseAllRequest.startBaseAllRequest("", RequestManage.cancleOrder(token, orderID));
    }

    /**
     * On returncode 10000, refreshUI fills the screen. Any other code calls checkData with a
     * one-element list and shows msg, and 30001 with the token message also clears the cached
     * login. refreshUI ends with the same checkData call, so success and failure leave through the
     * same state-layout call.
     */
    public void getOrderDetails(String orderID){
        String token = UserCache.getAppUserToken();
        BaseAllRequest<OrderDetailsInfo> mBaseAllRequest = new BaseAllRequest<OrderDetailsInfo>() {
            @Override
            public void onRequest(OrderDetailsInfo orderDetailsInfo) {
                LogUtil.d(TAG, "orderDetailsInfo.toString()==" + orderDetailsInfo.toString());
                try {
                    String returncode = orderDetailsInfo.getReturncode();
                    String msg = orderDetailsInfo.getMsg();
                    if (returncode.equals("10000")) {
                        OrderDetailsInfo.OrderInfo details = orderDetailsInfo.getData();
                        refreshUI(details);
                    }else if(returncode.equals("30001")){
                        if(msg.equals("token失效")){

                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);
                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");

                        }
                        List<String> stateArray=new ArrayList<String>();
                        stateArray.add("1");
                        mStateLayout.checkData(stateArray);
                        ToastUtil.showToast(msg);
                    } else {

                        List<String> stateArray=new ArrayList<String>();
                        stateArray.add("1");
                        mStateLayout.checkData(stateArray);
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // When offline, the no-network view is shown and no request is sent; the loading view
        // appears only when a request actually goes out.
        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            mBaseAllRequest.startBaseAllRequest("", RequestManage.getOrderDetails(token, orderID));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }
    private void refreshUI(OrderDetailsInfo.OrderInfo details) {
        // taocanID, serviceType and loadUrl are kept in fields because toH5 and toPaySuccess read
        // them later.
        taocanID=details.getId();
        serviceType=details.getName();
        String hzname=details.getHzname();
        String hzage=details.getHzage();
        String hzsex=details.getHzsex();
        patientPhone=details.getPatientphone();
        order_status=details.getStatus();
        String payment = details.getPayment();
        String des=details.getDes();
        loadUrl=details.getUrl();
        String orderno=details.getOrderno();
        goodsNameTv.setText(serviceType);
        goodsDetailsTv.setText(des);
        orderNoTv.setText(orderno);
        // payment fills both paymentTv and orderPriceTv with a "¥" prefix, while payTv shows
        // sumPrice.
        paymentTv.setText("¥"+payment);
        count = details.getCount();
        String createtime=details.getCreatetime();
        String paytime=details.getPaytime();
        // TextUtils.isEmpty also covers null, so a missing paytime hides both the label and the
        // value.
        if(TextUtils.isEmpty(paytime)){
            payTimeStr.setVisibility(View.GONE);
            payTimeTv.setVisibility(View.GONE);
        }else {
            payTimeStr.setVisibility(View.VISIBLE);
            payTimeTv.setVisibility(View.VISIBLE);
            payTimeTv.setText(paytime);
        }
        createTimeTv.setText(createtime);
        // The string form of getSumprice; it is kept in the field as well as shown.
        sumPrice =String.valueOf( details.getSumprice());
        orderPriceTv.setText("¥"+payment);
        String couponprice=details.getCouponprice();
        // A null, empty, "null" or "nu" coupon shows "-¥0.00". Any other value is prefixed, so
        // "5.00" shows "-¥5.00".
        if(couponprice==null||TextUtils.isEmpty(couponprice)){
            couponTv.setText("-¥0.00");
        }else {
            if(couponprice.equals("null")|couponprice.equals("nu")){
                couponTv.setText("-¥0.00");
            }else {
                couponTv.setText("-¥"+couponprice);
            }
        }

        payTv.setText("¥"+sumPrice);
        String status=details.getStatus();

        // These labels are provisional: the switch below sets orderStatusTv again from
        // order_status, which holds the same value, so its text wins. A null status throws here,
        // and the try in getOrderDetails catches it, so the rest of the screen is not set.
        if(status.equals("1")){
            orderStatusTv.setText("未支付");
        }else if(status.equals("2")){
            orderStatusTv.setText("已支付");
        }else if(status.equals("4")){
            orderStatusTv.setText("未支付");
        }
        // Joins the three fields with " | ", so hzname "X", hzage "30" and hzsex "M" give "X | 30
        // | M".
        customerInformationTv.setText(hzname+" | "+hzage+" | "+hzsex);
        String hzphone = details.getHzphone();
        // The phone row is hidden when hzphone is null or empty.
        if(TextUtils.isEmpty(hzphone)){
            phoneStr.setVisibility(View.GONE);
            phoneTv.setVisibility(View.GONE);
        }else {
            phoneStr.setVisibility(View.VISIBLE);
            phoneTv.setVisibility(View.VISIBLE);
            phoneTv.setText(hzphone);
        }

        String orderstatus="";
        // Status "1" shows the pay button and opens the dialog if isPay is set. Statuses "2" and
        // "3" hide cancel and turn the bottom button into contact support. Status "4" hides the
        // whole bottom layout, so its button settings cannot be seen. Any other status leaves the
        // label empty and the views unchanged.
        switch (order_status){
            case "1":
                orderstatus="待支付";
                bottomLayout.setVisibility(View.VISIBLE);
                bottomBtn.setText("立即支付");
                if (isPay){
                    mDialogUtil.showNewPayDialog();
                }
                break;
            case "2":
                orderstatus="已支付";
                bottomLayout.setVisibility(View.VISIBLE);
                cancleBtn.setVisibility(View.GONE);
                bottomBtn.setText("联系客服");

                break;
            case "3":
                orderstatus="已完成";
                bottomLayout.setVisibility(View.VISIBLE);
                cancleBtn.setVisibility(View.GONE);
                bottomBtn.setVisibility(View.VISIBLE);
                bottomBtn.setText("联系客服");
                break;
            case "4":
                orderstatus="已取消";
                bottomLayout.setVisibility(View.GONE);
                cancleBtn.setVisibility(View.GONE);
                bottomBtn.setVisibility(View.VISIBLE);
                bottomBtn.setText("联系客服");
                break;
        }
        LogUtil.d(TAG, "orderstatus==="+orderstatus);
        orderStatusTv.setText(orderstatus);
        List<String> stateArray=new ArrayList<String>();
        stateArray.add("1");
        mStateLayout.checkData(stateArray);
    }

    /**
     * ButterKnife routes clicks on these three ids here. cancleBtn cancels without checking the
     * status again.
     */
    @OnClick({R.id.cancleBtn, R.id.bottomBtn,R.id.checkDetailsTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancleBtn:
                cancleOrder();
                break;
            case R.id.bottomBtn:
                // The action follows order_status from the last refreshUI: "1" opens the pay
                // dialog, "2" to "4" call AppUtils.initUdesk. Before details load, or for any
                // other status, the click does nothing.
                if(!TextUtils.isEmpty(order_status)){
                    switch (order_status){
                        case "1":
                            mDialogUtil.showNewPayDialog();
                            break;
                        case "2":
                            AppUtils.initUdesk(mContext);
                            break;
                        case "3":
                            AppUtils.initUdesk(mContext);
                            break;
                        case "4":
                            AppUtils.initUdesk(mContext);
                            break;
                    }
                }

                break;
            case R.id.checkDetailsTv:
                toH5();
                break;
        }
    }

    public void toMakeAppointment(){
        Intent intent=new Intent();
        intent.setClass(mContext, MakeAppointmentActivity.class);  //预约开诊
        intent.putExtra("INTENT_TYPE",0);
        startActivity(intent);
    }
    /**
     * Passes loadUrl, serviceType as the title and taocanID as goodsID, plus INTENT_TYPE 2 and
     * isPay given as the string "0". The first three stay empty until details have loaded.
     */
    public void toH5(){
        Intent intent=new Intent();
        intent.setClass(mContext, ApplyConsultationActivity.class);
        intent.putExtra("loadUrl",loadUrl);
        intent.putExtra("title",serviceType);
        intent.putExtra("INTENT_TYPE",2);
        intent.putExtra("goodsID",taocanID);
        intent.putExtra("isPay","0");
        startActivity(intent);
    }


    /**
     * Reached only through the delayed PAY_SUCCESS message, after one of the two payment paths
     * succeeds.
     */
    public void toPaySuccess(){
        //跳转到支付成功页面
        Intent intent = new Intent(mContext, PaySuccessConsultationActivity.class);
        intent.putExtra("orderId", orderID);
        intent.putExtra("name",patientname);
        intent.putExtra("phonenumber",patientPhone);
        intent.putExtra("serviceType",serviceType);
        startActivity(intent);
    }

    @Override
    public void refreshClick() {

    }

    @Override
    public void loginClick() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        isAlive=true;
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    //创建支付宝支付订单
    public void createAlipayOrder(final String orderId) {
        String token = UserCache.getAppUserToken();
        BaseAllRequest<AlipayOrderInfo> mBaseAllRequest = new BaseAllRequest<AlipayOrderInfo>() {
            @Override
            public void onRequest(AlipayOrderInfo response) {
                try {
                    LogUtil.i(TAG, " alipayOrderInfo()   ===" + response.toString());
                    String createOrderReturnMsg = response.getReturncode();
                    String msg = response.getMsg();
                    // On 10000, the order string in data.info goes to startAlipay. Any other code,
                    // including 30001, only shows msg.
                    if (createOrderReturnMsg.equals("10000")) {
                        String orderInfo = response.getData().getInfo();
                        startAlipay(orderInfo);
                    } else{
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        };
        // Sent without a network check; the third argument is an empty string.
        mBaseAllRequest.startBaseAllRequest("", RequestManage.createAlipayOrder(token, orderId, ""));
    }

    //启动支付宝支付
    public void startAlipay(final String orderinfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow finishes, which is why it runs on a new
                // thread. Its result map then goes back through mHand as SDK_PAY_FLAG.
                Map<String, String> map = new PayTask(ConsultationOrderDetailsActivity.this).payV2(orderinfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = map;
                mHand.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 生成微信订单
     *
     * @param orderId
     */
    public void createWechatOrder(String orderId) {
        // On returncode 10000 the WeChat order data goes to startWechatPayThread, and otherwise
        // msg is shown; any exception in the callback is only printed.
        new WechatOrderRequest(mContext){
            @Override
            public void onWechatOrderRequestResult(WechatOrderInfo wechatOrderInfo) {
                try {
                    LogUtil.i(TAG, " wechatOrderInfo()   ===" + wechatOrderInfo.toString());
                    String createOrderReturnMsg = wechatOrderInfo.getReturncode();
                    String msg = wechatOrderInfo.getMsg();
                    if (createOrderReturnMsg.equals("10000")) {
                        WechatOrderInfo.WechatOrder mWechatOrder = wechatOrderInfo.getData();
                        startWechatPayThread(mWechatOrder);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startWechatOrderRequest(UserCache.getAppUserToken(),orderId,"");
    }


    /***
     * 启动微信支付
     *
     * @param weChatInfo
     */
    public void startWechatPayThread(final WechatOrderInfo.WechatOrder weChatInfo) {

        // If WeChat is not installed, a toast is shown and no request is made.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(getString(R.string.not_install_wechat));
            return;
        }
        LogUtil.i(TAG, "weixinPayThread()================================weChatInfo" + weChatInfo.toString());
        if (null == payRequest) {
            payRequest = new PayReq();
        }

        // Every field comes from the server's order response; only extData is fixed here.
        payRequest.appId = weChatInfo.getAppid();
        payRequest.partnerId = weChatInfo.getPartnerid();
        payRequest.prepayId = weChatInfo.getPrepayid();
        payRequest.packageValue = weChatInfo.getPackageStr();
        payRequest.nonceStr = weChatInfo.getNoncestr();
        payRequest.timeStamp = weChatInfo.getTimestamp();
        payRequest.sign = weChatInfo.getSign();
        payRequest.extData = "app data"; // optional

        // sendReq only reports whether the request was handed off, and that is just logged. The
        // payment outcome is handled in onEventMainThread.
        boolean isOrder = api.sendReq(payRequest);

        LogUtil.i(TAG, "start          weixinPayThread()================================" + isOrder);
    }

    /**
     * 微信回调
     * */
    @Subscribe
    public final void onEventMainThread(WechatPayEvent event){
        LogUtil.d("HotelNewOrderDetailsActivity", "isAlive==CreateOrderActivity           WechatPayEvent==" + event.toString());

        // Every WechatPayEvent reaches each registered instance, but only acts while isAlive. Code
        // 0 shows success and posts PAY_SUCCESS after 1000 ms, -1 shows an error, -2 shows
        // cancelled, and any other code is ignored.
        if(isAlive) {
            int returnCode=event.getReturnCode();
            if (returnCode == 0) {
                ToastUtil.showToast(R.string.wechat_pay_success);
                mHand.sendEmptyMessageDelayed(PAY_SUCCESS, 1000);
            }
            else if(returnCode==-1){
                ToastUtil.showToast(R.string.wechat_pay_error);
            }
            else if(returnCode==-2) {
                ToastUtil.showToast(R.string.pay_cancle);
            }

        }
    }


}
