/*
 * Shows the user's system notifications as a paged list and opens the order or consultation that
 * each one refers to. The list request object built in initMsgListRequest is reused by
 * getNotifyMsgList, so it must exist before the first load. Each response goes to refreshUI, which
 * replaces or appends pages according to the shared pageNo and loadType fields. onCreate and
 * onResume both start a page-1 load, so a fresh start sends two list requests. Tapping an unread
 * item first marks it read on the server and only then opens its details, and "全部已读" marks
 * everything read before reloading.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.NotifyListAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.UserMsg;
import com.cydatra.freelyhealth.model.UserMsgList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.mine.order.OrderDetailsActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 系统通知列表
 */
public class NotifyListActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {

    /**
     * Log tag used by the response callbacks.
     */
    private String TAG = "NotifyListActivity";

    private StateLayout mStateLayout;

    private XRecyclerView mRecyclerView;

    /**
     * Rebuilt by initAdapter on every page-1 load; appended pages only call notifyDataSetChanged
     * on it.
     */
    NotifyListAdapter   notifyListAdapter;
    /**
     * The adapter is handed this same list object, so refreshUI changes it in place, and click
     * positions index straight into it.
     */
    private List<UserMsg>       userMsgList = new ArrayList<>();
    /**
     * Set from the "INTENT_TYPE" extra in initData, defaulting to -1; only the value 0 changes how
     * finshActivity leaves the screen.
     */
    private int intentType=-1;
    /**
     * One-based page number sent with every list request. onLoadMore raises it, and a failed or
     * offline load-more lowers it again.
     */
    private int pageNo=1;
    /**
     * Page size sent to the server. A load-more page with fewer items than this turns off further
     * loading.
     */
    private int pageSize=15;

    /**
     * 1 replaces the list and rebuilds the adapter; 2 appends the page to the list. It stays 2
     * after a load-more until the next pull refresh, onResume or "全部已读", which reload from
     * page 1.
     */
    private int loadType=1;

    /**
     * The views must be set up before the first load, and initMsgListRequest must run before
     * getNotifyMsgList uses the request field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_list);
        // Must be set before initView, which builds the LinearLayoutManager from mContext.
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.VISIBLE);
        // The right header button reads "全部已读" and calls readMsgList.
        this.getHeadRightTextView().setText("全部已读");
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readMsgList();
            }
        });
        initView();
        initData();
        mStateLayout.showLoadingView();
        initMsgListRequest();
        getNotifyMsgList();
        // The header back button and the system back key both go through finshActivity.
        this.getHeadLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finshActivity();
            }
        });
    }

    /**
     * 控件初始化
     */
    private void initView() {
        mStateLayout = (StateLayout) findViewById(R.id.statelayout);
        // StateLayout callbacks come back to refreshClick and loginClick below.
        mStateLayout.setRefreshListener(this);
        mRecyclerView = (XRecyclerView) this.findViewById(R.id.mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        //设置下拉刷新的样式
        mRecyclerView.setRefreshProgressStyle(22);
        //设置加载样式
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull refresh restarts from page 1 in replace mode before the delayed fetch.
                pageNo=1;
                loadType=1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载数据并更新
                        getNotifyMsgList();
                        // This stops the pull header as soon as the request is started; onRequest
                        // also stops it when the response arrives.
                        mRecyclerView.refreshComplete();

                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadType=2;
                        getNotifyMsgList();
                    }
                }, 500);
                pageNo++;

            }
        });

    }


    /**
     * With intentType 0 it starts HomeTabActivity with NEW_TASK and CLEAR_TASK, so the home tab is
     * left as the only screen in the task. Every other value, including the default -1, simply
     * finishes.
     */
    public void finshActivity() {
        if (intentType == 0) {
            Intent intent = new Intent(mContext, HomeTabActivity.class);
            // 设置标志位，清空任务栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (intentType == 1 | intentType == 2) {

            finish();
        } else {

            finish();
        }
    }

    /**
     * 数据初始化
     */
    private void initData() {

        // Returns -1 when the launching intent has no "INTENT_TYPE" extra.
        intentType  = getIntent().getIntExtra("INTENT_TYPE", -1);
        setHeadleftBackgraud(R.drawable.icon_returned);
        this.setHeadTitle("系统通知");


    }

    @Override
    public void onBackPressed() {
        finshActivity();

    }

    /**
     * 设置显示 适配器
     */
    public void initAdapter() {
        // Each call makes a new adapter over the shared list, installs the click handler and swaps
        // it into the RecyclerView.
        notifyListAdapter = new NotifyListAdapter(mContext, userMsgList);
        notifyListAdapter.setmOnViewClickLitener(new NotifyListAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                // Only taps on the row layout with id notifyLayout are handled.
                if (view.getId() == R.id.notifyLayout) {
                    UserMsg userMsg = userMsgList.get(position);
                    String msgtype = userMsg.getMsgtype();
                    String id = userMsg.getId();
                    String status = userMsg.getStatus();
                    String mdtid = userMsg.getMdtid();
                    // A null type becomes "", which matches none of the branches below.
                    if(msgtype==null){
                        msgtype="";
                    }
                    // For status "0" the item is marked read first, and the details open only
                    // after the server confirms. Any other non-empty status opens the details at
                    // once. A null or empty status does nothing. Type "3" leads to order details
                    // and types "1" and "2" to consultation details. The last argument of
                    // changeMsgStatusRequest is 1 for an order and 0 for a consultation.
                    if (!TextUtils.isEmpty(status)) {
                        if (status.equals("0")) {

                            if (!TextUtils.isEmpty(msgtype) && msgtype.equals("3")) {
                                changeMsgStatusRequest(id, mdtid, 1);
                            } else if (!TextUtils.isEmpty(msgtype) && msgtype.equals("1")) {
                                changeMsgStatusRequest(id, mdtid, 0);
                            } else if (!TextUtils.isEmpty(msgtype) && msgtype.equals("2")) {

                                changeMsgStatusRequest(id, mdtid, 0);
                            }

                        } else {

                            if (!TextUtils.isEmpty(msgtype) && msgtype.equals("3")) {
                                toOrderDetails(mdtid);
                            } else if (!TextUtils.isEmpty(msgtype) && msgtype.equals("1")) {
                                toConsultationRequestDetails(mdtid);
                            } else if (!TextUtils.isEmpty(msgtype) && msgtype.equals("2")) {
                                toConsultationRequestDetails(mdtid);

                            }

                        }
                    }

                }
            }
        });
        mRecyclerView.setAdapter(notifyListAdapter);
        mStateLayout.checkData(userMsgList);

    }

    /**
     * Both StateLayout callbacks are empty, so its retry action does not reload the list.
     */
    @Override
    public void refreshClick() {


    }

    @Override
    public void loginClick() {


    }

    /**
     * Opens consultation details with INTENT_TYPE 0 and the mdtid under
     * "consultationAppointmentID".
     */
    public void toConsultationRequestDetails(String consultationAppointmentID) {
        Intent intent = new Intent();
        intent.setClass(mContext, ConsultationRequestDetailsActivity.class);
        intent.putExtra("INTENT_TYPE", 0);
        intent.putExtra("consultationAppointmentID", consultationAppointmentID);
        startActivity(intent);

    }

    /**
     * Opens order details with INTENT_TYPE 0, the mdtid as "orderID" and isPay false.
     */
    public void toOrderDetails(String orderID) {
        Intent intent = new Intent();
        intent.setClass(mContext, OrderDetailsActivity.class);
        intent.putExtra("INTENT_TYPE", 0);
        intent.putExtra("orderID", orderID);
        intent.putExtra("isPay", false);
        mContext.startActivity(intent);

    }

    /**
     * Sends the user token, pageNo and pageSize as strings. When offline, a load-more undoes its
     * page increment and closes the footer (for example pageNo 3 goes back to 2); any other load
     * shows the no-network view.
     */
    public void getNotifyMsgList() {

        if (NetUtil.isNetworkEnable(mContext)) {
            String appUserToken = UserCache.getAppUserToken();
            userMsgListBaseAllRequest.startBaseAllRequest("", RequestManage.getUserMsgList
                    (appUserToken,pageNo+"",pageSize+""));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            if (loadType == 2) {
                pageNo--;
                mRecyclerView.loadMoreComplete();
                return;
            }
            mStateLayout.showNoNetworkView();
        }

    }

    /**
     * Created once in initMsgListRequest and reused for every page load; it is null until then.
     */
    BaseAllRequest<UserMsgList> userMsgListBaseAllRequest;

    public void initMsgListRequest() {
        userMsgListBaseAllRequest = new BaseAllRequest<UserMsgList>() {
            @Override
            public void onRequest(UserMsgList userMsgList) {

                // Any exception thrown while handling the response is caught and printed, and the
                // UI is left as it was.
                try {

                    LogUtil.i(TAG, " userMsgList()   ===" + userMsgList.toString());
                    String returncode = userMsgList.getReturncode();
                    // The pull header is stopped on every response, whether it succeeded or
                    // failed.
                    mRecyclerView.refreshComplete();
                    String msg = userMsgList.getMsg();
                    // Only returncode "10000" counts as success. Otherwise a load-more steps its
                    // page back and completes the footer, any other load gives the state view an
                    // empty list, and the server message is toasted; userMsgList keeps its old
                    // contents.
                    if (returncode.equals("10000")) {
                        UserMsgList.UserMsgListDetails data = userMsgList.getData();
                        refreshUI(data);
                    } else {
                        if (loadType == 2) {
                            pageNo--;
                            mRecyclerView.loadMoreComplete();
                        } else {
                            mStateLayout.checkData(new ArrayList<>());
                        }

                        ToastUtil.showToast(msg);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * In mode 1 the shared list is cleared and refilled, then a new adapter is built. In mode 2
     * the page is appended and the existing adapter is notified. In both cases the state layout
     * then checks the whole list.
     */
    private void refreshUI(UserMsgList.UserMsgListDetails data) {


        List<UserMsg>     userMsgList1 = data.getUserMsgList();
        if (loadType == 1 ) {

            userMsgList.clear();
            userMsgList.addAll(userMsgList1);
            initAdapter();

        } else if (loadType == 2) {
            userMsgList.addAll(userMsgList1);
            // With pageSize 15, a page of 7 items calls setNoMore(true), while a full page of 15
            // just completes the footer so another load-more can follow.
            if(userMsgList1!=null&&userMsgList1.size()<pageSize){
                mRecyclerView.setNoMore(true);
            }else {
                mRecyclerView.loadMoreComplete();
            }

            notifyListAdapter.notifyDataSetChanged();
        }
        mStateLayout.checkData(userMsgList);
    }

    /**
     * Every return to this screen reloads from page 1 in replace mode, so status changes made on a
     * details screen show up. The analytics calls are paired with those in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        mStateLayout.showLoadingView();
        pageNo = 1;
        loadType = 1;
        getNotifyMsgList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    //标记消息已读后跳转详情
    public void changeMsgStatusRequest(String msgid, final String consultationID, final int type) {
        // A new one-shot request is made on each tap. Only returncode "10000" opens a screen:
        // order details for type 1 and consultation details for type 0. On failure nothing opens
        // and no message is shown.
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "baseBean.toString()==" + baseBean.toString());
                try {

                    String returncode = baseBean.getReturncode();
                    if (returncode.equals("10000")) {
                        if (type == 1) {
                            toOrderDetails(consultationID);

                        } else if (type == 0) {
                            toConsultationRequestDetails(consultationID);

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.changeUserMsgStatus(UserCache.getAppUserToken(),
                msgid));
    }

    //全部已读
    public void readMsgList() {
        // On success the list is fetched again from page 1.
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {

                LogUtil.d(TAG, "readMsgList baseBean.toString()==" + baseBean.toString());
                try {

                    String returncode = baseBean.getReturncode();
                    if (returncode.equals("10000")) {

                        // Resetting to page 1 in mode 1 makes refreshUI replace the list instead
                        // of appending to it. Nothing happens if the call fails.
                        pageNo = 1;
                        loadType = 1;
                        getNotifyMsgList();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.readUserMsgList(UserCache.getAppUserToken()));
    }


}
