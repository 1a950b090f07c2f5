/*
 * Shows the physical-examination home screen: a list of package groups loaded from the server,
 * plus four shortcut tiles for institutions, packages, reports and appointments. getTiJianList
 * runs once in onCreate and again on each pull-to-refresh. It shows a loading view, then copies
 * the returned groups into treatmentGoodsList and rebuilds the adapter. A tap on a service inside
 * a group picks its target screen from the service's zilist and name. The report and appointment
 * tiles need a login token; without one they open the login screen with a request code that
 * onActivityResult uses to retry the same action.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.activity.MyTijianListActivity;
import com.cydatra.freelyhealth.activity.PhysicalExaminationServicesActivity3;
import com.cydatra.freelyhealth.activity.PhysicalExaminationServicesListActivity;
import com.cydatra.freelyhealth.adapter.PhysicalExamimationPackageAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.TianJianList;
import com.cydatra.freelyhealth.model.TreatmentGoods;
import com.cydatra.freelyhealth.model.TreatmentGoodsDetails;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.freelyhealth.ui.mine.activity.MyAppointmentListActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class PhysicalExaminationActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {
    private String TAG = "PhysicalExaminationActivity";
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * statelayout and mStateLayout refer to the view with the same id. The code below uses
     * mStateLayout, which initView looks up again.
     */
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.organization_layout)
    LinearLayout organizationLayout;
    @BindView(R.id.package_layout)
    LinearLayout packageLayout;
    @BindView(R.id.report_layout)
    LinearLayout reportLayout;
    @BindView(R.id.appointment_layout)
    LinearLayout appointmentLayout;


    private ArrayList<String> listData;

    private String[] dataArray = new String[]{
            "http://img.taopic.com/uploads/allimg/140113/318739-1401130UH660.jpg",
            "http://img.taopic.com/uploads/allimg/130822/240480-130R211412493.jpg",
            "http://img.taopic.com/uploads/allimg/120626/201818-12062601501483.jpg",
    };


    private PhysicalExamimationPackageAdapter physicalExamimationPackageAdapter;
    private StateLayout mStateLayout;


    /**
     * Sets both the login extra and the request code: 10 for the report tile, 11 for the
     * appointment tile. onActivityResult switches on these values.
     */
    private int loginIntengType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_examination);

        ButterKnife.bind(this);
        mContext = this;
        SealAppContext.getInstance().pushActivity(this);

        setHeadVisibility(View.VISIBLE);
        // The header's right text opens the report screen with an empty reportUrl, without the
        // login check that goToReport applies.
        setHeadRightVisibility(View.INVISIBLE);
        getHeadRightTextView().setText("查看报告");
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentCheckReportActivity = new Intent(mContext,CheckReportActivity.class);
                intentCheckReportActivity.putExtra("reportUrl","");
                startActivity(intentCheckReportActivity);
            }
        });
        // initView must run before getTiJianList, because the request path uses mStateLayout,
        // which initView assigns.
        initView();

        initData();

        getTiJianList();

    }

    private void initView() {
        mStateLayout = (StateLayout) findViewById(R.id.statelayout);
        mStateLayout.setRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Pull-to-refresh reruns the whole load, and both the callback and the offline path call
        // refreshComplete to end its indicator. Load-more only ends its indicator, because all
        // groups come in one reply.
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

        listData = new ArrayList<String>();
        for (int i = 0; i < dataArray.length; i++) {
            listData.add(dataArray[i]);
        }
    }


    private void initData() {

        setHeadTitle(R.string.physical_examination_service);
        setHeadleftBackgraud(R.drawable.icon_returned);

    }


    /**
     * 获取体检列表
     */
    public void getTiJianList() {
        String userToken = UserCache.getAppUserToken();
        // Each call makes a new request object, so each pull-to-refresh gets its own callback.
        BaseAllRequest<TianJianList> tianJianListBaseAllRequest = new BaseAllRequest<TianJianList>() {
            @Override
            public void onRequest(TianJianList tianJianList) {
                LogUtil.d(TAG, "tianJianList.toString()==" + tianJianList.toString());
                try {
                    // Ends the pull indicator before the reply is read, so the indicator stops
                    // even if the code below throws.
                    mRecyclerView.refreshComplete();
                    String returncode = tianJianList.getReturncode();
                    String msg = tianJianList.getMsg();
                    // "10000" is the success code. Otherwise the server message is shown and an
                    // empty list is passed to checkData.
                    if (returncode.equals("10000")) {
                        TianJianList.TianJianListDetails tianJianListDetails = tianJianList.getData();
                        refreshUI(tianJianListDetails);
                    } else {
                        ToastUtil.showToast(msg);
                        mStateLayout.checkData(new ArrayList<TreatmentGoodsDetails>());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        if (NetUtil.isNetworkEnable(mContext)) {
            // The checkData calls in the callback replace this loading view.
            mStateLayout.showLoadingView();
            tianJianListBaseAllRequest.startBaseAllRequest("", RequestManage.getMainTijianListFirst());
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
            mRecyclerView.refreshComplete();
        }

    }

    /**
     * checkData gets the raw reply list before it is copied into treatmentGoodsList, which is the
     * list the adapter and toTiJianDetails read. The adapter is rebuilt on every successful load.
     */
    private void refreshUI(TianJianList.TianJianListDetails tianJianListDetails) {
        List<TreatmentGoodsDetails> treatmentGoodsDeatilsLists = new ArrayList<>();
        List<TreatmentGoodsDetails> tjs = tianJianListDetails.getTjs();
        mStateLayout.checkData(tjs);
        treatmentGoodsList.clear();
        treatmentGoodsList.addAll(tjs);
        initAdapter();
    }

    private void initAdapter() {
        physicalExamimationPackageAdapter = new PhysicalExamimationPackageAdapter(mContext, treatmentGoodsList);
        physicalExamimationPackageAdapter.setmOnViewClickLitener(new PhysicalExamimationPackageAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
            }

            @Override
            public void onClickItemView(View parentView, int position, int viewsPosition) {
                toTiJianDetails(position,viewsPosition);
            }
        });
        mRecyclerView.setAdapter(physicalExamimationPackageAdapter);

    }


    /**
     * Groups shown by the adapter. refreshUI clears and refills this list in place, so positions
     * reported by the adapter index into it.
     */
    List<TreatmentGoodsDetails> treatmentGoodsList = new ArrayList<>();
    private String goodsID = "";

    /**
     * Resolves a tapped service in two steps: listPosition picks the group in treatmentGoodsList,
     * and itemPosition picks the service within that group's getServices. Example: (1, 2) takes
     * the third service of the second group.
     */
    public void toTiJianDetails(int listPosition,int itemPosition){
        TreatmentGoodsDetails treatmentGoodsDetails = treatmentGoodsList.get(listPosition);
        // This local shadows the field of the same name; from here on it holds the group's
        // services, not the groups.
        List<TreatmentGoods> treatmentGoodsList = treatmentGoodsDetails.getServices();
        TreatmentGoods treatmentGoods = treatmentGoodsList.get(itemPosition);
        LogUtil.d(TAG,"goods======="+treatmentGoods.toString());
        String id = treatmentGoods.getId();
        String name = treatmentGoods.getName();
        String url = treatmentGoods.getUrl();
        String shareurl = treatmentGoods.getShareurl();
        String isPay = treatmentGoods.getPay();
        String zilist = treatmentGoods.getZilist();
        String type = treatmentGoods.getType();
        Intent intent = new Intent();
        intent.putExtra("title",name);
        // zilist "0" opens the goods detail page, with the service's shareurl as loadUrl and its
        // pay state. "1" opens a service list instead, using a dedicated screen when the name is
        // exactly CT检查.
        if(zilist.equals("0")){
            intent.setClass(mContext, GoodsNewDetailsActivity.class);
            intent.putExtra("goodsID", id);
            intent.putExtra("INTENT_TYPE", 0);
            intent.putExtra("loadUrl", shareurl);
            intent.putExtra("zilist", zilist);
            //支付状态
            intent.putExtra("isPay", isPay);
        }else if(zilist.equals("1")){
            if(name.equals("CT检查")){
                intent.setClass(mContext,PhysicalExaminationServicesActivity3.class);
            }else {
                intent.setClass(mContext,PhysicalExaminationServicesListActivity.class);
            }
            // The list screens get id and type, not the URL extras that the detail page gets.
            // title was set before the branch, so every branch carries it.
            intent.putExtra("ID",id);
            intent.putExtra("type",type);

        }
        startActivity(intent);
    }


    /**
     * Opens the goods detail page for one service, with its url as loadUrl, and keeps its id in
     * goodsID.
     */
    public void toServiceDetails(TreatmentGoods treatmentGoods) {
        goodsID = treatmentGoods.getId();
        String goodsName = treatmentGoods.getName();
        String loadUrl = treatmentGoods.getUrl();
        Intent intent = new Intent(mContext, GoodsNewDetailsActivity.class);
        intent.putExtra("goodsID", goodsID);
        intent.putExtra("INTENT_TYPE", 0);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("title", goodsName);
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * One handler for the four tiles, told apart by view id. The institution and package tiles
     * open without a login check.
     */
    @OnClick({R.id.organization_layout, R.id.package_layout, R.id.report_layout, R.id.appointment_layout})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.organization_layout:
                intent.setClass(mContext, SearchCityActivity.class);
                intent.putExtra("taocanID","2");
                intent.putExtra("cityID","1");
                startActivity(intent);
                break;
            case R.id.package_layout:
                intent.setClass(mContext, MyTijianListActivity.class);
                startActivity(intent);
                break;
            case R.id.report_layout:
                goToReport();
                break;
            case R.id.appointment_layout:
                toMyAppointmentList();
                break;
        }
    }

    /**
     * When logged in, opens the appointment list with INTENT_TYPE 2. Otherwise it records 11, so a
     * successful login comes back here through onActivityResult.
     */
    private void toMyAppointmentList() {
        if (isLogin()) {
            Intent intent = new Intent(mContext, MyAppointmentListActivity.class);
            intent.putExtra("INTENT_TYPE", 2);
            startActivity(intent);
        } else {
            loginIntengType = 11;
            toLogin();
        }
    }

    /**
     * Same pattern as toMyAppointmentList, using code 10 and opening the report screen with an
     * empty reportUrl.
     */
    public void goToReport() {
        if (isLogin()) {
            Intent intent = new Intent(mContext, CheckReportActivity.class);
            intent.putExtra("reportUrl","");
            startActivity(intent);
        } else {
            loginIntengType = 10;
            toLogin();
        }
    }


    /**
     * A missing or empty token counts as logged out. The token is read fresh on each call, so a
     * login finished on another screen is seen at once.
     */
    public boolean isLogin() {
        String token = UserCache.getAppUserToken();
        if (null == token || TextUtils.isEmpty(token)) {
            return false;
        }

        return true;
    }


    /**
     * Checks the token again and does nothing when one exists. loginIntengType must be set before
     * calling, because it becomes both the extra and the request code.
     */
    public void toLogin() {
        if (TextUtils.isEmpty(UserCache.getAppUserToken())) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", loginIntengType);
            startActivityForResult(intent, loginIntengType);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK retries; a cancelled login leaves the screen as it is. Example: a tap on
        // the report tile while logged out starts LoginActivity with code 10, and on OK goToReport
        // runs again, now finds a token and opens the report screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    goToReport();
                    break;
                case 11://我的预约

                    toMyAppointmentList();
                    break;

            }
        }
    }

    @Override
    public void loginClick() {

    }

    @Override
    public void refreshClick() {

    }
}
