/*
 * Edits an existing health-record contact or adds a new one, then saves it to the server. When the
 * intent carries a record id, the activity loads that record and fills the form, with the ID
 * number and phone shown masked. Submitting checks the form, puts the raw phone and ID number back
 * in place of any masked text, and sends a save request. On success it posts a HealthEvent with
 * code 101 and closes. Deleting posts code 102 and closes. Three requests share the fields
 * birthday, age, phone, idNumber, isdefault and userCounts with the form: loading the record,
 * counting existing records and looking up an age. Their responses can arrive in any order.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.mine.HealthRecordList;
import com.cydatra.freelyhealth.model.mine.HealthRecordUser;
import com.cydatra.freelyhealth.model.mine.HealthRecordUserInfo;
import com.cydatra.freelyhealth.server.event.HealthEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.DateUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;
import com.cydatra.medicallib.view.custom.datiepicker.CustomDatePicker;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * One screen serves both add and edit, and healthRecordID decides which. The three back paths
 * (header arrow, back key, delete) all pass through a confirmation dialog.
 */
public class EditPersonalDataActivity extends BaseActivity {
    private String TAG = "EditPersonalDataActivity";

    @BindView(R.id.birthdayTv)
    TextView birthdayTv;
    @BindView(R.id.choiceIv)
    CheckBox choiceIv;
    @BindView(R.id.default_layout)
    RelativeLayout defaultLayout;
    @BindView(R.id.nameEdit)
    EditTextWithCompound nameEdit;
    @BindView(R.id.phoneEdit)
    EditTextWithCompound phoneEdit;
    @BindView(R.id.id_number_tv)
    TextView idNumberTv;
    @BindView(R.id.idNumberEdit)
    EditTextWithCompound idNumberEdit;
    @BindView(R.id.boyBtn1)
    RadioButton boyBtn1;
    @BindView(R.id.girlBtn1)
    RadioButton girlBtn1;
    @BindView(R.id.sex_group)
    RadioGroup sexGroup;
    @BindView(R.id.submitBtn)
    Button submitBtn;


    private boolean isChecked = true;


    private String name = "";

    private   String sex = "1";

    /**
     * Holds the "请选择" placeholder from initTime until the picker or the loaded record replaces it.
     * The save check treats the placeholder as "no date chosen".
     */
    private String birthday = "";
    private String idNumber = "";
    /**
     * Empty or null means a new contact. The same value goes unchanged into the save and delete
     * requests.
     */
    private String healthRecordID = "";

    AntiShakeUtil util = new AntiShakeUtil();  // 统一管理所有防抖任务
    private String userID = "";
    /**
     * "1" marks the default contact. It is first set from the server record, and
     * saveHealthRecordPersonalData sets it again from the checkbox and userCounts just before
     * sending.
     */
    private String isdefault = "";
    /**
     * Starts as the intent extra and is overwritten when the record-list response arrives. A value
     * of 0 makes the saved contact the default.
     */
    private int userCounts = 0;

    private CustomDatePicker customDatePicker2;
    /**
     * Filled by the loaded record or by getAgeByBirthday, and sent along with the save request.
     */
    String age = "";
    /**
     * The raw phone from the server. The field itself shows a masked form, so this value is used
     * to restore the real number.
     */
    String phone = "";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personal_data);
        // Binding has to come before initView, because every @BindView field is null until this
        // call.
        ButterKnife.bind(this);
        // The dialogs use mContext, so it must be set before the back arrow or the delete button
        // can be tapped.
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        // initView runs first so its defaults (the placeholder birthday and the unchecked box) are
        // already set when responses to the requests started from initData come back and overwrite
        // them.
        initView();
        initData();
        getHealthRecordList();
    }

    private void initView() {
        nameEdit.setRightful(null);

        idNumberEdit.setRightful(null);
        phoneEdit.setRightful(null);
        // New contacts start as non-default. refreshUI checks the box again for a record whose
        // isdefault is "1".
        choiceIv.setChecked(false);
        choiceIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
                if (isdefault.equals("1")) {
                    isChecked = ischecked;
                }
            }
        });
        // The header arrow opens the same discard-confirmation dialog as the back key.
        getHeadLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBackSweetDialog(mContext);
            }
        });

        initTime();
        // Each change restyles both buttons, so exactly one shows the highlight background and
        // color.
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
        // The group listener fires only on later changes, so whatever button the layout checks at
        // start is styled here once.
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
        setClickStatus(1);
        if (isdefault.equals("1")) {
            choiceIv.setClickable(false);
        }


        //监听身份证
        idNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = idNumberEdit.getText().toString();
                // Only letters, digits and '*' are kept, and '*' stays so a masked value survives.
                // Example: "11010 1x-" becomes "110101x". The setText below fires this method
                // again, but the second pass finds nothing to strip, so it does not loop.
                String str = Pattern.compile("[^a-zA-Z0-9*]").matcher(editable).replaceAll("").trim();
                if (!editable.equals(str)) {
                    idNumberEdit.setText(str);
                    // setText puts the cursor at the start, so it is moved back to the end for
                    // further typing.
                    idNumberEdit.setSelection(str.length()); //设置光标在最后
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //设置手机类型
        phoneEdit.setInPutType(3);

        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v.isFocusable()) {
                    // If the field still shows the masked number, the raw phone is put back so the
                    // user edits real digits instead of asterisks.
                    if (phoneEdit.getText().toString().trim().contains("****")) {
                        phoneEdit.setText(phone);
                    }
                }
            }
        });

    }

    private void initData() {
        setHeadTitle(getString(R.string.personal_data));
        setHeadleftBackgraud(R.drawable.icon_returned);
        // Missing extra gives null. TextUtils.isEmpty treats null as empty, so a missing extra
        // means add mode.
        healthRecordID = getIntent().getStringExtra("healthRecordsID");
        // Defaults to 0 when the extra is absent. getHealthRecordList replaces it once the list
        // arrives.
        userCounts = getIntent().getIntExtra("userCounts",0);
        if (!TextUtils.isEmpty(healthRecordID)) {
            getHealthRecordPersonalData(healthRecordID);
            getHeadRightTextView().setText("删除");
            getHeadRightTextView().setVisibility(View.VISIBLE);
            // The delete action is shown only in edit mode, so deleteHealthRecordUser always has a
            // record id to send.
            getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
                @Override
                protected void onDelayClickListener(View v) {
                    showdeleteSweetDialog(mContext);

                }
            });
            setHeadTitle("家庭联系人");
        } else {
            setHeadTitle("添加联系人");
        }

    }

    public void initTime() {

        //生日时间选择
        birthday = "请选择";
        birthdayTv.setText("请选择");
        // Today at midnight is the latest date the picker allows, so future birthdays cannot be
        // chosen.
        String endTime = DateUtil.getToday() + " " + "00:00";

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                LogUtil.i(TAG, "consultation_time==" + time + "time.length()" + time.length());
                birthdayTv.setText(time);
                // The birthday field is updated right away, so it matches the shown date even if
                // the age request fails.
                birthday = time;
                // The server works out the age from the chosen date, and its response replaces the
                // date shown in birthdayTv.
                getAgeByBirthday(time);

            }
        }, "1900-05-01 00:00", endTime);
        customDatePicker2.showSpecificTime(false);
        customDatePicker2.setIsLoop(true);

    }

    public void setClickStatus(int isClick) {
    }

    @OnClick({R.id.submitBtn, R.id.birthdayTv})
    public void onViewClicked(View view) {
        // The check is keyed by view id, so a quick second tap on the same view is dropped. Its
        // state is cleared in onDestroy.
        if (AntiShakeUtil.check(view.getId())) {   // 判断是否多次点击
            return;
        }

        switch (view.getId()) {
            case R.id.birthdayTv:

                // The picker needs a real date to open at, so the placeholder is replaced with
                // 2000-01-01 for opening it. birthday itself keeps the placeholder until a date is
                // chosen.
                String showDate = birthday;
                if(birthday.equals("请选择")){
                    showDate = "2000-01-01";
                }
                customDatePicker2.show(showDate);
                break;
            case R.id.submitBtn:

                // Validation happens inside the save method, so a failed check shows a toast and
                // sends nothing.
                savePersonalData();

                break;


            default:
                break;
        }
    }

    private void savePersonalData() {
        saveHealthRecordPersonalData();
    }

    /**
     * 获取档案人信息
     *
     * @param healthRecordID
     */
    public void getHealthRecordPersonalData(final String healthRecordID) {
        new BaseAllRequest<HealthRecordUserInfo>() {

            @Override
            public void onRequest(HealthRecordUserInfo healthRecordUserInfo) {
                LogUtil.d(TAG, "HealthRecordUserInfo receive:" + healthRecordUserInfo.toString());
                try {
                    String returncode = healthRecordUserInfo.getReturncode();
                    String msg = healthRecordUserInfo.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        HealthRecordUser healthRecordUser = healthRecordUserInfo.getData();
                        refreshUI(healthRecordUser);


                    } else {

                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.startBaseAllRequest("", RequestManage.getHealthRecordPersonalData(UserCache.getAppUserToken(), healthRecordID));

    }

    /**
     * Copies the server record into the shared fields and the views. The name and sex here are
     * locals, so the name and sex fields are left unchanged. A null isdefault or sex throws here,
     * and the caller's catch logs it.
     */
    private void refreshUI(HealthRecordUser healthRecordUser)

    {
        userID = healthRecordUser.getId();
        birthday = healthRecordUser.getBirthday();
        String name = healthRecordUser.getName();
        String sex = healthRecordUser.getSex();
        age = healthRecordUser.getAge();
        idNumber = healthRecordUser.getIdcode();
        isdefault = healthRecordUser.getIsdefault();
        phone = healthRecordUser.getPhone();

        nameEdit.setText(name);
        // A default record hides the default-toggle row and locks the box checked, so saving keeps
        // isdefault at "1".
        if (isdefault.equals("1")) {
            defaultLayout.setVisibility(View.GONE);
            setHeadTitle("默认联系人");
            choiceIv.setChecked(true);
            choiceIv.setClickable(false);
        } else {
            choiceIv.setChecked(false);
        }
        if (!TextUtils.isEmpty(birthday)) {

            birthdayTv.setText(birthday);
        }
        // When both values are present the age overwrites the birthday text, so the label shows
        // the age. The birthday field still holds the date for saving.
        if (!TextUtils.isEmpty(age)) {

            birthdayTv.setText(age);
        }
        // Any value other than "女", including an empty string, selects the boy button.
        if (!sex.equals("女")) {
            boyBtn1.setChecked(true);

        }
        if (sex.equals("女")) {
            girlBtn1.setChecked(true);
        }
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

        // The real number stays in idNumber. The edit field keeps the masked text while hidden, so
        // when saving, its '*' characters lead to idNumber being sent instead.
        if (!TextUtils.isEmpty(idNumber)) {
            String encryptidnumber = StringUtil.getEncryptIdCardNumber(idNumber);
            idNumberEdit.setText(encryptidnumber);
            idNumberEdit.setClickable(false);
            idNumberEdit.setclickable(false);
            idNumberTv.setText(encryptidnumber);
            idNumberTv.setVisibility(View.VISIBLE);
            idNumberEdit.setVisibility(View.INVISIBLE);
            idNumberEdit.clearFocus();
            idNumberEdit.setTextColor(Color.parseColor("#999999"));
        }
        // The field shows the value from StringUtil, while the raw number stays in phone for the
        // focus listener and the save.
        String encryptPhone = StringUtil.getEncryptPhoneNumber(phone);
        phoneEdit.setText(encryptPhone);

    }

    /**
     * Resolves every value the form shows into what gets sent, then posts one save request.
     * Example: a brand-new contact with the box unchecked and userCounts 0 is still saved with
     * isdefault "1".
     */
    public void saveHealthRecordPersonalData() {
        if (choiceIv.isChecked()) {
            isdefault = "1";
        } else {
            isdefault = "0";
        }
        String name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请填写姓名");
            return;
        }
        String phonestr = phoneEdit.getText().toString();
        // Any '*' in the text is treated as the untouched masked value, and the stored raw phone
        // is sent instead.
        if (phonestr.contains("*")) {
            phonestr = phone;
        }
        String idNumberStr = idNumberEdit.getText().toString();
        if (idNumberStr.contains("*")) {
            idNumberStr = idNumber;
        }
        LogUtil.i(TAG, "idNumber===" + idNumber + "   idcode==" + idNumberStr);
        // Only the placeholder is refused. An empty birthday, as from a record that had none,
        // passes this check.
        if (!TextUtils.isEmpty(birthday) && birthday.equals("请选择")) {
            ToastUtil.showToast("请选择出生日期");
            return;
        }
        // The value stays empty if neither button is checked.
        String sex = "";
        if (boyBtn1.isChecked()) {

            sex = "男";
        } else if (girlBtn1.isChecked()) {
            sex = "女";
        }

        // With no existing records, the new contact always becomes the default, whatever the
        // checkbox says.
        if (userCounts == 0) {
            isdefault = "1";
        }


        new BaseAllRequest<HealthRecordUserInfo>() {

            @Override
            public void onRequest(HealthRecordUserInfo baseBean) {
                LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {

                        HealthRecordUser healthRecordUser = baseBean.getData();
                        // The event carries the record's rid, not its id.
                        String healthRecordUserID = healthRecordUser.getRid();
                        LogUtil.i("healthRecordUserID1", "healthRecordUserID==" + healthRecordUserID);
                        HealthEvent healthEvent = new HealthEvent();
                        healthEvent.setStateCode(101);
                        healthEvent.setMessage(healthRecordUserID);

                        // Code 101 tells subscribers a record was saved. The activity closes right
                        // after posting.
                        EventBus.getDefault().post(healthEvent);
                        finish();
                    } else {

                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.startBaseAllRequest("", RequestManage.saveHealthRecordPersonalData(UserCache.getAppUserToken(), healthRecordID, name, birthday, age, phonestr, sex, idNumberStr, isdefault));
    }

    @Override
    protected void onDestroy() {
        // Clears the state kept by the static AntiShakeUtil calls before the activity is torn
        // down.
        AntiShakeUtil.clearLimitQueue();
        super.onDestroy();
    }

    /**
     * 获取档案列表
     */
    public void getHealthRecordList() {
        new BaseAllRequest<HealthRecordList>() {

            @Override
            public void onRequest(HealthRecordList healthRecordList) {
                LogUtil.d(TAG, "HealthRecordUserInfo receive:" + healthRecordList.toString());
                try {
                    String returncode = healthRecordList.getReturncode();
                    String msg = healthRecordList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    // The list is read before the return code is checked. If the data is null, the
                    // exception is caught and userCounts keeps its previous value.
                    List<HealthRecordUser> healthRecordUserList = healthRecordList.getData().getList();


                    userCounts = healthRecordUserList.size();

                    LogUtil.d(TAG, "userCounts receive:" + userCounts);


                    if (!returncode.equals("10000")) {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.startBaseAllRequest("", RequestManage.getHealthRecordList(UserCache.getAppUserToken()));
    }

    /**
     * Confirming closes the screen without saving. Cancelling only dismisses the dialog and leaves
     * the form as it was.
     */
    public void showBackSweetDialog(final Context mContext) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext);
        sweetAlertDialog.setTitleText("是否放弃编辑")
                .setContentText("放弃后不保存数据")
                .setCancelText("取消")
                .setConfirmText(mContext.getResources().getString(R.string.confirm))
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
                        finish();
                    }
                }).show();

    }

    /**
     * Confirming sends the delete request right away. The screen closes only after the server
     * accepts it.
     */
    public void showdeleteSweetDialog(final Context mContext) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext);
        sweetAlertDialog.setTitleText("删除就诊人后病历页一并删除，确认要删除吗？")
                .setContentText("")
                .setCancelText("取消")
                .setConfirmText(mContext.getResources().getString(R.string.delete))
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
                        deleteHealthRecordUser();
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key leaves only through the dialog's confirm button.
        showBackSweetDialog(mContext);
    }

    /**
     * Asks the server for the age of the chosen date, then shows that age in birthdayTv in place
     * of the date. The data is read without checking the return code. If it is null, the exception
     * is caught and the label keeps the date.
     */
    public void getAgeByBirthday(final String birth) {
        new BaseAllRequest<HealthRecordUserInfo>() {

            @Override
            public void onRequest(HealthRecordUserInfo healthRecordUserInfo) {
                LogUtil.d(TAG, "healthRecordUserInfo receive:" + healthRecordUserInfo.toString());
                try {
                    String returncode = healthRecordUserInfo.getReturncode();
                    String msg = healthRecordUserInfo.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    HealthRecordUser healthRecordUser = healthRecordUserInfo.getData();
                    age = healthRecordUser.getAge();
                    // birthday is set to the date this request was made for, which comes from the
                    // final parameter.
                    birthday = birth;
                    birthdayTv.setText(age);
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.startBaseAllRequest("", RequestManage.getAgeByBirthday(UserCache.getAppUserToken(), birth));

    }

    /**
     * On any code other than "10000", the server message is shown and the page stays open.
     */
    public void deleteHealthRecordUser() {
        new BaseAllRequest<BaseBean>() {

            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "setHealthRecordPasswdStatus receive:" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        ToastUtil.showToast("删除档案人成功");
                        HealthEvent healthEvent = new HealthEvent();

                        healthEvent.setStateCode(102);
                        healthEvent.setMessage("删除档案人");

                        EventBus.getDefault().post(healthEvent);
                        finish();

                    } else {
                        ToastUtil.showToast(msg);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.startBaseAllRequest("", RequestManage.deleteHealthRecordUser(UserCache.getAppUserToken(), healthRecordID));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and is ended in onPause, so each visible period is counted
        // once.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page and session timing that onResume started.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

}
