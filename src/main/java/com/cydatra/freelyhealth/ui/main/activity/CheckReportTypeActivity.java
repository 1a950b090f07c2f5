/*
 * Shows a list of two checkup-centre labels and sends a tap to one of two report screens. onCreate
 * binds views, sets up the header and list, then initData reads the "id" and "name" extras, titles
 * the header with the name and calls getIndexsHistoryList. When a network is available,
 * getIndexsHistoryList fills the in-memory typeList with two fixed labels and attaches an adapter;
 * otherwise it shows the no-network view. The state layout's refresh callback re-runs that same
 * load. The chat strip opens customer service when a user token is cached, and otherwise starts
 * the login screen for a result with request code 0.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.CheckReportTypeAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing StateLayout.OnViewRefreshListener lets the state layout call back into refreshClick
 * and loginClick.
 */
public class CheckReportTypeActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {
    private String TAG = "CheckReportTypeActivity";
    private StateLayout mStateLayout;
    private XRecyclerView mRecyclerView;
    /**
     * Used both as the "LoginIntentType" extra and as the request code when starting login; the
     * chat click sets it to 0 just before calling toLogin.
     */
    private int loginIntengType;

    @BindView(R.id.chatLayout)
    RelativeLayout chatLayout;
    CheckReportTypeAdapter checkReportTypeAdapter;
    private int intentType = -1;
    /**
     * Taken from the "id" extra in initData; getStringExtra gives null if the extra is absent.
     */
    private String id = "";
    private String name = "";

    /**
     * The adapter is built over this same list and onViewClick reads it by position, so the
     * labels' order here is the order the taps resolve against.
     */
    List<String> typeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_report_type);
        // Binding has to follow setContentView, because ButterKnife looks its views up in the
        // layout that was just set.
        ButterKnife.bind(this);
        // mContext must be set before initData, since getIndexsHistoryList uses it for the network
        // check and for the adapter.
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        // initView must run before initData: getIndexsHistoryList calls mStateLayout and
        // mRecyclerView, which initView assigns.
        initView();
        initData();
    }

    private void initView() {
        //设置视图层
        mStateLayout = (StateLayout) findViewById(R.id.statelayout);
        mStateLayout.setRefreshListener(this);

        mRecyclerView = (XRecyclerView) findViewById(R.id.mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //开启下拉刷新
        mRecyclerView.setPullRefreshEnabled(true);
        //设置头部刷新进度样式
        mRecyclerView.setRefreshProgressStyle(22);
        //设置底部加载进度样式
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Pull-to-refresh only ends the refresh animation at once without reloading anything, and
        // load-more does nothing.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
            }
        });

    }

    private void initData() {
        // Either extra may be null; name goes straight to the header title and id is passed on to
        // getIndexsHistoryList, whose body does not read it.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        setHeadTitle(name);
        setHeadleftBackgraud(R.drawable.icon_returned);
        getIndexsHistoryList(id);
    }

    /**
     * Builds a new adapter over typeList on each load and maps a tapped position back to its
     * label; a label that matches neither branch does nothing.
     */
    public void initAdapter() {
        checkReportTypeAdapter = new CheckReportTypeAdapter(mContext, typeList);
        checkReportTypeAdapter.setmOnViewClickLitener(new CheckReportTypeAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(int pos) {
                String type = typeList.get(pos);
                // Labels are compared by exact string, so they must equal the ones added in
                // getIndexsHistoryList.
                if (type.equals("爱康国宾体检中心")) {
                    goToReportH5();
                } else if (type.equals("森茂国际体检中心")) {
                    goToReport();
                }


            }
        });
        mRecyclerView.setAdapter(checkReportTypeAdapter);
    }

    public void goToReport() {
        Intent putIntent = new Intent(mContext, CheckReportActivity.class);
        // The native report screen receives an empty "reportUrl" extra.
        putIntent.putExtra("reportUrl", "");
        startActivity(putIntent);
    }

    public void goToReportH5() {
        Intent putIntent = new Intent(mContext, CheckReportH5Activity.class);
        // The web report screen receives a fixed page address as its "loadUrl" extra.
        putIntent.putExtra("loadUrl", "http://ee.ikang.com/employee/platform/freelyhealth");
        startActivity(putIntent);
    }


    /**
     * With a network it shows the loading view, appends the two labels, passes the list to
     * checkData and attaches a fresh adapter; without one it shows a toast and the no-network
     * view.
     */
    public void getIndexsHistoryList(String indexID) {

        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            typeList.add("爱康国宾体检中心");
            typeList.add("森茂国际体检中心");
            mStateLayout.checkData(typeList);
            initAdapter();
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();

        }

    }

    @Override
    public void refreshClick() {
        // Re-runs the load with the id that initData took from the intent.
        getIndexsHistoryList(id);
    }

    @Override
    public void loginClick() {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and pairs with the onPageEnd call in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName()); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }

    /**
     * With a cached token this opens customer service with an empty id; without one it sets
     * request code 0 and goes to login.
     */
    @OnClick(R.id.chatLayout)
    public void onViewClicked() {
        if (isLogin()) {
            AppUtils.startCustomService(mContext, "");
        } else {
            loginIntengType = 0;
            toLogin();
        }
    }


    /**
     * Reads the token again and starts LoginActivity for a result only when the token is empty.
     */
    public void toLogin() {
        String appUserToken = UserCache.getAppUserToken();
        if (TextUtils.isEmpty(appUserToken)) {
            Intent putIntent = new Intent(mContext, LoginActivity.class);
            putIntent.putExtra("LoginIntentType", loginIntengType);
            startActivityForResult(putIntent, loginIntengType);
        }
    }

    /**
     * Returns true only for a non-empty token; TextUtils.isEmpty also returns true for null.
     */
    public boolean isLogin() {

        String appUserToken = UserCache.getAppUserToken();

        if (appUserToken == null || TextUtils.isEmpty(appUserToken)) {
            return false;
        }
        return true;
    }
}
