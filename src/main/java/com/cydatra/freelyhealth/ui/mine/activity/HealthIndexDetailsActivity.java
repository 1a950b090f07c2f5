/*
 * Shows the recent blood-pressure style readings of one health record and lets the user add a new
 * one. healthRecordsID and code come from the launching Intent, and each onResume or state-layout
 * refresh requests page 1 of 10 entries. refreshUI keeps the first seven entries, splits each
 * "a/b" value into two series for the line chart, and shows the last kept entry in the header
 * views. The head-right button opens the dialog, whose callback saves a "high/low" reading and
 * reloads the list on success. labels, dataSeries1, dataSeries2 and datas are reused across
 * reloads.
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
import com.cydatra.freelyhealth.view.BloodPressureLineChartView;
import com.cydatra.medicallib.utils.DateFormatUtil;
import com.cydatra.medicallib.utils.DateUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.BloodPressureDialogFragment;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HealthIndexDetailsActivity extends BaseActivity implements StateLayout.OnViewRefreshListener, BloodPressureDialogFragment.OnClickGetBloodPressureRecordViewListener {
    private String TAG="HealthIndexDetailsActivity";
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

    /**
     * Created once in initView with this activity as its listener; onClickGetBloodPressureRecord
     * and onClose both dismiss it.
     */
    private BloodPressureDialogFragment bloodPressureDialogFragment;
    private BloodPressureLineChartView view2;
    private String[] mWeekItems = new String[]{"8/1", "8/2", "8/5", "8/8", "8/10", "8/13", "8/16"};
    private float[] mWeekPoints = new float[]{75.1f, 74.2f, 76.3f, 72.4f, 70.5f, 68.6f, 68.7f};
    HealthIndexAllDataAdapter healthIndexAllDataAdapter;
    /**
     * Refilled by refreshUI with at most seven entries; initAdapter adds one blank HealthIndex
     * when it is empty.
     */
    private List<HealthIndex> datas = new ArrayList<>();
    /**
     * getStringExtra returns null when the extra is absent, so both fields may become null;
     * TextUtils.isEmpty in refreshClick and onResume covers that for healthRecordsID.
     */
    private String healthRecordsID="";
    private String code="";
    /**
     * Sent as strings with every list request; they stay 1 and 10 here, so each load asks for the
     * first page of ten.
     */
    private int pageNo=1;
    private int pageSize=10;
    AntiShakeUtil util = new AntiShakeUtil();
    private String[] mWeekItems1 = new String[0];
    private float[] mWeekPoints1 = new float[0];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_index_details2);
        // Binding must come before initView and initData, which both use bound views such as
        // mStateLayout and nameTv.
        ButterKnife.bind(this);
        mContext=this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();

    }

    private void initView() {

        //血压
        if (bloodPressureDialogFragment == null) {
            LogUtil.d(TAG,"bloodPressureDialogFragment == null");
            bloodPressureDialogFragment = BloodPressureDialogFragment.newInstance(true);
            // getDialog can be null for a fragment not yet shown, hence the guard.
            if (bloodPressureDialogFragment.getDialog() != null)
                bloodPressureDialogFragment.getDialog().setCanceledOnTouchOutside(true);
            bloodPressureDialogFragment.setOnClickGetBloodPressureRecordViewListener(this);
        }
        // The chart is looked up directly because it has no @BindView field.
        view2 = (BloodPressureLineChartView) findViewById(R.id.view2);

        // A retry from the state layout calls refreshClick, which reloads the list.
        mStateLayout.setRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Both callbacks only stop the spinners; no data is fetched here, and new data arrives
        // only through getHealthIndexsList.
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
    }

    private void initData() {
        setHeadTitle(getString(com.cydatra.medicallib.R.string.blood_pressure));
        setHeadleftBackgraud(R.drawable.icon_returned);
        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText("添加");
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                bloodPressureDialogFragment.show(getFragmentManager(), "");
                bloodPressureDialogFragment.setCancelable(true);
            }
        });
        Intent intent=getIntent();
        healthRecordsID=intent.getStringExtra("healthRecordsID");
        code=intent.getStringExtra("code");
        nameTv.setText("血压指标");
        datas = new ArrayList<>();

    }

    public void initAdapter() {
        // Guarantees checkData receives at least one item; e.g. an empty response leaves datas
        // holding a single blank HealthIndex.
        if (datas == null | datas.size() == 0) {
            HealthIndex healthIndex = new HealthIndex();
            datas.add(healthIndex);
        }
        mStateLayout.checkData(datas);

    }

    public void goToNextActivity(int type) {
        Intent intent = new Intent();
        // Cases 1 to 3 all target this same activity class.
        switch (type) {
            case 1:
                intent.setClass(mContext, HealthIndexDetailsActivity.class);
                break;
            case 2:
                intent.setClass(mContext, HealthIndexDetailsActivity.class);
                break;
            case 3:
                intent.setClass(mContext, HealthIndexDetailsActivity.class);
                break;
        }
        startActivity(intent);
    }

    @OnClick({R.id.show_all_tv})
    public void onViewClicked(View view) {
        // Returns early when AntiShakeUtil.check reports this id; onDestroy clears its queue.
        if(AntiShakeUtil.check(view.getId()))return;
        switch (view.getId()) {
            case R.id.show_all_tv:

                // Forwards the same code and healthRecordsID so the full list covers the same
                // record.
                Intent intent=new Intent(mContext,HealthIndexAllDataActivity.class);
                intent.putExtra("code",code);
                intent.putExtra("healthRecordsID",healthRecordsID);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void refreshClick() {
        //调取血压纪录
        if(!TextUtils.isEmpty(healthRecordsID)) {
            getHealthIndexsList(healthRecordsID,code);
        }
    }
    /**
     * 获取该用户的健康指标
     * healthRecordsID
     */
    public void getHealthIndexsList(String healthRecordsID,String code) {
        // onRequest receives the parsed response; the request carries the user token, the record
        // id, the code, pageNo and pageSize.
        new BaseAllRequest<HealthIndexsList>() {
            @Override
            public void onRequest(HealthIndexsList healthIndexsList) {
                LogUtil.d(TAG, "healthIndexsList receive:" + healthIndexsList.toString());
                // A null returncode or data throws inside this try; the exception is only printed
                // and the screen keeps its old content.
                try {
                    String returncode = healthIndexsList.getReturncode();
                    String msg = healthIndexsList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    // Only "10000" takes the path that updates the screen; any other code shows
                    // the server message as a toast.
                    if (returncode.equals("10000")) {
                        HealthIndexsList.HealthIndexsListDetails healthIndexsListDetails=healthIndexsList.getData();
                        refreshUI(healthIndexsListDetails);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getHealthIndexsListByType(UserCache.getAppUserToken(), healthRecordsID,code,""+pageNo,""+pageSize));
    }
    private void refreshUI(HealthIndexsList.HealthIndexsListDetails healthIndexsListDetails) {
        List<HealthIndex> healthIndices=healthIndexsListDetails.getList();
        List<HealthIndex> healthIndices1 = new ArrayList<>();
        // The chart lists are cleared only when the response has entries.
        if(healthIndices!=null&&healthIndices.size()>0){
            labels.clear();
            dataSeries1.clear();
            dataSeries2.clear();
            for (int i=0;i<healthIndices.size();i++){
                HealthIndex healthIndex=healthIndices.get(i);
                String num=healthIndex.getNum();
                String time= DateUtil.getFormetMonthDay(healthIndex.getCreatetime());
                // Only the first seven entries are kept for both the chart and datas; e.g. ten
                // entries give seven labels.
                if(i<7){
                    // A value such as "120/80" becomes 120.0 in dataSeries1 and 80.0 in
                    // dataSeries2. A value without "/" still adds a label, so the series can be
                    // shorter than labels.
                    if(num.contains("/")){
                        String[] s=num.split("/");
                        Double d1=Double.valueOf(s[0]);//收缩
                        Double d2=Double.valueOf(s[1]);//舒张
                        dataSeries1.add(d1);
                        dataSeries2.add(d2);
                    }
                    labels.add(time);
                    healthIndices1.add(healthIndex);
                }

            }
        }
        // A single reading gets a blank second label and a 0.0 pair, so the chart receives two
        // points.
        if(labels.size()==1) {
            labels.add("   ");
            dataSeries1.add(0.0);
            dataSeries2.add(0.0);
        }
        int dataSize=labels.size();
        // Pads labels to seven with blanks, leaving the series unchanged; e.g. three readings add
        // four blank labels.
        if(dataSize<7){
            for (int i=0;i<7-dataSize;i++){
                labels.add("   ");
            }
        }
        view2.steLaels(mContext, labels, dataSeries1,dataSeries2);
        // datas now holds exactly the entries drawn on the chart.
        datas.clear();
        datas.addAll(healthIndices1);
        if(datas!=null&&datas.size()>0){
            // The header shows the last kept entry, which is the seventh one when seven or more
            // arrived.
            HealthIndex healthIndex=datas.get(datas.size()-1);
            String name=healthIndex.getName();
            String num=healthIndex.getNum();
            String unit=healthIndex.getUnit();
            String createtime=healthIndex.getCreatetime();
            // One name gets a fixed header text; every other name gets the same suffix appended.
            if(name.equals("血糖")){
                nameTv.setText("空腹指标");
            }else{
                nameTv.setText(name+"指标");
            }
            // A null unit is shown as nothing, so only the value appears.
            valueTv.setText(num+(unit==null?"":unit));
            String time= DateFormatUtil.getTodayFormatTime(createtime);
            timeTv.setText(time);
        }
        // Runs after datas is refilled, so the state layout sees the new list.
        initAdapter();
    }

    /**
     * 删除某条健康指标
     * healthIndexID
     */
    public void deleteHealthIndexs(String healthIndexID) {
        // On success this only shows a toast; the list is not reloaded here.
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
        }.startBaseAllRequest("", RequestManage.deleteHealthIndexs(UserCache.getAppUserToken(), healthIndexID));
    }
    @Override
    protected void onDestroy() {
        // Clears the anti-shake click queue used by onViewClicked before the activity is
        // destroyed.
        AntiShakeUtil.clearLimitQueue();//清除点击队列
        super.onDestroy();
    }

    @Override
    public void loginClick() {

    }
    @Override
    public void onClickGetBloodPressureRecord(String strHP, String pressureLow) {
        // Joined with "/" to match the split in refreshUI; e.g. "120" and "80" become "120/80".
        String strBloodPress=strHP+"/"+pressureLow;
        saveHealthIndexs(healthRecordsID,"3","血压","mmHg",strBloodPress);
        // The dialog closes right after the save request starts, without waiting for the reply.
        if (bloodPressureDialogFragment != null)
            bloodPressureDialogFragment.dismiss();
    }

    @Override
    public void onClose() {
        if (bloodPressureDialogFragment != null)
            bloodPressureDialogFragment.dismiss();
    }
    /**
     * 保存健康指标
     */
    public void saveHealthIndexs(String healthRecordsID, String code, String name, String unit,String nums) {
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        //保存成功
                        getHealthIndexsList(HealthIndexDetailsActivity.this.healthRecordsID,HealthIndexDetailsActivity.this.code);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.saveHealthIndexs(UserCache.getAppUserToken(), healthRecordsID, code, name, unit, nums,""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the full-data screen or the dialog refreshes
        // the chart and header.
        if(!TextUtils.isEmpty(healthRecordsID)) {
            getHealthIndexsList(healthRecordsID,code);
        }
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page and session opened in onResume.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
    /**
     * Shared by refreshUI and the chart: labels holds the x-axis text, dataSeries1 the first part
     * and dataSeries2 the second part of each "a/b" value.
     */
    private LinkedList<String> labels = new LinkedList<>();
    LinkedList<Double> dataSeries1 = new LinkedList<>();
    LinkedList<Double> dataSeries2 = new LinkedList<>();
}
