/*
 * Runs the order form for a health service. It fills the patient fields from the locally stored
 * user and from the server's default health record, and it loads packages, cities, coupons and a
 * price computed by the server. It then creates an order and pays for it through Alipay or WeChat.
 * Most server calls are BaseAllRequest subclasses whose onRequest treats returncode "10000" as
 * success and otherwise toasts the server message. Form state lives in shared fields (packageID,
 * cityID, couponID, couponPrice, price, sumPrice, newOrderId) that each callback overwrites, so
 * the response that arrives last decides the value. List-dialog picks and Alipay results come back
 * as mHand messages, and WeChat results come back as a WechatPayEvent through EventBus.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.cydatra.freelyhealth.activity.PaySuccessActivity;
import com.cydatra.freelyhealth.alipay.PayResult;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.AlipayOrderInfo;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.City;
import com.cydatra.freelyhealth.model.CityList;
import com.cydatra.freelyhealth.model.Coupon;
import com.cydatra.freelyhealth.model.CouponList;
import com.cydatra.freelyhealth.model.CreateOrderInfo;
import com.cydatra.freelyhealth.model.FillInOrderInfo;
import com.cydatra.freelyhealth.model.PackageList;
import com.cydatra.freelyhealth.model.PriceInfo;
import com.cydatra.freelyhealth.model.TreatmentPackage;
import com.cydatra.freelyhealth.model.TreatmentService;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.model.WechatOrderInfo;
import com.cydatra.freelyhealth.model.mine.HealthRecordUser;
import com.cydatra.freelyhealth.model.mine.HealthRecordUserInfo;
import com.cydatra.freelyhealth.server.event.WechatPayEvent;
import com.cydatra.freelyhealth.server.request.WechatOrderRequest;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.utils.DialogUtil;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FillInOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cityNameTv)
    TextView cityNameTv;
    @BindView(R.id.imageview)
    SimpleDraweeView imageview;
    @BindView(R.id.serviceTypeTv)
    TextView serviceTypeTv;
    @BindView(R.id.lineview)
    View lineview;
    @BindView(R.id.idNumberEdit)
    EditTextWithCompound idNumberEdit;
    @BindView(R.id.id_number_layout)
    LinearLayout idNumberLayout;
    /**
     * Comes from the intent and keys the city, package, coupon-free service-detail and
     * order-detail lookups. refreshUI(FillInOrderInfo.OrderInfo) replaces it with the saved
     * order's plan id.
     */
    private String goodsID = "";
    private String title = "";
    @BindView(R.id.nameEdit)
    EditTextWithCompound nameEdit;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.ageEdit)
    EditTextWithCompound ageEdit;
    private DialogUtil mDialogUtil;
    /**
     * onViewClicked passes these to mDialogUtil.setListType, and mHand switches on the same values
     * as msg.what to apply the picked row.
     */
    public static final int CLOSE_DIALOG = 100;
    public static final int SET_PACKAGE = 101;
    public static final int SET_SEX = 102;
    public static final int SET_CITY = 103;
    @BindView(R.id.price)
    TextView priceTv;
    private String imageUrl = "";
    private PayReq payRequest = null;
    /**
     * Gates handling of WechatPayEvent. Both onCreate and onResume set it to true.
     */
    private boolean isAlive = false;
    private String TAG = "FillInOrderActivity";
    /**
     * When non-empty, initData loads this saved order's details instead of requesting packages for
     * the intent's goodsID.
     */
    String orderID = "";


    private String cityID = "";
    private String packageID = "";
    //传过来的，医生的ID
    private String doctorID = "";
    //医生预约时间的ID
    private String mdtyuyueid = "";

    @BindView(R.id.couponTv)
    TextView couponTv;
    private IWXAPI api; //微信API
    /**
     * Private mHand codes: PAY_SUCCESS opens the success screen and SDK_PAY_FLAG carries the
     * Alipay result map.
     */
    private static final int PAY_SUCCESS = 107;
    private static final int SDK_PAY_FLAG = 108;
    private static final int SUBMIT = 109;

    /**
     * Built on the main thread while the activity is constructed, so posts from the Alipay worker
     * thread and delayed posts run back on the thread that may touch views.
     */
    private Handler mHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Posted two seconds after createOrder sends a request or rejects the input,
                    // to make the submit button clickable again.
                    submitOrderBtn.setClickable(true);
                    break;
                case 1051:
                    // Cases 1051 and 1052 carry no order id. Both pay for newOrderId, which only a
                    // successful createOrder response sets and which deleteOrder clears.
                    createAlipayOrder(newOrderId);
                    break;
                case 1052:
                    createWechatOrder(newOrderId);
                    break;
                case PAY_SUCCESS:
                    toPaySuccess();
                    break;
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.i(TAG, "payResult==" + payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, R.string.pay_success, Toast.LENGTH_SHORT).show();
                        // toPaySuccess runs one second after the toast rather than at once.
                        mHand.sendEmptyMessageDelayed(PAY_SUCCESS, 1000);

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, R.string.pay_failed, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case SET_PACKAGE:
                    int packagePosition = msg.arg1;
                    // arg1 is used as an index into packages, while the dialog shows packageList.
                    // The two line up because refreshPackageList drops every package that lacks
                    // a name or a price.
                    packageID = packages.get(packagePosition).getId();
                    // Shows the package as "name ¥pays", matching the format of the rows in
                    // packageList.
                    packageTypeTv.setText(packages.get(packagePosition).getName() + "     ¥" + packages.get(packagePosition).getPays());
                    priceTv.setText("     ¥" + packages.get(packagePosition).getPays());
                    LogUtil.d(TAG, "SET_PACKAGE   sumPrice(packageID)===" + packageID);
                    // The coupon query that follows calls sumPrice when it finds no coupons or
                    // finds a flagged one, and the server total then replaces this package price
                    // in priceTv.
                    getCoupontListByIdRequest();
                    break;
                case SET_SEX:
                    int sexPosition = msg.arg1;
                    // sexList holds the two fixed sexArray entries that initDataList copied in.
                    String sex = sexList.get(sexPosition);
                    sexTv.setText(sex);
                    break;
                case SET_CITY:
                    // cityList and citys must stay index-aligned. refreshCityList rebuilds
                    // cityList from citys, so the position chosen in the dialog selects the
                    // matching City id. The placeholder city, shown until the server lists any,
                    // has no City and keeps the city id.
                    int cityPosition = msg.arg1;
                    String city = cityList.get(cityPosition);
                    if (cityPosition < citys.size()) {
                        cityID = citys.get(cityPosition).getId();
                    }
                    cityNameTv.setText(city);
                    break;
            }
        }
    };
    @BindView(R.id.phoneEdit)
    EditTextWithCompound phoneEdit;
    @BindView(R.id.packageTypeTv)
    TextView packageTypeTv;
    @BindView(R.id.cityLayout)
    LinearLayout cityLayout;
    /**
     * Placeholder city that fills cityList until refreshCityList replaces it with the names from
     * the server.
     */
    private String[] cityArray = {"上海"};
    private List<String> cityList = new ArrayList<>();
    @BindView(R.id.packagestr)
    TextView packagestr;
    private String[] packageArray = {};
    /**
     * Display strings "name ¥pays", kept in step with packages. Only refreshPackageList fills it.
     */
    private List<String> packageList = new ArrayList<>();
    @BindView(R.id.sexLayout)
    LinearLayout sexLayout;
    @BindView(R.id.lineview1)
    View lineview1;
    private String[] sexArray = {"男", "女"};
    private List<String> sexList = new ArrayList<>();
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.submitOrderBtn)
    TextView submitOrderBtn;
    @BindView(R.id.serviceTipsTv)
    TextView serviceTipsTv;
    private List<TreatmentPackage> packages = new ArrayList<>();
    private List<City> citys = new ArrayList<>();
    /**
     * Non-empty once an order has been created in this session. The submit button then deletes
     * that order before creating a new one.
     */
    private String newOrderId = "";
    private String name = "";
    private String phoneNumber = "";
    /**
     * Never reassigned here. It is sent as "0" with the order, payment and coupon requests.
     */
    private String zilist = "0";
    /**
     * couponID and couponPrice are set by refreshCouponUI or by the coupon list result. price,
     * couponPrice and sumPrice are all overwritten by sumPrice responses and sent unchanged by
     * createOrder.
     */
    private String couponID = "";
    private String couponPrice = "";
    private String sumPrice = "";
    private String price = "";
    /**
     * Quantity sent to the coupon query as a string. It stays 1 throughout this class.
     */
    private int numberCount = 1;
    /**
     * Full ID number from the health record. The edit field shows a masked form, and createOrder
     * swaps this value back in when the field's text contains "*".
     */
    private String idNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_in_order);
        ButterKnife.bind(this);
        mContext = this;
        // Lets onEventMainThread act on WeChat results from now on.
        isAlive = true;
        SealAppContext.getInstance().pushActivity(this);
        // The WeChat API is created with a null app id and then registered. startWechatPayThread
        // uses it to check for the client and to send the PayReq.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("WECHAT_APP_ID");
        // Paired with unregister in onDestroy. Without this registration the @Subscribe method
        // never receives WechatPayEvent.
        EventBus.getDefault().register(this);
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        // initView must run first, because it builds mDialogUtil and the listeners that later
        // steps and callbacks rely on. When the health-record response arrives, its non-empty
        // fields overwrite what initData copied from the local user.
        initView();
        initData();
        initDataList();
        getDefaultHealthUserInfo();
    }

    private void initAdapter() {

    }

    /**
     * Appends the fixed arrays into the lists that the choice dialogs show.
     */
    private void initDataList() {
        for (int i = 0; i < cityArray.length; i++) {
            cityList.add(cityArray[i]);
        }
        for (int i = 0; i < sexArray.length; i++) {
            sexList.add(sexArray[i]);
        }
    }

    private void initView() {
        // Given mHand so that a pick in its list dialogs can be applied through the SET_* handler
        // cases.
        mDialogUtil = new DialogUtil(this, mHand, "");
        nameEdit.setRightful(null);
        // Phone and age take number input only; name and ID number keep the default input type.
        phoneEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);
        phoneEdit.setRightful(null);
        idNumberEdit.setRightful(null);
        ageEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);
        ageEdit.setRightful(null);

        ageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that starts with "0" is cleared, so the age never has a leading zero. For
                // example, typing "0" empties the field.
                boolean isFrist = ageEdit.toString().equals("0") | s.toString().startsWith("0");

                if (isFrist) {
                    ageEdit.setText("");
                }

                String trim = ageEdit.getText().toString().trim();
                int length = trim.length();
                // Only warns and keeps the text. "121" and "1000" show the toast, while "120" does
                // not. createOrder repeats the check and refuses the order.
                if (length >= 3) {
                    if (length > 3 || Integer.valueOf(trim) > 120) {
                        ToastUtil.showToast("请输入正确的年龄");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        packageTypeTv = (TextView) findViewById(R.id.packageTypeTv);

        cityLayout = (LinearLayout) findViewById(R.id.cityLayout);
        // OnDelayClickListener wraps the submit action, and mHand message 1 later sets the button
        // clickable again.
        submitOrderBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                // A leftover order from an earlier submit is deleted first. deleteOrder's success
                // callback then calls createOrder, so the press still ends in a new order once the
                // delete succeeds.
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

        // Clears a masked ID number so a full one can be typed. It runs on both gaining and losing
        // focus because it tests isFocusable rather than hasFocus. Text without "***" is kept.
        idNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v.isFocusable()) {
                    String idNumber = idNumberEdit.getText().toString().trim();
                    if (idNumber.contains("***")) {
                        idNumberEdit.setText("");
                    }
                }
            }
        });
    }

    private void initData() {
        setHeadTitle(R.string.fill_in_order);
        setHeadleftBackgraud(R.drawable.icon_returned);
        // doctorID and the other extras may be null when the caller didn't set them, and they are
        // passed through to the requests as they are.
        doctorID = getIntent().getStringExtra("doctorID");
        Intent intent = getIntent();
        goodsID = intent.getStringExtra("goodsID");
        title = intent.getStringExtra("title");
        imageUrl = intent.getStringExtra("imageUrl");
        orderID = intent.getStringExtra("orderID");
        // With a saved order, getFillInOrderDetails loads it, and its refreshUI requests packages
        // for the order's plan id. Otherwise packages load now for the intent's goodsID.
        if (TextUtils.isEmpty(orderID)) {
            getPackageList();
        } else {
            getFillInOrderDetails(orderID);
        }
        //不管哪种服务，都需要获取城市列表的
        getCityList();
        LogUtil.d(TAG, "imageUrl==" + imageUrl);
        serviceTypeTv.setText(title);
        //如果是专家特诊或者全程管理服务，需要输入身份证
        if (title.equals("专家特诊") | title.equals("全程管理服务")) {
            idNumberLayout.setVisibility(View.VISIBLE);
            lineview.setVisibility(View.VISIBLE);
        } else {
            idNumberLayout.setVisibility(View.GONE);
            lineview.setVisibility(View.GONE);
        }
        // Only URLs that start with "http" are loaded. Any other value, including null, falls back
        // to a fixed placeholder image.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
            imageview.setImageURI(Uri.parse(imageUrl));
        } else {
            Uri uri = Uri.parse("http://img.taopic.com/uploads/allimg/140113/318739-1401130UH660.jpg");
            imageview.setImageURI(uri);
        }
        // Pre-fills the form from the first locally stored user, but only when a login token
        // exists. Empty name, phone or age values leave their field untouched.
        if (!TextUtils.isEmpty(UserCache.getAppUserToken())) {
            UserDaoUtils userDaoUtils = new UserDaoUtils(mContext);
            List<User> users = userDaoUtils.queryAllUser();
            if (users != null && users.size() > 0) {
                User user = users.get(0);
                LogUtil.d(TAG, "user===" + user.toString());
                String name = user.getName();
                if (!TextUtils.isEmpty(name)) {
                    nameEdit.setText(name);
                }
                String phone = user.getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    phoneEdit.setText(phone);
                }
                String age = user.getAge();
                if (!TextUtils.isEmpty(age)) {
                    ageEdit.setText(age);
                }

            }
        }
        // For goodsID "1" the package row becomes unclickable and shows "无". For "2" and "3"
        // nothing changes.
        if (goodsID != null) {
            switch (goodsID) {
                case "1":
                    packageTypeTv.setClickable(false);
                    packageTypeTv.setText("无");
                    break;
                case "2":
                case "3":
                    break;
            }
        }
        // The service-detail response then replaces title, header and image through
        // refreshUI(TreatmentServiceDetails).
        getTreatmentGoodsDetails();
        LogUtil.d(TAG, "goodsID===========" + goodsID);
    }


    /**
     * Each branch preselects the row that matches the current text, tags the list type that mHand
     * switches on, and opens the shared choice dialog with the matching list.
     */
    @OnClick({R.id.packageTypeTv, R.id.cityLayout, R.id.sexLayout, R.id.packagestr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.packagestr:
            case R.id.packageTypeTv:
                String packageType = packageTypeTv.getText().toString();
                mDialogUtil.setSelectStr(packageType);
                mDialogUtil.setListType(SET_PACKAGE);
                mDialogUtil.setDataList(packageList);
                mDialogUtil.showChoiceCityDialog();
                break;
            case R.id.cityLayout:
                String cityNameType = cityNameTv.getText().toString();
                mDialogUtil.setSelectStr(cityNameType);
                mDialogUtil.setListType(SET_CITY);
                mDialogUtil.setDataList(cityList);
                mDialogUtil.showChoiceCityDialog();
                break;
            case R.id.sexLayout:
                String sexType = sexTv.getText().toString();
                mDialogUtil.setSelectStr(sexType);
                mDialogUtil.setDataList(sexList);
                mDialogUtil.setListType(SET_SEX);
                mDialogUtil.showChoiceCityDialog();
                break;
        }
    }

    /**
     * 支付成功界面
     */
    public void toPaySuccess() {
        // name is captured in createOrder. phoneNumber comes from the default health record in
        // refreshUser, not from phoneEdit.
        Intent intent = new Intent(mContext, PaySuccessActivity.class);
        intent.putExtra("orderId", newOrderId);
        intent.putExtra("name", name);
        intent.putExtra("phonenumber", phoneNumber);
        intent.putExtra("serviceType", title);
        startActivity(intent);
    }

    /**
     * 根据套餐类型id获取城市列表
     */
    public void getCityList() {
        // Cities are requested for goodsID as it is at call time. A later change to goodsID in
        // refreshUI(OrderInfo) does not request cities again.
        String userToken = UserCache.getAppUserToken();
        new BaseAllRequest<CityList>() {

            @Override
            public void onRequest(CityList cityList) {
                LogUtil.d(TAG, "cityList.toString()==" + cityList.toString());

                try {
                    String returncode = cityList.getReturncode();
                    String msg = cityList.getMsg();

                    // A null returncode or null data throws inside the try, and the exception is
                    // only printed.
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
        }.startBaseAllRequest("", RequestManage.getTijianCitys(userToken, goodsID));

    }

    /**
     * 根据套餐类型id获取套餐列表
     */
    public void getPackageList() {
        String userToken = UserCache.getAppUserToken();
        new BaseAllRequest<PackageList>() {

            @Override
            public void onRequest(PackageList packageListData) {
                LogUtil.d(TAG, "packageList.toString()==" + packageList.toString());

                try {
                    String returncode = packageListData.getReturncode();
                    String msg = packageListData.getMsg();

                    // On success, refreshPackageList replaces the package list, picks a default
                    // and starts the price and coupon requests.
                    if (returncode.equals("10000")) {

                        PackageList.PackageListDetails data = packageListData.getData();
                        refreshPackageList(data);

                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getPackageList(userToken, goodsID, "", "Y"));

    }

    /**
     * 更新城市列表
     */
    private void refreshCityList(CityList.CityListDetails data) {
        // An empty or null server list keeps the placeholder. Otherwise cityList is rebuilt in
        // citys order, and the first city becomes both the shown name and cityID.
        if (data.getCitys() != null && data.getCitys().size() > 0) {
            citys = data.getCitys();
            cityList.clear();
            for (int i = 0; i < citys.size(); i++) {
                cityList.add(citys.get(i).getName());
            }
            cityNameTv.setText(citys.get(0).getName());
            cityID = citys.get(0).getId();
        }
    }

    /**
     * 更新套餐列表
     */
    private void refreshPackageList(PackageList.PackageListDetails data) {
        // packages now refers to the server's plan list, and the loop below removes entries from
        // it directly.
        packages = data.getPlans();
        if (packages != null && packages.size() > 0) {
            packageList.clear();
            for (int i = 0; i < packages.size(); i++) {
                TreatmentPackage pack = packages.get(i);
                String name = pack.getName();
                String pays = pack.getPays();
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pays)) {
                    packageList.add(name + "     ¥" + pays);
                } else {
                    // Removing at i and stepping i back re-checks the element that moved into slot
                    // i. For example, with [A, B without price, C], B is removed at i=1 and C is
                    // checked next, also at i=1.
                    packages.remove(i);
                    i--;
                }
            }
            // A first package named "无" is shown without a price; any other first package shows
            // "name ¥pays".
            if (packages.get(0).getName().equals("无")) {
                packageTypeTv.setText(packages.get(0).getName());
            } else {
                packageTypeTv.setText(packages.get(0).getName() + "     ¥" + packages.get(0).getPays());
            }
            // Only the first load picks a default package and price. A packageID already chosen
            // through SET_PACKAGE is kept.
            if (TextUtils.isEmpty(packageID)) {
                packageID = packages.get(0).getId();
                price = packages.get(0).getPays();
                priceTv.setText("¥" + price);
            }

            LogUtil.d(TAG, "refreshPackageList   sumPrice(packageID)");
            // The total is recomputed, then coupons are queried for the package. A flagged coupon
            // found there triggers a second sumPrice that includes it.
            sumPrice(packageID);
            if (!TextUtils.isEmpty(packageID)) {
                getCoupontListByIdRequest();
            }
        }
    }

    /**
     * 创建订单
     */
    public void createOrder() {
        // Stored in the field so that toPaySuccess can pass it on.
        name = nameEdit.getText().toString().trim();
        String age = ageEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString();
        String idNumber = idNumberEdit.getText().toString();
        // A masked field still holds the health-record ID, so the full number from refreshUser is
        // sent instead.
        if (idNumber.contains("*")) {
            idNumber = this.idNumber;
        }
        String sex = sexTv.getText().toString();
        // Only name, age and phone are required. Sex and ID number are sent as they are, even when
        // empty.
        if (TextUtils.isEmpty(name) | TextUtils.isEmpty(age) | TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("还有信息没有填写,请填写完再进行提交");
            mHand.sendEmptyMessageDelayed(1, 2000);
            return;
        }
        // The length test runs first, so Integer.valueOf sees at most three characters. For
        // example, "130" is refused and "99" passes. This branch posts no re-enable message.
        if (age.length() > 3 || Integer.valueOf(age) > 120) {
            ToastUtil.showToast("请输入正确的年龄");
            return;
        }
        if (!TextUtils.isEmpty(phone)) {
            // StringUtil.isPhone decides whether the phone format is accepted. A rejected number
            // re-enables the button after two seconds.
            if (!StringUtil.isPhone(phone)) {
                ToastUtil.showToast(R.string.toast_input_phonenumber);
                mHand.sendEmptyMessageDelayed(1, 2000);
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
                        // Setting newOrderId makes the next submit delete this order first. It is
                        // also the id that the 1051 and 1052 payment paths use.
                        newOrderId = data.getOrderid();
                        String orderno = data.getOrderno();

                        mDialogUtil.showNewPayDialog();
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
        // An empty coupon price is sent as "0".
        if (TextUtils.isEmpty(couponPrice)) {
            couponPrice = "0";
        }
        // price, couponPrice and sumPrice are whatever the last sumPrice response left. cityID may
        // still be empty if no city has been chosen.
        request.startBaseAllRequest("", RequestManage.createOrder(userToken, packageID, cityID, name, sex, age, phone, doctorID, "",
                "", "", "1", zilist, 0, couponID, mdtyuyueid, price, couponPrice, sumPrice, idNumber));
        // Re-enables the submit button two seconds after sending, whatever the response turns out
        // to be.
        mHand.sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * 生成阿里支付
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
                        // The returned info string goes to the Alipay SDK unchanged.
                        String rsa = alipayOrderInfo.getData().getInfo();
                        startAlipay(rsa);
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
     * 开始阿里支付
     */
    public void startAlipay(final String orderinfo) {

        //开一个新线程，开始支付
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(FillInOrderActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderinfo, true);

                // The result map goes back through mHand as SDK_PAY_FLAG, because payV2 blocks and
                // this runs off the main thread.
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
     * 生成微信支付
     */
    public void createWechatOrder(String orderid) {
        String userToken = UserCache.getAppUserToken();
        // WechatOrderRequest is used here instead of BaseAllRequest. The success check on
        // returncode works the same way.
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
        }.startWechatOrderRequest(userToken, orderid, zilist);

    }

    /**
     * 开始微信支付
     */
    public void startWechatPayThread(final WechatOrderInfo.WechatOrder weChatInfo) {

        // Without the WeChat client installed, only a toast is shown and no payment request is
        // sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(getString(R.string.not_install_wechat));
            return;
        }
        LogUtil.i(TAG, "weixinPayThread()================================weChatInfo" + weChatInfo.toString());
        // A single PayReq is reused across attempts, and every field below is overwritten each
        // time.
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
        // sendReq only reports whether the request was handed off. The payment outcome reaches
        // onEventMainThread as a WechatPayEvent.
        boolean sendReq = api.sendReq(payRequest);
        LogUtil.i(TAG, "start          weixinPayThread()================================" + sendReq);

    }

    @Subscribe
    public final void onEventMainThread(WechatPayEvent event) {
        LogUtil.d(TAG, "isAlive==CreateOrderActivity           WechatPayEvent==" + event.toString());
        // Return codes 0, -1 and -2 show success, error and cancel toasts; any other code is
        // ignored. Only 0 moves on to the success screen after one second.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the gate for WeChat results when the screen comes back from the payment client.
        isAlive = true;
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    /**
     * 获取预订单填写信息详情
     */
    public void getFillInOrderDetails(String orderID) {
        // A successful response fills the form through refreshUI(FillInOrderInfo.OrderInfo), which
        // also starts the package request.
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
        }.startBaseAllRequest("", RequestManage.getFillinOrderDetails(UserCache.getAppUserToken(), orderID));

    }


    /**
     * 刷新预订单界面详情
     */
    private void refreshUI(FillInOrderInfo.OrderInfo data) {
        // goodsID takes the order's plan id before getPackageList reads it, so packages load for
        // the saved order's plan.
        goodsID = data.getPlanid();
        getPackageList();
        title = data.getName();
        serviceTypeTv.setText(title);
        //如果是专家特诊或者全程管理服务，需要输入身份证
        if (title.equals("专家特诊") | title.equals("全程管理服务")) {
            idNumberLayout.setVisibility(View.VISIBLE);
            lineview.setVisibility(View.VISIBLE);
        } else {
            idNumberLayout.setVisibility(View.GONE);
            lineview.setVisibility(View.GONE);
        }
        nameEdit.setText(data.getPatientname());
        sexTv.setText(data.getPatientsex());
        ageEdit.setText(data.getPatientage());
        phoneEdit.setText(data.getPatientphone());
        cityID = data.getCityid();
        // The row shows the service name until refreshPackageList replaces it with the first
        // package.
        packageTypeTv.setText(data.getName());
        imageview.setImageURI(Uri.parse(data.getImagepath()));
        // If citys hasn't arrived yet, cityNameTv stays unchanged. A later refreshCityList then
        // sets cityID to the first city.
        for (int i = 0; i < citys.size(); i++) {
            City city = citys.get(i);
            if (cityID.equals(city.getId())) {
                cityNameTv.setText(city.getName());
            }
        }

    }


    /**
     * 根据套餐id查询该套餐可用优惠券列表
     */
    public void toCouponList() {
        // Request code 10021 sends the chosen coupon back to onActivityResult. The current
        // couponID goes along as selectCouponID when one is set.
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
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 根据订单id删除订单
     */
    public void deleteOrder(String orderID) {
        String userToken = UserCache.getAppUserToken();
        new BaseAllRequest<BaseBean>() {

            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "deleteOrder==" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();

                    if (returncode.equals("10000")) {
                        // newOrderId is cleared before createOrder, so a failed create does not
                        // start another delete of the id already removed.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10021:
                // Only RESULT_OK with data applies a coupon. Backing out keeps the previous coupon
                // and total.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        couponID = data.getStringExtra("couponID");
                        couponPrice = data.getStringExtra("couponPrice");
                        // Shows the raw couponPrice extra, without the "-¥" prefix that
                        // refreshCouponUI adds.
                        couponTv.setText(couponPrice);

                        LogUtil.d(TAG, "onActivityResult()     sumPrice(packageID)");
                        sumPrice(packageID);
                    }
                }
                break;
        }

    }

    /**
     * 计算套餐的总价
     */
    public void sumPrice(String packageid) {
        // The total comes from the server. Each of sumprice, price and couponprice is stored only
        // when non-empty, so a missing value leaves the earlier one in place.
        BaseAllRequest request = new BaseAllRequest<PriceInfo>() {

            @Override
            public void onRequest(PriceInfo priceInfo) {
                LogUtil.d(TAG, "priceInfo==" + priceInfo.toString());
                try {
                    String returncode = priceInfo.getReturncode();
                    String msg = priceInfo.getMsg();
                    if (returncode.equals("10000")) {
                        PriceInfo.PriceInfoDetails data = priceInfo.getData();
                        String sumPriceStr = data.getSumprice();
                        if (sumPriceStr != null && !TextUtils.isEmpty(sumPriceStr)) {
                            FillInOrderActivity.this.sumPrice = sumPriceStr;
                        }
                        String priceStr = data.getPrice();
                        if (priceStr != null && !TextUtils.isEmpty(priceStr)) {
                            FillInOrderActivity.this.price = priceStr;
                        }
                        String couponpriceStr = data.getCouponprice();
                        if (couponpriceStr != null && !TextUtils.isEmpty(couponpriceStr)) {
                            FillInOrderActivity.this.couponPrice = couponpriceStr;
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
        // No request is sent while packageid is empty, so the price fields keep their old values.
        if (!TextUtils.isEmpty(packageid)) {
            request.startBaseAllRequest("", RequestManage.sumPriceOne(packageid, couponID, ""));
        }
    }

    /**
     * 刷新总价显示
     */
    private void refreshPrice() {
        // StringUtil.getPrice formats the stored sumPrice string for display.
        priceTv.setText("¥" + StringUtil.getPrice(sumPrice));
    }


    public void getCoupontListByIdRequest() {
        BaseAllRequest couponListRequest = new BaseAllRequest<CouponList>() {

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

        // Skipped with a toast when offline, and skipped silently when no package is selected yet.
        if (NetUtil.isNetworkEnable(mContext)) {
            String userToken = UserCache.getAppUserToken();
            if (!TextUtils.isEmpty(packageID)) {
                String type = "1";
                couponListRequest.startBaseAllRequest("", RequestManage.getCouponListById(userToken, packageID, type, zilist, "1", numberCount + "",
                        ""));
            }
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }
    }

    /**
     * 刷新使用优惠券界面
     */
    private void refreshCouponUI(CouponList.CouponListDetails data) {
        List<Coupon> mycouponlist = data.getMycouponlist();
        // With no coupons, any earlier coupon is cleared and the total is recomputed without it.
        if (mycouponlist == null || mycouponlist.size() <= 0) {
            couponID = "";
            couponPrice = "";
            sumPrice(packageID);
            couponTv.setText("无可用优惠券");
        } else {
            // Records whether any coupon was flagged, so the total is recomputed only then.
            boolean isMax = false;
            for (int i = 0; i < mycouponlist.size(); i++) {
                Coupon coupon = mycouponlist.get(i);
                String ismax = coupon.getIsmax();
                String couponid = coupon.getId();
                String denominat = coupon.getDenominat();
                // The coupon flagged ismax "1" is applied. If several are flagged, the last one
                // wins and sumPrice runs once for it.
                if (ismax.equals("1")) {
                    isMax = true;
                    couponID = couponid;
                    // couponPrice holds the formatted denomination, and this is what createOrder
                    // sends unless a later sumPrice replaces it.
                    couponPrice = StringUtil.getPrice(denominat);

                    if (!TextUtils.isEmpty(couponPrice)) {
                        couponTv.setText("-¥" + couponPrice);
                    }
                }

            }
            // When coupons exist but none is flagged, couponID and couponPrice keep their earlier
            // values and no new total is requested.
            if (isMax) {
                sumPrice(packageID);
            }
        }
    }


    /**
     * 根据套餐id获取体检套餐的详细介绍
     */
    public void getTreatmentGoodsDetails() {
        String userToken = UserCache.getAppUserToken();
        new BaseAllRequest<TreatmentService>() {

            @Override
            public void onRequest(TreatmentService treatmentService) {
                LogUtil.d(TAG, "treatmentService.toString()==" + treatmentService.toString());

                try {
                    String returncode = treatmentService.getReturncode();
                    String msg = treatmentService.getMsg();

                    if (returncode.equals("10000")) {

                        TreatmentService.TreatmentServiceDetails data = treatmentService.getData();
                        refreshUI(data);

                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getTreatmentGoodsDetails(userToken, goodsID));
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 刷新体检服务项目ui
     */
    public void refreshUI(TreatmentService.TreatmentServiceDetails data) {
        // The overload is chosen by argument type. This one handles service details; the other
        // handles a saved order.
        try {
            imageUrl = data.getImagepatho();
            title = data.getName();
            // Replaces the header title that initData set from a string resource.
            setHeadTitle(title);
            // Uses the same rule as initData: only URLs starting with "http" are loaded, and
            // anything else falls back to the placeholder image.
            if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
                imageview.setImageURI(Uri.parse(imageUrl));
            } else {
                imageview.setImageURI(Uri.parse("http://img.taopic.com/uploads/allimg/140113/318739-1401130UH660.jpg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void getDefaultHealthUserInfo() {
        BaseAllRequest baseAllRequest = new BaseAllRequest<HealthRecordUserInfo>() {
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
        // Offline, the form keeps what initData copied from the local user.
        if (NetUtil.isNetworkEnable(mContext)) {
            baseAllRequest.startBaseAllRequest("", RequestManage.getHealthUserDefaultInfo(UserCache.getAppUserToken(), ""));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }
    }

    /**
     * 刷新默认档案
     */
    private void refreshUser(HealthRecordUser data) {
        if (data != null) {
            String name = data.getName();
            String age = data.getAge();
            String sex = data.getSex();
            // Kept in the field for toPaySuccess, even when empty.
            phoneNumber = data.getPhone();
            idNumber = data.getIdcode();
            if (!TextUtils.isEmpty(idNumber)) {
                // The second setText wins, so the field shows the masked form while idNumber keeps
                // the full number for createOrder.
                idNumberEdit.setText(idNumber);
                String encryptIdNumber = StringUtil.getEncryptIdCardNumber(idNumber);
                idNumberEdit.setText(encryptIdNumber);

            }
            if (!TextUtils.isEmpty(phoneNumber)) {
                phoneEdit.setText(phoneNumber);
            }
            if (!TextUtils.isEmpty(name)) {
                nameEdit.setText(name);

            }
            if (!TextUtils.isEmpty(sex)) {
                sexTv.setText(sex);
            }
            if (!TextUtils.isEmpty(sex)) {
                sexTv.setText(sex);
            }
            if (!TextUtils.isEmpty(age)) {
                // "30岁" becomes "30", "6个月" becomes "1", and any age without "岁", such as "30",
                // also becomes "1".
                if (age.contains("个月")) {
                    age = "1";
                }
                if (age.contains("岁")) {
                    age = age.replace("岁", "");
                }else{
                    age = "1";
                }
                ageEdit.setText(age);
            }

        }
    }

}
