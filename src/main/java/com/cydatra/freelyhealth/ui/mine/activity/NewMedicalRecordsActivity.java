/*
 * Adds a visit record: the user picks a record clip, visit date, hospital, department, doctor name
 * and first visit or revisit, then submits it to the server. Picker screens open with
 * startActivityForResult under request codes 101 to 103, and onActivityResult copies the returned
 * name and id into the matching fields and labels. On return code 10000, saveMedicalRecord stores
 * the new record id and opens the detail screen under code 104. Coming back from that screen
 * closes this one, and when intentType is 2 it first hands the clip id and name back to the
 * caller.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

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
import com.cydatra.medicallib.utils.DateUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;
import com.cydatra.medicallib.view.custom.datiepicker.CustomDatePicker;

import java.util.List;

/**
 * 新增就诊记录
 */
public class NewMedicalRecordsActivity extends BaseActivity {
    /**
     * Log tag passed to every LogUtil call in this activity.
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
     * Replaced in initData by the intent extra, which getStringExtra returns as null when the
     * caller omits it; forwarded to the clip picker, the save request and the detail screen.
     */
    private String healthRecordsID="";//健康档案id
    /**
     * Empty means no hospital chosen yet; the department click and the submit check test it with
     * TextUtils.isEmpty, which also treats null as empty.
     */
    private String hospitalID="";//医院id
    /**
     * Cleared whenever a different hospital is picked, so a department never outlives the hospital
     * it was chosen under.
     */
    private String departmentID="";//科室id

    /**
     * Names are sent with the save request alongside their ids and are set only from picker
     * results.
     */
    private String hospitalName="";//医院name
    private String departmentName="";//科室name

    /**
     * Seeded from the intent and replaced by the clip picker result (code 101); an empty clipName
     * blocks submit.
     */
    private String clipID="";//病历本id
    private String clipName="";//病历本name
    /**
     * Empty for the first save; after a successful save it holds the server-assigned id, which is
     * passed to the detail screen and sent again by any later submit from this screen.
     */
    private String medicalRecordID="";//就诊记录id


    /**
     * Built once in initTime, which onCreate runs before any click can reach onViewClicked.
     */
    private CustomDatePicker customDatePicker2;//日期选择器

    AntiShakeUtil util=new AntiShakeUtil();

    /**
     * Read from the intent with default 0; only the value 2 changes behaviour, when returning from
     * the detail screen.
     */
    private int intentType=0;//区别进入高效记录还是电子病历本功能

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_new_medical_records);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and must precede initData, which writes to clipNameTv.
        ButterKnife.bind(this);
        mContext=this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);//隐藏右上角按钮

        initView();
        initData();

        initTime();


    }

    private void initView() {
        doctorNameEdit.setRightful(null);
    }

    private void initData() {
        setHeadTitle(getString(R.string.new_medical_record));
        setHeadleftBackgraud(R.drawable.icon_returned);//设置返回键显示为自定义样式

        Intent intent = getIntent();
        // Absent extras give null here and for the clip extras below, replacing the empty-string
        // defaults.
        healthRecordsID = intent.getStringExtra("healthRecordsID");

        //getIntExtra读取的是int类型数据
        intentType = intent.getIntExtra("intentType",0);
        clipName = intent.getStringExtra("clipName");
        clipID = intent.getStringExtra("clipID");
        clipNameTv.setText(clipName);

        //就诊时间默认为今天
        String today = DateUtil.getToday();
        // Today's date seeds the label, which the date picker uses as its starting value and
        // submit reads as the visit time.
        visitMedicalTimeTv.setText(today);

    }

    /**
     * 初始化时间
     *
     */
    public void initTime() {
        // The handler writes the chosen date string into the label, so the label is the only store
        // of the visit time; selectable range is 1900-05-01 to 2085-05-01.
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                LogUtil.i(TAG, "consultation_time==" + time);
                visitMedicalTimeTv.setText(time);
            }
        }, "1900-05-01 00:00", "2085-05-01 00:00");
        // 不显示时和分
        customDatePicker2.showSpecificTime(false);
        customDatePicker2.setIsLoop(true);//允许循环滚动
    }
    @OnClick({R.id.doctor_name_edit,R.id.clip_name_tv,R.id.submitBtn,R.id.department_tv, R.id.hospital_tv,
            R.id.visit_medical_time_tv})
    public void onViewClicked(View view) {
        // When the check returns true for this view id, the click is dropped before any action.
        if(AntiShakeUtil.check(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.clip_name_tv://病历本名称
                goToMedicalRecordClip();
                break;
            case R.id.visit_medical_time_tv://就诊时间
                // Opens the picker at the date currently shown, e.g. today's date on first open.
                customDatePicker2.show(visitMedicalTimeTv.getText().toString());
                break;
            case R.id.hospital_tv://就诊医院
                goToChoiceHospital();
                break;
            case R.id.department_tv://就诊科室
                // The department picker needs hospitalID, so departments stay locked until a
                // hospital is chosen.
                if(TextUtils.isEmpty(hospitalID)){
                    ToastUtil.showToast("\u8bf7\u9009\u62e9\u533b\u9662");
                    return;
                }
                goToDepartment();
                break;
            case R.id.doctor_name_edit://就诊医生
                // Before a department is set, a click on the doctor field only shows a toast;
                // otherwise nothing happens here and the name is read from the field on submit.
                if(TextUtils.isEmpty(departmentID)){
                    ToastUtil.showToast("\u8bf7\u9009\u62e9\u79d1\u5ba4");
                    return;
                }
                break;
            case R.id.submitBtn://保存就诊记录
                //传入医院名称、医院id、科室名称、科室id、就诊医生、就诊时间、就诊类型
                //获取时间
                String visittime = visitMedicalTimeTv.getText().toString().trim();
                // Checks run in order clip, hospital, department, and the first missing one stops
                // the submit with its own toast.
                if(TextUtils.isEmpty(clipName)){
                    ToastUtil.showToast("\u8bf7\u9009\u62e9\u75c5\u5386\u672c");
                    return;
                }
                if(TextUtils.isEmpty(hospitalID)){
                    ToastUtil.showToast("\u8bf7\u9009\u62e9\u533b\u9662");
                    return;
                }
                if(TextUtils.isEmpty(departmentID)){
                    ToastUtil.showToast("\u8bf7\u9009\u62e9\u79d1\u5ba4");
                    return;
                }
                //获取就诊类型，此处处理，如果没有选择默认为初诊，
                String visitType="1";//就诊类型1为初诊，2为复诊
                RadioGroup choiceGroup = this.choiceGroup;
                int checkedRadioButtonId = choiceGroup.getCheckedRadioButtonId();
                // Example: no radio button checked gives getCheckedRadioButtonId() == -1, which
                // falls to the else branch and sends "1".
                if (checkedRadioButtonId==R.id.first_visit_rtn) {//选择了初诊按钮
                    visitType="1";
                }else if(checkedRadioButtonId==R.id.revisit_rtn){
                    visitType="2";
                }else{
                    visitType="1";//没选择默认为初诊
                }
                // The doctor name is not checked, so an empty name is submitted as an empty
                // string.
                String DoctorName = doctorNameEdit.getText().toString().trim();
                // clipName goes in as lable; clipID, hospitalName and departmentName are read from
                // fields inside saveMedicalRecord instead of being passed.
                saveMedicalRecord(healthRecordsID,medicalRecordID,clipName,hospitalID,departmentID,DoctorName,
                        visitType,visittime);
                break;
        }
    }

    /**
     * 进入病历本选择
     */
    public void goToMedicalRecordClip() {
        // Hands over the health record id and current clip id; the picked clip comes back under
        // request code 101.
        Intent intent= new Intent(mContext,MedicalRecordClipActivity.class);
        intent.putExtra("healthRecordsID", healthRecordsID);
        intent.putExtra("clipID", clipID);
        startActivityForResult(intent,101);
    }
    /**
     * 进入选择医院
     */
    public void goToChoiceHospital() {
        Intent intent= new Intent(mContext,ChoiceHospitalActivity.class);
        // The chosen hospital comes back under request code 102.
        startActivityForResult(intent,102);
    }
    /**
     * 进入选择科室
     */
    public void goToDepartment() {
        // Called by a click on the department label and also automatically after a new hospital is
        // picked; the result comes back under 103.
        Intent intent= new Intent(mContext,ChoiceDepartmentActivity.class);
        intent.putExtra("hospitalID", hospitalID);
        startActivityForResult(intent,103);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or null data leave all current selections untouched.
        if (resultCode ==RESULT_OK&&data!=null) {
            // The pickers (101 to 103) return "name" and "id"; the detail screen (104) returns
            // "clipID" and "clipName" instead.
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("id");
            switch (requestCode) {
                case 101://选择病历本
                    clipID=id;
                    clipName=name;
                    clipNameTv.setText(name);
                    break;
                case 102://选择医院
                    // Example: hospital A with department X selected, then picking B clears X and
                    // opens B's departments; picking A again changes nothing.
                    if (!hospitalID.equals(id)) {
                        hospitalID=id;
                        hospitalName=name;
                        hospitalTv.setText(name);
                        departmentID="";//切换医院时，需要重置科室信息
                        departmentName="";
                        departmentTv.setText("");
                        goToDepartment();//选择科室

                    }
                    break;
                case 103://选择科室
                    departmentID=id;
                    departmentName=name;
                    departmentTv.setText(name);
                    break;
                case 104://从就诊记录详情返回
                    String newClipID = data.getStringExtra("clipID");
                    String newClipName = data.getStringExtra("clipName");
                    LogUtil.d(TAG,"intentType=="+intentType+"clipID=="+newClipID+"     clipName=="+newClipName);
                    // Only intentType 2 sets a result; any other value finishes with no result
                    // data set here.
                    if(intentType==2){
                        //如果是由高效记录进入电子病历本，则需要传回参数
                        Intent intent = new Intent(mContext, NewHealthRecordActivity.class);
                        intent.putExtra("clipID", newClipID);
                        intent.putExtra("clipName", newClipName);
                        setResult(RESULT_OK,intent);
                    }
                    // Finishes whether or not a result was set, so this screen never reappears
                    // after the detail screen closes.
                    finish();
                    break;
            }

        }
    }

    /**
     * 保存就诊记录，医院和科室取当前已选的值
     * @param healthRecordsID
     * @param medicalRecordID
     * @param lable
     * @param hospital
     * @param dept
     * @param createorName
     * @param visitType
     * @param visitTime
     */
    public void saveMedicalRecord(String healthRecordsID,String medicalRecordID,String lable, String hospital,
                                  String dept,String createorName,
                                  String visitType,String visitTime){
        // The response arrives in onRequest as a MedicalRecordInfo; the request also sends the
        // cached user token and the current clipID field.
        new BaseAllRequest<MedicalRecordInfo>() {
            @Override
            public void onRequest(MedicalRecordInfo medicalRecordInfo) {
                LogUtil.d(TAG,"medicalRecordInfo receive:"+medicalRecordInfo.toString());
                try {
                    String returncode = medicalRecordInfo.getReturncode();
                    String msg = medicalRecordInfo.getMsg();

                    LogUtil.d(TAG, "returncode.equals(10000)=="+returncode.equals("10000"));
                    // Only "10000" counts as success; any other code shows the server message and
                    // keeps this screen open.
                    if (returncode.equals("10000")) {//成功返回数据
                        MedicalRecord medicalRecord = medicalRecordInfo.getData();
                        // Stored before opening the detail screen, which reads it from this field.
                        NewMedicalRecordsActivity.this.medicalRecordID= medicalRecord.getId();
                        //保存成功后，跳转到就诊记录详情
                        goToEditMedicalRecordDetails();
                    }else{
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode="+returncode+",msg="+msg);
                } catch (Exception e) {
                    // Any exception, such as a null return code or null data, is caught and
                    // printed, so the user sees no message.
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.saveMedicalRecord(UserCache.getAppUserToken(),healthRecordsID,
                medicalRecordID,clipID,lable,hospitalName,hospitalID,departmentName,departmentID,
                createorName,visitType,visitTime));
    }
    /**
     * 获取病历本列表
     * @param healthRecordsID
     */
    public void getMedicalRecordClipsList(String healthRecordsID){
        // Fetches the clips under a health record and, when the list is non-empty, selects the
        // first as the default; an empty or null list leaves the current clip unchanged.
        new BaseAllRequest<MedicalRecordClipsList>() {
            @Override
            public void onRequest(MedicalRecordClipsList medicalRecordClipsList) {
                LogUtil.d(TAG,"medicalRecordClipsList receive:"+medicalRecordClipsList.toString());
                try {
                    String returncode = medicalRecordClipsList.getReturncode();
                    String msg = medicalRecordClipsList.getMsg();

                    LogUtil.d(TAG, "returncode.equals(10000)=="+returncode.equals("10000"));
                    if (returncode.equals("10000")) {//成功返回数据
                        List<MedicalRecordClip> medicalRecordClips = medicalRecordClipsList.getData().getList();
                        if(medicalRecordClips!=null&&medicalRecordClips.size()>0){//已有病历本
                            //默认选择第一条
                            MedicalRecordClip medicalRecordClip = medicalRecordClips.get(0);
                            clipID=medicalRecordClip.getId();
                            clipName=medicalRecordClip.getLable();
                            clipNameTv.setText(clipName);

                        }
                    }else{
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode="+returncode+",msg="+msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getMedicalRecordClipsList(UserCache.getAppUserToken(),healthRecordsID));
    }

    /**
     * 进入就诊记录详情界面
     */
    public void goToEditMedicalRecordDetails() {
        Intent intent = new Intent(mContext,MedicalRecordDetailsActivity.class);
        // intentType 1 is sent to the detail screen, whose return is handled under request code
        // 104.
        intent.putExtra("medicalRecordID", medicalRecordID);
        intent.putExtra("healthRecordsID", healthRecordsID);
        intent.putExtra("intentType", 1);
        startActivityForResult(intent,104);
    }

    @Override
    protected void onDestroy() {
        // Clears the queue AntiShakeUtil.check works from before the activity is torn down.
        AntiShakeUtil.clearLimitQueue();//清除防抖动队列
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart/onResume here pair with onPageEnd/onPause in onPause, so each visible period
        // is counted as one page view.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
