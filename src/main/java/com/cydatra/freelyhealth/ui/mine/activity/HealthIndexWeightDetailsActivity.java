/*
 * Shows the recent readings of one health-index type for one health record, with the record ID and
 * the type code taken from the launching intent. The code sets the heading and decides which entry
 * dialog the header's right button opens. Each onResume, and each refresh from the state layout,
 * requests the list. refreshUI puts at most seven entries into the chart series and the list
 * adapter, and fills the summary views from the last kept entry. Saving a value from either dialog
 * sends a save request, and a successful save re-requests the list. datas, labels and dataSeries1
 * are shared by these callbacks and are reset on every successful list reply.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.mine.HealthIndexAllDataAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.mine.HealthIndex;
import com.cydatra.freelyhealth.model.mine.HealthIndexsList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.view.WeightChartView;
import com.cydatra.medicallib.utils.DateFormatUtil;
import com.cydatra.medicallib.utils.DateUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.BloodSugarDialogFragment;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.WeightDialogFragment;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as the state layout's refresh listener and as the value callback of both entry dialogs, so
 * every save starts from one of the dialog callbacks below.
 */
public class HealthIndexWeightDetailsActivity extends BaseActivity implements StateLayout.OnViewRefreshListener, WeightDialogFragment.OnClickGetRecordViewListener, BloodSugarDialogFragment.OnClickGetBloodSugarRecordViewListener {
    HealthIndexAllDataAdapter healthIndexAllDataAdapter;
    @BindView(R.id.show_all_tv)
    TextView showAllTv;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.value_tv)
    TextView valueTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    private String TAG = "HealthIndexWeightDetailsActivity";
    /**
     * The adapter is built on this same list object, and refreshUI clears and refills it in place.
     */
    private List<HealthIndex> datas = new ArrayList<>();
    /**
     * Filled from the intent in initData; while it is null or empty, onResume and refreshClick
     * send no request.
     */
    private String healthRecordsID = "";
    /**
     * The type code from the intent; it drives the heading switch, the dialog choice in showView
     * and both the list and reload requests.
     */
    private String code = "";
    private int pageNo = 1;
    private int pageSize = 10;
    AntiShakeUtil util = new AntiShakeUtil();
    private WeightChartView view2;
    private String[] mWeekItems1 = new String[]{};
    private float[] mWeekPoints1 = new float[]{};
    /**
     * Chart x-axis labels, rebuilt on each reply and padded with blank labels to at least seven.
     */
    private LinkedList<String> labels = new LinkedList<>();
    /**
     * Chart values paired with labels; padding adds only labels, so this can be shorter than
     * labels.
     */
    LinkedList<Double> dataSeries1 = new LinkedList<Double>();
    private String headTitle = "";
    private WeightDialogFragment weightDialogFragment;
    private BloodSugarDialogFragment bloodSugarDialogFragment;
    /**
     * Set only by the blood-sugar callback, then sent with every later save request, including
     * saves of other types.
     */
    private String timesection = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_index_weight_details);
        // Binding must come before initView and initData, because both use the bound views.
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
    }


    /**
     * 初始化控件
     */
    private void initView() {
        // The chart view is looked up directly, not through the annotations.
        view2 = (WeightChartView) findViewById(R.id.view2);
        mStateLayout.setRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Both callbacks only stop the spinner; no paging request is sent, and the data is
        // reloaded in onResume instead.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
            }
        });
        if (weightDialogFragment == null) {
            LogUtil.d(TAG, "couponDialogFragment == null");

            // Created with type "1"; showView replaces this instance with one for the current code
            // before it is shown.
            weightDialogFragment = WeightDialogFragment.newInstance(true, "1");
            if (weightDialogFragment.getDialog() != null) {
                weightDialogFragment.getDialog().setCanceledOnTouchOutside(true);
            }
            weightDialogFragment.setOnClickGetRecordViewListener(this);
        }
        if (bloodSugarDialogFragment == null) {
            LogUtil.d(TAG, "bloodSugarDialogFragment == null");

            bloodSugarDialogFragment = BloodSugarDialogFragment.newInstance(true);
            if (bloodSugarDialogFragment.getDialog() != null) {
                bloodSugarDialogFragment.getDialog().setCanceledOnTouchOutside(true);
            }
            bloodSugarDialogFragment.setOnClickGetBloodSugarRecordViewListener(this);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        setHeadleftBackgraud(R.drawable.icon_returned);
        Intent intent = getIntent();
        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText("添加");
        // Opens the entry dialog that matches the code read below.
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                showView(code);
            }
        });
        healthRecordsID = intent.getStringExtra("healthRecordsID");
        code = intent.getStringExtra("code");
        // Codes outside this switch, such as "3", leave headTitle empty, so the name view reads
        // only "指标".
        if (!TextUtils.isEmpty(code)) {
            switch (code) {
                case "1":
                    headTitle = "身高";
                    break;
                case "2":
                    headTitle = "体重";
                    break;
                case "4":
                    headTitle = "血糖";
                    break;
                case "5":
                    headTitle = "腰围";
                    break;
                case "6":
                    headTitle = "体脂肪率";
                    break;
                case "7":
                    headTitle = "BMI";
                    break;
            }
        }

        nameTv.setText(headTitle + "指标");
        // The tips view is shown only for the blood-sugar type.
        if (headTitle.equals("血糖")) {
            tipsTv.setVisibility(View.VISIBLE);
        } else {
            tipsTv.setVisibility(View.GONE);
        }
        // refreshUI replaces the list's entries with each reply.
        datas = new ArrayList<>();
        setHeadTitle(headTitle);
    }

    /**
     * Codes "1", "2", "5", "6" and "7" rebuild the weight-style dialog so its type equals the
     * code, while "4" reuses the blood-sugar dialog from initView; any other code opens nothing.
     */
    public void showView(String code) {
        switch (code) {
            case "1"://身高
            case "2"://体重
            case "5"://腰围
            case "6"://体脂肪率
            case "7"://bmi
                weightDialogFragment = null;
                LogUtil.d(TAG, "couponDialogFragment == null");
                weightDialogFragment = WeightDialogFragment.newInstance(true, code + "");
                if (weightDialogFragment.getDialog() != null) {
                    weightDialogFragment.getDialog().setCanceledOnTouchOutside(true);
                }
                weightDialogFragment.setOnClickGetRecordViewListener(this);
                weightDialogFragment.setType(code + "");
                weightDialogFragment.show(getFragmentManager(), "");
                weightDialogFragment.setCancelable(true);
                break;
            case "4"://血糖
                bloodSugarDialogFragment.show(getFragmentManager(), "");
                bloodSugarDialogFragment.setCancelable(true);
                break;
        }
    }

    /**
     * 初始化适配器
     */
    public void initAdapter() {
        // An empty list gets one blank HealthIndex, so the adapter always has at least one row.
        // For example, a reply with zero entries shows a single placeholder.
        if (datas == null | datas.size() == 0) {
            datas.add(new HealthIndex());
        }
        mStateLayout.checkData(datas);
        // A new adapter is made on every call over the same datas list.
        healthIndexAllDataAdapter = new HealthIndexAllDataAdapter(mContext, datas);
        mRecyclerView.setAdapter(healthIndexAllDataAdapter);
    }


    /**
     * 页面跳转
     */
    public void goToNextActivity(int i) {
        Intent intent = new Intent();
        // Cases 1 to 3 all target this activity; the intent has no extras, so the new instance has
        // no record ID and loads nothing in onResume.
        switch (i) {
            case 0:
                break;
            case 1:
                intent.setClass(mContext, HealthIndexWeightDetailsActivity.class);
                break;
            case 2:
                intent.setClass(mContext, HealthIndexWeightDetailsActivity.class);
                break;
            case 3:
                intent.setClass(mContext, HealthIndexWeightDetailsActivity.class);
                break;
        }
        startActivity(intent);
    }

    @OnClick(R.id.show_all_tv)
    public void onViewClicked(View view) {
        // A true result for this view's ID drops the click, as a repeat tap.
        if (AntiShakeUtil.check(view.getId())) {
            return;
        }
        // Passes the same type and record on, so the all-data screen lists the same index.
        Intent intent = new Intent(mContext, HealthIndexAllDataActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("healthRecordsID", healthRecordsID);
        startActivity(intent);
    }

    @Override
    public void loginClick() {

    }

    @Override
    public void refreshClick() {
        // Same guard as onResume: nothing is requested without a record ID.
        if (!TextUtils.isEmpty(healthRecordsID)) {
            getHealthIndexsList(healthRecordsID, code);
        }
    }

    /**
     * 获取健康档案数据 健康档案数据
     */
    public void getHealthIndexsList(String healthRecordsID, String code) {
        // Reply code "10000" takes the success path into refreshUI, and any other code shows the
        // server's message. An exception thrown inside the try, such as from a null returncode, is
        // only printed and leaves the views unchanged.
        new BaseAllRequest<HealthIndexsList>() {
            @Override
            public void onRequest(HealthIndexsList healthIndexsList) {
                LogUtil.d(TAG, "healthIndexsList receive:" + healthIndexsList.toString());
                try {
                    String returncode = healthIndexsList.getReturncode();
                    String msg = healthIndexsList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        HealthIndexsList.HealthIndexsListDetails healthIndexsListDetails = healthIndexsList.getData();
                        refreshUI(healthIndexsListDetails);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getHealthIndexsListByType(UserCache.getAppUserToken(), healthRecordsID, code, "", ""));
    }

    /**
     * Worked cases: 10 entries keep k = 0..6, giving 7 labels and 7 values. 1 entry gets a blank
     * label and a 0.0 value, then 5 more blank labels, giving 7 labels and 2 values. 0 entries
     * give 7 blank labels and no values.
     */
    private void refreshUI(HealthIndexsList.HealthIndexsListDetails healthIndexsListDetails) {
        List<HealthIndex> healthIndexslist = healthIndexsListDetails.getList();
        List<HealthIndex> healthIndexs = new ArrayList<>();
        // Each reply replaces the chart data, also when it is empty.
        labels.clear();
        dataSeries1.clear();
        if (healthIndexslist != null) {
            if (healthIndexslist.size() > 0) {
                for (int k = 0; k < healthIndexslist.size(); k++) {
                    HealthIndex healthIndex = healthIndexslist.get(k);
                    String value = healthIndex.getNum();
                    String times = healthIndex.getCreatetime();
                    // The label is the entry's creation time formatted by DateUtil to month and
                    // day.
                    String getTimesStr = DateUtil.getFormetMonthDay(times);
                    // The loop still visits every entry, but only indexes 0 to 6 are kept for the
                    // chart and the list.
                    int z = 7;
                    if (k < z) {
                        labels.add(getTimesStr);
                        // A num that is not a number throws here. The caller's catch then ends the
                        // refresh with the labels already cleared, so the chart is not redrawn.
                        dataSeries1.add(Double.valueOf(value));
                        healthIndexs.add(healthIndex);
                    }
                }
            }
        }
        // A lone reading gets a second point with value 0.0 and a blank label.
        if (labels.size() == 1) {
            labels.add("   ");
            dataSeries1.add(0.0);

        }
        int labelsSize = labels.size();
        // The padding adds labels only, so the chart receives, for example, 7 labels with 3
        // values.
        if (labelsSize < 7) {
            for (int i = 0; i < 7 - labelsSize; i++) {
                labels.add("   ");
            }

        }
        LogUtil.d(TAG, "labels.size()==" + labels.size() + "   dataSeries1.size()==" + dataSeries1.size());
        view2.steLaels(mContext, labels, dataSeries1);
        // The list shows exactly the entries that went into the chart.
        datas.clear();
        datas.addAll(healthIndexs);
        if (datas != null && datas.size() > 0) {
            // The summary uses the last kept entry, which is index 6 when seven or more came back.
            HealthIndex healthIndex = datas.get(datas.size() - 1);
            String name_ = healthIndex.getName();
            String value = healthIndex.getNum();
            String unit = healthIndex.getUnit();
            String timeInMillis = healthIndex.getCreatetime();

            // A blood-sugar entry switches the name view to "空腹指标" and shows the tips.
            if (name_.equals("血糖")) {
                nameTv.setText("空腹指标");
                tipsTv.setVisibility(View.VISIBLE);
            } else {
                nameTv.setText(name_ + "指标");
                tipsTv.setVisibility(View.GONE);
            }
            // A null unit is shown as nothing after the value.
            valueTv.setText(value + (unit == null ? "" : unit));
            String getTimesStr = DateFormatUtil.getTodayFormatTime(timeInMillis);
            timeTv.setText(getTimesStr);
        } else {
            // With no entries only the tips are hidden; the value and time views keep their
            // earlier text.
            tipsTv.setVisibility(View.GONE);
        }
        // Called last, so the adapter and the state layout see the refilled datas.
        initAdapter();
    }

    /**
     * 删除健康指标
     */
    public void deleteHealthIndexs(String id) {
        // On success this only shows a toast; it does not re-request the list.
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        ToastUtil.showToast("删除成功");
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.deleteHealthIndexs(UserCache.getAppUserToken(), id));
    }

    @Override
    protected void onDestroy() {
        // Clears the queue held by AntiShakeUtil's static check before the activity goes away.
        AntiShakeUtil.clearLimitQueue();
        super.onDestroy();
    }

    /**
     * 设置实体数据
     */
    @Override
    public void onClickGetRecord(String num, String type) {
        String typeStr = "";
        String nameStr = "";
        String unit = "";
        // Only the first matching suffix is tested, but replace removes every occurrence of it.
        // For example, "65kg" becomes "65".
        if (num.endsWith("kg")) {
            num = num.replace("kg", "");
        } else if (num.endsWith("cm")) {
            num = num.replace("cm", "");
        } else if (num.endsWith("%")) {
            num = num.replace("%", "");
        }
        // Any type not listed, "4" included, leaves type, name and unit empty, and the save is
        // still sent.
        switch (type) {
            case "1"://身高
                typeStr = "1";
                nameStr = "身高";
                unit = "cm";
                break;
            case "2"://体重
                typeStr = "2";
                nameStr = "体重";
                unit = "kg";
                break;
            case "5"://腰围
                typeStr = "5";
                nameStr = "腰围";
                unit = "cm";
                break;
            case "6"://体脂肪率
                typeStr = "6";
                nameStr = "体脂肪率";
                unit = "%";
                break;
            case "7"://bmi
                typeStr = "7";
                nameStr = "BMI";
                unit = "";
                break;
        }
        // The save is sent before the dialog is dismissed; its reply arrives later and reloads the
        // list.
        saveHealthIndexs(healthRecordsID, typeStr, nameStr, unit, num);
        if (weightDialogFragment != null) {
            weightDialogFragment.dismiss();
        }
    }

    @Override
    public void onClickClose() {
        if (weightDialogFragment != null) {
            weightDialogFragment.dismiss();
        }

    }

    /**
     * 保存健康指标  身高   体重   腰围   体脂肪率  BMI  血糖
     */
    public void saveHealthIndexs(String healthRecordsID, String type, String name, String unit, String num) {
        // The healthRecordsID parameter hides the field. On success the reload uses the field and
        // the field code, not the type that was just saved.
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        getHealthIndexsList(HealthIndexWeightDetailsActivity.this.healthRecordsID, code);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.saveHealthIndexs(UserCache.getAppUserToken(),
                healthRecordsID, type, name, unit,
                num, timesection));
    }

    /**
     * 血糖数值
     *
     * @param times
     * @param num
     */
    @Override
    public void onClickGetBloodSugarRecord(String times, String num) {
        // Must be set before the save call, because saveHealthIndexs reads the field to build the
        // request.
        timesection = times;
        saveHealthIndexs(healthRecordsID, "4", "血糖", "mmol/L", num);
        if (bloodSugarDialogFragment != null) {
            bloodSugarDialogFragment.dismiss();
        }
    }

    /**
     * 如果点击关闭按钮，则让其消失
     */
    @Override
    public void onClickCloseDialog() {
        if (bloodSugarDialogFragment != null) {
            bloodSugarDialogFragment.dismiss();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to the screen; this is also the first load, because initData only
        // reads the intent.
        if (!TextUtils.isEmpty(healthRecordsID)) {
            getHealthIndexsList(healthRecordsID, code);
        }
        // The page-start and resume calls are paired with the page-end and pause calls in onPause.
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
