/*
 * Runs the checkout form for a health-check package. It loads goods, cities, coupons, add-on items
 * and a default patient profile from the server, and lets the user set quantity, coupon and
 * patient details. It then creates an order and pays it through Alipay or WeChat. Server replies
 * arrive in BaseAllRequest callbacks that write shared fields (price, sumPrice, couponID,
 * couponPrice, fuwufei, newOrderId, orderAddtionId), which later requests read, so the order in
 * which replies arrive changes what is shown and sent. The handler mHand ties the steps together:
 * it handles list picks, the pay-method cases 1051 (Alipay) and 1052 (WeChat), the Alipay result,
 * the delayed success step and the delayed re-enabling of the submit button.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDLocation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.activity.PayAdditionSuccessActivity;
import com.cydatra.freelyhealth.activity.PaySuccessNewActivity;
import com.cydatra.freelyhealth.adapter.SelectAdditionAdapter;
import com.cydatra.freelyhealth.alipay.PayResult;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.Addition;
import com.cydatra.freelyhealth.model.AdditionList;
import com.cydatra.freelyhealth.model.AlipayOrderInfo;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.City;
import com.cydatra.freelyhealth.model.CityList;
import com.cydatra.freelyhealth.model.Coupon;
import com.cydatra.freelyhealth.model.CouponList;
import com.cydatra.freelyhealth.model.CreateOrderInfo;
import com.cydatra.freelyhealth.model.FillInOrderInfo;
import com.cydatra.freelyhealth.model.PackageList;
import com.cydatra.freelyhealth.model.PhysicalExaminationInfo;
import com.cydatra.freelyhealth.model.PriceInfo;
import com.cydatra.freelyhealth.model.TreatmentGoods;
import com.cydatra.freelyhealth.model.TreatmentPackage;
import com.cydatra.freelyhealth.model.User;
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
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.location.BaiDuLocation;
import com.cydatra.medicallib.location.OnReceiveLocationListener;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.SPUtils;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.FullyLinearLayoutManager;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubmitOrderActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imageview)
    SimpleDraweeView imageview;
    @BindView(R.id.serviceTypeTv)
    TextView serviceTypeTv;
    @BindView(R.id.packageTypeTv)
    TextView packageTypeTv;
    @BindView(R.id.packagePriceTv)
    TextView packagePriceTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.nameEdit)
    EditTextWithCompound nameEdit;
    @BindView(R.id.phoneEdit)
    EditTextWithCompound phoneEdit;
    @BindView(R.id.cityLayout)
    LinearLayout cityLayout;
    @BindView(R.id.cityNameTv)
    TextView cityNameTv;
    @BindView(R.id.addressEdit)
    EditTextWithCompound addressEdit;
    @BindView(R.id.address_str)
    TextView addressStr;
    @BindView(R.id.detailsAddressEdit)
    EditTextWithCompound detailsAddressEdit;
    @BindView(R.id.serviceTipsTv)
    TextView serviceTipsTv;
    @BindView(R.id.submitOrderBtn)
    TextView submitOrderBtn;
    /**
     * WeChat API handle registered in onCreate; startWechatPayThread uses it to check that WeChat
     * is installed and to send the pay request.
     */
    private IWXAPI api;
    /**
     * Built in initView around mHand. mHand's SET_CITY, SET_SEX, SET_PACKAGE, 1051 and 1052 cases
     * either read a picked index from arg1 or start a payment.
     */
    private DialogUtil mDialogUtil;
    /**
     * Read from the intent in initData and replaced by the plan id when a saved order loads; the
     * goods, city, coupon, total and order requests send it.
     */
    private String goodsID = "";//商品ID
    private String title = "";//商品名称
    private String imageUrl = "";//图片地址
    /**
     * Created on the first WeChat payment and reused afterwards; startWechatPayThread overwrites
     * each field it sets every time.
     */
    private PayReq payRequest = null;
    /**
     * Set in onCreate and onResume; onEventMainThread ignores WeChat results while it is false.
     */
    private boolean isAlive = false;
    private String TAG = "SubmitOrderActivity";
    /**
     * Message codes handled by mHand. SET_SEX and SET_CITY are also passed to
     * mDialogUtil.setListType, and their cases read the picked index from arg1.
     */
    public static final int CLOSE_DIALOG = 100;
    public static final int SET_PACKAGE = 101;
    public static final int SET_SEX = 102;
    public static final int SET_CITY = 103;
    /**
     * Carries the Alipay result map from the pay thread to mHand.
     */
    private static final int SDK_PAY_FLAG = 108;
    private static final int SUBMIT = 109;
    private static final int PAY_SUCCESS = 107;
    @BindView(R.id.lineview)
    View lineview;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.sexLayout)
    LinearLayout sexLayout;
    /**
     * Id of an earlier order taken from the intent; when present, initData loads that order to
     * prefill the form.
     */
    String orderID = "";
    /**
     * Read from the intent in initData and sent with createOrder.
     */
    private String doctorID = "";
    @BindView(R.id.serviceStr)
    TextView serviceStr;
    @BindView(R.id.servicePriceTv)
    TextView servicePriceTv;
    @BindView(R.id.serviceTipsStr)
    TextView serviceTipsStr;
    @BindView(R.id.line1)
    View line1;
    /**
     * Baidu location helper; initData sets its listener, and getLocationInfo starts it once
     * permission is granted.
     */
    private BaiDuLocation mBaiDuLocationInstance;
    @BindView(R.id.addNumIv)
    ImageView addNumIv;
    @BindView(R.id.numEdit)
    EditText numEdit;
    @BindView(R.id.deleteNumIv)
    ImageView deleteNumIv;
    @BindView(R.id.tipsIv1)
    ImageView tipsIv1;
    @BindView(R.id.numLayout)
    LinearLayout numLayout;
    @BindView(R.id.locationIv)
    ImageView locationIv;
    @BindView(R.id.couponTv)
    TextView couponTv;
    @BindView(R.id.addition_tips_tv)
    TextView additionTipsTv;
    @BindView(R.id.ageEdit)
    EditTextWithCompound ageEdit;
    @BindView(R.id.more_recyclerview)
    RecyclerView moreRecyclerview;

    @BindView(R.id.numstr)
    TextView numstr;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.additiontv)
    TextView additionTv;

    /**
     * Binding must come before initView and initData, which touch the bound views. mContext must
     * be set before initView builds the layout manager with it. initData reads goodsID from the
     * intent, so the coupon check below can only follow it. Registering with EventBus lets
     * onEventMainThread receive WeChat pay results; onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_physical_examination_order);
        ButterKnife.bind(this);
        this.mContext = SubmitOrderActivity.this;
        isAlive = true;
        SealAppContext.getInstance().pushActivity(this);
        api = WXAPIFactory.createWXAPI(this, null);
        // Registers the app with WeChat before any pay request is sent through api.
        api.registerApp("YOUR_WECHAT_APP_ID");
        EventBus.getDefault().register(this);
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
        initDataList();
        // No coupon request is made when the intent carried no goods id.
        if (!TextUtils.isEmpty(goodsID)) {
            getCoupontListByIdRequest();
        }
        // Fills name, sex and age from the default health profile; its reply may overwrite the
        // name taken from the local user in initData.
        getDefaultHealthUserInfo();

    }

    /**
     * Shows a toast saying whether fine location is granted, followed by the raw
     * checkSelfPermission result (0 when granted, -1 when denied).
     */
    public void test() {

        int result = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        if (result == PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast("定位权限开启" + result);
        } else {
            ToastUtil.showToast("定位权限未开启" + result);
        }

    }

    /**
     * Copies the fixed city, package and sex arrays into the string lists the dialogs show.
     * refreshCityList later clears cityList and refills it from the server; sexList stays as
     * copied, and the SET_SEX case picks from it by index.
     */
    private void initDataList() {
        for (int i = 0; i < cityArray.length; i++) {
            cityList.add(cityArray[i]);
        }
        for (int i = 0; i < packageArray.length; i++) {
            packageList.add(packageArray[i]);
        }
        for (int i = 0; i < sexArray.length; i++) {
            sexList.add(sexArray[i]);
        }

    }


    /**
     * Wires the form widgets: the dialog helper around mHand, numeric input for phone and age,
     * multi-line address boxes, the quantity watcher and the add-on list's layout manager. The
     * service-fee rows are hidden at the end until the goods reply decides.
     */
    private void initView() {
        mDialogUtil = new DialogUtil(SubmitOrderActivity.this, mHand, "");
        nameEdit.setRightful(null);
        phoneEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);
        phoneEdit.setRightful(null);
        ageEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);
        ageEdit.setRightful(null);
        addressEdit.setRightful(null);
        addressEdit.setSingleLine(false);
        detailsAddressEdit.setRightful(null);
        detailsAddressEdit.setSingleLine(false);
        // Set before the watcher is attached, so this initial 1 does not trigger a price request.
        numEdit.setText(numberCount + "");
        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text, for example after all digits are deleted, is ignored, so numberCount
                // keeps its last value. Otherwise the value is clamped to 1..500: "0" becomes 1,
                // and "600" or an overlong number (parsed as Integer.MAX_VALUE) becomes 500 with
                // the plus button disabled. setText re-enters this watcher with the clamped text.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    int num = parseCount(numEdit.getText().toString().trim());

                    if (num == 0) {
                        numberCount = 1;
                        numEdit.setText(numberCount + "");
                        num = 1;
                    }
                    if (num > 500) {
                        numberCount = 500;
                        numEdit.setText(numberCount + "");
                        addNumIv.setImageResource(R.drawable.icon_add_number_unclick);
                        addNumIv.setClickable(false);
                        ToastUtil.showToast("最大购买500件哦");
                    } else {
                        // At 1 the minus button is disabled; above 1 both buttons are enabled and
                        // numberCount takes the typed value.
                        if (num == 1) {
                            deleteNumIv.setClickable(false);
                            deleteNumIv.setImageResource(R.drawable.icon_delete_number_unclick);
                            numberCount = num;
                            addNumIv.setImageResource(R.drawable.icon_add_number);
                            addNumIv.setClickable(true);
                        } else {
                            deleteNumIv.setImageResource(R.drawable.icon_delete_number);
                            deleteNumIv.setClickable(true);
                            numberCount = num;
                            addNumIv.setImageResource(R.drawable.icon_add_number);
                            addNumIv.setClickable(true);
                        }

                    }
                    // Every non-empty change refreshes the service-fee label and asks the server
                    // for a new total for numberCount.
                    checkServicePrice();
                    sumPrice(numberCount);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Drops one leading zero per pass. Changing the Editable fires the watcher again,
                // so "007" becomes "07" and then "7". str still holds the text from before the
                // removal, so "05" parses as 5.
                String str = editable.toString();
                if (editable.toString().length() > 1 && str.startsWith("0")) {
                    editable.replace(0, 1, "");

                }
                // A lone "0" is not stripped, because its length is 1, and is replaced by 1 here.
                if (!TextUtils.isEmpty(str)) {
                    int i = parseCount(str);
                    if (i == 0) {
                        numberCount = 1;
                        numEdit.setText(numberCount + "");
                    }
                }
            }
        });
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(mContext);
        moreRecyclerview.setLayoutManager(fullyLinearLayoutManager);
        // A failure while reading the device id is printed and setup continues.
        try {
            String imei = AppUtils.getPhoneId(mContext);
            LogUtil.d(TAG, "imei====" + imei);
            if (!TextUtils.isEmpty(imei)) {
                if (imei.equals("864551036094412")) {
                } else if (imei.equals("354782061676420")) {
                } else if (imei.equals("866960021203102")) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // refreshGoodsInfo shows these rows when the goods reply has fuwufei "1".
        serviceStr.setVisibility(View.GONE);
        servicePriceTv.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        serviceTipsStr.setVisibility(View.GONE);
    }

    /**
     * Reads a quantity from the text box. Text too long for an int is read as the largest int,
     * which the watcher then clamps.
     */
    private int parseCount(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Null until the first add-on list loads; createAdditionOrderRequest checks for that before
     * reading selections.
     */
    SelectAdditionAdapter selectAdditionAdapter;

    /**
     * Refills the shared additionList in place and builds a new adapter and listener on each call.
     * Each reload, such as the quantity going back to 1, therefore replaces the adapter.
     */
    private void setAdditionAdapter(List<Addition> additionlist) {

        additionList.clear();
        additionList.addAll(additionlist);
        selectAdditionAdapter = new SelectAdditionAdapter(mContext, additionList);
        selectAdditionAdapter.setmOnViewClickLitener(new SelectAdditionAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(int pos) {

            }

            @Override
            public void updateCount(int count) {
                // Sends the ids of the selected add-ons to updateSumPrice. An empty selection
                // sends nothing, so the last total stays on screen.
                List mselecteedList = selectAdditionAdapter.getmSelectedList();
                if (mselecteedList != null && mselecteedList.size() > 0) {
                    List<String> mIds = new ArrayList<>();
                    for (int i = 0; i < mselecteedList.size(); i++) {
                        Addition addition = (Addition) mselecteedList.get(i);
                        mIds.add(addition.getId());
                    }
                    updateSumPrice(mIds);
                }
            }
        });
        moreRecyclerview.setAdapter(selectAdditionAdapter);

    }

    private void initAdapter() {

    }


    /**
     * Reads the intent extras and starts the order-detail, city and goods requests. It prefills
     * name and phone from the first locally stored user and decides whether the add-on list is
     * shown. It also sets the location listener, which getLocationInfo triggers later.
     */
    private void initData() {
        setHeadTitle(R.string.fill_in_order);
        setHeadleftBackgraud(R.drawable.icon_returned);
        doctorID = getIntent().getStringExtra("doctorID");

        Intent intent = getIntent();
        goodsID = intent.getStringExtra("goodsID");
        title = intent.getStringExtra("title");
        imageUrl = intent.getStringExtra("imageUrl");
        orderID = intent.getStringExtra("orderID");
        zilist = intent.getStringExtra("zilist");
        // Only a non-empty orderID loads a saved order; its reply in refreshUI may change goodsID
        // and title.
        if (!TextUtils.isEmpty(orderID)) {
            getFillInOrderDetails(orderID);
        }
        getCityList();
        String phone = "";
        String username = "";
        UserDaoUtils userDaoUtils = new UserDaoUtils(mContext);
        // Only the first stored user is used; with no users, name and phone keep what the layout
        // gave them.
        List<User> users = userDaoUtils.queryAllUser();
        if (users != null && users.size() > 0) {
            User user = users.get(0);
            LogUtil.d(TAG, "user==" + user.toString());
            username = user.getName();
            if (!TextUtils.isEmpty(username)) {
                nameEdit.setText(username);
            }

            phone = user.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                phoneEdit.setText(phone);
            }
        }
        // Only the minus icon is changed here; its clickable state is left as it is.
        if (numberCount == 1) {
            deleteNumIv.setImageResource(R.drawable.icon_delete_number_unclick);
        }
        serviceTypeTv.setText(title);
        // Without an http image URL a fixed picture is shown; refreshGoodsInfo replaces it later
        // when the goods reply has an http path.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
            Uri uri = Uri.parse(imageUrl);
            imageview.setImageURI(uri);
        } else {
            imageview.setImageURI(Uri.parse("http://img.taopic.com/uploads/allimg/140113/318739-1401130UH660.jpg"));
        }
        // Needs goodsID and zilist, which are read from the intent above.
        getTijianTaoCanInfo();
        // Goods id "1" fixes the package label and makes it unclickable; "2" and "3" change
        // nothing.
        if (goodsID != null)
            switch (goodsID) {
                case "1":
                    packageTypeTv.setClickable(false);
                    packageTypeTv.setText("无");
                    break;
                case "2":
                    break;
                case "3":
                    break;
            }
        // For these two titles the add-on list and its label are hidden and no add-on request is
        // made. The list's visibility later decides both the submit path and which success screen
        // opens.
        if (title.equals("VIP综合体检（男女通用）") | title.equals("高级健康体检（男女通用）")) {
            moreRecyclerview.setVisibility(View.GONE);
            additionTv.setVisibility(View.GONE);

        } else {
            moreRecyclerview.setVisibility(View.VISIBLE);
            additionTv.setVisibility(View.VISIBLE);
            getAdditionRequest();
        }

        mBaiDuLocationInstance = BaiDuLocation.getBaiDuLocationInstance(this);
        mBaiDuLocationInstance.setOnReceiveLocationListener(new OnReceiveLocationListener() {
            @Override
            public void onReceiveLocation(int code, String country, String province, String city, Double latitude, Double longitude, BDLocation location) {
                // Code 1 splits the address: province and city go into addressEdit, and district,
                // street and number go into detailsAddressEdit. Any other code writes the failure
                // text into addressEdit and leaves the details box as it was.
                if (code == 1) {
                    addressEdit.setText(location.getAddress().province + location.getAddress().city);
                    detailsAddressEdit.setText(
                            location.getAddress().district +
                                    location.getAddress().street +
                                    location.getAddress().streetNumber
                    );

                    LogUtil.i(TAG, "location.getAddress().city==" + location.getAddress().city);
                    LogUtil.i(TAG, "location.getAddress().address==" + location.getAddress().address);
                    LogUtil.i(TAG, "location.getAddress().cityCode==" + location.getAddress().cityCode);
                    LogUtil.i(TAG, "location.getAddress().country==" + location.getAddress().country);
                    LogUtil.i(TAG, "location.getAddress().countryCode==" + location.getAddress().countryCode);
                    LogUtil.i(TAG, "location.getAddress().district==" + location.getAddress().district);
                    LogUtil.i(TAG, "location.getAddress().province==" + location.getAddress().province);
                    LogUtil.i(TAG, "location.getAddress().street==" + location.getAddress().street);
                    LogUtil.i(TAG, "location.getAddress().streetNumber==" + location.getAddress().streetNumber);

                } else {
                    addressEdit.setText("定位失败");
                }
            }
        });
    }


    /**
     * Dispatches the bound clicks. City and sex open a choice dialog preselected with the current
     * label, and the pick is then handled in mHand's SET_CITY or SET_SEX case.
     */
    @OnClick({R.id.submitOrderBtn, R.id.cityLayout, R.id.packageTypeTv,
            R.id.addNumIv, R.id.sexLayout, R.id.deleteNumIv, R.id.couponTv, R.id.locationIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.cityLayout:
                String city = cityNameTv.getText().toString();
                mDialogUtil.setSelectStr(city);
                mDialogUtil.setListType(SET_CITY);
                mDialogUtil.setDataList(cityList);
                mDialogUtil.showChoiceCityDialog();
                break;

            case R.id.packageTypeTv:
                String str = packageTypeTv.getText().toString();
                break;

            // The button is disabled at once; message 1, sent two seconds later by getData or the
            // order methods, turns it back on. An order already created on this screen (newOrderId
            // set) is deleted first, and deleteOrder's reply then creates the new one by the same
            // rule.
            case R.id.submitOrderBtn:
                submitOrderBtn.setClickable(false);
                if (!TextUtils.isEmpty(newOrderId)) {
                    deleteOrder(newOrderId);
                } else {
                    // Quantity 1 with the add-on list visible creates an add-on order; every other
                    // case creates a plain order.
                    if (numberCount == 1) {
                        if (moreRecyclerview.getVisibility() == View.VISIBLE) {
                            createAdditionOrderRequest();
                        } else {
                            createOrder();
                        }
                    } else {
                        createOrder();
                    }
                }

                break;
            // Plus reads the count back from the text box. Example: "3" becomes 4, and setText
            // fires the watcher, which requests the total; at 500 the count stays and the plus
            // button is disabled. The coupon list is then reloaded for the new count, and its
            // reply requests the total again.
            case R.id.addNumIv:
                numberCount = Integer.valueOf(numEdit.getText().toString());
                if (numberCount == 0) {
                    numberCount = 1;
                    numEdit.setText(numberCount + "");
                    deleteNumIv.setImageResource(R.drawable.icon_delete_number_unclick);
                }
                if (numberCount < 500) {
                    numberCount += 1;
                    numEdit.setText(numberCount + "");
                    addNumIv.setImageResource(R.drawable.icon_add_number);
                    addNumIv.setClickable(true);
                } else {
                    addNumIv.setImageResource(R.drawable.icon_add_number_unclick);
                    addNumIv.setClickable(false);
                    ToastUtil.showToast("最大购买500件哦");
                }
                getCoupontListByIdRequest();
                checkServicePrice();
                // Add-ons apply only to a single item, so a count above 1 hides the list and its
                // label.
                if (numberCount > 1) {
                    moreRecyclerview.setVisibility(View.GONE);
                    additionTv.setVisibility(View.GONE);
                } else if (numberCount == 1) {
                    additionTv.setVisibility(View.VISIBLE);
                    moreRecyclerview.setVisibility(View.VISIBLE);
                    getAdditionRequest();
                }
                break;

            // Minus stops at 1 with a toast. Example: "2" becomes 1 and setText fires the watcher.
            // refreshPrice briefly shows the old total, and the coupon and add-on lists are
            // reloaded because the count is back to 1.
            case R.id.deleteNumIv:
                numberCount = Integer.valueOf(numEdit.getText().toString());
                if (numberCount == 1) {
                    ToastUtil.showToast("不能在减少数量了哦");
                    deleteNumIv.setImageResource(R.drawable.icon_delete_number_unclick);
                    return;
                }
                if (numberCount <= 500) {
                    numberCount -= 1;
                    numEdit.setText(numberCount + "");
                }
                refreshPrice();
                checkServicePrice();
                getCoupontListByIdRequest();
                if (numberCount > 1) {
                    moreRecyclerview.setVisibility(View.GONE);
                    additionTv.setVisibility(View.GONE);
                } else if (numberCount == 1) {
                    moreRecyclerview.setVisibility(View.VISIBLE);
                    additionTv.setVisibility(View.VISIBLE);
                    getAdditionRequest();
                }
                break;
            // The sex dialog is preselected with the current label and draws its entries from
            // sexList.
            case R.id.sexLayout:
                String sex = sexTv.getText().toString();
                mDialogUtil.setSelectStr(sex);
                mDialogUtil.setDataList(sexList);
                mDialogUtil.setListType(SET_SEX);
                mDialogUtil.showChoiceCityDialog();
                break;

            case R.id.locationIv:
                getLocationInfo();
                break;
            // The chosen coupon comes back in onActivityResult under request code 10022.
            case R.id.couponTv:
                toCouponList();
        }
    }

    /**
     * Asks for fine location through RxPermissions. On grant it stores "isReadLocation" = true in
     * SPUtils and starts Baidu location after 500 ms, and the result reaches the listener set in
     * initData. On denial only a toast is shown.
     */
    public void getLocationInfo() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // 已经获取权限
                        SPUtils.put(this, "isReadLocation", true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBaiDuLocationInstance.startBaiDuLocation();
                            }
                        }, 500);

                    } else {
                        // 未获取权限
                        ToastUtil.showToast("没有定位权限");

                    }
                });
    }

    /**
     * Opens the coupon picker with the goods, current count, zilist and the selected coupon if
     * there is one. onActivityResult matches request code 10022 to read the chosen coupon.
     */
    public void toCouponList() {
        Intent intent = new Intent(mContext, CouponListByIdActivity.class);
        intent.putExtra("INTENT_TYPE", 2);
        intent.putExtra("goodsID", goodsID);
        intent.putExtra("count", numberCount);
        if (!TextUtils.isEmpty(couponID)) {
            intent.putExtra("selectCouponID", couponID);
        }
        intent.putExtra("type", "2");
        intent.putExtra("zilist", zilist);
        SubmitOrderActivity.this.startActivityForResult(intent, 10022);
    }

    /**
     * Acts only when the goods reply set fuwufei to "1": under 10 items the fee label reads
     * "¥300", and from 10 on it reads "0". Example: count 9 shows ¥300 and count 10 shows 0.
     * Before the goods reply fuwufei is empty and nothing changes.
     */
    private void checkServicePrice() {

        if (!fuwufei.equals("0")) {
            if (fuwufei.equals("1")) {
                if (numberCount < 10) {
                    servicePriceTv.setText("¥300");
                } else {
                    servicePriceTv.setText("0");
                }
            }
        }

    }

    /**
     * Created with the activity on the main thread, so its messages run there. It handles the
     * pay-method cases (1051 Alipay, 1052 WeChat), the Alipay result (SDK_PAY_FLAG), the delayed
     * success step (PAY_SUCCESS), list picks, and re-enabling the submit button (1 and SUBMIT).
     */
    @SuppressLint("HandlerLeak")
    private Handler mHand = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The map from PayTask is wrapped in PayResult. On success the screen moves on
                // after one second through PAY_SUCCESS; otherwise only a failure toast is shown.
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtil.i(TAG, "payResult==" + payResult.toString());
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, R.string.pay_success, Toast.LENGTH_SHORT).show();
                        mHand.sendEmptyMessageDelayed(PAY_SUCCESS, 1 * 1000);
                    } else {
                        Toast.makeText(mContext, R.string.pay_failed, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case PAY_SUCCESS:
                    toPaySuccess();
                    break;

                // Sleeps 500 ms on the main thread before re-enabling submit, so with the usual
                // 2000 ms delay the button returns about 2.5 s after the message was sent.
                case 1:
                    try {
                        Thread.sleep(500);
                        submitOrderBtn.setClickable(true);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1051:
                    // After an addition order newOrderId is empty, so the addition id is copied
                    // into it and paid with addtionOrderPrice. Once it is copied, later choices
                    // still pay it as an addition.
                    if (TextUtils.isEmpty(newOrderId) || newOrderId.equals(orderAddtionId)) {
                        if (!TextUtils.isEmpty(orderAddtionId)) {
                            newOrderId = orderAddtionId;
                            createAdditionAlipayOrder(newOrderId, addtionOrderPrice);
                        }

                    } else {
                        createAlipayOrder(newOrderId);
                    }

                    break;
                // Same choice as 1051 but for WeChat: an add-on id is paid through
                // createAdditionWechatOrder with addtionOrderPrice, and a plain order through
                // createWechatOrder.
                case 1052:
                    if (TextUtils.isEmpty(newOrderId) || newOrderId.equals(orderAddtionId)) {
                        if (!TextUtils.isEmpty(orderAddtionId)) {
                            newOrderId = orderAddtionId;
                            createAdditionWechatOrder(newOrderId, addtionOrderPrice);
                        }

                    } else {
                        createWechatOrder(newOrderId);
                    }

                    break;

                // Behaves the same as message 1.
                case SUBMIT:
                    try {
                        Thread.sleep(500);
                        submitOrderBtn.setClickable(true);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                // arg1 indexes the server package list; the pick sets packageID, the package label
                // with its price, and the total.
                case SET_PACKAGE:
                    int indexPackage = msg.arg1;
                    packageID = packages.get(indexPackage).getId();
                    packageTypeTv.setText(packages.get(indexPackage).getName() + "     ¥" + packages.get(indexPackage).getPays());

                    updatePriceTv(packages.get(indexPackage).getPays());
                    break;
                case SET_SEX:
                    int index2 = msg.arg1;
                    String sex = sexList.get(index2);
                    sexTv.setText(sex);
                    break;
                // arg1 indexes the server city list, which lines up with cityList after
                // refreshCityList. With no server cities the pick is ignored and cityID keeps its
                // value.
                case SET_CITY:
                    int index = msg.arg1;
                    if (citys != null && citys.size() > 0) {
                        cityID = citys.get(index).getId();

                        String city = citys.get(index).getName();
                        cityNameTv.setText(city);
                    }
                    break;
            }
        }
    };

    /**
     * Opens the add-on success screen when the add-on list is visible and the plain one otherwise,
     * using the same visibility test as submit. orderId is newOrderId, which after an add-on
     * payment holds the add-on id copied in 1051 or 1052.
     */
    public void toPaySuccess() {
        Intent intent = new Intent();
        if (moreRecyclerview.getVisibility() == View.VISIBLE) {
            intent.setClass(mContext, PayAdditionSuccessActivity.class);
        } else {
            intent.setClass(mContext, PaySuccessNewActivity.class);
        }
        intent.putExtra("orderId", newOrderId);
        intent.putExtra("name", name);
        intent.putExtra("phonenumber", phoneNumber);
        intent.putExtra("serviceType", title);
        startActivity(intent);
    }

    /**
     * Loads the cities offered for goodsID. Code "10000" replaces the city list, any other code
     * shows the server message, and exceptions in reply handling are printed and ignored.
     */
    public void getCityList() {
        String token = UserCache.getAppUserToken();
        new BaseAllRequest<CityList>() {
            @Override
            public void onRequest(CityList cityList) {
                LogUtil.d(TAG, "cityList.toString()==" + cityList.toString());
                try {
                    String returncode = cityList.getReturncode();
                    String msg = cityList.getMsg();
                    if (returncode.equals("10000")) {
                        CityList.CityListDetails data = cityList.getData();
                        refreshCityList(data);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getTijianCitys(token, goodsID));
    }

    /**
     * Server cities; entry i matches cityList entry i after refreshCityList.
     */
    private List<City> citys = new ArrayList<>();
    /**
     * Fallback entry for the city dialog until the server list arrives.
     */
    private String[] cityArray = {"上海"};
    private List<String> cityList = new ArrayList<>();

    /**
     * The first server city becomes the shown and selected one. A null or empty list keeps the
     * earlier cityList and cityID.
     */
    private void refreshCityList(CityList.CityListDetails deatils) {
        citys = deatils.getCitys();
        if (citys != null && citys.size() > 0) {
            cityList.clear();
            for (int i = 0; i < citys.size(); i++) {
                cityList.add(citys.get(i).getName());
            }
            cityNameTv.setText(citys.get(0).getName());
            cityID = citys.get(0).getId();
        }

    }

    /**
     * Server packages, read by index in the SET_PACKAGE case.
     */
    private List<TreatmentPackage> packages = new ArrayList<>();
    private String[] packageArray = {"A套餐     ¥1000", "B套餐     ¥800", "C套餐     ¥600", "D套餐     ¥300"};
    private List<String> packageList = new ArrayList<>();

    private void refreshPackageList(PackageList.PackageListDetails deatils) {
        packages = deatils.getPlans();
        if (packages != null && packages.size() > 0) {
            packageList.clear();
            for (int i = 0; i < packages.size(); i++) {
                TreatmentPackage c = packages.get(i);
                String name = c.getName();
                String price = c.getPays();
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(price)) {
                    packageList.add(name + "     ¥" + price);
                }

            }
            if (packages.get(0).getName().equals("无")) {
                packageTypeTv.setText(packages.get(0).getName());
            } else {
                packageTypeTv.setText(packages.get(0).getName());
            }
            updatePriceTv(packages.get(0).getPays());
            packageID = packages.get(0).getId();

            price = packages.get(0).getPays();
        }

    }

    /**
     * 姓名
     */
    private String name = "";
    /**
     * 手机号
     */
    private String phoneNumber = "";
    /**
     * 地址
     */
    private String address = "";
    /**
     * 选择城市id
     */
    private String cityID = "";
    /**
     * 购买数量
     */
    private int numberCount = 1;
    /**
     * 服务费
     */
    private String fuwufei = "";
    private String packageID = "";
    /**
     * Unit price sent with orders; set by the goods reply and overwritten by any non-empty price
     * in a total reply.
     */
    private String price = "";
    /**
     * Unit price shown in packagePriceTv; refreshGoodsInfo is the only code here that sets it.
     */
    private String goodsPrice = "";
    /**
     * Server total; empty until the first total reply, which refreshGoodsInfo checks so it does
     * not overwrite a total already shown.
     */
    private String sumPrice = "";
    /**
     * Chosen coupon, set by refreshCouponUI or the picker result and empty for none; totals and
     * orders send it.
     */
    private String couponID = "";
    private String mdtyuyueid = "";
    private String couponPrice = "";
    private String idNumber = "";
    private String sex = "";
    private String age = "";
    /**
     * Plain order id from createOrder's reply. A successful delete or an add-on order empties it,
     * and it is set to orderAddtionId when an add-on is paid.
     */
    private String newOrderId = "";

    /**
     * Copies the form into fields, joining the two address boxes with no separator ("A" and "B"
     * give "AB"). It returns nothing, so callers recheck with isDataValid. On failure it shows a
     * toast and sends the delayed message 1 that turns submit back on.
     */
    public void getData() {
        name = nameEdit.getText().toString().trim();
        age = ageEdit.getText().toString().trim();
        phoneNumber = phoneEdit.getText().toString();
        sex = sexTv.getText().toString();
        address = addressEdit.getText().toString().trim();
        String detailsAddress = detailsAddressEdit.getText().toString().trim();
        address = address + detailsAddress;
        if (TextUtils.isEmpty(name)
                | TextUtils.isEmpty(address)
                | TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast("还有信息没有填写,请填写完再进行提交");

            mHand.sendEmptyMessageDelayed(1, 2000);

            return;
        }
        // A phone that fails StringUtil.isPhone gets its own toast and its own re-enable message.
        if (!TextUtils.isEmpty(phoneNumber) && !StringUtil.isPhone(phoneNumber)) {
            ToastUtil.showToast(R.string.toast_input_phonenumber);
            mHand.sendEmptyMessageDelayed(1, 2000);
        }
    }

    /**
     * Sends a plain order with the form, count, coupon and prices. A "10000" reply stores
     * newOrderId and opens the pay dialog, whose choice is handled in the 1051 or 1052 case; any
     * other reply shows the server message.
     */
    public void createOrder() {
        getData();
        if (!isDataValid()) {
            return;
        }

        new BaseAllRequest<CreateOrderInfo>() {
            @Override
            public void onRequest(CreateOrderInfo createOrderInfo) {
                LogUtil.d(TAG, "createOrderInfo receive:" + createOrderInfo.toString());
                try {
                    String returncode = createOrderInfo.getReturncode();
                    String msg = createOrderInfo.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        CreateOrderInfo.OrderInfoDetails data = createOrderInfo.getData();
                        newOrderId = data.getOrderid();
                        String orderNo = data.getOrderno();
                        mDialogUtil.showNewPayDialog();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.createOrder(UserCache.getAppUserToken(),
                "", cityID, name, sex, age, phoneNumber, doctorID, "",
                goodsID, address, "2", zilist, numberCount, couponID,
                mdtyuyueid, price, couponPrice, sumPrice, idNumber));
        // Re-enables submit two seconds later, whatever the reply.
        mHand.sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * Add-on order id and price from createAdditionOrderRequest's reply, read by the 1051 and 1052
     * cases.
     */
    private String orderAddtionId = "";
    private String addtionOrderPrice = "";

    /**
     * Repeats the checks of getData on the fields it has just copied.
     */
    private boolean isDataValid() {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(address)
                && !TextUtils.isEmpty(phoneNumber) && StringUtil.isPhone(phoneNumber);
    }

    /**
     * Asks the server for the Alipay order string of a plain order (with zilist) and hands it to
     * startAlipay; a non-"10000" reply is toasted.
     */
    public void createAlipayOrder(String orderid) {
        new BaseAllRequest<AlipayOrderInfo>() {
            @Override
            public void onRequest(AlipayOrderInfo alipayOrderInfo) {
                try {
                    LogUtil.i(TAG, " BaseAllRequest alipayOrderInfo()   ===" + alipayOrderInfo.toString());
                    String returncode = alipayOrderInfo.getReturncode();
                    String msg = alipayOrderInfo.getMsg();
                    if (returncode.equals("10000")) {
                        String alipay = alipayOrderInfo.getData().getInfo();
                        startAlipay(alipay);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.createAlipayOrder(UserCache.getAppUserToken(), orderid, zilist));
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
     * is posted to mHand as SDK_PAY_FLAG and handled on the main thread.
     */
    public void startAlipay(final String alipay) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay2 = new PayTask(SubmitOrderActivity.this);
                Map<String, String> result = alipay2.payV2(alipay, true);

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
     * Gets the WeChat prepay fields for a plain order and passes them to startWechatPayThread.
     */
    public void createWechatOrder(String orderid) {
        String access_token = UserCache.getAppUserToken();
        new WechatOrderRequest(mContext) {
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
        }.startWechatOrderRequest(access_token, orderid, zilist);

    }

    /**
     * Runs on the calling thread and starts no thread. It stops with a toast when WeChat is not
     * installed. Otherwise it copies the server prepay fields into payRequest and hands it to
     * WeChat with sendReq, whose return value is only logged.
     */
    public void startWechatPayThread(WechatOrderInfo.WechatOrder weChatInfo) {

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
        payRequest.extData = "app data";

        boolean isok = api.sendReq(payRequest);

        LogUtil.i(TAG, "start          weixinPayThread()================================" + isok);
    }

    /**
     * 微信支付结果
     */
    @Subscribe
    public final void onEventMainThread(WechatPayEvent event) {
        // Responds only to returnCode 0 (success, moving on after one second), -1 (error) and -2
        // (cancel). Other codes, and any event received while isAlive is false, are ignored.
        LogUtil.d(TAG, "isAlive==CreateOrderActivity           WechatPayEvent==" + event.toString());
        if (isAlive) {
            int returnCode = event.getReturnCode();
            if (returnCode == 0) {

                ToastUtil.showToast(R.string.wechat_pay_success);
                mHand.sendEmptyMessageDelayed(PAY_SUCCESS, 1 * 1000);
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
        // Marks the page as started for Umeng analytics; onPause marks its end.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }


    /**
     * Loads a saved order by id and passes a "10000" reply to refreshUI.
     */
    public void getFillInOrderDetails(String orderID) {
        new BaseAllRequest<FillInOrderInfo>() {
            @Override
            public void onRequest(FillInOrderInfo fillInOrderInfo) {
                try {
                    LogUtil.d(TAG, "fillInOrderInfo.toString()==" + fillInOrderInfo.toString());
                    String returncode = fillInOrderInfo.getReturncode();
                    String msg = fillInOrderInfo.getMsg();

                    if (returncode.equals("10000")) {
                        FillInOrderInfo.OrderInfo data = fillInOrderInfo.getData();
                        refreshUI(data);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.startBaseAllRequest("",RequestManage.getFillinOrderDetails(UserCache.getAppUserToken(), orderID));
    }

    /**
     * Prefills the form from a saved order. goodsID becomes the order's plan id and the goods info
     * is fetched again, so that reply later replaces the package label set here with the goods
     * name. The city name is found by id in citys; if the city list has not loaded yet, nothing
     * matches and the label keeps its value.
     */
    private void refreshUI(FillInOrderInfo.OrderInfo details) {
        goodsID = details.getPlanid();
        getTijianTaoCanInfo();
        title = details.getName();
        serviceTypeTv.setText(title);
        nameEdit.setText(details.getPatientname());
        sexTv.setText(details.getPatientsex());
        ageEdit.setText(details.getPatientage());
        if (!TextUtils.isEmpty(details.getPatientphone())) {
            phoneEdit.setText(details.getPatientphone());
        }
        cityID = details.getCityid();
        packageTypeTv.setText(details.getPlanid());
        for (int i = 0; i < citys.size(); i++) {
            City city = citys.get(i);
            String cityid = city.getId();
            if (cityID.equals(cityid)) {
                String cityName = city.getName();
                cityNameTv.setText(cityName);
            }
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before the activity is torn down, matching the register in
        // onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Passed in by the intent. The goods, coupon, plain order and plain pay requests send it, and
     * the coupon picker receives it.
     */
    private String zilist = "";
    private String[] sexArray = {"男", "女"};
    private List<String> sexList = new ArrayList<>();

    /**
     * Fetches goods info for goodsID and zilist and passes a "10000" reply to refreshGoodsInfo.
     */
    public void getTijianTaoCanInfo() {
        String token = UserCache.getAppUserToken();
        new BaseAllRequest<PhysicalExaminationInfo>() {
            @Override
            public void onRequest(PhysicalExaminationInfo physicalExaminationInfo) {
                LogUtil.d(TAG, "physicalExaminationInfo.toString()==" + physicalExaminationInfo.toString());
                try {
                    String returncode = physicalExaminationInfo.getReturncode();
                    String msg = physicalExaminationInfo.getMsg();

                    if (returncode.equals("10000")) {
                        TreatmentGoods details = physicalExaminationInfo.getData();

                        refreshGoodsInfo(details);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.startBaseAllRequest("",RequestManage.getTijianGoodsInfo(token, goodsID, zilist));
    }

    /**
     * Takes the goods price as both price and goodsPrice and labels the goods. It shows or hides
     * the service-fee rows from fuwufei: "0" hides them, "1" shows them, and other values leave
     * them as they were. It also runs after refreshUI changes goodsID, so a later reply overrides
     * labels and price set before it.
     */
    private void refreshGoodsInfo(TreatmentGoods deatils) {
        String name = deatils.getName();
        String imagepath = deatils.getImagepath();
        LogUtil.d("OkGo", "imagepath==" + imagepath);
        price = deatils.getPrice();
        if (!TextUtils.isEmpty(imagepath) && imagepath.startsWith("http")) {
            Uri uri = Uri.parse(imagepath);
            LogUtil.d("OkGo", "imagepath=uri=" + uri);
            imageview.setImageURI(uri);
            LogUtil.d("OkGo", "setImageURI");
        }
        goodsPrice = deatils.getPrice();
        packageTypeTv.setText(name);
        packagePriceTv.setText("¥" + price);
        serviceTypeTv.setText(name);
        // A total that sumPrice has already given (with the coupon) stays when this reply comes later.
        updatePriceTv(TextUtils.isEmpty(sumPrice) ? price : sumPrice);

        fuwufei = deatils.getFuwufei();
        if (fuwufei.equals("0")) {
            serviceStr.setVisibility(View.GONE);
            servicePriceTv.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            serviceTipsStr.setVisibility(View.GONE);
        } else {
            if (fuwufei.equals("1")) {
                serviceStr.setVisibility(View.VISIBLE);
                servicePriceTv.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                serviceTipsStr.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Deletes the pending plain order. On success newOrderId is cleared and a new order is made by
     * the same quantity and add-on rule as the submit button; a failure only shows the server
     * message.
     */
    public void deleteOrder(String orderID) {
        String token = UserCache.getAppUserToken();
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean base) {
                LogUtil.d(TAG, "deleteOrder==" + base.toString());
                try {
                    String returncode = base.getReturncode();
                    String msg = base.getMsg();
                    if (returncode.equals("10000")) {
                        newOrderId = "";
                        if (numberCount == 1) {
                            if (moreRecyclerview.getVisibility() == View.VISIBLE) {
                                createAdditionOrderRequest();
                            } else {
                                createOrder();
                            }
                        } else {
                            createOrder();
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.startBaseAllRequest("",RequestManage.deleteOrderByID(token, orderID));
    }


    /**
     * Asks the server for the total for count items with the current fuwufei and couponID. Each
     * non-empty reply field replaces its own field, and empty ones keep the old value: sumprice
     * "850" with an empty price sets sumPrice to 850 and keeps price. refreshPrice then redraws.
     */
    public void sumPrice(int count) {

        new BaseAllRequest<PriceInfo>() {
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

                        String price2 = data.getPrice();
                        if (price2 != null && !TextUtils.isEmpty(price2)) {
                            price = price2;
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
        }.startBaseAllRequest("",RequestManage.sumPrice(goodsID, count, fuwufei, couponID));

    }

    /**
     * Shows the unit price, with the count when it is above 1 (goodsPrice "200" and count 3 give
     * "¥200x3"). It also shows the last known total, which can lag behind until a pending total
     * reply arrives.
     */
    private void refreshPrice() {
        if (numberCount == 1) {
            packagePriceTv.setText("¥" + goodsPrice);
        } else {
            packagePriceTv.setText("¥" + goodsPrice + "x" + numberCount);
        }
        updatePriceTv(sumPrice);
    }

    /**
     * Handles the coupon picker's result; a cancel or missing data keeps the old coupon. Both
     * extras empty means no coupon; otherwise the label shows "-¥" plus couponPrice. The total is
     * then requested with the new couponID.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10022 && resultCode == Activity.RESULT_OK && data != null) {

            couponID = data.getStringExtra("couponID");
            couponPrice = data.getStringExtra("couponPrice");
            if (TextUtils.isEmpty(couponID) && TextUtils.isEmpty(couponPrice)) {
                couponTv.setText("不使用优惠券");
            } else {
                couponTv.setText("-¥" + couponPrice);
            }
            sumPrice(numberCount);
        }
    }

    /**
     * Loads coupons with state "1" for the goods, zilist and current count, and passes a "10000"
     * reply to refreshCouponUI, which also requests the total. The price sent is the local empty
     * string, not the price field. Without a network only a toast is shown, so this path does not
     * refresh the total.
     */
    public void getCoupontListByIdRequest() {
        BaseAllRequest request = new BaseAllRequest<CouponList>() {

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
            String access_token = UserCache.getAppUserToken();

            String type = "2";

            String couponstate = "1";
            String number = "" + numberCount;
            String price = "";

            request.startBaseAllRequest("",RequestManage.getCouponNewListById(access_token, goodsID, type,
                    zilist, couponstate, number, price));

        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }

    }

    /**
     * Picks the coupon flagged ismax "1". If several are flagged the last one wins, and one total
     * request is made for it. With none flagged, the first coupon is used.
     */
    private void refreshCouponUI(CouponList.CouponListDetails deatils) {
        List<Coupon> couponlist = deatils.getMycouponlist();
        if (couponlist != null && couponlist.size() > 0) {
            boolean hasIsMax = false;
            for (int i = 0; i < couponlist.size(); i++) {
                Coupon coupon = couponlist.get(i);
                String max = coupon.getIsmax();
                String conponid = coupon.getId();
                String denominat = coupon.getDenominat();
                if (max.equals("1")) {
                    hasIsMax = true;
                    couponID = conponid;

                    couponPrice = StringUtil.getPrice(denominat);
                    if (TextUtils.isEmpty(couponPrice)) {
                        couponTv.setText("无可用优惠券");
                    } else {
                        couponTv.setText("-¥" + couponPrice);
                    }
                }
            }
            if (hasIsMax) {
                sumPrice(numberCount);
            }
            // Only this fallback and the empty-list branch set the label color; the ismax branch
            // keeps the color last set.
            if (!hasIsMax) {
                Coupon coupon = couponlist.get(0);
                String max = coupon.getIsmax();
                String conponid = coupon.getId();
                String denominat = coupon.getDenominat();
                couponID = conponid;

                couponPrice = StringUtil.getPrice(denominat);
                if (TextUtils.isEmpty(couponPrice)) {
                    couponTv.setText("无可用优惠券");
                    couponTv.setTextColor(Color.parseColor("#666666"));
                } else {

                    couponTv.setText("-¥" + couponPrice);
                    couponTv.setTextColor(Color.parseColor("#FF00FF"));
                }
                sumPrice(numberCount);
            }
        } else {
            // With no coupons, couponID and couponPrice are cleared before the total is
            // requested.
            couponID = "";
            couponPrice = "";
            sumPrice(numberCount);
            couponTv.setText("无可用优惠券");
            couponTv.setTextColor(Color.parseColor("#666666"));
        }

    }

    /**
     * Loads the default health profile and passes a "10000" reply to refreshUser; offline it only
     * shows a toast.
     */
    public void getDefaultHealthUserInfo() {
        BaseAllRequest request = new BaseAllRequest<HealthRecordUserInfo>() {

            @Override
            public void onRequest(HealthRecordUserInfo healthRecordUserInfo) {
                try {
                    LogUtil.i(TAG, " healthRecordUserInfo()   ===" + healthRecordUserInfo.toString());
                    String returncode = healthRecordUserInfo.getReturncode();
                    String msg = healthRecordUserInfo.getMsg();
                    if (returncode.equals("10000")) {
                        HealthRecordUser data = healthRecordUserInfo.getData();
                        refreshUser(data);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (NetUtil.isNetworkEnable(mContext)) {
            String access_token = UserCache.getAppUserToken();
            request.startBaseAllRequest("",RequestManage.getHealthUserDefaultInfo(access_token, ""));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }

    }

    /**
     * Fills name, sex and age from the profile when they are present. The phone goes straight into
     * phoneNumber, not into the phone box, and getData overwrites phoneNumber from the box before
     * any order is sent.
     */
    private void refreshUser(HealthRecordUser deatils) {
        if (deatils != null) {
            String name = deatils.getName();
            String age = deatils.getAge();
            String sex = deatils.getSex();
            if (!TextUtils.isEmpty(name)) {
                nameEdit.setText(name);
            }
            if (!TextUtils.isEmpty(sex)) {
                sexTv.setText(sex);
            }
            phoneNumber = deatils.getPhone();
            if (!TextUtils.isEmpty(age)) {
                // Age examples: "35岁" becomes "35", and a months value such as "3个月" becomes "1".
                if (age.contains("个月")) {
                    age = "1";
                }
                // 不带“岁”的年龄按1显示
                if (age.contains("岁")) {
                    age = age.replace("岁", "");
                } else {
                    age = "1";
                }
                ageEdit.setText(age);
            }
        }
    }


    /**
     * 修改价格
     */
    public void updatePriceTv(String price1) {
        // Styles only the first four characters, the 合计：¥ prefix, at 14dp in the accent color; the
        // amount keeps the TextView's own style. Example: "850" shows as 合计：¥850.
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder("合计：¥" + price1);
        ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4BCCBC"));
        mSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(mForegroundColorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceTv.setText(mSpannableStringBuilder);
    }

    /**
     * Shared list the add-on adapter displays; setAdditionAdapter refills it in place.
     */
    List<Addition> additionList = new ArrayList<>();


    /**
     * Loads the recommended add-ons and hands them to setAdditionAdapter; a non-"10000" reply is
     * toasted.
     */
    public void getAdditionRequest() {
        new BaseAllRequest<AdditionList>() {

            @Override
            public void onRequest(AdditionList additionList) {
                try {
                    LogUtil.i(TAG, " additionList()   ===" + additionList.toString());
                    String returncode = additionList.getReturncode();
                    String msg = additionList.getMsg();
                    if (returncode.equals("10000")) {

                        List<Addition> recommendTj = additionList.getData().getRecommendTj();
                        setAdditionAdapter(recommendTj);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getAddition(UserCache.getAppUserToken()));
    }

    /**
     * Selections come from selectAdditionAdapter, which exists only after an addition list has
     * loaded. Without it, or with no selection, an empty id list is sent.
     */
    public void createAdditionOrderRequest() {
        getData();
        if (!isDataValid()) {
            return;
        }
        List mselectedList = selectAdditionAdapter == null ? null : selectAdditionAdapter.getmSelectedList();
        List<String> mIds = new ArrayList<>();
        if (mselectedList != null && mselectedList.size() > 0) {
            for (int i = 0; i < mselectedList.size(); i++) {
                Addition addition = (Addition) mselectedList.get(i);
                mIds.add(addition.getId());
            }
        }

        // A "10000" reply empties newOrderId and stores the add-on id and price, so the pay choice
        // in 1051 or 1052 pays the add-on; it then opens the pay dialog.
        new BaseAllRequest<CreateOrderInfo>() {
            @Override
            public void onRequest(CreateOrderInfo createOrderInfo) {
                LogUtil.d(TAG, "createAdditionOrderRequest receive:" + createOrderInfo.toString());
                try {
                    String returncode = createOrderInfo.getReturncode();
                    String msg = createOrderInfo.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        CreateOrderInfo.OrderInfoDetails data = createOrderInfo.getData();
                        newOrderId = "";
                        orderAddtionId = data.getOrdersAdditionalid();
                        addtionOrderPrice = data.getPrice();

                        String orderNo = data.getOrderno();
                        mDialogUtil.showNewPayDialog();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest(
                "", RequestManage.createAdditionOrder(UserCache.getAppUserToken(), goodsID,
                        cityID, name, sex, age, phoneNumber, "", address,couponID, price, couponPrice, sumPrice, mIds));
        // Re-enables submit two seconds later, whatever the reply.
        mHand.sendEmptyMessageDelayed(1, 2000);
    }
    /**
     * Gets the Alipay order string for an add-on order, identified by its id and price rather than
     * by zilist, and hands it to startAlipay.
     */
    public void createAdditionAlipayOrder(String orderid, String additionPrice) {
        new BaseAllRequest<AlipayOrderInfo>() {
            @Override
            public void onRequest(AlipayOrderInfo alipayOrderInfo) {
                try {
                    LogUtil.i(TAG, " BaseAllRequest alipayOrderInfo()   ===" + alipayOrderInfo.toString());
                    String returncode = alipayOrderInfo.getReturncode();
                    String msg = alipayOrderInfo.getMsg();
                    if (returncode.equals("10000")) {
                        String alipay = alipayOrderInfo.getData().getInfo();
                        startAlipay(alipay);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("",RequestManage.createAdditionAlipayOrder(UserCache.getAppUserToken(), orderid, additionPrice));
    }
    /**
     * Gets the WeChat prepay fields for an add-on order, by id and price, and passes them to
     * startWechatPayThread.
     */
    public void createAdditionWechatOrder(String orderid, String additionPrice) {
        String access_token = UserCache.getAppUserToken();
        new WechatOrderRequest(mContext) {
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
        }.startAdditionWechatOrderRequest(access_token, orderid, additionPrice);

    }

    /**
     * Asks for the total of the goods with the selected add-ons and the current coupon; the count
     * is not sent. Reply fields are merged as in sumPrice, and refreshPrice then redraws.
     */
    private void updateSumPrice(List<String> mids) {

        new BaseAllRequest<PriceInfo>() {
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

                        String price2 = data.getPrice();
                        if (price2 != null && !TextUtils.isEmpty(price2)) {
                            price = price2;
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
        }.startBaseAllRequest("",RequestManage.sumPriceActivation(UserCache.getAppUserToken(), goodsID, couponID, mids));
    }

    /**
     * Left empty; clicks are handled in onViewClicked.
     */
    @Override
    public void onClick(View view) {

    }


}
