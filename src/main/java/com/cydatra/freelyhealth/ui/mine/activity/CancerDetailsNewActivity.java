/*
 * Shows the detail screen for one entry named by the intent extra "cancerID": its property list is
 * fetched from the server on every resume and shown in the RecyclerView, and a recommended-goods
 * panel is added below the list. The panel is fetched once, and only when the "tijianID" extra is
 * non-empty. Tapping the panel opens a goods or service screen chosen by the goods' fields. The
 * consultation button opens customer service when a user token exists; otherwise it starts login
 * with request code 9 and retries after RESULT_OK. The details request object is built in
 * onCreate, before onResume first uses it.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.activity.PhysicalExaminationServicesActivity3;
import com.cydatra.freelyhealth.activity.PhysicalExaminationServicesListActivity;
import com.cydatra.freelyhealth.adapter.CancerPropertyNewAdapter;
import com.cydatra.freelyhealth.adapter.PhysicalExaminationPackageListAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.CancerDetails;
import com.cydatra.freelyhealth.model.CancerDetailsInfo;
import com.cydatra.freelyhealth.model.CancerProperty;
import com.cydatra.freelyhealth.model.PhysicalExaminationGoodsInfo;
import com.cydatra.freelyhealth.model.TreatmentGoods;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.find.activity.SearchActivity;
import com.cydatra.freelyhealth.ui.main.activity.GoodsNewDetailsActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class CancerDetailsNewActivity extends BaseActivity implements StateLayout.OnViewRefreshListener{
    private String TAG = CancerDetailsNewActivity.class.getSimpleName();
    @BindView(R.id.mStateLayout)
    StateLayout mStateLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Built again by initAdapter on each refresh that has data, always over the same
     * cancerPropertyList instance.
     */
    CancerPropertyNewAdapter cancerPropertyAdapter;
    /**
     * Shared by the adapter and mStateLayout.checkData; refreshUI(CancerDetails) replaces its
     * contents in place.
     */
    List<CancerProperty> cancerPropertyList = new ArrayList<>();

    /**
     * Debounces clicks by view id; its queue is cleared in onDestroy.
     */
    AntiShakeUtil util = new AntiShakeUtil();

    private View bottomView;
    private TextView recommendTv;
    private TextView tijianNameTv;
    private TextView tijianContentTv;
    private SimpleDraweeView tijianIv;
    private RelativeLayout tijianLayout;
    private Button consultationBtn;
    /**
     * Assigned in refreshUI(TreatmentGoods) in the same step that makes tijianLayout visible, and
     * passed to toServiceDetails when that layout is tapped.
     */
    private TreatmentGoods tijianGoods;

    private PhysicalExaminationPackageListAdapter physicalExaminationPackageListAdapter;
    List<TreatmentGoods> treatmentGoodsList = new ArrayList<>();
    /**
     * Used as both the login extra and the request code; goToKefu sets it to 9, which
     * onActivityResult matches.
     */
    private int loginIntengType;
    private List<CancerDetails> cancerList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancer_details);
        ButterKnife.bind(this);
        mContext=this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        // initView must run before initData, because initData hides views that initView looks up
        // from bottomView.
        initView();
        initData();
        // Creates cancerDetailsRequest here, because onResume runs after onCreate and calls
        // getOncologyKnowledge, which uses this field.
        initcancerDetailsRequest();

    }

    private void initView() {
        mStateLayout.setRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        // Passing the content root with attachToRoot false gives the view layout params from that
        // parent without attaching it there.
        bottomView = LayoutInflater.from(this).inflate(R.layout.item_cancer_details_bottom_view, (ViewGroup) findViewById(android.R.id.content), false);
        // Shown under the list, in the list's parent.
        ((ViewGroup) mRecyclerView.getParent()).addView(bottomView);
        recommendTv= bottomView.findViewById(R.id.recommend_tv);
        tijianNameTv = bottomView.findViewById(R.id.titleTv);
        tijianContentTv = bottomView.findViewById(R.id.contentTv);
        tijianIv = bottomView.findViewById(R.id.imageview);
        tijianLayout = bottomView.findViewById(R.id.tijian_Layout);
        consultationBtn = bottomView.findViewById(R.id.consulation_btn);
        tijianLayout.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                toServiceDetails(tijianGoods);
            }
        });

        consultationBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                goToKefu();
            }
        });
    }

    private void initData() {
        setHeadleftBackgraud(R.drawable.icon_returned);
        setHeadRightVisibility(View.GONE);
        getHeadRightTextView().setText("");
        // When util.check reports a repeat click on this view id, the click is dropped; otherwise
        // SearchActivity opens with request code 101, which onActivityResult ignores.
        getHeadRightIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (util.check(v.getId())) {
                    return;
                }
                Intent intent=new Intent();
                intent.setClass(mContext, SearchActivity.class);
                startActivityForResult(intent, 101);
            }
        });

        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, which replaces the "" field defaults.
        cancerID = intent.getStringExtra("cancerID");
        cancerName = intent.getStringExtra("cancerName");
        setHeadTitle(cancerName);

        tijianID = intent.getStringExtra("tijianID");
        // TextUtils.isEmpty is true for both null and "", so in either case no request is sent and
        // the panel stays hidden.
        if(!TextUtils.isEmpty(tijianID)){
            getPhysicalExaminationList();
        }else{
            tijianLayout.setVisibility(View.GONE);
            recommendTv.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces the adapter instead of notifying the old one, then lets the state layout pick its
     * view from the list contents.
     */
    public void initAdapter() {
        cancerPropertyAdapter = new CancerPropertyNewAdapter(mContext,cancerPropertyList);
        mRecyclerView.setAdapter(cancerPropertyAdapter);
        mStateLayout.checkData(cancerPropertyList);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        util.clearLimitQueue();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again each time the screen returns to the
        // front, not only once.
        getOncologyKnowledge();
        //友盟统计页面开始
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        //友盟统计，每次页面显示时调用此方法。
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计页面结束
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        //友盟统计，每次页面隐藏时调用此方法。
        MobclickAgent.onPause(this);
    }

    BaseAllRequest<CancerDetailsInfo> cancerDetailsRequest;
    /**
     * 获取肿瘤知识
     */
    public void getOncologyKnowledge() {
        if (NetUtil.isNetworkEnable(mContext)) {//网络OK
            // The response arrives in the onRequest callback built in initcancerDetailsRequest.
            cancerDetailsRequest.startBaseAllRequest("", RequestManage.getCancerDetails(cancerID));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }
    }

    public void initcancerDetailsRequest() {
        cancerDetailsRequest = new BaseAllRequest<CancerDetailsInfo>() {
            @Override
            public void onRequest(CancerDetailsInfo cancerDetailsInfo) {
                try {
                    LogUtil.i(TAG, " cancerDetailsRequest.toString()   ===" + cancerList.toString());
                    String returncode=cancerDetailsInfo.getReturncode();
                    String msg=cancerDetailsInfo.getMsg();
                    // Only the code "10000" updates the list; any other code shows the server's
                    // msg as a toast. If the info or its return code is null, the exception is
                    // caught and printed.
                    if(returncode.equals("10000")){
                        CancerDetails data=cancerDetailsInfo.getData();
                        refreshUI(data);
                    }else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after every response, including error codes and caught exceptions, so the
                // state layout is re-checked against whatever the list holds at that point.
                mStateLayout.checkData(cancerPropertyList);
            }
        };
    }

    private void refreshUI( CancerDetails details){
        List<CancerProperty> shuxing = details.getShuxing();
        // A null or empty property list leaves the previous contents and adapter in place. For
        // example, a first response with 3 properties followed by one with 0 keeps showing the 3.
        if(null != shuxing && shuxing.size()>0){
            cancerPropertyList.clear();
            cancerPropertyList.addAll(shuxing);
            initAdapter();
        }
    }




    public void getPhysicalExaminationList() {
        // A new request object is created on each call, unlike the single reused details request.
        BaseAllRequest<PhysicalExaminationGoodsInfo> request = new BaseAllRequest<PhysicalExaminationGoodsInfo>() {
            @Override
            public void onRequest(PhysicalExaminationGoodsInfo physicalExaminationInfo) {
                LogUtil.d(TAG, "physicalExaminationInfo.toString()==" + physicalExaminationInfo.toString());
                try {
                    String returncode=physicalExaminationInfo.getReturncode();
                    String msg=physicalExaminationInfo.getMsg();
                    // Uses the same "10000" rule as the details callback. The data goes to the
                    // refreshUI overload that takes TreatmentGoods.
                    if(returncode.equals("10000")){
                        TreatmentGoods data=physicalExaminationInfo.getData();
                        refreshUI(data);
                    }else{
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if(NetUtil.isNetworkEnable(mContext)){
            mStateLayout.showLoadingView();
            request.startBaseAllRequest("", RequestManage.getRecommendPhysicalExamination(tijianID));
        }else{
            ToastUtil.showToast("网络不好，请检查网络");
            // Shows the no-network view right away; the details request on resume only toasts in
            // the same case.
            mStateLayout.showNoNetworkView();
        }
    }

    String cancerID="";
    String cancerName="";
    String tijianID = "";
    /**
     * A null goods object hides both the panel and its heading. An empty image path or description
     * leaves whatever the view already showed.
     */
    private void refreshUI(TreatmentGoods deatils) {
        if(null!=deatils){
            tijianGoods = deatils;
            tijianLayout.setVisibility(View.VISIBLE);
            recommendTv.setVisibility(View.VISIBLE);
            //商品图标
            String imagepath = deatils.getImagepath();
            if(!TextUtils.isEmpty(imagepath)){
                Uri uri = Uri.parse(imagepath);
                tijianIv.setImageURI(uri);
            }
            tijianNameTv.setText(deatils.getName());

            String des=deatils.getDes();
            if(!TextUtils.isEmpty(des)){
                tijianContentTv.setText(des);
            }
        }else{
            tijianLayout.setVisibility(View.GONE);
            recommendTv.setVisibility(View.GONE);
        }
    }

    private void initTijianAdapter(){
        physicalExaminationPackageListAdapter = new PhysicalExaminationPackageListAdapter(mContext,treatmentGoodsList);
        physicalExaminationPackageListAdapter.setmOnViewClickLitener(new PhysicalExaminationPackageListAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
            }
        });
        mRecyclerView.setAdapter(physicalExaminationPackageListAdapter);
    }

    /**
     * The target depends on zilist. With "0", GoodsNewDetailsActivity gets id, type 0, share url,
     * zilist and pay flag. With "1", the exact title "CT检查" leads to
     * PhysicalExaminationServicesActivity3, and any other title leads to
     * PhysicalExaminationServicesListActivity, each with only "ID" and "title".
     */
    public void toServiceDetails(TreatmentGoods deatils) {
        String id = deatils.getId();
        String title = deatils.getName();
        String url = deatils.getUrl();
        String isPay = deatils.getPay();
        String zilist = deatils.getZilist();
        String loadUrl = deatils.getShareurl();

        Intent intent = new Intent();
        intent.putExtra("title", title);
        if (zilist.equals("0")) {
            intent.setClass(mContext, GoodsNewDetailsActivity.class);//商品详情介绍
            intent.putExtra("goodsID", id);
            intent.putExtra("INTENT_TYPE", 0);
            intent.putExtra("loadUrl",loadUrl);
            intent.putExtra("zilist",zilist);
            intent.putExtra("isPay",isPay);
        }else if(zilist.equals("1")){
            if(title.equals("CT检查")){
                intent.setClass(mContext, PhysicalExaminationServicesActivity3.class);//ct商品
            }else{
                intent.setClass(mContext, PhysicalExaminationServicesListActivity.class);//体检套餐
            }
            intent.putExtra("ID", id);
        }
        startActivity(intent);
    }

    @Override
    public void refreshClick() {

    }

    @Override
    public void loginClick() {

    }
    /**
     * Example: with no token, loginIntengType becomes 9 and login starts. When it returns
     * RESULT_OK, onActivityResult(9) calls this method again; the token now exists, so customer
     * service opens.
     */
    public void goToKefu() {
        if (isLogin()) {// 是否登录
            AppUtils.startCustomService(mContext, "");
        }else{
            loginIntengType = 9;
            toLogin();
        }
    }

    public void toLogin() {
        // Login is started only when the cached token is null or empty, which is the same test
        // isLogin uses in reverse.
        String userToken = UserCache.getAppUserToken();
        if (TextUtils.isEmpty(userToken)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", loginIntengType);
            startActivityForResult(intent, loginIntengType);
        }
    }
    /**
     * True only for a non-null, non-empty cached token.
     */
    public boolean isLogin() {
        String appUserToken = UserCache.getAppUserToken();
        if (appUserToken != null) {
            if (!TextUtils.isEmpty(appUserToken)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, so a cancelled login does not reopen customer
        // service.
        if (resultCode == RESULT_OK) {// 请求是否成功
            switch (requestCode) {
                case 9:
                    goToKefu();
                    break;
                default:
                    break;
            }
        }
    }

}
