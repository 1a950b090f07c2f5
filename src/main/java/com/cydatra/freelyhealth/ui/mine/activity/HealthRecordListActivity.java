/*
 * Shows the signed-in account's family contact list, fetched from the server, in a pull-to-refresh
 * XRecyclerView whose header shows how many members are added and how many slots remain.
 * getHealthRecordList runs on every resume, on pull-to-refresh, on load-more, on the state
 * layout's retry and after a successful delete, and each successful answer goes through refreshUI.
 * refreshUI refills the shared datas list that the adapter and StateLayout read, and it also
 * updates userCounts. Tapping a row opens EditPersonalDataActivity for that row's rid. A long
 * press asks for confirmation and then calls deleteHealthRecordUser.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.mine.HealthRecordListAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.mine.HealthRecordList;
import com.cydatra.freelyhealth.model.mine.HealthRecordUser;
import com.cydatra.freelyhealth.server.event.HealthEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 【功能】 家庭联系人
 */

public class HealthRecordListActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {

    /**
     * Tag passed to every LogUtil call in this activity.
     */
    private String TAG = "HealthRecordListActivity";
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;

    /**
     * Shared by the adapter, the StateLayout checks and the click handlers, which index it by
     * adapter position. refreshUI clears and refills it in place.
     */
    private List<HealthRecordUser> datas = new ArrayList<>();
    private int refreshTime = 0;
    private int times = 0;
    private HealthRecordListAdapter healthRecordListAdapter;
    /**
     * Set from the launching intent's "healthRecordsID" extra in initData.
     */
    private String healthRecordsID = "";
    private String code = "";
    private int pageSize = 15;
    private int pageNo = 1;
    private int loadType = 1;
    /**
     * Drops repeated taps on the same view id in the row click handler. Its queue is emptied in
     * onDestroy.
     */
    AntiShakeUtil util = new AntiShakeUtil();
    private String timesection = "";
    private TextView countTv;
    private View topView;
    /**
     * Starts as the "userCounts" intent extra (0 when absent), is replaced by the list size in
     * refreshUI, and is forwarded to the editor when a row is tapped.
     */
    private int userCounts = 0;//当前账户添加的成员个数
    /**
     * Views must be bound before initView and initAdapter touch mRecyclerView and mStateLayout. No
     * data is requested here, because onResume, which follows onCreate, starts the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_record_list);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initAdapter();
        initData();
    }

    private void initView() {
        mStateLayout.setRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        LayoutInflater factory = LayoutInflater.from(mContext);
        View mHeadView = null;
        // The header is inflated without a parent and kept in topView and countTv so that
        // refreshUI can rewrite its text and visibility later.
        mHeadView = factory.inflate(R.layout.item_health_record_user_list_head, null);
        topView = mHeadView;
        countTv = mHeadView.findViewById(R.id.count_tv);
        mRecyclerView.addHeaderView(mHeadView);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // After a 500 ms delay the list request is started, and the refresh indicator is
                // closed right away rather than in the request's callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        getHealthRecordList();
                        mRecyclerView.refreshComplete();

                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHealthRecordList();
                        // As with refresh, the load-more footer is closed as soon as the request
                        // is started. pageNo is incremented immediately, before this delayed
                        // runnable runs.
                        mRecyclerView.loadMoreComplete();
                    }
                }, 500);
                pageNo++;
            }
        });
    }


    private void initData() {
        setHeadleftBackgraud(R.drawable.icon_returned);
        healthRecordsID = getIntent().getStringExtra("healthRecordsID");
        // Defaults to 0 when the launcher did not pass a count.
        userCounts = getIntent().getIntExtra("userCounts",0);
        initAdapter();
        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText("添加");
        // The header's right text becomes an add button that opens the editor for a new person.
        // OnDelayClickListener is used for these taps.
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                goToNewPerson();
            }
        });
        setHeadTitle("家庭联系人");

        datas = new ArrayList<>();
    }

    /**
     * Starts the editor with no extras, unlike a row tap, which passes healthRecordsID and
     * userCounts.
     */
    public void goToNewPerson(){
        Intent intent = new Intent(mContext, EditPersonalDataActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void loginClick() {

    }

    /**
     * Called by StateLayout's retry view, so a failed or empty load can be retried from the state
     * screen.
     */
    @Override
    public void refreshClick() {
        getHealthRecordList();
    }

    /**
     * Builds the adapter over datas and wires both row gestures. Tap opens the editor for the
     * row's rid and long press opens the delete confirmation. checkData then shows the state view
     * that matches the list, which is empty before the first load.
     */
    public void initAdapter() {
        healthRecordListAdapter = new HealthRecordListAdapter(mContext, datas);
        healthRecordListAdapter.setmOnViewClickLitener(new HealthRecordListAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                // check returns true for a repeat tap on the same view id, so a quick double tap
                // opens only one editor.
                if(util.check(view.getId())){
                    return;
                }
                String rid = datas.get(position).getRid();
                Intent intent = new Intent();
                intent.setClass(mContext, EditPersonalDataActivity.class);
                intent.putExtra("healthRecordsID", rid);
                intent.putExtra("userCounts", userCounts);
                startActivity(intent);
            }

            @Override
            public void onViewLongClick(int position) {
                String rid = datas.get(position).getRid();
                showdeleteSweetDialog(mContext, rid);
            }


        });
        mRecyclerView.setAdapter(healthRecordListAdapter);
        mStateLayout.checkData(datas);
    }

    /**
     * Sends a delete of health indexes for the given id with the user token. Return code "10000"
     * reloads the list, and any other code toasts the server message. Exceptions in parsing are
     * only printed.
     */
    public void deleteHealthIndexs(final String id) {
        BaseAllRequest request = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();

                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));

                    if (returncode.equals("10000")) {
                        getHealthRecordList();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        String userToken = UserCache.getAppUserToken();
        request.startBaseAllRequest("", RequestManage.deleteHealthIndexs(userToken, id));
    }

    /**
     * Cancel only dismisses the dialog. Confirm dismisses it first and then starts
     * deleteHealthRecordUser with the captured rid.
     */
    public void showdeleteSweetDialog(final Context mContext, final String id) {

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext).setTitleText("删除就诊人后病历页一并删除，确认要删除吗？")
                .setContentText("")
                .setCancelText("取消")
                .setConfirmText(mContext.getResources().getString(R.string.confirm))
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        deleteHealthRecordUser(id);
                    }
                });
        sweetAlertDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The anti-shake queue is cleared before the activity is torn down.
        util.clearLimitQueue();
        super.onDestroy();
    }


    // ===========================网络请求

    public void getHealthRecordList() {
        // Only return code "10000" reaches refreshUI. Any other code, or an exception thrown while
        // reading the answer or inside refreshUI (for example, a null list), ends in checkData on
        // the current datas.
        BaseAllRequest request = new BaseAllRequest<HealthRecordList>() {
            @Override
            public void onRequest(HealthRecordList healthRecordList) {
                LogUtil.d(TAG, "HealthRecordUserInfo receive:" + healthRecordList.toString());
                try {
                    String returncode = healthRecordList.getReturncode();
                    String msg = healthRecordList.getMsg();

                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));

                    if (returncode.equals("10000")) {

                        HealthRecordList.HealthRecordListDetails healthRecordListDetails = healthRecordList.getData();
                        refreshUI(healthRecordListDetails);
                    } else {
                        ToastUtil.showToast(msg);
                        mStateLayout.checkData(datas);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    mStateLayout.checkData(datas);
                }
            }
        };


        String userToken = UserCache.getAppUserToken();
        // The loading view stays until checkData runs, with the new rows or after a failed answer.
        mStateLayout.showLoadingView();
        request.startBaseAllRequest("", RequestManage.getHealthRecordList(userToken));
    }


    /**
     * Replaces the rows with the server list and derives the header text from its size. For
     * example, 3 users gives "已添加3人,还能添加7人". At exactly 10, the header count and the add button
     * are hidden.
     */
    private void refreshUI(HealthRecordList.HealthRecordListDetails healthRecordListDetails) {
        List<HealthRecordUser> list = healthRecordListDetails.getList();
        datas.clear();
        // A null list throws here, and getHealthRecordList's catch block handles it.
        datas.addAll(list);
        userCounts = list.size();
        String text = "已添加"+ userCounts +"人,还能添加"+(10-userCounts)+"人";
        countTv.setText(text);
        // Only a count of exactly 10 hides both views. Any other count shows them again, so a
        // later reload below the limit restores the add button.
        if(userCounts == 10){
            countTv.setVisibility(View.GONE);
            getHeadRightTextView().setVisibility(View.GONE);
        }else{
            countTv.setVisibility(View.VISIBLE);
            getHeadRightTextView().setVisibility(View.VISIBLE);
        }
        // The adapter receives the same list object that was just refilled, and checkData then
        // shows either the rows or the empty view.
        healthRecordListAdapter.addDatas(datas);
        mStateLayout.checkData(datas);

    }

    /**
     * Deletes the family member with the given rid using the user token. Unlike
     * getHealthRecordList, an exception here shows the "删除失败" toast rather than only printing.
     */
    public void deleteHealthRecordUser(final String id) {
        BaseAllRequest request = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean bean) {
                LogUtil.d(TAG, "setHealthRecordPasswdStatus receive:" + bean.toString());
                try {
                    String returncode = bean.getReturncode();
                    String msg = bean.getMsg();

                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));

                    // On success, EventBus subscribers get a HealthEvent for the deletion before
                    // the list reloads. Other return codes show the server message as a toast.
                    if (returncode.equals("10000")) {
                        HealthEvent healthEvent = new HealthEvent();
                        healthEvent.setStateCode(102);
                        healthEvent.setMessage("删除档案人");
                        EventBus.getDefault().post(healthEvent);
                        getHealthRecordList();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("删除失败");
                }
            }
        };

        String userToken = UserCache.getAppUserToken();
        request.startBaseAllRequest("", RequestManage.deleteHealthRecordUser(userToken, id));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume brings back edits or additions made in
        // EditPersonalDataActivity. It also performs the first load after onCreate. Analytics page
        // timing starts here and is closed in onPause.
        getHealthRecordList();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
