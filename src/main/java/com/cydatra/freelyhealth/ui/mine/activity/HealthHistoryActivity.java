/*
 * Shows a patient's health history as six text lines: marriage and birth, family, disease,
 * allergy, drug and operation. Tapping a line opens an editor. onCreate binds the views and reads
 * the record id from the launching intent. Each onResume then requests the history with the cached
 * user token, and the response callback hands the data to refreshUI. refreshUI sends each section,
 * by its type string, to one of seven refreshUI methods, which replace the record lists and
 * builders kept as fields and write the section text. Marriage and birth arrive as two sections
 * but share one line, so their selected names persist in fields between responses.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.mine.HealthHistory;
import com.cydatra.freelyhealth.model.mine.HealthHistoryList;
import com.cydatra.freelyhealth.model.mine.HealthHistoryRecord;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on BaseActivity for the header helpers and for the mContext field that onCreate sets.
 */
public class HealthHistoryActivity extends BaseActivity {

    @BindView(R.id.marry_history_tv)
    TextView marryHistoryTv;
    @BindView(R.id.family_history_tv)
    TextView familyHistoryTv;
    @BindView(R.id.disease_history_tv)
    TextView diseaseHistoryTv;
    @BindView(R.id.allergy_history_tv)
    TextView allergyHistoryTv;
    @BindView(R.id.drug_history_tv)
    TextView drugHistoryTv;
    @BindView(R.id.operation_history_tv)
    TextView operationHistoryTv;
    @BindView(R.id.marry_history_layout)
    LinearLayout marryHistoryLayout;
    @BindView(R.id.family_history_layout)
    LinearLayout familyHistoryLayout;
    @BindView(R.id.disease_history_layout)
    LinearLayout diseaseHistoryLayout;
    @BindView(R.id.allergy_history_layout)
    LinearLayout allergyHistoryLayout;
    @BindView(R.id.drug_history_layout)
    LinearLayout drugHistoryLayout;
    @BindView(R.id.operation_history_layout)
    LinearLayout operationHistoryLayout;
    
    private String TAG = "HealthHistoryActivity";

    /**
     * initData overwrites this with the intent extra, which is null when the extra is absent;
     * onResume skips the request while it is null or empty.
     */
    private String healthRecordsID = "";

    /**
     * Each list is replaced, not appended to, by its section's refreshUI method whenever a
     * response contains that section.
     */
    private List<HealthHistoryRecord> marryRecordList = new ArrayList<>();
    private List<HealthHistoryRecord> birthRecordList = new ArrayList<>();


    private List<HealthHistoryRecord> familyHistoryRecordList = new ArrayList<>();
    private List<HealthHistoryRecord> diseaseHistoryRecordList = new ArrayList<>();
    private List<HealthHistoryRecord> allergyHistoryRecordList = new ArrayList<>();
    private List<HealthHistoryRecord> drugHistoryRecordList = new ArrayList<>();
    private List<HealthHistoryRecord> operationHistoryRecordList = new ArrayList<>();

    /**
     * Hold the last selected marriage and birth names, which refreshUI joins into one line. They
     * are reset whenever a response contains their section.
     */
    private String marryStatus = "";
    private String birthStatus = "";

    /**
     * These builders stay null until their section first arrives, and each response that contains
     * the section rebuilds its builder from scratch.
     */
    private StringBuilder familyHistory = null;
    private StringBuilder diseaseHistory = null;
    private StringBuilder allergyHistory = null;

    private StringBuilder drugHistory = null;
    private StringBuilder operationHistory = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView because the binding looks views up in the
        // window's decor view. mContext is set before initView so the header listener and
        // toEidtHistory have a context. Loading the data is left to onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_history);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
    }

    private void initView() {
        // Sets up the header's right text as an edit action that opens the editor with type 0, but
        // leaves it invisible.
        getHeadRightTextView().setVisibility(View.INVISIBLE);
        getHeadRightTextView().setText(R.string.edit);
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            public void onDelayClickListener(View view) {
                int type = 0;
                toEidtHistory(type);
            }
        });

    }

    private void initData() {
        setHeadTitle(getString(R.string.health_history));
        setHeadleftBackgraud(R.drawable.icon_returned);
        // getStringExtra returns null when the extra is missing, and onResume's isEmpty check then
        // skips the request.
        healthRecordsID = getIntent().getStringExtra("healthRecordsID");
    }


    /**
     * Sends the history request for the given record id, and the anonymous BaseAllRequest receives
     * the response. Only return code "10000" refreshes the screen; any other code shows the
     * server's message as a toast and leaves the text unchanged. An exception in the handler, such
     * as from a null return code, is caught and printed, so the screen keeps its previous content.
     */
    public void getHealthHistory(String id) {

        BaseAllRequest<HealthHistoryList> baseAllRequest = new BaseAllRequest<HealthHistoryList>() {

            @Override
            public void onRequest(HealthHistoryList healthHistoryList) {
                LogUtil.d(TAG, "healthHistoryList receive:" + healthHistoryList.toString());
                try {
                    String returncode = healthHistoryList.getReturncode();
                    String msg = healthHistoryList.getMsg();


                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));

                    if (returncode.equals("10000")) {
                        HealthHistoryList.HealthHistoryListDetails healthHistoryListDetails = healthHistoryList.getData();
                        refreshUI(healthHistoryListDetails);
                    } else {
                        ToastUtil.showToast(msg);
                    }

                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        String token = UserCache.getAppUserToken();
        baseAllRequest.startBaseAllRequest("", RequestManage.getHealthHistory(token, id));
    }


    /**
     * Reads each response section's type string and calls the matching method: "1" marriage, "2"
     * birth, and "3" to "7" family, disease, allergy, drug and operation. Unknown types are
     * skipped. A section missing from the response leaves its line showing the earlier text.
     */
    private void refreshUI(HealthHistoryList.HealthHistoryListDetails healthHistoryListDetails) {

        List<HealthHistory> healthsType = healthHistoryListDetails.getList();

        if (healthsType != null && healthsType.size() > 0) {
            for (int i = 0; i < healthsType.size(); i++) {
                HealthHistory healthHistory = healthsType.get(i);
                String type = healthHistory.getType();
                LogUtil.i(TAG, "type===" + type);
                switch (type) {
                    case "1":
                        refreshUI1(healthHistory);
                        break;
                    case "2":
                        refreshUI2(healthHistory);
                        break;
                    case "3":
                        refreshUI3(healthHistory);
                        break;
                    case "4":
                        refreshUI4(healthHistory);
                        break;
                    case "5":
                        refreshUI5(healthHistory);
                        break;
                    case "6":
                        refreshUI6(healthHistory);
                        break;
                    case "7":
                        refreshUI7(healthHistory);
                        break;

                }
            }
        }

        // The marriage line is rebuilt even when the list is null or empty, from marryStatus and
        // birthStatus as this or an earlier response left them. Example: marriage "A" and birth
        // "B" give "A、B"; birth "B" alone gives "B"; neither gives an empty line.
        String marryAndBirthStatus = "";
        if (!TextUtils.isEmpty(marryStatus) && !TextUtils.isEmpty(birthStatus)) {
            marryAndBirthStatus = marryStatus + "、" + birthStatus;
        } else if (!TextUtils.isEmpty(marryStatus)) {
            marryAndBirthStatus = marryStatus;
        } else if (!TextUtils.isEmpty(birthStatus)) {
            marryAndBirthStatus = birthStatus;
        }

        marryHistoryTv.setText(marryAndBirthStatus);


    }

    /**
     * 婚姻史
     *
     * @param healthHistory
     */
    private void refreshUI1(HealthHistory healthHistory) {
        // Keeps the name of the last record whose isselect is "1", so when two are marked the
        // later one wins. With none marked the status stays empty and drops out of the joined
        // line.
        marryRecordList = healthHistory.getRecord();
        marryStatus = "";

        for (HealthHistoryRecord recordIndex : marryRecordList) {
            String name = recordIndex.getName();
            String isSelect = recordIndex.getIsselect();
            if (isSelect.equals("1")) {
                marryStatus = name;
            }
        }

    }


    /**
     * Applies refreshUI1's selection rule to the birth section; the result becomes the second half
     * of the joined line in refreshUI.
     */
    private void refreshUI2(HealthHistory healthHistory) {
        birthRecordList = healthHistory.getRecord();
        birthStatus = "";
        for (HealthHistoryRecord recordIndex : birthRecordList) {
            String name = recordIndex.getName();
            String isSelect = recordIndex.getIsselect();
            if (isSelect.equals("1")) {
                birthStatus = name;
            }
        }
    }

    /**
     * Builds the family line from a leading space, then each selected name followed by "、", then
     * the free-text content. Example: selected A and B with no content give " A、B、", which is
     * trimmed below to " A、B". With content C the result is " A、B、C" and nothing is trimmed. With
     * nothing selected and no content the line shows a single space.
     */
    private void refreshUI3(HealthHistory healthHistory) {
        familyHistoryRecordList = healthHistory.getRecord();
        String content = healthHistory.getContent();
        familyHistory = new StringBuilder();
        familyHistory.append(" ");

        for (HealthHistoryRecord recordIndex : familyHistoryRecordList) {
            String name = recordIndex.getName();
            String isSelect = recordIndex.getIsselect();
            if (isSelect.equals("1")) {
                familyHistory.append(name);
                familyHistory.append("、");
            }
        }
        if (!TextUtils.isEmpty(content)) {
            familyHistory.append(content);
        }

        // Removes only one trailing "、", which is present only when no content was appended.
        String familyHis = familyHistory == null ? "" : familyHistory.toString();
        if (familyHis.endsWith("、")) {
            familyHis = familyHis.substring(0, familyHis.length() - 1);
        }

        familyHistoryTv.setText(familyHis);
    }

    /**
     * Builds and trims the text the same way as refreshUI3, and writes it to the disease line.
     */
    private void refreshUI4(HealthHistory healthHistory) {
        diseaseHistoryRecordList = healthHistory.getRecord();
        diseaseHistory = new StringBuilder();
        String content = healthHistory.getContent();
        diseaseHistory.append(" ");
        for (HealthHistoryRecord recordIndex : diseaseHistoryRecordList) {
            String name = recordIndex.getName();
            String isSelect = recordIndex.getIsselect();
            if (isSelect.equals("1")) {
                diseaseHistory.append(name);
                diseaseHistory.append("、");
            }
        }
        if (!TextUtils.isEmpty(content)) {
            diseaseHistory.append(content);
        }

        String diseaseHis = diseaseHistory == null ? "" : diseaseHistory.toString();
        if (diseaseHis.endsWith("、")) {
            diseaseHis = diseaseHis.substring(0, diseaseHis.length() - 1);
        }

        diseaseHistoryTv.setText(diseaseHis);

    }

    /**
     * Builds and trims the text the same way as refreshUI3 for the allergy line, after logging the
     * whole section.
     */
    private void refreshUI5(HealthHistory healthHistory) {

        LogUtil.i(TAG, "refreshUI5===" + healthHistory.toString());

        allergyHistoryRecordList = healthHistory.getRecord();
        allergyHistory = new StringBuilder();
        String content = healthHistory.getContent();
        allergyHistory.append(" ");
        for (HealthHistoryRecord recordIndex : allergyHistoryRecordList) {
            String name = recordIndex.getName();
            String isSelect = recordIndex.getIsselect();
            if (isSelect.equals("1")) {
                allergyHistory.append(name);
                allergyHistory.append("、");
            }
        }
        if (!TextUtils.isEmpty(content)) {
            allergyHistory.append(content);
        }

        String allergyHis = allergyHistory == null ? "" : allergyHistory.toString();
        if (allergyHis.endsWith("、")) {
            allergyHis = allergyHis.substring(0, allergyHis.length() - 1);
        }
        allergyHistoryTv.setText(allergyHis);

    }

    /**
     * Builds and trims the text the same way as refreshUI3, and writes it to the drug line.
     */
    private void refreshUI6(HealthHistory healthHistory) {

        drugHistoryRecordList = healthHistory.getRecord();
        drugHistory = new StringBuilder();
        drugHistory.append(" ");
        String content = healthHistory.getContent();
        for (HealthHistoryRecord recordIndex : drugHistoryRecordList) {
            String name = recordIndex.getName();
            String isSelect = recordIndex.getIsselect();
            if (isSelect.equals("1")) {
                drugHistory.append(name);
                drugHistory.append("、");
            }
        }
        if (!TextUtils.isEmpty(content)) {
            drugHistory.append(content);
        }

        String drugHis = drugHistory == null ? "" : drugHistory.toString();
        if (drugHis.endsWith("、")) {
            drugHis = drugHis.substring(0, drugHis.length() - 1);
        }
        drugHistoryTv.setText(drugHis);
    }

    /**
     * Builds and trims the text the same way as refreshUI3, and writes it to the operation line.
     */
    private void refreshUI7(HealthHistory healthHistory) {
        operationHistoryRecordList = healthHistory.getRecord();
        operationHistory = new StringBuilder();
        operationHistory.append(" ");
        String content = healthHistory.getContent();

        for (HealthHistoryRecord recordIndex : operationHistoryRecordList) {
            String name = recordIndex.getName();
            String isSelect = recordIndex.getIsselect();
            if (isSelect.equals("1")) {
                operationHistory.append(name);
                operationHistory.append("、");
            }
        }
        if (!TextUtils.isEmpty(content)) {
            operationHistory.append(content);
        }

        String operationHis = operationHistory == null ? "" : operationHistory.toString();
        if (operationHis.endsWith("、")) {
            operationHis = operationHis.substring(0, operationHis.length() - 1);
        }
        operationHistoryTv.setText(operationHis);
    }

    @OnClick({R.id.marry_history_layout, R.id.family_history_layout, R.id.disease_history_layout, R.id.allergy_history_layout,
            R.id.drug_history_layout, R.id.operation_history_layout})
    public void onViewClicked(View view) {
        // The editor's type numbers differ from the response's: the merged marriage and birth line
        // opens type 1, and family, sent as "3" in the response, opens type 2, with each later
        // section likewise one lower.
        switch (view.getId()) {
            case R.id.marry_history_layout:
                int typeone = 1;
                toEidtHistory(typeone);
                break;
            case R.id.family_history_layout:
                int typetwo = 2;
                toEidtHistory(typetwo);
                break;
            case R.id.disease_history_layout:
                int typethree = 3;
                toEidtHistory(typethree);
                break;

            case R.id.allergy_history_layout:
                int typefour = 4;
                toEidtHistory(typefour);
                break;
            case R.id.drug_history_layout:
                int typefive = 5;
                toEidtHistory(typefive);
                break;
            case R.id.operation_history_layout:
                int six = 6;
                toEidtHistory(six);
                break;
        }
    }

    /**
     * Nothing is awaited from the editor. onResume fetches again when this screen returns to the
     * foreground, and that shows any saved edits.
     */
    public void toEidtHistory(int type) {
        Intent intent = new Intent(mContext, EditHealthHistoryActivity.class);
        intent.putExtra("healthRecordsID", healthRecordsID);
        intent.putExtra("INTENT_TYPE", type);// 1 婚育史   2家族史  3疾病史 4过敏史 5用药史 6手术史
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Fetches on every resume, not only the first, so the lines reflect changes saved in the
        // editor; the fetch is skipped when no record id came with the intent.
        super.onResume();
        if (!TextUtils.isEmpty(healthRecordsID)) {
            getHealthHistory(healthRecordsID);
        }
        //友盟
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //手动记录页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        // The page end and pause calls pair with the page start and resume calls in onResume, so
        // each visible period is recorded once.
        super.onPause();
        //友盟
        MobclickAgent.onPageEnd(this.getClass().getSimpleName()); //手动记录页面
        MobclickAgent.onPause(this);
    }
}
