/*
 * Lists the physical examination services of one category in a three-column grid and opens a
 * detail screen for the chosen one. initData reads the "ID" and "title" extras;
 * getPhysicalExaminationList then requests the list for that ID while StateLayout shows loading or
 * no-network. A successful response refills treatmentGoodsList and zilist. The grid adapter and
 * the four bottom layouts read that list, and toServiceDetails forwards zilist with the chosen
 * item. toServiceDetails also overwrites ID with the chosen item's id, so a later list request
 * would use that id instead of the extra.
 */
package com.cydatra.freelyhealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.PhysicalExamimationGridAdapter;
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

public class PhysicalExaminationServicesActivity3 extends BaseActivity implements View.OnClickListener, StateLayout.OnViewRefreshListener {
    private String TAG = "PhysicalExaminationServicesActivity3";
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    /**
     * Rebuilt on every successful response by initAdapter.
     */
    private PhysicalExamimationGridAdapter physicalExamimationdapter;
    /**
     * Inflated in initView without a parent. Its layout1–layout4 map to the first four entries of
     * treatmentGoodsList.
     */
    private View bottomView;

    private TextView goodsNameTv1,goodsNameTv2,goodsNameTv3,goodsNameTv4;
    private LinearLayout layout1, layout2, layout3, layout4;


    private StateLayout mStateLayout;
    private ArrayList<String> listData;
    private String[] dataArray = {
            "http://img.taopic.com/uploads/allimg/140113/318739-1401130UH660.jpg",
            "http://img.taopic.com/uploads/allimg/130822/240480-130R211412493.jpg",
            "http://img.taopic.com/uploads/allimg/120626/201818-12062601501483.jpg",
    };
    private String title;
    /**
     * Filled in place by refreshUI and never replaced, so the adapter and onClick always index the
     * same list object.
     */
    List<TreatmentGoods> treatmentGoodsList = new ArrayList<>();
    private String ID = "";
    private int intentType = -1;
    /**
     * Sub-list value from the response, forwarded unchanged to GoodsNewDetailsActivity.
     */
    private String zilist = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_examination_service);
        ButterKnife.bind(this);
        mContext = this;
        SealAppContext.getInstance().pushActivity(this);
        setHeadVisibility(View.VISIBLE);
        // The right-hand "查看报告" text starts invisible. When shown, it opens CheckReportActivity
        // with an empty reportUrl.
        setHeadRightVisibility(View.INVISIBLE);
        getHeadRightTextView().setText("查看报告");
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
        // Runs after initView, because the request needs mStateLayout, and after initData, because
        // it sends ID.
        getPhysicalExaminationList();
    }

    private void initView() {
        mStateLayout = (StateLayout)this.findViewById(R.id.statelayout);
        mStateLayout.setRefreshListener(this);
        bottomView = LayoutInflater.from(mContext).inflate(R.layout.item_physical_examination_bottom, null);
         goodsNameTv1 = bottomView.findViewById(R.id.goodsNameTv1);
         goodsNameTv2 = bottomView.findViewById(R.id.goodsNameTv2);
         goodsNameTv3 = bottomView.findViewById(R.id.goodsNameTv3);
         goodsNameTv4 = bottomView.findViewById(R.id.goodsNameTv4);
        layout1 = bottomView.findViewById(R.id.layout1);
        layout1.setOnClickListener(this);
        layout2 = bottomView.findViewById(R.id.layout2);
        layout2.setOnClickListener(this);
        layout3 = bottomView.findViewById(R.id.layout3);
        layout3.setOnClickListener(this);
        layout4 = bottomView.findViewById(R.id.layout4);
        layout4.setOnClickListener(this);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Both callbacks finish at once, so pulling the list only shows and hides the indicator
        // and does not fetch again.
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

    /**
     * The resource title is set first and then replaced by the "title" extra.
     */
    private void initData() {
        setHeadTitle(R.string.physical_examination_service);
        setHeadleftBackgraud(R.drawable.icon_returned);
        ID = getIntent().getStringExtra("ID");
        title = getIntent().getStringExtra("title");
        setHeadTitle(title);
    }

    /**
     * Both StateLayout callbacks are empty, so taps on its state views do not reload the list.
     */
    @Override
    public void loginClick() {

    }

    @Override
    public void refreshClick() {

    }

    /**
     * layout1 to layout4 take entries 0 to 3 of treatmentGoodsList. Any other id leaves goods null
     * before toServiceDetails.
     */
    @Override
    public void onClick(View v) {
        TreatmentGoods goods = null;
        switch (v.getId()) {
            case R.id.layout1:
                goods = treatmentGoodsList.get(0);
                break;
            case R.id.layout2:
                goods = treatmentGoodsList.get(1);
                break;
            case R.id.layout3:
                goods = treatmentGoodsList.get(2);
                break;
            case R.id.layout4:
                goods = treatmentGoodsList.get(3);
                break;
            default:
                break;
        }
        toServiceDetails(goods);
    }

    /**
     * Return code "10000" passes the data to refreshUI. Any other code gives checkData an empty
     * list and shows the server message. Without a network, no request is sent and StateLayout
     * shows its no-network view.
     */
    public void getPhysicalExaminationList() {
        String token = UserCache.getAppUserToken();
        BaseAllRequest<PhysicalExaminationList> request = new BaseAllRequest<PhysicalExaminationList>() {
            @Override
            public void onRequest(PhysicalExaminationList physicalExaminationList) {
                LogUtil.d(TAG, "physicalExaminationList.toString()==" + physicalExaminationList.toString());
                try {
                    String returncode = physicalExaminationList.getReturncode();
                    String msg = physicalExaminationList.getMsg();
                    if (returncode.equals("10000")) {
                        PhysicalExaminationList.PhysicalExaminationDetails details = physicalExaminationList.getData();
                        refreshUI(details);
                    } else {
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
            request.startBaseAllRequest("", RequestManage.getMainTijianListSecond(ID));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }


    /**
     * 刷新页面
     */
    private void refreshUI(PhysicalExaminationList.PhysicalExaminationDetails deatils) {
        // The new list is replaced at once by getServices. checkData sees the services before they
        // are copied into treatmentGoodsList.
        List<TreatmentGoods> serviceList = new ArrayList<>();
        serviceList = deatils.getServices();
        mStateLayout.checkData(serviceList);
        treatmentGoodsList.clear();
        treatmentGoodsList.addAll(serviceList);
        zilist = deatils.getZilist();

        initAdapter();
    }

    /**
     * The click position from the adapter indexes treatmentGoodsList, the same list the adapter
     * was built on.
     */
    private void initAdapter() {
        physicalExamimationdapter = new PhysicalExamimationGridAdapter(mContext, treatmentGoodsList);
        physicalExamimationdapter.setmOnViewClickLitener(new PhysicalExamimationGridAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                toServiceDetails(treatmentGoodsList.get(position));
            }
        });
        mRecyclerView.setAdapter(physicalExamimationdapter);
    }

    /**
     * Puts goodsID, INTENT_TYPE 0, zilist, title and isPay into the intent. The "loadUrl" extra
     * takes the item's shareurl, not its url. Writing to the ID field changes the ID that
     * getPhysicalExaminationList sends.
     */
    public void toServiceDetails(TreatmentGoods item) {
        ID = item.getId();
        String name = item.getName();
        String loadUrl = item.getUrl();
        String isPay = item.getPay();
        String shareurl = item.getShareurl();
        Intent intent = new Intent(mContext, GoodsNewDetailsActivity.class);
        intent.putExtra("goodsID", ID);
        intent.putExtra("INTENT_TYPE", 0);
        intent.putExtra("zilist", zilist);
        intent.putExtra("loadUrl", shareurl);
        intent.putExtra("title", name);
        intent.putExtra("isPay", isPay);
        startActivity(intent);
    }

    /**
     * Fetches the user's exam report with the cached token. Code "10000" opens CheckReportActivity
     * only when imgurl is non-empty. Code "20005" shows a "no exam report for this user yet"
     * toast, and other codes show the server message.
     */
    public void getReport() {
        BaseAllRequest<Report> request = new BaseAllRequest<Report>() {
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

                } else if (returncode.equals("20005")) {
                    ToastUtil.showToast("该用户暂无体检报告，请稍后查询");
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        };
        String token = UserCache.getAppUserToken();
        // Without a cached token, no request is sent and no message is shown.
        if (!TextUtils.isEmpty(token)) {
            request.startBaseAllRequest("", RequestManage.getUserTjbgByYzm(token));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

}
