/*
 * Shows a list of cancer topics in which each entry opens a detail screen, plus a header search
 * button that starts a search screen for a result. onCreate binds views, sets up the list and
 * header, and creates the single request object. Each onResume then fires that request, and a
 * success reply with a non-empty list replaces cancerList and rebuilds the adapter. One shared
 * AntiShakeUtil filters rapid taps on both the search button and the list rows.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.mine.OncologyKnowledgeAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.CancerDetails;
import com.cydatra.freelyhealth.model.CancerList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.find.activity.SearchActivity;
import com.cydatra.freelyhealth.ui.mine.activity.CancerDetailsNewActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class OncologyKnowledgeActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {
    private String TAG = "MedicalRecordClipActivity";
    @BindView(R.id.mStateLayout)
    StateLayout mStateLayout;


    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    private OncologyKnowledgeAdapter oncologyKnowledgeAdapter;



    private List<CancerDetails> datas = new ArrayList<>();

    private String healthRecordsID = "";
    private int clipCounts = 1;

    /**
     * Click filter: check returns true for a tap that should be dropped, and the handler then
     * returns early.
     */
    AntiShakeUtil util = new AntiShakeUtil();

    private String clipID = "";
    /**
     * Backing list handed to the adapter. refreshUI clears and refills it in place, and row
     * positions index into it.
     */
    private List<CancerDetails> cancerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_record_clip);
        ButterKnife.bind(this);
        this.mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);

        initView();
        initData();

        // Must run before the first onResume, because getOncologyKnowledge calls a method on
        // cancerRequest, which stays null until this assigns it.
        initOncologyKnowledgeRequest();


    }

    private void initView() {
        mStateLayout.setRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Pull-to-refresh and load-more only end their indicators at once. The list itself is
        // reloaded on each onResume, not by these gestures.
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

        setHeadTitle("肿瘤知识");
        setHeadleftBackgraud(R.drawable.icon_returned);
        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText("");
        setRightIvImageResouce(R.drawable.icon_topbar_search_white);
        // Starts the search screen with request code 101; onActivityResult reads the returned name
        // and id extras.
        getHeadRightIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (util.check(v.getId())) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, SearchActivity.class);
                startActivityForResult(intent,101);
            }
        });


    }



    /**
     * Builds a new adapter over cancerList on each successful load, then passes the same list to
     * checkData so the state layout matches the loaded data.
     */
    public void initAdapter() {
        oncologyKnowledgeAdapter = new OncologyKnowledgeAdapter(mContext, cancerList);
        oncologyKnowledgeAdapter.setmOnViewClickLitener(new OncologyKnowledgeAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                //防止快速点击
                if (util.check(view.getId())) {
                    return;
                }
                // position indexes cancerList directly, so it relies on the adapter having been
                // built over that same list. The row's id, name and tijian id go to the detail
                // screen as extras.
                CancerDetails cancerDetails = cancerList.get(position);
                String cancerID = cancerDetails.getId();
                String cancerName = cancerDetails.getName();
                String tijianID = cancerDetails.getTijianid();
                Intent intentDetailsCancerActivity = new Intent();
                intentDetailsCancerActivity.setClass(mContext, CancerDetailsNewActivity.class);
                intentDetailsCancerActivity.putExtra("cancerID", cancerID);
                intentDetailsCancerActivity.putExtra("cancerName", cancerName);
                intentDetailsCancerActivity.putExtra("tijianID", tijianID);
                startActivity(intentDetailsCancerActivity);
            }


            @Override
            public void onViewLongClick(View view, int position) {

            }
        });
        mRecyclerView.setAdapter(oncologyKnowledgeAdapter);
        mStateLayout.checkData(cancerList);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearLimitQueue is called on the class rather than on util, so what it clears is not
        // tied to this activity's instance.
        AntiShakeUtil.clearLimitQueue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data) {
            String cancerName = data.getStringExtra("name");
            String cancerId = data.getStringExtra("id");

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list every time the screen returns to the foreground, including after the
        // detail or search screen closes.
        getOncologyKnowledge();
        // The page start/end and resume/pause calls are paired between onResume and onPause, so
        // the analytics count each visit as one page view.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    BaseAllRequest<CancerList> cancerRequest;

    public void getOncologyKnowledge() {
        // When offline, only a toast is shown and the current list stays as it was.
        if (NetUtil.isNetworkEnable(mContext)) {
            String userToken = UserCache.getAppUserToken();
            cancerRequest.startBaseAllRequest("", RequestManage.getCancerNameList());
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }

    }


    public void initOncologyKnowledgeRequest() {
        cancerRequest = new BaseAllRequest<CancerList>() {
            @Override
            public void onRequest(CancerList cancerList) {
                // Any exception while handling the reply, such as a null returncode, is caught and
                // printed, so a bad reply leaves the list unchanged.
                try {
                    LogUtil.i(TAG, " cancerList.toString()   ===" + cancerList.toString());

                    String returncode = cancerList.getReturncode();
                    String msg = cancerList.getMsg();

                    // "10000" is the success code; any other code shows the server message as a
                    // toast.
                    if (returncode.equals("10000")) {
                        CancerList.CancerListDetails cancerListDetails = cancerList.getData();
                        refreshUI(cancerListDetails);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
    }

    private void refreshUI(CancerList.CancerListDetails cancerListDetails) {
        List<CancerDetails> aizhengs = cancerListDetails.getAizhengs();
        // A null or empty list changes nothing: the old rows, adapter and state layout stay as
        // they are. Example: a reply with 3 entries clears cancerList, adds the 3 entries and
        // rebuilds the adapter.
        if (null != aizhengs && aizhengs.size() > 0) {
            cancerList.clear();
            cancerList.addAll(aizhengs);
            initAdapter();
        }
    }




    @Override
    public void loginClick() {

    }

    @Override
    public void refreshClick() {

    }
}
