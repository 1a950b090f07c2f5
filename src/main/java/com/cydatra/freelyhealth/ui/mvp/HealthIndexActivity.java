/*
 * Shows the health indicators (height, weight, blood pressure, blood sugar, waist, body fat rate,
 * BMI) of the health record whose id arrives in the intent, and lets the user open a detail chart
 * or add a new reading. Tapping an item row calls goToNextActivity, and tapping its add button
 * calls showDialogByCode, which opens one of three input dialogs. Each dialog reports back through
 * a listener method here, which picks a name and unit for the indicator code and calls
 * saveHealthIndexs. A successful save calls getHealthIndexsList again, and refreshUI rebuilds the
 * list from that response. The timesection field is set by each save callback just before the
 * request is built, so only a blood sugar save carries a time slot.
 */
package com.cydatra.freelyhealth.ui.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.mine.HealthIndexListAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.mine.HealthIndex;
import com.cydatra.freelyhealth.model.mine.HealthIndexsList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.HealthIndexDetailsActivity;
import com.cydatra.freelyhealth.ui.mine.activity.HealthIndexWeightDetailsActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.BloodPressureDialogFragment;
import com.cydatra.medicallib.view.BloodSugarDialogFragment;
import com.cydatra.medicallib.view.WeightDialogFragment;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康指标
 */
public class HealthIndexActivity extends BaseActivity implements WeightDialogFragment.OnClickGetRecordViewListener
        , BloodPressureDialogFragment.OnClickGetBloodPressureRecordViewListener, BloodSugarDialogFragment.OnClickGetBloodSugarRecordViewListener, StateLayout.OnViewRefreshListener {

    /**
     * Tag used by every log line in this screen.
     */
    private String TAG = HealthIndexActivity.class.getSimpleName();
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    private HealthIndexListAdapter healthIndexAdapter;
    /**
     * initData replaces this list before initAdapter runs, so the adapter holds that second
     * instance; refreshUI and the item click handler both work on that same instance in place.
     */
    private List<HealthIndex> datas = new ArrayList<>();
    /**
     * Stays empty, or becomes null, when the intent has no "healthRecordsID" extra; onResume then
     * skips the fetch because TextUtils.isEmpty treats both cases as empty.
     */
    private String healthRecordsID = "";
    // 保存血糖的时候用到
    private String timesection = "";

    AntiShakeUtil util = new AntiShakeUtil();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind must run before initView touches mRecyclerView, and
        // initData must create datas before initAdapter hands it to the adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_index);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
        initAdapter();
    }



    /**
     * Sets up a vertical list whose pull-to-refresh only ends the spinner and does not reload. The
     * listener fetches nothing; data comes from onResume and from successful saves. Also builds
     * the blood pressure and blood sugar dialogs once, with this activity as listener, so
     * showDialogByCode can reuse them on every tap.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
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
        if (bloodPressureDialogFragment == null) {
            LogUtil.d(TAG, "bloodPressureDialogFragment == null");
            bloodPressureDialogFragment = BloodPressureDialogFragment.newInstance(true);
            // The dialog of a fragment that has not been shown yet may not exist, so the
            // outside-touch setting is applied only when getDialog returns one.
            if (bloodPressureDialogFragment.getDialog() != null) {
                bloodPressureDialogFragment.getDialog().setCanceledOnTouchOutside(true);
            }
            bloodPressureDialogFragment.setOnClickGetBloodPressureRecordViewListener(this);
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

    private void initData() {
        setHeadTitle(getString(R.string.health_index));
        setHeadleftBackgraud(R.drawable.icon_returned);
        // getStringExtra returns null when the extra is missing, which replaces the empty default.
        healthRecordsID = getIntent().getStringExtra("healthRecordsID");

        datas = new ArrayList<>();
    }

    // 血压进入单独的详情界面，其余指标共用一个图表详情界面
    public void goToNextActivity(String code) {
        // Blood pressure (code "3") opens its own detail screen and sets no chart type. Every
        // other code opens the shared chart screen after storing the code in
        // UserCache.setChartviewType, so that screen can read which indicator to plot.
        Intent intent = new Intent();
        switch (code) {
            case "1": // 身高
                intent.setClass(mContext, HealthIndexWeightDetailsActivity.class);
                intent.putExtra("code", "1");
                UserCache.setChartviewType("1");
                break;
            case "2": // 体重
                intent.setClass(mContext, HealthIndexWeightDetailsActivity.class);
                intent.putExtra("code", "2");
                UserCache.setChartviewType("2");
                break;
            case "3": // 血压
                intent.setClass(mContext, HealthIndexDetailsActivity.class);
                intent.putExtra("code", "3");
                break;
            case "4": // 血糖
                intent.setClass(mContext, HealthIndexWeightDetailsActivity.class);
                intent.putExtra("code", "4");
                UserCache.setChartviewType("4");
                break;
            case "5": // 腹围
                intent.setClass(mContext, HealthIndexWeightDetailsActivity.class);
                intent.putExtra("code", "5");
                UserCache.setChartviewType("5");
                break;
            case "6": // 体脂率
                intent.setClass(mContext, HealthIndexWeightDetailsActivity.class);
                intent.putExtra("code", "6");
                UserCache.setChartviewType("6");
                break;
            case "7": // BMI
                intent.setClass(mContext, HealthIndexWeightDetailsActivity.class);
                intent.putExtra("code", "7");
                UserCache.setChartviewType("7");
                break;

        }
        // The record id goes out with every code, so the detail screens query the same record
        // shown here.
        intent.putExtra("healthRecordsID", healthRecordsID);
        startActivity(intent);
    }

    /**
     * 填充完成后，点击保存数据的回调
     *
     * @param data
     * @param type 1:身高、2:体重、5:腹围、6:体脂率、7:BMI
     */
    @Override
    public void onClickGetRecord(String data, String type) {
        // Only one unit suffix is stripped, checked in the order kg, cm, %. For example "65.5kg"
        // becomes "65.5", while a BMI value has no suffix and passes through unchanged.
        if (data.endsWith("kg")) {
            data = data.replace("kg", "");
        } else if (data.endsWith("cm")) {
            data = data.replace("cm", "");
        } else if (data.endsWith("%")) {
            data = data.replace("%", "");
        }
        String code = "";
        String name = "";
        String unit = "";
        // Codes "3" and "4" leave code, name and unit empty here, because blood pressure and blood
        // sugar are saved through their own callbacks below.
        switch (type) {
            case "1": // 身高
                name = "身高";
                code = "1";
                unit = "cm";
                break;
            case "2": // 体重
                name = "体重";
                code = "2";
                unit = "kg";
                break;
            case "3": // 血压 接口需要2个参数，一个高压，一个低压
                break;
            case "4": // 血糖 需要当前时间选项
                break;
            case "5": // 腹围
                name = "腹围";
                code = "5";
                unit = "cm";
                break;
            case "6": // 体脂率
                name = "体脂肪率";
                code = "6";
                unit = "%";
                break;
            case "7": // BMI
                name = "BMI";
                code = "7";
                unit = "";
                break;
        }
        // Cleared so a time slot left over from an earlier blood sugar save is not sent with this
        // reading, since saveHealthIndexs reads the field rather than a parameter.
        timesection = "";
        saveHealthIndexs(healthRecordsID, code, name, unit, data);
        // The dialog is dismissed right after the request starts. The save result arrives later in
        // the request callback.
        if (weightDialogFragment != null) {
            weightDialogFragment.dismiss();
        }
    }

    @Override
    public void onClickGetBloodPressureRecord(String highblood, String lowblood) {
        // type  3:血压
        String code = "3";
        String name = "血压";
        String unit = "mmHg";
        timesection = "";
        // Both readings travel as one value; for example high "120" and low "80" are sent as
        // "120/80".
        String value = highblood + "/" + lowblood;
        saveHealthIndexs(healthRecordsID, code, name, unit, value);
        if (bloodPressureDialogFragment != null) {
            bloodPressureDialogFragment.dismiss();
        }
    }

    /**
     * Called when the blood pressure dialog is closed without saving.
     */
    @Override
    public void onClose() {
        if (bloodPressureDialogFragment != null) {
            bloodPressureDialogFragment.dismiss();
        }
    }

    /**
     * Called when the weight-style dialog is closed without saving. The field may still be null if
     * no add button has been tapped yet, hence the check.
     */
    @Override
    public void onClickClose() {
        if (weightDialogFragment != null) {
            weightDialogFragment.dismiss();
        }
    }

    @Override
    public void onClickGetBloodSugarRecord(String time, String data) {
        // type  4 :血糖
        String code = "4";
        String name = "血糖";
        String unit = "mmol/L";
        // The chosen time slot is stored in the field, and saveHealthIndexs puts it in the request
        // on the next line.
        timesection = time;
        saveHealthIndexs(healthRecordsID, code, name, unit, data);
        if (bloodSugarDialogFragment != null) {
            bloodSugarDialogFragment.dismiss();
        }
    }

    /**
     * Called when the blood sugar dialog is closed without saving.
     */
    @Override
    public void onClickCloseDialog() {
        if (bloodSugarDialogFragment != null) {
            bloodSugarDialogFragment.dismiss();
        }
    }

    /**
     * 获取健康指标列表数据
     */
    public void getHealthIndexsList(String healthRecordsID) {
        // A return code of "10000" means success, and the list is rebuilt from the response data.
        // Any other code keeps the current list, lets the state layout choose its view from it,
        // and shows the server message. Any exception, such as a missing return code, is caught
        // and handled the same way, minus the message.
        BaseAllRequest<HealthIndexsList> healthIndexsList = new BaseAllRequest<HealthIndexsList>() {
            @Override
            public void onRequest(HealthIndexsList response) {
                LogUtil.d(TAG, "healthIndexsList receive:" + response.toString());
                try {

                    String returncode = response.getReturncode();
                    String msg = response.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        HealthIndexsList.HealthIndexsListDetails data = response.getData();
                        refreshUI(data);
                    } else {
                        mStateLayout.checkData(datas);
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    mStateLayout.checkData(datas);
                }
            }
        };
        String apppatienttoken = UserCache.getAppUserToken();
        // Without a network no request is made and no loading view is shown, so the screen keeps
        // whatever state it already had.
        boolean netWorkEnable = NetUtil.isNetworkEnable(mContext);
        if (netWorkEnable) {
            mStateLayout.showLoadingView();
            healthIndexsList.startBaseAllRequest("", RequestManage.getHealthIndexs(apppatienttoken, healthRecordsID));
        }
    }

    /**
     * Gives each indicator a local drawable URI chosen by its code before the list is shown; a
     * code outside "1" to "7" gets an empty icon string.
     */
    private void refreshUI(HealthIndexsList.HealthIndexsListDetails data) {
        // 图标使用本地资源，按指标code选择
        List<HealthIndex> healthIndexDatas = data.getList();
        if (healthIndexDatas != null && healthIndexDatas.size() > 0) {
            for (int i = 0; i < healthIndexDatas.size(); i++) {
                HealthIndex health = healthIndexDatas.get(i);
                String code = health.getCode();
                String iconUrl = "";
                switch (code) {
                    case "1":
                        iconUrl = "res://com.cydatra.freelyhealth/2131231215";
                        break;
                    case "2":
                        iconUrl = "res://com.cydatra.freelyhealth/2131231216";
                        break;
                    case "3":
                        iconUrl = "res://com.cydatra.freelyhealth/2131231211";
                        break;
                    case "4":
                        iconUrl = "res://com.cydatra.freelyhealth/2131231212";
                        break;
                    case "5":
                        iconUrl = "res://com.cydatra.freelyhealth/2131231209";
                        break;
                    case "6":
                        iconUrl = "res://com.cydatra.freelyhealth/2131231214";
                        break;
                    case "7":
                        iconUrl = "res://com.cydatra.freelyhealth/2131231213";
                        break;

                }
                health.setIndexiconurl(iconUrl);
            }

        }
        // The shared list is cleared and refilled, the state layout checks it to choose between
        // content and empty views, and the adapter receives the same list.
        datas.clear();
        datas.addAll(healthIndexDatas);
        mStateLayout.checkData(datas);
        healthIndexAdapter.addDatas(datas);
    }

    private void initAdapter() {
        healthIndexAdapter = new HealthIndexListAdapter(mContext, datas);
        healthIndexAdapter.setmOnViewClickLitener(new HealthIndexListAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                // The position indexes into datas, which is the list the adapter displays.
                HealthIndex bmiData = datas.get(position);
                String code = bmiData.getCode();
                switch (view.getId()) {
                    // A tap on the row body opens the detail screen for that indicator.
                    case R.id.health_index_layout:  // 各种数据item项
                        goToNextActivity(code);
                        // 跳转
                        break;
                    // A tap on the add button opens the input dialog for that indicator.
                    case R.id.index_add_iv: // 每个数据item项右边的添加按钮
                        showDialogByCode(code);
                        break;


                }
            }
        });
        mRecyclerView.setAdapter(healthIndexAdapter);
    }

    /**
     * The time slot comes from the timesection field, not from the parameters, so callers must set
     * that field first. On success the list is fetched again using this activity's healthRecordsID
     * field rather than the parameter. On failure only the server message is shown.
     */
    public void saveHealthIndexs(String healthRecordsID, String code, String name, String unit, String value) {
        BaseAllRequest<BaseBean> healthIndexDetails = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean response) {
                LogUtil.d(TAG, "baseBean receive:" + response.toString());
                try {
                    String returncode = response.getReturncode();
                    String msg = response.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        getHealthIndexsList(HealthIndexActivity.this.healthRecordsID);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        String apppatienttoken = UserCache.getAppUserToken();
        healthIndexDetails.startBaseAllRequest("", RequestManage.saveHealthIndexs(apppatienttoken, healthRecordsID, code, name, unit, value, timesection));
    }

    /**
     * Codes "1", "2", "5", "6" and "7" share one dialog type. A new instance is built on every tap
     * so that its type matches the tapped code. Blood pressure and blood sugar reuse the instances
     * built in initView.
     */
    public void showDialogByCode(String code) {
        switch (code) {
            case "1":
            case "2":
            case "5":
            case "6":
            case "7":  // 身高
                // 体重
                // BMI
                // 腹围
                // 体脂肪率
                weightDialogFragment = null;
                LogUtil.d(TAG, "couponDialogFragment == null");
                weightDialogFragment = WeightDialogFragment.newInstance(true, code + "");
                if (weightDialogFragment.getDialog() != null) {
                    weightDialogFragment.getDialog().setCanceledOnTouchOutside(true);
                }
                weightDialogFragment.setOnClickGetRecordViewListener(this);
                weightDialogFragment.setType(code + "");
                // Shown with an empty tag through the platform fragment manager; cancelable is set
                // once the dialog has been shown.
                weightDialogFragment.show(getFragmentManager(),"");
                weightDialogFragment.setCancelable(true);
                break;
            case "3": // 血压
                bloodPressureDialogFragment.show(getFragmentManager(),"");
                bloodPressureDialogFragment.setCancelable(true);
                break;

            case "4": // 血糖
                bloodSugarDialogFragment.show(getFragmentManager(),"");
                bloodSugarDialogFragment.setCancelable(true);
                break;

        }
    }

    /**
     * Null until the first tap on an add button for a weight-style code, and replaced on each such
     * tap afterwards.
     */
    private WeightDialogFragment weightDialogFragment;
    /**
     * Built once in initView and reused for every blood pressure entry.
     */
    private BloodPressureDialogFragment bloodPressureDialogFragment;
    /**
     * Built once in initView and reused for every blood sugar entry.
     */
    private BloodSugarDialogFragment bloodSugarDialogFragment;

    @Override
    protected void onDestroy() {
        // Clears the static queue kept by AntiShakeUtil when the screen is destroyed.
        AntiShakeUtil.clearLimitQueue();
        super.onDestroy();
    }

    @Override
    public void refreshClick() {
        // Retry action from the state layout; it reloads the list for the current record.
        getHealthIndexsList(healthRecordsID);
    }

    @Override
    public void loginClick() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, including the first one after onCreate and the return from a
        // detail screen, so the list reflects readings added there.
        if(!TextUtils.isEmpty(healthRecordsID)){
            getHealthIndexsList(healthRecordsID);
        }
        // Page tracking for the analytics library begins here and ends in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page and session tracking that onResume opened.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
