/*
 * Shows one order's details, fetched by the id from the launching intent, and lets the user cancel
 * it, pay for it by Alipay or WeChat, or order again. onCreate wires the views and reads the
 * intent, and each onResume calls getOrderDetails, whose reply goes to refreshUI. refreshUI fills
 * the header and the service-flow list, and stores order_status and the patient fields in shared
 * fields. onClick dispatches the bottom button by that stored status. Pay choices reach mHand,
 * which asks the server for a pay order and launches the SDK. Alipay results return through mHand
 * and WeChat results through EventBus; both schedule PAY_SUCCESS one second later, which opens the
 * success screen with the cached fields.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.activity.PaySuccessActivity;
import com.cydatra.freelyhealth.adapter.OrderStatusAdapter;
import com.cydatra.freelyhealth.alipay.PayResult;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.AlipayOrderInfo;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.OrderDetailsInfo;
import com.cydatra.freelyhealth.model.ServiceFlow;
import com.cydatra.freelyhealth.model.WechatOrderInfo;
import com.cydatra.freelyhealth.server.event.WechatPayEvent;
import com.cydatra.freelyhealth.server.request.WechatOrderRequest;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.FillInOrderActivity;
import com.cydatra.freelyhealth.utils.DialogUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单详情
 */

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener, StateLayout.OnViewRefreshListener {
    private String TAG = "OrderDetailsActivity";

    private int intentType = -1;
    private XRecyclerView mRecyclerView;
    private StateLayout mStateLayout;
    /**
     * The adapter and StateLayout.checkData are handed this same list, and refreshUI clears and
     * refills it in place rather than replacing it, so the reference they hold stays current.
     */
    private List<ServiceFlow> serviceFlowList = new ArrayList<>();
    OrderStatusAdapter orderStatusAdapter;
    /**
     * start
     * head
     */
    private View topView;
    /**
     * Views inside the header layout inflated in initView and added as the recycler's header, so
     * they scroll together with the service-flow rows; refreshUI fills all of them on each load.
     */
    private TextView serviceTypeTv,//服务类型
            priceTv,//价格
            service_objectTv,//服务对象
            idcodeTv,//身份证
            orderstatueTv,//订单状态
            payTv, //支付
            couponTv,//优惠券
            createTimeTv,//下单时间
            payTimeTv,//支付时间
            payBackStr,//退款
            payBackTv,//退款
            payBackTimeStrTv,//退款时间
            payBackTimeTv,//退款时间
            dateTv,//日期
            valueTv,
            payStrTv,
            payTimeStr;
    /**
     * end
     * head
     */
    private String order_status = "";
    /**
     * Cached from the last load so toPaySuccess can pass them on; until a load succeeds they stay
     * empty, and a null phone from the server is turned into an empty string.
     */
    private String patientPhone = "", patientname = "";
    /**
     * Order name from the last load, passed as the title to FillInOrderActivity and as serviceType
     * to the success screen.
     */
    private String serviceType = "";
    /**
     * Sent unchanged as the last argument of both pay-order requests; nothing in this class
     * assigns it after this initial "0".
     */
    private String zilist = "0";
    /**
     * Refund amount from the last load; a non-empty value makes the refund row visible in
     * refreshUI.
     */
    private String paybackprice = "";
    private LinearLayout bottomLayout;
    private Button cancleBtn, bottomBtn;
    /**
     * Read from the launching intent; refreshUI clears it the first time it opens the pay dialog,
     * so the dialog pops at most once per activity even though every onResume reloads the order.
     */
    private boolean isPay;
    private DialogUtil mDialogUtil;
    /**
     * start
     * 支付相关
     */
    String orderID = "";
    /**
     * 新的微信支付model
     */
    private PayReq payRequest = null;
    private IWXAPI api;
    /**
     * Gates onEventMainThread; it is set true in onCreate and onResume and set false only in
     * onDestroy.
     */
    private boolean isAlive = false;
    /**
     * Message codes for mHand: SDK_PAY_FLAG carries the Alipay result map from the pay thread, and
     * PAY_SUCCESS opens the success screen.
     */
    private static final int SDK_PAY_FLAG = 108;
    private static final int SUBMIT = 109;
    private static final int PAY_SUCCESS = 107;
    /**
     * Handler bound to the looper of the thread that builds the activity, the main thread, so
     * everything it runs may touch views. The pay thread posts Alipay results here, and pay-method
     * choices arrive as 1052 or 1051; this class never sends those two codes itself, but hands
     * mHand to DialogUtil in initView.
     */
    private Handler mHand = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The raw result map from PayTask.payV2 is wrapped so its status and result
                    // entries can be read by name.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    @SuppressWarnings("unused")
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.i(TAG, "payResult==" + payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderDetailsActivity.this.mContext, R.string.pay_success, Toast.LENGTH_SHORT).show();
                        // Success does not open the next screen at once: PAY_SUCCESS is delivered
                        // one second later and then runs toPaySuccess. A failed status only shows
                        // a toast and leaves the page as it is.
                        mHand.sendEmptyMessageDelayed(PAY_SUCCESS, 1000);
                    } else {
                        Toast.makeText(OrderDetailsActivity.this.mContext, R.string.pay_failed, Toast.LENGTH_SHORT).show();
                    }
                }
                break;// 支付宝
                case 1052:
                    // 新微信支付
                    createWechatOrder(orderID);
                    break;
                case 1051:
                    // 支付宝
                    createAlipayOrder(orderID);
                    break;
                case PAY_SUCCESS:
                    toPaySuccess();
                    break;
            }
        }
    };
    /**
     * end
     * 支付相关
     */


    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.VISIBLE);
        setRightTitle("");
        setHeadRightBackgraud(R.drawable.nav_phone_button_selector);
        // Tapping the right header item, styled as a phone button, runs callPhone.
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();
            }
        });
        isAlive = true;
        // The WeChat API must be created and registered before startWechatPayThread can send a
        // request. EventBus registration is what lets onEventMainThread receive WeChat results,
        // and onDestroy unregisters it.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        EventBus.getDefault().register(this);
        // initView runs before initData, so orderID is still empty while the listeners are wired;
        // the first detail load happens in onResume, which the lifecycle runs after onCreate.
        initView();
        initData();
    }

    private void initView() {
        mStateLayout = (StateLayout) findViewById(R.id.statelayout);
        mStateLayout.setRefreshListener(this);
        // DialogUtil receives mHand, which is how choices made in its pay dialog can reach
        // handleMessage.
        mDialogUtil = new DialogUtil(this, mHand, "");
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        cancleBtn = (Button) findViewById(R.id.cancleBtn);
        cancleBtn.setOnClickListener(this);
        mRecyclerView = (XRecyclerView) findViewById(R.id.mRecyclerView);
        // Inflated without a parent and added as the XRecyclerView header, so it is laid out above
        // the service-flow rows.
        topView = LayoutInflater.from(mContext).inflate(R.layout.item_order_details_head, null);
        serviceTypeTv = (TextView) topView.findViewById(R.id.serviceTypeTv);
        priceTv = (TextView) topView.findViewById(R.id.priceTv);
        payStrTv = (TextView) topView.findViewById(R.id.pay_str_tv);
        service_objectTv = (TextView) topView.findViewById(R.id.service_objectTv);
        idcodeTv = (TextView) topView.findViewById(R.id.idcode_tv);
        orderstatueTv = (TextView) topView.findViewById(R.id.orderstatueTv);
        payTv = (TextView) topView.findViewById(R.id.payTv);
        couponTv = (TextView) topView.findViewById(R.id.couponTv);
        payBackStr = (TextView) topView.findViewById(R.id.pay_back_str);
        payBackTv = (TextView) topView.findViewById(R.id.pay_back_tv);
        couponTv = (TextView) topView.findViewById(R.id.couponTv);
        createTimeTv = (TextView) topView.findViewById(R.id.createTimeTv);
        payTimeStr = (TextView) topView.findViewById(R.id.pay_time_str);
        payTimeTv = (TextView) topView.findViewById(R.id.payTimeTv);
        payBackTimeStrTv = (TextView) topView.findViewById(R.id.pay_back_time_str);
        payBackTimeTv = (TextView) topView.findViewById(R.id.pay_back_time_tv);
        mRecyclerView.addHeaderView(topView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Pull-to-refresh reloads the whole order; refreshComplete is called as soon as
        // getOrderDetails returns, not when its reply arrives, and the StateLayout loading view
        // covers the wait instead.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                getOrderDetails(orderID);
                mRecyclerView.refreshComplete();
            }


            /**
             * 上拉加载不用做什么事情
             */
            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
            }
        });
        bottomBtn = (Button) findViewById(R.id.bottomBtn);
        bottomBtn.setOnClickListener(this);
    }

    private void initData() {
        Intent getIntent = getIntent();
        isPay = getIntent.getBooleanExtra("isPay", false);
        // The extra may be absent, leaving orderID null; the value is passed as-is to every
        // request and to the success and reorder screens.
        orderID = getIntent.getStringExtra("orderID");
        setHeadTitle("订单详情");
        setHeadleftBackgraud(R.drawable.icon_returned);
    }

    /**
     * 初始化适配器
     */
    public void initAdapter() {
        // A new adapter is built on every successful load over the same serviceFlowList and
        // replaces the previous one; its item click callback does nothing.
        orderStatusAdapter = new OrderStatusAdapter(mContext, serviceFlowList);
        orderStatusAdapter.setmOnViewClickLitener(new OrderStatusAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(int position) {
            }
        });

        mRecyclerView.setAdapter(orderStatusAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancleBtn:
                showCancleDialog();
                break;
            case R.id.bottomBtn:
                // Acts on the status stored by the last refreshUI: 1 and 6 open the pay dialog, 3,
                // 4 and 5 go to FillInOrderActivity, and 2, any other value or an empty status
                // does nothing.
                if (!TextUtils.isEmpty(order_status)) {
                    switch (order_status) {
                        case "1"://未支付
                            mDialogUtil.showNewPayDialog();
                            break;
                        case "3"://已完成
                            toFillInOrder();
                            break;
                        case "4"://已取消
                            toFillInOrder();
                            break;
                        case "5"://退款中
                            toFillInOrder();
                            break;
                        case "6"://待补缴
                            mDialogUtil.showNewPayDialog();
                            break;
                    }
                }

                break;
        }
    }

    /**
     * 展示取消订单对话框
     */
    public void showCancleDialog() {
        // Confirming dismisses the dialog and then sends the cancel request; closing only
        // dismisses, leaving the order untouched.
        new SweetAlertDialog(mContext)
                .setTitleText("取消订单")
                .setContentText("")
                .setCancelText("关闭")
                .setConfirmText("确定取消")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        cancleOrder();

                    }
                }).show();

    }

    private void cancleOrder() {
        String token = UserCache.getAppUserToken();
        // On returncode 10000 the activity finishes. On 30001 with the message token失效 the stored
        // login is cleared and no toast is shown. Any other code toasts the server message. A null
        // code or message throws, and the catch below only prints the stack trace.
        new BaseAllRequest<BaseBean>() {

            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "cancleOrderRequest receive:" + baseBean.toString());
                try {
                    String code = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + (code.equals("10000")));
                    if (code.equals("10000")) {
                        ToastUtil.showToast("取消订单成功");
                        finish();
                    } else {
                        if (code.equals("30001")) {
                            // token 失效时清除登录信息
                            if (msg.equals("token失效")) {
                                // Resets the token, the login flag, the login type and the phone
                                // number together, so the cached session no longer holds any of
                                // its stored values.
                                UserCache.setAppUserToken("");
                                LoginCache.setLoginCache(false);
                                UserCache.setAppLoginType("");
                                UserCache.setAppPhoneNumber("");
                            }
                        } else {
                            ToastUtil.showToast(msg);
                        }

                    }
                    LogUtil.d(TAG, "returncode=" + code + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.cancleOrder(token, orderID));
    }

    /**
     * 获取订单详情
     *
     * @param orderid
     */
    public void getOrderDetails(String orderid) {
        String token = UserCache.getAppUserToken();
        BaseAllRequest<OrderDetailsInfo> orderDetailsInfoBaseAllRequest = new BaseAllRequest<OrderDetailsInfo>() {

            @Override
            public void onRequest(OrderDetailsInfo orderDetailsInfo) {
                LogUtil.d(TAG, "orderDetailsInfo.toString()==" + orderDetailsInfo.toString());
                try {
                    String code = orderDetailsInfo.getReturncode();
                    String msg = orderDetailsInfo.getMsg();
                    // Only "10000" reaches refreshUI, which calls checkData. Any other code shows
                    // the retry view in place of the loading view.
                    if (code.equals("10000")) {
                        OrderDetailsInfo.OrderInfo orderDetail = orderDetailsInfo.getData();
                        refreshUI(orderDetail);
                    } else {
                        mStateLayout.showNoNetworkView();
                        if (code.equals("30001")) {
                            // token 失效时清除登录信息
                            if (msg.equals("token失效")) {
                                UserCache.setAppUserToken("");
                                LoginCache.setLoginCache(false);
                                UserCache.setAppLoginType("");
                                UserCache.setAppPhoneNumber("");
                            }
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Without a network the request is never sent; the no-network view is shown instead, and
        // its retry button comes back here through refreshClick.
        if (NetUtil.isNetworkEnable(mContext)) {
            // The loading view is shown before sending; it is replaced either by the error branch
            // above or by checkData inside refreshUI.
            mStateLayout.showLoadingView();
            orderDetailsInfoBaseAllRequest.startBaseAllRequest("", RequestManage.getOrderDetails(token, orderid));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }

    private void refreshUI(OrderDetailsInfo.OrderInfo orderInfo) {
        // A null item list makes addAll throw; the catch in the caller absorbs it, so the header
        // is then left with its previous values.
        List<ServiceFlow> serviceFlows = orderInfo.getItems();
        serviceFlowList.clear();
        serviceFlowList.addAll(serviceFlows);
        mStateLayout.checkData(serviceFlowList);
        String idcode = orderInfo.getIdcode();
        // A null id number becomes empty so getEncryptIdCardNumber always receives a string; the
        // masked result is what the header shows.
        if (idcode == null) {
            idcode = "";
        }
        initAdapter();
        serviceType = orderInfo.getName();
        serviceTypeTv.setText(serviceType);
        try {
            // price_str is a format string filled with the price as text; if formatting fails,
            // only the price view is skipped because the exception is caught here.
            String priceStr = String.format(mContext.getString(R.string.price_str), String.valueOf(orderInfo.getPrice()));
            priceTv.setText(priceStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        patientname = orderInfo.getPatientname();
        String sex = orderInfo.getPatientsex();
        String paybackTime = orderInfo.getPaybacktime();
        String age = orderInfo.getPatientage();

        patientPhone = orderInfo.getPatientphone();
        if (patientPhone == null) {
            patientPhone = "";
        }
        String createTime = orderInfo.getCreatetime();
        String payTime = orderInfo.getPaytime();
        paybackprice = orderInfo.getPaybackprice();
        // The refund row appears only for a non-empty refund amount, for example "12.50" shows
        // ¥12.50. The refund time row is decided separately below by paybackTime, so either row
        // can appear alone.
        if (!TextUtils.isEmpty(paybackprice)) {
            payBackStr.setVisibility(View.VISIBLE);
            payBackTv.setVisibility(View.VISIBLE);
            payBackTv.setText("¥" + paybackprice);
        } else {
            payBackStr.setVisibility(View.GONE);
            payBackTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(paybackTime)) {
            payBackTimeStrTv.setVisibility(View.VISIBLE);
            payBackTimeTv.setVisibility(View.VISIBLE);
            payBackTimeTv.setText(paybackTime);
            payStrTv.setText("实际支付：");
        } else {
            payBackTimeStrTv.setVisibility(View.GONE);
            payBackTimeTv.setVisibility(View.GONE);
            payStrTv.setText("实际支付：");
        }
        // Pay time label and value are hidden together when the order has no pay time, as with an
        // unpaid order.
        if (TextUtils.isEmpty(payTime)) {
            payTimeStr.setVisibility(View.GONE);
            payTimeTv.setVisibility(View.GONE);
        } else {
            payTimeStr.setVisibility(View.VISIBLE);
            payTimeTv.setVisibility(View.VISIBLE);
            payTimeTv.setText(payTime);
        }
        createTimeTv.setText(createTime);
        String cityName = orderInfo.getCityname();

        String couponprice = orderInfo.getCouponprice();

        // An empty coupon price, or the text "null" or "nu", shows -¥0.00; any other value follows
        // -¥ as sent, for example "5" shows -¥5.
        if (couponprice != null && !TextUtils.isEmpty(couponprice)) {
            if (couponprice.equals("null") | couponprice.equals("nu")) {
                couponTv.setText("-¥0.00");
            } else {
                couponTv.setText("-¥" + couponprice);
            }
        } else {
            couponTv.setText("-¥0.00");
        }

        // The amount paid is the server's sumprice shown as text, with no formatting of its own.
        payTv.setText("¥" + orderInfo.getSumprice());
        String myIdCard = StringUtil.getEncryptIdCardNumber(idcode);

        String serverobjectStr = String.format(mContext.getString(R.string.service_object_str), patientname, patientPhone, myIdCard);
        // The service-object line shows only name and phone; the masked id number goes to its own
        // view.
        service_objectTv.setText(patientname + "," + patientPhone);
        idcodeTv.setText(myIdCard);


        // Stored in the field so onClick can act on it later. Each case sets the bottom bar and
        // the status label; an unlisted status leaves the label empty. Visibility set in one case
        // is never reset in another, so a view hidden by an earlier load stays hidden after a
        // later load.
        order_status = orderInfo.getStatus();
        LogUtil.d(TAG, "order_status==========" + order_status);
        String orderStatus = "";
        switch (order_status) {
            case "1"://未支付
                bottomLayout.setVisibility(View.VISIBLE);
                bottomBtn.setText("立即支付");
                // isPay comes from the launching intent. Only the first load that finds status 1
                // or 6 pops the pay dialog, although loads happen on each onResume.
                if (isPay) {
                    isPay = false;
                    mDialogUtil.showNewPayDialog();
                }
                orderStatus = "未支付";
                break;
            case "6"://待补缴
                bottomLayout.setVisibility(View.VISIBLE);
                cancleBtn.setVisibility(View.GONE);
                bottomBtn.setText("立即补缴");
                if (isPay) {
                    isPay = false;
                    mDialogUtil.showNewPayDialog();
                }
                orderStatus = "待补缴";
                break;
            case "3"://已完成
                bottomLayout.setVisibility(View.VISIBLE);
                cancleBtn.setVisibility(View.GONE);
                bottomBtn.setVisibility(View.VISIBLE);
                bottomBtn.setText("再次下单");
                orderStatus = "已完成";

                break;
            case "4"://已取消
                bottomLayout.setVisibility(View.VISIBLE);
                cancleBtn.setVisibility(View.GONE);
                bottomBtn.setVisibility(View.VISIBLE);
                bottomBtn.setText("重新预定");
                orderStatus = "已取消";
                break;
            case "2"://进行中
                bottomLayout.setVisibility(View.GONE);
                orderStatus = "进行中";
                break;
            case "5"://退款中
                bottomLayout.setVisibility(View.VISIBLE);
                cancleBtn.setVisibility(View.GONE);
                // The second call overrides the first, so status 5 ends with the whole bottom bar
                // hidden.
                bottomLayout.setVisibility(View.GONE);
                orderStatus = "退款中（退款将会在2-4个工作日退至您的原支付账户）";
                break;
        }

        LogUtil.d(TAG, "orderstatus===" + orderStatus);
        // order_status_str is a format string filled with the label chosen in the switch above.
        String orderStatusStr = String.format(mContext.getString(R.string.order_status_str), orderStatus);
        orderstatueTv.setText(orderStatusStr);
    }

    public void toPaySuccess() {
        // Sends the order id and the patient and service fields cached by the last refreshUI; if a
        // payment finished before any load succeeded, these would go out as empty strings.
        Intent intent = new Intent(mContext, PaySuccessActivity.class);
        intent.putExtra("orderId", orderID);
        intent.putExtra("name", patientname);
        intent.putExtra("phonenumber", patientPhone);
        intent.putExtra("serviceType", serviceType);
        LogUtil.i(TAG, "orderID==" + orderID + "patientname==" + patientname + "patientPhone==" + patientPhone + "serviceType==" + serviceType);

        startActivity(intent);
    }

    /**
     * 支付宝接口
     */
    public void createAlipayOrder(String orderid) {
        String token = UserCache.getAppUserToken();
        // On returncode 10000 the order info string from the reply is handed to startAlipay; any
        // other code toasts the server message, and exceptions are only printed.
        new BaseAllRequest<AlipayOrderInfo>() {

            @Override
            public void onRequest(AlipayOrderInfo res) {
                try {

                    LogUtil.i(TAG, " alipayOrderInfo()   ===" + res.toString());
                    String code = res.getReturncode();
                    String msg = res.getMsg();
                    if (code.equals("10000")) {
                        String orderinfo = res.getData().getInfo();
                        startAlipay(orderinfo);
                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.createAlipayOrder(token, orderid, zilist));
    }

    public void startAlipay(final String orderinfo) {
        // payV2 returns only after the Alipay flow ends, so it runs on a new thread; its result
        // map goes back through mHand to be read on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderDetailsActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderinfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHand.sendMessage(msg);
            }
        };

        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 微信支付
    public void createWechatOrder(String orderid) {
        // The request carries the current token, the order id and zilist; a 10000 reply goes to
        // startWechatPayThread, and any other code toasts the server message.
        new WechatOrderRequest(mContext) {
            @Override
            public void onWechatOrderRequestResult(WechatOrderInfo wechatOrderInfo) {
                try {
                    LogUtil.i(TAG, " wechatOrderInfo()   ===" + wechatOrderInfo.toString());
                    String code = wechatOrderInfo.getReturncode();
                    String msg = wechatOrderInfo.getMsg();
                    if (code.equals("10000")) {
                        WechatOrderInfo.WechatOrder wechatInfo = wechatOrderInfo.getData();
                        startWechatPayThread(wechatInfo);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startWechatOrderRequest(UserCache.getAppUserToken(), orderid, zilist);
    }

    /***
     * 微信支付
     *
     */
    public void startWechatPayThread(final WechatOrderInfo.WechatOrder weChatInfo) {
        //检测是否安装微信
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(getString(R.string.not_install_wechat));
            return;
        }
        LogUtil.i(TAG, "weixinPayThread()================================" + "weChatInfo" + weChatInfo.toString());
        // One PayReq is kept and reused across payments; every field that matters is overwritten
        // from the newest server reply before it is sent.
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
        payRequest.extData = "app data";
        // sendReq only hands the request to the WeChat app; the outcome comes back later as a
        // WechatPayEvent handled in onEventMainThread.
        boolean success = api.sendReq(payRequest);
        LogUtil.i(TAG, "start          weixinPayThread()================================" + success);
    }

    /**
     * 处理微信支付结果
     *
     * @param event 支付结果
     */
    @Subscribe
    public final void onEventMainThread(WechatPayEvent event) {
        LogUtil.d("HotelNewOrderDetailsActivity", "isAlive==CreateOrderActivity           WechatPayEvent==" + event.toString());
        // Codes 0, -1 and -2 choose the success, error and cancel toasts; only 0 schedules
        // PAY_SUCCESS one second later, like the Alipay path, and any other code is ignored.
        if (isAlive) {
            int returnCode = event.getReturnCode();
            if (returnCode == 0) {
                ToastUtil.showToast(R.string.wechat_pay_success);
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
        isAlive = true;
        // The order is reloaded on every resume, so returning from the pay app or another screen
        // shows its current status; this is also the first load after onCreate.
        getOrderDetails(orderID);
        // Page tracking for analytics is started here and ended in onPause, so the two calls stay
        // paired.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    public void toFillInOrder() {
        Intent intent = new Intent(mContext, FillInOrderActivity.class);
        // Ordering again passes the current order id and uses the order name as the next screen's
        // title.
        intent.putExtra("orderID", orderID);
        intent.putExtra("title", serviceType);
        startActivity(intent);
    }

    @Override
    public void refreshClick() {
        // Retry from the StateLayout error view reloads the same order through the same network
        // check.
        getOrderDetails(orderID);
    }

    @Override
    public void loginClick() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // isAlive is cleared and the EventBus registration from onCreate is removed before
        // super.onDestroy, so late WeChat results are not handled by this page.
        isAlive = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
