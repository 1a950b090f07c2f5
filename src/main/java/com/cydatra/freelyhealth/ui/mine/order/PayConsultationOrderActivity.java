/*
 * Shows an order page for a consultation package, prices it on the server and takes payment
 * through Alipay or WeChat Pay. onCreate reads the launch extras and requests the price. When an
 * appointment id is present it also fetches coupons, and picking the best coupon triggers a fresh
 * price request. Submitting creates a server order, or first deletes the order created earlier and
 * then creates a new one. It then asks the server for an order for the chosen payment channel and
 * launches that SDK. Alipay results return to mHand as SDK_PAY_FLAG and WeChat results arrive as a
 * WechatPayEvent; success on either posts PAY_SUCCESS one second later to open the success screen,
 * and fields such as couponID, price, couponPrice, sumPrice and newOrderId carry state between
 * these steps.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.activity.PaySuccessConsultationActivity;
import com.cydatra.freelyhealth.alipay.PayResult;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.AlipayOrderInfo;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.City;
import com.cydatra.freelyhealth.model.Coupon;
import com.cydatra.freelyhealth.model.CouponList;
import com.cydatra.freelyhealth.model.CreateOrderInfo;
import com.cydatra.freelyhealth.model.FillInOrderInfo;
import com.cydatra.freelyhealth.model.PhysicalExaminationInfo;
import com.cydatra.freelyhealth.model.PriceInfo;
import com.cydatra.freelyhealth.model.TreatmentGoods;
import com.cydatra.freelyhealth.model.TreatmentPackage;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.model.WechatOrderInfo;
import com.cydatra.freelyhealth.server.event.WechatPayEvent;
import com.cydatra.freelyhealth.server.request.WechatOrderRequest;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.CouponListByIdActivity;
import com.cydatra.freelyhealth.utils.DialogUtil;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.location.BaiDuLocation;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayConsultationOrderActivity extends BaseActivity {
    public static final int CLOSE_DIALOG = 100;//关闭各种dialog
    /**
     * Message codes handled by mHand. PAY_SUCCESS is posted after either payment channel reports
     * success. SDK_PAY_FLAG carries the Alipay result map back from the worker thread, and SUBMIT
     * makes the submit button clickable again.
     */
    private static final int PAY_SUCCESS = 107;
    private static final int SDK_PAY_FLAG = 108;
    private static final int SUBMIT = 109;
    public static final int SET_PACKAGE = 101;//设置体检套餐值
    public static final int SET_SEX = 102;//设置性别
    public static final int SET_CITY = 103;//设置城市
    @BindView(R.id.choiceWechatIv)
    ImageView choiceWechatIv;
    @BindView(R.id.choiceAlipayIv)
    ImageView choiceAlipayIv;
    @BindView(R.id.imageview)
    SimpleDraweeView imageview;
    @BindView(R.id.serviceTypeTv)
    TextView serviceTypeTv;
    @BindView(R.id.lineview)
    View lineview;
    @BindView(R.id.tipsIv1)
    ImageView tipsIv1;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.serviceTipsTv)
    TextView serviceTipsTv;
    @BindView(R.id.couponTv)
    TextView couponTv;
    @BindView(R.id.couponLayout)
    LinearLayout couponLayout;
    @BindView(R.id.submitOrderBtn)
    TextView submitOrderBtn;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.alipay_layout)
    FrameLayout alipayLayout;
    @BindView(R.id.wechatpay_layout)
    FrameLayout wechatpayLayout;

    /**
     * Goods id for this order, taken from the launch intent; it is sent with the price, coupon,
     * goods and order requests. getStringExtra returns null for a missing extra, so after initData
     * this can be null rather than "".
     */
    private String consultationAppointmentID = "";
    private String title = "";
    private String imageUrl = "";
    /**
     * Extra value from the intent, passed to the payment-order and goods requests; the coupon
     * picker is always given "0" instead.
     */
    private String zilist = "";
    private IWXAPI api;
    private PayReq payRequest = null;
    /**
     * Set true in onCreate and onResume; WeChat pay events are acted on only while it is true.
     */
    private boolean isAlive = false;
    private String TAG = "PayConsultationOrderActivity";
    /**
     * When the intent supplies a non-empty order id, initData loads that order's details.
     */
    String orderID = "";
    private BaiDuLocation mBaiDuLocationInstance;
    private String cityID = "";
    private String packageID = "";

    /**
     * Unit price as last returned by sumPrice; it is shown in serviceTipsTv and sent when the
     * order is created.
     */
    private String price = "";
    private DialogUtil mDialogUtil;
    private String doctorID = "";
    /**
     * Price from the intent, sent as customPrice to the coupon picker and to the coupon list
     * request.
     */
    private String huizhenprice = "";
    //创建一个handler
    private Handler mHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case SET_PACKAGE:
                    // arg1 is taken as an index into packages, so the sender must post a valid
                    // position.
                    int pos = msg.arg1;
                    TreatmentPackage treatmentPackage = packages.get(pos);
                    packageID = treatmentPackage.getId();
                    break;
                case SUBMIT:
                    // Waits 500 ms on the handler's thread before the submit button accepts taps
                    // again.
                    try {
                        Thread.sleep(500);
                        submitOrderBtn.setClickable(true);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                case PAY_SUCCESS:
                    toPaySuccess();
                    break;
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only the status decides the outcome; resultInfo is read but is not used for
                    // the decision.
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.i(TAG, "payResult==" + payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext,
                                R.string.pay_success, Toast.LENGTH_SHORT).show();
                        // The one-second delay lets the success toast show before the success
                        // screen opens.
                        mHand.sendEmptyMessageDelayed(PAY_SUCCESS, 1000);
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        Toast.makeText(mContext,
                                R.string.pay_failed, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                //创建订单后恢复提交按钮
                case 1:
                    try {
                        Thread.sleep(500);
                        submitOrderBtn.setClickable(true);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                //补发成功 -- 补发支付宝
                case 1051:
                    createAlipayOrder(newOrderId);
                    break;
                //补发成功 --- 补发微信
                case 1052:
                    createWechatOrder(newOrderId);
                    break;
            }
        }
    };
    /**
     * Read by index in the SET_PACKAGE case.
     */
    private List<TreatmentPackage> packages = new ArrayList<TreatmentPackage>();
    private List<City> citys = new ArrayList<City>();
    /**
     * Empty until createOrder succeeds. While it is non-empty, the next submit deletes this order
     * before creating a new one, and a successful delete resets it to "".
     */
    private String newOrderId = "";
    private String name = "";
    private String phoneNumber = "";
    private String address = "";
    /**
     * Stays 1 here and is sent as a string count in the coupon request.
     */
    private int numberCount = 1;
    private String fuwufei = "";
    private String sumPrice = "";
    /**
     * couponID and couponPrice are set either by the best coupon in refreshCouponUI or by the
     * coupon picker result. Both feed the price request and order creation.
     */
    private String couponID = "";
    private String couponPrice = "";
    /**
     * Alipay is preselected; initPayIv reflects this on the two choice icons.
     */
    private boolean isSelectAlipay = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_consultation_order);
        ButterKnife.bind(this);
        // mContext must be set before any request or toast below uses it.
        mContext = this;
        isAlive = true;
        SealAppContext.getInstance().pushActivity(this);
        // The WeChat API is created and registered before any payment can start;
        // startWechatPayThread relies on this api instance.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Registration is needed for WechatPayEvent delivery and is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        // initData must run before the check below because it fills consultationAppointmentID from
        // the intent.
        initData();
        if (!TextUtils.isEmpty(consultationAppointmentID)) {
            getCoupontListByIdRequest();
        }
    }

    private void initView() {
        // DialogUtil receives mHand, so dialog messages are routed into the same handler.
        mDialogUtil = new DialogUtil(this, mHand, "");
        initPayIv();
    }

    public void initPayIv() {
        // Exactly one of the two icons shows as chosen, decided by isSelectAlipay.
        if (isSelectAlipay) {
            choiceAlipayIv.setImageResource(R.drawable.icon_choiced);
            choiceWechatIv.setImageResource(R.drawable.icon_unchoice);
        } else {
            choiceWechatIv.setImageResource(R.drawable.icon_choiced);
            choiceAlipayIv.setImageResource(R.drawable.icon_unchoice);
        }
    }

    private void initData() {
        mBaiDuLocationInstance = BaiDuLocation.getBaiDuLocationInstance(this);
        setHeadTitle(R.string.fill_in_order);
        setHeadleftBackgraud(R.drawable.icon_returned);

        // These extras are optional; absent ones become null, and huizhenprice is then forwarded
        // as null.
        doctorID = getIntent().getStringExtra("doctorID");
        huizhenprice = getIntent().getStringExtra("huizhenprice");

        Intent intent = getIntent();
        consultationAppointmentID = intent.getStringExtra("consultationAppointmentID");
        title = intent.getStringExtra("title");
        imageUrl = intent.getStringExtra("imageUrl");
        orderID = intent.getStringExtra("orderID");
        zilist = intent.getStringExtra("zilist");
        // Existing order details are loaded only when an order id was passed in; the response goes
        // to refreshUI.
        if (!TextUtils.isEmpty(orderID)) {
            getFillInOrderDetails(orderID);
        }
        // The first stored user is only logged; nothing else here reads it.
        List<User> users = new UserDaoUtils(mContext).queryAllUser();

        if (users != null && users.size() > 0) {
            User user = users.get(0);

            LogUtil.d(TAG, "user==" + user.toString());
        }
        serviceTypeTv.setText("会诊套餐");
        
        if (imageUrl != null && !TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
            imageview.setImageURI(Uri.parse(imageUrl));
        } else {
            Uri uri = Uri.parse("res://com.cydatra.freelyhealth/" + R.drawable.default_order_big_head);
            imageview.setImageURI(uri);
        }
        // The first price request goes out with an empty couponID, so it prices the order without
        // a coupon until one is chosen.
        sumPrice();
        if (consultationAppointmentID != null) {
            switch (consultationAppointmentID) {
                case "1":
                    break;
                case "2":
                    break;
                case "3":
                    break;
            }
        }
    }

    public void toPaySuccess() {
        // The success screen receives the appointment id and the title as the service type.
        Intent intent = new Intent(mContext, PaySuccessConsultationActivity.class);
        intent.putExtra("consultationAppointmentID",consultationAppointmentID);
        intent.putExtra("name", name);
        intent.putExtra("phonenumber", phoneNumber);
        intent.putExtra("serviceType", title);
        startActivity(intent);
    }

    public void createOrder() {
        // The order carries the coupon id, coupon price, unit price and total from the latest
        // sumPrice response, so its amounts match what the page last displayed.
        String token = UserCache.getAppUserToken();
        new BaseAllRequest<CreateOrderInfo>() {
            @Override
            public void onRequest(CreateOrderInfo createOrderInfo) {
                LogUtil.d(TAG, "createOrderInfo receive:" + createOrderInfo.toString());
                try {
                    String returncode = createOrderInfo.getReturncode();
                    String msg = createOrderInfo.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));

                    // "10000" is the success code checked by every request on this page. On
                    // success the new order id is stored before the payment request, so a later
                    // submit can delete it.
                    if (returncode.equals("10000")) {
                        CreateOrderInfo.OrderInfoDetails orderdeatils = createOrderInfo.getData();
                        newOrderId = orderdeatils.getOrderid();
                        String orderno = orderdeatils.getOrderno();
                        if (isSelectAlipay) {
                            createAlipayOrder(newOrderId);
                        } else {
                            createWechatOrder(newOrderId);
                        }
                    } else {
                        // On failure the server message is shown and newOrderId keeps its previous
                        // value.
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + "," + "msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.createOrder(token, couponID, consultationAppointmentID, price, couponPrice, sumPrice));
        // Runs whatever the request outcome and re-enables the submit button after two seconds.
        mHand.sendEmptyMessageDelayed(1, 2000L);

    }

    /**
     * 创建支付宝支付的订单
     */
    public void createAlipayOrder(String orderid) {
        // Asks the server to build and sign an Alipay order string for orderid; a success passes
        // that string straight to startAlipay.
        String token = UserCache.getAppUserToken();
        new BaseAllRequest<AlipayOrderInfo>() {
            @Override
            public void onRequest(AlipayOrderInfo alipayOrderInfo) {
                try {
                    LogUtil.i(TAG, " BaseAllRequest alipayOrderInfo()   ===" + alipayOrderInfo.toString());
                    String returncode = alipayOrderInfo.getReturncode();
                    String msg = alipayOrderInfo.getMsg();
                    if (returncode.equals("10000")) {
                        final String info = alipayOrderInfo.getData().getInfo();
                        startAlipay(info);

                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.createAlipayOrder(token, orderid, zilist));
    }

    /**
     * 发起支付宝支付
     *
     * @param orderinfo
     */
    public void startAlipay(final String orderinfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // sent to mHand as SDK_PAY_FLAG so the outcome is handled on the UI thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayConsultationOrderActivity.this);
                Map<String, String> stringStringMap = alipay.payV2(orderinfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = stringStringMap;
                mHand.sendMessage(msg);
            }
        };
        Thread thread = new Thread(payRunnable);
        thread.start();
    }


    /**
     * 创建微信支付的订单
     *
     * @param orderid
     */
    public void createWechatOrder(String orderid) {
        // Fetches the signed WeChat prepay parameters for orderid; on success they go to
        // startWechatPayThread.
        String token = UserCache.getAppUserToken();
        new WechatOrderRequest(mContext) {
            @Override
            public void onWechatOrderRequestResult(WechatOrderInfo wechatOrderInfo) {
                try {
                    LogUtil.i(TAG, " wechatOrderInfo()   ===" + wechatOrderInfo.toString());
                    String returncode = wechatOrderInfo.getReturncode();
                    String msg = wechatOrderInfo.getMsg();
                    if (returncode.equals("10000")) {
                        WechatOrderInfo.WechatOrder wechatInfo = wechatOrderInfo.getData();
                        startWechatPayThread(wechatInfo);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startWechatOrderRequest(token, orderid, zilist);
    }


    /**
     * Runs on the caller's thread. When WeChat is not installed it only shows a toast. Otherwise
     * it reuses one PayReq, fills it from the server response and hands it to WeChat; the final
     * result arrives later as a WechatPayEvent.
     */
    public void startWechatPayThread(final WechatOrderInfo.WechatOrder weChatInfo) {
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(getString(R.string.not_install_wechat));
            return;
        }
        LogUtil.i(TAG, "weixinPayThread()================================weChatInfo" + weChatInfo.toString());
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
        // The boolean only says whether the request was handed to WeChat, not whether payment
        // succeeded.
        boolean result = api.sendReq(payRequest);
        LogUtil.i(TAG, "start          weixinPayThread()================================" + result);
    }


    /**************
     * 微信支付回调
     ************/
    @Subscribe
    public final void onEventMainThread(WechatPayEvent wechatPayEvent) {
        // Events are ignored unless isAlive is true.
        LogUtil.d(TAG, "isAlive==" + "CreateOrderActivity           WechatPayEvent==" + wechatPayEvent.toString());
        if (isAlive) {
            int returnCode = wechatPayEvent.getReturnCode();
            // Code 0 is treated as success, -1 as error and -2 as cancel; any other code produces
            // no feedback.
            if (returnCode == 0) {
                ToastUtil.showToast(R.string.wechat_pay_success);
                // Uses the same one-second PAY_SUCCESS path as the Alipay branch.
                mHand.sendEmptyMessageDelayed(PAY_SUCCESS, 1000);
            } else if (returnCode == -1) {
                ToastUtil.showToast(R.string.wechat_pay_error);
            } else if (returnCode == -2) {
                ToastUtil.showToast(R.string.pay_cancle);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // isAlive is set again here so WeChat events are handled after the user returns from the
        // WeChat app.
        isAlive = true;
        // Page tracking starts here and is closed by the matching calls in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    public void getFillInOrderDetails(String id) {
        // Loads an existing order by id and passes the returned details to refreshUI when the
        // return code is "10000".
        new BaseAllRequest<FillInOrderInfo>() {

            @Override
            public void onRequest(FillInOrderInfo fillInOrderInfo) {
                try {

                    LogUtil.d(TAG, "fillInOrderInfo.toString()==" + fillInOrderInfo.toString());
                    String returncode = fillInOrderInfo.getReturncode();
                    String msg = fillInOrderInfo.getMsg();
                    if (returncode.equals("10000")) {
                        FillInOrderInfo.OrderInfo details = fillInOrderInfo.getData();
                        refreshUI(details);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.startBaseAllRequest("", RequestManage.getFillinOrderDetails(UserCache.getAppUserToken(), id));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super ends WechatPayEvent delivery to this instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void getTijianTaoCanInfo() {
        String token = UserCache.getAppUserToken();
        // Requests goods info for the appointment id and zilist; on success the data goes to
        // refreshGoodsInfo.
        new BaseAllRequest<PhysicalExaminationInfo>() {
            @Override
            public void onRequest(PhysicalExaminationInfo physicalExaminationInfo) {
                LogUtil.d(TAG, "physicalExaminationInfo.toString()==" + physicalExaminationInfo.toString());
                {

                    try {
                        String returncode = physicalExaminationInfo.getReturncode();
                        String msg = physicalExaminationInfo.getMsg();
                        if (returncode.equals("10000")) {
                            TreatmentGoods goods = physicalExaminationInfo.getData();
                            refreshGoodsInfo(goods);
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.startBaseAllRequest("", RequestManage.getTijianGoodsInfo(token, consultationAppointmentID, zilist));
    }


    /**
     * Used when the page already holds an order id. A successful delete clears newOrderId and
     * creates a fresh order. A failure or exception posts message 1 straight away so the submit
     * button is usable again.
     */
    public void deleteOrder(String orderID) {
        String token = UserCache.getAppUserToken();
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {

                LogUtil.d(TAG, "deleteOrder==" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    if (returncode.equals("10000")) {
                        newOrderId = "";
                        createOrder();
                    } else {
                        ToastUtil.showToast(msg);
                        mHand.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mHand.sendEmptyMessage(1);
                }
            }
        }.startBaseAllRequest("", RequestManage.deleteOrderByID(token, orderID));
    }

    public void sumPrice() {
        // The server computes the total from the appointment id and current couponID. Each
        // returned field overwrites its local value only when non-empty. For example, a response
        // with sumprice "90" and an empty couponprice updates sumPrice to "90" and keeps the
        // previous couponPrice.
        new BaseAllRequest<PriceInfo>() {
            @Override
            public void onRequest(PriceInfo priceInfo) {
                LogUtil.d(TAG, "priceInfo==" + priceInfo.toString());
                try {

                    String returncode = priceInfo.getReturncode();
                    String msg = priceInfo.getMsg();
                    if (returncode.equals("10000")) {
                        PriceInfo.PriceInfoDetails deatils = priceInfo.getData();
                        String sumprice = deatils.getSumprice();
                        if (sumprice != null && !TextUtils.isEmpty(sumprice)) {
                            sumPrice = sumprice;
                        }

                        String price1 = deatils.getPrice();
                        if (price1 != null && !TextUtils.isEmpty(price1)) {
                            price = price1;
                        }
                        String couponprice = deatils.getCouponprice();
                        if (couponprice != null && !TextUtils.isEmpty(couponprice)) {
                            couponPrice = couponprice;
                        }
                        // Runs only after a successful response, so a failed request leaves the
                        // displayed prices unchanged.
                        refreshPrice();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.sumPriceTwo(consultationAppointmentID, couponID));
    }

    private void refreshPrice() {
        // The total goes into the styled "合计" line, and the unit price goes next to the service
        // tips.
        updatePriceTv(sumPrice);
        serviceTipsTv.setText("¥" + price);
    }

    private void initAdapter() {
    }

    private void refreshGoodsInfo(TreatmentGoods goods) {
    }

    private void refreshUI(FillInOrderInfo.OrderInfo details) {
    }


    /**
     * 跳转到可用优惠券列表
     */
    public void toCouponList() {
        // Request code 10023 is matched in onActivityResult. The current couponID is passed only
        // when set, so the picker can mark it.
        Intent intent = new Intent(mContext, CouponListByIdActivity.class);
        // The picker is given fixed type and zilist values and the intent price as customPrice.
        intent.putExtra("INTENT_TYPE", 3);
        intent.putExtra("goodsID", consultationAppointmentID);
        if (!TextUtils.isEmpty(couponID)) {
            intent.putExtra("selectCouponID", couponID);
        }
        intent.putExtra("type", "3");
        intent.putExtra("zilist", "0");
        intent.putExtra("customPrice", huizhenprice);
        startActivityForResult(intent, 10023);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a confirmed pick from the coupon list; back navigation without RESULT_OK
        // keeps the current coupon.
        if (requestCode == 10023 && resultCode == Activity.RESULT_OK && data != null) {
            couponID = data.getStringExtra("couponID");
            couponPrice = data.getStringExtra("couponPrice");
            // When both values come back empty the page shows "不使用优惠券" (no coupon); either way the
            // price is requested again with the new couponID.
            if (TextUtils.isEmpty(couponID) && TextUtils.isEmpty(couponPrice)) {
                couponTv.setText("不使用优惠券");
            } else {
                couponTv.setText("-¥" + couponPrice);
            }
            sumPrice();
        }
    }


    @OnClick({R.id.alipay_layout, R.id.wechatpay_layout,  R.id.couponLayout, R.id.submitOrderBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipay_layout:
                isSelectAlipay = true;
                initPayIv();
                break;
            case R.id.wechatpay_layout:
                isSelectAlipay = false;
                initPayIv();
                break;

            case R.id.couponLayout:
                toCouponList();

                break;
            case R.id.submitOrderBtn:
                // The button is disabled first to block repeat taps while requests are in flight;
                // message 1 re-enables it later.
                submitOrderBtn.setClickable(false);

                // A leftover order id from an earlier attempt is deleted before a new order is
                // created, rather than creating a second order alongside it.
                if (!TextUtils.isEmpty(newOrderId)) {
                    //补发订单
                    deleteOrder(newOrderId);
                } else {
                    createOrder();
                }
                break;
        }
    }


    public void getCoupontListByIdRequest() {
        // The request is built first but only sent when the network is available; otherwise a
        // toast asks the user to check the connection.
        BaseAllRequest<CouponList> baseAllRequest = new BaseAllRequest<CouponList>() {
            @Override
            public void onRequest(CouponList couponList) {
                {
                    try {
                        LogUtil.i(TAG, " couponList()   ===" + couponList.toString());
                        String returncode = couponList.getReturncode();
                        String msg = couponList.getMsg();
                        if (returncode.equals("10000")) {
                            CouponList.CouponListDetails data = couponList.getData();
                            refreshCouponUI(data);
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        if (NetUtil.isNetworkEnable(mContext)) {
            // The fixed arguments "3", "0" and "1" match the type and zilist values given to the
            // coupon picker, and numberCount stays 1.
            baseAllRequest.startBaseAllRequest("", RequestManage.getCouponNewListById(UserCache.getAppUserToken(),
                    consultationAppointmentID,
                    "3", "0", "1", "" + numberCount, huizhenprice));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }
    }

    /**
     * Takes the coupon whose ismax is "1". If several match, each one overwrites couponID, so the
     * last match wins and one price refresh is made for it; if none match, the label and price
     * are left unchanged.
     */
    private void refreshCouponUI(CouponList.CouponListDetails data) {
        List<Coupon> mycouponlist = data.getMycouponlist();
        if (mycouponlist != null && mycouponlist.size() > 0) {
            boolean isMax = false;
            for (int i = 0; i < mycouponlist.size(); i++) {
                Coupon coupon = mycouponlist.get(i);
                String couponIsmax = coupon.getIsmax();

                String couponId = coupon.getId();
                String couponPrice = coupon.getDenominat();
                // A coupon with a null ismax throws here; the caller's catch then stops the loop
                // and no re-pricing happens.
                if (couponIsmax.equals("1")) {
                    isMax = true;
                    couponID = couponId;
                    this.couponPrice = StringUtil.getPrice(couponPrice);
                    // If the price string comes back empty, the label says no coupon is available
                    // even though couponID was already set.
                    if (TextUtils.isEmpty(this.couponPrice)) {
                        couponTv.setText("无可用优惠券");
                    } else {
                        couponTv.setText("-¥" + this.couponPrice);
                    }
                }
            }
            if (isMax) {
                //刷新合计的价钱
                sumPrice();
            }

        } else {
            couponTv.setText("无可用优惠券");
            sumPrice();
        }
    }

    /**
     * Builds the total line with its label styled separately from the amount.
     */
    public void updatePriceTv(String sumPrice) {
        String hejiStr = "合计：¥";
        String data = hejiStr + sumPrice;
        SpannableStringBuilder builder = new SpannableStringBuilder(data);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#4BCCBC"));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
        // The span covers indices 0 to 4, exactly the four label characters "合计：¥". For a total of
        // "128.00" the label is drawn at 14 dip in the given colour, and "128.00" keeps the
        // TextView's default style.
        builder.setSpan(absoluteSizeSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan1, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceTv.setText(builder);
    }
}
