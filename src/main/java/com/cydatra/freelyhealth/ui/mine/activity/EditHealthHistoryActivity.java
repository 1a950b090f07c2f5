/*
 * Lets the user edit one section of a health record, chosen by the INTENT_TYPE extra, by loading
 * that section from the server for the record id passed in and sending the edited version back on
 * submit. Type 1 shows the marriage and birth radio groups and loads server types "1" and "2";
 * types 2 to 6 share one tag flow layout and one free-text box and load server type intentType +
 * 1. Each response is routed by refreshUI to a refreshUI1 to refreshUI7 method, which fills the
 * views and stores the loaded HealthHistory in a field. On submit, a getSelected method writes the
 * on-screen choices back into that stored object, and saveHealthHistoryByType or saveMarry sends
 * it. Every way of leaving without submitting goes through a confirmation dialog.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.mine.HealthHistory;
import com.cydatra.freelyhealth.model.mine.HealthHistoryInfo;
import com.cydatra.freelyhealth.model.mine.HealthHistoryInfoDetails;
import com.cydatra.freelyhealth.model.mine.HealthHistoryList;
import com.cydatra.freelyhealth.model.mine.HealthHistoryRecord;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.DialogFragmentProgresss;
import com.cydatra.medicallib.view.custom.flowlayout.FlowLayout;
import com.cydatra.medicallib.view.custom.flowlayout.HealthHistoryTagFlowLayout;
import com.cydatra.medicallib.view.custom.flowlayout.HealthtHistoryTagAdapter;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 健康档案 编辑健康史
 */
public class EditHealthHistoryActivity extends BaseActivity {


    /*==============================婚育史==================开始============================================*/
    /*View*/
    @BindView(R.id.married_rtn)
    RadioButton marriedRtn;


    @BindView(R.id.unmarried_rtn)
    RadioButton unmarriedRtn;


    @BindView(R.id.divorce_rtn)
    RadioButton divorceRtn;


    @BindView(R.id.widowhood_rtn)
    RadioButton widowhoodRtn;


    /**
     * On submit, getSelectedMarryGroup turns the id of this group's checked button into a record
     * name. When a marriage history loads, refreshUI1 checks the matching button.
     */
    @BindView(R.id.marry_group)
    RadioGroup marryGroup;


    /**
     * The birth counterpart of marryGroup: getSelectedBirthGroup reads the checked id on submit,
     * and refreshUI2 sets the buttons on load.
     */
    @BindView(R.id.birth_group)
    RadioGroup birthGroup;

    @BindView(R.id.no_child_rtn)
    RadioButton noChildRtn;

    @BindView(R.id.ready_pregnant_rtn)
    RadioButton readyPregnantRtn;

    @BindView(R.id.in_pregnancy_rtn)
    RadioButton inPregnancyRtn;

    @BindView(R.id.birthed_rtn)
    RadioButton birthedRtn;


    /**
     * This label and birthStatusTv are made visible in initData only when intentType is 1; for
     * every other value they are set to GONE.
     */
    @BindView(R.id.married_status_tv)
    TextView marriedStatusTv;

    @BindView(R.id.birth_status_tv)
    TextView birthStatusTv;

    /**
     * The one free-text box shared by types 2 to 6. The loaded history's content is put into it,
     * and its trimmed text becomes the content sent on save. Typing into it can clear a "none" tag
     * selection through the watcher set up in initView.
     */
    @BindView(R.id.history_type_Edit)
    EditText historyTypeEdit;
    /*==============================婚育史==================结束============================================*/
    private String TAG = "EditHealthHistoryActivity";
    /**
     * Replaced in initData by the healthRecordsID extra, which may be null. When it is null or
     * empty, no history is requested, every HealthHistory field stays null, and saveHealthHistory
     * then sends nothing.
     */
    private String healthRecordsID = "";
    /**
     * Built by refreshUI3 for the family screen and null until that response arrives. The watcher
     * in initView calls it when intentType is 2.
     */
    private HealthtHistoryTagAdapter<HealthHistoryRecord> familyHistoryListTagAdapter;


    /**
     * Each list is replaced by the record list of the loaded history. The getSelected methods
     * later rewrite the isselect flags of the records in these same lists and hand the lists back
     * through setRecord before saving.
     */
    private List<HealthHistoryRecord> marryRecordList = new ArrayList<>();
    private List<HealthHistoryRecord> birthRecordList = new ArrayList<>();
    private List<HealthHistoryRecord> familyHistoryRecordList = new ArrayList<>();

    /**
     * Tag-screen record lists: the index of a record here is the tag position in
     * historyTypeFlowlayout, which is how getSelected maps selected positions back to records.
     */
    private List<HealthHistoryRecord> diseaseHistoryRecordList = new ArrayList<>();
    private List<HealthHistoryRecord> allergyHistoryRecordList = new ArrayList<>();
    private List<HealthHistoryRecord> drugHistoryRecordList = new ArrayList<>();
    private List<HealthHistoryRecord> operationHistoryRecordList = new ArrayList<>();

    /**
     * Null until the matching response is handled. saveHealthHistory uses these nulls as a gate,
     * so submitting before the load completes does nothing.
     */
    private HealthHistory familyHealthHistory = null;
    private HealthHistory diseaseHealthHistory = null;
    private HealthHistory allergyHealthHistory = null;
    private HealthHistory drugHealthHistory = null;
    private HealthHistory operationHealthHistory = null;


    /**
     * On the marriage screen, both must be non-null before saveHealthHistory acts, because
     * saveMarry's success callback goes on to save birthHealthHistory.
     */
    private HealthHistory marryHealthHistory = null;
    private HealthHistory birthHealthHistory = null;


    /**
     * One adapter per tag type, each created by its refreshUI method and installed on the shared
     * historyTypeFlowlayout. On a given screen, the installed adapter is the one for the current
     * intentType.
     */
    private HealthtHistoryTagAdapter<HealthHistoryRecord> diseaseHistoryRecordListTagAdapter;
    private HealthtHistoryTagAdapter<HealthHistoryRecord> allergyHistoryTagAdapter;
    private HealthtHistoryTagAdapter<HealthHistoryRecord> drugHistoryRecordListTagAdapter;
    private HealthtHistoryTagAdapter<HealthHistoryRecord> operationHistoryRecordListTagAdapter;


    //    是否选中无情况
    private boolean isSelectDiseaseHistoryNull = false;
    /**
     * Each flag records whether tag position 0 is the current selection for its type. It is set
     * from the loaded isselect values and by the tag click listeners, and the text watcher reads
     * it to decide whether typing clears the selection.
     */
    private boolean isSelectDrugHistoryNull = false;
    private boolean isSelectFamilyHistoryNull = false;
    private boolean isSelectAllergyHistoryNull = false;
    private boolean isSelectOperationHistoryNull = false;


    // 当前类型  1-婚育史 ，2-家族史 ，3-疾病史 ，4-过敏史 ，5-用药史，6-手术史
    private int intentType = 0;
    /**
     * Filled by the switch in initData for types 2 to 6. For type 1 or an unknown type they stay
     * empty, so the label, the tips and the hint are set to empty text.
     */
    private String historyTypeName = "";
    private String historyTypeTips = "";
    private String historyTypeEditHint = "";

    /**
     * 弹出等待对话框
     */
    private DialogFragmentProgresss mDialogFragmentProgresss;
    /**
     * Used by each tag adapter's getView to inflate R.layout.tv for one tag. The result is cast to
     * TextView, so that layout's root has to be a TextView.
     */
    private LayoutInflater mInflater;

    @BindView(R.id.history_type_name_tv)
    TextView historyTypeNameTv;

    @BindView(R.id.history_type_tips_tv)
    TextView historyTypeTipsTv;

    /**
     * Shared by all five tag types. Each of refreshUI3 to refreshUI7 replaces both its adapter and
     * its click listener, and each getSelected method reads its selected positions from here.
     */
    @BindView(R.id.history_type_flowlayout)
    HealthHistoryTagFlowLayout historyTypeFlowlayout;


    /**
     * These dividers are toggled in initData: view0 is shown only on the marriage screen, view2
     * only on the tag screens, and view1 on both.
     */
    @BindView(R.id.view0)
    View view0;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.view2)
    View view2;

    /**
     * Order matters here: the content view is set, views are bound, mContext is assigned, and then
     * the header buttons get their listeners, before initView and initData run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_edit_health_history);
        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // Assigned before any listener or request is created, because the back dialog and the
        // string lookups in initData read mContext.
        mContext = this;
        mInflater = LayoutInflater.from(mContext);
        setHeadVisibility(View.VISIBLE);
        mDialogFragmentProgresss = new DialogFragmentProgresss();
        mDialogFragmentProgresss.setContent("……");
        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText(R.string.submit);

        // Submit does not validate anything itself; saveHealthHistory decides from intentType and
        // the loaded histories whether a request is sent at all.
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                saveHealthHistory(healthRecordsID);
            }
        });

        // The header text, the header icon (set in initData) and the system back key all open the
        // same confirmation dialog, so no exit path skips it.
        getHeadLeftTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            public void onDelayClickListener(View view) {
                showBackSweetDialog(mContext);
            }
        });
        // initView attaches the text watcher before initData starts any request, so the watcher is
        // already in place when a response later calls setText on historyTypeEdit.
        initView();
        initData();
    }

    /**
     * Sets up the shared text box. Typing into it while the current type's "none" flag is set
     * clears every tag selection for that type, so free text and tag position 0 do not stay
     * selected together.
     */
    private void initView() {


        // A watcher is used instead of a focus or click listener, so it also fires on programmatic
        // setText. That is why the refreshUI methods put the content in before they assign their
        // flag.
        historyTypeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Family branch. Besides emptying the selection, this branch also resets
                // isSelectFamilyHistoryNull; the branches below only empty the selection.
                if (intentType == 2) {
                    if (charSequence.toString().length() > 0 && isSelectFamilyHistoryNull) {
                        isSelectFamilyHistoryNull = false;
                        Set<Integer> integerSelectSet = new HashSet<>();
                        familyHistoryListTagAdapter.setSelectedList(integerSelectSet);
                    }
                } else if (intentType == 3) {
                    // Disease, allergy, drug and operation branches: the same check on text length
                    // and the type's flag, with an empty set passed to that type's adapter.
                    if (charSequence.toString().length() > 0 && isSelectDiseaseHistoryNull) {
                        Set<Integer> integerSelectSet = new HashSet<>();
                        diseaseHistoryRecordListTagAdapter.setSelectedList(integerSelectSet);
                    }
                } else if (intentType == 4) {
                    if (charSequence.toString().length() > 0 && isSelectAllergyHistoryNull) {
                        Set<Integer> integerSelectSet = new HashSet<>();
                        allergyHistoryTagAdapter.setSelectedList(integerSelectSet);
                    }
                } else if (intentType == 5) {
                    if (charSequence.toString().length() > 0 && isSelectDrugHistoryNull) {
                        Set<Integer> integerSelectSet = new HashSet<>();
                        drugHistoryRecordListTagAdapter.setSelectedList(integerSelectSet);
                    }
                } else if (intentType == 6) {
                    if (charSequence.toString().length() > 0 && isSelectOperationHistoryNull) {
                        Set<Integer> integerSelectSet = new HashSet<>();
                        operationHistoryRecordListTagAdapter.setSelectedList(integerSelectSet);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Reads the two extras, shows the views for either the marriage screen or the tag screen, sets
     * the title and texts, and starts the load requests.
     */
    private void initData() {
        setHeadTitle(getString(R.string.edit_health_history));
        setHeadleftBackgraud(R.drawable.icon_returned);
        // The header icon gets the same back confirmation as the header text and onBackPressed.
        getHeadLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBackSweetDialog(mContext);
            }
        });

        Intent intent = getIntent();
        healthRecordsID = intent.getStringExtra("healthRecordsID");
        // A missing extra gives -1. It matches neither 1 nor any switch case, so the tag layout is
        // shown with empty texts and a single request for type "0" is made.
        intentType = intent.getIntExtra("INTENT_TYPE", -1);
        LogUtil.e(TAG, "intentType===" + intentType + "healthRecordsID==" + healthRecordsID);

        // Type 1 hides the tag views and the text box and shows both radio groups. Every other
        // value does the reverse.
        if (intentType == 1) {
            historyTypeNameTv.setVisibility(View.GONE);
            historyTypeTipsTv.setVisibility(View.GONE);
            historyTypeFlowlayout.setVisibility(View.GONE);
            historyTypeEdit.setVisibility(View.GONE);

            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            view0.setVisibility(View.VISIBLE);

            marryGroup.setVisibility(View.VISIBLE);
            birthGroup.setVisibility(View.VISIBLE);

            marriedStatusTv.setVisibility(View.VISIBLE);
            birthStatusTv.setVisibility(View.VISIBLE);
            // The title set at the top of initData stays for unknown types; types 1 to 6 replace
            // it here or in the switch below.
            setHeadTitle("编辑婚育史");
        } else {
            historyTypeNameTv.setVisibility(View.VISIBLE);
            historyTypeTipsTv.setVisibility(View.VISIBLE);
            historyTypeFlowlayout.setVisibility(View.VISIBLE);
            historyTypeEdit.setVisibility(View.VISIBLE);

            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view0.setVisibility(View.GONE);

            marryGroup.setVisibility(View.GONE);
            birthGroup.setVisibility(View.GONE);

            marriedStatusTv.setVisibility(View.GONE);
            birthStatusTv.setVisibility(View.GONE);
        }
        // There is no case for 1 and no default, so these three strings keep their empty initial
        // values on the marriage screen and for unknown types.
        switch (intentType) {
            case 2:
                historyTypeName = mContext.getString(R.string.family_history);
                historyTypeTips = "您的父母或者兄弟姐妹是否患有明确诊断的疾病？";
                historyTypeEditHint = "可输入补充您的家族病史";
                setHeadTitle("编辑" + mContext.getString(R.string.family_history));
                break;
            case 3:
                historyTypeName = mContext.getString(R.string.disease_history);
                historyTypeTips = "您是否患有如下确诊的疾病？";
                historyTypeEditHint = "可输入补充您确诊的信息";
                setHeadTitle("编辑" + mContext.getString(R.string.disease_history));
                break;
            case 4:
                historyTypeName = mContext.getString(R.string.allergy_history);
                historyTypeTips = "您是否有如下药物、食物过敏？";
                historyTypeEditHint = "可输入补充您的药物、食物过敏";
                setHeadTitle("编辑" + mContext.getString(R.string.allergy_history));
                break;
            case 5:
                historyTypeName = mContext.getString(R.string.drug_history);
                historyTypeTips = "您是否长期服用药物？（连续服用1个月以上，平均每日服用一次以上）";
                historyTypeEditHint = "可输入补充您的长期药物";
                setHeadTitle("编辑" + mContext.getString(R.string.drug_history));
                break;

            case 6:
                historyTypeName = mContext.getString(R.string.operation_history);
                historyTypeTips = "您是否因病进行过手术治疗？";
                historyTypeEditHint = "可输入补充您的手术部位和原因";
                setHeadTitle("编辑" + mContext.getString(R.string.operation_history));
                break;
        }

        LogUtil.e(TAG, "historyTypeName===" + historyTypeName);
        LogUtil.e(TAG, "historyTypeTips===" + historyTypeTips);
        LogUtil.e(TAG, "historyTypeEditHint===" + historyTypeEditHint);

        // Applied on every screen, including the marriage screen, where these views are hidden.
        historyTypeNameTv.setText(historyTypeName);
        historyTypeTipsTv.setText(historyTypeTips);
        historyTypeEdit.setHint(historyTypeEditHint);


        // TextUtils.isEmpty treats null as empty, so a missing healthRecordsID extra starts no
        // request.
        if (!TextUtils.isEmpty(healthRecordsID)) {
            if (intentType != 1) {
                // Tag screens load one history: intentType 2 requests "3", and so on up to
                // intentType 6, which requests "7".
                getHealthHistoryByType(healthRecordsID, "" + (intentType + 1));
            } else {
                // The marriage screen sends two independent requests, "1" and "2". Their responses
                // may arrive in either order; each is routed by its own type, and saving waits
                // until both have been stored.
                getMarryHealthHistory(healthRecordsID, "" + intentType);
                getHealthHistoryByType(healthRecordsID, "" + (intentType + 1));
            }
        }

    }

    /**
     * 获取健康档案健康史
     */
    public void getHealthHistory(String healthRecordsID) {
        // Requests every history of the record at once. The list response is handled by the
        // refreshUI overload that takes HealthHistoryListDetails and routes each entry by its
        // type, with no check against intentType.
        new BaseAllRequest<HealthHistoryList>() {
            @Override
            public void onRequest(HealthHistoryList healthHistoryList) {
                LogUtil.d(TAG, "healthHistoryList receive:" + healthHistoryList.toString());
                try {
                    String returncode = healthHistoryList.getReturncode();
                    String msg = healthHistoryList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    // "10000" is the success code checked by every response handler here. Any
                    // other code shows the server message as a toast, and an exception thrown
                    // while handling is caught and printed.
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
        }.startBaseAllRequest("", RequestManage.getHealthHistory(UserCache.getAppUserToken(), healthRecordsID));
    }


    private void refreshUI1(HealthHistoryList.HealthHistoryListDetails healthHistoryListDetails) {
        List<HealthHistory> healthHistoryList = healthHistoryListDetails.getList();
        if (healthHistoryList != null && healthHistoryList.size() > 0) {
            for (int i = 0; i < healthHistoryList.size(); i++) {
                HealthHistory healthHistory = healthHistoryList.get(i);
            }
        }
    }

    /**
     * intentType picks which history is collected and sent; any other value, or a history not yet
     * loaded (on the marriage screen, either of the two), sends nothing. On the marriage screen
     * only the marital status is sent here. The birth status follows from saveMarry's success
     * callback.
     */
    public void saveHealthHistory(String healthRecordsID) {

        // Each branch first calls a getSelected method, which copies the on-screen state into the
        // stored HealthHistory, and then sends that same object, so the copy step has to come
        // first.
        if (intentType == 1 && marryHealthHistory != null && birthHealthHistory != null) {
            getSelectedMarryGroup();
            saveMarry(marryHealthHistory);
        } else if (intentType == 2 && familyHealthHistory != null) {
            getSelectedFamilyHistory();
            saveHealthHistoryByType(familyHealthHistory);
        } else if (intentType == 3 && diseaseHealthHistory != null) {
            getSelectedDiseaseHistory();
            saveHealthHistoryByType(diseaseHealthHistory);
        } else if (intentType == 4 && allergyHealthHistory != null) {
            getSelectedAllergyHistory();
            saveHealthHistoryByType(allergyHealthHistory);
        } else if (intentType == 5 && drugHealthHistory != null) {
            getSelectedDrugHistory();
            saveHealthHistoryByType(drugHealthHistory);
        } else if (intentType == 6 && operationHealthHistory != null) {
            getSelectedOperationHistory();
            saveHealthHistoryByType(operationHealthHistory);
        }
    }

    /**
     * Routes each history in a list response to its refreshUI method by type string, then
     * dismisses the progress dialog. Unlike the single-history overload, it fills whichever types
     * arrive, so several tag types can replace one another's adapter on the shared layout, and the
     * last one wins.
     */
    private void refreshUI(HealthHistoryList.HealthHistoryListDetails healthHistoryListDetails) {
        List<HealthHistory> healthHistoryList = healthHistoryListDetails.getList();
        if (healthHistoryList != null && healthHistoryList.size() > 0) {
            for (int i = 0; i < healthHistoryList.size(); i++) {
                HealthHistory healthHistory = healthHistoryList.get(i);
                String type = healthHistory.getType();
                // For "1", the HealthHistory argument selects the refreshUI1 overload that sets
                // the marriage radio buttons, not the overload that takes list details.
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
        // The dialog is dismissed after the loop, even when the list is null or empty.
        mDialogFragmentProgresss.dismiss();
    }

    /**
     * Fills the operation screen (server type "7"). It builds a tag adapter over the loaded
     * records, preselects the positions whose isselect is "1", installs a click listener that
     * makes position 0 exclusive, puts the saved content into the text box, and stores the history
     * for saving.
     */
    private void refreshUI7(HealthHistory healthHistory) {
        operationHistoryRecordList = healthHistory.getRecord();

        for (int i = 0; i < operationHistoryRecordList.size(); i++) {
            HealthHistoryRecord record = operationHistoryRecordList.get(i);
            LogUtil.i(TAG, "operationHistoryRecordList==" + record.toString());
        }
        // getView sets only the tag's text; which tags look selected comes from setSelectedList,
        // not from each record's isselect.
        operationHistoryRecordListTagAdapter = new HealthtHistoryTagAdapter<HealthHistoryRecord>(operationHistoryRecordList) {
            @Override
            public View getView(FlowLayout parent, int position, HealthHistoryRecord s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, historyTypeFlowlayout, false);
                String recorcContent = s.getName();
                String recordIsSelect = s.getIsselect();
                tv.setText(recorcContent);
                return tv;
            }
        };
        // Setting the adapter replaces whatever another type installed earlier on the shared
        // layout.
        historyTypeFlowlayout.setAdapter(operationHistoryRecordListTagAdapter);
        // Positions come from list order. For example, isselect values "1","0","1" give the set
        // {0, 2}.
        Set<Integer> integerSelectSet = new HashSet<>();
        for (int i = 0; i < operationHistoryRecordList.size(); i++) {
            HealthHistoryRecord record = operationHistoryRecordList.get(i);
            String isselect = record.getIsselect();
            String name = record.getName();
            if (isselect.equals("1")) {
                integerSelectSet.add(i);
            }
        }
        operationHistoryRecordListTagAdapter.setSelectedList(integerSelectSet);

        // Position 0 excludes the other tags: selecting it drops every other tag and empties the
        // text box, and selecting any other tag drops position 0.
        historyTypeFlowlayout.setOnTagClickListener(new HealthHistoryTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LogUtil.d(TAG, "onTagClick  position=======" + position);
                if (position == 0) {
                    Set<Integer> integerSelectSet = historyTypeFlowlayout.getSelectedList();
                    LogUtil.d(TAG, "onTagClick  integerSelectSet.szie()=======" + integerSelectSet.size());
                    // If no tag is selected at this point, the selection is emptied and the flag
                    // is cleared.
                    if (integerSelectSet == null | integerSelectSet.size() == 0) {
                        HashSet<Integer> mSelectedPosSet = new HashSet<Integer>();
                        isSelectOperationHistoryNull = false;
                        operationHistoryRecordListTagAdapter.setSelectedList(mSelectedPosSet);
                    } else {
                        boolean isSelected = false;
                        for (int str : integerSelectSet) {
                            LogUtil.d(TAG, "onTagClick  integerSelectSet=str======" + str);
                            if (str == 0) {
                                isSelected = true;
                            }
                        }

                        LogUtil.d(TAG, "onTagClick  isSelected  =======" + isSelected);
                        // Emptying the text here does not trigger a clear in the watcher, because
                        // it acts only when the text length is above zero.
                        historyTypeEdit.setText("");

                        // Otherwise the selection collapses to position 0 alone. For example, {2,
                        // 3} becomes {0} and the flag is set.
                        Set<Integer> selectSet = new HashSet<>();
                        isSelectOperationHistoryNull = true;
                        selectSet.add(0);
                        operationHistoryRecordListTagAdapter.setSelectedList(selectSet);
                    }
                } else {
                    // For any other position, position 0 is removed from the layout's current
                    // selection. For example, {0, 2} becomes {2}, and the flag is cleared.
                    Set<Integer> selectSet = new HashSet<>();
                    Set<Integer> integerSelectSet = historyTypeFlowlayout.getSelectedList();
                    isSelectOperationHistoryNull = false;
                    for (int str : integerSelectSet) {
                        if (str == 0) {
                            continue;
                        }
                        selectSet.add(str);
                    }
                    operationHistoryRecordListTagAdapter.setSelectedList(selectSet);
                }
                return true;
            }
        });
        // The content is set before the flag is assigned, so on first load the watcher still sees
        // the flag as false and does not clear the preselected tags.
        String content = healthHistory.getContent();
        historyTypeEdit.setText(content);
        // The flag follows the loaded data: true exactly when position 0 came back with isselect
        // "1".
        isSelectOperationHistoryNull = integerSelectSet.contains(0);
        // Storing the history last is what unlocks saving for this type in saveHealthHistory.
        operationHealthHistory = healthHistory;
    }

    /**
     * Fills the drug screen (server type "6") with the same steps as refreshUI7, using the drug
     * list, adapter and flag.
     */
    private void refreshUI6(HealthHistory healthHistory) {
        drugHistoryRecordList = healthHistory.getRecord();
        drugHistoryRecordListTagAdapter = new HealthtHistoryTagAdapter<HealthHistoryRecord>(drugHistoryRecordList) {
            @Override
            public View getView(FlowLayout parent, int position, HealthHistoryRecord s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, historyTypeFlowlayout, false);
                String recorcContent = s.getName();
                String recordIsSelect = s.getIsselect();
                tv.setText(recorcContent);
                return tv;
            }
        };
        historyTypeFlowlayout.setAdapter(drugHistoryRecordListTagAdapter);
        Set<Integer> integerSelectSet = new HashSet<>();
        for (int i = 0; i < drugHistoryRecordList.size(); i++) {
            HealthHistoryRecord record = drugHistoryRecordList.get(i);
            String isselect = record.getIsselect();
            String name = record.getName();
            if (isselect.equals("1")) {
                integerSelectSet.add(i);
            }
        }
        drugHistoryRecordListTagAdapter.setSelectedList(integerSelectSet);

        historyTypeFlowlayout.setOnTagClickListener(new HealthHistoryTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LogUtil.d(TAG, "onTagClick  position=======" + position);
                // Same exclusive handling of position 0 as in refreshUI7, here updating
                // isSelectDrugHistoryNull.
                if (position == 0) {
                    Set<Integer> integerSelectSet = historyTypeFlowlayout.getSelectedList();
                    LogUtil.d(TAG, "onTagClick  integerSelectSet.szie()=======" + integerSelectSet.size());
                    if (integerSelectSet == null | integerSelectSet.size() == 0) {
                        HashSet<Integer> mSelectedPosSet = new HashSet<Integer>();
                        isSelectDrugHistoryNull = false;
                        drugHistoryRecordListTagAdapter.setSelectedList(mSelectedPosSet);

                    } else {
                        boolean isSelected = false;
                        for (int str : integerSelectSet) {
                            LogUtil.d(TAG, "onTagClick  integerSelectSet=str======" + str);
                            if (str == 0) {
                                isSelected = true;
                            }
                        }

                        LogUtil.d(TAG, "onTagClick  isSelected  =======" + isSelected);
                        historyTypeEdit.setText("");
                        Set<Integer> selectSet = new HashSet<>();
                        isSelectDrugHistoryNull = true;
                        selectSet.add(0);
                        drugHistoryRecordListTagAdapter.setSelectedList(selectSet);
                    }
                } else {
                    Set<Integer> selectSet = new HashSet<>();
                    Set<Integer> integerSelectSet = historyTypeFlowlayout.getSelectedList();
                    isSelectDrugHistoryNull = false;
                    for (int str : integerSelectSet) {
                        if (str == 0) {
                            continue;
                        }
                        selectSet.add(str);
                    }
                    drugHistoryRecordListTagAdapter.setSelectedList(selectSet);
                }
                return true;
            }
        });
        String content = healthHistory.getContent();

        historyTypeEdit.setText(content);
        isSelectDrugHistoryNull = integerSelectSet.contains(0);
        drugHealthHistory = healthHistory;
    }

    /**
     * Fills the family screen (server type "3") with the same steps as refreshUI7, using the
     * family list, adapter and flag.
     */
    private void refreshUI3(HealthHistory healthHistory) {
        familyHistoryRecordList = healthHistory.getRecord();

        for (int i = 0; i < familyHistoryRecordList.size(); i++) {
            HealthHistoryRecord record = familyHistoryRecordList.get(i);
            LogUtil.i(TAG, "familyHistoryRecordList==" + record.toString());
        }
        familyHistoryListTagAdapter = new HealthtHistoryTagAdapter<HealthHistoryRecord>(familyHistoryRecordList) {
            @Override
            public View getView(FlowLayout parent, int position, HealthHistoryRecord s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, historyTypeFlowlayout, false);
                String recorcContent = s.getName();

                String recordIsSelect = s.getIsselect();

                tv.setText(recorcContent);

                return tv;
            }
        };
        historyTypeFlowlayout.setAdapter(familyHistoryListTagAdapter);


        Set<Integer> integerSelectSet = new HashSet<>();
        for (int i = 0; i < familyHistoryRecordList.size(); i++) {
            HealthHistoryRecord record = familyHistoryRecordList.get(i);
            String isselect = record.getIsselect();
            String name = record.getName();
            if (isselect.equals("1")) {
                integerSelectSet.add(i);
            }
        }
        familyHistoryListTagAdapter.setSelectedList(integerSelectSet);

        historyTypeFlowlayout.setOnTagClickListener(new HealthHistoryTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LogUtil.d(TAG, "onTagClick  position=======" + position);
                if (position == 0) {
                    Set<Integer> integerSelectSet = historyTypeFlowlayout.getSelectedList();
                    LogUtil.d(TAG, "onTagClick  integerSelectSet.szie()=======" + integerSelectSet.size());
                    if (integerSelectSet == null | integerSelectSet.size() == 0) {
                        HashSet<Integer> mSelectedPosSet = new HashSet<Integer>();
                        isSelectFamilyHistoryNull = false;
                        familyHistoryListTagAdapter.setSelectedList(mSelectedPosSet);
                    } else {

                        boolean isSelected = false;
                        for (int str : integerSelectSet) {
                            LogUtil.d(TAG, "onTagClick  integerSelectSet=str======" + str);
                            if (str == 0) {
                                isSelected = true;
                            }
                        }

                        LogUtil.d(TAG, "onTagClick  isSelected  =======" + isSelected);
                        historyTypeEdit.setText("");

                        Set<Integer> selectSet = new HashSet<>();
                        isSelectFamilyHistoryNull = true;
                        selectSet.add(0);
                        familyHistoryListTagAdapter.setSelectedList(selectSet);
                    }
                } else {
                    Set<Integer> selectSet = new HashSet<>();
                    Set<Integer> integerSelectSet = historyTypeFlowlayout.getSelectedList();
                    isSelectFamilyHistoryNull = false;
                    for (int str : integerSelectSet) {
                        if (str == 0) {
                            continue;
                        }
                        selectSet.add(str);
                    }
                    familyHistoryListTagAdapter.setSelectedList(selectSet);
                }


                return true;
            }
        });
        String content = healthHistory.getContent();
        // Here the order matters most: if the flag were set before setText, the family branch of
        // the watcher would clear the loaded selection and the flag together as soon as the loaded
        // content was not empty.
        historyTypeEdit.setText(content);
        isSelectFamilyHistoryNull = integerSelectSet.contains(0);
        familyHealthHistory = healthHistory;
    }

    /**
     * Fills the allergy screen (server type "5") with the same steps as refreshUI7, using the
     * allergy list, adapter and flag.
     */
    private void refreshUI5(HealthHistory healthHistory) {
        allergyHistoryRecordList = healthHistory.getRecord();
        allergyHistoryTagAdapter = new HealthtHistoryTagAdapter<HealthHistoryRecord>(allergyHistoryRecordList) {
            @Override
            public View getView(FlowLayout parent, int position, HealthHistoryRecord s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, historyTypeFlowlayout, false);
                String recorcContent = s.getName();

                String recordIsSelect = s.getIsselect();

                tv.setText(recorcContent);

                return tv;
            }
        };
        historyTypeFlowlayout.setAdapter(allergyHistoryTagAdapter);
        Set<Integer> integerSelectSet = new HashSet<>();
        for (int i = 0; i < allergyHistoryRecordList.size(); i++) {
            HealthHistoryRecord record = allergyHistoryRecordList.get(i);
            String isselect = record.getIsselect();
            String name = record.getName();
            if (isselect.equals("1")) {
                integerSelectSet.add(i);
            }
        }
        allergyHistoryTagAdapter.setSelectedList(integerSelectSet);

        historyTypeFlowlayout.setOnTagClickListener(new HealthHistoryTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LogUtil.d(TAG, "onTagClick  position=======" + position);
                if (position == 0) {
                    Set<Integer> integerSelectSet = historyTypeFlowlayout.getSelectedList();
                    LogUtil.d(TAG, "onTagClick  integerSelectSet.szie()=======" + integerSelectSet.size());
                    if (integerSelectSet == null | integerSelectSet.size() == 0) {
                        HashSet<Integer> mSelectedPosSet = new HashSet<Integer>();
                        isSelectAllergyHistoryNull = false;

                        allergyHistoryTagAdapter.setSelectedList(mSelectedPosSet);
                    } else {
                        boolean isSelected = false;
                        for (int str : integerSelectSet) {
                            LogUtil.d(TAG, "onTagClick  integerSelectSet=str======" + str);
                            if (str == 0) {
                                isSelected = true;
                            }
                        }

                        LogUtil.d(TAG, "onTagClick  isSelected  =======" + isSelected);
                        historyTypeEdit.setText("");
                        Set<Integer> selectSet = new HashSet<>();
                        isSelectAllergyHistoryNull = true;
                        selectSet.add(0);
                        allergyHistoryTagAdapter.setSelectedList(selectSet);
                    }
                } else {
                    Set<Integer> selectSet = new HashSet<>();
                    Set<Integer> integerSelectSet = historyTypeFlowlayout.getSelectedList();
                    isSelectAllergyHistoryNull = false;
                    for (int str : integerSelectSet) {
                        if (str == 0) {
                            continue;
                        }
                        selectSet.add(str);
                    }
                    allergyHistoryTagAdapter.setSelectedList(selectSet);
                }
                return true;
            }
        });
        String content = healthHistory.getContent();
        historyTypeEdit.setText(content);
        isSelectAllergyHistoryNull = integerSelectSet.contains(0);
        allergyHealthHistory = healthHistory;
    }

    /**
     * Fills the disease screen (server type "4") with the same steps as refreshUI7, using the
     * disease list, adapter and flag.
     */
    private void refreshUI4(final HealthHistory healthHistory) {
        diseaseHistoryRecordList = healthHistory.getRecord();
        diseaseHistoryRecordListTagAdapter = new HealthtHistoryTagAdapter<HealthHistoryRecord>(diseaseHistoryRecordList) {
            @Override
            public View getView(FlowLayout parent, int position, HealthHistoryRecord s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, historyTypeFlowlayout, false);
                String recorcContent = s.getName();

                String recordIsSelect = s.getIsselect();

                tv.setText(recorcContent);

                return tv;
            }
        };
        historyTypeFlowlayout.setAdapter(diseaseHistoryRecordListTagAdapter);
        Set<Integer> integerSelectSet = new HashSet<>();
        for (int i = 0; i < diseaseHistoryRecordList.size(); i++) {
            HealthHistoryRecord record = diseaseHistoryRecordList.get(i);
            String isselect = record.getIsselect();
            String name = record.getName();
            if (isselect.equals("1")) {
                integerSelectSet.add(i);
            }
        }
        diseaseHistoryRecordListTagAdapter.setSelectedList(integerSelectSet);

        historyTypeFlowlayout.setOnTagClickListener(new HealthHistoryTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The same position-0 rules as the other tag listeners, without the extra
                // selection check and its log lines.
                if (position == 0) {
                    Set<Integer> integerSelectSet = historyTypeFlowlayout.getSelectedList();

                    if (integerSelectSet == null | integerSelectSet.size() == 0) {
                        HashSet<Integer> mSelectedPosSet = new HashSet<Integer>();
                        isSelectDiseaseHistoryNull = false;
                        diseaseHistoryRecordListTagAdapter.setSelectedList(mSelectedPosSet);
                    } else {

                        for (int str : integerSelectSet) {
                            LogUtil.d(TAG, "onTagClick  integerSelectSet=str======" + str);
                        }

                        historyTypeEdit.setText("");

                        Set<Integer> selectSet = new HashSet<>();
                        isSelectDiseaseHistoryNull = true;
                        selectSet.add(0);
                        diseaseHistoryRecordListTagAdapter.setSelectedList(selectSet);
                    }
                } else {
                    Set<Integer> selectSet = new HashSet<>();
                    Set<Integer> integerSelectSet = historyTypeFlowlayout.getSelectedList();
                    isSelectDiseaseHistoryNull = false;
                    for (int str : integerSelectSet) {
                        if (str == 0) {
                            continue;
                        }
                        selectSet.add(str);
                    }
                    diseaseHistoryRecordListTagAdapter.setSelectedList(selectSet);
                }
                return true;
            }
        });
        String content = healthHistory.getContent();
        historyTypeEdit.setText(content);
        isSelectDiseaseHistoryNull = integerSelectSet.contains(0);
        diseaseHealthHistory = healthHistory;
    }

    /**
     * Sets the birth radio buttons from the loaded records and stores the history. The selected
     * record is matched against the buttons' displayed text, not against their ids.
     */
    private void refreshUI2(HealthHistory healthHistory) {
        birthRecordList = healthHistory.getRecord();
        HealthHistoryRecord record = null;
        // The loop keeps going after a match, so if several records are marked "1", the last one
        // in the list decides.
        for (int i = 0; i < birthRecordList.size(); i++) {
            HealthHistoryRecord item = birthRecordList.get(i);
            String isselect = item.getIsselect();
            String name = item.getName();
            if (isselect.equals("1")) {
                record = item;
            }
        }

        // The record name has to equal a button's text exactly. A name that matches none of the
        // four leaves the buttons as they were.
        if (record != null) {
            String recordname = record.getName();
            String childStatusByChildBearing = noChildRtn.getText().toString();
            String childStatusByReadyPregnant = readyPregnantRtn.getText().toString();
            String childStatusByPregnant = inPregnancyRtn.getText().toString();
            String childStatusByLbr = birthedRtn.getText().toString();

            if (recordname.equals(childStatusByChildBearing)) {
                noChildRtn.setChecked(true);
                readyPregnantRtn.setChecked(false);
                inPregnancyRtn.setChecked(false);
                birthedRtn.setChecked(false);
            } else if (recordname.equals(childStatusByReadyPregnant)) {
                readyPregnantRtn.setChecked(true);
                noChildRtn.setChecked(false);
                inPregnancyRtn.setChecked(false);
                birthedRtn.setChecked(false);
            } else if (recordname.equals(childStatusByPregnant)) {
                inPregnancyRtn.setChecked(true);
                noChildRtn.setChecked(false);
                readyPregnantRtn.setChecked(false);
                birthedRtn.setChecked(false);
            } else if (recordname.equals(childStatusByLbr)) {
                birthedRtn.setChecked(true);
                noChildRtn.setChecked(false);
                readyPregnantRtn.setChecked(false);
                inPregnancyRtn.setChecked(false);
            }

        } else {
            // When no record is marked "1", all four buttons are cleared.
            noChildRtn.setChecked(false);
            readyPregnantRtn.setChecked(false);
            inPregnancyRtn.setChecked(false);
            birthedRtn.setChecked(false);
        }

        // Saving the marriage screen requires this object as well as marryHealthHistory.
        birthHealthHistory = healthHistory;
    }

    /**
     * The marriage counterpart of refreshUI2: the last record marked "1" picks the marriage button
     * whose text equals its name, and the history is stored in marryHealthHistory.
     */
    private void refreshUI1(HealthHistory healthHistory) {
        marryRecordList = healthHistory.getRecord();
        HealthHistoryRecord record = null;
        for (int i = 0; i < marryRecordList.size(); i++) {
            HealthHistoryRecord item = marryRecordList.get(i);
            String isselect = item.getIsselect();
            String name = item.getName();
            if (isselect.equals("1")) {
                record = item;
            }
        }

        if (record != null) {
            String recordname = record.getName();
            // Despite their names, these four locals hold the texts of the married, unmarried,
            // divorce and widowhood buttons, in that order.
            String childStatusByChildBearing = marriedRtn.getText().toString();
            String childStatusByReadyPregnant = unmarriedRtn.getText().toString();
            String childStatusByPregnant = divorceRtn.getText().toString();
            String childStatusByLbr = widowhoodRtn.getText().toString();

            if (recordname.equals(childStatusByChildBearing)) {
                marriedRtn.setChecked(true);
                unmarriedRtn.setChecked(false);
                divorceRtn.setChecked(false);
                widowhoodRtn.setChecked(false);
            } else if (recordname.equals(childStatusByReadyPregnant)) {
                unmarriedRtn.setChecked(true);
                marriedRtn.setChecked(false);
                divorceRtn.setChecked(false);
                widowhoodRtn.setChecked(false);
            } else if (recordname.equals(childStatusByPregnant)) {
                divorceRtn.setChecked(true);
                unmarriedRtn.setChecked(false);
                marriedRtn.setChecked(false);
                widowhoodRtn.setChecked(false);
            } else if (recordname.equals(childStatusByLbr)) {
                widowhoodRtn.setChecked(true);
                unmarriedRtn.setChecked(false);
                divorceRtn.setChecked(false);
                marriedRtn.setChecked(false);
            }

        } else {
            marriedRtn.setChecked(false);
            unmarriedRtn.setChecked(false);
            divorceRtn.setChecked(false);
            widowhoodRtn.setChecked(false);
        }
        // Together with birthHealthHistory, this opens the gate in saveHealthHistory for type 1.
        marryHealthHistory = healthHistory;
    }

    /**
     * 获取当前选中的疾病史的状态
     */
    public void getSelectedDiseaseHistory() {
        // Copies the shared layout's selection into the disease records: the record at each index
        // gets "1" if that index is selected and "0" otherwise. Then it puts the trimmed text and
        // the updated list into diseaseHealthHistory.
        Set<Integer> integerSelectSet = historyTypeFlowlayout.getSelectedList();

        for (int i = 0; i < diseaseHistoryRecordList.size(); i++) {
            HealthHistoryRecord record = diseaseHistoryRecordList.get(i);
            String isselect = record.getIsselect();
            String name = record.getName();
            // The record is reset before the inner check, so a tag that was unselected since
            // loading goes back to "0". For example, with three records and the selection {0, 2},
            // the flags become "1","0","1".
            record.setIsselect("0");
            for (Integer integer : integerSelectSet) {
                // The Integer from the set is unboxed when compared with the int index, so this
                // compares values, not references.
                if (integer == i) {
                    record.setIsselect("1");
                }
            }

        }

        for (HealthHistoryRecord record:diseaseHistoryRecordList
                ) {
            LogUtil.i(TAG, "diseaseHistoryRecordList record===" + record.toString());
        }
        // Trimmed text is stored, so whitespace-only input is saved as empty content.
        String content = historyTypeEdit.getText().toString().trim();
        diseaseHealthHistory.setContent(content);
        diseaseHealthHistory.setRecord(diseaseHistoryRecordList);

    }

    /**
     * 获取当前选中的过敏史的状态
     */
    public void getSelectedAllergyHistory() {
        // Same mapping as getSelectedDiseaseHistory, applied to the allergy records and
        // allergyHealthHistory.
        Set<Integer> integerSelectSet = historyTypeFlowlayout.getSelectedList();

        for (int i = 0; i < allergyHistoryRecordList.size(); i++) {
            HealthHistoryRecord record = allergyHistoryRecordList.get(i);
            String isselect = record.getIsselect();
            String name = record.getName();
            record.setIsselect("0");
            for (Integer integer : integerSelectSet) {
                if (integer == i) {
                    record.setIsselect("1");
                }
            }

        }

        for (HealthHistoryRecord record :
                allergyHistoryRecordList) {
            LogUtil.i(TAG, "allergy  record===" + record.toString());
        }
        String content = historyTypeEdit.getText().toString().trim();
        allergyHealthHistory.setContent(content);
        allergyHealthHistory.setRecord(allergyHistoryRecordList);

    }


    /**
     * 获取当前选中的用药史的状态
     */
    public void getSelectedDrugHistory() {
        // Same mapping as getSelectedDiseaseHistory, applied to the drug records and
        // drugHealthHistory.
        Set<Integer> integerSelectSet = historyTypeFlowlayout.getSelectedList();

        for (int i = 0; i < drugHistoryRecordList.size(); i++) {
            HealthHistoryRecord record = drugHistoryRecordList.get(i);
            String isselect = record.getIsselect();
            String name = record.getName();
            record.setIsselect("0");
            for (Integer integer : integerSelectSet) {
                if (integer == i) {
                    record.setIsselect("1");
                }
            }

        }

        for (HealthHistoryRecord record : drugHistoryRecordList) {
            LogUtil.i(TAG, " drug record===" + record.toString());
        }
        String content = historyTypeEdit.getText().toString().trim();
        drugHealthHistory.setContent(content);
        drugHealthHistory.setRecord(drugHistoryRecordList);
    }


    /**
     * 获取当前选中的手术史的状态
     */
    public void getSelectedOperationHistory() {
        // Same mapping as getSelectedDiseaseHistory, applied to the operation records and
        // operationHealthHistory.
        Set<Integer> integerSelectSet = historyTypeFlowlayout.getSelectedList();

        for (int i = 0; i < operationHistoryRecordList.size(); i++) {
            HealthHistoryRecord record = operationHistoryRecordList.get(i);
            String isselect = record.getIsselect();
            String name = record.getName();
            record.setIsselect("0");
            for (Integer integer : integerSelectSet) {
                if (integer == i) {
                    record.setIsselect("1");
                }
            }

        }

        for (HealthHistoryRecord record : operationHistoryRecordList) {
            LogUtil.i(TAG, "operation record===" + record.toString());
        }
        String content = historyTypeEdit.getText().toString().trim();
        operationHealthHistory.setContent(content);
        operationHealthHistory.setRecord(operationHistoryRecordList);
    }


    /**
     * 获取当前选中的婚育史的状态
     */
    public void getSelectedMarryGroup() {
        // Clears every marriage record, then marks the records whose name equals the literal label
        // tied to the checked button id, and stores the list with empty content.
        String selectName = "";
        for (HealthHistoryRecord record : marryRecordList) {
            String name = record.getName();
            record.setIsselect("0");
        }
        // With no button checked, getCheckedRadioButtonId returns -1, so no branch matches and
        // selectName keeps its initial value.
        if (marryGroup.getCheckedRadioButtonId() == R.id.married_rtn) {
            selectName = "已婚";
        } else if (marryGroup.getCheckedRadioButtonId() == R.id.unmarried_rtn) {
            selectName = "未婚";
        } else if (marryGroup.getCheckedRadioButtonId() == R.id.divorce_rtn) {
            selectName = "离异";
        } else if (marryGroup.getCheckedRadioButtonId() == R.id.widowhood_rtn) {
            selectName = "丧偶";
        }

        // Saving matches by these literal labels, while loading matches by the buttons' displayed
        // text, so the two only agree when the layout text equals these literals.
        for (HealthHistoryRecord record : marryRecordList) {
            String name = record.getName();
            if (name.equals(selectName)) {
                record.setIsselect("1");
            }
        }
        // The marriage history is always sent with empty content; only the record flags carry the
        // choice.
        String content = "";
        marryHealthHistory.setContent(content);
        marryHealthHistory.setRecord(marryRecordList);
    }


    /**
     * 获取当前选中的生育史的状态
     */
    public void getSelectedBirthGroup() {

        // Birth counterpart of getSelectedMarryGroup: records are reset, the record named by the
        // checked birth button is marked "1", and content is set to empty. It is called only from
        // saveMarry's success callback.
        String selectName = "";
        for (HealthHistoryRecord record : birthRecordList) {
            String name = record.getName();
            record.setIsselect("0");
        }
        if (birthGroup.getCheckedRadioButtonId() == R.id.no_child_rtn) {
            selectName = "未生育";
        } else if (birthGroup.getCheckedRadioButtonId() == R.id.ready_pregnant_rtn) {
            selectName = "备孕期";
        } else if (birthGroup.getCheckedRadioButtonId() == R.id.in_pregnancy_rtn) {
            selectName = "怀孕期";
        } else if (birthGroup.getCheckedRadioButtonId() == R.id.birthed_rtn) {
            selectName = "已生育";
        }

        LogUtil.i(TAG, "record= selectName=" + selectName);

        for (HealthHistoryRecord record : birthRecordList) {
            String name = record.getName();
            if (name.equals(selectName)) {
                record.setIsselect("1");
            }
        }
        for (HealthHistoryRecord record : birthRecordList) {
            LogUtil.i(TAG, "record==" + record.toString());
        }
        String content = "";

        birthHealthHistory.setContent(content);
        birthHealthHistory.setRecord(birthRecordList);
    }

    /**
     * 获取当前选中的家族史的状态
     */
    public void getSelectedFamilyHistory() {
        // Same mapping as getSelectedDiseaseHistory, applied to the family records and
        // familyHealthHistory.
        Set<Integer> integerSelectSet = historyTypeFlowlayout.getSelectedList();

        for (int i = 0; i < familyHistoryRecordList.size(); i++) {
            HealthHistoryRecord record = familyHistoryRecordList.get(i);
            String isselect = record.getIsselect();
            String name = record.getName();
            record.setIsselect("0");
            for (Integer integer : integerSelectSet) {
                if (integer == i) {
                    record.setIsselect("1");
                }
            }

        }

        for (HealthHistoryRecord record : familyHistoryRecordList) {
            LogUtil.i(TAG, "record===" + record.toString());
        }
        String content = historyTypeEdit.getText().toString().trim();
        familyHealthHistory.setContent(content);
        familyHealthHistory.setRecord(familyHistoryRecordList);

    }

    /**
     * 返回上一页提示
     */
    public void showBackSweetDialog(final Context mContext) {
        // Cancel only closes the dialog; confirm closes it and finishes the activity without
        // sending anything. The parameter shadows the mContext field.
        new SweetAlertDialog(mContext).setTitleText("是否放弃编辑").setContentText("放弃后不保存数据")
                .setCancelText("取消")
                .setConfirmText(mContext.getResources().getString(R.string.confirm))
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(final SweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced: the activity finishes only when the dialog is
        // confirmed.
        showBackSweetDialog(mContext);
    }

    /**
     * 根据类型保存健康档案中的健康史
     */
    public void saveHealthHistoryByType(HealthHistory healthHistory) {

        // Sends one history with the activity's record id and the history's own id, type, records
        // and content, so the same method serves the birth step of the marriage screen and all tag
        // types. On success the activity finishes; otherwise the server message is shown and the
        // user stays on the screen.
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean comEntity) {
                LogUtil.d(TAG, "healthHistoryList receive:" + comEntity.toString());
                try {
                    String returncode = comEntity.getReturncode();
                    String msg = comEntity.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        finish();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.saveHealthHistoryByID(UserCache.getAppUserToken(), healthRecordsID, healthHistory.getId(), healthHistory.getType(), healthHistory.getRecord(), healthHistory.getContent()));
    }

    /**
     * 保存健康档案中的婚育史
     */

    public void saveMarry(HealthHistory healthHistory) {

        // Sends the marriage history with the same request as saveHealthHistoryByType, but on
        // success it goes on to the birth history instead of finishing.
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean comEntity) {
                LogUtil.d(TAG, "healthHistoryList receive:" + comEntity.toString());
                try {
                    String returncode = comEntity.getReturncode();
                    String msg = comEntity.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        // The birth selection is read and sent only after the marriage save
                        // succeeds. A failed marriage save leaves the birth history unsent, and
                        // the activity finishes only when the birth save succeeds.
                        getSelectedBirthGroup();
                        saveHealthHistoryByType(birthHealthHistory);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.saveHealthHistoryByID(UserCache.getAppUserToken(), healthRecordsID, healthHistory.getId(), healthHistory.getType(), healthHistory.getRecord(), healthHistory.getContent()));
    }


    /**
     * Routes a single-history response by its type string. Types "1" and "2" are applied on any
     * screen, and "3" to "7" only when they match the current intentType, so a response for a
     * different tag type does not replace the shared flow layout.
     */
    private void refreshUI(HealthHistoryInfoDetails healthHistoryInfoDetails) {
        HealthHistory healthHistory = healthHistoryInfoDetails.getOne();

        String type = healthHistory.getType();

        switch (type) {
            case "1":
                refreshUI1(healthHistory);
                break;
            case "2":
                refreshUI2(healthHistory);
                break;
            case "3":
                // Each guard pairs server type n with intentType n - 1, which undoes the + 1
                // applied when the request was made in initData.
                if (intentType == 2)
                    refreshUI3(healthHistory);
                break;
            case "4":
                if (intentType == 3)
                    refreshUI4(healthHistory);
                break;
            case "5":
                if (intentType == 4)
                    refreshUI5(healthHistory);
                break;
            case "6":
                if (intentType == 5)
                    refreshUI6(healthHistory);
                break;
            case "7":
                if (intentType == 6)
                    refreshUI7(healthHistory);
                break;

        }

    }

    /**
     * 获取健康档案中的某个类型的健康史
     */
    public void getHealthHistoryByType(String healthRecordsID, String historyType) {
        // Requests one history type for the record and hands a success response to the
        // single-history refreshUI, which decides from the returned type which views to fill.
        new BaseAllRequest<HealthHistoryInfo>() {
            @Override
            public void onRequest(HealthHistoryInfo healthHistoryList) {
                LogUtil.d(TAG, "healthHistoryList receive:" + healthHistoryList.toString());
                try {
                    String returncode = healthHistoryList.getReturncode();
                    String msg = healthHistoryList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        HealthHistoryInfoDetails healthHistoryListDetails = healthHistoryList.getData();
                        refreshUI(healthHistoryListDetails);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getHealthHistoryByID(UserCache.getAppUserToken(), healthRecordsID, historyType));
    }

    /**
     * Its body matches getHealthHistoryByType. initData uses it for the type "1" request on the
     * marriage screen, and the returned type still decides the routing.
     */
    public void getMarryHealthHistory(String healthRecordsID, String historyType) {
        new BaseAllRequest<HealthHistoryInfo>() {
            @Override
            public void onRequest(HealthHistoryInfo healthHistoryList) {
                LogUtil.d(TAG, "healthHistoryList receive:" + healthHistoryList.toString());
                try {
                    String returncode = healthHistoryList.getReturncode();
                    String msg = healthHistoryList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        HealthHistoryInfoDetails healthHistoryListDetails = healthHistoryList.getData();
                        refreshUI(healthHistoryListDetails);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getHealthHistoryByID(UserCache.getAppUserToken(), healthRecordsID, historyType));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start/resume calls here are paired with the page end/pause calls in onPause,
        // using the same page name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name has to match the one passed to onPageStart in onResume.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
