/*
 * Lets the user either create a medical record clip or rename an existing one, then returns the
 * server's clip id and label to the calling screen. onCreate binds the view, sets up the header
 * and its save button in initView, and then reads the launch extras in initData. The save click
 * handler checks the clip limit and the entered name, then calls saveMedicalRecordClips. The
 * response callback in that method sets the activity result and finishes. The fields filled from
 * the Intent are shared by the click handler and the response callback.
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
import com.cydatra.freelyhealth.model.mine.MedicalRecordClip;
import com.cydatra.freelyhealth.model.mine.MedicalRecordClipInfo;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

/**
 * Header helpers such as setHeadTitle and getHeadRightTextView, and the mContext field, come from
 * BaseActivity.
 */
public class EditMedicalRecordClipActivity extends BaseActivity {

    @BindView(R.id.nameEdit)
    EditTextWithCompound nameEdit;
    /**
     * The clipName field holds the name the screen opened with, and stays null or empty in create
     * mode.
     */
    private String TAG = "EditMedicalRecordClipActivity";
    private String healthRecordsID = "";
    String clipName = "";
    /**
     * initData overwrites this starting value of 1 with the "clipCounts" extra, or with 0 when
     * that extra is absent.
     */
    private int clipCounts = 1;
    private String oldlable = "";
    private String clipID = "";
    /**
     * intentType picks the class set on the result Intent: 1 for MedicalRecordClipActivity, 2 for
     * MyMedicalRecordListActivity, and none for any other value.
     */
    private int intentType = 0;
    AntiShakeUtil util = new AntiShakeUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_medical_record_clip);
        // Binding must happen before initView, because initView calls methods on nameEdit.
        ButterKnife.bind(this);

        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
    }

    private void initView() {
        nameEdit.setRightful(null);
        setHeadleftBackgraud(R.drawable.icon_returned);
        // This shows the right header view again after onCreate hid it, so the header ends with
        // the save button visible.
        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText(R.string.save);
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When util.check returns true for this view id, the click is dropped, so rapid
                // repeat taps don't send duplicate requests.
                if (util.check(v.getId())) {
                    return;
                }
                // 新建病历夹时限制数量
                if (clipCounts >= 10 && TextUtils.isEmpty(clipName)) {
                    ToastUtil.showToast("最多能10个病历本哦");
                    return;
                }
                // This local variable shadows the field, so the next comparison checks the trimmed
                // text against the name the screen opened with.
                String clipName = nameEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(clipName)) {
                    if (clipName.equals(EditMedicalRecordClipActivity.this.clipName)) {
                        // An unchanged name closes the screen without a request and without
                        // setting a result.
                        finish();
                    } else {
                        saveMedicalRecordClips(healthRecordsID, clipName, clipID);
                    }
                } else {
                    ToastUtil.showToast("请填写病历夹名称");
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        healthRecordsID = intent.getStringExtra("healthRecordsID");
        clipCounts = intent.getIntExtra("clipCounts", 0);
        clipID = intent.getStringExtra("clipID");
        clipName = intent.getStringExtra("clipName");
        intentType = intent.getIntExtra("intentType", 0);
        LogUtil.d(TAG, "clipCounts==" + clipCounts + "  healthRecordsID==" + healthRecordsID + "   clipName==" + clipName + "    clipID==" + clipID);
        String title = "";
        // A non-empty clipName extra puts the screen in edit mode: the field is prefilled and the
        // edit title is used.
        if (!TextUtils.isEmpty(clipName)) {
            nameEdit.setText(clipName);
            title = getString(R.string.edit_medical_records_clip);
        } else {
            title = getString(R.string.new_medical_records_clip);
        }
        setHeadTitle(title);
    }

    /**
     * The request carries the user token, the record id, the new label and the clipID field. An
     * empty clipID goes with a new clip.
     */
    public void saveMedicalRecordClips(String id, String lable, String oldlable) {
        new BaseAllRequest<MedicalRecordClipInfo>() {
            @Override
            public void onRequest(MedicalRecordClipInfo medicalRecordClipInfo) {
                LogUtil.d(TAG, "medicalRecordClipInfo receive:" + medicalRecordClipInfo.toString());
                try {
                    String returncode = medicalRecordClipInfo.getReturncode();
                    String msg = medicalRecordClipInfo.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    // Only the return code "10000" counts as success; any other code shows the
                    // server's msg as a toast and leaves the screen open.
                    if (returncode.equals("10000")) {
                        MedicalRecordClip clip = medicalRecordClipInfo.getData();
                        String clipID = clip.getId();
                        String clipName = clip.getLable();
                        // In both the edit and create branches, the caller gets RESULT_OK with the
                        // clip id and label taken from the server response, not from the edit
                        // text.
                        if (!TextUtils.isEmpty(EditMedicalRecordClipActivity.this.clipID)) {//修改已有病历夹
                            Intent intent = new Intent();
                            if (intentType == 1) {
                                intent.setClass(mContext, MedicalRecordClipActivity.class);
                            } else if (intentType == 2) {
                                intent.setClass(mContext, MyMedicalRecordListActivity.class);
                            }
                            intent.putExtra("clipID", clipID);
                            intent.putExtra("clipName", clipName);
                            EditMedicalRecordClipActivity.this.setResult(Activity.RESULT_OK, intent);
                            EditMedicalRecordClipActivity.this.finish();
                        } else {
                            Intent intent = new Intent();
                            if (intentType == 1) {
                                intent.setClass(mContext, MedicalRecordClipActivity.class);
                            } else if (intentType == 2) {
                                intent.setClass(mContext, MyMedicalRecordListActivity.class);
                            }
                            intent.putExtra("clipID", clipID);
                            intent.putExtra("clipName", clipName);
                            EditMedicalRecordClipActivity.this.setResult(Activity.RESULT_OK, intent);
                            EditMedicalRecordClipActivity.this.finish();
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }.startBaseAllRequest("", RequestManage.saveMedicalRecordClips(UserCache.getAppUserToken(), id, lable, clipID));
    }

    @Override
    protected void onDestroy() {
        // clearLimitQueue is a static call, so it clears the click limit state kept by
        // AntiShakeUtil when this screen closes.
        AntiShakeUtil.clearLimitQueue();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onResume here pair with onPageEnd and onPause in onPause, which together
        // track page views and time spent on the page.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
