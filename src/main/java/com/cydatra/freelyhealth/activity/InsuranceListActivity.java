/*
 * Lists insurance plans for one goodsID in a two-column grid under a fixed header image, and opens
 * InsuranceActivity for a tapped plan. onCreate binds the views and reads goodsID and the title
 * from the intent. getTiJianList then requests plans for goodsID and type "2", and refreshUI
 * copies them into insuranceInfos and rebuilds the adapter. StateLayout switches between the
 * loading, no-network and data views. goToReport and toMyAppointmentList need a token; without one
 * they open LoginActivity with request code 10 or 11, and onActivityResult retries the same action
 * on RESULT_OK.
 */
package com.cydatra.freelyhealth.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.InsuranceListAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.InsuranceInfo;
import com.cydatra.freelyhealth.model.InsuranceList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.main.activity.CheckReportActivity;
import com.cydatra.freelyhealth.ui.main.activity.InsuranceActivity;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.freelyhealth.ui.mine.activity.MyAppointmentListActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险列表
 */
public class InsuranceListActivity extends BaseActivity  implements StateLayout.OnViewRefreshListener {
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    /**
     * statelayout and mStateLayout point to the same view id, and the code below works through
     * mStateLayout.
     */
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    private StateLayout mStateLayout;
    private InsuranceListAdapter insuranceListAdapter;
    private ArrayList<String> listData;
    private String title;

    private String TAG = "InsuranceListActivity";
    /**
     * Serves as both the request code and the LoginIntentType extra for the login screen. It is 10
     * for the report and 11 for appointments, matching the cases in onActivityResult.
     */
    private int loginIntengType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_list);
        // Binding must happen before initView, which uses the bound mRecyclerView.
        ButterKnife.bind(this);
        mContext = this;

        setHeadVisibility(View.VISIBLE);// 头部是否显示
        setHeadRightVisibility(View.INVISIBLE);// 头部右侧布局是否显示
        // The right header text opens CheckReportActivity with an empty report URL and no login
        // check, unlike goToReport.
        getHeadRightTextView().setText("查看报告");
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CheckReportActivity.class);
                intent.putExtra("reportUrl", "");
                startActivity(intent);
            }
        });
        // initData must run before getTiJianList, since it sets goodsID from the intent.
        initView();
        initData();
        getTiJianList();
    }

    private String[] dataArray={"http://img.taopic.com/uploads/allimg/140113/318739-1401130UH660.jpg",
            "http://img.taopic.com/uploads/allimg/130822/240480-130R211412493.jpg",
            "http://img.taopic.com/uploads/allimg/120626/201818-12062601501483.jpg"};

    private void initView() {
        mStateLayout = (StateLayout) findViewById(R.id.statelayout);
        mStateLayout.setRefreshListener(this);

        View header = LayoutInflater.from(mContext).inflate(R.layout.item_insurance_list_head, null);
        SimpleDraweeView imageview =(SimpleDraweeView)header.findViewById(R.id.imageview);
        imageview.setImageURI(Uri.parse("res://com.cydatra.freelyhealth/" + R.drawable.insurance_bg));

        // Two plan items per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);

        mRecyclerView.addHeaderView(header);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getTiJianList();
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();

            }
        });

        listData=new ArrayList<>();
        for (int i = 0; i < dataArray.length; i++) {
            listData.add(dataArray[i]);
        }
    }

    private void initData() {
        setHeadleftBackgraud(R.drawable.icon_returned);
        // getStringExtra returns null when the extra is absent, replacing the "" default.
        goodsID=getIntent().getStringExtra("goodsID");
        title = getIntent().getStringExtra("shareTitle");
        setHeadTitle(title);

    }

    public void goToReport(){
        if (isLogin()){
            Intent intent = new Intent(mContext, CheckReportActivity.class);
            intent.putExtra("reportUrl", "");
            startActivity(intent);
        }else {
            loginIntengType=10;
            toLogin();
        }

    }

    public boolean isLogin(){
        String token = UserCache.getAppUserToken();
        if (token != null && !TextUtils.isEmpty(token)) {
            return true;
        } else {
            return false;
        }
    }

    public void toLogin() {
        String token = UserCache.getAppUserToken();
        // Opens login only when no token is stored. loginIntengType doubles as the request code,
        // so the result can resume the pending action.
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", loginIntengType);
            startActivityForResult(intent, loginIntengType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled login, leaves the pending action undone.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    goToReport();
                    break;
                case 11:
                    toMyAppointmentList();
                    break;
            }
        }
    }
    private void toMyAppointmentList() {
        if (isLogin()){
            Intent intent=new Intent(mContext, MyAppointmentListActivity.class);
            intent.putExtra("INTENT_TYPE", 2);
            startActivity(intent);
        }else {
            loginIntengType=11;
            toLogin();
        }

    }

    /**
     * Holds the plans shown by the adapter. It is kept across failed loads, so checkData on an
     * error shows the state for the last good list.
     */
    List<InsuranceInfo> insuranceInfos =new ArrayList<>();
    private String goodsID="";
    /**
     * Plan type sent with every list request.
     */
    String type="2";

    @Override
    public void loginClick() {

    }

    @Override
    public void refreshClick() {

    }

    /**
     * Loads plans for goodsID and type when the network is up, showing the loading view first. On
     * "10000" refreshUI takes the plans. Another code toasts msg and rechecks the old list, and an
     * exception inside the try does the same and redraws any existing adapter.
     */
    public void getTiJianList() {
        // Only goodsID and type are sent.
        BaseAllRequest<InsuranceList> baseAllRequest = new BaseAllRequest<InsuranceList>() {
            @Override
            public void onRequest(InsuranceList insuranceList) {
                LogUtil.d(TAG, "insuranceList.toString()==" + insuranceList.toString());
                try {
                    // Ends the pull-to-refresh spinner before the code check so it stops whatever
                    // the outcome.
                    mRecyclerView.refreshComplete();
                    String returncode = insuranceList.getReturncode();
                    String msg = insuranceList.getMsg();
                    if (returncode.equals("10000")) {
                        InsuranceList.InsuranceListData data = insuranceList.getData();
                        refreshUI(data);
                    } else {
                        ToastUtil.showToast(msg);
                        mStateLayout.checkData(insuranceInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mStateLayout.checkData(insuranceInfos);
                    if (insuranceListAdapter != null) {
                        insuranceListAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        // Offline, no request is made: a toast and the no-network view appear and the refresh
        // spinner is stopped.
        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            baseAllRequest.startBaseAllRequest("", RequestManage.getInsuraceListById(goodsID,type));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
            mRecyclerView.refreshComplete();
        }
    }

    /**
     * checkData sees the new plans before insuranceInfos is replaced, so the state view matches
     * the response. Clearing and refilling keeps insuranceInfos as the same list object handed to
     * each adapter.
     */
    private void refreshUI(InsuranceList.InsuranceListData deatils){
        List<InsuranceInfo> insuranceInfoslist=new ArrayList<>();
        insuranceInfoslist=deatils.getPlans();
        mStateLayout.checkData(insuranceInfoslist);
        insuranceInfos.clear();
        insuranceInfos.addAll(insuranceInfoslist);
        initAdapter();
    }

    /**
     * Each load builds a new adapter, and clicks resolve positions against insuranceInfos.
     */
    private void initAdapter(){
        insuranceListAdapter=new InsuranceListAdapter(mContext,insuranceInfos);
        insuranceListAdapter.setmOnViewClickLitener(new InsuranceListAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                toInsuranceDetails(position);
            }
        });
        mRecyclerView.setAdapter(insuranceListAdapter);
    }

    /**
     * Opens the plan page. The plan's url is loaded, its name becomes shareTitle, its subtitle
     * becomes shareContent and its image url becomes shareImageUrl.
     */
    public void toInsuranceDetails(int position){
        InsuranceInfo insuranceInfo =insuranceInfos.get(position);
        LogUtil.d(TAG,"insuranceInfo======="+ insuranceInfo.toString());
        Intent intent=new Intent(mContext, InsuranceActivity.class);
        String shareTitle= insuranceInfo.getTitle();
        String loadUrl= insuranceInfo.getUrl();
        String shareImageUrl= insuranceInfo.getImageurl();
        String shareContent= insuranceInfo.getName();
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("shareTitle", shareContent);
        intent.putExtra("shareImageUrl", shareImageUrl);
        intent.putExtra("shareContent", insuranceInfo.getSubtitle());
        startActivity(intent);
    }

    /**
     * Analytics page and session timing start here and close again in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);  //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);//统计时长
    }
}
