/*
 * Collects a person's name, birth date, ID number, phone, sex and default flag, asks the server
 * for the age whenever a birth date is picked, and submits everything as a health record. A submit
 * click goes through savePersonalData, which trims the fields and checks the phone, and then
 * through saveHealthRecordPersonalData, which checks the name and birth date and sends the
 * request. On a success code the new record id is posted on EventBus and passed to
 * NewMedicalRecordsActivity. The clip chosen there comes back through onActivityResult and is
 * handed to this screen's caller before it finishes. The birthday, age and phone fields are shared
 * between the picker callback, the checks and the request.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.mine.HealthRecordUser;
import com.cydatra.freelyhealth.model.mine.HealthRecordUserInfo;
import com.cydatra.freelyhealth.server.event.MedicalRecordClipEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mvp.NewMedicalRecordsActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;
import com.cydatra.medicallib.view.custom.datiepicker.CustomDatePicker;

import org.greenrobot.eventbus.EventBus;

//新建健康档案页
public class NewHealthRecordActivity extends BaseActivity {
    @BindView(R.id.nameEdit)
    EditTextWithCompound nameEdit;
    @BindView(R.id.birthdayTv)
    TextView birthdayTv;
    @BindView(R.id.idNumberEdit)
    EditTextWithCompound idNumberEdit;
    @BindView(R.id.phoneEdit)
    EditTextWithCompound phoneEdit;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    @BindView(R.id.boyBtn1)
    RadioButton boyBtn1;
    @BindView(R.id.girlBtn1)
    RadioButton girlBtn1;
    @BindView(R.id.sex_group)
    RadioGroup sexGroup;
    /**
     * Checked becomes isdefault "1" and unchecked becomes "0" in the save request.
     */
    @BindView(R.id.choiceIv)
    CheckBox choiceIv;

    private String TAG = "NewHealthRecordActivity";
    private String name = "";
    private String sex = "1";
    /**
     * Set only when the age request answers, or to 2000-01-01 when the picker is opened; while it
     * is empty, submission is blocked.
     */
    private String birthday = "";
    private String idNumber = "";
    private CustomDatePicker customDatePicker2;
    AntiShakeUtil util = new AntiShakeUtil();
    /**
     * Replaced in initData by the intent extra, which is null when the caller passes none; the
     * value is sent unchanged with the save request.
     */
    private String healthRecordsID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_health_record);
        // bind must run right after setContentView so the annotated fields are set before initView
        // uses them.
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
    }

    private void initView() {
        nameEdit.setRightful(null);
        idNumberEdit.setRightful(null);
        phoneEdit.setRightful(null);
        initTime();
        // On each change, the checked button gets the selected drawable and teal text, and the
        // other gets the unselected drawable and grey text.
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

        // The listener fires only on later changes, so the state the layout starts with is styled
        // once here by hand.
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


    private void initData() {
        setHeadTitle(getString(R.string.new_health_record));
        setHeadleftBackgraud(R.drawable.icon_returned);
        healthRecordsID = getIntent().getStringExtra("healthRecordsID");
    }

    public void initTime() {
        // The callback receives the picked date as text; the label shows it at once, but birthday
        // itself is stored only when getAgeByBirthday gets an answer.
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                LogUtil.i(TAG, "consultation_time==" + time);
                birthdayTv.setText(time);
                getAgeByBirthday(time);

            }
        }, "1900-05-01 00:00", "2085-05-01 00:00"); // 初始化日期格式：yyyy-MM-dd HH:mm
        customDatePicker2.showSpecificTime(false); // 不显示时和分
        customDatePicker2.setIsLoop(true); // 允许循环滚动


    }


    @OnClick({R.id.submitBtn, R.id.birthdayTv})
    public void onViewClicked(View view) {
        // When check returns true for this id, the click is dropped; this is on top of the
        // debouncing listener that the binding class installs.
        if (AntiShakeUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {

            case R.id.birthdayTv: {
                // The picker needs a start date: an empty birthday, or the literal 请选择, falls back
                // to 2000-01-01, and that fallback is stored in birthday itself, not only passed
                // to the picker.
                if (birthday.equals("请选择") | TextUtils.isEmpty(birthday)) {
                    birthday = "2000-01-01";
                }
                customDatePicker2.show(birthday);
                break;
            }
            case R.id.submitBtn: {

                savePersonalData();
                break;
            }

        }
    }

    private void savePersonalData() {
        name = nameEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(birthday)) {
            if (birthday.equals("请选择")) {
                ToastUtil.showToast("请选择出生日期");
                return;
            }

        }
        idNumber = idNumberEdit.getText().toString().trim();
        if (boyBtn1.isChecked()) {
            sex = "男";
        } else if (girlBtn1.isChecked()) {
            sex = "女";
        }
        // phone is a field because saveHealthRecordPersonalData reads it, so that method relies on
        // this step having run first.
        phone = phoneEdit.getText().toString().trim();
        // An empty number, or one that StringUtil.isPhone rejects, stops here with a toast before
        // any request is made.
        if (TextUtils.isEmpty(phone) || !StringUtil.isPhone(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }

        saveHealthRecordPersonalData();

    }

    /**
     * State shared between steps: age is set by the age request, phone by savePersonalData and
     * isdefault below; all three go into the save request.
     */
    private String isdefault = "";
    private String age = "";
    private String phone = "";

    /**
     * 保存并编辑个人健康档案数据
     */
    public void saveHealthRecordPersonalData() {


        if (choiceIv.isChecked()) {
            isdefault = "1";
        } else {
            isdefault = "0";
        }
        // This local shadows the trimmed field set in savePersonalData, so the text is checked and
        // sent as typed; idNumber below is read the same way.
        String name = nameEdit.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请填写姓名");
            return;
        }
        String idNumber = idNumberEdit.getText().toString();
        // birthday stays empty until the age request answers or the picker has been opened, so a
        // failed age lookup keeps submission blocked here.
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showToast("请选择出生日期");
            return;
        }
        // Stays empty if neither button is checked, and the empty value is then sent.
        String sexVal = "";
        if (boyBtn1.isChecked()) {
            sexVal = "男";
        } else if (girlBtn1.isChecked()) {
            sexVal = "女";
        }


        new BaseAllRequest<HealthRecordUserInfo>() {

            @Override
            public void onRequest(HealthRecordUserInfo healthRecordUserInfo) {
                LogUtil.d(TAG, "healthRecordUserInfo receive:" + healthRecordUserInfo.toString());
                try {
                    String returnCode;
                    String msg;
                    returnCode = healthRecordUserInfo.getReturncode();
                    msg = healthRecordUserInfo.getMsg();
                    LogUtil.d(TAG, "healthRecordUser.equals(10000)==" + returnCode.equals("10000"));

                    // Only return code 10000 counts as success; any other code shows the server's
                    // message and keeps the form open.
                    if (returnCode.equals("10000")) {

                        // State code 102, with the new record id as the message, is posted before
                        // the next screen opens.
                        MedicalRecordClipEvent event = new MedicalRecordClipEvent();
                        event.setStateCode(102);
                        String clipID = healthRecordUserInfo.getData().getRid();
                        event.setMessage(clipID);
                        EventBus.getDefault().post(event);

                        goToNewMedicalRecord(clipID);

                    } else {
                        ToastUtil.showToast(msg);

                    }
                    LogUtil.d(TAG, "returncode=" + returnCode + ",msg=" + msg);


                } catch (Exception e) {
                    // Reached when the reply has a null return code or null data; the failure is
                    // only printed, and no toast is shown.
                    e.printStackTrace();
                }


            }


        }.startBaseAllRequest("",
                RequestManage.saveHealthRecordPersonalData(UserCache.getAppUserToken(),
                        healthRecordsID, name, birthday, age, phone, sexVal, idNumber, isdefault));


    }


    @Override
    protected void onDestroy() {
        //清除
        AntiShakeUtil.clearLimitQueue();
        super.onDestroy();
    }

    private void goToNewMedicalRecord(String s) {
        Intent intent = new Intent();
        intent.setClass(mContext,
                NewMedicalRecordsActivity.class);
        // The mode 2 and the new record id go as extras; request code 102 is the one
        // onActivityResult matches.
        intent.putExtra("intentType", 2);
        intent.putExtra("healthRecordsID", s);
        startActivityForResult(intent, 102);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtil.d(TAG, "clipID==onActivityResult" + "requestCode==" + requestCode + "resultCode==" + resultCode);
        // Only a RESULT_OK reply to request 102 that carries data is forwarded; any other reply
        // keeps this screen open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {

                if (data != null) {
                    String clipID = "";
                    String clipName;
                    clipID = data.getStringExtra("clipID");
                    clipName = data.getStringExtra("clipName");
                    LogUtil.d(TAG, "clipID==" + clipID + "     clipName==" + clipName);
                    // The clip id and name are returned under the keys medicalRecordID and
                    // medicalRecordName to whoever started this activity; the intent goes only to
                    // setResult, so its target class is never launched.
                    Intent intent = new Intent(mContext, ExpertConsultationOrderActivity.class);
                    intent.putExtra("medicalRecordID", clipID);
                    intent.putExtra("medicalRecordName", clipName);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }

        }
    }


    /**
     * 根据出生日期计算年龄
     */
    public void getAgeByBirthday(final String birth) {
        new BaseAllRequest<HealthRecordUserInfo>() {

            @Override
            public void onRequest(HealthRecordUserInfo healthRecordUserInfo) {
                LogUtil.d(TAG, "healthRecordUserInfo receive:" + healthRecordUserInfo.toString());
                try {
                    String returnCode;
                    String msg;
                    returnCode = healthRecordUserInfo.getReturncode();
                    msg = healthRecordUserInfo.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returnCode.equals("10000"));
                    // Stored whatever the return code is, and before data is read, so even a reply
                    // without data records the date; the returned age is kept for the save request
                    // and replaces the date shown in the label.
                    birthday = birth;
                    HealthRecordUser healthRecordUser = healthRecordUserInfo.getData();
                    age = healthRecordUser.getAge();
                    birthdayTv.setText(age);
                    LogUtil.d(TAG, "returncode=" + returnCode + ",msg=" + msg);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }.startBaseAllRequest("",
                RequestManage.getAgeByBirthday(UserCache.getAppUserToken(), birth));


    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);          //统计时长
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
