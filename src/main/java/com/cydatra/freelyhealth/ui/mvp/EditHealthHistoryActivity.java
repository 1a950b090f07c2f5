/*
 * Loads one health record's seven history sections from the server, lets the user edit them, and
 * submits them back in one request. initData reads the record ID from the launching intent and
 * fetches the sections. refreshUI hands each section to refreshUI1 through refreshUI7 by its type
 * string; these fill the marriage and birth radio groups or one of five tag layouts with a
 * free-text box, and keep the server's HealthHistory object and record list in fields. On submit,
 * saveHealthHistory calls the getSelected methods, which write the radio checks, tag selections
 * and trimmed text back into those same record objects, then posts them and finishes the screen
 * when the return code is "10000". In the five tag sections, position 0 is treated as the none
 * tag; the tag click handlers, the text watchers from initView and one flag per section keep it
 * apart from other tags and from typed text.
 */
package com.cydatra.freelyhealth.ui.mvp;

import android.content.Context;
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
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.mine.HealthHistory;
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
 * Screen for editing one health record; every section view is bound by ButterKnife in onCreate,
 * and all section state lives in the fields below until submit.
 */
public class EditHealthHistoryActivity extends BaseActivity {


    @BindView(R.id.married_rtn)
    RadioButton marriedRtn;
    @BindView(R.id.unmarried_rtn)
    RadioButton unmarriedRtn;
    @BindView(R.id.divorce_rtn)
    RadioButton divorceRtn;
    @BindView(R.id.widowhood_rtn)
    RadioButton widowhoodRtn;
    @BindView(R.id.marry_group)
    RadioGroup marryGroup;
    @BindView(R.id.no_child_rtn)
    RadioButton noChildRtn;
    @BindView(R.id.ready_pregnant_rtn)
    RadioButton readyPregnantRtn;
    @BindView(R.id.in_pregnancy_rtn)
    RadioButton inPregnancyRtn;
    @BindView(R.id.birthed_rtn)
    RadioButton birthedRtn;
    @BindView(R.id.birth_group)
    RadioGroup birthGroup;
    @BindView(R.id.family_history_Edit)
    EditText familyHistoryEdit;
    @BindView(R.id.family_history_flowlayout)
    HealthHistoryTagFlowLayout familyHistoryFlowlayout;
    @BindView(R.id.disease_history_Edit)
    EditText diseaseHistoryEdit;
    @BindView(R.id.disease_history_flowlayout)
    HealthHistoryTagFlowLayout diseaseHistoryFlowlayout;
    @BindView(R.id.allergy_history_Edit)
    EditText allergyHistoryEdit;
    @BindView(R.id.allergy_history_flowlayout)
    HealthHistoryTagFlowLayout allergyHistoryFlowlayout;
    @BindView(R.id.drug_history_Edit)
    EditText drugHistoryEdit;
    @BindView(R.id.drug_history_flowlayout)
    HealthHistoryTagFlowLayout drugHistoryFlowlayout;
    @BindView(R.id.operation_history_Edit)
    EditText operationHistoryEdit;
    @BindView(R.id.operation_history_flowlayout)
    HealthHistoryTagFlowLayout operationHistoryFlowlayout;

    private String TAG = "EditHealthHistoryActivity";
    /**
     * One adapter per tag section, built in refreshUI3 to refreshUI7 over that section's record
     * list. Each stays null until the server returns its type; the text watchers and tag click
     * handlers call setSelectedList on it.
     */
    private HealthtHistoryTagAdapter<HealthHistoryRecord> familyHistoryListTagAdapter;
    private HealthtHistoryTagAdapter<HealthHistoryRecord> diseaseHistoryRecordListTagAdapter;
    private HealthtHistoryTagAdapter<HealthHistoryRecord> allergyHistoryTagAdapter;
    private HealthtHistoryTagAdapter<HealthHistoryRecord> drugHistoryRecordListTagAdapter;
    private HealthtHistoryTagAdapter<HealthHistoryRecord> operationHistoryRecordListTagAdapter;
    private LayoutInflater mInflater;
    private DialogFragmentProgresss mDialogFragmentProgresss;
    /**
     * Empty until initData replaces it with the intent extra, which may be null; it is both the
     * fetch key and the key passed to the save request.
     */
    private String healthRecordsID = "";
    /**
     * Each list is replaced by the record list of the matching server section, taken from
     * HealthHistory.getRecord(), so the getSelected methods change the same record objects that
     * are later posted back.
     */
    private List<HealthHistoryRecord> marryRecordList = new ArrayList<>();
    private List<HealthHistoryRecord> birthRecordList = new ArrayList<>();
    private List<HealthHistoryRecord> familyHistoryRecordList = new ArrayList<>();
    private List<HealthHistoryRecord> diseaseHistoryRecordList = new ArrayList<>();
    private List<HealthHistoryRecord> allergyHistoryRecordList = new ArrayList<>();
    private List<HealthHistoryRecord> drugHistoryRecordList = new ArrayList<>();
    private List<HealthHistoryRecord> operationHistoryRecordList = new ArrayList<>();
    /**
     * Each holds the server object for one section type and stays null until refreshUI delivers
     * that type; saveHealthHistory posts nothing while any of them is null.
     */
    private HealthHistory familyHealthHistory = null;
    private HealthHistory diseaseHealthHistory = null;
    private HealthHistory allergyHealthHistory = null;
    private HealthHistory drugHealthHistory = null;
    private HealthHistory operationHealthHistory = null;
    private HealthHistory marryHealthHistory = null;
    private HealthHistory birthHealthHistory = null;

    /**
     * One flag per tag section, true while the none tag at position 0 is selected. The tag click
     * handlers set it, refreshUI3 to refreshUI7 restore it from the saved selection, and the text
     * watchers read it to decide whether typing should clear the tags.
     */
    private boolean isSelectDiseaseHistoryNull = false;
    private boolean isSelectDrugHistoryNull = false;
    private boolean isSelectFamilyHistoryNull = false;
    private boolean isSelectAllergyHistoryNull = false;
    private boolean isSelectOperationHistoryNull = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_health_history);
        // ButterKnife.bind must run after setContentView so the bound fields resolve against this
        // layout, and before initView, which attaches watchers to those views.
        ButterKnife.bind(this);
        // mContext is assigned before the inflater and the listeners use it; it is also the
        // context later handed to the back-confirmation dialog.
        mContext=this;
        mInflater= LayoutInflater.from(mContext);
        setHeadVisibility(View.VISIBLE);
        mDialogFragmentProgresss=new DialogFragmentProgresss();
        mDialogFragmentProgresss.setContent("……");
        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText(R.string.submit);
        // The submit action passes the current healthRecordsID field, so it always uses whatever
        // ID initData read from the intent.
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                EditHealthHistoryActivity.this.saveHealthHistory(healthRecordsID);
            }
        });
        // The header's left text, its left icon (wired in initData) and the system back key all
        // open the same discard-confirmation dialog instead of leaving directly.
        getHeadLeftTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            public void onDelayClickListener(View view) {
                showBackSweetDialog(mContext);
            }
        });
        // initView attaches the text watchers before initData starts the fetch, so the watchers
        // are already in place when refreshUI later writes the saved text into each box.
        initView();
        initData();
    }

    private void initView() {

        // Each of the five watchers acts only in onTextChanged, and only when the text is
        // non-empty while that section's none flag is set; it then replaces the tag selection with
        // an empty set.
        familyHistoryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Typing into the family box after "none" was chosen clears every family tag, so
            // "none" and free text are not sent together. The flag only becomes true in the tag
            // click handler or when a saved "none" is restored, both after the adapter is set, so
            // the adapter is set whenever this branch runs.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length()>0&&isSelectFamilyHistoryNull)
                {
                    isSelectFamilyHistoryNull=false;
                    HashSet<Integer> selcetSet=new HashSet<Integer>();
                    familyHistoryListTagAdapter.setSelectedList(selcetSet);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // This watcher leaves isSelectDiseaseHistoryNull set. The flag therefore stays true until
        // a tag other than position 0 is clicked or the section is reloaded, and each non-empty
        // text change in between sets an empty selection again.
        diseaseHistoryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length()>0&&isSelectDiseaseHistoryNull)
                {
                    HashSet<Integer> selcetSet=new HashSet<Integer>();
                    diseaseHistoryRecordListTagAdapter.setSelectedList(selcetSet);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same rule as the disease watcher, applied to the allergy tags with
        // isSelectAllergyHistoryNull, which this watcher also leaves unchanged.
        allergyHistoryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length()>0&&isSelectAllergyHistoryNull)
                {
                    HashSet<Integer> selcetSet=new HashSet<Integer>();
                    allergyHistoryTagAdapter.setSelectedList(selcetSet);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Same rule as the disease watcher, applied to the drug tags with isSelectDrugHistoryNull,
        // which this watcher also leaves unchanged.
        drugHistoryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length()>0&&isSelectDrugHistoryNull)
                {
                    HashSet<Integer> selcetSet=new HashSet<Integer>();
                    drugHistoryRecordListTagAdapter.setSelectedList(selcetSet);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same rule as the disease watcher, applied to the operation tags with
        // isSelectOperationHistoryNull, which this watcher also leaves unchanged.
        operationHistoryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length()>0&&isSelectOperationHistoryNull)
                {
                    HashSet<Integer> selcetSet=new HashSet<Integer>();
                    operationHistoryRecordListTagAdapter.setSelectedList(selcetSet);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Sets the header title and back icon, then fetches only when the intent carries a record ID.
     * With a null or empty ID no section is loaded, all HealthHistory fields stay null, and submit
     * returns without sending a request.
     */
    private void initData() {
        setHeadTitle(getString(R.string.edit_health_history));
        setHeadleftBackgraud(R.drawable.icon_returned);
        getHeadLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditHealthHistoryActivity.this.showBackSweetDialog(mContext);
            }
        });
        healthRecordsID = getIntent().getStringExtra("healthRecordsID");
        if(!TextUtils.isEmpty(healthRecordsID)) {
            getHealthHistory(healthRecordsID);
        }
    }
    /**
     * Asks for the sections of one record with the cached user token and hands the response to
     * onRequest; that callback is the only path into refreshUI.
     */
    public void getHealthHistory(String healthRecordsID) {
        new BaseAllRequest<HealthHistoryList>()
        {
            @Override
            public void onRequest(HealthHistoryList healthHistoryList) {
                LogUtil.d(TAG,"healthHistoryList receive:"+healthHistoryList.toString());
                try {
                    String returncode=healthHistoryList.getReturncode();
                    String msg=healthHistoryList.getMsg();
                    LogUtil.d(TAG,"returncode.equals(10000)=="+returncode.equals("10000"));
                    HealthHistoryList.HealthHistoryListDetails data =null;
                    // Only return code "10000" counts as success; any other code shows the server
                    // message as a toast and leaves the screen unfilled.
                    if(returncode.equals("10000"))
                    {
                        //请求正确处理
                        data=healthHistoryList.getData();
                        // refreshUI runs inside the try, so an exception while filling sections,
                        // such as a null type or isselect value, is caught below, and the sections
                        // already applied stay as they are.
                        refreshUI(data);
                    }else{
                        //错误提示msg
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG,"returncode="+returncode+",msg="+msg);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getHealthHistory(UserCache.getAppUserToken(),healthRecordsID));
    }

    private void refreshUI1(HealthHistoryList.HealthHistoryListDetails data) {
        List<HealthHistory> list =data.getList();
        if(list==null||!(list.size()>0))
        {
            return;
        }
        for (int i=0;i<list.size();i++) {
            HealthHistory homeBanners=list.get(i);
        }
    }
    /**
     * Sends all seven sections in one request, in type order 1 to 7: marriage, birth, family,
     * disease, allergy, drug, operation. This is the same numbering refreshUI dispatches on. Each
     * getSelected* call writes the current screen state back into the record objects of its
     * HealthHistory, so all of them must run before the list is built. Every section field must
     * already have been filled by its refreshUI* method. If a section the server did not return is
     * still null here, nothing is submitted.
     */
    public void saveHealthHistory(String healthRecordsID) {
        if (marryHealthHistory == null || birthHealthHistory == null || familyHealthHistory == null
                || diseaseHealthHistory == null || allergyHealthHistory == null
                || drugHealthHistory == null || operationHealthHistory == null) {
            return;
        }
        getSelectedMarryGroup();
        getSelectedBirthGroup();
        getSelectedFamilyHistory();
        getSelectedDiseaseHistory();
        getSelectedAllergyHistory();
        getSelectedDrugHistory();
        getSelectedOperationHistory();
        List<HealthHistory> list =new ArrayList<>();
        list.add(marryHealthHistory);
        list.add(birthHealthHistory);
        list.add(familyHealthHistory);
        list.add(diseaseHealthHistory);
        list.add(allergyHealthHistory);
        list.add(drugHealthHistory);
        list.add(operationHealthHistory);
        // The request carries the token, the ID passed in and the seven-section list built above;
        // onRequest below handles its response.
        new BaseAllRequest<BaseBean>()
        {
            @Override
            public void onRequest(BaseBean  baseBean) {
                LogUtil.d(TAG,"baseBean receive:"+baseBean.toString());
                try {
                    String returncode=baseBean.getReturncode();
                    String msg=baseBean.getMsg();
                    LogUtil.d(TAG,"returncode.equals(10000)=="+returncode.equals("10000"));
                    // On "10000" the screen closes; on any other code it stays open with the edits
                    // intact and shows the server message.
                    if(returncode.equals("10000"))
                    {
                        finish();
                    }else{
                        //错误提示msg
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG,"returncode="+returncode+",msg="+msg);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }.startBaseAllRequest("", RequestManage.saveHealthHistory(UserCache.getAppUserToken(),healthRecordsID,list));
    }
    /**
     * Applies each section by its type string. A type seen twice is applied twice, and the later
     * one replaces the stored HealthHistory, list and adapter; an unknown type is skipped. With a
     * null or empty list nothing is applied, but the progress dialog is still dismissed.
     */
    private void refreshUI(HealthHistoryList.HealthHistoryListDetails serverdata) {
        List<HealthHistory> list =serverdata.getList();
        if(list!=null&&list.size()>0)
        {
            for (int i=0;i<list.size();i++) {
                HealthHistory homeBanners=list.get(i);
                String currenttype=homeBanners.getType();
                // A switch on a String calls hashCode on it, so a null type throws; the exception
                // reaches the catch in getHealthHistory's callback and stops the remaining
                // entries.
                switch (currenttype)
                {
                    case "1":
                        // The argument is a HealthHistory, so this calls the
                        // refreshUI1(HealthHistory) overload that fills the marriage group, not
                        // the overload taking the details object.
                        refreshUI1(homeBanners);
                        break;
                    case "2":
                        refreshUI2(homeBanners);
                        break;
                    case "3":
                        refreshUI3(homeBanners);
                        break;
                    case "4":
                        refreshUI4(homeBanners);
                        break;
                    case "5":
                        refreshUI5(homeBanners);
                        break;
                    case "6":
                        refreshUI6(homeBanners);
                        break;
                    case "7":
                        refreshUI7(homeBanners);
                        break;
                    default:
                        break;
                }
            }
        }
        mDialogFragmentProgresss.dismiss();
    }

    /**
     * Fills the operation section; refreshUI3 to refreshUI6 follow the same steps. It adopts the
     * server's record list, builds an adapter whose tags show each record's name, turns every
     * record with isselect "1" into a selected index, installs the none-aware click handler, then
     * restores the saved text before deriving the none flag. Example: isselect values "1","0","0"
     * give selection {0} and flag true; "0","1","1" give {1,2} and flag false.
     */
    private void refreshUI7(HealthHistory homeBanners) {
        operationHistoryRecordList=homeBanners.getRecord();
        // Each tag is a fresh TextView inflated from R.layout.tv without attaching it to the
        // parent, showing only the record name; isselect is read but not used here, since
        // selection is passed separately through setSelectedList.
        operationHistoryRecordListTagAdapter =new HealthtHistoryTagAdapter<HealthHistoryRecord>(operationHistoryRecordList) {
            @Override
            public View getView(FlowLayout parent, int position, HealthHistoryRecord bean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, operationHistoryFlowlayout, false);
                String name=bean.getName();
                String isselect=bean.getIsselect();
                tv.setText(name);
                return tv;
            }
        };
        operationHistoryFlowlayout.setAdapter(operationHistoryRecordListTagAdapter);
        Set<Integer> selectedSet=new HashSet<>();
        // Index i is the record's position in the list and also its tag position in the flow
        // layout, which lets the getSelected methods map tag positions straight back to records.
        for(int i=0;i<operationHistoryRecordList.size();i++)
        {
            HealthHistoryRecord record=operationHistoryRecordList.get(i);
            String isselect=record.getIsselect();
            String name=record.getName();
            // isselect must be non-null because equals is called on it; a null throws, the fetch
            // callback catches it, and this section is left partly set up.
            if(isselect.equals("1"))
            {
                //选择了操作所在的第i个
                selectedSet.add(i);
            }
        }
        operationHistoryRecordListTagAdapter.setSelectedList(selectedSet);

        // Keeps position 0, the none tag, apart from every other tag, and returns true after
        // replacing the selection.
        operationHistoryFlowlayout.setOnTagClickListener(new HealthHistoryTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LogUtil.d(TAG, "onTagClick  position=======" + position);
                // Reads the layout's selection at the time of the click. When it is empty, the
                // section ends with no tags and the flag cleared; otherwise the text box is
                // emptied and only the none tag stays selected. Example: {2,3} becomes {0} with
                // the flag true.
                if (position == 0) {
                    //点击的是无
                    Set<Integer> integerSelectSet = operationHistoryFlowlayout.getSelectedList();
                    LogUtil.d(TAG, "onTagClick  integerSelectSet.szie()=======" + integerSelectSet.size());
                    boolean isSelected = false;
                    // isSelected is only logged; the branch below depends on the set size alone.
                    for (int str : integerSelectSet) {
                        LogUtil.d(TAG, "onTagClick  integerSelectSet=str======" + str);
                        if (str == 0) {
                            isSelected = true;
                        }
                    }
                    if (integerSelectSet.size() == 0) {
                        //无历史记录时选中无，点击后取消无
                        HashSet<Integer> selcetSet = new HashSet<Integer>();
                        isSelectOperationHistoryNull = false;
                        operationHistoryRecordListTagAdapter.setSelectedList(selcetSet);
                    } else {
                        //其他历史记录时仅有选择无，点击就有无选中
                        LogUtil.d(TAG, "onTagClick  isSelected  =======" + isSelected);
                        // The text is emptied before the flag becomes true, so the watcher sees
                        // empty text and does not undo the selection made next.
                        operationHistoryEdit.setText("");
                        //清空所选择的内容，选中无
                        HashSet<Integer> selcetSet = new HashSet<Integer>();
                        isSelectOperationHistoryNull = true;
                        selcetSet.add(0);
                        operationHistoryRecordListTagAdapter.setSelectedList(selcetSet);
                    }
                } else {
                    //点击的是非无
                    HashSet<Integer> selcetSet = new HashSet<Integer>();
                    // Clicking any other tag drops index 0 from the current selection and clears
                    // the flag. Example: {0,4} becomes {4}; {1,4} stays {1,4}.
                    Set<Integer> integerSelectSet = operationHistoryFlowlayout.getSelectedList();
                    isSelectOperationHistoryNull = false;
                    for (int str : integerSelectSet) {
                        if (str == 0) {
                            continue;
                        } else {
                            selcetSet.add(str);
                        }
                    }
                    operationHistoryRecordListTagAdapter.setSelectedList(selcetSet);
                }
                return true;
            }
        });
        String content=homeBanners.getContent();
        // The saved text is written before the flag is derived from the selection. In the reverse
        // order, a non-empty saved text would fire the watcher while the flag is true and wipe the
        // restored tags.
        operationHistoryEdit.setText(content);
        // The flag is true exactly when the saved selection includes index 0, even if other saved
        // records are also marked "1".
        isSelectOperationHistoryNull=selectedSet.contains(0);
        // Stored last, so this section counts as loaded for saveHealthHistory only after its
        // adapter, listener and text are all in place.
        operationHealthHistory=homeBanners;
    }

    /**
     * Drug section, built in the same steps as refreshUI7 over drugHistoryRecordList,
     * drugHistoryFlowlayout and drugHistoryEdit.
     */
    private void refreshUI6(HealthHistory homeBanners) {
        drugHistoryRecordList=homeBanners.getRecord();
        drugHistoryRecordListTagAdapter =new HealthtHistoryTagAdapter<HealthHistoryRecord>(drugHistoryRecordList) {
            @Override
            public View getView(FlowLayout parent, int position, HealthHistoryRecord bean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, drugHistoryFlowlayout, false);
                String name=bean.getName();
                String isselect=bean.getIsselect();
                tv.setText(name);
                return tv;
            }
        };
        drugHistoryFlowlayout.setAdapter(drugHistoryRecordListTagAdapter);

        Set<Integer> selectedSet=new HashSet<>();
        for(int i=0;i<drugHistoryRecordList.size();i++)
        {
            HealthHistoryRecord record=drugHistoryRecordList.get(i);
            String isselect=record.getIsselect();
            String name=record.getName();
            if(isselect.equals("1"))
            {
                //选择了药物所在的第i个
                selectedSet.add(i);
            }
        }
        drugHistoryRecordListTagAdapter.setSelectedList(selectedSet);
        drugHistoryFlowlayout.setOnTagClickListener(new HealthHistoryTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LogUtil.d(TAG, "onTagClick  position=======" + position);
                if (position == 0) {
                    //点击的是无
                    Set<Integer> integerSelectSet = drugHistoryFlowlayout.getSelectedList();
                    LogUtil.d(TAG, "onTagClick  integerSelectSet.szie()=======" + integerSelectSet.size());
                    boolean isSelected = false;
                    for (int str : integerSelectSet) {
                        LogUtil.d(TAG, "onTagClick  integerSelectSet=str======" + str);
                        if (str == 0) {
                            isSelected = true;
                        }
                    }
                    if (integerSelectSet.size() == 0) {
                        //无历史记录时选中无，点击后取消无
                        HashSet<Integer> selcetSet = new HashSet<Integer>();
                        isSelectDrugHistoryNull = false;
                        drugHistoryRecordListTagAdapter.setSelectedList(selcetSet);
                    } else {
                        //其他历史记录时仅有选择无，点击就有无选中
                        LogUtil.d(TAG, "onTagClick  isSelected  =======" + isSelected);
                        drugHistoryEdit.setText("");
                        //清空所选择的内容，选中无
                        HashSet<Integer> selcetSet = new HashSet<Integer>();
                        isSelectDrugHistoryNull = true;
                        selcetSet.add(0);
                        drugHistoryRecordListTagAdapter.setSelectedList(selcetSet);
                    }
                } else {
                    //点击的是非无
                    HashSet<Integer> selcetSet = new HashSet<Integer>();
                    Set<Integer> integerSelectSet = drugHistoryFlowlayout.getSelectedList();
                    isSelectDrugHistoryNull = false;
                    for (int str : integerSelectSet) {
                        if (str == 0) {
                            continue;
                        } else {
                            selcetSet.add(str);
                        }
                    }
                    drugHistoryRecordListTagAdapter.setSelectedList(selcetSet);
                }
                return true;
            }
        });
        String content=homeBanners.getContent();
        drugHistoryEdit.setText(content);
        isSelectDrugHistoryNull=selectedSet.contains(0);
        drugHealthHistory=homeBanners;
    }

    /**
     * Family section, built in the same steps as refreshUI7; its watcher also resets
     * isSelectFamilyHistoryNull when typing clears the tags.
     */
    private void refreshUI3(HealthHistory homeBanners) {
        familyHistoryRecordList=homeBanners.getRecord();
        familyHistoryListTagAdapter =new HealthtHistoryTagAdapter<HealthHistoryRecord>(familyHistoryRecordList) {
            @Override
            public View getView(FlowLayout parent, int position, HealthHistoryRecord bean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, familyHistoryFlowlayout, false);
                String name=bean.getName();
                String isselect=bean.getIsselect();
                tv.setText(name);
                return tv;
            }
        };
        familyHistoryFlowlayout.setAdapter(familyHistoryListTagAdapter);

        Set<Integer> selectedSet=new HashSet<>();
        for(int i=0;i<familyHistoryRecordList.size();i++)
        {
            HealthHistoryRecord record=familyHistoryRecordList.get(i);
            String isselect=record.getIsselect();
            String name=record.getName();
            if(isselect.equals("1"))
            {
                //选择了家族所在的第i个
                selectedSet.add(i);
            }
        }
        familyHistoryListTagAdapter.setSelectedList(selectedSet);

        familyHistoryFlowlayout.setOnTagClickListener(new HealthHistoryTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LogUtil.d(TAG, "onTagClick  position=======" + position);
                if (position == 0) {
                    //点击的是无
                    Set<Integer> integerSelectSet = familyHistoryFlowlayout.getSelectedList();
                    LogUtil.d(TAG, "onTagClick  integerSelectSet.szie()=======" + integerSelectSet.size());
                    boolean isSelected = false;
                    for (int str : integerSelectSet) {
                        LogUtil.d(TAG, "onTagClick  integerSelectSet=str======" + str);
                        if (str == 0) {
                            isSelected = true;
                        }
                    }
                    if (integerSelectSet.size() == 0) {
                        //无历史记录时选中无，点击后取消无
                        HashSet<Integer> selcetSet = new HashSet<Integer>();
                        isSelectFamilyHistoryNull = false;
                        familyHistoryListTagAdapter.setSelectedList(selcetSet);
                    } else {
                        //其他历史记录时仅有选择无，点击就有无选中
                        LogUtil.d(TAG, "onTagClick  isSelected  =======" + isSelected);
                        familyHistoryEdit.setText("");
                        //清空所选择的内容，选中无
                        HashSet<Integer> selcetSet = new HashSet<Integer>();
                        isSelectFamilyHistoryNull = true;
                        selcetSet.add(0);
                        familyHistoryListTagAdapter.setSelectedList(selcetSet);
                    }
                } else {
                    //点击的是非无
                    HashSet<Integer> selcetSet = new HashSet<Integer>();
                    Set<Integer> integerSelectSet = familyHistoryFlowlayout.getSelectedList();
                    isSelectFamilyHistoryNull = false;
                    for (int str : integerSelectSet) {
                        if (str == 0) {
                            continue;
                        } else {
                            selcetSet.add(str);
                        }
                    }
                    familyHistoryListTagAdapter.setSelectedList(selcetSet);
                }
                return true;
            }
        });
        String content=homeBanners.getContent();
        familyHistoryEdit.setText(content);
        isSelectFamilyHistoryNull=selectedSet.contains(0);
        familyHealthHistory=homeBanners;
    }

    /**
     * Allergy section, built in the same steps as refreshUI7 with allergyHistoryTagAdapter,
     * allergyHistoryFlowlayout and allergyHistoryEdit.
     */
    private void refreshUI5(HealthHistory homeBanners) {
        allergyHistoryRecordList=homeBanners.getRecord();
        allergyHistoryTagAdapter =new HealthtHistoryTagAdapter<HealthHistoryRecord>(allergyHistoryRecordList) {
            @Override
            public View getView(FlowLayout parent, int position, HealthHistoryRecord bean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, allergyHistoryFlowlayout, false);
                String name=bean.getName();
                String isselect=bean.getIsselect();
                tv.setText(name);
                return tv;
            }
        };
        allergyHistoryFlowlayout.setAdapter(allergyHistoryTagAdapter);

        Set<Integer> selectedSet=new HashSet<>();
        for(int i=0;i<allergyHistoryRecordList.size();i++)
        {
            HealthHistoryRecord record=allergyHistoryRecordList.get(i);
            String isselect=record.getIsselect();
            String name=record.getName();
            if(isselect.equals("1"))
            {
                //选择了过敏所在的第i个
                selectedSet.add(i);
            }
        }
        allergyHistoryTagAdapter.setSelectedList(selectedSet);
        allergyHistoryFlowlayout.setOnTagClickListener(new HealthHistoryTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LogUtil.d(TAG, "onTagClick  position=======" + position);
                if (position == 0) {
                    //点击的是无
                    Set<Integer> integerSelectSet = allergyHistoryFlowlayout.getSelectedList();
                    LogUtil.d(TAG, "onTagClick  integerSelectSet.szie()=======" + integerSelectSet.size());
                    boolean isSelected = false;
                    for (int str : integerSelectSet) {
                        LogUtil.d(TAG, "onTagClick  integerSelectSet=str======" + str);
                        if (str == 0) {
                            isSelected = true;
                        }
                    }
                    if (integerSelectSet.size() == 0) {
                        //无历史记录时选中无，点击后取消无
                        HashSet<Integer> selcetSet = new HashSet<Integer>();
                        isSelectAllergyHistoryNull = false;
                        allergyHistoryTagAdapter.setSelectedList(selcetSet);
                    } else {
                        //其他历史记录时仅有选择无，点击就有无选中
                        LogUtil.d(TAG, "onTagClick  isSelected  =======" + isSelected);
                        allergyHistoryEdit.setText("");
                        //清空所选择的内容，选中无
                        HashSet<Integer> selcetSet = new HashSet<Integer>();
                        isSelectAllergyHistoryNull = true;
                        selcetSet.add(0);
                        allergyHistoryTagAdapter.setSelectedList(selcetSet);
                    }
                } else {
                    //点击的是非无
                    HashSet<Integer> selcetSet = new HashSet<Integer>();
                    Set<Integer> integerSelectSet = allergyHistoryFlowlayout.getSelectedList();
                    isSelectAllergyHistoryNull = false;
                    for (int str : integerSelectSet) {
                        if (str == 0) {
                            continue;
                        } else {
                            selcetSet.add(str);
                        }
                    }
                    allergyHistoryTagAdapter.setSelectedList(selcetSet);
                }
                return true;
            }
        });
        String content=homeBanners.getContent();
        allergyHistoryEdit.setText(content);
        isSelectAllergyHistoryNull=selectedSet.contains(0);
        allergyHealthHistory=homeBanners;
    }

    /**
     * Disease section, built in the same steps as refreshUI7; its click handler applies the same
     * none rule, with fewer log lines and no isSelected variable.
     */
    private void refreshUI4(final HealthHistory homeBanners) {
        diseaseHistoryRecordList=homeBanners.getRecord();
        diseaseHistoryRecordListTagAdapter =new HealthtHistoryTagAdapter<HealthHistoryRecord>(diseaseHistoryRecordList) {
            @Override
            public View getView(FlowLayout parent, int position, HealthHistoryRecord bean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, diseaseHistoryFlowlayout, false);
                String name=bean.getName();
                String isselect=bean.getIsselect();
                tv.setText(name);
                return tv;
            }
        };
        diseaseHistoryFlowlayout.setAdapter(diseaseHistoryRecordListTagAdapter);

        Set<Integer> selectedSet=new HashSet<>();
        for(int i=0;i<diseaseHistoryRecordList.size();i++)
        {
            HealthHistoryRecord record=diseaseHistoryRecordList.get(i);
            String isselect=record.getIsselect();
            String name=record.getName();
            if(isselect.equals("1"))
            {
                //选择了疾病所在的第i个
                selectedSet.add(i);
            }
        }
        diseaseHistoryRecordListTagAdapter.setSelectedList(selectedSet);

        diseaseHistoryFlowlayout.setOnTagClickListener(new HealthHistoryTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if(position==0)
                {
                    //点击的是无
                    Set<Integer> integerSelectSet=diseaseHistoryFlowlayout.getSelectedList();
                    for (int str:integerSelectSet)
                    {
                        LogUtil.d(TAG, "onTagClick  integerSelectSet=str======"+ str);
                    }
                    if(integerSelectSet.size()==0)
                    {
                        //无历史记录时选中无，点击后取消无
                        HashSet<Integer> selcetSet=new HashSet<Integer>();
                        isSelectDiseaseHistoryNull=false;
                        diseaseHistoryRecordListTagAdapter.setSelectedList(selcetSet);
                    }
                    else
                    {
                        //其他历史记录时仅有选择无，点击就有无选中
                        diseaseHistoryEdit.setText("");
                        //清空所选择的内容，选中无
                        HashSet<Integer> selcetSet=new HashSet<Integer>();
                        isSelectDiseaseHistoryNull=true;
                        selcetSet.add(0);
                        diseaseHistoryRecordListTagAdapter.setSelectedList(selcetSet);
                    }
                }
                else
                {
                    //点击的是非无
                    HashSet<Integer> selcetSet=new HashSet<Integer>();
                    Set<Integer> integerSelectSet=diseaseHistoryFlowlayout.getSelectedList();
                    isSelectDiseaseHistoryNull=false;
                    for (int str:integerSelectSet)
                    {
                        if(str==0)
                        {
                            continue;
                        }
                        else
                        {
                            selcetSet.add(str);
                        }
                    }
                    diseaseHistoryRecordListTagAdapter.setSelectedList(selcetSet);
                }
                return true;
            }
        });
        String content=homeBanners.getContent();
        diseaseHistoryEdit.setText(content);
        isSelectDiseaseHistoryNull=selectedSet.contains(0);
        diseaseHealthHistory=homeBanners;
    }

    /**
     * Birth section shown as a radio group: the record marked isselect "1" is found, and its name
     * is compared with the displayed text of the four birth buttons to decide which one to check.
     * If several records are marked "1", the last one wins.
     */
    private void refreshUI2(HealthHistory homeBanners) {
        birthRecordList=homeBanners.getRecord();
        HealthHistoryRecord selectedHealthRecord=null;
        for (int i=0;i<birthRecordList.size();i++)
        {
            HealthHistoryRecord record=birthRecordList.get(i);
            String isselect=record.getIsselect();
            String name=record.getName();
            if(isselect.equals("1"))
            {
                selectedHealthRecord=record;
            }
        }
        if(selectedHealthRecord!=null)
        {
            String selectedName=selectedHealthRecord.getName();
            String noChild=noChildRtn.getText().toString();
            String readyPregnant=readyPregnantRtn.getText().toString();
            String inPregnancy=inPregnancyRtn.getText().toString();
            String birthed=birthedRtn.getText().toString();

            // When the name matches none of the button texts, no button is changed.
            if(selectedName.equals(noChild))
            {
                noChildRtn.setChecked(true);
                readyPregnantRtn.setChecked(false);
                inPregnancyRtn.setChecked(false);
                birthedRtn.setChecked(false);
            }
            else if(selectedName.equals(readyPregnant))
            {
                readyPregnantRtn.setChecked(true);
                noChildRtn.setChecked(false);
                inPregnancyRtn.setChecked(false);
                birthedRtn.setChecked(false);
            }
            else if(selectedName.equals(inPregnancy))
            {
                inPregnancyRtn.setChecked(true);
                noChildRtn.setChecked(false);
                readyPregnantRtn.setChecked(false);
                birthedRtn.setChecked(false);
            }
            else if(selectedName.equals(birthed))
            {
                birthedRtn.setChecked(true);
                noChildRtn.setChecked(false);
                readyPregnantRtn.setChecked(false);
                inPregnancyRtn.setChecked(false);
            }
        }
        else
        {
            // Without a marked record, all four buttons are unchecked.
            noChildRtn.setChecked(false);
            readyPregnantRtn.setChecked(false);
            inPregnancyRtn.setChecked(false);
            birthedRtn.setChecked(false);
        }
        birthHealthHistory=homeBanners;
    }

    /**
     * Marriage section, handled like refreshUI2 against the four marriage buttons; a record name
     * must equal a button's displayed text for that button to be checked.
     */
    private void refreshUI1(HealthHistory homeBanners) {
        marryRecordList=homeBanners.getRecord();
        HealthHistoryRecord  selectedHealthRecord=null;
        for (int i=0;i<marryRecordList.size();i++)
        {
            HealthHistoryRecord record=marryRecordList.get(i);
            String isselect=record.getIsselect();
            String name=record.getName();
            if(isselect.equals("1"))
            {
                selectedHealthRecord=record;
            }
        }
        if(selectedHealthRecord!=null)
        {
            String selectedName=selectedHealthRecord.getName();
            String married=marriedRtn.getText().toString();
            String unmarried=unmarriedRtn.getText().toString();
            String divorce=divorceRtn.getText().toString();
            String widowhood=widowhoodRtn.getText().toString();

            if(selectedName.equals(married))
            {
                marriedRtn.setChecked(true);
                unmarriedRtn.setChecked(false);
                divorceRtn.setChecked(false);
                widowhoodRtn.setChecked(false);
            }
            else if(selectedName.equals(unmarried))
            {
                unmarriedRtn.setChecked(true);
                marriedRtn.setChecked(false);
                divorceRtn.setChecked(false);
                widowhoodRtn.setChecked(false);
            }
            else if(selectedName.equals(divorce))
            {
                divorceRtn.setChecked(true);
                unmarriedRtn.setChecked(false);
                marriedRtn.setChecked(false);
                widowhoodRtn.setChecked(false);
            }
            else if(selectedName.equals(widowhood))
            {
                widowhoodRtn.setChecked(true);
                unmarriedRtn.setChecked(false);
                divorceRtn.setChecked(false);
                marriedRtn.setChecked(false);
            }
        }
        else
        {
            marriedRtn.setChecked(false);
            unmarriedRtn.setChecked(false);
            divorceRtn.setChecked(false);
            widowhoodRtn.setChecked(false);
        }
        marryHealthHistory=homeBanners;
    }

    /**
     * Writes the disease tag selection back into the records by index: each record is set to "0",
     * then to "1" if its position is in the layout's selection, and positions beyond the list
     * match nothing. Example: selection {0,2} over four records gives "1","0","1","0". The same
     * list is then set back on the HealthHistory.
     */
    public void getSelectedDiseaseHistory()
    {
        Set<Integer> integerSelectSet=diseaseHistoryFlowlayout.getSelectedList();
        for (int i=0;i<diseaseHistoryRecordList.size();i++)
        {
            HealthHistoryRecord record=diseaseHistoryRecordList.get(i);
            String isselect=record.getIsselect();
            String name=record.getName();
            record.setIsselect("0");
            for(int str:integerSelectSet)
            {
                if(str==i) {
                    record.setIsselect("1");
                }
            }
        }
        for(HealthHistoryRecord record: diseaseHistoryRecordList)
        {
            LogUtil.i(TAG,"diseaseHistoryRecordList record==="+record.toString());
        }
        // The text is trimmed, so whitespace-only input is sent as empty content.
        String ext=diseaseHistoryEdit.getText().toString().trim();
        diseaseHealthHistory.setContent(ext);
        diseaseHealthHistory.setRecord(diseaseHistoryRecordList);
    }

    /**
     * Same index-by-index write-back as getSelectedDiseaseHistory, for the allergy tags and text;
     * it requires refreshUI5 to have run.
     */
    public void getSelectedAllergyHistory()
    {
        Set<Integer> integerSelectSet=allergyHistoryFlowlayout.getSelectedList();
        for (int i=0;i<allergyHistoryRecordList.size();i++)
        {
            HealthHistoryRecord record=allergyHistoryRecordList.get(i);
            String isselect=record.getIsselect();
            String name=record.getName();
            record.setIsselect("0");
            for(int str:integerSelectSet)
            {
                if(str==i) {
                    record.setIsselect("1");
                }
            }
        }
        for(HealthHistoryRecord record: allergyHistoryRecordList)
        {
            LogUtil.i(TAG,"allergy  record==="+record.toString());
        }
        String ext=allergyHistoryEdit.getText().toString().trim();
        allergyHealthHistory.setContent(ext);
        allergyHealthHistory.setRecord(allergyHistoryRecordList);
    }

    /**
     * Same index-by-index write-back as getSelectedDiseaseHistory, for the drug tags and text; it
     * requires refreshUI6 to have run.
     */
    public void getSelectedDrugHistory()
    {
        Set<Integer> integerSelectSet=drugHistoryFlowlayout.getSelectedList();
        for (int i=0;i<drugHistoryRecordList.size();i++)
        {
            HealthHistoryRecord record=drugHistoryRecordList.get(i);
            String isselect=record.getIsselect();
            String name=record.getName();
            record.setIsselect("0");
            for(int str:integerSelectSet)
            {
                if(str==i) {
                    record.setIsselect("1");
                }
            }
        }
        for(HealthHistoryRecord record: drugHistoryRecordList)
        {
            LogUtil.i(TAG," drug record==="+record.toString());
        }
        String ext=drugHistoryEdit.getText().toString().trim();
        drugHealthHistory.setContent(ext);
        drugHealthHistory.setRecord(drugHistoryRecordList);
    }

    /**
     * Same index-by-index write-back as getSelectedDiseaseHistory, for the operation tags and
     * text; it requires refreshUI7 to have run.
     */
    public void getSelectedOperationHistory()
    {
        Set<Integer> integerSelectSet=operationHistoryFlowlayout.getSelectedList();
        for (int i=0;i<operationHistoryRecordList.size();i++)
        {
            HealthHistoryRecord record=operationHistoryRecordList.get(i);
            String isselect=record.getIsselect();
            String name=record.getName();
            record.setIsselect("0");
            for(int str:integerSelectSet)
            {
                if(str==i) {
                    record.setIsselect("1");
                }
            }
        }
        for(HealthHistoryRecord record: operationHistoryRecordList)
        {
            LogUtil.i(TAG,"operation record==="+record.toString());
        }
        String ext=operationHistoryEdit.getText().toString().trim();
        operationHealthHistory.setContent(ext);
        operationHealthHistory.setRecord(operationHistoryRecordList);
    }

    /**
     * Marks at most one kind of marriage record. Every record is first reset to "0", then each
     * record whose name equals the fixed literal for the checked button gets "1". These literals
     * are compared here, while refreshUI1 compares against button texts, so a choice shows again
     * after reload only when record names match both. With no button checked, no branch matches
     * and every record stays "0"; the content is always sent empty.
     */
    public void getSelectedMarryGroup() {
        //判断哪个被选中
        for (HealthHistoryRecord record : marryRecordList) {
            String name = record.getName();
            record.setIsselect("0");
        }
        for (HealthHistoryRecord record : marryRecordList) {
            String name = record.getName();
            // getCheckedRadioButtonId is read afresh for every record, and every record carrying
            // the matching literal name is set to "1".
            if (marryGroup.getCheckedRadioButtonId() == R.id.married_rtn) {
                if (name.equals("已婚"))
                    record.setIsselect("1");
            } else if (marryGroup.getCheckedRadioButtonId() == R.id.unmarried_rtn) {
                if (name.equals("未婚"))
                    record.setIsselect("1");
            } else if (marryGroup.getCheckedRadioButtonId() == R.id.divorce_rtn) {
                if (name.equals("离异"))
                    record.setIsselect("1");
            } else if (marryGroup.getCheckedRadioButtonId() == R.id.widowhood_rtn) {
                if (name.equals("丧偶"))
                    record.setIsselect("1");
            }
        }
        marryHealthHistory.setContent("");
        marryHealthHistory.setRecord(marryRecordList);
    }

    /**
     * Same as getSelectedMarryGroup for the birth records, with the four birth literals and an
     * empty content.
     */
    public void getSelectedBirthGroup()
    {
        //判断哪个被选中
        for (HealthHistoryRecord record: birthRecordList)
        {
            String name=record.getName();
            record.setIsselect("0");
        }
        for (HealthHistoryRecord record: birthRecordList)
        {
            String name=record.getName();
            if (birthGroup.getCheckedRadioButtonId()==R.id.no_child_rtn) {
                if (name.equals("未生育"))
                    record.setIsselect("1");
            } else if (birthGroup.getCheckedRadioButtonId()==R.id.ready_pregnant_rtn) {
                if (name.equals("备孕中"))
                    record.setIsselect("1");
            } else if (birthGroup.getCheckedRadioButtonId()==R.id.in_pregnancy_rtn) {
                if (name.equals("怀孕中"))
                    record.setIsselect("1");
            } else if (birthGroup.getCheckedRadioButtonId()==R.id.birthed_rtn) {
                if (name.equals("已生育"))
                    record.setIsselect("1");
            }
        }
        birthHealthHistory.setContent("");
        birthHealthHistory.setRecord(birthRecordList);
    }
    /**
     * Same index-by-index write-back for the family tags and text; it must run after refreshUI3,
     * since familyHealthHistory is dereferenced here.
     */
    public void getSelectedFamilyHistory()
    {
        Set<Integer> integerSelectSet=familyHistoryFlowlayout.getSelectedList();
        for (int i=0;i<familyHistoryRecordList.size();i++)
        {
            HealthHistoryRecord record=familyHistoryRecordList.get(i);
            String isselect=record.getIsselect();
            String name=record.getName();
            record.setIsselect("0");
            for(int str:integerSelectSet)
            {
                if(str==i) {
                    record.setIsselect("1");
                }
            }

        }
        for(HealthHistoryRecord record:familyHistoryRecordList)
        {
            LogUtil.i(TAG,"record==="+record.toString());
        }
        String content=familyHistoryEdit.getText().toString().trim();
        familyHealthHistory.setContent(content);
        familyHealthHistory.setRecord(familyHistoryRecordList);
    }

    /**
     * Builds a new confirm dialog on each call: cancel only dismisses it, while confirm dismisses
     * it and finishes the activity without calling saveHealthHistory, so unsaved edits are
     * dropped.
     */
    public void showBackSweetDialog(final Context mContext)
    {
        SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(mContext);
        sweetAlertDialog.setTitleText("是否放弃编辑");
        sweetAlertDialog.setContentText("放弃后不保存数据");
        sweetAlertDialog.setCancelText("取消");
        sweetAlertDialog.setConfirmText(mContext.getResources().getString(R.string.confirm));
        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(final SweetAlertDialog sDialog) {
                sDialog.dismiss();
                EditHealthHistoryActivity.this.finish();
            }
        });
        sweetAlertDialog.show();
    }

    @OnClick(R.id.button2)
    public void onViewClicked() {
    }
    /**
     * System back goes through the same confirmation instead of finishing at once;
     * super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {
        showBackSweetDialog(mContext);
    }
    /**
     * Umeng analytics page start under the class's simple name, paired with the page end in
     * onPause under the same name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }
    /**
     * Ends the page and session timing started in onResume, after calling super first.
     */
    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
