/*
 * Lists the user's appointments fetched from the server. The header button opens the appointment
 * form with no ID, and tapping an item opens the form with that item's ID. The list is requested
 * on create, on each resume and on pull-to-refresh through one reusable request object. Its
 * callback either rebuilds the adapter or updates the state layout, and offline requests switch to
 * a no-network view. The INTENT_TYPE extra decides whether leaving the screen returns to the home
 * tab in a fresh task or simply finishes.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.AppointmentListAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.Appointment;
import com.cydatra.freelyhealth.model.AppointmentList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class MyAppointmentListActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {

    private String TAG = MyAppointmentListActivity.class.getSimpleName();
    private StateLayout mStateLayout;
    private XRecyclerView mRecyclerView;

    /**
     * Built once by initAppointmentListRequest and reused for every fetch; getMyYuYueList
     * dereferences it, so it has to be set first.
     */
    BaseAllRequest<AppointmentList> appointmentListRequest;
    AppointmentListAdapter appointmentListAdapter;
    private List<Appointment> myAppointmentList = new ArrayList<>();

    /**
     * Read from the INTENT_TYPE extra; 0 makes leaving the screen restart the home tab, and any
     * other value, including the -1 default, just finishes.
     */
    private int intentType = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointment_lsit);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
        // The request object must exist before the first fetch on the next line.
        initAppointmentListRequest();
        getMyYuYueList();
        // The header back button takes the same exit path as the system back key.
        getHeadLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finshActivity();
            }
        });
    }

    private void initView() {
        mStateLayout = findViewById(R.id.statelayout);
        mStateLayout.setRefreshListener(this);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Pull-to-refresh fetches the whole list again; load-more only stops its spinner.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getMyYuYueList();
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
            }
        });

    }

    public void finshActivity() {
        if (intentType == 0) {
            //返回主界面
            Intent intent = new Intent(mContext, HomeTabActivity.class);
            // NEW_TASK with CLEAR_TASK empties the current task, so the home tab becomes its only
            // activity and back from there does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (intentType == 1 | intentType == 2) {
            finish();
        } else {
            finish();
        }
    }

    private void initData() {
        intentType = getIntent().getIntExtra("INTENT_TYPE", -1);
        setHeadTitle("预约列表");
        setHeadleftBackgraud(R.drawable.icon_returned);
        setHeadRightVisibility(View.VISIBLE);
        setRightTitle("预约");
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the form without a yuyueID, unlike the item tap below; both pass
                // INTENT_TYPE 1.
                Intent intent = new Intent(mContext, MakeAppointmentActivity.class);
                intent.putExtra("INTENT_TYPE", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finshActivity();
    }

    public void initAdapter() {
        appointmentListAdapter = new AppointmentListAdapter(mContext, myAppointmentList);
        appointmentListAdapter.setmOnViewClickLitener(new AppointmentListAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                if (view.getId() == R.id.appointment_layout) {
                    String yuyueID = myAppointmentList.get(position).getId();
                    Intent intent = new Intent(mContext, MakeAppointmentActivity.class);
                    intent.putExtra("yuyueID", yuyueID);
                    intent.putExtra("INTENT_TYPE", 1);
                    startActivity(intent);

                }
            }
        });
        mRecyclerView.setAdapter(appointmentListAdapter);
    }

    public void getMyYuYueList() {
        // Without a network connection nothing is requested: a toast is shown, the pull spinner
        // stops and the no-network view appears.
        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            String token = UserCache.getAppUserToken();
            appointmentListRequest.startBaseAllRequest("", RequestManage.getMyYuyuesList(token));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mRecyclerView.refreshComplete();
            mStateLayout.showNoNetworkView();
        }
    }

    public void initAppointmentListRequest() {
        appointmentListRequest = new BaseAllRequest<AppointmentList>() {
            @Override
            public void onRequest(AppointmentList appointmentList) {
                try {
                    LogUtil.i(TAG, " appointmentList()   ===" + appointmentList.toString());

                    String returncode = appointmentList.getReturncode();
                    // The pull spinner is stopped before the code is checked, so it ends on both
                    // success and failure codes.
                    mRecyclerView.refreshComplete();
                    String msg = appointmentList.getMsg();
                    if (returncode.equals("10000")) {
                        AppointmentList.AppointmentListDetails appointmentListDetails = appointmentList.getData();
                        refreshUI(appointmentListDetails);
                    } else {
                        // A failure code hands the state layout an empty list and toasts the
                        // server message; the adapter is left as it was.
                        mStateLayout.checkData(new ArrayList<>());
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

    }

    private void refreshUI(AppointmentList.AppointmentListDetails appointmentListDetails) {
        // A non-empty list replaces myAppointmentList and rebuilds the adapter; a null or empty
        // one only passes an empty list to the state layout and leaves the earlier items in
        // myAppointmentList.
        List<Appointment> myAppointmentList_ = appointmentListDetails.getYuyues();
        if (myAppointmentList_ != null && myAppointmentList_.size() > 0) {
            mStateLayout.checkData(myAppointmentList_);
            myAppointmentList.clear();
            myAppointmentList.addAll(myAppointmentList_);
            initAdapter();
        } else {
            mStateLayout.checkData(new ArrayList<>());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        // Fetching on resume reloads after returning from the appointment form; on first start
        // this follows the fetch already made in onCreate.
        getMyYuYueList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);

    }

    @Override
    public void loginClick() {

    }

    @Override
    public void refreshClick() {

    }

}
