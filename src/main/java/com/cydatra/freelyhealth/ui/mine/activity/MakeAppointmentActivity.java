/*
 * Collects and sends a physical-examination appointment. The user enters a card number and
 * password, and the server lookup fills in the package and patient details; the user then picks an
 * institution, sex and date, and the form is checked and submitted. When the screen is started
 * with a "yuyueID" extra, it loads that existing appointment instead. The appointment's status
 * then decides whether the form can be edited and resent as an update, or whether the button only
 * places a phone call. Fields such as taocanID, orderID, jigouID and tjTime are shared state:
 * server callbacks, the institution result and the date popup write them, and getData and the two
 * request methods read them.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.android.material.snackbar.Snackbar;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.FillInOrderInfo;
import com.cydatra.freelyhealth.model.PhysicalExaminationInfo;
import com.cydatra.freelyhealth.model.PhysicalExaminationYuYueInfo;
import com.cydatra.freelyhealth.model.TreatmentGoods;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.model.YuYueInfo;
import com.cydatra.freelyhealth.server.event.WechatPayEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.utils.DateUtil;
import com.cydatra.freelyhealth.utils.DialogUtil;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.freelyhealth.view.LimitInputTextWatcher;
import com.cydatra.freelyhealth.view.custom.RangeDate;
import com.cydatra.freelyhealth.view.custom.RangeDateSelectPopup;
import com.cydatra.medicallib.location.BaiDuLocation;
import com.cydatra.medicallib.location.OnReceiveLocationListener;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.SPUtils;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 体检预约
 */
public class MakeAppointmentActivity extends BaseActivity implements EditTextWithCompound.OnInputListener{
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.cardNumberEdit)
    EditTextWithCompound cardNumberEdit;
    @BindView(R.id.codeEdit)
    EditTextWithCompound codeEdit;
    @BindView(R.id.addressEdit)
    EditTextWithCompound addressEdit;
    @BindView(R.id.locationIv)
    ImageView locationIv;
    @BindView(R.id.detailsAddressEdit)
    EditTextWithCompound detailsAddressEdit;
    @BindView(R.id.nameEdit)
    EditTextWithCompound nameEdit;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.ageEdit)
    EditTextWithCompound ageEdit;
    @BindView(R.id.phoneEdit)
    EditTextWithCompound phoneEdit;
    @BindView(R.id.idEdit)
    EditTextWithCompound idEdit;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.submitOrderBtn)
    TextView submitOrderBtn;
    @BindView(R.id.sexLayout)
    LinearLayout sexLayout;
    @BindView(R.id.adressLayout)
    LinearLayout adressLayout;
    @BindView(R.id.timeLayout)
    LinearLayout timeLayout;
    @BindView(R.id.tipsTv1)
    TextView tipsTv1;
    @BindView(R.id.tipsTv2)
    TextView tipsTv2;


    //页面来源类型  0返回时回到主页,提交后进入我的预约列表   1返回或提交后直接关闭
    private int intentType = 0;
    private boolean isAlive = false;
    private BaiDuLocation mBaiDuLocationInstance;
    private String TAG = "MakeAppointmentActivity";
    private static final int PAY_SUCCESS = 107;
    private static final int SUBMIT = 109;
    String orderID = "";
    String yuYueID = "";
    /**
     * Request code used by toAddress and matched in onActivityResult for the institution result.
     */
    public static final int SET_PACKAGE = 101;
    /**
     * Serves three roles: the DialogUtil list type for the sex picker, the Handler message that
     * carries the chosen index, and a request code handled in onActivityResult.
     */
    public static final int SET_SEX = 102;
    public static final int CLOSE_DIALOG = 100;
    //设置可预约时间范围
    private int[] minYearMonthDate = new int[3];
    private int[] maxYearMonthDate = new int[3];
    //选择日期dialog
    private RangeDateSelectPopup mRangeDateSelectPopup;
    /**
     * Messages 1 and SUBMIT make the submit button clickable again; getData posts message 1 two
     * seconds after some failed checks. SET_SEX carries the chosen row index in arg1, and
     * CLOSE_DIALOG is ignored.
     */
    private Handler mHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    submitOrderBtn.setClickable(true);
                    break;
                case CLOSE_DIALOG:
                    break;
                case SET_SEX:
                    int i = msg.arg1;
                    // arg1 indexes sexList, which onCreate fills from sexArray before any dialog
                    // can be shown, so valid indexes are 0 and 1.
                    String choice = sexList.get(i);
                    sexTv.setText(choice);
                    break;
                case SUBMIT:
                    submitOrderBtn.setClickable(true);
                    break;
                default:
                    break;
            }
        }
    };

    private DialogUtil mDialogUtil;
    /**
     * Form values are copied from the views in getData or from server responses, then sent as
     * request parameters. Each stays "" until set.
     */
    private String cardNumer = "";
    private String code = "";
    private String jigouID = "";
    private String jigouName = "";
    private String taocanID = "";
    private String tjTime = "";
    private String cityID = "";
    /**
     * Stays "" for a new appointment; a loaded appointment sets it, and onViewClicked uses "0" and
     * "1" to choose what the submit button does.
     */
    private String status = "";
    private String taocanName = "";
    private String name = "";
    private String age = "";
    private String sex = "";
    private String phoneNumber = "";
    private String address = "";
    private String idNumber = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_appointment);

        // Binding must come before initView and initData, because both touch the bound views
        // immediately.
        ButterKnife.bind(this);
        mContext = this;
        isAlive = true;
        mBaiDuLocationInstance = BaiDuLocation.getBaiDuLocationInstance(this);
        SealAppContext.getInstance().pushActivity(this);
        // Registration here is paired with unregister in onDestroy, so the bus drops its reference
        // to this activity when it is destroyed.
        EventBus.getDefault().register(this);

        // sexList has to be filled before the sex dialog can be opened or a SET_SEX message can
        // arrive.
        for (int i = 0; i < sexArray.length; i++) {
            sexList.add(sexArray[i]);
        }
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText("");
        setHeadRightBackgraud(R.drawable.nav_phone_button_selector);
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();
            }
        });

        getHeadLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finshActivity();
            }
        });
        // initView runs first, so the date bounds are computed from today while tjTime is still
        // empty. If initData then loads an appointment, its tjTime is shown, but initSelectDate
        // keeps these bounds because it skips recomputing when tjTime is non-empty.
        initView();
        initData();
        initDataList();
        // The listener is set before getLocationInfo starts a fix, so the first result reaches it.
        // errorCode 1 counts as success: province plus city go to addressEdit, and district,
        // street and number go to detailsAddressEdit. Any other code puts a failure text in
        // addressEdit.
        mBaiDuLocationInstance.setOnReceiveLocationListener(new OnReceiveLocationListener() {
            @Override
            public void onReceiveLocation(int errorCode, String locationDescribe, String countryStr, String provinceStr, Double lantitude, Double longitude, BDLocation location) {
                if (errorCode == 1) {
                    addressEdit.setText(location.getAddress().province + location.getAddress().city);
                    detailsAddressEdit.setText(location.getAddress().district + location.getAddress().street + location.getAddress().streetNumber);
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
        getLocationInfo();
    }

    /**
     * With intentType 0, HomeTabActivity starts in a new, cleared task before this screen closes.
     * Any other value, including the -1 used when the extra is missing, only finishes.
     */
    public void finshActivity() {
        if (intentType == 0) {
            Intent intent = new Intent(mContext, HomeTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (intentType == 1) {
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finshActivity();
    }

    private void initView() {
        // mHand is passed to DialogUtil, so a sex choice returns as a SET_SEX message instead of a
        // direct callback.
        mDialogUtil = new DialogUtil(this, mHand, "");
        detailsAddressEdit.setRightful(null);
        cardNumberEdit.setRightful(null);
        cardNumberEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);
        // This activity listens to both cardNumberEdit and codeEdit, so its onTextChanged below
        // runs for edits in either field.
        cardNumberEdit.setOnInputListener(this);
        cardNumberEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);
        codeEdit.setRightful(null);
        codeEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);
        codeEdit.setOnInputListener(this);

        phoneEdit.setRightful(null);
        phoneEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);


        idEdit.setRightful(null);
        idEdit.addTextChangedListener(new LimitInputTextWatcher(idEdit));


        ageEdit.setRightful(null);
        ageEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);
        ageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean b = ageEdit.toString().equals("0") ;
                if (s.toString().startsWith("0") | b) {
                    ageEdit.setText("");
                }
                String ageStr = ageEdit.getText().toString().trim();
                if(ageStr.length()>=3){
                    if (ageStr.length() > 3 || Integer.valueOf(ageStr).intValue() > 120) {
                        ToastUtil.showToast("请输入正确的年龄");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        nameEdit.setRightful(null);

        addressEdit.setRightful(null);
        addressEdit.setSingleLine(false);
        // Computes the default bounds before the popup exists, so the first opening already has
        // limits in RangeDate.
        initSelectDate();

        // The anonymous subclass sends each chosen range to setRangeDate, which updates tjTime,
        // timeTv and the bounds.
        mRangeDateSelectPopup = new RangeDateSelectPopup(this){
            @Override
            public void onSelectDate(int[] minYearMonthDateD, int[] maxYearMonthDateD, int[] continuedLiveYearMonthDate) {
                super.onSelectDate(minYearMonthDateD, maxYearMonthDateD, continuedLiveYearMonthDate);
                setRangeDate(minYearMonthDateD, maxYearMonthDateD);
            }
        };


    }

    private void initData() {
        setHeadTitle("体检预约");
        setHeadleftBackgraud(R.drawable.icon_returned);
        Intent intent = getIntent();
        // getIntExtra returns -1 when the caller passes no "INTENT_TYPE". finshActivity and the
        // submit callback both depend on this value.
        intentType = getIntent().getIntExtra("INTENT_TYPE", -1);
        yuYueID = intent.getStringExtra("yuyueID");
        // A non-empty yuyueID switches the screen to edit mode: the existing appointment is
        // fetched and the two tip texts are hidden.
        if (!TextUtils.isEmpty(yuYueID)) {
            getYuyueInfo();
            tipsTv1.setVisibility(View.GONE);
            tipsTv2.setVisibility(View.GONE);
        } else {
            tipsTv1.setVisibility(View.VISIBLE);
            tipsTv2.setVisibility(View.VISIBLE);
        }
        // Only with a stored token, the first user row from the local database pre-fills name,
        // phone and age; empty values leave the field untouched. A later card lookup or loaded
        // appointment overwrites these fields.
        if (!TextUtils.isEmpty(UserCache.getAppUserToken())) {
            //获取用户的基本数据
            UserDaoUtils userDaoUtils = new UserDaoUtils(mContext);
            List<User> userList = userDaoUtils.queryAllUser();
            if (userList != null && userList.size() > 0) {
                User user = userList.get(0);
                LogUtil.d(TAG, "user===" + user.toString());
                String userName = user.getName();
                if (!TextUtils.isEmpty(userName)) {
                    nameEdit.setText(userName);
                }
                String userPhone = user.getPhone();
                if (!TextUtils.isEmpty(userPhone)) {
                    phoneEdit.setText(userPhone);
                }
                String userAge = user.getAge();
                if (!TextUtils.isEmpty(userAge)) {
                    ageEdit.setText(userAge);
                }
            }
        }
    }

    public void submitAppointment() {
        // Creates a new appointment, using the orderID from the card lookup. On return code
        // "10000", intentType 0 opens MyAppointmentListActivity in a cleared task, 1 finishes, and
        // any other value leaves the screen open. Any other code shows the server message.
        // Exceptions such as a null return code are caught and logged.
        BaseAllRequest<YuYueInfo> requestSingleGoods = new BaseAllRequest<YuYueInfo>() {
            @Override
            public void onRequest(YuYueInfo yuYueInfo) {
                try {
                    LogUtil.i(TAG, " BaseAllRequest yuYueInfo()   ===" + yuYueInfo.toString());
                    String returncode = yuYueInfo.getReturncode();
                    String msg = yuYueInfo.getMsg();
                    if (returncode.equals("10000")) {
                        if (intentType == 0) {
                            Intent intent = new Intent(mContext, MyAppointmentListActivity.class);
                            intent.putExtra("INTENT_TYPE", 0);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else if (intentType == 1) {
                            finish();
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        requestSingleGoods.startBaseAllRequest("", RequestManage.medicaleservation(
                UserCache.getAppUserToken(), orderID, cardNumer, code,
                taocanID, jigouID, tjTime, age, phoneNumber,
                sex, name, address, idNumber
        ));
    }

    private String[] sexArray = {"男", "女"};
    private List<String> sexList = new ArrayList<>();

    /**
     * Copies every view into its field, then runs the checks in order and stops at the first one
     * that fails. Type 2 creates an appointment, type 1 updates one, and any other type passes the
     * checks but sends nothing.
     */
    public void getData(int type) {
        name = nameEdit.getText().toString().trim();
        age = ageEdit.getText().toString().trim();
        sex = sexTv.getText().toString();
        phoneNumber = phoneEdit.getText().toString().trim();
        cardNumer = cardNumberEdit.getText().toString().trim();
        idNumber = idEdit.getText().toString().trim();
        address = addressEdit.getText().toString().trim();
        code = codeEdit.getText().toString().trim();
        tjTime = timeTv.getText().toString();
        // A fixed list of nine date strings is refused with a Snackbar. The comparison is exact
        // against the timeTv text, which setRangeDate writes in zero-padded yyyy-MM-dd form.
        if (tjTime.equals("2018-02-14") | tjTime.equals("2018-02-15") | tjTime.equals("2018-02-16") | tjTime.equals("2018-02-17") | tjTime.equals("2018-02-18") | tjTime.equals("2018-02-19") | tjTime.equals("2018-02-20") | tjTime.equals("2018-02-21") | tjTime.equals("2018-02-22")) {
            Snackbar.make(submitOrderBtn, "非常抱歉，2.14-2.22属于春节期间，不接受预约，2.23号平台恢复工作，谢谢配合", Snackbar.LENGTH_SHORT).setAction("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
            return;
        }

        // Both the card number and the password are required, even in edit mode, where they come
        // from the loaded appointment.
        if (TextUtils.isEmpty(cardNumer) | TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入正确的体检卡号和密码");
            mHand.sendEmptyMessageDelayed(1, 2000);
            return;
        }
        // The phone number is optional and is checked with StringUtil.isPhone only when one was
        // entered.
        if (!TextUtils.isEmpty(phoneNumber)) {
            boolean phone = StringUtil.isPhone(phoneNumber);
            if (!phone) {
                ToastUtil.showToast(R.string.toast_input_phonenumber);
                mHand.sendEmptyMessageDelayed(1, 2000);
                return;
            }
        }

        // This runs before the empty-field check, so a blank ID number shows the ID message rather
        // than the missing-information message.
        if (!StringUtil.isLegalId(idNumber)) {
            ToastUtil.showToast("请输入正确的身份证号码");
            return;
        }
        if (TextUtils.isEmpty(name) | TextUtils.isEmpty(age) | TextUtils.isEmpty(idNumber) | TextUtils.isEmpty(address)) {
            ToastUtil.showToast("还有信息没有填写,请填写完再进行提交");
            mHand.sendEmptyMessageDelayed(1, 2000);
            return;
        }
        // These are the same limits as the age watcher, for example "121" is rejected.
        // Integer.valueOf depends on the field's number input type to receive only digits.
        if (age.length() > 3 || Integer.valueOf(age).intValue() > 120) {
            ToastUtil.showToast("请输入正确的年龄");
            return;
        }
        if (TextUtils.isEmpty(tjTime)) {
            ToastUtil.showToast("请选择预约`                             时间");
            return;
        }
        // jigouID is set only by the SearchAddressActivity result or by a loaded appointment.
        if (TextUtils.isEmpty(jigouID)) {
            ToastUtil.showToast("请选择体检机构");
            return;
        }
        if (type == 2) {
            submitAppointment();
        } else if (type == 1) {
            updateAppointment();
        }
    }

    //修改预约信息
    public void updateAppointment() {
        // Sends the changes for the loaded appointment, keyed by yuYueID instead of orderID. On
        // "10000" the screen always finishes, whatever intentType is.
        BaseAllRequest<YuYueInfo> requestSingleGoods = new BaseAllRequest<YuYueInfo>() {
            @Override
            public void onRequest(YuYueInfo yuYueInfo) {


                try {
                    LogUtil.i(TAG, " BaseAllRequest yuYueInfo()   ===" + yuYueInfo.toString());
                    String returncode = yuYueInfo.getReturncode();
                    String msg = yuYueInfo.getMsg();
                    if (returncode.equals("10000")) {
                        finish();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        requestSingleGoods.startBaseAllRequest("", RequestManage.updateMedicaleservation(
                UserCache.getAppUserToken(), yuYueID, cardNumer, code,
                taocanID, jigouID, tjTime, age, phoneNumber,
                sex, name, address, idNumber
        ));
    }


    @Override
    protected void onResume() {
        super.onResume();
        isAlive = true;
        // The page start uses the class's simple name, and onPause ends the same page name, so
        // each visible period is recorded as one page view.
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
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.submitOrderBtn, R.id.sexLayout, R.id.timeLayout, R.id.adressLayout, R.id.locationIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitOrderBtn:
                // Status "0" turns the button into a call, "1" validates and updates, and anything
                // else, including the "" of a new appointment, validates and submits.
                if (status.equals("0")) {
                    callPhone();
                } else if (status.equals("1")) {
                    getData(1);
                } else {
                    getData(2);
                }
                break;
            case R.id.sexLayout:
                String oldSex = sexTv.getText().toString();
                mDialogUtil.setSelectStr(oldSex);
                mDialogUtil.setDataList(sexList);
                mDialogUtil.setListType(SET_SEX);
                mDialogUtil.showChoiceCityDialog();
                break;
            case R.id.adressLayout:
                // An institution can be chosen only after taocanName is set by a card lookup or a
                // loaded appointment. toAddress then passes that package's taocanID and cityID to
                // the search screen.
                if (TextUtils.isEmpty(taocanName)) {
                    ToastUtil.showToast("请先输入体检卡号和密码");
                    return;
                } else {
                    toAddress();
                }


                break;
            case R.id.timeLayout:
                mRangeDateSelectPopup.setContinuedLive(false);
                mRangeDateSelectPopup.show();
                break;
            case R.id.locationIv:
                getLocationInfo();
                break;
        }
    }

    /**
     * Without fine-location permission, this requests it with code 10012, stores false under
     * "isReadLocation" and starts no location. With permission, it stores true and starts Baidu
     * location after 500 ms; the fix arrives in the listener set in onCreate.
     */
    public void getLocationInfo() {
        int loactionP = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (loactionP != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10012);
            SPUtils.put(this, "isReadLocation", false);
        } else {
            SPUtils.put(this, "isReadLocation", true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaiDuLocation.startBaiDuLocation();
                }
            }, 500);
        }
    }

    public void toAddress() {
        Intent intent = new Intent();
        intent.setClass(mContext, SearchAddressActivity.class);
        intent.putExtra("taocanID", taocanID);
        intent.putExtra("cityID", cityID);
        startActivityForResult(intent, SET_PACKAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择体检机构
        if (requestCode == SET_PACKAGE) {
            if (data == null) {
                return;
            }
            String address = data.getStringExtra("address");
            jigouName = data.getStringExtra("name");
            jigouID = data.getStringExtra("id");

            if (!TextUtils.isEmpty(jigouName)) {
                addressTv.setText(jigouName);
            }
        } else if (requestCode == SET_SEX) {
            if (data == null) {
                return;
            }
            String date = data.getStringExtra("date");
            if (!TextUtils.isEmpty(date)) {
                timeTv.setText(date);
            }
        }
    }


    /**
     * Looks up a card and password. On "10000" it stores taocanID, orderID, cityID and the package
     * name, and overwrites the phone, name and address fields with the server's patient data,
     * replacing any values pre-filled from the local user.
     */
    public void getTijianInfo(String cardNumber, String code) {
        BaseAllRequest<PhysicalExaminationInfo> goodsListRequest = new BaseAllRequest<PhysicalExaminationInfo>() {
            @Override
            public void onRequest(PhysicalExaminationInfo tijianInfo) {
                try {
                    LogUtil.i(TAG, " physicalExaminationInfo ()   ===" + tijianInfo.toString());
                    String returncode = tijianInfo.getReturncode();
                    String msg = tijianInfo.getMsg();
                    if (returncode.equals("10000")) {
                        TreatmentGoods data = tijianInfo.getData();
                        taocanID = data.getId();
                        orderID = data.getOrderid();
                        cityID = data.getCityid();
                        taocanName = data.getName();
                        goodsNameTv.setText(taocanName);
                        phoneNumber = data.getPatientphone();
                        phoneEdit.setText(phoneNumber);
                        name = data.getPatientname();
                        nameEdit.setText(name);
                        address = data.getPatientaddress();
                        addressEdit.setText(address);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        goodsListRequest.startBaseAllRequest("", RequestManage.getTaoCanInfo(UserCache.getAppUserToken(), cardNumber, code));
    }

    /**
     * onRightful, onUnlawful and onClearText are empty implementations of OnInputListener;
     * onTextChanged is the only callback here that acts.
     */
    @Override
    public void onRightful() {
    }

    @Override
    public void onUnlawful() {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(yuYueID)) {
            LogUtil.d(TAG, "onTextChanged():s=" + s.toString());
            if (s.length() > 0) {
                code = codeEdit.getText().toString().trim();
                cardNumer = cardNumberEdit.getText().toString().trim();
                LogUtil.d(TAG, "onTextChanged():s=" + s.toString());
                if (!TextUtils.isEmpty(cardNumer) && code.length() >= 6) {
                    getTijianInfo(cardNumer, code);
                }
            }
        }
    }

    //获取已有的预约信息
    private void getYuyueInfo() {
        // Loads an existing appointment into every field and the shared state. When a time is
        // present it calls initSelectDate, which then only reapplies the bounds computed at
        // startup.
        BaseAllRequest<PhysicalExaminationYuYueInfo> yuYueInfoRequest = new BaseAllRequest<PhysicalExaminationYuYueInfo>() {
            @Override
            public void onRequest(PhysicalExaminationYuYueInfo yuYueInfo) {
                try {
                    LogUtil.i(TAG, " physicalExaminationYuYueInfo ()   ===" + yuYueInfo.toString());
                    String returncode = yuYueInfo.getReturncode();
                    String msg = yuYueInfo.getMsg();
                    if (returncode.equals("10000")) {
                        PhysicalExaminationYuYueInfo.PhysicalExaminationYuYueInfoDetails data = yuYueInfo.getData();
                        taocanID = data.getTaocanid();
                        cardNumer = data.getTjnum();
                        cardNumberEdit.setText(cardNumer);
                        cityID = data.getCityid();
                        yuYueID = data.getYuyueid();
                        code = data.getTjpwd();
                        codeEdit.setText(code);
                        status = data.getStatus();
                        tjTime = data.getTjtime();
                        if (!TextUtils.isEmpty(tjTime)) {
                            timeTv.setText(tjTime);
                            initSelectDate();
                        }
                        jigouName = data.getJgdetail();
                        jigouID = data.getJgdetailid();
                        addressTv.setText(jigouName);
                        //状态0只能联系客服,状态1可以修改预约
                        if (status.equals("0")) {
                            submitOrderBtn.setText("联系客服");
                            setEnbale(false, 1);
                        } else if (status.equals("1")) {
                            submitOrderBtn.setText("修改预约");
                            setEnbale(true, 0);
                        }
                        taocanName = data.getTaocanname();
                        goodsNameTv.setText(taocanName);
                        phoneNumber = data.getPatientphone();
                        phoneEdit.setText(phoneNumber);
                        name = data.getPatientname();
                        nameEdit.setText(name);
                        address = data.getPatientaddress();
                        addressEdit.setText(address);
                        age = data.getPatientage();
                        ageEdit.setText(age);
                        idNumber = data.getPatientidentity();
                        idEdit.setText(idNumber);
                        sex = data.getPatientsex();
                        sexTv.setText(sex);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        yuYueInfoRequest.startBaseAllRequest("", RequestManage.getYuYueInfo(UserCache.getAppUserToken(), yuYueID));
    }

    /**
     * When tjTime is empty, the start date comes from DateUtil.getFiveDayNextDayOfWeek for today,
     * and the end is the next day, using Calendar's zero-based months. A start on the month's last
     * day in month 11 gives {year+1, 0, 1}. The last day of another month gives {year, month+1,
     * 1}. Any other day gives {year, month, day+1}.
     */
    private void initSelectDate() {
        if (TextUtils.isEmpty(tjTime)) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            LogUtil.d(TAG, year + "-" + month + "-" + day + "-" + hour + "-" + minute);
            //最早可预约的日期
            Calendar startCalendar = DateUtil.getFiveDayNextDayOfWeek(year, month, day);
            int startYear = startCalendar.get(Calendar.YEAR);
            int startMonth = startCalendar.get(Calendar.MONTH);
            int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
            LogUtil.d(TAG, "111111111111=" + startYear + "-" + startMonth + "-" + startDay + "-" + hour + "-" + minute);
            minYearMonthDate[0] = startYear;
            minYearMonthDate[1] = startMonth;
            minYearMonthDate[2] = startDay;
            //结束日期为开始日期的后一天,处理跨月和跨年
            if (startMonth == 11 && DateUtil.getMonthDays(startYear, startMonth) == startDay) {
                maxYearMonthDate[0] = startYear + 1;
                maxYearMonthDate[1] = 0;
                maxYearMonthDate[2] = 1;
            } else if (DateUtil.getMonthDays(startYear, startMonth) == startDay) {
                maxYearMonthDate[0] = startYear;
                maxYearMonthDate[1] = startMonth + 1;
                maxYearMonthDate[2] = 1;
            } else {
                maxYearMonthDate[0] = startYear;
                maxYearMonthDate[1] = startMonth;
                maxYearMonthDate[2] = startDay + 1;
            }
        }
        // The bounds are pushed to RangeDate whether or not they were just recomputed.
        RangeDate.getInstance();
        RangeDate.setMinMaxYearMonthDay(minYearMonthDate, maxYearMonthDate);
    }

    private void setRangeDate(int[] minDate, int[] maxDate) {
        // Adds 1 to the zero-based month to build readable strings, so month index 2 and day 5
        // become "-3-5".
        String minDateStr = minDate[0] + "-" + (minDate[1] + 1) + "-" + minDate[2];
        String maxDateStr = maxDate[0] + "-" + (maxDate[1] + 1) + "-" + maxDate[2];
        String minWeekTime = DateUtil.getWeekTime(minDateStr);
        String maxWeekTime = DateUtil.getWeekTime(maxDateStr);
        DateUtil.getDateSpaceCount(minDate, maxDate);
        String checkInTime = minDate[0] + "-" + (minDate[1] + 1) + "-" + minDate[2];
        String checkOutTime = maxDate[0] + "-" + (maxDate[1] + 1) + "-" + maxDate[2];
        LogUtil.d(TAG, "minDate==" + minDateStr + "   minWeekTime==" + minWeekTime);
        LogUtil.d(TAG, "maxDate==" + maxDateStr + "   maxWeekTime==" + maxWeekTime);
        LogUtil.d(TAG, "checkInTime==" + checkInTime + "   checkOutTime==" + checkOutTime);
        tjTime = checkInTime;
        //月和日补零成yyyy-MM-dd
        if (checkInTime.contains("-")) {
            // Pads the month and day below 10, so "Y-3-5" becomes "Y-03-05" while month 12 stays
            // "12". This matches the yyyy-MM-dd strings compared in getData.
            String[] parts = tjTime.split("-");
            String yearStr = parts[0];
            String monthStr = parts[1];
            int monthValue = Integer.valueOf(monthStr);
            String dayStr = parts[2];
            int dayValue = Integer.valueOf(dayStr);
            tjTime = yearStr + "-" + (monthValue < 10 ? "0" + monthValue : monthStr) + "-" + (dayValue < 10 ? "0" + dayValue : dayStr);
        }
        timeTv.setText(tjTime);
        DateUtil.getWeekDay(minDate[0], minDate[1], minDate[2]);
        DateUtil.getWeekDay(maxDate[0], maxDate[1], maxDate[2]);
        // The chosen range becomes the new bounds, both in these fields and in RangeDate, so the
        // next opening of the popup starts from the last selection.
        this.minYearMonthDate = minDate;
        this.maxYearMonthDate = maxDate;
        RangeDate.getInstance();
        RangeDate.setMinMaxYearMonthDay(minDate, maxDate);
    }

    private void setTime() {
        String[] parts = "2017-01-18".split("-");
        DateUtil.getOneDayPreDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
    }

    //type为1时卡号和密码跟随flag,否则取反
    public void setEnbale(boolean flag, int type) {
        // The card number and password follow flag only for type 1. The patient fields and the
        // three layouts below always follow flag.
        if (type == 1) {
            cardNumberEdit.setEnabled(flag);
            codeEdit.setEnabled(flag);
            cardNumberEdit.setFocusable(flag);
            codeEdit.setFocusable(flag);
        } else {
            cardNumberEdit.setEnabled(!flag);
            codeEdit.setEnabled(!flag);
            cardNumberEdit.setFocusable(!flag);
            codeEdit.setFocusable(!flag);
        }
        addressEdit.setEnabled(flag);
        addressEdit.setFocusable(flag);
        nameEdit.setEnabled(flag);
        nameEdit.setFocusable(flag);
        ageEdit.setEnabled(flag);
        ageEdit.setFocusable(flag);
        phoneEdit.setEnabled(flag);
        phoneEdit.setFocusable(flag);
        idEdit.setEnabled(flag);
        idEdit.setFocusable(flag);
        // Disabling these layouts stops their clicks from reaching onViewClicked, so sex,
        // institution and date cannot be changed.
        sexLayout.setEnabled(flag);
        adressLayout.setEnabled(flag);
        timeLayout.setEnabled(flag);
    }

    @Override
    public void onClearText() {

    }

    @Subscribe
    public final void onEventMainThread(WechatPayEvent event) {
    }


    private void initDataList() {
    }

    public void getFillInOrderDetails(String orderID) {
    }

    private void refreshUI(FillInOrderInfo.OrderInfo orderInfo) {
    }
}
