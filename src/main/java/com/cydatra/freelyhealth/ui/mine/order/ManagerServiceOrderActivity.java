/*
 * Runs the order form for a service package. On start it loads the user's default patient details
 * and the package list, preselects the first package, then picks a coupon and asks the server for
 * the total price. Shared fields (packageID, couponID, customPrice, couponPrice, sumPrice, price,
 * uploadimagepaths) are written by async callbacks and read when the order is created. The calls
 * run in a chain: choosing a package calls getCoupontListByIdRequest, its result calls sumPrice,
 * and that result calls refreshPrice, so the shown total follows the coupon lookup. Submitting
 * deletes any earlier unpaid order before creating a new one, and payment runs through Alipay or
 * WeChat Pay.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alipay.sdk.app.PayTask;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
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
import com.cydatra.freelyhealth.utils.OssUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.DialogFragmentProgresss;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 大病精准全案服务下单页面
 * */
public class ManagerServiceOrderActivity extends BaseActivity {


    /**
     * Shows either the ID number the user typed or the masked copy set by refreshUser; createOrder
     * treats text containing "*" as the masked copy and sends the stored idNumber instead.
     */
    @BindView(R.id.idNumberEdit)
    EditTextWithCompound idNumberEdit;
    /**
     * The checked button decides the sex string sent with the order: "女" for girlBtn1, "男" for
     * boyBtn1, and an empty string when neither is checked.
     */
    @BindView(R.id.sex_group)
    RadioGroup sexGroup;
    @BindView(R.id.girlBtn1)
    RadioButton girlBtn1;
    @BindView(R.id.boyBtn1)
    RadioButton boyBtn1;
    @BindView(R.id.sex_layout)
    LinearLayout sexLayout;
    /**
     * Name and phone are the two fields createOrder requires; both may be prefilled from the
     * default patient record.
     */
    @BindView(R.id.nameEdit)
    EditTextWithCompound nameEdit;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.phoneEdit)
    EditTextWithCompound phoneEdit;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    /**
     * Grid of plans, three per row; its adapter is replaced every time the package list loads, so
     * selection state lives in packageListAdapter.
     */
    @BindView(R.id.package_recyclerView)
    RecyclerView packageRecyclerView;
    /**
     * The coupon row; its text is set by refreshCouponUI and by the result of the coupon list
     * screen.
     */
    @BindView(R.id.coupon_layout)
    LinearLayout couponLayout;
    /**
     * Custom amount field, visible only while the fourth package (adapter position 3) is selected;
     * its text feeds customPrice, which is sent with both coupon and price requests.
     */
    @BindView(R.id.custom_price_edit)
    EditTextWithCompound customPriceEdit;
    /**
     * Tapping it opens the coupon list only when the adapter reports exactly one selected package;
     * otherwise a toast asks the user to pick a package first.
     */
    @BindView(R.id.couponTv)
    TextView couponTv;
    @BindView(R.id.id_number_layout)
    LinearLayout idNumberLayout;
    //服务对象
    @BindView(R.id.service_object_str)
    TextView serviceObjectStr;
    @BindView(R.id.illness_introduce_str)
    TextView illnessIntroduceStr;
    /**
     * Read into illness when the order is submitted; it may be empty.
     */
    @BindView(R.id.illness_content_edit)
    EditText illnessContentEdit;
    /**
     * Grid of picked images, three per row, driven by packageListImagePickerAdapter and
     * selImageList.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Clicks go through OnDelayClickListener; message 1 on mHand sets the button clickable again
     * two seconds after each submit attempt.
     */
    @BindView(R.id.submitOrderBtn)
    Button submitOrderBtn;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.packagestr)
    TextView packagestr;
    /**
     * Displays the server's total (sumPrice) as formatted by refreshPrice.
     */
    @BindView(R.id.pay_pirce_tv)
    TextView payPirceTv;
    @BindView(R.id.pirce_str2)
    TextView pirceStr2;
    /**
     * Hidden while at least one image is selected and shown again when the selection becomes
     * empty.
     */
    @BindView(R.id.upload_tipsTv)
    TextView uploadTipsTv;
    @BindView(R.id.pirce_str)
    TextView pirceStr;
    @BindView(R.id.lineView1)
    View lineView1;
    @BindView(R.id.lineView2)
    View lineView2;
    @BindView(R.id.upload_layout)
    LinearLayout uploadLayout;
    @BindView(R.id.lineView3)
    View lineView3;
    @BindView(R.id.lineView4)
    View lineView4;
    /**
     * Divider that is visible together with customPriceEdit and hidden (INVISIBLE, keeping its
     * space) for the other packages.
     */
    @BindView(R.id.line1)
    View line1;




    private String TAG = "ManagerServiceOrderActivity";
    /**
     * Id of the coupon applied to the price and the order; refreshCouponUI and the coupon list
     * result write it, and an empty value is still passed as-is to the requests.
     */
    private String couponID = "";
    /**
     * Plans from the latest package list response, replaced on each load; packageList holds the
     * copies the adapter shows.
     */
    private List<TreatmentPackage> packages = new ArrayList<>();
    /**
     * Same list instance given to every PackageListAdapter; refreshPackageList clears and refills
     * it in place rather than replacing it.
     */
    private List<TreatmentPackage> packageList = new ArrayList<>();
    /**
     * Assigned only here, so every coupon, order and payment request from this screen sends "0".
     */
    private String zilist = "0";
    /**
     * Discount amount as a string; refreshCouponUI, the sumPrice response and the coupon list
     * result can all overwrite it, and createOrder sends "0" when it is empty.
     */
    private String couponPrice = "";
    /**
     * Id of the selected package; coupon and price requests are skipped while it is empty, which
     * is the case until the first package list arrives.
     */
    private String packageID = "";
    /**
     * Comes from the launching intent and selects which package list the server returns.
     */
    private String goodsID = "";
    private PackageListAdapter packageListAdapter;
    /**
     * Total returned by the price request; an empty value from the server leaves the previous
     * total in place.
     */
    private String sumPrice = "";
    /**
     * Base price from the price request, kept the same way as sumPrice and sent with the order.
     */
    private String price = "";
    /**
     * Empty for the fixed packages, and the typed amount or "0" when the custom package is
     * selected; sent with coupon and price requests.
     */
    private String customPrice = "";
    /**
     * WeChat API handle created and registered in onCreate; startWechatPayThread uses it to check
     * that the app is installed and to send the pay request.
     */
    private IWXAPI api;
    /**
     * Created on first WeChat payment and reused afterwards, with every field overwritten before
     * each send.
     */
    private PayReq payRequest = null;
    private DialogUtil mDialogUtil;
    /**
     * Set to true in onResume and never set back to false here, so WeChat results are acted on
     * once the activity has resumed at least once.
     */
    private boolean isAlive = false;

    /**
     * 适配器
     */
    PackageListImagePickerAdapter packageListImagePickerAdapter;
    /**
     * Images shown in the picker grid: picker results are appended to it, while preview results
     * replace it completely.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片


    /**
     * Message code used to carry the Alipay result map from the payment thread back to mHand.
     */
    private static final int SDK_PAY_FLAG = 108;
    private static final int SUBMIT = 109;
    /**
     * Request codes for the image picker; onActivityResult checks them together with the picker's
     * own result codes.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int CLOSE_DIALOG = 100;
    public static final int SET_PACKAGE = 101;
    public static final int SET_SEX = 102;
    public static final int SET_CITY = 103;

    /**
     * Position the picker adapter reports for the "add" tile; -1 cannot clash with a real image
     * index.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Local images, meaning paths not starting with "http", that must go to OSS; this list is
     * rebuilt from selImageList after each picker or preview result.
     */
    private ArrayList<ImageItem> uploadImageList = new ArrayList<>();
    /**
     * Images whose path already starts with "http"; their paths go into uploadimagepaths without
     * being uploaded again.
     */
    private ArrayList<ImageItem> httpImageList = new ArrayList<>();
    /**
     * Image URLs joined with ";" and no trailing separator, sent with the order; for example URLs
     * a and b give "a;b", and an empty selection gives "".
     */
    private String uploadimagepaths = "";


    private static final int PAY_SUCCESS = 107;//付款成功
    private DialogFragmentProgresss mDialogFragmentProgresss;
    /**
     * Total image limit; when adding, the picker is allowed only the slots left under it.
     */
    private int maxImgCount = 9;               //允许选择图片最大数


    /**
     * Created on the main thread, so every case runs there. Code 1 makes submit clickable again,
     * PAY_SUCCESS opens the success page, 1051 and 1052 start Alipay or WeChat payment for
     * newOrderId, and SDK_PAY_FLAG carries the Alipay result map posted from the payment thread.
     */
    private Handler mHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 恢复提交按钮可点击
                    submitOrderBtn.setClickable(true);
                    break;
                case PAY_SUCCESS:
                    toPaySuccess();
                    break;
                case 1051:
                    // 支付宝支付
                    createAlipayOrder(newOrderId);
                    break;
                case 1052:
                    // 微信支付
                    createWechatOrder(newOrderId);
                    break;
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2 in startAlipay's background
                    // thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /*
                  对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.i(TAG, "payResult==" + payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, R.string.pay_success, Toast.LENGTH_SHORT).show();
                        // The success screen opens one second later through the PAY_SUCCESS case,
                        // after the toast has appeared.
                        mHand.sendEmptyMessageDelayed(PAY_SUCCESS, 1000);
                    } else {
                        // 支付失败
                        Toast.makeText(mContext, R.string.pay_failed, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };
    /**
     * Id of the last order created; while it is non-empty the next submit deletes that order
     * first, and it is cleared once the delete succeeds. Both payment calls and the success page
     * read it.
     */
    private String newOrderId = "";
    /**
     * Phone number and name are captured at submit time so toPaySuccess can pass them on.
     */
    private String phoneNumber = "";
    private String title = "";
    private String name = "";
    private String idNumber = "";
    private String mdtyuyueid = "";
    private String illness = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_service_order);
        ButterKnife.bind(this);
        initview();
        SealAppContext.getInstance().pushActivity(this);
        setHeadTitle("大病精准全案服务");
        // Overwrites the fixed header title with the "title" extra from the intent.
        initData();
        // mHand is passed to DialogUtil as well, and showPayOrderDialog later runs through that
        // instance.
        mDialogUtil = new DialogUtil(this, mHand, "");
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        EventBus.getDefault().register(this);
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText("联系客服");
        // The header's right text opens customer service through AppUtils.initUdesk.
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                AppUtils.initUdesk(mContext);
            }
        });
        // Progress dialog reused for every image upload; the upload paths show and dismiss it.
        mDialogFragmentProgresss = new DialogFragmentProgresss();
        mDialogFragmentProgresss.setContent("正在提交,请稍等");
        initImagePicker();
        initAdapter();
    }

    /**
     * Both requests are asynchronous, so user details and packages can arrive in either order.
     */
    private void initData() {
        getDefaultHealthUserInfo();
        goodsID = getIntent().getStringExtra("goodsID");
        title = getIntent().getStringExtra("title");
        setHeadTitle(title);
        getPackageList();
    }

    /**
     * Sets up the input fields, colours for the sex buttons, the two grids and the click handlers;
     * it runs before any data has arrived.
     */
    private void initview() {

        int colorId = 0x5ec5de;
        ColorStateList colorStateList = ColorStateList.valueOf(colorId);
        String tips = "上传相关图片(检查单、CT、病历、患处、药品等),直医会确保您的隐私安全";
        // Only the first segment, "上传相关图片" (six characters, span 0 to 6), is painted dark grey;
        // the rest of the tip keeps the view's own colour.
        SpannableStringBuilder builder = new SpannableStringBuilder(tips);
        //第一个颜色
        ForegroundColorSpan uploadColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        builder.setSpan(uploadColorSpan, 0, "上传相关图片".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        uploadTipsTv.setText(builder);

        nameEdit.setRightful(null);
        phoneEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);
        phoneEdit.setRightful(null);
        idNumberEdit.setRightful(null);
        customPriceEdit.setRightful(null);
        customPriceEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);
        // Updates the custom amount as the user types and asks for a new coupon and price each
        // time the field is non-empty.
        customPriceEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence cs, int count, int start,
                                              int after) {
                }
                // 监听改变的文字
                @Override
                public void onTextChanged(CharSequence cs, int start, int befor,
                                          int count) {
                }
                // 监听改变后的文字
                @Override
                public void afterTextChanged(Editable cs) {
                   // Text beginning with "0" is wiped, so typing "05" leaves an empty field
                   // instead of a leading-zero amount.
                   boolean isFirst0shuzi = customPriceEdit.toString().equals("0");
                   if (cs.toString().startsWith("0") | isFirst0shuzi){
                       customPriceEdit.setText("");
                   }
                    // The amount is re-read from the field after any wipe, so a wiped entry sets
                    // customPrice to "" and no coupon request is made.
                    customPrice =  customPriceEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(customPrice)){
                        getCoupontListByIdRequest(packageID);
                    }

                }
            });

        // Styles the checked button (chosen background, teal text) and the other one (unchosen
        // background, grey text) whenever the selection changes.
        sexGroup.setOnCheckedChangeListener((bGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.girlBtn1:
                    girlBtn1.setBackgroundResource(R.drawable.icon_sex_choiced);
                    girlBtn1.setTextColor(Color.parseColor("#FF4BCCBC"));
                    boyBtn1.setTextColor(Color.parseColor("#ff999999"));
                    boyBtn1.setBackgroundResource(R.drawable.icon_sex_unchoiced);
                    break;
                case R.id.boyBtn1:
                    boyBtn1.setTextColor(Color.parseColor("#FF4BCCBC"));
                    girlBtn1.setTextColor(Color.parseColor("#ff999999"));
                    boyBtn1.setBackgroundResource(R.drawable.icon_sex_choiced);
                    girlBtn1.setBackgroundResource(R.drawable.icon_sex_unchoiced);
                    break;
                default:
                    break;
            }
        });
        // Applies the same styling once for whichever button the layout checks by default, because
        // the listener only fires on changes.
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
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 3);
        packageRecyclerView.setLayoutManager(linearLayoutManager);
        // Empty until the package list comes, so a tap before it (or after a failed load) finds
        // no package selected.
        packageListAdapter = new PackageListAdapter(mContext, packageList);
        GridLayoutManager linearLayoutManager2 = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(linearLayoutManager2);
        // A pending unpaid order is deleted and then recreated with the current form, so one
        // submit never leaves two orders; without a pending order it creates one directly.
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
                // Reads the selection from the current adapter, which refreshPackageList replaces
                // on each load.
                List<TreatmentPackage> selectList = packageListAdapter.getmSelectedList();
                if (selectList != null && selectList.size() == 1) {
                    toCouponList();
                } else {
                    ToastUtil.showToast("请先选择套餐哦");
                }

            }
        });


    }

    /**
     * Passes the selected package id under "goodsID" together with the current coupon and custom
     * amount; the chosen coupon comes back in onActivityResult under request code 10021.
     */
    public void toCouponList() {
        Intent intent = new Intent(mContext, CouponListByIdActivity.class);
        intent.putExtra("INTENT_TYPE", 1);
        intent.putExtra("goodsID", packageID);
        intent.putExtra("customPrice", customPrice);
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
        // Pairs with the registration in onCreate so WeChat events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({ R.id.illness_introduce_str, R.id.illness_content_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.illness_introduce_str:
            case R.id.illness_content_edit:

                break;

            default:
                break;
        }
    }

    /**
     * 套餐列表
     */
    public void getPackageList() {
        String userToken = UserCache.getAppUserToken();

        new BaseAllRequest<PackageList>() {
            @Override
            public void onRequest(PackageList packageList) {
                LogUtil.d(TAG, "packageList.toString()==" + packageList.toString());
                try {
                    String returnCode = packageList.getReturncode();
                    String msg = packageList.getMsg();
                    if (returnCode.equals("10000")) {
                        PackageList.PackageListDetails deatils = packageList.getData();
                        refreshPackageList(deatils);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getPackageList(userToken, goodsID,  "", "Y"));
    }

    /**
     * 刷新套餐列表
     */
    private void refreshPackageList(PackageList.PackageListDetails deatils) {
            // Marks the first plan as selected ("1") and all others "0", then shows them in a new
            // adapter. Only on the first load is that plan's id made current and the coupon lookup
            // started; later loads redraw the grid without re-pricing.
            packages = deatils.getPlans();
            if (packages != null && packages.size() > 0) {
                packageList.clear();
                for (int i = 0; i < packages.size(); i++) {
                    TreatmentPackage medicalPackage = packages.get(i);
                    String packageName = medicalPackage.getName();
                    String packageRecommend = medicalPackage.getPays();
                    String packageImg = medicalPackage.getId();
                    if (i == 0) {
                        medicalPackage.setIsSelect("1");
                    } else {
                        medicalPackage.setIsSelect("0");
                    }
                    packageList.add(medicalPackage);
                }

                // Replaces the adapter built in initview; from here on, getmSelectedList and the
                // click listener refer to this instance.
                packageListAdapter = new PackageListAdapter(mContext, packageList);
                packageRecyclerView.setAdapter(packageListAdapter);
                if (isFirst) {
                    isFirst = false;
                    packageID = packageList.get(0).getId();
                    getCoupontListByIdRequest(packageID);
                }
                packageListAdapter.setmOnViewClickLitener(new PackageListAdapter.OnViewClickLitener() {
                    @Override
                    public void onViewClick(int position) {
                        // Exactly one plan ends up selected: the tapped position gets "1" and
                        // every other position gets "0".
                        for (int i = 0; i < packageList.size(); i++) {
                            TreatmentPackage dataModel = packageList.get(i);
                            String packageName = dataModel.getName();
                            String packageRecommand = dataModel.getPays();
                            if (position == i) {
                                dataModel.setIsSelect("1");
                            } else {
                                dataModel.setIsSelect("0");
                            }
                        }
                        TreatmentPackage selectPackage = packageList.get(position);

                        packageID = selectPackage.getId();

                        // Position 3, the fourth tile, is the custom-amount package: the field is
                        // shown and focused and the keyboard is toggled open.
                        if (position == 3){
                            customPriceEdit.setVisibility(View.VISIBLE);
                            customPriceEdit.requestFocus();
                            InputMethodManager imm = (InputMethodManager) customPriceEdit.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            line1.setVisibility(View.VISIBLE);
                            String content = customPriceEdit.getText().toString().trim();
                            if (content.length() > 0) {
                                customPrice = content;
                                getCoupontListByIdRequest(packageID);
                            }else {
                                customPrice = "0";
                                getCoupontListByIdRequest(packageID);
                            }
                        }else {
                            // Fixed packages hide and clear the custom field and re-run the coupon
                            // lookup for the new package.
                            customPriceEdit.setText("");
                            customPriceEdit.setVisibility(View.GONE);
                            line1.setVisibility(View.INVISIBLE);
                            getCoupontListByIdRequest(packageID);
                            customPrice = "";
                        }


                        // Hands the updated selection flags to the adapter so the grid redraws.
                        packageListAdapter.addDataList(packageList);
                    }
                });
                LogUtil.d(TAG, "refreshPackageList   sumPrice(packageID)");
            }

    }



    /**
     * Starts the coupon lookup that ends in a price refresh. Without network it only shows a
     * toast; with network it sends nothing when idstr is empty, and the current customPrice goes
     * with the request.
     */
    public void getCoupontListByIdRequest(String idstr) {
        BaseAllRequest baseAllRequest = new BaseAllRequest<CouponList>() {
            @Override
            public void onRequest(CouponList couponList) {
                try {
                    LogUtil.i(TAG, " couponList()   ===" + couponList.toString());
                    String returnCode = couponList.getReturncode();
                    String msg = couponList.getMsg();
                    if (returnCode.equals("10000")) {
                        CouponList.CouponListDetails deatils = couponList.getData();
                        refreshCouponUI(deatils);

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
            if (!TextUtils.isEmpty(idstr)) {
                baseAllRequest.startBaseAllRequest("", RequestManage.getCouponNewListById(userToken, idstr, "1", zilist, "1", 1 + "", customPrice));
            }
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }
    }

    /**
     * 刷新优惠券列表
     */
    private void refreshCouponUI(CouponList.CouponListDetails deatils) {
        // Prefers coupons flagged ismax "1". Each one found sets couponID and couponPrice and
        // starts a price request, so with several flagged coupons the last one wins. If getPrice
        // returns "20", the row reads "-¥20" in red.
        List<Coupon> couponList = deatils.getMycouponlist();
        if (couponList != null && couponList.size() > 0) {
            boolean isHaveMax = false;
            Coupon coupon;
            String isMax, countStr, couponId;
            for (int i = 0; i < couponList.size(); i++) {
                coupon = couponList.get(i);
                isMax = coupon.getIsmax();
                couponId = coupon.getId();
                countStr = coupon.getDenominat();
                if (isMax.equals("1")){
                    isHaveMax = true;
                    couponID = couponId;
                    couponPrice = StringUtil.getPrice(countStr);
                    if (!TextUtils.isEmpty(couponPrice)){
                         String couponPriceStr = "-"+"\u00A5" + couponPrice;
                        couponTv.setText(couponPriceStr);
                        couponTv.setTextColor(Color.parseColor("#DD4130"));
                    }
                    sumPrice(packageID);
                }
            }
            // With no flagged coupon the first one is used. Its id is applied even when its price
            // formats to empty, in which case the row says no coupon is available.
            if (!isHaveMax){
                coupon = couponList.get(0);
                isMax = coupon.getIsmax();
                couponId = coupon.getId();
                countStr = coupon.getDenominat();
                couponID = couponId;
                couponPrice = StringUtil.getPrice(countStr);
                if (TextUtils.isEmpty(couponPrice)) {
                    couponTv.setText("无可用优惠券");
                    couponTv.setTextColor(Color.parseColor("#666666"));
                } else {
                     String couponPriceStr = "-"+"\u00A5" + couponPrice;
                    couponTv.setText(couponPriceStr);
                    couponTv.setTextColor(Color.parseColor("#FF00FF"));
                }
                sumPrice(packageID);
            }
        }else {
            // An empty coupon list still re-prices, but couponID keeps whatever value it had
            // before.
            sumPrice(packageID);
            couponTv.setText("无可用优惠券");
            couponTv.setTextColor(Color.parseColor("#666666"));
        }
    }
    /**
     * 获取用户信息
     */
    public void getDefaultHealthUserInfo() {
        BaseAllRequest healthRecord = new BaseAllRequest<HealthRecordUserInfo>() {
            @Override
            public void onRequest(HealthRecordUserInfo healthRecordUserInfo) {
                try {
                    LogUtil.i(TAG, " healthRecordUserInfo()   ===" + healthRecordUserInfo.toString());
                    String returnCode = healthRecordUserInfo.getReturncode();
                    String msg = healthRecordUserInfo.getMsg();
                    if (returnCode.equals("10000")) {
                        HealthRecordUser healthRecordUser = healthRecordUserInfo.getData();
                        refreshUser(healthRecordUser);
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
            healthRecord.startBaseAllRequest("", RequestManage.getHealthUserDefaultInfo(userToken, ""));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }
    }

    /**
     * 刷新就诊人信息
     */
    private void refreshUser(HealthRecordUser healthRecordUser) {
        // Each field is filled only when the record has a non-empty value, so an empty value
        // leaves what the user typed. The local phoneNumber hides the field of the same name, so
        // only phoneEdit changes here.
        if (healthRecordUser != null) {
            String userName = healthRecordUser.getName();
            String phoneNumber = healthRecordUser.getPhone();
            String idCard = healthRecordUser.getIdcode();
            // The full ID number is kept in idNumber while the field shows the masked form;
            // createOrder relies on the "*" in that masked text to send the full number.
            idNumber = idCard;
            if (!TextUtils.isEmpty(idCard)) {
                idNumberEdit.setText(idNumber);
                String inCard = StringUtil.getEncryptIdCardNumber(idNumber);
                idNumberEdit.setText(inCard);
            }
            if (!TextUtils.isEmpty(phoneNumber)) {
                phoneEdit.setText(phoneNumber);

            }
            if (!TextUtils.isEmpty(userName)) {
                nameEdit.setText(userName);
            }
        }
    }


    /**
     * Asks the server for the price of packageid with the current couponID and customPrice.
     * Non-empty sumprice, price and couponprice values overwrite the matching fields before
     * refreshPrice redraws; an empty packageid sends nothing.
     */
    public void sumPrice(String packageid) {

        BaseAllRequest baseAllRequest = new BaseAllRequest<PriceInfo>() {
            @Override
            public void onRequest(PriceInfo priceInfo) {
                LogUtil.d(TAG, "priceInfo==" + priceInfo.toString());
                try {
                    String returnCode = priceInfo.getReturncode();
                    String msg = priceInfo.getMsg();
                    if (returnCode.equals("10000")) {
                        PriceInfo.PriceInfoDetails deatils = priceInfo.getData();
                        String sumPriceStr = deatils.getSumprice();
                        if (sumPriceStr != null && !TextUtils.isEmpty(sumPriceStr)) {
                            sumPrice = sumPriceStr;
                        }
                        String priceInfoStr = deatils.getPrice();
                        if (priceInfoStr != null && !TextUtils.isEmpty(priceInfoStr)) {
                            price = priceInfoStr;
                        }
                        String couponPriceTemp = deatils.getCouponprice();
                        if (couponPriceTemp != null && !TextUtils.isEmpty(couponPriceTemp)) {
                            couponPrice = couponPriceTemp;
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
            baseAllRequest.startBaseAllRequest("", RequestManage.sumPriceOne(packageid, couponID, customPrice));
        }
    }

    /**
     * 刷新价格
     */
    private void refreshPrice() {
        // Long totals ending in ".00" get the other format: "123456.00" (9 characters) uses
        // getFormatPrice, while "12345.00" (8 characters) uses getPrice.
        if (sumPrice.length() > 8 && sumPrice.contains(".00")) {
            payPirceTv.setText(StringUtil.getFormatPrice(sumPrice));
        } else {
            payPirceTv.setText(StringUtil.getPrice(sumPrice));
        }
    }

    /**
     * 设置ImageImagePicker
     */
    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings apply to every picker launch; the
        // select limit is lowered again before each add.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * The adapter shares selImageList, so changes to that list show after setImages is called.
     */
    private void initAdapter() {
        selImageList = new ArrayList<>();
        packageListImagePickerAdapter = new PackageListImagePickerAdapter(this, selImageList, maxImgCount);
        packageListImagePickerAdapter.setOnItemClickListener(new PackageListImagePickerAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Tapping an existing image opens the preview with the whole list, where images
                // can be deleted; the result comes back as RESULT_CODE_BACK.
                if (position != IMAGE_ITEM_ADD) {
                    //打开预览
                    Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) packageListImagePickerAdapter.getImages());
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                } else {
                    // Only the remaining slots may be picked: with 4 images already selected, the
                    // picker allows 5 more.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            }
        });
        mRecyclerView.setAdapter(packageListImagePickerAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10021) {

            //从优惠券列表返回
            if (resultCode == RESULT_OK && data != null) {
                // Empty id and price mean the user chose no coupon; either way the total is
                // requested again with the returned couponID.
                couponID = data.getStringExtra("couponID");
                couponPrice = data.getStringExtra("couponPrice");
                if (TextUtils.isEmpty(couponID) && TextUtils.isEmpty(couponPrice)) {
                    couponTv.setText("不使用优惠券");
                } else {
                    couponTv.setText("-" +"\u00A5" + couponPrice);
                }
                sumPrice(packageID);
            }
        } else {
            // RESULT_CODE_ITEMS is handled only for REQUEST_CODE_SELECT and RESULT_CODE_BACK only for
            // REQUEST_CODE_PREVIEW; other result codes change nothing.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null && requestCode == REQUEST_CODE_SELECT) {
                    // New picks are appended to the existing selection instead of replacing it.
                    images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    LogUtil.d(TAG, "添加图片返回 images.size()==" + images.size() + "selImageList.size()==" + selImageList.size());

                    if (images != null) {
                        LogUtil.d(TAG, "images.size()==" + images.size() + "selImageList.size()==" + selImageList.size());
                        // Upload state is rebuilt from the whole selection, so every local image
                        // in it, including earlier picks, is sent to OSS again.
                        uploadImageList.clear();
                        httpImageList.clear();
                        uploadimagepaths = "";
                        selImageList.addAll(images);
                        packageListImagePickerAdapter.setImages(selImageList);
                        if (selImageList.size() > 0) {
                            uploadTipsTv.setVisibility(View.GONE);
                        } else {
                            uploadTipsTv.setVisibility(View.VISIBLE);
                        }
                        if (selImageList != null && selImageList.size() > 0) {
                            mDialogFragmentProgresss.show(getFragmentManager(), null);
                            for (int i = 0; i < selImageList.size(); i++) {
                                ImageItem imageItem = selImageList.get(i);
                                // A path beginning with "http" is already hosted and only needs
                                // joining into uploadimagepaths.
                                if (imageItem.path.startsWith("http")) {
                                    httpImageList.add(imageItem);
                                } else {
                                    uploadImageList.add(imageItem);
                                }
                            }
                            if (uploadImageList != null && uploadImageList.size() > 0) {
                                uploadImage1();
                            } else {
                                uploadimagepaths = "";
                                // With nothing local to upload, the hosted URLs are joined
                                // directly, for example "a;b".
                                for (int i = 0; i < httpImageList.size(); i++) {
                                    uploadimagepaths += httpImageList.get(i).path + ";";
                                }
                                if (uploadimagepaths.endsWith(";")) {
                                    uploadimagepaths = uploadimagepaths.substring(0, uploadimagepaths.length() - 1);
                                }
                            }
                        }

                    }
                }
            } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
                //预览图片返回
                if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                    // The preview returns the list that remains after deletions, and it replaces
                    // the selection completely.
                    images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                    LogUtil.d(TAG, "预览图片返回 images.size()==" + images.size() + "selImageList.size()==" + selImageList.size());
                    if (images != null) {
                        selImageList.clear();
                        selImageList.addAll(images);
                        packageListImagePickerAdapter.setImages(selImageList);
                        LogUtil.d(TAG, "images.size()==" + images.size() + "selImageList.size()==" + selImageList.size());
                        uploadImageList.clear();
                        httpImageList.clear();
                        uploadimagepaths = "";
                        packageListImagePickerAdapter.setImages(selImageList);
                        if (selImageList.size() > 0) {
                            uploadTipsTv.setVisibility(View.GONE);
                        } else {
                            uploadTipsTv.setVisibility(View.VISIBLE);
                        }
                        if (selImageList != null && selImageList.size() > 0) {
                            mDialogFragmentProgresss.show(getFragmentManager(), null);
                            for (int i = 0; i < selImageList.size(); i++) {
                                ImageItem imageItem = selImageList.get(i);
                                LogUtil.d(TAG, "imageItem==" + imageItem.toString());
                                if (imageItem.path.startsWith("http")) {
                                    if (!httpImageList.contains(imageItem.path)) {
                                        httpImageList.add(imageItem);
                                    }
                                } else {
                                    uploadImageList.add(imageItem);
                                }
                            }
                            if (uploadImageList != null && uploadImageList.size() > 0) {
                                uploadImage1();
                            } else {
                                uploadimagepaths = "";
                                for (int i = 0; i < httpImageList.size(); i++) {
                                    uploadimagepaths += httpImageList.get(i).path + ";";
                                }
                                if (uploadimagepaths.endsWith(";")) {
                                    uploadimagepaths = uploadimagepaths.substring(0, uploadimagepaths.length() - 1);
                                }
                                // Nothing is uploaded on this path, so the progress dialog shown
                                // above is closed here.
                                mDialogFragmentProgresss.dismiss();
                            }
                        } else {
                            // An empty selection leaves no image URLs to send with the order.
                            uploadimagepaths = "";
                        }
                    }
                }
            }
        }

        LogUtil.d(TAG, "requestCode==" + requestCode + "    resultCode==" + resultCode);
    }

    /**
     * Uploads every file in uploadImageList through OssUtils; onSuccess rebuilds uploadimagepaths
     * with hosted URLs first and new upload URLs after, so hosted "a" plus uploaded "b" gives
     * "a;b".
     */
    public void uploadImage1() {
        OssUtils mOssUtils = new OssUtils(mContext, uploadImageList);
        File[] uploadSignFiles = new File[uploadImageList.size()];
        for (int i = 0; i < uploadImageList.size(); i++) {
            uploadSignFiles[i] = new File(uploadImageList.get(i).path);
        }
        mOssUtils.saveFileList(uploadSignFiles);
        mOssUtils.setOssCallBack(new OssUtils.OssCallBack() {

            @Override
            public void onSuccess(List<String> imagePaths) {
                LogUtil.d(TAG, "imagePaths.size()===" + imagePaths.size() + "    selImageList.size()==" + selImageList.size());
                LogUtil.d(TAG, "httpImageList.size()===" + httpImageList.size() + "    uploadImageList.size()==" + uploadImageList.size());
                uploadimagepaths = "";
                // Starts again from the hosted images so URLs are not repeated across callbacks.
                for (int i = 0; i < httpImageList.size(); i++) {
                    uploadimagepaths += httpImageList.get(i).path + ";";
                }
                for (int i = 0; i < imagePaths.size(); i++) {
                    uploadimagepaths += imagePaths.get(i) + ";";
                    LogUtil.d(TAG, "上传成功==========图片是===" + imagePaths.get(i));
                }
                LogUtil.d(TAG, "medicalRecordImages===" + uploadimagepaths + "imagePaths.size()===" + imagePaths.size() + "    selImageList.size()==" + selImageList.size());
                // On success the progress dialog closes once OSS returns as many paths as there
                // were local files.
                if (imagePaths.size() == uploadImageList.size()) {
                    LogUtil.d(TAG, "药物图片上传成功==========medicalRecordImages===" + uploadimagepaths);
                    mDialogFragmentProgresss.dismiss();

                }
                LogUtil.d(TAG, "上药物图片上传成功传成功==========medicalRecordImages===" + uploadimagepaths);
                // Removes the trailing ";" left by the loops.
                if (uploadimagepaths.endsWith(";")) {
                    uploadimagepaths = uploadimagepaths.substring(0, uploadimagepaths.length() - 1);
                }
            }

            @Override
            public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                LogUtil.d(TAG, "clientExcepion==" + clientExcepion);
                mDialogFragmentProgresss.dismiss();
                ToastUtil.showToast(mHand, "上传失败，请重试", 3, 1);
            }
        });

    }

    /**
     * Last list received from the picker or preview; it is read only inside onActivityResult.
     */
    ArrayList<ImageItem> images = null;
    ArrayList<ImageItem> images2 = null;

    /**
     * Deletes the pending order and, only when the server answers "10000", clears newOrderId and
     * creates the replacement; on failure the old id stays and no order is created.
     */
    public void deleteOrder(String orderID) {
        String userToken = UserCache.getAppUserToken();
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean bean) {
                LogUtil.d(TAG, "deleteOrder==" + bean.toString());
                try {
                    String returnCode = bean.getReturncode();
                    String msg = bean.getMsg();
                    if (returnCode.equals("10000")) {
                        newOrderId = "";
                        createOrder();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.deleteOrderByID(userToken, orderID));
    }
    /**
     * Passes the order id, name, phone and service title captured at submit time to the success
     * screen.
     */
    public void toPaySuccess() {
        Intent mIntent = new Intent(mContext, PaySuccessActivity.class);
        mIntent.putExtra("orderId", newOrderId);
        mIntent.putExtra("name", name);
        mIntent.putExtra("phonenumber", phoneNumber);
        mIntent.putExtra("serviceType", title);
        startActivity(mIntent);
    }

    /**
     * 创建订单(新套餐订单)
     */
    public void createOrder() {
        name = nameEdit.getText().toString().trim();
        List<TreatmentPackage> selectList = packageListAdapter.getmSelectedList();
        if (selectList == null || selectList.size() != 1) {
            ToastUtil.showToast("还没有选择套餐哦");
            return;
        }
        phoneNumber = phoneEdit.getText().toString();
        String sex = "";
        String temp_idNumber = idNumberEdit.getText().toString();
        if (temp_idNumber.contains("*")){
            //编辑框文本包含*就是之前过来的全精准的身份证号，直接传就行
            temp_idNumber = idNumber;
        }
        // Besides restyling the buttons, this picks the sex value sent with the order.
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
        String address = "";
        // Uses a non-short-circuit "|"; both checks are side-effect free, so the result matches
        // "||".
        if (TextUtils.isEmpty(name) | TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast("还有信息没有填写,请填写完再进行提交");
            // Every early return after validation still schedules message 1 so the button becomes
            // clickable again.
            mHand.sendEmptyMessageDelayed(1, 2000);
        } else {
            illness = illnessContentEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(phoneNumber) && !StringUtil.isPhone(phoneNumber)) {
                ToastUtil.showToast(R.string.toast_input_phonenumber);
                mHand.sendEmptyMessageDelayed(1, 2000);
            } else {
                BaseAllRequest createOrder = new BaseAllRequest<CreateOrderInfo>() {
                    @Override
                    public void onRequest(CreateOrderInfo createOrderInfo) {
                        LogUtil.d(TAG, "createOrderInfo receive:" + createOrderInfo.toString());
                        try {
                            String returnCode = createOrderInfo.getReturncode();
                            String msg = createOrderInfo.getMsg();
                            LogUtil.d(TAG, "returncode.equals(10000)==" + returnCode.equals("10000"));
                            if (returnCode.equals("10000")) {
                                CreateOrderInfo.OrderInfoDetails deatils = createOrderInfo.getData();
                                newOrderId = deatils.getOrderid();
                                String orderno = deatils.getOrderno();
                                mDialogUtil.showPayOrderDialog();

                            } else {
                                ToastUtil.showToast(msg);
                            }

                            LogUtil.d(TAG, "returncode=" + returnCode + ",msg=" + msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                String userToken2 = UserCache.getAppUserToken();
                // The server is sent "0" rather than an empty discount when no coupon price is
                // known.
                if (TextUtils.isEmpty(couponPrice)) {
                    couponPrice = "0";
                }

                // Argument order follows RequestManage.newCreateOrder; the two empty strings and
                // "1" are sent literally.
                createOrder.startBaseAllRequest("",
                        RequestManage.newCreateOrder(userToken2,
                                packageID,name,sex,address,
                                phoneNumber,"","",zilist,
                                "1",couponID,sumPrice,price
                                ,couponPrice,temp_idNumber,illness,uploadimagepaths));
                //提交2秒后恢复提交按钮可点击
                mHand.sendEmptyMessageDelayed(1, 2000);
            }
        }
    }



    /**
     * 生成支付宝订单
     */
    public void createAlipayOrder(String orderid) {
        String userToken = UserCache.getAppUserToken();
        new BaseAllRequest<AlipayOrderInfo>() {
            @Override
            public void onRequest(AlipayOrderInfo alipayOrderInfo) {
                try {
                    LogUtil.i(TAG, " BaseAllRequest alipayOrderInfo()   ===" + alipayOrderInfo.toString());
                    String returnCode = alipayOrderInfo.getReturncode();
                    String msg = alipayOrderInfo.getMsg();
                    if (returnCode.equals("10000")) {
                        String alipayOrderString = alipayOrderInfo.getData().getInfo();
                        startAlipay(alipayOrderString);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.createAlipayOrder(userToken, orderid, zilist));
    }

    /**
     * 支付宝支付
     *
     * @param orderinfo
     */
    public void startAlipay(final String orderinfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ManagerServiceOrderActivity.this);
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
     * 生成微信订单
     */
    public void createWechatOrder(String orderid) {
        String userToken = UserCache.getAppUserToken();
        new WechatOrderRequest(mContext) {
            @Override
            public void onWechatOrderRequestResult(final WechatOrderInfo weChatInfo) {
                try {
                    LogUtil.i(TAG, " wechatOrderInfo()   ===" + weChatInfo.toString());
                    String returnCode = weChatInfo.getReturncode();
                    String msg = weChatInfo.getMsg();
                    if (returnCode.equals("10000")) {
                        WechatOrderInfo.WechatOrder data = weChatInfo.getData();
                        startWechatPayThread(data);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.startWechatOrderRequest(userToken, orderid, zilist);
    }

    /**
     * 唤起微信支付SDK
     *
     * @param weChatInfo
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
        boolean isSucess = api.sendReq(payRequest);
        LogUtil.i(TAG, "start          weixinPayThread()================================" + isSucess);
    }

    @Subscribe
    public final void onEventMainThread(WechatPayEvent event) {
        LogUtil.d(TAG, "isAlive==" + isAlive + "CreateOrderActivity" + "           WechatPayEvent==" + event.toString());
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

    /**
     * True until the first package list is shown; it makes sure the first plan is preselected and
     * priced only once.
     */
    private boolean isFirst = true;

}
