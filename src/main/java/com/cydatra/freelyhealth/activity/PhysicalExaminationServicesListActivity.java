/*
 * Fetches the examination services for the "ID" intent extra and lists them, and opens a goods
 * detail screen when one is tapped. onCreate runs initView, then initData, then
 * getPhysicalExaminationList. That order matters: the request reads ID, which initData sets, and
 * drives mStateLayout, which initView assigns. A "10000" response reaches refreshUI, which refills
 * treatmentGoodsList and rebuilds the adapter over it. Row taps and the four bottom layouts both
 * index into that shared list and go through toServiceDetails, which also carries the zilist value
 * saved from the latest response.
 */
package com.cydatra.freelyhealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.PhysicalExamimationdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.PhysicalExaminationList;
import com.cydatra.freelyhealth.model.Report;
import com.cydatra.freelyhealth.model.TreatmentGoods;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.main.activity.CheckReportActivity;
import com.cydatra.freelyhealth.ui.main.activity.GoodsNewDetailsActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class PhysicalExaminationServicesListActivity extends BaseActivity implements View.OnClickListener, StateLayout.OnViewRefreshListener {
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * Replaced by a new instance on every successful load, in initAdapter.
     */
    private PhysicalExamimationdapter physicalExamimationdapter;
    private View bottomView;
    private TextView goodsNameTv1;
    private TextView goodsNameTv2;
    private TextView goodsNameTv3;
    private TextView goodsNameTv4;
    /**
     * layout1 to layout4 map in onClick to indexes 0 to 3 of treatmentGoodsList.
     */
    private LinearLayout layout1;
    private LinearLayout layout2;
    private LinearLayout layout3;
    private LinearLayout layout4;


    /**
     * Filled in initView with one entry per dataArray element, in array order.
     */
    private ArrayList<String> listData;
    private String TAG = "PhysicalExaminationServicesListActivity";
    private StateLayout mStateLayout;

    private String[] dataArray = {
            "http://img.taopic.com/uploads/allimg/140113/318739-1401130UH660.jpg",
            "http://img.taopic.com/uploads/allimg/130822/240480-130R211412493.jpg",
            "http://img.taopic.com/uploads/allimg/120626/201818-12062601501483.jpg",

    };
    /**
     * Shared list behind the adapter and both click paths. refreshUI clears and refills it, so the
     * adapter and the handlers always read the same contents.
     */
    List<TreatmentGoods> treatmentGoodsList = new ArrayList<>();
    /**
     * Overwritten with the id of the goods item most recently opened through toServiceDetails.
     */
    private String goodsID = "";
    /**
     * Read from the intent in initData and sent as the request parameter to
     * RequestManage.getMainTijianListSecond.
     */
    private String ID = "";
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_examination_service);
        ButterKnife.bind(this);
        mContext = this;
        SealAppContext.getInstance().pushActivity(this);
        setHeadVisibility(View.VISIBLE);
        // The right header text is set INVISIBLE here, yet it still gets text and a click listener
        // below.
        setHeadRightVisibility(View.INVISIBLE);
        getHeadRightTextView().setText("查看报告");
        // Opens CheckReportActivity with an empty "reportUrl". getReport is the path that supplies
        // a real image URL.
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CheckReportActivity.class);
                intent.putExtra("reportUrl", "");
                startActivity(intent);
            }
        });
        initView();
        initData();
        getPhysicalExaminationList();
    }

    private void initView() {
        mStateLayout = findViewById(R.id.statelayout);
        mStateLayout.setRefreshListener(this);
        // Inflated with a null parent, so the root's layout_* attributes from the XML are not
        // applied until the view is attached somewhere.
        bottomView = LayoutInflater.from(mContext).inflate(R.layout.item_physical_examination_bottom, null);
        goodsNameTv1 = bottomView.findViewById(R.id.goodsNameTv1);
        goodsNameTv2 = bottomView.findViewById(R.id.goodsNameTv2);
        goodsNameTv3 = bottomView.findViewById(R.id.goodsNameTv3);
        goodsNameTv4 = bottomView.findViewById(R.id.goodsNameTv4);
        layout1 = bottomView.findViewById(R.id.layout1);
        layout2 = bottomView.findViewById(R.id.layout2);
        layout3 = bottomView.findViewById(R.id.layout3);
        layout4 = bottomView.findViewById(R.id.layout4);
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);
        layout4.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Both callbacks only end the indicator. A pull-to-refresh or load-more gesture shows the
        // spinner and hides it again without fetching anything.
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

        listData = new ArrayList<>();
        for (int i = 0; i < dataArray.length; i++) {
            listData.add(dataArray[i]);
        }
    }

    private void initData() {
        // The string-resource title is replaced at once by the "title" intent extra below, so the
        // resource title appears only if setHeadTitle ignores that value.
        setHeadTitle(R.string.physical_examination_service);
        setHeadleftBackgraud(R.drawable.icon_returned);
        ID = getIntent().getStringExtra("ID");
        title = getIntent().getStringExtra("title");
        setHeadTitle(title);
    }

    /**
     * StateLayout retry callback. It is empty, so tapping refresh on the no-network or empty view
     * does not call getPhysicalExaminationList again.
     */
    @Override
    public void refreshClick() {

    }

    @Override
    public void loginClick() {

    }

    @Override
    public void onClick(View v) {
        TreatmentGoods treatmentGoods = null;
        switch (v.getId()) {
            case R.id.layout1:
                treatmentGoods = treatmentGoodsList.get(0);
                break;
            case R.id.layout2:
                treatmentGoods = treatmentGoodsList.get(1);
                break;
            case R.id.layout3:
                treatmentGoods = treatmentGoodsList.get(2);
                break;
            case R.id.layout4:
                treatmentGoods = treatmentGoodsList.get(3);
                break;
        }
        toServiceDetails(treatmentGoods);
    }

    /**
     * Builds the response callback first and starts the request only when NetUtil reports a
     * network. Otherwise it shows a toast and the no-network view, and the list keeps whatever it
     * held before.
     */
    public void getPhysicalExaminationList() {
        String auth_token = UserCache.getAppUserToken();
        BaseAllRequest<PhysicalExaminationList> baseAllRequest = new BaseAllRequest<PhysicalExaminationList>() {
            @Override
            public void onRequest(PhysicalExaminationList physicalExaminationList) {
                LogUtil.d(TAG, "physicalExaminationList.toString()==" + physicalExaminationList.toString());
                try {
                    String returncode = physicalExaminationList.getReturncode();
                    String msg = physicalExaminationList.getMsg();
                    // A null returncode throws NullPointerException here. The catch below prints
                    // it, and the state layout stays on the loading view shown before the request.
                    if (returncode.equals("10000")) {
                        PhysicalExaminationList.PhysicalExaminationDetails data = physicalExaminationList.getData();
                        refreshUI(data);
                    } else {
                        // Hands checkData an empty list on any non-success code, then shows the
                        // server's message.
                        mStateLayout.checkData(new ArrayList<TreatmentGoods>());
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            // The loading view is shown before the request starts. Only refreshUI's checkData or
            // the error branch replaces it.
            baseAllRequest.startBaseAllRequest("", RequestManage.getMainTijianListSecond(ID));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }

    /**
     * Holds the zilist from the most recent successful response. It stays empty until the first
     * load, and toServiceDetails forwards it.
     */
    private String zilist = "";

    /**
     * checkData gets the services before the copy. The shared list is then cleared and refilled in
     * place rather than replaced, because onClick and the adapter's click callback both hold
     * treatmentGoodsList. A null services list makes addAll throw, and onRequest's catch handles
     * it.
     */
    private void refreshUI(PhysicalExaminationList.PhysicalExaminationDetails data) {
        zilist = data.getZilist();
        ArrayList<TreatmentGoods> goodsList = new ArrayList<>();
        List<TreatmentGoods> servicesList = data.getServices();
        mStateLayout.checkData(servicesList);
        treatmentGoodsList.clear();
        treatmentGoodsList.addAll(servicesList);
        initAdapter();
    }


    /**
     * The click callback resolves position against treatmentGoodsList, the list the adapter was
     * just built over, so adapter positions and list indexes match.
     */
    private void initAdapter() {
        physicalExamimationdapter = new PhysicalExamimationdapter(mContext, treatmentGoodsList);
        physicalExamimationdapter.setmOnViewClickLitener(new PhysicalExamimationdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View v, int position) {
                TreatmentGoods treatmentGoods = treatmentGoodsList.get(position);
                toServiceDetails(treatmentGoods);
            }
        });
        mRecyclerView.setAdapter(physicalExamimationdapter);
    }

    /**
     * Either outcome of the zilist check puts the same extras and targets GoodsNewDetailsActivity.
     * These are title = name, goodsID, INTENT_TYPE 0, loadUrl = shareurl, zilist and isPay = pay.
     * A null argument throws at getId.
     */
    public void toServiceDetails(TreatmentGoods treatmentGoods) {
        goodsID = treatmentGoods.getId();
        String name = treatmentGoods.getName();
        String url = treatmentGoods.getUrl();
        String pay = treatmentGoods.getPay();
        String shareurl = treatmentGoods.getShareurl();
        Intent intent = new Intent();
        intent.putExtra("title", name);
        if (!TextUtils.isEmpty(zilist)) {
            intent.setClass(mContext, GoodsNewDetailsActivity.class);
            intent.putExtra("goodsID", goodsID);
            intent.putExtra("INTENT_TYPE", 0);
            intent.putExtra("loadUrl", shareurl);
            intent.putExtra("zilist", zilist);//项目列表
            intent.putExtra("isPay",pay);
        } else {
            intent.setClass(mContext, GoodsNewDetailsActivity.class);
            intent.putExtra("goodsID", goodsID);
            intent.putExtra("INTENT_TYPE", 0);
            intent.putExtra("loadUrl", shareurl);
            intent.putExtra("zilist", zilist);//项目列表
            intent.putExtra("isPay",pay);
        }
        startActivity(intent);
    }

    /**
     * Runs only when a user token exists. Code "10000" opens CheckReportActivity, but only if the
     * returned image URL is non-empty. "20005" shows a fixed no-report message, and any other code
     * shows the server's msg.
     */
    public void getReport() {
        BaseAllRequest<Report> baseAllRequest = new BaseAllRequest<Report>() {
            @Override
            public void onRequest(Report report) {
                String returncode = report.getReturncode();
                String msg = report.getMsg();
                if (returncode.equals("10000")) {
                    String imgurl = report.getData().getImgurl();
                    if (!TextUtils.isEmpty(imgurl)) {
                        Intent intent = new Intent(mContext, CheckReportActivity.class);
                        intent.putExtra("reportUrl", imgurl);
                        startActivity(intent);
                    }
                } else if(returncode.equals("20005")){
                    ToastUtil.showToast("该用户暂无体检报告，请稍后查询");
                }else {
                    ToastUtil.showToast(msg);
                }
            }
        };
        String auth_token = UserCache.getAppUserToken();
        if (!TextUtils.isEmpty(auth_token)) {
            baseAllRequest.startBaseAllRequest("", RequestManage.getUserTjbgByYzm(auth_token));
        }

    }

    /**
     * Umeng page tracking. onPageStart/onResume here pair with onPageEnd/onPause in onPause, both
     * keyed by the simple class name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
