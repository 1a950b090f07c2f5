/*
 * Confirms and pays for an inspection-package order. It reads the package details from the
 * launching intent, prefills the contact fields from the default health-record user, picks a
 * coupon and asks the server for the payable total. Submitting creates an order, deleting any
 * earlier unpaid one first, and then shows a payment dialog built with mHand; Handler messages
 * 1051 and 1052 request an Alipay or WeChat payment order for newOrderId. Alipay results return
 * through SDK_PAY_FLAG on mHand and WeChat results through a WechatPayEvent, and both lead via
 * PAY_SUCCESS to the success screen. The fields couponID, couponPrice, price, sumPrice and
 * newOrderId carry state between these asynchronous callbacks, so createOrder sends whatever price
 * values the last price reply left, or empty strings if no reply has arrived yet.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.lzy.imagepicker.bean.ImageItem;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.activity.PaySuccessActivity;
import com.cydatra.freelyhealth.adapter.PackageListAdapter;
import com.cydatra.freelyhealth.adapter.PackageListImagePickerAdapter;
import com.cydatra.freelyhealth.alipay.PayResult;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.AlipayOrderInfo;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.Coupon;
import com.cydatra.freelyhealth.model.CouponList;
import com.cydatra.freelyhealth.model.CreateOrderInfo;
import com.cydatra.freelyhealth.model.PriceInfo;
import com.cydatra.freelyhealth.model.TreatmentPackage;
import com.cydatra.freelyhealth.model.WechatOrderInfo;
import com.cydatra.freelyhealth.model.mine.HealthRecordUser;
import com.cydatra.freelyhealth.model.mine.HealthRecordUserInfo;
import com.cydatra.freelyhealth.server.event.WechatPayEvent;
import com.cydatra.freelyhealth.server.request.WechatOrderRequest;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.CouponListByIdActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.freelyhealth.utils.DialogUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.DialogFragmentProgresss;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Members used here but not declared, such as mContext, setHeadTitle and getHeadRightTextView,
 * come from BaseActivity.
 */
public class InspectAppointmentOrderActivity extends BaseActivity {
    private String TAG = "InspectAppointmentOrderActivity";

    public static final int SET_PACKAGE = 101;
    public static final int SET_SEX = 102;
    public static final int SET_CITY = 103;

    @BindView(R.id.nameEdit)
    EditTextWithCompound nameEdit;
    @BindView(R.id.phoneEdit)
    EditTextWithCompound phoneEdit;
    @BindView(R.id.couponTv)
    TextView couponTv;
    @BindView(R.id.girlBtn1)
    RadioButton girlBtn1;
    @BindView(R.id.boyBtn1)
    RadioButton boyBtn1;
    @BindView(R.id.sex_group)
    RadioGroup sexGroup;
    @BindView(R.id.age_edit)
    EditTextWithCompound ageEdit;
    @BindView(R.id.submitOrderBtn)
    Button submitOrderBtn;
    @BindView(R.id.coupon_layout)
    LinearLayout couponLayout;
    @BindView(R.id.sex_layout)
    LinearLayout sexLayout;
    @BindView(R.id.age_layout)
    LinearLayout ageLayout;
    @BindView(R.id.package_name_tv)
    TextView packageNameTv;
    @BindView(R.id.pirce_str)
    TextView pirceStr;
    @BindView(R.id.package_tv)
    TextView packageTv;
    @BindView(R.id.package_type_tv)
    TextView packageTypeTv;
    @BindView(R.id.service_object_str)
    TextView serviceObjectStr;
    @BindView(R.id.pay_pirce_tv)
    TextView payPirceTv;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.lineView2)
    View lineView2;
    @BindView(R.id.package_layout)
    LinearLayout packageLayout;




    /**
     * Id of the coupon currently applied; empty means none. It is sent unchanged to the price
     * request, the order request and the coupon picker.
     */
    private String couponID = "";

    private List<TreatmentPackage> packages = new ArrayList<>();

    private List<TreatmentPackage> packageList = new ArrayList<>();
    private PackageListAdapter packageListAdapter;
    /**
     * Never reassigned in this class, so "0" is what the coupon, order and payment requests
     * receive.
     */
    private String zilist = "0";
    /**
     * Filled from the coupon list, then from the coupon picker result or the price reply;
     * createOrder turns an empty value into "0" before sending it.
     */
    private String couponPrice = "";
    private String packageID = "";
    /**
     * Only written by the price reply, and only with a non-empty value. It is shown in payPirceTv
     * and sent with the order.
     */
    private String sumPrice = "";//总价
    private String price = "";
    /**
     * Stays empty unless the package title is "无痛肠/胃镜", in which case getCoupontListByIdRequest
     * copies the intent price into it. The coupon, price and coupon-picker requests all carry it.
     */
    private String customPrice = "";


    // 配置最大选择数量图片为9张
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int CLOSE_DIALOG = 100;
    PackageListImagePickerAdapter packageListImagePickerAdapter;
    private ArrayList<ImageItem> uploadImageList = new ArrayList<>();
    private ArrayList<ImageItem> selImageList;// 当前选择的所有图片
    private ArrayList<ImageItem> httpImageList = new ArrayList<>();
    private String uploadimagepaths = "";
    private int maxImgCount = 9;

    /**
     * Message codes for mHand: SDK_PAY_FLAG carries the Alipay result map from the payment thread,
     * and PAY_SUCCESS opens the success screen after a delay.
     */
    private static final int SDK_PAY_FLAG = 108;
    private static final int PAY_SUCCESS = 107;
    private static final int SUBMIT = 109;
    private DialogFragmentProgresss mDialogFragmentProgresss;
    private PayReq payRequest = null;
    private IWXAPI api;


    /**
     * Set true in onResume and checked before a WeChat pay event may show a toast or move on to
     * the success screen.
     */
    private boolean isAlive = false;

    private DialogUtil mDialogUtil;
    /**
     * Created with the no-argument Handler constructor while the activity is being built, so it is
     * bound to the main looper and all UI work in these cases runs on the main thread.
     */
    private Handler mHand = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the Map returned by PayTask.payV2 in startAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.i(TAG, "payResult==" + payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, R.string.pay_success, Toast.LENGTH_SHORT).show();
                        // The one-second delay lets the success toast show before the success screen opens.
                        mHand.sendEmptyMessageDelayed(PAY_SUCCESS, 1000);

                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        Toast.makeText(mContext, R.string.pay_failed, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case PAY_SUCCESS:
                    toPaySuccess();
                    break;
                // Message 1 is queued two seconds after every submit attempt in createOrder,
                // whether the attempt passed or failed, and makes the submit button clickable
                // again.
                case 1:
                    submitOrderBtn.setClickable(true);
                    break;
                // Both payment branches use newOrderId, so they only make sense after a
                // createOrder reply has set it.
                case 1051:
                    createAlipayOrder(newOrderId);
                    break;
                case 1052:
                    createWechatOrder(newOrderId);
                    break;
            }
        }

    };

    /**
     * Non-empty once an order reply arrives. The next submit press then deletes that order before
     * creating a new one, and toPaySuccess passes it on.
     */
    private String newOrderId = "";
    private String phoneNumber = "";
    private String title = "";
    private String name = "";
    private String idNumber = "";
    private String mdtyuyueid = "";
    private String illness = "";
    private String packagetype = "";
    private String packagePrice = "";
    private String goodsID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspect_appointment_order);
        ButterKnife.bind(this);
        initview();
        initData();
        //把当前应用的Activity 进栈
        SealAppContext.getInstance().pushActivity(this);
        // Registration lets onEventMainThread receive WechatPayEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // mHand is handed to the payment dialog helper, which ties the dialog to the handler that
        // carries the payment messages 1051 and 1052.
        mDialogUtil = new DialogUtil(InspectAppointmentOrderActivity.this, mHand, "");
        // The IWXAPI is created and registered here, before any WeChat payment request can reach
        // startWechatPayThread.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.INVISIBLE);
        getHeadRightTextView().setText("联系客服");
        // The header's right text view is set up here, and clicking it calls AppUtils.initUdesk
        // with the current context.
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                AppUtils.initUdesk(mContext);
            }
        });

        setHeadTitle("确认信息");
        mDialogFragmentProgresss = new DialogFragmentProgresss();
        mDialogFragmentProgresss.setContent("正在提交,请稍等");
    }

    /**
     * Both name and title start as the intent's "title". Only title keeps that value, because
     * createOrder later overwrites name with the contact name.
     */
    private void initData() {
        getDefaultHealthUserInfo();
        goodsID = getIntent().getStringExtra("goodsID");
        packageID = getIntent().getStringExtra("packageID");
        name = getIntent().getStringExtra("title");
        title = name;
        packagePrice = getIntent().getStringExtra("price");
        packagetype = getIntent().getStringExtra("packagetype");
        LogUtil.i(TAG, "packagePrice==" + packagePrice + "   packagetype==" + packagetype);
        // Coupons are only looked up when packageID is present. For the "无痛肠/胃镜" package the
        // lookup key is goodsID and for any other package it is packageID; the price request
        // itself always uses packageID.
        if (!TextUtils.isEmpty(packageID)) {
            if (name.equals("无痛肠/胃镜")){
                getCoupontListByIdRequest(goodsID);
            }else {
                getCoupontListByIdRequest(packageID);
            }
        }
        if (!TextUtils.isEmpty(name)) {
            packageNameTv.setText(name);
        }
        if (!TextUtils.isEmpty(packagetype)) {
            packageTypeTv.setText(packagetype);
            packageTypeTv.setVisibility(View.VISIBLE);
        } else {
            packageTypeTv.setVisibility(View.GONE);
        }
        // Without an intent price the package price label is hidden instead of showing a bare "¥".
        if (!TextUtils.isEmpty(packagePrice)) {
            packageTv.setText("¥"+packagePrice);
        } else {
            packageTv.setVisibility(View.GONE);
        }
    }

    /**
     * Configures the input fields and wires the submit button, the coupon label and the sex radio
     * group.
     */
    private void initview() {
        nameEdit.setRightful(null);
        phoneEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);
        phoneEdit.setRightful(null);
        ageEdit.setRightful(null);
        submitOrderBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                // A non-empty newOrderId means an order from an earlier press is still unpaid.
                // deleteOrder removes it and calls createOrder itself when the delete succeeds, so
                // one press never creates two orders.
                if (!TextUtils.isEmpty(newOrderId)) {
                    deleteOrder(newOrderId);
                } else {
                    createOrder();
                }
            }
        });

        couponTv.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                toCouponList();
            }
        });

        // Swaps the selected and unselected backgrounds and text colours whenever the checked
        // button changes.
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.girlBtn1) {
                    girlBtn1.setBackgroundResource(R.drawable.icon_sex_choiced);
                    girlBtn1.setTextColor(Color.parseColor("#FF4BCCBC"));
                    boyBtn1.setTextColor(Color.parseColor("#ff999999"));
                    boyBtn1.setBackgroundResource(R.drawable.icon_sex_unchoiced);
                } else if (checkedId == R.id.boyBtn1) {
                    boyBtn1.setTextColor(Color.parseColor("#FF4BCCBC"));
                    girlBtn1.setTextColor(Color.parseColor("#ff999999"));
                    boyBtn1.setBackgroundResource(R.drawable.icon_sex_choiced);
                    girlBtn1.setBackgroundResource(R.drawable.icon_sex_unchoiced);
                }
            }
        });

        // The listener only fires on later changes, so the style for whichever button the layout
        // checks at start is applied here by hand.
        if (sexGroup.getCheckedRadioButtonId() == R.id.girlBtn1) {
            girlBtn1.setBackgroundResource(R.drawable.icon_sex_choiced);
            girlBtn1.setTextColor(Color.parseColor("#FF4BCCBC"));
            boyBtn1.setTextColor(Color.parseColor("#ff999999"));
            boyBtn1.setBackgroundResource(R.drawable.icon_sex_unchoiced);
        } else if (sexGroup.getCheckedRadioButtonId() == R.id.boyBtn1) {
            boyBtn1.setTextColor(Color.parseColor("#FF4BCCBC"));
            girlBtn1.setTextColor(Color.parseColor("#ff999999"));
            boyBtn1.setBackgroundResource(R.drawable.icon_sex_choiced);
            girlBtn1.setBackgroundResource(R.drawable.icon_sex_unchoiced);
        }
    }

    /**
     * Opens the coupon picker for the same key initData used, and marks the current coupon if
     * there is one. Request code 10021 must match the check in onActivityResult.
     */
    public void toCouponList() {
        Intent intent = new Intent(mContext, CouponListByIdActivity.class);
        intent.putExtra("INTENT_TYPE", 1);
        if (title.equals("无痛肠/胃镜")){
            intent.putExtra("goodsID", goodsID);
        }else {
            intent.putExtra("goodsID", packageID);
        }
        if (!TextUtils.isEmpty(couponID)) {
            intent.putExtra("selectCouponID", couponID);
        }
        intent.putExtra("customPrice", customPrice);
        intent.putExtra("type", "1");
        intent.putExtra("zilist", "0");
        startActivityForResult(intent, 10021);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Gates the WechatPayEvent handler; nothing in this class sets it back to false.
        isAlive = true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 根据套餐ID获取可用优惠券列表
     */
    public void getCoupontListByIdRequest(String packageID) {
        BaseAllRequest<CouponList> homeListRequest = new BaseAllRequest<CouponList>() {
            @Override
            public void onRequest(CouponList couponList) {
                try {
                    LogUtil.i(TAG, " couponList()   ===" + couponList.toString());
                    String returncode = couponList.getReturncode();
                    String msg = couponList.getMsg();
                    if (returncode.equals("10000")) {
                        CouponList.CouponListDetails data = couponList.getData();
                        refreshCouponUI(data);

                    } else if (returncode.equals("-1")) {
                        ToastUtil.showToast(msg);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // customPrice is set before the request is built, so the later sumPrice call inside
        // refreshCouponUI also sends the package price.
        if (name.equals("无痛肠/胃镜")){
            customPrice = packagePrice;
        }
        // With no network only a toast is shown. refreshCouponUI then never runs, so no price
        // request follows and payPirceTv stays unset.
        if (NetUtil.isNetworkEnable(mContext)) {
            String packageToken = UserCache.getAppUserToken();
            if (!TextUtils.isEmpty(packageID)) {
                homeListRequest.startBaseAllRequest("", RequestManage.getCouponNewListById(packageToken, packageID, "1", zilist, "1", 1 + "", customPrice));
            }
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }
    }

    /**
     * Chooses the initial coupon and then always calls sumPrice(packageID) exactly once, so the
     * shown total reflects that choice.
     */
    private void refreshCouponUI(CouponList.CouponListDetails data) {
        List<Coupon> mycouponlist = data.getMycouponlist();
        if (mycouponlist != null && mycouponlist.size() > 0) {
            boolean haveSelectedCoupon = false;
            // Every coupon flagged ismax "1" sets couponID, so with several flags the last one
            // stays selected and one price request is made for it. With no flag the first coupon
            // is taken; with an empty list the price is requested with couponID unchanged.
            for (int i = 0; i < mycouponlist.size(); i++) {
                Coupon coupon = mycouponlist.get(i);
                String ismax = coupon.getIsmax();
                String id = coupon.getId();
                String denominat = coupon.getDenominat();
                if (ismax.equals("1")) {
                    haveSelectedCoupon = true;
                    couponID = id;
                    couponPrice = StringUtil.getPrice(denominat);
                    if (!TextUtils.isEmpty(couponPrice)) {
                        couponTv.setText("-¥" + couponPrice);
                    }
                }
            }
            // Example: the list [A (ismax "0"), B (ismax "1")] selects B and sets couponTv to B's
            // amount before the single price request.
            if (haveSelectedCoupon) {
                sumPrice(packageID);
            }
            // Example: the list [A, B] with no ismax flags selects A.
            if (!haveSelectedCoupon) {
                Coupon coupon = mycouponlist.get(0);
                String id = coupon.getId();
                String denominat = coupon.getDenominat();
                couponID = id;
                couponPrice = StringUtil.getPrice(denominat);
                // The first coupon becomes couponID even when its amount is empty, although the
                // label then reads "无可用优惠券" in grey.
                if (TextUtils.isEmpty(couponPrice)) {
                    couponTv.setText("无可用优惠券");
                    couponTv.setTextColor(Color.parseColor("#666666"));
                } else {
                    couponTv.setText("-¥" + couponPrice);
                    couponTv.setTextColor(Color.parseColor("#FF00FF"));

                }
                sumPrice(packageID);
            }
        } else {
            sumPrice(packageID);
            couponTv.setText("无可用优惠券");

        }
    }


    /**
     * 查看默认体检人信息
     */
    public void getDefaultHealthUserInfo() {
        BaseAllRequest<HealthRecordUserInfo> service = new BaseAllRequest<HealthRecordUserInfo>() {
            @Override
            public void onRequest(HealthRecordUserInfo healthRecordUserInfo) {
                try {
                    LogUtil.i(TAG, " healthRecordUserInfo()   ===" + healthRecordUserInfo.toString());
                    String returncode = healthRecordUserInfo.getReturncode();
                    String msg = healthRecordUserInfo.getMsg();
                    if (returncode.equals("10000")) {

                        HealthRecordUser data = healthRecordUserInfo.getData();
                        refreshUser(data);

                    } else if (returncode.equals("-1")) {
                        ToastUtil.showToast(msg);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (NetUtil.isNetworkEnable(mContext)) {
            String packageToken = UserCache.getAppUserToken();
            service.startBaseAllRequest("", RequestManage.getHealthUserDefaultInfo(packageToken, ""));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }
    }

    /**
     * The local variable name shadows the field, so the package title kept in the field is not
     * touched. Only non-empty values are written, so a missing age, phone or name leaves that
     * field as it was. A non-empty value that arrives late replaces whatever the user has already
     * typed.
     */
    private void refreshUser(HealthRecordUser data) {
        if (data != null) {
            String name = data.getName();
            String age = data.getAge();
            String phone = data.getPhone();
            idNumber = data.getIdcode();
            if (!TextUtils.isEmpty(age)) {
                ageEdit.setText(age);
            }

            if (!TextUtils.isEmpty(phone)) {
                phoneEdit.setText(phone);
            }

            if (!TextUtils.isEmpty(name)) {
                nameEdit.setText(name);
            }

        }
    }


    /**
     * Sends packageid together with the current couponID and customPrice and stores the server's
     * sumprice, price and couponprice. Each is copied only when non-empty, so an empty reply value
     * keeps the earlier one. With an empty packageid no request is made and the displayed total
     * stays as it was.
     */
    public void sumPrice(String packageid) {
        BaseAllRequest<PriceInfo> priceInfoBaseAllRequest = new BaseAllRequest<PriceInfo>() {
            @Override
            public void onRequest(PriceInfo priceInfo) {
                LogUtil.d(TAG, "priceInfo==" + priceInfo.toString());
                try {
                    String returncode = priceInfo.getReturncode();
                    String msg = priceInfo.getMsg();
                    if (returncode.equals("10000")) {
                        PriceInfo.PriceInfoDetails data = priceInfo.getData();
                        String sumprice = data.getSumprice();
                        if (sumprice != null && !TextUtils.isEmpty(sumprice)) {
                            sumPrice = sumprice;
                        }
                        String price1 = data.getPrice();
                        if (price1 != null && !TextUtils.isEmpty(price1)) {
                            price = price1;
                        }
                        String couponprice = data.getCouponprice();
                        if (couponprice != null && !TextUtils.isEmpty(couponprice)) {
                            couponPrice = couponprice;
                        }

                        refreshPrice();

                    } else if (returncode.equals("-1")) {
                        ToastUtil.showToast(msg);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        if (!TextUtils.isEmpty(packageid)) {
            priceInfoBaseAllRequest.startBaseAllRequest("", RequestManage.sumPriceOne(packageid,couponID,customPrice));
        }
    }

    /**
     * The total is displayed through StringUtil.getPrice, while the unformatted sumPrice string is
     * the value createOrder sends.
     */
    private void refreshPrice() {
        payPirceTv.setText(StringUtil.getPrice(sumPrice));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled picker or null data leaves the coupon and price
        // untouched.
        if (requestCode == 10021 && resultCode == RESULT_OK) {
            if (data != null) {
                couponID = data.getStringExtra("couponID");
                couponPrice = data.getStringExtra("couponPrice");
                // When both extras are empty, couponID is empty, so the following price request is
                // made without a coupon.
                if (TextUtils.isEmpty(couponID) && TextUtils.isEmpty(couponPrice)) {
                    couponTv.setText("不使用优惠券");
                } else {
                    couponTv.setText("-¥" + couponPrice);
                }
                // The total is requested again so that payPirceTv and sumPrice match the newly
                // chosen coupon.
                sumPrice(packageID);
            }
        }
        LogUtil.d(TAG, "requestCode==" + requestCode + "    resultCode==" + resultCode);


    }


    /**
     * Only reached when newOrderId is set. On success the id is cleared and createOrder builds a
     * fresh order from the current form. On failure the id stays, so the next press tries the
     * delete again.
     */
    public void deleteOrder(String orderID) {
        String packageToken = UserCache.getAppUserToken();
        BaseAllRequest<BaseBean> deleteOrderRequest = new BaseAllRequest<BaseBean>() {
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
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        deleteOrderRequest.startBaseAllRequest("", RequestManage.deleteOrderByID(packageToken, orderID));
    }

    /**
     * By this point name holds the contact name entered in createOrder and title holds the package
     * title; both go to the success screen along with the order id and phone.
     */
    public void toPaySuccess() {
        Intent intent = new Intent(mContext, PaySuccessActivity.class);
        intent.putExtra("orderId", newOrderId);
        intent.putExtra("name", name);
        intent.putExtra("phonenumber", phoneNumber);
        intent.putExtra("serviceType", title);
        startActivity(intent);
    }

    //  创建订单
    public void createOrder() {
        // This overwrites the package title read in initData with the entered contact name;
        // toPaySuccess sends this value, and the package title stays in title for later checks.
        name = nameEdit.getText().toString().trim();
        phoneNumber = phoneEdit.getText().toString();

        // An empty name or an empty phone number stops the submit here, before the phone format
        // check.
        if (TextUtils.isEmpty(name) | TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast("还有信息没有填写,请填写完再进行提交");
            mHand.sendEmptyMessageDelayed(1, 2000);
            return;
        }


        // The radio styling is applied again as well as reading the value, so the buttons match
        // the sex that is sent.
        String sexStr;
        if (sexGroup.getCheckedRadioButtonId() == R.id.girlBtn1) {
            girlBtn1.setBackgroundResource(R.drawable.icon_sex_choiced);
            girlBtn1.setTextColor(Color.parseColor("#FF4BCCBC"));
            boyBtn1.setTextColor(Color.parseColor("#ff999999"));
            boyBtn1.setBackgroundResource(R.drawable.icon_sex_unchoiced);
            sexStr = "女";
        } else if (sexGroup.getCheckedRadioButtonId() == R.id.boyBtn1) {
            boyBtn1.setTextColor(Color.parseColor("#FF4BCCBC"));
            girlBtn1.setTextColor(Color.parseColor("#ff999999"));
            boyBtn1.setBackgroundResource(R.drawable.icon_sex_choiced);
            girlBtn1.setBackgroundResource(R.drawable.icon_sex_unchoiced);
            sexStr = "男";
        } else {
            sexStr = "";
        }

        // A non-empty phone that fails StringUtil.isPhone is rejected without creating an order.
        if (!TextUtils.isEmpty(phoneNumber) && !StringUtil.isPhone(phoneNumber)) {
            ToastUtil.showToast(R.string.toast_input_phonenumber);
            mHand.sendEmptyMessageDelayed(1, 2000);
            return;
        }


        BaseAllRequest<CreateOrderInfo> orderRequest = new BaseAllRequest<CreateOrderInfo>() {
            @Override
            public void onRequest(CreateOrderInfo createOrderInfo) {
                LogUtil.d(TAG, "createOrderInfo receive:" + createOrderInfo.toString());
                try {
                    String returncode = createOrderInfo.getReturncode();
                    String msg = createOrderInfo.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        CreateOrderInfo.OrderInfoDetails data = createOrderInfo.getData();
                        // newOrderId is stored before the payment dialog opens, because both
                        // payment paths and a later resubmit read it.
                        newOrderId = data.getOrderid();
                        mDialogUtil.showPayOrderDialog();

                    } else if (returncode.equals("-1")) {
                        ToastUtil.showToast(msg);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        String packageToken = UserCache.getAppUserToken();
        // An empty coupon amount is sent as "0", and the field keeps "0" afterwards.
        if (TextUtils.isEmpty(couponPrice)) {
            couponPrice = "0";
        }



        orderRequest.startBaseAllRequest("", RequestManage.createOrder(packageToken,packageID,"164131",name,sexStr,"",phoneNumber,"","","",
                "","1",zilist,1,couponID,mdtyuyueid,price,couponPrice,sumPrice,""));
        // Queued as soon as the request is started, without waiting for the reply.
        mHand.sendEmptyMessageDelayed(1, 2000);
    }

    // 点击支付宝支付
    public void createAlipayOrder(String orderid) {
        BaseAllRequest<AlipayOrderInfo> alipayOrderInfoRequest = new BaseAllRequest<AlipayOrderInfo>() {
            @Override
            public void onRequest(AlipayOrderInfo alipayOrderInfo) {
                try {
                    LogUtil.i(TAG, " BaseAllRequest alipayOrderInfo()   ===" + alipayOrderInfo.toString());
                    String returncode = alipayOrderInfo.getReturncode();
                    String msg = alipayOrderInfo.getMsg();
                    if (returncode.equals("10000")) {
                        String info = alipayOrderInfo.getData().getInfo();
                        startAlipay(info);
                    } else if (returncode.equals("-1")) {
                        ToastUtil.showToast(msg);
                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        alipayOrderInfoRequest.startBaseAllRequest("", RequestManage.createAlipayOrder(UserCache.getAppUserToken(), orderid, zilist));
    }

    /**
     * payV2 does not return until the Alipay flow ends, so it runs on its own thread, and the
     * result map is posted to mHand so it can be handled on the main thread.
     */
    public void startAlipay(final String orderinfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(InspectAppointmentOrderActivity.this);
                // 调用支付接口，获取支付结果
                final boolean showLoading = true;
                Map<String, String> result = alipay.payV2(orderinfo, showLoading);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHand.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Asks the server for WeChat prepay data for orderid and passes it to startWechatPayThread on
     * code 10000; any other code only shows the server message.
     */
    public void createWechatOrder(String orderid) {
        WechatOrderRequest cityListRequest = new WechatOrderRequest(mContext) {
            @Override
            public void onWechatOrderRequestResult(WechatOrderInfo wechatOrderInfo) {
                try {
                    LogUtil.i(TAG, " wechatOrderInfo()   ===" + wechatOrderInfo.toString());
                    String returncode = wechatOrderInfo.getReturncode();
                    String msg = wechatOrderInfo.getMsg();
                    if (returncode.equals("10000")) {
                        WechatOrderInfo.WechatOrder data = wechatOrderInfo.getData();
                        startWechatPayThread(data);
                    } else if (returncode.equals("-1")) {
                        ToastUtil.showToast(msg);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {

                    e.printStackTrace();

                }
            }
        };
        cityListRequest.startWechatOrderRequest(UserCache.getAppUserToken(), orderid, zilist);
    }

    /**
     * Fills the reused payRequest from the server data and sends it through api on the calling
     * thread. When WeChat is not installed only a toast is shown. The payment outcome comes back
     * later as a WechatPayEvent.
     */
    public void startWechatPayThread(final WechatOrderInfo.WechatOrder weChatInfo) {
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(getString(R.string.not_install_wechat));
        } else {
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
            payRequest.extData = "app data";
            boolean b = api.sendReq(payRequest);
            LogUtil.i(TAG, "start          weixinPayThread()================================" + b);
        }
    }

    /**
     * EventBus OnEventMainThread 微信支付回调
     */
    @Subscribe
    public final void onEventMainThread(WechatPayEvent event) {
        LogUtil.d(TAG, "isAlive==CreateOrderActivity           WechatPayEvent==" + event.toString());
        if (isAlive) {
            int code = event.getReturnCode();
            if (code == 0) {
                ToastUtil.showToast(R.string.wechat_pay_success);
                mHand.sendEmptyMessageDelayed(PAY_SUCCESS, 1000);
            } else if (code == -1) {
                ToastUtil.showToast(R.string.wechat_pay_error);
            } else if (code == -2) {
                ToastUtil.showToast(R.string.pay_cancle);
            }
        }
    }
}
