/*
 * Lists the departments of one hospital and returns the chosen department's id and name to the
 * calling activity. The hospital id comes from the intent. The list loads on every onResume when
 * that id is non-empty, and again on pull-to-refresh after a 500 ms delay. searchList2 is shared
 * by the activity and the adapter and is changed in place. refreshUI either replaces it or appends
 * to it, depending on loadType. A tap on a row, or a result from the custom-entry page (request
 * 103), finishes this page with the same two extras.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.mine.HospitalDepartmentAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.HospitalsQueryCriteria;
import com.cydatra.freelyhealth.model.SearchDoctorList;
import com.cydatra.freelyhealth.model.mine.SearchInfoList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择科室
 */
public class ChoiceDepartmentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag for every LogUtil line in this class.
     */
    private String TAG = "ChoiceDepartmentActivity";

    @BindView(R.id.headView)
    RelativeLayout headView;

    @BindView(R.id.toplineview)
    View toplineview;

    @BindView(R.id.custom_tv)
    TextView customTv;

    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    @BindView(R.id.lineview2)
    View lineview2;

    @BindView(R.id.custom_hint_tv)
    TextView customHintTv;

    @BindView(R.id.statelayout)
    StateLayout mStateLayout;

    /**
     * Handed to HospitalDepartmentAdapter and mutated in place, so notifyDataSetChanged is enough
     * to show new rows.
     */
    private List<HospitalsQueryCriteria> searchList2 = new ArrayList<>();

    private HospitalDepartmentAdapter hospitalDepartmentAdapter;

    private BaseAllRequest<SearchDoctorList> searchDoctorListRequest;

    /**
     * In append mode, a reply with fewer departments than this ends loading; for example, 9 < 15
     * sets the no-more footer.
     */
    private int pageSize = 15;//每页显示的条数

    private int pageNo = 1;//当前第几页

    private View topView;

    /**
     * 1 means replace the list, 2 means append; refreshUI picks its branch from this value.
     */
    private int loadType = 1;

    /**
     * Null when the intent has no "hospitalID" extra; onResume then skips the request.
     */
    private String hospitalID = "";

    /**
     * Instance used for row taps in the adapter listener; onClick uses the static
     * AntiShakeUtil.check, and onDestroy clears the static queue.
     */
    AntiShakeUtil util = new AntiShakeUtil();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_department);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
        // The adapter must exist before updateHospitalDepartmentAdapter attaches it. At this point
        // the list is still empty, so the state layout shows its empty state until the first
        // reply.
        initHospitalDepartmentAdapter();
        updateHospitalDepartmentAdapter();
    }


    private void initView() {
        customHintTv.setOnClickListener(this);
        customTv.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always returns to the first page in replace mode.
                pageNo = 1;
                loadType = 1;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDepartmentList(hospitalID);
                        // refreshComplete runs right after the request is started, not when its
                        // reply arrives, so the spinner stops before the list changes.
                        mRecyclerView.refreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // pageNo is bumped at once. The switch to append mode happens 500 ms later on the
                // main thread. The department request takes no page, so its one reply already
                // holds the whole list, and the footer then says there is no more.
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadType = 2;//加载更多
                        mRecyclerView.setNoMore(true);
                    }
                }, 500);
                pageNo++;
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        setHeadTitle(getString(R.string.choice_department));
        setHeadleftBackgraud(R.drawable.icon_returned);
        hospitalID = getIntent().getStringExtra("hospitalID");
    }

    /**
     * 搜索医生列表
     *
     * @param searchKeyWord 搜索关键词
     */
    public void getSearchList(String searchKeyWord) {
        String appUserToken = UserCache.getAppUserToken();
        if (NetUtil.isNetworkEnable(mContext)) {
            // Online, the loading view covers the list; offline, the no-network view replaces it.
            mStateLayout.showLoadingView();
            searchDoctorListRequest.startBaseAllRequest("", RequestManage.getSearchDoctorList(appUserToken, searchKeyWord));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }

    /**
     * 科室的adapter初始化
     */
    public void initHospitalDepartmentAdapter() {
        hospitalDepartmentAdapter = new HospitalDepartmentAdapter(mContext, searchList2);
        hospitalDepartmentAdapter.setmOnViewClickLitener(new HospitalDepartmentAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                // Stops here when the helper reports a repeated tap for this view id.
                if (util.check(view.getId())) {
                    return;
                }
                // The tap position is used directly as an index into searchList2, so the adapter's
                // rows must match that list one to one.
                HospitalsQueryCriteria hospitalsQueryCriteria = searchList2.get(position);
                String departmentID = hospitalsQueryCriteria.getId();
                String departmentName = hospitalsQueryCriteria.getName();
                Intent intent = new Intent();
                intent.setClass(mContext, NewMedicalRecordsActivity.class);
                intent.putExtra("id", departmentID);
                intent.putExtra("name", departmentName);
                // Only the extras reach the caller; the component set on the intent does not start
                // anything.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 科室列表adapter刷新
     */
    public void updateHospitalDepartmentAdapter() {
        mRecyclerView.setAdapter(hospitalDepartmentAdapter);
        hospitalDepartmentAdapter.addDataList(searchList2);
        // On first call this checks an empty list and shows the empty state.
        mStateLayout.checkData(searchList2);
    }

    /**
     * 跳往自定义页面
     */
    public void goToCustomEdit() {
        Intent intent = new Intent();
        intent.setClass(mContext, CustomEditActivity.class);
        // intentType 2 and the hospital id go to the custom page; request code 103 is matched in
        // onActivityResult.
        intent.putExtra("intentType", 2);
        intent.putExtra("hospitalID", hospitalID);
        startActivityForResult(intent, 103);
    }

    /**
     * 跳往城市页面
     */
    public void goToChoiceCity() {
        Intent intent = new Intent();
        intent.setClass(mContext, CustomEditActivity.class);
        startActivity(intent);
    }

    /**
     * Click click
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        if (AntiShakeUtil.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.city_tv:
                goToChoiceCity();
                break;
            // Both custom views lead to the same page.
            case R.id.custom_tv:
            case R.id.custom_hint_tv:
                goToCustomEdit();
                break;

        }
    }

    /**
     * 获取病例中的科室列表
     *
     * @param hospitalID 医院ID
     */
    public void getDepartmentList(String hospitalID) {
        // A new request object and callback are built on each call, and each callback writes into
        // the shared searchList2.
        BaseAllRequest<SearchInfoList> searchInfoListBaseAllRequest = new BaseAllRequest<SearchInfoList>() {
            @Override
            public void onRequest(SearchInfoList searchInfoList) {
                LogUtil.d(TAG, "searchInfoList receive:" + searchInfoList.toString());
                try {
                    String RESP_CODE = searchInfoList.getReturncode();
                    String msg = searchInfoList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + RESP_CODE.equals("10000"));
                    // Only return code "10000" updates the list; other codes show the server's
                    // message, and any exception is only printed.
                    if (RESP_CODE.equals("10000")) {
                        SearchInfoList.SearchInfoListDetails searchInfoListDetails = searchInfoList.getData();
                        refreshUI(searchInfoListDetails);
                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        LogUtil.d(TAG, "hospitalID==" + this.hospitalID);
        String userToken = UserCache.getAppUserToken();
        // Sends the token and the method's hospitalID parameter; the field is only logged above.
        searchInfoListBaseAllRequest.startBaseAllRequest(
                "", RequestManage.getHospitalDepartmentList(userToken,hospitalID));
    }

    /**
     * 更新科室列表
     *
     * @param searchInfoListDetails 科室列表
     */
    private void refreshUI(SearchInfoList.SearchInfoListDetails searchInfoListDetails) {
        List<HospitalsQueryCriteria> departments = searchInfoListDetails.getDepartments();
        // In replace mode the list is swapped in place and the shown adapter is notified.
        if (loadType == 1) {
            searchList2.clear();
            searchList2.addAll(departments);
            hospitalDepartmentAdapter.notifyDataSetChanged();
        } else if (loadType == 2) {
            // Append mode adds only non-null results. 15 departments call loadMoreComplete; 9 set
            // no-more.
            if (departments != null) {
                searchList2.addAll(departments);
            }
            //当列表数据少于每页显示的条数
            if (departments != null && departments.size() < pageSize) {
                mRecyclerView.setNoMore(true);
            } else {
                mRecyclerView.loadMoreComplete();
            }
            hospitalDepartmentAdapter.notifyDataSetChanged();
        }
        // Empty or filled state is judged on the combined list after either branch.
        mStateLayout.checkData(searchList2);
    }


    @Override
    protected void onDestroy() {
        // Clears the static anti-shake state so it does not outlive this page.
        AntiShakeUtil.clearLimitQueue();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    // A department entered on the custom page is forwarded with the same "id" and
                    // "name" extras as a tapped row, so the caller handles both alike.
                    case 103:
                        String id = data.getStringExtra("id");
                        String name = data.getStringExtra("name");
                        Intent intent = new Intent();
                        intent.setClass(mContext, NewMedicalRecordsActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("name", name);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        }
    }


    @Override
    protected void onResume() {
        // Every resume, including the return from the custom page, reloads the first page in
        // replace mode.
        if (!TextUtils.isEmpty(hospitalID)) {
            pageNo = 1;
            loadType = 1;
            getDepartmentList(hospitalID);//获取病例中的科室列表
        }
        //注意：回调 1
        MobclickAgent.onResume(this);
        //注意：自定义页面标题统计
        MobclickAgent.onPageStart(getClass().getSimpleName());
        super.onResume();
    }

    @Override
    protected void onPause() {
        //注意：回调 2
        MobclickAgent.onPause(this);
        //注意：自定义页面标题统计
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        super.onPause();
    }
}
