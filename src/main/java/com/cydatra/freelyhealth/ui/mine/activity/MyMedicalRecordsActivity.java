/*
 * Shows the medical-record folders of one health record, whose id and name arrive as intent
 * extras. onCreate binds views, reads the extras and installs an adapter over the still-empty
 * folder list. Each onResume fetches the folders from the server. A response with code "10000"
 * goes to refreshUI, which puts a synthetic total row first and rebuilds the adapter. Creating a
 * folder through the edit dialog saves it and then fetches the list again. Tapping a folder, the
 * search bar or the search field opens another activity, and each one gets the health-record id
 * and other extras.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.mine.HealthRecordClipCountAdapter;
import com.cydatra.freelyhealth.adapter.mine.MedicalRecordsAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.mine.MedicalRecord;
import com.cydatra.freelyhealth.model.mine.MedicalRecordClip;
import com.cydatra.freelyhealth.model.mine.MedicalRecordClipInfo;
import com.cydatra.freelyhealth.model.mine.MedicalRecordClipsList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;
import com.cydatra.medicallib.view.custom.sweetdialog.EditDialog;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class MyMedicalRecordsActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {

    private String TAG = "MyMedicalRecordsActivity";
    /**
     * Overwritten in initData by the intent extra, which is null when the extra is absent;
     * onResume skips the fetch for null or empty.
     */
    private String healthRecordsID = "";
    /**
     * Rows of the folder adapter; refreshUI swaps in a new list object, which is why it calls
     * initAdapter again to build an adapter over it.
     */
    private List<MedicalRecordClip> clipList = new ArrayList<>();
    private List<MedicalRecord> medicalRecordList = new ArrayList<>();
    private int pageSize = 15;
    /**
     * Reset to 1 on pull-to-refresh and incremented on each load-more.
     */
    private int pageNo = 1;
    private int loadType = 1;// 1：下拉刷新 2：上拉加载
    private String healthRecordsName = "";

    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.no_layout)
    LinearLayout noLayout;
    @BindView(R.id.new_add_btn)
    Button newAddBtn;
    @BindView(R.id.search_edit)
    TextView searchEdit;
    @BindView(R.id.editlayout)
    LinearLayout editlayout;
    @BindView(R.id.no_tv)
    TextView noTv;

    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;

    private MedicalRecordsAdapter medicalRecordsAdapter;
    private HealthRecordClipCountAdapter healthRecordClipCountAdapter;

    private View topView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_medical_records);
        // mContext is assigned before initView and initAdapter, which hand it to the inflater and
        // the adapter.
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
        initAdapter();
        // Called last, after initAdapter has run checkData on the empty list; real rows arrive
        // from the request started in onResume.
        mStateLayout.showLoadingView();
    }

    /**
     * An empty list hides the search bar, the list and the add button and shows the empty layout;
     * a non-empty list does the reverse. A null list throws NullPointerException at size().
     */
    private void setEmptyVisible(List<MedicalRecord> medicalRecordList) {
        if (medicalRecordList.size() == 0) {
            // 没有记录的时候显示无 病历
            noLayout.setVisibility(View.VISIBLE);
            editlayout.setVisibility(View.GONE);
            mStateLayout.setVisibility(View.GONE);
            newAddBtn.setVisibility(View.GONE);
        } else {
            noLayout.setVisibility(View.GONE);
            editlayout.setVisibility(View.VISIBLE);
            mStateLayout.setVisibility(View.VISIBLE);
            newAddBtn.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        topView = LayoutInflater.from(mContext).inflate(R.layout.item_my_medical_records_head, null);

        mStateLayout.setRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        // Both callbacks wait 500 ms on a Handler created on the UI thread, then fetch the folders
        // again and end the refresh or load-more animation right after the request starts, not
        // when it returns.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadType = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getMedicalRecordClipsList(healthRecordsID);
                        mRecyclerView.refreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // 上拉加载时
                        loadType = 2;
                        getMedicalRecordClipsList(healthRecordsID);
                        mRecyclerView.loadMoreComplete();
                    }
                }, 500);
                // Runs at once, before the delayed runnable, so the first load-more moves pageNo
                // from 1 to 2 before the fetch fires.
                pageNo++;
            }
        });
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到搜索页面
                goToSearchMedicalRecords();
            }
        });

    }

    private void initData() {
        setHeadTitle(getString(R.string.my_medical_record));
        setHeadleftBackgraud(R.drawable.icon_returned);
        // Both extras are read once here and copied into every intent this screen starts.
        healthRecordsID = getIntent().getStringExtra("healthRecordsID");
        healthRecordsName = getIntent().getStringExtra("healthRecordsName");
    }

    /**
     * Returns early when there is no network, after a toast and the no-network view;
     * deleteMedicalRecord calls it after a successful delete.
     */
    public void getMedicalRecordList() {
        String token = UserCache.getAppUserToken();
        // 检查网络
        if (!NetUtil.isNetworkEnable(mContext)) {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
            return;
        }
    }

    /**
     * Each call builds a new adapter over the current clipList and sets it on the list. onCreate
     * calls it with the empty list, and refreshUI calls it with the rebuilt one.
     */
    public void initAdapter() {
        // 设置病历夹框
        healthRecordClipCountAdapter = new HealthRecordClipCountAdapter(mContext, clipList);
        healthRecordClipCountAdapter.setmOnViewClickLitener(new HealthRecordClipCountAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                // 点击防抖，防止快速点击出错
                if (util.check(view.getId())) {
                    return;
                }
                //跳转到我的病历列表界面
                MedicalRecordClip clip = clipList.get(position);
                String lable = clip.getLable();
                String id = clip.getId();
                goToMyMedicalRecordList(lable, id);
            }

        });
        mRecyclerView.setAdapter(healthRecordClipCountAdapter);
        mStateLayout.checkData(clipList);
    }

    public void updateMedicalRecordCountAdapter() {
        // Appends to the record adapter, then lets the state layout choose its view from the same
        // list.
        medicalRecordsAdapter.addDataList(medicalRecordList);
        mStateLayout.checkData(medicalRecordList);
    }

    /**
     * Reached only after the binding class's own debouncing listener.
     */
    @OnClick({R.id.add_btn, R.id.editlayout, R.id.new_add_btn})
    public void onViewClicked(View view) {
        // 点击防抖，防止快速点击出错
        if (util.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // add_btn has no body of its own and falls into new_add_btn's case, so both buttons
            // open the new-folder dialog.
            case R.id.add_btn:
            case R.id.new_add_btn: {
                //新建病历夹
                toNewClip();
            }
            break;
            case R.id.editlayout: {
                //跳转到搜索界面
                goToSearchMedicalRecords();
            }
            break;
        }
    }

    public void goToNewMedicalRecords() {
        //跳转到新病历界面
        Intent intent = new Intent();
        intent.setClass(mContext, NewMedicalRecordsActivity.class);
        intent.putExtra("healthRecordsID", healthRecordsID);
        intent.putExtra("healthRecordsName", healthRecordsName);
        startActivity(intent);
    }

    public void goToSearchMedicalRecords() {
        //跳转到搜索界面
        Intent intent = new Intent();
        intent.setClass(mContext, SearchMedicalRecordListActivity.class);
        intent.putExtra("healthRecordsID", healthRecordsID);
        intent.putExtra("healthRecordsName", healthRecordsName);
        startActivity(intent);
    }

    public void goToMedicalRecordClip() {
        //跳转到病历夹界面
        Intent intent = new Intent();
        intent.setClass(mContext, MedicalRecordClipActivity.class);
        intent.putExtra("healthRecordsID", healthRecordsID);
        intent.putExtra("healthRecordsName", healthRecordsName);
        startActivity(intent);
    }

    /**
     * Unlike its siblings, it also passes the folder's label and id, which the next screen
     * receives as clipName and clipID.
     */
    public void goToMyMedicalRecordList(String clipName, String clipID) {
        //跳转到我的病历列表界面
        Intent intent = new Intent();
        intent.setClass(mContext, MyMedicalRecordListActivity.class);
        intent.putExtra("healthRecordsID", healthRecordsID);
        intent.putExtra("clipName", clipName);
        intent.putExtra("healthRecordsName", healthRecordsName);
        intent.putExtra("clipID", clipID);
        startActivity(intent);
    }


    /**
     * Sends medicalRecordID and intentType 2 instead of the health-record name.
     */
    public void goToMedicalRecordDetails(String medicalRecordID) {
        //跳转到病历详情界面
        Intent intent = new Intent();
        intent.setClass(mContext, MedicalRecordDetailsActivity.class);
        intent.putExtra("healthRecordsID", healthRecordsID);
        intent.putExtra("medicalRecordID", medicalRecordID);
        intent.putExtra("intentType", 2);
        startActivity(intent);
    }

    /**
     * The anonymous BaseAllRequest receives the parsed response in onRequest. Code "10000"
     * refreshes the list and any other code shows the server's msg. Any exception inside, such as
     * a null returncode or null data, is printed and leaves the screen unchanged.
     */
    public void getMedicalRecordClipsList(String healthRecordsID) {
        BaseAllRequest request = new BaseAllRequest<MedicalRecordClipsList>() {
            @Override
            public void onRequest(MedicalRecordClipsList medicalRecordClipsList) {
                LogUtil.d(TAG, "medicalRecordClipsList receive:" + medicalRecordClipsList.toString());
                try {
                    String returncode = medicalRecordClipsList.getReturncode();
                    String msg = medicalRecordClipsList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        MedicalRecordClipsList.MedicalRecordClipsListDetails data = medicalRecordClipsList.getData();
                        refreshUI(data);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        request.startBaseAllRequest("", RequestManage.getMedicalRecordClipsList(UserCache.getAppUserToken(), healthRecordsID));
    }

    /**
     * Example: two folders with counts "2" and "3" and null counts give a total of 5. clipList
     * then becomes [total "5", folder, folder] and clipCounts becomes 2. When the server sends
     * counts, that string is used and the loop's sum is ignored. A null or empty list only runs
     * checkData on an empty list and leaves clipList and the adapter as they were.
     */
    private void refreshUI(MedicalRecordClipsList.MedicalRecordClipsListDetails details) {
        List<MedicalRecordClip> list = details.getList();
        String counts = details.getCounts();
        if (list != null && list.size() > 0) {
            // 首个item设置内容
            int totalCount = 0;
            for (int i = 0; i < list.size(); i++) {
                // A null or non-numeric count throws NumberFormatException here, which the try in
                // getMedicalRecordClipsList catches, so nothing on screen changes.
                int childCount = Integer.valueOf(list.get(i).getCount());
                totalCount = totalCount + childCount;
            }
            counts = counts == null ? totalCount + "" : counts;
            // A fresh list, because the current adapter still holds the old list object.
            clipList = new ArrayList<>();
            // 设置“我的所有病历”
            MedicalRecordClip mineAllItem = new MedicalRecordClip();
            mineAllItem.setLable("我的所有病例");
            mineAllItem.setCount(counts);
            clipList.add(mineAllItem);// 首个item为统计的病历总数
            clipCounts = list.size();
            clipList.addAll(list);

            initAdapter();
        } else { // 空处理
            mStateLayout.checkData(new ArrayList<>());
        }
    }

    // 显示删除提示
    public void showdeleteSweetDialog(final Context mContext, final String id) {
        SweetAlertDialog dialog;

        dialog = new SweetAlertDialog(mContext);

        dialog.setTitleText("")
                .setContentText("病历删除后将无法恢复")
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
                        // 删除病历
                        deleteMedicalRecord(id);
                    }
                })
                .show();
    }

    /**
     * On code "10000" it shows a toast and calls getMedicalRecordList; any other code shows the
     * server's msg, and exceptions are printed.
     */
    public void deleteMedicalRecord(String recordID) {
        BaseAllRequest request = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        ToastUtil.showToast("删除成功");
                        getMedicalRecordList();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        request.startBaseAllRequest("", RequestManage.deleteHealthRecordMedicalRecord(UserCache.getAppUserToken(), recordID));
    }

    /**
     * One debounce helper per activity instance, shared by the folder-row listener and
     * onViewClicked.
     */
    AntiShakeUtil util = new AntiShakeUtil();

    @Override
    protected void onDestroy() {
        // clearLimitQueue is a static call, made before the superclass teardown.
        AntiShakeUtil.clearLimitQueue();//清除数据
        super.onDestroy();
    }

    @Override
    public void refreshClick() {
    }

    @Override
    public void loginClick() {
    }

    /**
     * Opens the edit dialog with an empty prefill; confirming it creates a folder.
     */
    public void toNewClip() { // 点击新建病历夹
        showEditSweetDialog("新建病历夹", "");
    }

    public void showEditSweetDialog(String showTitle, String showContent) {
        EditDialog dialog;
        dialog = new EditDialog(mContext, false);
        dialog.setShowHint(true);
        dialog.setTitleText(showTitle);
        dialog.setContentText("");
        dialog.setEditContent(showContent);
        dialog.setEditHint("请输入病历夹名称");
        // Confirm closes the dialog, then sends the typed text as the folder label with an empty
        // id.
        dialog.setConfirmText("确定")
                .setCancelText("取消")
                .setCancelClickListener(new EditDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(EditDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new EditDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(EditDialog sDialog) {
                        sDialog.dismiss();
                        LogUtil.d("BodyRecordActivity", "dialog.getEditContent();==" + sDialog.getEditContent());
                        //请求服务器

                        String lable = sDialog.getEditContent();
                        String id = "";
                        saveMedicalRecordClips(healthRecordsID, lable, id);
                    }
                })
                .show();
    }


    /**
     * The anonymous request captures the healthRecordsID parameter, which hides the field of the
     * same name. On code "10000" it fetches the folder list again for that id; other codes show
     * the server's msg.
     */
    public void saveMedicalRecordClips(String healthRecordsID, String lable, String id) {
        BaseAllRequest request = new BaseAllRequest<MedicalRecordClipInfo>() {
            @Override
            public void onRequest(MedicalRecordClipInfo medicalRecordClipInfo) {
                LogUtil.d(TAG, "medicalRecordClipInfo receive:" + medicalRecordClipInfo.toString());
                try {
                    String returncode = medicalRecordClipInfo.getReturncode();
                    String msg = medicalRecordClipInfo.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        // A null data object throws here, which the catch below prints, so no
                        // refresh happens.
                        MedicalRecordClip data = medicalRecordClipInfo.getData();
                        String clipID = data.getId();
                        String clipLable = data.getLable();
                        // 刷新病历夹列表
                        getMedicalRecordClipsList(healthRecordsID);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        request.startBaseAllRequest("", RequestManage.saveMedicalRecordClips(UserCache.getAppUserToken(), healthRecordsID, lable, ""));
    }

    /**
     * Set by refreshUI to the number of real folders, not counting the synthetic total row.
     */
    private int clipCounts = 1;

    /**
     * Fetches again on every return to this screen, so a folder created or changed elsewhere shows
     * up, and starts the Umeng page timing that onPause ends under the same class name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(healthRecordsID)) {
            getMedicalRecordClipsList(healthRecordsID);
        }
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);  // 第一个参数是上下文Context
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
