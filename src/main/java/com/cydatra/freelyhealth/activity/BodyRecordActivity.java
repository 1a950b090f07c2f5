/*
 * Shows the recorded history of one body index. The index id, display name and type come from the
 * launching intent, and a request authorised with the cached user token fetches the entries. The
 * entries fill a recycler view whose header shows the first entry's value, unit and date. A state
 * layout switches between loading, no-network and result views, and its refresh action reruns the
 * same request with the stored id.
 */
package com.cydatra.freelyhealth.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.BodyRecordAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BodyIndex;
import com.cydatra.freelyhealth.model.IndexsHistoryList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.DateUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 身体记录
 */

public class BodyRecordActivity extends BaseActivity implements View.OnClickListener,StateLayout.OnViewRefreshListener{


    private String TAG = "BodyRecordActivity";
    private int intentType = -1;

    private StateLayout mStateLayout;
    private XRecyclerView mRecyclerView;
    BodyRecordAdapter bodyRecordAdapter;
    private View topView;
    private TextView valueTv;
    private TextView dateTv;
    private TextView nameTv;
    /**
     * Cleared and refilled on each successful response, so repeated refreshes do not append
     * duplicate entries; the adapter is built over this same list.
     */
    private List<BodyIndex> bodyIndexList = new ArrayList<>();
    private String id = "";
    private String name = "";
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_record);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);//右边按钮的可见性(默认是隐藏的)

        initView();
        initData();
    }

    private void initView() {
        mStateLayout = (StateLayout) findViewById(R.id.statelayout);
        mStateLayout.setRefreshListener(this);

        mRecyclerView = (XRecyclerView) findViewById(R.id.mRecyclerView);
        //添加header
        topView = LayoutInflater.from(mContext).inflate(R.layout.item_body_record_head, null);
        valueTv = (TextView) topView.findViewById(R.id.valueTv);
        dateTv = (TextView) topView.findViewById(R.id.dateTv);
        nameTv = (TextView) topView.findViewById(R.id.nameTv);
        // The header is added before any adapter is set, so it sits above the rows once
        // initAdapter attaches the data.
        mRecyclerView.addHeaderView(topView);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);//样式
        // Pulling down only ends the refresh indicator; it does not request the list again, unlike
        // the state layout's refresh action.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.refreshComplete();//刷新完成
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    private void initData() {
        // Missing string extras give null; a missing type gives -1, which takes the else branch
        // below.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type",-1);
        setHeadTitle(name);
        // Type 2 gets a fixed title and shows the passed name in the header; any other type uses
        // the name as the title and hides the header's name line.
        if(type == 2){
            setHeadTitle("肿瘤标志物");
            nameTv.setText(name);
        }else{
            setHeadTitle(name);
            nameTv.setVisibility(View.GONE);
        }
        setHeadleftBackgraud(R.drawable.icon_returned);//设置左边按钮的背景

        getIndexsHistoryList(id);
    }

    public  void initAdapter(){
        // Nothing is attached when the list is empty, so the header stays unset; otherwise the
        // first element fills it, e.g. num 5.2 with unit mmol/L shows "5.2 mmol/L". Each call
        // builds a new adapter.
        if(bodyIndexList != null && bodyIndexList.size() > 0){
            valueTv.setText(bodyIndexList.get(0).getNum() + " " + bodyIndexList.get(0).getUnit());
            dateTv.setText(DateUtil.getFormatYmd(bodyIndexList.get(0).getCreatetime()));
            bodyRecordAdapter = new BodyRecordAdapter(mContext,bodyIndexList);
            bodyRecordAdapter.setmOnViewClickLitener(new BodyRecordAdapter.OnViewClickLitener() {
                @Override
                public void onViewClick(int position) {
                }
            });
            mRecyclerView.setAdapter(bodyRecordAdapter);
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 获取列表数据
     */
    public void getIndexsHistoryList(String id){
        String token = UserCache.getAppUserToken();
        BaseAllRequest<IndexsHistoryList> request =new BaseAllRequest<IndexsHistoryList>() {
            @Override
            public void onRequest(IndexsHistoryList indexsHistoryList) {
                LogUtil.d(TAG,"indexsHistoryList.toString()==" + indexsHistoryList.toString());
                String returncode;
                try {
                    returncode = indexsHistoryList.getReturncode();
                    String msg = indexsHistoryList.getMsg();
                    // Only return code "10000" counts as success; a null return code throws inside
                    // the try and is only printed, leaving the state layout in the loading view.
                    if(returncode.equals("10000")){
                        List<BodyIndex> indexsdetails = indexsHistoryList.getData().getIndexsdetails();
                        // Clearing before adding keeps a refresh from stacking new entries onto
                        // the previous result.
                        bodyIndexList.clear();

                        mStateLayout.checkData(indexsdetails);
                        bodyIndexList.addAll(indexsdetails);
                        initAdapter();
                    }else{
                        // Any other code gives the state layout an empty list and toasts the
                        // server message.
                        mStateLayout.checkData(new ArrayList<BodyIndex>());
                        ToastUtil.showToast(msg);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }


        };
        // The loading view is shown only when a request actually goes out; without a network the
        // no-network view is shown and refreshClick can retry.
        if(NetUtil.isNetworkEnable(mContext)){
            mStateLayout.showLoadingView();
            request.startBaseAllRequest("",RequestManage.getIndexsHistoryList(token,id));
        }else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }

    /**
     * Called by the state layout's refresh action; reuses the id read from the intent.
     */
    @Override
    public void refreshClick() {
        getIndexsHistoryList(id);
    }

    @Override
    public void loginClick() {

    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }



}
