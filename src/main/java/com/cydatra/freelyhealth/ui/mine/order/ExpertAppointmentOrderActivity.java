/*
 * Drives the order-confirmation screen for booking an expert: it loads the default patient's
 * details and the first treatment plan for the incoming goodsID, selects a coupon, gets the
 * payable total from the server, then creates the order and pays for it through Alipay or WeChat.
 * Loading is a chain of callbacks: getPackageList → refreshPackageList → getCoupontListByIdRequest
 * → refreshCouponUI → sumPrice → refreshPrice, with the patient lookup running alongside.
 * Submitting runs createOrder, which stores newOrderId and opens the pay dialog. The dialog
 * reports its choice through mHand (1051/1052), and both payment paths end in a delayed
 * PAY_SUCCESS message that opens PaySuccessActivity. The price, coupon and order id are shared
 * fields that each callback overwrites, so the last response to arrive decides what is shown and
 * sent.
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
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.activity.PaySuccessActivity;
import com.cydatra.freelyhealth.adapter.PackageListImagePickerAdapter;
import com.cydatra.freelyhealth.alipay.PayResult;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.AlipayOrderInfo;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.Coupon;
import com.cydatra.freelyhealth.model.CouponList;
import com.cydatra.freelyhealth.model.CreateOrderInfo;
import com.cydatra.freelyhealth.model.PackageList;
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
import com.cydatra.freelyhealth.utils.GlideImageLoader;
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
 * Screen that collects name, phone, sex and ID number, and shows the plan, coupon and total before
 * ordering; it expects the goodsID, title and doctorID intent extras.
 */
public class ExpertAppointmentOrderActivity extends BaseActivity {
    private String TAG = "ExpertAppointmentOrderActivity";


    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;

    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.nameEdit)
    EditTextWithCompound nameEdit;
    @BindView(R.id.pirce_str)
    TextView pirceStr;
    @BindView(R.id.pay_pirce_tv)
    TextView payPirceTv;
    @BindView(R.id.couponTv)
    TextView couponTv;
    @BindView(R.id.coupon_layout)
    LinearLayout couponLayout;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.submitOrderBtn)
    Button submitOrderBtn;


    @BindView(R.id.package_layout)
    LinearLayout packageLayout;

    @BindView(R.id.lineView2)
    View lineView2;
    @BindView(R.id.package_name_tv)
    TextView packageNameTv;

    @BindView(R.id.sex_group)
    RadioGroup sexGroup;

    @BindView(R.id.service_object_str)
    TextView serviceObjectStr;
    @BindView(R.id.boyBtn1)
    RadioButton boyBtn1;

    @BindView(R.id.girlBtn1)
    RadioButton girlBtn1;

    @BindView(R.id.phoneEdit)
    EditTextWithCompound phoneEdit;

    @BindView(R.id.sex_layout)
    LinearLayout sexLayout;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.idNumberEdit)
    EditTextWithCompound idNumberEdit;
    @BindView(R.id.id_number_layout)
    LinearLayout idNumberLayout;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;

    @BindView(R.id.package_price_tv)
    TextView packagePriceTv;


    /**
     * Id of the chosen coupon; empty until refreshCouponUI or the coupon picker sets one, and sent
     * as-is with the price and order requests.
     */
    private String couponID = "";
    /**
     * packages holds the whole plan list last returned by the server, while packageList only ever
     * receives its first plan, and only when that plan has both a name and a price.
     */
    private List<TreatmentPackage> packages = new ArrayList<TreatmentPackage>();
    private List<TreatmentPackage> packageList = new ArrayList<TreatmentPackage>();

    /**
     * Stays "0" everywhere in this screen and is passed unchanged to the coupon, order, Alipay and
     * WeChat requests.
     */
    private String zilist = "0";


    /**
     * Set first from the chosen coupon, then replaced by any non-empty coupon amount the price
     * response returns; createOrder turns an empty value into "0" before sending.
     */
    private String couponPrice = "";//优惠券价格
    /**
     * goodsID comes from the intent and selects the plan list; packageID is the id of the first
     * plan and keys the coupon, price and order requests.
     */
    private String goodsID = "", packageID = "";//套餐ID

    /**
     * Total payable as last returned by sumPrice; it is shown in payPirceTv and sent with the
     * order.
     */
    private String sumPrice = "";//实付
    private String price = "";//活动价格---没有优惠券金额
    /**
     * Never assigned in this screen, so the coupon and price requests always get an empty string
     * here.
     */
    private String customPrice = "";
    private DialogUtil mDialogUtil;

    private ArrayList<ImageItem> uploadImageList = new ArrayList<ImageItem>();//要上传的图片
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ArrayList<ImageItem> httpImageList = new ArrayList<ImageItem>();//网络取回的患者上传的图片

    private String uploadimagepaths = "";//上传的图片paths
    private int maxImgCount = 9;

    PackageListImagePickerAdapter packageListImagePickerAdapter;


    /**
     * Created on the first WeChat payment and reused for later ones, with every field overwritten
     * each time.
     */
    private PayReq payRequest = null;

    /**
     * Message "what" codes for mHand; of these, only PAY_SUCCESS and SDK_PAY_FLAG appear as cases,
     * alongside the literal codes 1, 1051 and 1052.
     */
    public static final int CLOSE_DIALOG = 100;
    public static final int SET_PACKAGE = 101;
    public static final int SET_SEX = 102;
    public static final int SET_CITY = 103;
    private static final int PAY_SUCCESS = 107;

    private static final int SDK_PAY_FLAG = 108;
    private static final int SUBMIT = 109;
    /**
     * Created as a field, so it binds to the main looper and runs all UI follow-ups on the main
     * thread, including those posted from the Alipay worker thread.
     */
    private Handler mHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted two seconds after every createOrder attempt, valid or not, so the submit
                // button is clickable again.
                case 1:
                    submitOrderBtn.setClickable(true);
                    break;
                // Posted one second after a success toast from either the Alipay or the WeChat
                // path, so the toast is visible before the success screen opens.
                case PAY_SUCCESS: {
                    toPaySuccess();
                }
                break;
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map returned by payV2 in startAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultStatus = payResult.getResultStatus();
                    LogUtil.i(TAG, "payResult==" + payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, R.string.pay_success, Toast.LENGTH_SHORT).show();
                        this.sendEmptyMessageDelayed(PAY_SUCCESS, 1000);
                    } else {
                        Toast.makeText(mContext, R.string.pay_failed, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                // 支付弹窗选择了支付宝
                case 1051:
                    // newOrderId is filled in createOrder's success callback before the pay dialog
                    // appears, so both payment cases charge the order just created.
                    createAlipayOrder(newOrderId);
                    break;
                // 支付弹窗选择了微信
                case 1052:
                    createWechatOrder(newOrderId);
                    break;
            }
        }
    };
    /**
     * Set true in onResume; onEventMainThread ignores WeChat results while it is still false.
     */
    private boolean isAlive = false;

    private IWXAPI api;
    /**
     * A non-empty value means an order already exists on the server; the next submit deletes it
     * and then creates a new one.
     */
    private String newOrderId = "";
    private String phoneNumber = "";
    private String title = "";
    private String name = "";
    private String idNumber = "";
    /**
     * mdtyuyueid stays empty here but is still passed to createOrder; illness is never read in
     * this screen.
     */
    private String mdtyuyueid = "";
    private String illness = "";
    private String doctorID = "";
    private DialogFragmentProgresss mDialogFragmentProgresss;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initview and initData, because both touch the bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_appointment_order);
        ButterKnife.bind(this);
        initview();
        initData();
        SealAppContext.getInstance().pushActivity(this);
        // DialogUtil gets mHand, which is how the pay dialog's Alipay or WeChat choice comes back
        // here as message 1051 or 1052.
        mDialogUtil = new DialogUtil(this, mHand, "");
        // startWechatPayThread later uses this api instance to check that WeChat is installed and
        // to send the pay request.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Registration lets onEventMainThread receive WechatPayEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.INVISIBLE);
        getHeadRightTextView().setText("联系客服");
        // The header's right-hand text opens customer service through AppUtils.
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                AppUtils.initUdesk(mContext);
            }
        });
        mDialogFragmentProgresss = new DialogFragmentProgresss();
        mDialogFragmentProgresss.setContent("正在提交,请稍等");
    }

    private void initData() {
        // The patient lookup and the plan lookup run in parallel, and their responses can come
        // back in any order.
        getDefaultHealthUserInfo();
        // goodsID must be read before getPackageList, because that request is built from it.
        goodsID = getIntent().getStringExtra("goodsID");
        title = getIntent().getStringExtra("title");
        doctorID = getIntent().getStringExtra("doctorID");
        setHeadTitle("确认信息");
        getPackageList();
    }

    private void initview() {
        nameEdit.setRightful(null);
        phoneEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);
        phoneEdit.setRightful(null);
        idNumberEdit.setRightful(null);

        // If an earlier attempt already created an order, it is deleted first, and createOrder
        // runs from deleteOrder's success callback; otherwise the order is created directly.
        submitOrderBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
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

        // Only restyles the two buttons; the sex value itself is read from the group in
        // createOrder.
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

        // The change listener fires only on later changes, so a button checked by the layout is
        // styled here once.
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
     * Opens the coupon picker for the current plan and preselects the current coupon if there is
     * one; the result returns under request code 10021 to onActivityResult.
     */
    public void toCouponList() {
        Intent intent = new Intent(mContext, CouponListByIdActivity.class);
        intent.putExtra("INTENT_TYPE", 1);
        intent.putExtra("goodsID", packageID);
        if (!TextUtils.isEmpty(couponID)) {
            intent.putExtra("selectCouponID", couponID);
        }

        intent.putExtra("type", "1");
        intent.putExtra("zilist", "0");
        startActivityForResult(intent, 10021);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isAlive = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus registration in onCreate so the finished activity gets no more
        // pay events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Fetches the plans for goodsID; a "10000" return code passes the data on, other codes toast
     * the server message, and exceptions thrown while reading the response are caught and printed.
     */
    public void getPackageList() {
        String userToken = UserCache.getAppUserToken();

        BaseAllRequest<PackageList> request = new BaseAllRequest<PackageList>() {
            @Override
            public void onRequest(PackageList packageList) {
                LogUtil.d(TAG, "packageList.toString()==" + packageList.toString());
                try {
                    String returncode = packageList.getReturncode();
                    String msg = packageList.getMsg();
                    if (returncode.equals("10000")) {
                        PackageList.PackageListDetails data = packageList.getData();

                        refreshPackageList(data);
                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        request.startBaseAllRequest("", RequestManage.getPackageList(userToken, goodsID, "", "Y"));
    }

    /**
     * Only the first plan is used: its id becomes packageID, it is marked with isSelect "0", and
     * the coupon request starts for it.
     */
    private void refreshPackageList(PackageList.PackageListDetails deatils) {
        List<TreatmentPackage> plans = deatils.getPlans();
        this.packages = plans;
        if (plans != null && plans.size() > 0) {
            packageList.clear();
            TreatmentPackage treatmentPackage = packages.get(0);
            String name = treatmentPackage.getName();
            String pays = treatmentPackage.getPays();
            packageID = treatmentPackage.getId();
            // The coupon lookup starts even when the plan's name or price is empty, in which case
            // the labels keep their layout text.
            getCoupontListByIdRequest(packageID);
            treatmentPackage.setIsSelect("0");
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pays)) {
                packageNameTv.setText(name);
                packagePriceTv.setText("¥" + pays);
                packageList.add(treatmentPackage);
            }
        }

    }

    /**
     * The packageID parameter shadows the field. No request is sent when the device is offline or
     * the id is empty, so in those cases the price is never computed.
     */
    public void getCoupontListByIdRequest(String packageID) {
        BaseAllRequest<CouponList> request = new BaseAllRequest<CouponList>() {
            @Override
            public void onRequest(CouponList couponList) {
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
        };
        if (NetUtil.isNetworkEnable(mContext)) {
            String userToken = UserCache.getAppUserToken();
            if (!TextUtils.isEmpty(packageID)) {
                request.startBaseAllRequest("", RequestManage.getCouponNewListById(userToken, packageID, "1", zilist, "1", 1 + "", customPrice));
            }
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }
    }

    /**
     * Chooses a coupon for the plan, then always asks for the price. If any coupon is flagged
     * ismax "1", the flagged one is used. If none is flagged, the first coupon is used. If the
     * list is empty or null, the price is requested with whatever couponID already holds.
     */
    private void refreshCouponUI(CouponList.CouponListDetails details) {
        List<Coupon> mycouponlist = details.getMycouponlist();

        boolean isMax = false;
        if (mycouponlist != null && mycouponlist.size() > 0) {
            for (int i = 0; i < mycouponlist.size(); i++) {
                Coupon coupon = mycouponlist.get(i);
                String ismax = coupon.getIsmax();
                String id = coupon.getId();
                String denominat = coupon.getDenominat();
                // The loop does not stop at the first match, so the last flagged coupon wins, and
                // one price request is made for it after the loop.
                if (ismax.equals("1")) {
                    isMax = true;
                    couponID = id;
                    couponPrice = StringUtil.getPrice(denominat);
                    if (!TextUtils.isEmpty(couponPrice)) {
                        couponTv.setText("-¥" + couponPrice);
                    }
                }
            }
            // For example, with flags "0","1","1", couponID ends up as the third coupon's id, and
            // sumPrice runs once.
            if (isMax) {
                sumPrice(packageID);
            }
            // With flags "0","0", the first coupon is taken even though it is not flagged.
            if (!isMax) {
                Coupon coupon = mycouponlist.get(0);
                String id = coupon.getId();
                String denominat = coupon.getDenominat();
                couponID = id;
                couponPrice = StringUtil.getPrice(denominat);
                // An empty formatted amount shows "no coupon available" in grey, yet couponID
                // still holds the first coupon's id and goes into the price request.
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
            // On first load couponID is still empty here, so the total is computed without a
            // coupon.
            sumPrice(packageID);
            couponTv.setText("无可用优惠券");

        }
    }

    /**
     * 查询就诊人常用信息
     */
    public void getDefaultHealthUserInfo() {
        // An empty patientId asks the server for the user's default patient record, which
        // refreshUser then copies into the form.
        BaseAllRequest<HealthRecordUserInfo> request = new BaseAllRequest<HealthRecordUserInfo>() {
            @Override
            public void onRequest(HealthRecordUserInfo healthRecordUserInfo) {
                try {
                    LogUtil.i(TAG, " healthRecordUserInfo()   ===" + healthRecordUserInfo.toString());
                    String returncode = healthRecordUserInfo.getReturncode();
                    String msg = healthRecordUserInfo.getMsg();
                    if (returncode.equals("10000")) {
                        HealthRecordUser user = healthRecordUserInfo.getData();
                        refreshUser(user);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (NetUtil.isNetworkEnable(mContext)) {
            String patientId = "";
            String userToken = UserCache.getAppUserToken();
            request.startBaseAllRequest("", RequestManage.getHealthUserDefaultInfo(userToken, patientId));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }
    }

    /**
     * Copies only non-empty values into the form. The full ID number is kept in the idNumber
     * field, while the box shows the masked form that createOrder later detects by its "*".
     */
    private void refreshUser(HealthRecordUser user) {
        if (user != null) {
            String name = user.getName();
            String phone = user.getPhone();
            idNumber = user.getIdcode();
            if (!TextUtils.isEmpty(idNumber)) {
                // Immediately overwritten by the masked text on the next line, so only the masked
                // number stays visible.
                idNumberEdit.setText(idNumber);
                String shieldIdCardno = StringUtil.getEncryptIdCardNumber(idNumber);
                idNumberEdit.setText(shieldIdCardno);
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
     * 计算总计
     */
    public void sumPrice(String packageid) {
        // Asks the server for the total of packageid with couponID and customPrice. Each non-empty
        // field in the reply (sumprice, price, couponprice) overwrites its local copy, and then
        // the total label is refreshed. Nothing is sent when packageid is empty.
        BaseAllRequest<PriceInfo> request = new BaseAllRequest<PriceInfo>() {
            @Override
            public void onRequest(PriceInfo priceInfo) {
                LogUtil.d(TAG, "priceInfo==" + priceInfo.toString());
                try {
                    String returncode = priceInfo.getReturncode();
                    String msg = priceInfo.getMsg();

                    if (returncode.equals("10000")) {
                        PriceInfo.PriceInfoDetails data = priceInfo.getData();
                        String sumprice = data.getSumprice();
                        // An empty field keeps the earlier value; for example, a reply with
                        // sumprice "88" and an empty couponprice updates the total but leaves the
                        // coupon amount from the coupon selection.
                        if (sumprice != null && !TextUtils.isEmpty(sumprice)) {
                            sumPrice = sumprice;
                        }
                        String price_str = data.getPrice();
                        if (price_str != null && !TextUtils.isEmpty(price_str)) {
                            price = price_str;
                        }
                        String couponprice = data.getCouponprice();
                        if (couponprice != null && !TextUtils.isEmpty(couponprice)) {
                            couponPrice = couponprice;
                        }
                        refreshPrice();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (!TextUtils.isEmpty(packageid)) {
            request.startBaseAllRequest("", RequestManage.sumPriceOne(packageid, couponID, customPrice));
        }
    }


    private void refreshPrice() {
        // Only the payable total is displayed; price and couponPrice are kept solely for the order
        // request.
        payPirceTv.setText(StringUtil.getPrice(sumPrice));
    }

    /**
     * 初始化多图选择器
     */
    private void initImagePicker() {
        // Configures the shared ImagePicker instance: camera shown, crop enabled, up to
        // maxImgCount images, an 800×800 px crop frame, and 1000×1000 px output files.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);//是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the coupon picker's result (10021, matching toCouponList). A cancelled pick
        // or a null intent keeps the current coupon and total.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10021) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    couponID = data.getStringExtra("couponID");
                    couponPrice = data.getStringExtra("couponPrice");
                    // When both extras are empty or absent, the user chose no coupon: couponID
                    // becomes empty or null, and the price is recomputed without a coupon.
                    if (TextUtils.isEmpty(couponID) && TextUtils.isEmpty(couponPrice)) {
                        couponTv.setText("不使用优惠券");
                    } else {
                        couponTv.setText("-¥" + couponPrice);
                    }
                    sumPrice(packageID);
                }
            }
        }
        LogUtil.d(TAG, "requestCode==" + requestCode + "    resultCode==" + resultCode);
    }

    /**
     * Deletes the previous order and recreates it only on success. On failure newOrderId is kept,
     * so the next submit tries the delete again.
     */
    public void deleteOrder(String orderID) {
        final String userToken = UserCache.getAppUserToken();
        BaseAllRequest<BaseBean> request = new BaseAllRequest<BaseBean>() {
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
        request.startBaseAllRequest("", RequestManage.deleteOrderByID(userToken, orderID));
    }


    /**
     * Passes the order id and the name and phone captured by the most recent createOrder call.
     */
    public void toPaySuccess() {
        Intent intent = new Intent(mContext, PaySuccessActivity.class);
        intent.putExtra("orderId", newOrderId);
        intent.putExtra("name", name);
        intent.putExtra("phonenumber", phoneNumber);
        intent.putExtra("serviceType", title);
        startActivity(intent);
    }

    /**
     * 创建订单
     */

    public void createOrder() {
        // Reads and checks the form, sends the order with the current price fields, and on success
        // stores the order id and opens the pay dialog. Each path re-enables the submit button
        // after two seconds.
        String sex = "";
        name = nameEdit.getText().toString().trim();
        phoneNumber = phoneEdit.getText().toString();
        String curIdNumber = idNumberEdit.getText().toString();
        // 带*的是脱敏显示的证件号，提交时用原证件号
        String submitIdNumber = curIdNumber.contains("*") ? idNumber : curIdNumber;
        // Besides restyling, this sets the sex sent with the order; if neither button is checked,
        // an empty string is sent.
        if (sexGroup.getCheckedRadioButtonId() == R.id.girlBtn1) {

            girlBtn1.setBackgroundResource(R.drawable.icon_sex_choiced);
            girlBtn1.setTextColor(Color.parseColor("#FF4BCCBC"));
            boyBtn1.setTextColor(Color.parseColor("#ff999999"));
            boyBtn1.setBackgroundResource(R.drawable.icon_sex_unchoiced);
            sex = "女";
        } else if (sexGroup.getCheckedRadioButtonId() == R.id.boyBtn1) {
            boyBtn1.setTextColor(Color.parseColor("#FF4BCCBC"));
            girlBtn1.setTextColor(Color.parseColor("#ff999999"));
            boyBtn1.setBackgroundResource(R.drawable.icon_sex_choiced);
            girlBtn1.setBackgroundResource(R.drawable.icon_sex_unchoiced);
            sex = "男";
        }
        // Name and phone are both required; the ID number is not checked here.
        if (TextUtils.isEmpty(name) | TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast("还有信息没有填写,请填写完再进行提交");
            mHand.sendEmptyMessageDelayed(1, 2 * 1000);
            return;
        }


        // Only the phone's format is validated; the name and ID number are sent as entered.
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (!StringUtil.isPhone(phoneNumber)) {
                ToastUtil.showToast(R.string.toast_input_phonenumber);
                mHand.sendEmptyMessageDelayed(1, 2 * 1000);
                return;
            }
        }

        BaseAllRequest<CreateOrderInfo> request = new BaseAllRequest<CreateOrderInfo>() {
            @Override
            public void onRequest(CreateOrderInfo createOrderInfo) {
                LogUtil.d(TAG, "createOrderInfo receive:" + createOrderInfo.toString());
                try {
                    String returncode = createOrderInfo.getReturncode();
                    String msg = createOrderInfo.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {

                        CreateOrderInfo.OrderInfoDetails data = createOrderInfo.getData();
                        // Must be stored before the dialog is shown, because the dialog's
                        // 1051/1052 messages pay for newOrderId.
                        newOrderId = data.getOrderid();
                        mDialogUtil.showPayOrderDialog();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };


        String userToken = UserCache.getAppUserToken();
        // Writes "0" back into the field itself, so it stays "0" until a coupon or price response
        // replaces it.
        if (TextUtils.isEmpty(couponPrice)) {
            couponPrice = "0";
        }
        // price, couponPrice and sumPrice are whatever the most recent sumPrice reply or coupon
        // pick left behind, so a submit made before the price reply arrives sends empty or stale
        // amounts.
        request.startBaseAllRequest("", RequestManage.createOrder(userToken, packageID, "164131", name, sex, "", phoneNumber, doctorID, "", "", "", "1", zilist, 1, couponID, mdtyuyueid, price, couponPrice, sumPrice, submitIdNumber));
        // Scheduled right after sending, independent of when or whether the response arrives.
        mHand.sendEmptyMessageDelayed(1, 2 * 1000);
    }


    /**
     * 创建支付订单
     */
    public void createAlipayOrder(String orderid) {
        // Asks the server for the Alipay order string of orderid; on success that string goes
        // straight to startAlipay.
        BaseAllRequest<AlipayOrderInfo> request = new BaseAllRequest<AlipayOrderInfo>() {


            @Override
            public void onRequest(AlipayOrderInfo alipayOrderInfo) {
                try {
                    LogUtil.i(TAG, " BaseAllRequest alipayOrderInfo()   ===" + alipayOrderInfo.toString());
                    String returncode = alipayOrderInfo.getReturncode();
                    String msg = alipayOrderInfo.getMsg();
                    if (returncode.equals("10000")) {
                        String info = alipayOrderInfo.getData().getInfo();

                        startAlipay(info);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        String userToken = UserCache.getAppUserToken();
        request.startBaseAllRequest("", RequestManage.createAlipayOrder(userToken, orderid, zilist));
    }


    /**
     * 启动支付
     */
    public void startAlipay(final String orderinfo) {
        // payV2 blocks until the user leaves the Alipay page, so it runs on a new thread, and its
        // result map is posted to mHand as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ExpertAppointmentOrderActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderinfo, true);

                // The message carries the raw result map back to the main thread, where the
                // Handler wraps it in PayResult.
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
     * 创建微信支付订单
     */
    public void createWechatOrder(String orderid) {

        String userToken = UserCache.getAppUserToken();

        // The server's WeChat prepay data arrives in onWechatOrderRequestResult, and a "10000"
        // code hands it to startWechatPayThread.
        WechatOrderRequest request = new WechatOrderRequest(mContext) {

            @Override
            public void onWechatOrderRequestResult(WechatOrderInfo wechatOrderInfo) {
                try {
                    LogUtil.i(TAG, " wechatOrderInfo()   ===" + wechatOrderInfo.toString());
                    String returncode = wechatOrderInfo.getReturncode();
                    String msg = wechatOrderInfo.getMsg();
                    if (returncode.equals("10000")) {
                        WechatOrderInfo.WechatOrder data = wechatOrderInfo.getData();
                        startWechatPayThread(data);
                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        request.startWechatOrderRequest(userToken, orderid, zilist);

    }

    /**
     * 调用微信支付
     */
    public void startWechatPayThread(final WechatOrderInfo.WechatOrder weChatInfo) {
        // Runs on the calling thread, which is the main thread when called from the request
        // callback. It stops with a toast if WeChat is not installed, copies the server's signed
        // prepay fields into payRequest, and hands it to WeChat; the payment outcome arrives later
        // as a WechatPayEvent.
        boolean isPaySupported = api.isWXAppInstalled();

        if (!isPaySupported) {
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
        payRequest.extData = "app data";
        // The boolean only says whether the request was handed to WeChat, not whether the payment
        // succeeded, and it is only logged.
        boolean b = api.sendReq(payRequest);
        LogUtil.i(TAG, "start          weixinPayThread()================================" + b);


    }


    @Subscribe
    public final void onEventMainThread(WechatPayEvent wechatPayEvent) {
        LogUtil.d(TAG, "isAlive==CreateOrderActivity           WechatPayEvent==" + wechatPayEvent.toString());
        if (isAlive) {
            int returnCode = wechatPayEvent.getReturnCode();
            // Code 0 counts as paid and leads to the success screen after one second; -1 and -2
            // only toast; any other code is ignored.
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
}
