/*
 * Creates a medical record under a health record. The user picks a clip, a visit date, a hospital
 * and then a department, types a doctor name, chooses first visit or revisit, and submits. On
 * start it requests the clip list for the passed healthRecordsID and preselects the first clip.
 * Picker screens open with startActivityForResult under codes 101 to 103, and onActivityResult
 * copies their "id" and "name" extras into the string fields. A successful save stores the
 * returned id and opens the details screen under code 104; when that screen returns, this one
 * finishes and, if intentType is 2, hands the clip back to its caller.
 */
package com.cydatra.freelyhealth.ui.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.cydatra.freelyhealth.model.mine.MedicalRecord;
import com.cydatra.freelyhealth.model.mine.MedicalRecordClip;
import com.cydatra.freelyhealth.model.mine.MedicalRecordClipsList;
import com.cydatra.freelyhealth.model.mine.MedicalRecordInfo;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.ChoiceDepartmentActivity;
import com.cydatra.freelyhealth.ui.mine.activity.ChoiceHospitalActivity;
import com.cydatra.freelyhealth.ui.mine.activity.MedicalRecordClipActivity;
import com.cydatra.freelyhealth.ui.mine.activity.MedicalRecordDetailsActivity;
import com.cydatra.freelyhealth.ui.mine.activity.NewHealthRecordActivity;
import com.cydatra.medicallib.utils.DateUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;
import com.cydatra.medicallib.view.custom.datiepicker.CustomDatePicker;

import java.util.List;

/**
 * @fuction: new medical Records
 */
public class NewMedicalRecordsActivity extends BaseActivity {
    /**
     * Tag passed to every LogUtil call in this screen.
     */
    private String TAG = "NewMedicalRecordsActivity";
    @BindView(R.id.clip_name_tv)
    TextView clipNameTv;
    @BindView(R.id.visit_medical_time_tv)
    TextView visitMedicalTimeTv;
    @BindView(R.id.hospital_tv)
    TextView hospitalTv;
    @BindView(R.id.department_tv)
    TextView departmentTv;
    @BindView(R.id.doctor_name_edit)
    EditTextWithCompound doctorNameEdit;
    @BindView(R.id.first_visit_rtn)
    RadioButton firstVisitRtn;
    @BindView(R.id.revisit_rtn)
    RadioButton revisitRtn;
    @BindView(R.id.choice_group)
    RadioGroup choiceGroup;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    /**
     * Read from the starting Intent in initData; getStringExtra returns null when the extra is
     * absent, so the empty default does not survive in that case.
     */
    private String healthRecordsID = "";
    /**
     * Filled only from picker results. An empty hospitalID blocks the department picker and
     * submit, and an empty departmentID blocks submit.
     */
    private String hospitalID = "";
    private String departmentID = "";
    private String hospitalName = "";
    private String departmentName = "";
    /**
     * Set either from the first clip in the server list or by the clip picker (code 101); an empty
     * clipName blocks submit.
     */
    private String clipID = "";
    private String clipName = "";
    /**
     * Empty until a save succeeds, then holds the server's record id; it is passed as the id
     * argument of saveMedicalRecord and sent to MedicalRecordDetailsActivity.
     */
    private String medicalRecordID = "";
    /**
     * Built in initTime during onCreate, so it exists before any click on the visit time field can
     * call show on it.
     */
    private CustomDatePicker customDatePicker2;
    AntiShakeUtil util = new AntiShakeUtil();
    /**
     * Read from the starting Intent with default 0; only the value 2 makes the code-104 result
     * pass the clip back to the caller.
     */
    private int intentType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_medical_records);
        mContext = this;
        // Binding must come after setContentView and before initView and initData, because both of
        // those touch bound views that are null until this call.
        ButterKnife.bind(this);
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        // initData writes today's date into the visit time field before the picker exists; the
        // picker later opens at whatever text that field holds.
        initData();
        initTime();
    }

    /**
     * initView
     */
    private void initView() {
        doctorNameEdit.setRightful(null);
    }

    /**
     * initData
     */
    private void initData() {
        setHeadTitle(getString(R.string.new_medical_record));
        setHeadleftBackgraud(R.drawable.icon_returned);
        // Only a non-empty id triggers the clip request; its reply arrives later and overwrites
        // clipID, clipName and the clip label.
        healthRecordsID = getIntent().getStringExtra("healthRecordsID");
        if (!TextUtils.isEmpty(healthRecordsID)) {
            getMedicalRecordClipsList(healthRecordsID);
        }
        intentType = getIntent().getIntExtra("intentType", 0);
        // The visit time text view is the only store of the chosen date; submit reads it back as
        // consulTime, so today's date is sent if the user never opens the picker.
        String today = DateUtil.getToday();
        visitMedicalTimeTv.setText(today);
    }

    /**
     * initTime
     */
    public void initTime() {
        // Start and end bounds handed to the picker, in the same "yyyy-MM-dd HH:mm" text form as
        // the picked value.
        String nowTime = "1900-05-01 00:00";
        String endTime = "2085-05-01 00:00";
        // The handler writes the picked time straight into the visit time field, which is what
        // submit reads later.
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                LogUtil.i(TAG, "consultation_time==" + time);
                visitMedicalTimeTv.setText(time);
            }
        }, nowTime, endTime);
        customDatePicker2.showSpecificTime(false);
        customDatePicker2.setIsLoop(true);
    }

    @OnClick({R.id.clip_name_tv, R.id.visit_medical_time_tv, R.id.hospital_tv, R.id.department_tv, R.id.doctor_name_edit, R.id.submitBtn})
    public void onViewClicked(View view) {
        // When AntiShakeUtil.check returns true for this view id, the whole click is dropped
        // before any branch runs.
        if (AntiShakeUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.clip_name_tv://gotoclipActivity
                goToMedicalRecordClip();
                break;
            case R.id.visit_medical_time_tv://select time
                // Opens the picker at the date currently shown, for example today's date on the
                // first tap.
                customDatePicker2.show(visitMedicalTimeTv.getText().toString());
                break;
            case R.id.hospital_tv://gotoSelectHospital
                goToChoiceHospital();
                break;
            case R.id.department_tv://gotoSelectDepartment
                // The department picker needs a hospital, because goToDepartment sends hospitalID
                // as its extra.
                if (TextUtils.isEmpty(hospitalID)) {
                    ToastUtil.showToast("请选择医院");
                } else {
                    goToDepartment();
                }
                break;
            case R.id.doctor_name_edit:
                // This only shows a toast; the field stays editable, and submit does not check the
                // doctor name.
                if (TextUtils.isEmpty(departmentID)) {
                    ToastUtil.showToast("请选择科室");
                }
                break;
            case R.id.submitBtn://save new medical record
                String consulTime = visitMedicalTimeTv.getText().toString().trim();
                // Checks run in the order clip, hospital, department, and only the first missing
                // one is reported; for example, with no clip and no hospital, only the clip toast
                // appears.
                if (TextUtils.isEmpty(clipName)) {
                    ToastUtil.showToast("请选择病历本");
                } else if (TextUtils.isEmpty(hospitalID)) {
                    ToastUtil.showToast("请选择医院");
                } else if (TextUtils.isEmpty(departmentID)) {
                    ToastUtil.showToast("请选择科室");
                } else {
                    String visittype = "";
                    // The first-visit button maps to "1" and the revisit button to "2"; with
                    // neither checked, getCheckedRadioButtonId returns -1 and the value falls back
                    // to "1".
                    if (choiceGroup.getCheckedRadioButtonId() == R.id.first_visit_rtn) {
                        visittype = "1";
                    } else if (choiceGroup.getCheckedRadioButtonId() == R.id.revisit_rtn) {
                        visittype = "2";
                    } else visittype = "1";
                    String doctorName = doctorNameEdit.getText().toString().trim();
                    // medicalRecordID is passed as the record id: empty on the first save, and the
                    // server's id after a successful one.
                    saveMedicalRecord(healthRecordsID, medicalRecordID, clipName, hospitalID, departmentID, doctorName, visittype, consulTime);
                }
                break;
        }
    }

    /**
     * gotoSelect activity
     */
    public void goToMedicalRecordClip() {
        Intent intent = new Intent(mContext, MedicalRecordClipActivity.class);
        intent.putExtra("healthRecordsID", healthRecordsID);
        intent.putExtra("clipID", clipID);
        // The current clipID goes to the picker, and its choice comes back in onActivityResult
        // under code 101.
        startActivityForResult(intent, 101);
    }

    /**
     * goToChoiceHospital
     */
    public void goToChoiceHospital() {
        Intent intent = new Intent(mContext, ChoiceHospitalActivity.class);
        // The chosen hospital comes back under code 102.
        startActivityForResult(intent, 102);
    }

    /**
     * department list
     */
    public void goToDepartment() {
        Intent intent = new Intent(mContext, ChoiceDepartmentActivity.class);
        intent.putExtra("hospitalID", hospitalID);
        // The chosen department comes back under code 103 and is tied to the hospitalID sent here.
        startActivityForResult(intent, 103);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no Intent, leaves every earlier selection
        // unchanged.
        if (resultCode == RESULT_OK && data != null) {
            String selectName = data.getStringExtra("name");
            String id = data.getStringExtra("id");
            switch (requestCode) {
                case 101://selectClipName
                    clipID = id;
                    clipName = selectName;
                    clipNameTv.setText(clipName);
                    break;
                case 102://selectHospital
                    // Choosing the same hospital again changes nothing. A different hospital
                    // clears the department, which belonged to the old one, and opens the
                    // department picker straight away.
                    if (!hospitalID.equals(id)) {
                        hospitalID = id;
                        hospitalName = selectName;
                        hospitalTv.setText(hospitalName);
                        departmentID = "";
                        departmentName = "";
                        departmentTv.setText("");
                        goToDepartment();
                    }
                    break;
                case 103:
                    departmentID = id;
                    departmentName = selectName;
                    departmentTv.setText(departmentName);
                    break;
                case 104://to medicaldetails activity edit
                    // These locals shadow the clipID and clipName fields, so the fields keep their
                    // values.
                    String clipID = data.getStringExtra("clipID");
                    String clipName = data.getStringExtra("clipName");
                    LogUtil.d(TAG, "intentType==" + intentType + "clipID==" + clipID + "     clipName==" + clipName);
                    if (intentType == 2) {
                        // The component set on this Intent launches nothing; setResult only
                        // delivers its clip extras to the caller.
                        Intent intent = new Intent(mContext, NewHealthRecordActivity.class);
                        intent.putExtra("clipID", clipID);
                        intent.putExtra("clipName", clipName);
                        setResult(RESULT_OK, intent);
                    }
                    // Every OK result with data from the details screen ends this screen; only
                    // intentType 2 also sets a result.
                    finish();
                    break;
            }
        }
    }

    /**
     * @param healthRecordsID
     * @param id
     * @param clipName
     * @param hospitalID
     * @param departmentID
     * @param consulTime
     */
    public void saveMedicalRecord(String healthRecordsID, String id, String clipName, String hospitalID, String departmentID, String doctorname, String visittype, String consulTime) {
        // Reply handler. When the return code equals "10000" it stores the returned id and opens
        // the details screen; otherwise it shows the server message. Any exception, such as a null
        // data object, is caught and printed, and the screen stays as it is.
        BaseAllRequest<MedicalRecordInfo> request = new BaseAllRequest<MedicalRecordInfo>() {
            @Override
            public void onRequest(MedicalRecordInfo medicalRecordInfo) {
                LogUtil.d(TAG, "medicalRecordInfo receive:" + medicalRecordInfo.toString());
                String returncode = "";
                String msg = "";
                try {
                    returncode = medicalRecordInfo.getReturncode();
                    msg = medicalRecordInfo.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        MedicalRecord medicalRecord = medicalRecordInfo.getData();
                        medicalRecordID = medicalRecord.getId();
                        goToEditMedicalRecordDetails();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // clipID, hospitalName and departmentName come from the fields, while clipName and the
        // remaining values come from the arguments.
        request.startBaseAllRequest("", RequestManage.saveMedicalRecord(UserCache.getAppUserToken(), healthRecordsID, id, clipID, clipName, hospitalName, hospitalID, departmentName, departmentID, doctorname, visittype, consulTime));
    }

    /**
     * first get MedicalRecord ClipslList
     *
     * @param healthRecordID
     */
    public void getMedicalRecordClipsList(String healthRecordID) {
        // Reply handler. On the "10000" code it selects the first clip in the list; a null or
        // empty list leaves the clip fields untouched. Any other code shows the server message.
        BaseAllRequest<MedicalRecordClipsList> request = new BaseAllRequest<MedicalRecordClipsList>() {
            @Override
            public void onRequest(MedicalRecordClipsList medicalRecordClipsList) {
                LogUtil.d(TAG, "medicalRecordClipsList receive:" + medicalRecordClipsList.toString());
                String returncode = "";
                String msg = "";
                try {
                    returncode = medicalRecordClipsList.getReturncode();
                    msg = medicalRecordClipsList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {//get success
                        // A null getData() throws here, and the catch below absorbs the exception,
                        // so no clip is preselected.
                        List<MedicalRecordClip> medicalRecordClipList = medicalRecordClipsList.getData().getList();
                        if (medicalRecordClipList != null) {
                            if (medicalRecordClipList.size() > 0) {
                                MedicalRecordClip medicalRecordClip = medicalRecordClipList.get(0);
                                clipID = medicalRecordClip.getId();
                                clipName = medicalRecordClip.getLable();
                                clipNameTv.setText(clipName);
                            }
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
        request.startBaseAllRequest("", RequestManage.getMedicalRecordClipsList(UserCache.getAppUserToken(), healthRecordID));
    }

    /**
     * open MedicalRecordDetailsActivity to edit the saved record
     */
    public void goToEditMedicalRecordDetails() {
        Intent it = new Intent(mContext, MedicalRecordDetailsActivity.class);
        it.putExtra("medicalRecordID", medicalRecordID);
        it.putExtra("healthRecordsID", healthRecordsID);
        // Sends intentType 1 to the details screen; its result returns under code 104 and finishes
        // this screen.
        it.putExtra("intentType", 1);
        startActivityForResult(it, 104);
    }

    @Override
    protected void onDestroy() {
        // Clears AntiShakeUtil's static queue before the activity is torn down.
        AntiShakeUtil.clearLimitQueue();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here is paired with the page end in onPause, under the same simple class
        // name.
        MobclickAgent.onPageStart(NewMedicalRecordsActivity.this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(NewMedicalRecordsActivity.this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
