/*
 * Builds an expert-consultation order from a consultation theme, a chosen medical record and,
 * optionally, named experts, then posts it to the server and opens the success screen with the
 * returned appointment id. nameList backs a three-column grid of expert names and ends with the
 * add-button placeholder. It is filled from a team's members when a teamID extra is given,
 * extended from the doctor-search result and trimmed by each item's delete icon. Tapping the
 * record name fetches the health-record list, then opens the record picker or the new-record
 * screen, and onActivityResult writes the chosen record's id, name and rid back into fields.
 * Submitting runs getCheckedStatus and then createOrder, which validates the input and joins the
 * names.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.mine.ChoiceExpertNameAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.CreateOrderInfo;
import com.cydatra.freelyhealth.model.MedicalRecord;
import com.cydatra.freelyhealth.model.MedicalecordList;
import com.cydatra.freelyhealth.model.TeamDetails;
import com.cydatra.freelyhealth.model.TeamMember;
import com.cydatra.freelyhealth.model.mine.HealthRecordList;
import com.cydatra.freelyhealth.model.mine.HealthRecordUser;
import com.cydatra.freelyhealth.server.event.WechatPayEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.main.activity.SearchConsulationDoctorActivity;
import com.cydatra.freelyhealth.ui.main.activity.SubmitSuccessActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExpertConsultationOrderActivity extends BaseActivity {
    @BindView(R.id.serviceTypeTv)
    TextView serviceTypeTv;
    @BindView(R.id.serviceTipsTv)
    TextView serviceTipsTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.themeEdit)
    EditTextWithCompound themeEdit;
    @BindView(R.id.nBtn)
    RadioButton nBtn;
    @BindView(R.id.yBtn)
    RadioButton yBtn;
    @BindView(R.id.expert_group)
    RadioGroup expertGroup;
    @BindView(R.id.expertNameLayout)
    LinearLayout expertNameLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.submitBtn)
    TextView submitBtn;
    private String TAG = "AboutActivity";
    private String imageUrl = "";
    private ChoiceExpertNameAdapter mAdapter;
    /**
     * Shared as the adapter's data; real names come first and the placeholder "添加" is kept as the
     * last element, so "last position" means the add button.
     */
    List<String> nameList = new ArrayList<>();
    /**
     * One instance guards both the screen's clicks and the grid's clicks, keyed by view id; its
     * queue is cleared in onDestroy.
     */
    AntiShakeUtil util = new AntiShakeUtil();


    /**
     * What codes mHand handles; createOrder posts what 1 rather than SUBMIT, and the two cases do
     * the same thing.
     */
    private static final int PAY_SUCCESS = 0X6b;
    private static final int SUBMIT = 0X6d;
    public static final int CLOSE_DIALOG = 0X64;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity. For what 1 and SUBMIT it waits 500 ms on that thread and then makes the submit
     * button clickable again; PAY_SUCCESS opens the success screen.
     */
    private Handler mHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PAY_SUCCESS:
                    toPaySuccess();
                    break;
                case 1:
                    try {
                        Thread.sleep(500);
                        submitBtn.setClickable(true);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                case SUBMIT:
                    try {
                        Thread.sleep(500);
                        submitBtn.setClickable(true);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    private String expertName = "";//专家姓名，可以为空
    /**
     * Filled from the create-order response and passed to the success screen.
     */
    private String consultationAppointmentID = "";

    /**
     * Read from the radio group each time submit is pressed. If neither button is checked, the
     * previous value stays.
     */
    boolean isHaveExpert = false;


    /**
     * Read from the INTENT_TYPE extra, defaulting to -1 when absent, in which case neither radio
     * is set from it.
     */
    private int intentType;
    private String teamID = "";
    private String theme = "";

    String name = "";
    private String medicalRecordID = "";
    private String medicalRecordName = "";

    private int medicalRecordListCount = 0;//判断是新建就诊人还是选择就诊人
    private String pageNo = "";
    private String pageSize = "";

    ArrayList<String> recordNameList = new ArrayList<>();
    ArrayList<String> recordIDList = new ArrayList<>();
    /**
     * Set from the last health-record list response; toChoicePatientList opens the picker when it
     * is above 0 and the new-record screen otherwise.
     */
    private int healthRecordCount = 0;

    /**
     * Passed to the record picker and replaced by whatever rid comes back from the picker or the
     * new-record screen.
     */
    private String rid = "";


    /**
     * ButterKnife.bind must come before initView and initData because both touch bound views. The
     * EventBus registration here is matched by the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_consultation_order);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        SealAppContext.getInstance().pushActivity(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    /**
     * setRightful and setSingleLine(false) on the theme field let the consultation request span
     * several lines.
     */
    public void initView() {
        setHeadTitle("专家会诊");
        themeEdit.setRightful(null);
        themeEdit.setSingleLine(false);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(manager);
        // The listener reads the buttons' checked state, not the id it is given. So the
        // expert-name grid is shown exactly while "yes" is checked, including when initData checks
        // the buttons in code.
        expertGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (yBtn.isChecked()) {
                    expertNameLayout.setVisibility(View.VISIBLE);
                } else if (nBtn.isChecked()) {
                    expertNameLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A non-empty teamID extra overrides INTENT_TYPE. For example, INTENT_TYPE 0 with a teamID
     * ends with "yes" checked and the team fetched. Without a teamID, "no" is checked whatever
     * INTENT_TYPE said.
     */
    public void initData() {
        Intent intent = getIntent();
        intentType = intent.getIntExtra("INTENT_TYPE", -1);

        if (intentType == 0) {
            nBtn.setChecked(true);
            yBtn.setChecked(false);
        } else if (intentType == 1) {
            yBtn.setChecked(true);
            nBtn.setChecked(false);
        }


        teamID = intent.getStringExtra("teamID");
        imageUrl = intent.getStringExtra("imageUrl");
        if (!TextUtils.isEmpty(teamID)) {
            yBtn.setChecked(true);
            nBtn.setChecked(false);
            // No adapter is set yet on this path; refreshUI builds it once the team response
            // arrives.
            getTeamDetails(teamID);
        } else {
            yBtn.setChecked(false);
            nBtn.setChecked(true);
            nameList.clear();
            //先添加添加按钮
            nameList.add("添加");
            initNameAdapter();
        }
    }

    /**
     * Builds a new adapter over nameList each time it is called, so callers change nameList first
     * and then call this. A tap on nameLayout at the last position opens doctor search with
     * request code 103. A tap on statusIv anywhere else removes that name. For example, [A, B, 添加]
     * with a delete at 0 becomes [B, 添加].
     */
    public void initNameAdapter() {
        LogUtil.d(TAG, "initNameAdapter nameList.SIZE()==" + nameList.size());
        mAdapter = new ChoiceExpertNameAdapter(mContext, nameList);
        mAdapter.setmOnViewClickLitener(new ChoiceExpertNameAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(int position, View v) {
                String s = nameList.get(position);

                // Checked before the switch so a rapid second tap on the same view id is ignored
                // for both the add and the delete actions.
                if (util.check(v.getId())) return;
                switch (v.getId()) {
                    case R.id.nameLayout:
                        //点击添加按钮
                        if (position == nameList.size() - 1) {
                            Intent intent = new Intent(mContext, SearchConsulationDoctorActivity.class);
                            startActivityForResult(intent, 103);
                        }
                        break;
                    case R.id.statusIv:
                        //最后一项是添加按钮，不能删除
                        if (position != nameList.size() - 1) {
                            nameList.remove(position);
                            // Hands the adapter the same list it already holds, after the removal,
                            // so the grid redraws without the deleted name.
                            mAdapter.setImages(nameList);
                        }
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Stops with a toast when no record id has been returned yet. The displayed record name alone
     * does not pass this check.
     */
    public void getCheckedStatus() {

        int id = expertGroup.getCheckedRadioButtonId();
        if (id == R.id.yBtn) {
            isHaveExpert = true;
        } else if (id == R.id.nBtn) {
            isHaveExpert = false;
        }
        if (TextUtils.isEmpty(medicalRecordID)) {
            ToastUtil.showToast("请先选择病历信息");
            return;
        }
        createOrder();
    }

    @OnClick({R.id.nameTv, R.id.submitBtn})
    public void onViewClicked(View view) {
        // A repeat tap on the same view id within AntiShakeUtil's window is dropped before any
        // request starts.
        if (util.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.nameTv:
                //选择病历信息
                getHealthRecordList();
                break;
            case R.id.submitBtn:
                //点击提交按钮
                submit();
                break;

        }
    }

    /**
     * Request code 102 for the picker and 104 for a new record; onActivityResult handles both the
     * same way. The current record id goes along with either screen.
     */
    public void toChoicePatientList() {
        if (healthRecordCount > 0) {
            Intent intent = new Intent(mContext, ChoiceMedicalRecordActivity.class);
            intent.putExtra("medicalRecordID", medicalRecordID);
            intent.putExtra("rid", rid);
            startActivityForResult(intent, 102);
        } else {
            //新建病历
            Intent intent = new Intent(mContext, NewHealthRecordActivity.class);
            intent.putExtra("medicalRecordID", medicalRecordID);
            intent.putExtra("INTENT_TYPE", 5);
            startActivityForResult(intent, 104);
        }
    }

    private void submit() {
        getCheckedStatus();
    }

    /**
     * setFlags replaces any flags already on the intent with just this one.
     */
    public void toPaySuccess() {
        Intent intent = new Intent(mContext, SubmitSuccessActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("consultationAppointmentID", consultationAppointmentID);
        startActivity(intent);
    }

    /**
     * The checks run in order: theme, the displayed record name, then the expert names when "yes"
     * is checked. Names are joined from a copy of nameList. For example, [A, B, 添加] becomes [A,
     * B], then "A,B," and then "A,B". With only [添加] the copy keeps the placeholder, the loop
     * skips it and expertName stays "", which is rejected in expert mode. With "no" checked, any
     * names are dropped.
     */
    public void createOrder() {
        theme = themeEdit.getText().toString().trim();

        if (TextUtils.isEmpty(theme)) {
            ToastUtil.showToast("请填写会诊诉求，再进行下一步操作。");
            return;
        }
        // Uses the text shown in nameTv, which onActivityResult sets to the chosen record's name.
        name = nameTv.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请选择病历，再进行下一步操作。");
            return;
        }


        // Strips the placeholder from a copy, so the shared list, which is also the adapter's data,
        // keeps it. It is removed only when other names exist.
        List<String> names = new ArrayList<>(nameList);
        if (names.size() > 1) {
            names.remove("添加");
        }
//        例：张三，李四，王五
        expertName = "";
        for (int i = 0; i < names.size(); i++) {
            String s = names.get(i);
            // the add button's placeholder, left in the list when no expert is named, names no expert
            if (!s.equals("添加")) {
                expertName = expertName + s + ",";
            }
        }
        LogUtil.i(TAG, "expertName===" + expertName);

        // Drops the single trailing comma left by the join loop.
        if (expertName.endsWith(",")) {
            expertName = expertName.substring(0, expertName.length() - 1);
        }
        if (isHaveExpert) {
            LogUtil.i(TAG, "expertName222===" + expertName);
            if (TextUtils.isEmpty(expertName)) {
                ToastUtil.showToast("您选择了指定专家会诊，请输入指定专家姓名。");
                return;
            }
        } else {
            expertName = "";
        }
        // Return code "10000" counts as success: the order id is stored and the success screen
        // opens. Any other code shows the server message. Exceptions while reading the response
        // are caught and only printed.
        BaseAllRequest<CreateOrderInfo> createOrderRequest = new BaseAllRequest<CreateOrderInfo>() {
            @Override
            public void onRequest(CreateOrderInfo createOrderInfo) {
                LogUtil.d(TAG, "createOrderInfo receive:" + createOrderInfo.toString());
                try {

                    String returncode = createOrderInfo.getReturncode();
                    String msg = createOrderInfo.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        //返回成功
                        CreateOrderInfo.OrderInfoDetails details = createOrderInfo.getData();
                        consultationAppointmentID = details.getId();
                        toPaySuccess();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Sends the team id (possibly null when none was passed), the record id, the joined expert
        // names and the theme.
        String mToken = UserCache.getAppUserToken();
        createOrderRequest.startBaseAllRequest("",
                RequestManage.creatConsultationAppointment(mToken, teamID, medicalRecordID, expertName, theme, ""));
        // Fires 2 s after the request is sent, whatever the response, and makes the submit button
        // clickable again through mHand.
        mHand.sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * Only logs the event; nothing else here reacts to it.
     */
    @Subscribe
    public final void onEventMainThread(WechatPayEvent wechatPayEvent) {
        LogUtil.d(TAG, "isAlive==CreateOrderActivity           WechatPayEvent==" + wechatPayEvent.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onResume here pair with onPageEnd and onPause in onPause, both keyed by
        // the class's simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }


    /**
     * The request is built from the teamID field and the pageNo and pageSize fields. A successful
     * response feeds refreshUI, which builds the name grid.
     */
    public void getTeamDetails(String teamid) {
        String mToken = UserCache.getAppUserToken();


        BaseAllRequest<TeamDetails> TeamDetailsRequest = new BaseAllRequest<TeamDetails>() {
            @Override
            public void onRequest(TeamDetails teamDetails) {
                LogUtil.d(TAG, "TeamDetailsRequest.toString()==" + teamDetails.toString());
                try {

                    String returncode = teamDetails.getReturncode();
                    String msg = teamDetails.getMsg();
                    if (returncode.equals("10000")) {
                        //更新列表
                        TeamDetails.Deatils details = teamDetails.getData();
                        refreshUI(details);
                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        TeamDetailsRequest.startBaseAllRequest("", RequestManage.getTeamDetails(mToken, teamID, pageNo, pageSize));
    }

    /**
     * 团队接口返回的数据
     */
    private void refreshUI(TeamDetails.Deatils deatils) {
        // Appends each member's name and then the placeholder. Starting from the empty list,
        // members X and Y give [X, Y, 添加].
        List<TeamMember> members = deatils.getMembers();
        LogUtil.d(TAG, "members.SIZE()==" + members.size());
        for (int i = 0; i < members.size(); i++) {
            TeamMember member = members.get(i);
            nameList.add(member.getName());
        }
        nameList.add("添加");
        initNameAdapter();
    }

    /**
     * Results for 102 (picker) and 104 (new record) update the record id, name and rid the same
     * way; a name is shown only when it is non-empty. 103 merges the names picked in doctor search
     * into the grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 102) {
            //选择病历的结果
            if (resultCode == RESULT_OK) {
                //表示有数据回调
                if (data != null) {
                    medicalRecordID = data.getStringExtra("medicalRecordID");
                    medicalRecordName = data.getStringExtra("medicalRecordName");
                    rid = data.getStringExtra("rid");
                    if (!TextUtils.isEmpty(medicalRecordName)) {
                        nameTv.setText(medicalRecordName);
                    }
                }
            }
        }
        if (requestCode == 104) {
            //添加或编辑病历的结果
            if (resultCode == RESULT_OK) {
                //表示有数据回调
                if (data != null) {
                    medicalRecordID = data.getStringExtra("medicalRecordID");
                    medicalRecordName = data.getStringExtra("medicalRecordName");
                    rid = data.getStringExtra("rid");
                    if (!TextUtils.isEmpty(medicalRecordName)) {
                        nameTv.setText(medicalRecordName);
                    }
                }
            }
        } else if (requestCode == 103) {
            //专家会诊指定医生
            if (resultCode == RESULT_OK) {
                //表示有数据回调
                if (data != null) {
                    ArrayList<String> expertIds = data.getStringArrayListExtra("nameList");
                    if (expertIds != null && expertIds.size() > 0) {
                        int expertIdSize = expertIds.size();
                        for (int i = 0; i < expertIdSize; i++) {
                            String name = expertIds.get(i);
                            LogUtil.i("OkGo", "name===" + name + "    i====" + i);
                        }
                        // Takes off the placeholder, appends only names not already present and
                        // puts the placeholder back. For example, [A, 添加] with result [A, B]
                        // becomes [A, B, 添加].
                        if (this.nameList.size() >= 1) {
                            nameList.remove(nameList.size() - 1);
                            for (int i = 0; i < expertIdSize; i++) {
                                String s = expertIds.get(i);
                                if (!nameList.contains(s)) {
                                    nameList.add(s);
                                }
                            }
                            nameList.add("添加");
                        }
                        // Rebuilt only when at least one name came back; an empty result leaves
                        // the grid as it was.
                        initNameAdapter();
                    }
                    if (!TextUtils.isEmpty(medicalRecordName)) {
                        nameTv.setText(medicalRecordName);
                    }
                }
            }
        }
    }

    /**
     * Only stores how many medical records the server returned, 0 for a null or empty list. No
     * request is sent without a network, and a toast is shown instead.
     */
    public void getMedicalRecordListRequest() {
        BaseAllRequest<MedicalecordList> baseAllRequest = new BaseAllRequest<MedicalecordList>() {
            @Override
            public void onRequest(MedicalecordList medicalecordList) {
                try {
                    LogUtil.i(TAG, " medicalecordList()   ===" + medicalecordList.toString());
                    String returncode = medicalecordList.getReturncode();
                    String msg = medicalecordList.getMsg();
                    if (returncode.equals("10000")) {
                        List<MedicalRecord> bllist = medicalecordList.getData().getBllist();
                        if (bllist != null && bllist.size() > 0) {
                            medicalRecordListCount = bllist.size();
                        } else {
                            medicalRecordListCount = 0;
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        if (NetUtil.isNetworkEnable(mContext)) {
            String mToken = UserCache.getAppUserToken();
            baseAllRequest.startBaseAllRequest("", RequestManage.getMedicalRecordList(mToken));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }


    }

    /************************************健康档案list***********************************/
    public void getHealthRecordList() {
        String mToken = UserCache.getAppUserToken();

        BaseAllRequest<HealthRecordList> healthRecordListRequest = new BaseAllRequest<HealthRecordList>() {
            @Override
            public void onRequest(HealthRecordList healthRecordListInfo) {
                LogUtil.d(TAG, "HealthRecordUserInfo receive:" + healthRecordListInfo.toString());
                try {
                    String returncode = healthRecordListInfo.getReturncode();
                    String msg = healthRecordListInfo.getMsg();

                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        //返回成功
                        HealthRecordList.HealthRecordListDetails details = healthRecordListInfo.getData();
                        refreshUI(details);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        healthRecordListRequest.startBaseAllRequest("", RequestManage.getHealthRecordList(mToken));
    }

    /**
     * Refills the record id and name lists and the count from a non-empty list. A null or empty
     * list sets the count to 0, which sends toChoicePatientList to the new-record screen.
     */
    private void refreshUI(HealthRecordList.HealthRecordListDetails details) {
        List<HealthRecordUser> healthRecordPages = details.getList();
        if (healthRecordPages != null && healthRecordPages.size() > 0) {
            //有数据
            recordIDList.clear();
            recordNameList.clear();
            healthRecordCount = healthRecordPages.size();
            for (HealthRecordUser patternReportData : healthRecordPages) {
                String rid = patternReportData.getRid();
                String name = patternReportData.getName();
                recordIDList.add(rid);
                recordNameList.add(name);
            }
        } else {
            healthRecordCount = 0;
        }
        toChoicePatientList();
    }

    /**
     * Clears AntiShakeUtil's shared queue and ends the EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AntiShakeUtil.clearLimitQueue();
        EventBus.getDefault().unregister(this);
    }


}
