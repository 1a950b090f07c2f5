/*
 * Shows one checkup appointment order that is loaded by ID, and lets the user pay for it, cancel
 * it, book the appointment, or open the package page. onCreate reads orderID and isPay from the
 * intent and requests the details. On success, refreshUI fills the views and stores the fields
 * that the click handlers and payment flows reuse later. Payment runs through mHand: messages 1051
 * and 1052 start Alipay or WeChat order creation. The Alipay result comes back from a worker
 * thread as SDK_PAY_FLAG, and the WeChat result arrives as an EventBus WechatPayEvent. On success,
 * both paths post PAY_SUCCESS after one second to open PaySuccessActivity.
 */
package com.cydatra.freelyhealth.ui.mine.order;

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
import com.cydatra.freelyhealth.activity.PaySuccessActivity;
import com.cydatra.freelyhealth.alipay.PayResult;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.AlipayOrderInfo;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.OrderDetailsInfo;
import com.cydatra.freelyhealth.model.WechatOrderInfo;
import com.cydatra.freelyhealth.server.event.WechatPayEvent;
import com.cydatra.freelyhealth.server.request.WechatOrderRequest;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.main.activity.GoodsNewDetailsActivity;
import com.cydatra.freelyhealth.ui.mine.activity.MakeAppointmentActivity;
import com.cydatra.freelyhealth.utils.DialogUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers itself as the StateLayout refresh listener in initView, but both listener callbacks at
 * the end of the class have empty bodies.
 */
public class InspectAppointmentOrderDetailsActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {
    private String TAG = "InspectAppointmentOrderDetailsActivity";


    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.bottomBtn)
    Button bottomBtn;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.cancleBtn)
    Button cancleBtn;
    @BindView(R.id.checkDetailsTv)
    TextView checkDetailsTv;
    @BindView(R.id.coupon_str)
    TextView couponStr;
    @BindView(R.id.couponTv)
    TextView couponTv;
    @BindView(R.id.createTimeTv)
    TextView createTimeTv;
    @BindView(R.id.goodsDetailsTv)
    TextView goodsDetailsTv;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.name_str)
    TextView nameStr;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.orderCountTv)
    TextView orderCountTv;
    @BindView(R.id.order_countstr)
    TextView orderCountstr;
    @BindView(R.id.order_no_str)
    TextView orderNoStr;
    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.order_price_str)
    TextView orderPriceStr;
    @BindView(R.id.orderPriceTv)
    TextView orderPriceTv;
    @BindView(R.id.order_status_str)
    TextView orderStatusStr;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R.id.pay_str)
    TextView payStr;
    @BindView(R.id.pay_time_str)
    TextView payTimeStr;
    @BindView(R.id.payTimeTv)
    TextView payTimeTv;
    @BindView(R.id.payTv)
    TextView payTv;
    @BindView(R.id.paymentTv)
    TextView paymentTv;
    @BindView(R.id.phone_str)
    TextView phoneStr;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.service_pricestr)
    TextView servicePricestr;
    @BindView(R.id.servicericeTv)
    TextView servicericeTv;


    /**
     * What-codes for mHand; the literal cases 1051 and 1052 in the handler share the same space,
     * so new codes must not reuse any of these five values.
     */
    private static final int SDK_PAY_FLAG = 108;
    private static final int SUBMIT = 109;
    private static final int PAY_SUCCESS = 107;
    /**
     * Set from the intent extra in initData, where getStringExtra returns null if the extra is
     * absent; the cancel request, both payment orders and PaySuccessActivity all read this field.
     */
    String orderID = "";
    /**
     * Created lazily on the first WeChat attempt and reused afterwards; every field is overwritten
     * on each attempt, except extData, which is always the same text.
     */
    private PayReq payRequest = null;
    private IWXAPI api;
    /**
     * Gates handling of WechatPayEvent; it is set true in onCreate and again in every onResume.
     */
    private boolean isAlive = false;
    private String patientPhone = "";
    private String patientname = "";
    private String serviceType = "";
    /**
     * A Handler built without a Looper binds to the thread that creates it, which is the UI thread
     * during activity construction, so every payment continuation posted here runs on the main
     * thread.
     */
    private Handler mHand = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1051:
                    createAlipayOrder(orderID);
                    break;
                case 1052:
                    createWechatOrder(orderID);
                    break;
                case PAY_SUCCESS:
                    toPaySuccess();
                    break;
                case SDK_PAY_FLAG:
                    // msg.obj is the map that PayTask.payV2 returned in startAlipay, so this
                    // unchecked cast matches what the worker thread sends.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.i(TAG, "payResult==" + payResult.toString());
                    // TextUtils.equals tolerates null; only status 9000 takes the success path,
                    // and any other status, including null, just shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, R.string.pay_success, Toast.LENGTH_SHORT).show();
                        // Posting with a 1000 ms delay opens PaySuccessActivity about one second
                        // after the success toast.
                        mHand.sendEmptyMessageDelayed(PAY_SUCCESS, 1000);
                    } else {
                        Toast.makeText(mContext, R.string.pay_failed, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    private DialogUtil mDialogUtil;
    /**
     * When the intent sets this and the loaded status is "1", refreshUI opens the pay dialog
     * without a button tap.
     */
    private boolean isPay;
    /**
     * Drives both the status switch in refreshUI and the bottom button; it stays empty until
     * details load, so a bottom-button tap before then does nothing.
     */
    private String order_status = "";
    /**
     * Sent with both payment order requests and passed on by toH5, so payment must not start
     * before refreshUI has filled it.
     */
    private String zilist = "";
    private String taocanID = "";
    /**
     * Replaced by the server count in refreshUI, where it also decides whether the service fee
     * shows ￥300 or ￥0.
     */
    private int count = 1;
    private String name = "";

 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspect_appointment_order_details);
        ButterKnife.bind(this);
        // Adds this screen to the app-wide activity stack kept by SealAppContext.
        SealAppContext.getInstance().pushActivity(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.VISIBLE);
        initView();
        initData();
     // Turns the right header into a phone button; the text is cleared so only the selector
     // drawable shows, and a tap calls the inherited callPhone.
     getHeadRightTextView().setText("");
     setHeadRightBackgraud(R.drawable.nav_phone_button_selector);
     getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
       callPhone();
      }
     });
     isAlive = true;
     // The WXAPI must exist before startWechatPayThread runs, because that method calls
     // isWXAppInstalled and sendReq on it without a null check.
     api = WXAPIFactory.createWXAPI(this, null);
     api.registerApp("YOUR_WECHAT_APP_ID");
     // Paired with unregister in onDestroy; WechatPayEvent results are only delivered between
     // these two calls.
     EventBus.getDefault().register(this);
    }

    private void initView() {

        // mHand is handed to DialogUtil; the handler's 1051 and 1052 cases are the entry points
        // into Alipay and WeChat order creation.
        mDialogUtil = new DialogUtil(InspectAppointmentOrderDetailsActivity.this, mHand, "");
        mStateLayout.setRefreshListener(this);
    }


    private void initData() {
        setHeadTitle("订单详情");
        setHeadleftBackgraud(R.drawable.icon_returned);
        Intent intent = InspectAppointmentOrderDetailsActivity.this.getIntent();
        isPay = intent.getBooleanExtra("isPay", false);
        orderID = intent.getStringExtra("orderID");
        setHeadleftBackgraud(R.drawable.icon_returned);
        // Details are requested only from here; the StateLayout retry callback does not fetch them
        // again.
        getOrderDetails(orderID);
    }


    /**
     * Unlike getOrderDetails, this sends the cancel request without checking the network first.
     */
    private void cancleOrder() {

        String token = UserCache.getAppUserToken();

        BaseAllRequest<BaseBean> cancleOrderRequest = new BaseAllRequest<BaseBean>() {

            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "cancleOrderRequest receive:" + baseBean.toString());
                // A null return code or message throws inside equals and is caught here, so the
                // user then sees no toast at all.
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        ToastUtil.showToast("取消订单成功");
                        // Finishing on success returns to the previous screen instead of reloading
                        // this order.
                        InspectAppointmentOrderDetailsActivity.this.finish();
                    } else if (returncode.equals("30001")) {
                        // Only this exact message clears the token, login flag, login type and
                        // phone number; the screen stays open and no navigation follows.
                        if (msg.equals("token失效")) {
                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);
                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        cancleOrderRequest.startBaseAllRequest("", RequestManage.cancleOrder(token,orderID));

    }
    private String loadUrl = "";
    private String sumPrice = "";
    private String goodsid = "";
    private String plansid = "";
    private String isshow = "";

    /**
     * The parameter shadows the orderID field; the cancel and payment methods read the field
     * instead.
     */
    public void getOrderDetails(String orderID) {

        String token = UserCache.getAppUserToken();

        BaseAllRequest<OrderDetailsInfo> orderDetailsRequest = new BaseAllRequest<OrderDetailsInfo>() {

            @Override
            public void onRequest(OrderDetailsInfo orderDetailsInfo) {
                LogUtil.d(TAG, "orderDetailsInfo.toString()==" + orderDetailsInfo.toString());
                try {
                    String returncode = orderDetailsInfo.getReturncode();
                    String msg = orderDetailsInfo.getMsg();
                    // Only code 10000 reaches refreshUI, which is the only place in this class
                    // that calls checkData on the StateLayout.
                    if (returncode.equals("10000")) {
                        OrderDetailsInfo.OrderInfo details = orderDetailsInfo.getData();
                        refreshUI(details);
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
        // Without a network connection, the request is never sent and the no-network view is
        // shown; otherwise the loading view is shown first.
        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            orderDetailsRequest.startBaseAllRequest("", RequestManage.getOrderDetails(token,orderID));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }

    /**
     * Stores the order fields before touching any views, because later clicks and payment requests
     * read those fields.
     */
    private void refreshUI(OrderDetailsInfo.OrderInfo details) {
  zilist = details.getZilist();
        taocanID = details.getTaocanid();
        serviceType = details.getName();
        patientname = details.getPatientname();
        patientPhone = details.getPatientphone();
        order_status = details.getStatus();
        String payment = details.getPayment();//实付款
        loadUrl = details.getShareurl();
        String payTime = details.getPaytime();
 goodsid = details.getGoodsid();
 plansid = details.getPlansid();
 isshow = details.getIsshow();
  String createtime = details.getCreatetime();
  String des = details.getDes();

        // A null or empty pay time hides both the label and the value of the pay-time row.
        if (TextUtils.isEmpty(payTime)) {
            payTimeStr.setVisibility(View.GONE);
            payTimeTv.setVisibility(View.GONE);
        } else {
            payTimeStr.setVisibility(View.VISIBLE);
            payTimeTv.setVisibility(View.VISIBLE);
            payTimeTv.setText(payTime);
        }
  createTimeTv.setText(createtime);
        String orderNo = details.getOrderno();
  goodsNameTv.setText(serviceType);
  goodsDetailsTv.setText(des);
  orderNoTv.setText(orderNo);
  paymentTv.setText("¥" + payment);
        count = details.getCount();
        String orderstatus="";
        // A count of 0 hides the quantity row; a count of 3 shows the text "3".
        if (count != 0) {
   orderCountTv.setVisibility(View.VISIBLE);
            orderCountstr.setVisibility(View.VISIBLE);
   orderCountTv.setText("" + count);
        } else {
   orderCountTv.setVisibility(View.GONE);
            orderCountstr.setVisibility(View.GONE);
        }
        // sumPrice keeps the string form for later use, while payTv concatenates getSumprice
        // directly.
        sumPrice = String.valueOf(details.getSumprice());
        String price = details.getPrice();
        // A null or empty price is shown as the text "-¥0.00".
        if (price != null && !TextUtils.isEmpty(price)) {
   orderPriceTv.setText("¥" + price);
        } else {
   orderPriceTv.setText("-¥0.00");
        }

        String couponprice = details.getCouponprice();
        if (couponprice != null && !TextUtils.isEmpty(couponprice)) {
            // The texts "null" and "nu" are treated like a missing coupon; a coupon of "20" shows
            // as "-¥20". The single | evaluates both equals calls.
            if (couponprice.equals("null") | couponprice.equals("nu")) {
       couponTv.setText("-¥0.00");
            } else {
       couponTv.setText("-¥" + couponprice);
            }

        } else {
   couponTv.setText("-¥0.00");
        }
  payTv.setText("¥"+details.getSumprice());

        // Service fee flag: "0" hides the row, and "1" shows it at ￥300 when count is below 10,
        // otherwise ￥0. For example, count 9 gives ￥300 and count 10 gives ￥0. Any other non-empty
        // value leaves the layout's default visibility.
        String fuwufei = details.getFuwufei();
        if (!TextUtils.isEmpty(fuwufei)) {
            if (fuwufei.equals("0")) {
    servicericeTv.setVisibility(View.GONE);
                servicePricestr.setVisibility(View.GONE);
            } else if (fuwufei.equals("1")) {
    servicericeTv.setVisibility(View.VISIBLE);
                servicePricestr.setVisibility(View.VISIBLE);
                if (count < 10) {
     servicericeTv.setText("￥300");
                } else {
     servicericeTv.setText("￥0");
                }
            }
        } else {
 servicericeTv.setVisibility(View.GONE);
            servicePricestr.setVisibility(View.GONE);
        }


        nameTv.setText(patientname);
        phoneTv.setText(patientPhone);

        // A null status throws here; getOrderDetails catches it, so the status label and checkData
        // below are skipped. Statuses other than 1, 2 and 4 leave the label empty and the buttons
        // as laid out.
        switch (order_status) {

            case "1":
                bottomLayout.setVisibility(View.VISIBLE);
                bottomBtn.setText("立即支付");
                if (isPay) {
                    mDialogUtil.showNewPayDialog();
                }
                orderstatus = "未支付";
                break;
            // The bottom bar is made visible and then hidden, so a paid order ends with no bottom
            // bar, even though bottomBtn is relabelled for booking.
            case "2":
                bottomLayout.setVisibility(View.VISIBLE);
                cancleBtn.setVisibility(View.GONE);
                bottomBtn.setText("体检预约");
 bottomLayout.setVisibility(View.GONE);
                orderstatus = "已支付";
                break;
            case "4":
    bottomLayout.setVisibility(View.GONE);
    cancleBtn.setVisibility(View.GONE);
                orderstatus = "已取消";
                break;
        }
        LogUtil.d(TAG, "orderstatus===" + orderstatus);
  orderStatusTv.setText(orderstatus);

        // A single-item list is passed so checkData receives non-empty data once the details are
        // rendered.
        List<String> list = new ArrayList<>();
        list.add("1");
        mStateLayout.checkData(list);
    }


    /**
     * The bottom button acts on the stored status: "1" opens the pay dialog and "2" opens booking.
     * Other statuses, or an empty status, do nothing.
     */
    @OnClick({R.id.cancleBtn, R.id.bottomBtn, R.id.checkDetailsTv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.bottomBtn:
                if (!TextUtils.isEmpty(order_status)) {
                    switch (order_status) {
                        case "1":
                            mDialogUtil.showNewPayDialog();
                            break;
                        case "2":
                            toMakeAppointment();
                            break;


                    }
                }
                break;
            case R.id.cancleBtn:
                showCancleDialog();
                break;
            case R.id.checkDetailsTv:
                goToPackageDetails();
                break;
            default:
                break;

        }
    }





    /**
     * Opens booking with INTENT_TYPE 0; no order data is passed along.
     */
    public void toMakeAppointment() {
        Intent intent = new Intent();
        intent.setClass(mContext, MakeAppointmentActivity.class);
        intent.putExtra("INTENT_TYPE", 0);
        startActivity(intent);
    }

    /**
     * Passes plansid under the key "id", along with goodsid, isshow and the service name; all are
     * empty strings if details have not loaded.
     */
    public void goToPackageDetails() {

        Intent intent = new Intent(mContext, PackageDetailsNew2Activity.class);
        intent.putExtra("id", plansid);
        intent.putExtra("goodsid", goodsid);
        intent.putExtra("isshow", isshow);
        intent.putExtra("name", serviceType);
        intent.putExtra("INTENT_TYPE", 1);
        startActivity(intent);
    }

    /**
     * Opens the goods page with the share URL, zilist and package id; isPay is sent as the string
     * "0", not as a boolean.
     */
    public void toH5() {
        Intent intent = new Intent();
        intent.setClass(mContext, GoodsNewDetailsActivity.class);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("title", serviceType);
        intent.putExtra("zilist", zilist);
        intent.putExtra("goodsID", taocanID);
        intent.putExtra("INTENT_TYPE", 2);
        intent.putExtra("isPay", "0");
        startActivity(intent);
    }

    /**
     * Reached only through the PAY_SUCCESS message; the patient name, phone and service type come
     * from refreshUI.
     */
    public void toPaySuccess() {
        Intent intent = new Intent(mContext, PaySuccessActivity.class);
        intent.putExtra("orderId", orderID);
        intent.putExtra("name", patientname);
        intent.putExtra("phonenumber", patientPhone);
        intent.putExtra("serviceType", serviceType);
        startActivity(intent);
    }


    /**
     * Requests signed Alipay order info from the server for this order; only code 10000 continues,
     * to startAlipay.
     */
    public void createAlipayOrder(String orderID) {

        String token = UserCache.getAppUserToken();
        BaseAllRequest<AlipayOrderInfo> alipayOrderRequest = new BaseAllRequest<AlipayOrderInfo>() {

            @Override
            public void onRequest(AlipayOrderInfo alipayOrderInfo) {
                try {
                    LogUtil.i(TAG, " alipayOrderInfo()   ===" + alipayOrderInfo.toString());
                    String returnCode = alipayOrderInfo.getReturncode();
                    String msg = alipayOrderInfo.getMsg();
                    if (returnCode.equals("10000")) {
                        String payInfo = alipayOrderInfo.getData().getInfo();
                        startAlipay(payInfo);

                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        alipayOrderRequest.startBaseAllRequest("", RequestManage.createAlipayOrder(token, orderID,zilist));
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map is
     * posted back to mHand as SDK_PAY_FLAG for handling on the main thread.
     */
    public void startAlipay(final String info) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(InspectAppointmentOrderDetailsActivity.this);
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHand.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Fetches the WeChat prepay data through WechatOrderRequest; only code 10000 passes the data
     * on to startWechatPayThread.
     */
    public void createWechatOrder(String orderId) {

        WechatOrderRequest wechatRequest = new WechatOrderRequest(mContext) {
            @Override
            public void onWechatOrderRequestResult(WechatOrderInfo wechatOrderInfo) {
                try {
                    LogUtil.i(TAG, " wechatOrderInfo()   ===" + wechatOrderInfo.toString());
                    String returnCode = wechatOrderInfo.getReturncode();
                    String msg = wechatOrderInfo.getMsg();
                    if (returnCode.equals("10000")) {
                        WechatOrderInfo.WechatOrder orderinfo = wechatOrderInfo.getData();
                        startWechatPayThread(orderinfo);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        wechatRequest.startWechatOrderRequest(UserCache.getAppUserToken(), orderId,zilist);
    }


    /**
     * Runs on the calling thread and starts no thread. If WeChat is not installed, it shows a
     * toast and returns before building the request.
     */
    public void startWechatPayThread(final WechatOrderInfo.WechatOrder weChatInfo) {
        boolean isWeixinInstall = api.isWXAppInstalled();
        if (!isWeixinInstall) {

            ToastUtil.showToast(getString(R.string.not_install_wechat));
            return;
        }
        LogUtil.i(TAG, "weixinPayThread()================================" + "weChatInfo" + weChatInfo.toString());

        if (payRequest == null) {
            payRequest = new PayReq();
        }
        payRequest.appId = weChatInfo.getAppid();
        payRequest.partnerId = weChatInfo.getPartnerid();
        payRequest.prepayId = weChatInfo.getPrepayid();
        payRequest.packageValue = weChatInfo.getPackageStr();
        payRequest.nonceStr = weChatInfo.getNoncestr();
        payRequest.timeStamp = weChatInfo.getTimestamp();
        payRequest.sign = weChatInfo.getSign();
        payRequest.extData = "app data"; // optional
        // sendReq only reports whether the request was handed to WeChat; the payment outcome
        // arrives later as a WechatPayEvent, so here it is only logged.
        boolean isSend = api.sendReq(payRequest);
        LogUtil.i(TAG, "start          weixinPayThread()================================" + isSend);
    }

    /**
     * With EventBus's default thread mode, this runs on the thread that posts the event; success
     * still opens PaySuccessActivity on the main thread through mHand.
     */
    @Subscribe
    public final void onEventMainThread(WechatPayEvent event) {
        LogUtil.d("HotelNewOrderDetailsActivity",
                "isAlive==CreateOrderActivity           WechatPayEvent==" + event.toString());
        if (isAlive) {
            int reultcode = event.getReturnCode();
            // Code 0 means success, -1 an error and -2 a user cancel; any other code is ignored
            // without a toast.
            if (reultcode == 0) {
                // 支付成功
                ToastUtil.showToast(R.string.wechat_pay_success);
                mHand.sendEmptyMessageDelayed(PAY_SUCCESS, 1000);
            } else if (reultcode == -1) {
                // 支付错误
                ToastUtil.showToast(R.string.wechat_pay_error);
            } else if (reultcode == -2) {
                // 用户取消
                ToastUtil.showToast(R.string.pay_cancle);
            }
        }
    }
 /**
  * isAlive is set true on every resume; the analytics page start here is matched by the page end
  * in onPause.
  */
 @Override
    protected void onResume() {
        super.onResume();
        isAlive = true;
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
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops pay events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Confirming dismisses the dialog and then sends the cancel request; closing only dismisses
     * it.
     */
    public void showCancleDialog() {
        new SweetAlertDialog(mContext).setTitleText("取消订单").setContentText("")
                .setCancelText("关闭").setConfirmText("确定取消")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        cancleOrder();
                    }
                }).show();
    }


    /**
     * Retry taps from the StateLayout do nothing, so after a no-network view the order is not
     * loaded again here.
     */
    @Override
    public void refreshClick() {

    }

    @Override
    public void loginClick() {

    }
}
