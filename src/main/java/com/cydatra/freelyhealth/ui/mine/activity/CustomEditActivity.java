/*
 * Lets the user type a custom hospital or department name, saves it to the server and returns the
 * saved ID and name to the picker screen that opened it. The intentType extra picks the mode, and
 * the mode sets the title, the hint, the request sent and the result target. The header confirm
 * button calls saveHospitalOrDepartment. That method rejects empty input, sends the request, and
 * on success sets RESULT_OK and finishes.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.HospitalQueryCriteriaInfo;
import com.cydatra.freelyhealth.model.HospitalsQueryCriteria;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

/**
 * 自定义编辑医院和科室的界面
 */
public class CustomEditActivity extends BaseActivity {
    private String TAG="CustomEditActivity";
    @BindView(R.id.nameEdit)
    EditTextWithCompound nameEdit;
    private String headTitle = "",editHint="";
    private int intentType;//1：新建医院 2：新建科室
    /**
     * City used for a new hospital. A null from the intent is replaced by an empty string so the
     * later fallback to cityName can test it.
     */
    private String cityID="";
    private String hospitalID = "",cityName="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_edit);
        // Binding must follow setContentView so that nameEdit exists, and must precede initView,
        // which uses it.
        ButterKnife.bind(this);
        mContext=this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
    }

    private void initView() {
        nameEdit.setRightful(null);
        setHeadleftBackgraud(R.drawable.icon_returned);
        // Overrides the GONE set in onCreate, so the confirm button is shown.
        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText(R.string.confirm);
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View view) {
                saveHospitalOrDepartment();
            }
        });
    }

    private void initData() {
        Intent intent=getIntent();
        intentType=intent.getIntExtra("intentType", -1);
        cityID=intent.getStringExtra("cityID");
        if (cityID==null){
            cityID="";
            LogUtil.d(TAG,"cityID111=="+cityID);
        }
        hospitalID=intent.getStringExtra("hospitalID");
        cityName=intent.getStringExtra("cityName");
        LogUtil.d(TAG,"cityID=="+cityID+"  cityName== "+cityName+"   hospitalID=="+hospitalID);
        // Any intentType other than 1 or 2 leaves the title and hint empty.
        switch (intentType) {
            case 1:
                headTitle = "填写医院";
                editHint="请输入您的就诊的医院名称";
                break;
            case 2:
                headTitle = "填写科室";
                editHint="请输入您的就诊的科室名称";
                break;
            default:
                break;
        }
        setHeadTitle(headTitle);
        nameEdit.setHint(editHint);
    }

    /**
     * 保存后返回信息
     */
    public void saveHospitalOrDepartment() {
        String  name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请填写内容");
            return;
        }
        BaseAllRequest<HospitalQueryCriteriaInfo> hospitalQueryCriteriaInfoBaseAllRequest=new BaseAllRequest<HospitalQueryCriteriaInfo>() {
            @Override
            public void onRequest(HospitalQueryCriteriaInfo hospitalQueryCriteriaInfo) {
                LogUtil.d(TAG, "hospitalQueryCriteriaInfo receive:" + hospitalQueryCriteriaInfo.toString());
                try {
                    String returncode = hospitalQueryCriteriaInfo.getReturncode();
                    String msg = hospitalQueryCriteriaInfo.getMsg();
                    LogUtil.d(TAG,"returncode.equals(10000)=="+returncode.equals("10000"));
                    // Only returncode "10000" counts as success. Other codes show the server
                    // message and keep the screen open.
                    if (returncode.equals("10000")) {
                        HospitalsQueryCriteria hospitalsQueryCriteria=hospitalQueryCriteriaInfo.getData();
                        String id=hospitalsQueryCriteria.getId();
                        // This name is the one the server returns and shadows the typed text, so
                        // the caller receives the saved form.
                        String name=hospitalsQueryCriteria.getName();
                        Intent intent = new Intent();
                        if(intentType==1) {
                            intent.setClass(mContext, ChoiceHospitalActivity.class);
                        }else if(intentType==2){
                            intent.setClass(mContext, ChoiceDepartmentActivity.class);
                        }
                        // The caller reads the new entry from the id and name extras.
                        intent.putExtra("id",id);
                        intent.putExtra("name", name);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode+",msg="+msg);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        String token = UserCache.getAppUserToken();
        if(intentType==1){
            // When no city ID was passed, the city name is sent in its place.
            if(TextUtils.isEmpty(cityID))
                cityID=cityName;
            hospitalQueryCriteriaInfoBaseAllRequest.startBaseAllRequest("",RequestManage.saveCustomCityHosipital(token,cityID,name));
        }else if(intentType==2){
            hospitalQueryCriteriaInfoBaseAllRequest.startBaseAllRequest("",RequestManage.saveCustomHosipitalDepartment(token,hospitalID,name));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
