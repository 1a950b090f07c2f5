/*
 * Loads one order by the orderID extra, fills the detail views, and offers pay, cancel,
 * appointment, customer-service and detail-page actions based on the order's status and nojg.
 * getOrderDetails sends the server request, and its callback passes the data to refreshUI.
 * refreshUI stores zilist, taocanID, nojg, order_status and the patient fields, which the click
 * handlers and payment methods read later. Alipay results come back from a worker thread to mHand
 * as SDK_PAY_FLAG, and WeChat results arrive as a WechatPayEvent on the EventBus. Each success
 * posts a delayed PAY_SUCCESS that opens the success screen; onCreate must register with EventBus
 * and create the WeChat API before any payment starts.
 */
package com.cydatra.freelyhealth.activity;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.SubOrderAdapter;
import com.cydatra.freelyhealth.alipay.PayResult;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.AlipayOrderInfo;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.OrderDetailsInfo;
import com.cydatra.freelyhealth.model.SubOrderInfo;
import com.cydatra.freelyhealth.model.WechatOrderInfo;
import com.cydatra.freelyhealth.server.event.WechatPayEvent;
import com.cydatra.freelyhealth.server.request.WechatOrderRequest;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.main.activity.GoodsNewDetailsActivity;
import com.cydatra.freelyhealth.ui.mine.activity.MakeAppointmentActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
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
 * 新订单详情  orderID
 */
public class OrderNewDetailsActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {

    private String TAG = "OrderNewDetailsActivity";

    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R.id.createTimeTv)
    TextView createTimeTv;
    @BindView(R.id.payTimeTv)
    TextView payTimeTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.goodsDetailsTv)
    TextView goodsDetailsTv;
    @BindView(R.id.orderCountTv)
    TextView orderCountTv;
    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.orderPriceTv)
    TextView orderPriceTv;
    @BindView(R.id.couponTv)
    TextView couponTv;
    @BindView(R.id.servicericeTv)
    TextView servicericeTv;
    @BindView(R.id.payTv)
    TextView payTv;
    @BindView(R.id.checkDetailsTv)
    TextView checkDetailsTv;

    @BindView(R.id.suborder_recyclerview)
    RecyclerView subOrderRecyclerview;

    @BindView(R.id.suborder_tv)
    TextView suborderTv;
    @BindView(R.id.order_status_str)
    TextView orderStatusStr;
    @BindView(R.id.pay_time_str)
    TextView payTimeStr;
    @BindView(R.id.name_str)
    TextView nameStr;
    @BindView(R.id.phone_str)
    TextView phoneStr;
    @BindView(R.id.create_time_str)
    TextView createTimeStr;
    @BindView(R.id.order_no_str)
    TextView orderNoStr;
    @BindView(R.id.coupon_str)
    TextView couponStr;
    @BindView(R.id.service_pricestr)
    TextView servicePricestr;
    @BindView(R.id.pay_str)
    TextView payStr;
    @BindView(R.id.order_countstr)
    TextView orderCountstr;
    @BindView(R.id.paymentTv)
    TextView paymentTv;
    @BindView(R.id.order_price_str)
    TextView orderPriceStr;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.cancleBtn)
    Button cancleBtn;
    @BindView(R.id.bottomBtn)
    Button bottomBtn;

    /**
     * A new adapter is built over the shared subOrderInfoList each time setSubOrderAdapter runs.
     */
    SubOrderAdapter subOrderAdapter;



    /**
     * Replaced by the intent extra in initData, then used by the cancel request, both payment
     * requests and the success screen.
     */
    String orderID="";

    /**
     * Created on the first WeChat payment and reused; startWechatPayThread overwrites every field
     * it sets on each call.
     */
    private PayReq payRequest = null;
    private static final int PAY_SUCCESS = 107;
    private static final int SDK_PAY_FLAG = 108;   //支付宝支付结果
    private static final int SUBMIT = 109;

    /**
     * Created in onCreate; startWechatPayThread depends on it for the install check and for
     * sendReq.
     */
    private IWXAPI api;
    /**
     * Set true in onCreate and onResume; onEventMainThread acts on a payment event only while it
     * is true.
     */
    private boolean isAlive=false;

    /**
     * Filled by refreshUI and forwarded to the success screen by toPaySuccess.
     */
    private String patientPhone = "";
    private String patientname = "";
    private String serviceType = "";

    /**
     * Created in initView with mHand, so the pay dialog it shows can reach this activity's
     * handler.
     */
    private DialogUtil mDialogUtil;

    /**
     * Read from the intent; when true and the loaded order is unpaid, refreshUI opens the pay
     * dialog without a tap.
     */
    private boolean isPay=false;


    /**
     * Created during construction on the main thread, so it binds to the main Looper and every
     * case runs on the UI thread, including results posted from the Alipay worker thread.
     */
    private Handler mHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:  //支付宝支付结果
                    // msg.obj is the Map returned by payV2 in startAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.i(TAG, "payResult==" + payResult.toString());
//                    判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, R.string.pay_success, Toast.LENGTH_SHORT).show();

                        // Navigation is not done here; a second message sent 1000 ms later
                        // triggers toPaySuccess.
                        mHand.sendEmptyMessageDelayed(PAY_SUCCESS, 1000);

                    } else {
                        Toast.makeText(mContext, R.string.pay_failed, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case PAY_SUCCESS:  //跳转支付成功界面
                    toPaySuccess();

                    break;
                // No code in this class sends 1051 or 1052, and mHand is handed to DialogUtil in
                // initView; both cases pay for the current orderID.
                case 1051:  //支付宝
                    createAlipayOrder(orderID);
                    break;
                case 1052:
                    createWechatOrder(orderID);
                    break;
            }
        }
    };


    /**
     * Empty until refreshUI runs; both the status switch in refreshUI and the bottom button
     * handler branch on it.
     */
    private String order_status="";
    /**
     * refreshUI appends the filtered sub-orders with addAll, and the adapter displays this same
     * list.
     */
    List<SubOrderInfo>subOrderInfoList=new ArrayList<>();


    /**
     * loadUrl, zilist and taocanID are forwarded to the detail page by toH5; zilist is also sent
     * with both payment order requests.
     */
    private String loadUrl="";
    private String zilist="";
    private String taocanID ="";
    /**
     * "0" leads the bottom button to customer service and "1" leads it to booking an appointment.
     */
    private String nojg="";
    /**
     * Starts at 1 and is overwritten by refreshUI; it decides both whether the count row shows and
     * which service fee text is used.
     */
    private int  count=1;
    private String sumPrice="";



    /**
     * Views are bound before initView because initView configures subOrderRecyclerview and
     * mStateLayout. initData then starts the request whose callback writes to those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_details);
        ButterKnife.bind(this);
        // Set before initView and initData, which pass mContext to the layout manager, the network
        // check and the toasts.
        mContext=this;

        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.VISIBLE);

        initView();
        initData();


        // Turns the header's right text into a phone icon; a tap calls callPhone.
        getHeadRightTextView().setText("");
        setHeadRightBackgraud(R.drawable.nav_phone_button_selector);
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                callPhone();

            }
        });

        isAlive=true;
        // Created with a null app id and then registered; isWXAppInstalled and sendReq are called
        // on this instance later.
        api = WXAPIFactory.createWXAPI(this, null);  // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Lets onEventMainThread receive WechatPayEvent; onDestroy unregisters this registration.
        EventBus.getDefault().register(this);
    }








    /**
     * The state layout's refresh callbacks go to this activity, and both callbacks are empty.
     */
    private void initView() {
        mDialogUtil=new DialogUtil(this,mHand,"");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        subOrderRecyclerview.setLayoutManager(layoutManager);

        mStateLayout.setRefreshListener(this);
    }

    /**
     * getBooleanExtra defaults isPay to false. getStringExtra returns null when the extra is
     * absent, and orderID is passed to the request as read.
     */
    private void initData() {
        setHeadTitle("订单详情");
        setHeadleftBackgraud(R.drawable.icon_returned);

        Intent intent=getIntent();
        isPay=intent.getBooleanExtra("isPay",false);
        orderID = intent.getStringExtra("orderID");
        setHeadleftBackgraud(R.drawable.icon_returned);

        getOrderDetails(orderID);
    }



    /**
     * Called only from refreshUI, and only when the filtered sub-order list is non-empty.
     */
    private  void setSubOrderAdapter(){
        subOrderAdapter=new SubOrderAdapter(mContext,subOrderInfoList);
        subOrderRecyclerview.setAdapter(subOrderAdapter);
    }


    /**
     * Reads the token at call time and cancels the order in the orderID field. Code 10000 shows a
     * toast and closes the screen. Code 30001 clears the cached token, login flag, login type and
     * phone only when msg equals the exact text shown; other codes show the server message. An
     * exception in the callback is printed and the screen stays as it was.
     */
    private void cancleOrder(){

        final String app_user_token = UserCache.getAppUserToken();

        BaseAllRequest baseRequest = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean stateInfo) {
                LogUtil.d(TAG, "cancleOrderRequest receive:" + stateInfo.toString());
                try {

                    String returncode = stateInfo.getReturncode();
                    String msg = stateInfo.getMsg();
                    LogUtil.d(TAG,"returncode.equals(10000)=="+returncode.equals("10000"));
                    if (returncode.equals("10000")) {

                        ToastUtil.showToast("取消订单成功");
                        finish();

                    } else if (returncode.equals("30001")) {  //token失效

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

        baseRequest.startBaseAllRequest("", RequestManage.cancleOrder( app_user_token,orderID));

    }








    /**
     * Checks for a network before sending. With a network it shows the loading view and sends the
     * request; without one it shows a toast and the no-network view and sends nothing. The success
     * path in refreshUI ends with checkData.
     */
    public void getOrderDetails(String orderid ){
        final String app_user_token=UserCache.getAppUserToken();


        BaseAllRequest<OrderDetailsInfo> baseRequest = new BaseAllRequest<OrderDetailsInfo>() {
            @Override
            public void onRequest(OrderDetailsInfo orderDetailsInfo) {
                LogUtil.d(TAG, "orderDetailsInfo.toString()==" + orderDetailsInfo.toString());
                try {
                    String returncode = orderDetailsInfo.getReturncode();
                    String msg = orderDetailsInfo.getMsg();

                    // Only code 10000 reaches refreshUI; 30001 clears the same login state as
                    // cancleOrder.
                    if (returncode.equals("10000")) {  // 获取成功

                        OrderDetailsInfo.OrderInfo details = orderDetailsInfo.getData();

                        refreshUI(details);
                    } else if (returncode.equals("30001")) {  //token失效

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
            mStateLayout.showLoadingView();
            baseRequest.startBaseAllRequest("", RequestManage.getOrderDetails( app_user_token, orderid));
        }else{

            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();

        }
    }


    /**
     * Copies the order into activity fields first, because the click handlers and payment methods
     * read those fields after this returns.
     */
    private void  refreshUI(OrderDetailsInfo.OrderInfo details){

        zilist=details.getZilist();
        taocanID =details.getTaocanid();
        serviceType = details.getName();
        patientname=details.getPatientname();

        patientPhone = details.getPatientphone();

        order_status=details.getStatus();

        String payment=details.getPayment();  //服务单的价格  金额

        String des=details.getDes();

        loadUrl=details.getShareurl();
        String createtime=details.getCreatetime();
        String paytime=details.getPaytime();
        // TextUtils.isEmpty treats null like "", so the pay time row is hidden in both cases.
        if(TextUtils.isEmpty(paytime)){
            payTimeStr.setVisibility(View.GONE);
            payTimeTv.setVisibility(View.GONE);
        }else{
            payTimeStr.setVisibility(View.VISIBLE);
            payTimeTv.setVisibility(View.VISIBLE);
            payTimeTv.setText(paytime);
        }
        createTimeTv.setText(createtime);

        String orderno=details.getOrderno();


        goodsNameTv.setText(serviceType);
        goodsDetailsTv.setText(des);
        orderNoTv.setText(orderno);
        paymentTv.setText("¥"+payment) ;


        nojg = details.getNojg();




         count=details.getCount(); //数量



        // Sub-orders named like the main package are dropped. After each removal i is decremented
        // so the element that shifts into slot i is checked too. Example: with serviceType "M" and
        // names [A, M, M, B], index 1 is removed, i goes back to 0 and then up to 1, the second M
        // is removed, and [A, B] is left.
        List<SubOrderInfo>infoList=details.getOrdersAdditional();

        if(infoList!=null&&infoList.size()>0){
           // 去掉与主套餐同名的子订单
           for(int i=0;i<infoList.size();i++){
               SubOrderInfo info=infoList.get(i);
               if(info.getTaocanname().equals(serviceType)){
                   infoList.remove(info);
                   i--;
               }
           }
            // Visibility is decided after filtering, so a list whose entries all matched the main
            // name hides the section exactly as an empty list does.
            subOrderInfoList.addAll(infoList);
             if(subOrderInfoList!=null&&subOrderInfoList.size()>0){
                 subOrderRecyclerview.setVisibility(View.VISIBLE);
                 suborderTv.setVisibility(View.VISIBLE);
                 setSubOrderAdapter();

             }else{
                 suborderTv.setVisibility(View.GONE);
                 subOrderRecyclerview.setVisibility(View.GONE);
             }
        }else{
            suborderTv.setVisibility(View.GONE);
            subOrderRecyclerview.setVisibility(View.GONE);
        }




        // Only zero hides the count row; any other value, including a negative one, is shown as
        // text.
        if(count!=0){
            orderCountTv.setVisibility(View.VISIBLE);
            orderCountstr.setVisibility(View.VISIBLE);
            orderCountTv.setText(count+"");
        }else{
            orderCountTv.setVisibility(View.GONE);
            orderCountstr.setVisibility(View.GONE);
        }

       sumPrice=String.valueOf(details.getSumprice());
        //原价
        String price = details.getPrice();
        // An absent price is shown as the text -¥0.00.
        if(price!=null&&!TextUtils.isEmpty(price)){
            orderPriceTv.setText("¥"+price);
        }else{
            orderPriceTv.setText("-¥0.00");
        }

        //优惠券
        String coupon = details.getCouponprice();
        // The text "null" or "nu" counts as no coupon. The single | evaluates both equals calls,
        // which gives the same result here because coupon is non-null. A coupon of "20" is shown
        // as -¥20.
        if (coupon != null && !TextUtils.isEmpty(coupon)) {
            //没有优惠券时传的是nu和null字段
            if (coupon.equals("null") | coupon.equals("nu")) {
                couponTv.setText("-¥0.00");
            } else {
                couponTv.setText("-¥"+coupon);
            }

        } else {   //没有优惠券  还是0

            couponTv.setText("-¥0.00");
        }

        payTv.setText("¥"+details.getSumprice());


        // "0" hides the fee row, and "1" shows it with fixed text: ￥300 when count is below 10 and
        // ￥0 otherwise. For example, count 3 gives ￥300 and count 12 gives ￥0. Any other non-empty
        // value leaves the row's visibility unchanged.
        String fuwufei=details.getFuwufei();

        if(!TextUtils.isEmpty(fuwufei)){
            if(fuwufei.equals("0")){ //无
                servicericeTv.setVisibility(View.GONE);
                servicePricestr.setVisibility(View.GONE);

            }else if(fuwufei.equals("1")){ //有
                servicericeTv.setVisibility(View.VISIBLE);
                servicePricestr.setVisibility(View.VISIBLE);
                if(count<10){
                    servicericeTv.setText("￥300");
                }else{
                    servicericeTv.setText("￥0");
                }

            }

        }else{
            servicericeTv.setVisibility(View.GONE);
            servicePricestr.setVisibility(View.GONE);
        }



        //就诊人姓名
        nameTv.setText(patientname);

        phoneTv.setText(patientPhone);

        String statusStr="";



        // Status "1" shows the pay button and opens the pay dialog if isPay is set. Status "2"
        // hides the cancel button; its bottom button depends on nojg, and an empty nojg hides the
        // whole bottom bar. Status "4" hides the bar. Any other status changes nothing and leaves
        // statusStr empty, so the status text is blank.
        switch (order_status) {
            case "1":  //待支付
                bottomLayout.setVisibility(View.VISIBLE);

                bottomBtn.setText("立即支付");

                if(isPay){
                    mDialogUtil.showNewPayDialog();
                }

                statusStr = "未支付";
                break;
            case "2":   //已支付
                bottomLayout.setVisibility(View.VISIBLE);
                cancleBtn.setVisibility(View.GONE);
                bottomBtn.setText("体检预约");

                if(!TextUtils.isEmpty(nojg)){
                    if(nojg.equals("0")){
                         bottomBtn.setText("联系客服");
                        bottomBtn.setVisibility(View.VISIBLE);

                    }else  if(nojg.equals("1")){
                        bottomBtn.setText("体检预约");
                        bottomBtn.setVisibility(View.VISIBLE);

                    }
                }else{
                    bottomLayout.setVisibility(View.GONE);
                }


                statusStr = "已支付";
                break;
            case "4":  //已取消
                bottomLayout.setVisibility(View.GONE);
                cancleBtn.setVisibility(View.GONE);
                statusStr = "已取消";
                break;
        }


        LogUtil.d(TAG, "orderstatus===" + statusStr);

        orderStatusTv.setText(statusStr);

        // Runs only on the success path; checkData receives a one-entry list whatever the order
        // holds.
        List<String> requestResultList = new ArrayList<>();
        requestResultList.add("1");
        mStateLayout.checkData(requestResultList);

    }

    /**
     * Does nothing, so a refresh request from the StateLayout does not call getOrderDetails again.
     */
    @Override
    public void refreshClick() {

    }

    @Override
    public void loginClick() {

    }


    /**
     * The cancel button only opens a confirmation dialog, and the request is sent after the user
     * confirms. checkDetailsTv opens the package detail page using the fields refreshUI stored.
     */
    @OnClick( {R.id.bottomBtn, R.id.cancleBtn, R.id.checkDetailsTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.bottomBtn:  //底部按钮

                // An unpaid order opens the pay dialog whatever nojg is. Otherwise "0" opens
                // customer service, and with "1" a paid order opens the appointment screen.
                // Statuses "3" and "4" map to indexes that no case handles.
                if("1".equals(order_status)){
                    mDialogUtil.showNewPayDialog();
                }else if(nojg.equals("0")){     //联系客服

                    AppUtils.initUdesk(mContext);

                }else  if(nojg.equals("1")) {

                    if(!TextUtils.isEmpty(order_status)){

                        int status_index=-1;
                        switch (order_status){
                            case "1":// 待支付
                                status_index=0;
                                break;
                            case "2": //已支付
                                status_index=1;
                                break;
                            case "3":
                                status_index=2;
                                break;
                            case "4":  //已取消
                                status_index=3;
                                break;
                        }

                        switch (status_index){
                            case 0:   //立即支付
                                mDialogUtil.showNewPayDialog();
                                break;
                            case 1:   //体检预约

                                toMakeAppointment();

                                break;
                        }

                    }


                }


                break;
            case R.id.cancleBtn:
                showCancleDialog();
                break;
            case R.id.checkDetailsTv:
                toH5();
                break;
        }

    }


    /**
     * Passes only INTENT_TYPE 0; no order or patient data goes to the appointment screen.
     */
    public void toMakeAppointment() {
        Intent intent = new Intent();
        intent.setClass(mContext, MakeAppointmentActivity.class);
        intent.putExtra("INTENT_TYPE", 0);
        startActivity(intent);

    }

    /**
     * Sends the fields refreshUI stored; before the order loads they are still empty strings.
     * isPay is passed as the String "0" under INTENT_TYPE 2.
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
     * Passes orderID under the key "orderId" along with the patient and service name. This
     * activity is not finished, so it stays on the back stack.
     */
    public  void toPaySuccess(){

        Intent intent = new Intent(mContext, PaySuccessNewActivity.class);
        intent.putExtra("orderId", orderID);
        intent.putExtra("name", patientname);
        intent.putExtra("phonenumber", patientPhone);
        intent.putExtra("serviceType", serviceType);

        startActivity(intent);

    }



    /**
     * Sends the token, the order id and zilist with no network check. On code 10000 the info
     * string from the response goes to startAlipay; every other code only shows the message, and
     * 30001 does not clear the login state here.
     */
    public void createAlipayOrder(String orderid) {
           final String app_user_token = UserCache.getAppUserToken();


        BaseAllRequest<AlipayOrderInfo> baseRequest = new BaseAllRequest<AlipayOrderInfo>() {
            @Override
            public void onRequest(AlipayOrderInfo alipayOrderInfo) {

                try {
                    LogUtil.i(TAG, " alipayOrderInfo()   ===" + alipayOrderInfo.toString());
                    String returncode = alipayOrderInfo.getReturncode();
                    String returnmsg = alipayOrderInfo.getMsg();

                    if (returncode.equals("10000")) {// 获取成功


                        String info = alipayOrderInfo.getData().getInfo();

                        startAlipay(info);


                    } else {
                        ToastUtil.showToast(returnmsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        baseRequest.startBaseAllRequest("", RequestManage.createAlipayOrder(app_user_token, orderid, zilist));

    }






    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its second argument
     * asks the SDK to show its own loading indicator, and the result map goes back to mHand as
     * SDK_PAY_FLAG.
     */
    public void startAlipay(final String orderinfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderNewDetailsActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderinfo, true);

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
     * Same shape as createAlipayOrder, using a WechatOrderRequest subclass. On code 10000 the
     * order data goes straight to startWechatPayThread, which starts no thread itself.
     */
    public void createWechatOrder(String orderid) {
       final String app_user_token = UserCache.getAppUserToken();


        new WechatOrderRequest(mContext) {
            @Override
            public void onWechatOrderRequestResult(WechatOrderInfo wechatOrderInfo) {

                try {
                    LogUtil.i(TAG, " wechatOrderInfo()   ===" + wechatOrderInfo.toString());
                    String returncode = wechatOrderInfo.getReturncode();
                    String returnmsg = wechatOrderInfo.getMsg();

                    if (returncode.equals("10000")) {// 获取成功


                        WechatOrderInfo.WechatOrder wechatInfo = wechatOrderInfo.getData();

                        startWechatPayThread(wechatInfo);


                    } else {
                        ToastUtil.showToast(returnmsg);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startWechatOrderRequest(app_user_token, orderid, zilist);


    }


    /**
     * When WeChat is not installed it only shows a toast. Otherwise it copies the server's signed
     * fields into payRequest and sends it. sendReq's return value is only logged, and the payment
     * outcome arrives later as a WechatPayEvent.
     */
    public void startWechatPayThread(final WechatOrderInfo.WechatOrder weChatInfo) {

        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(getString(R.string.not_install_wechat));
        } else {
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

            boolean flag = api.sendReq(payRequest);
            LogUtil.i(TAG, "start          weixinPayThread()================================" + flag);
        }
    }


    /**
     * Return code 0 shows a toast and posts PAY_SUCCESS after 1000 ms, -1 shows an error and -2
     * reports a cancel. Any other code, or any event while isAlive is false, is ignored.
     */
    @Subscribe
    public final void onEventMainThread(WechatPayEvent wechatPayEvent) {
        LogUtil.d("HotelNewOrderDetailsActivity","isAlive==CreateOrderActivity           WechatPayEvent=="+ wechatPayEvent.toString());
        if(isAlive) {
            int returnCode = wechatPayEvent.getReturnCode();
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



    /**
     * Sets isAlive again and starts page analytics; onPause ends the same page record.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isAlive=true;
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
     * Unregisters before super.onDestroy so this activity stops receiving WechatPayEvent once
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * The close button only dismisses the dialog. The confirm button dismisses it and then calls
     * cancleOrder, so nothing is sent until the user confirms.
     */
    public void showCancleDialog(){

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
}
