/*
 * Lists the clips of one health record, lets the user pick, add, edit or delete one, and hands the
 * chosen clip's id and name back to the caller with setResult. The record id and a preselected
 * clip id arrive as intent extras, and every onResume reloads the list from the server. refreshUI
 * swaps in the new list, marks the clip whose id equals clipID with isSelect "1", and rebuilds the
 * adapter over that list. Deletion runs isMdtMedicalRecordClips, then a confirmation dialog, then
 * deleteMedicalRecord(id), which reloads the list on success.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.mine.HealthRecordClipAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.mine.MedicalRecordClip;
import com.cydatra.freelyhealth.model.mine.MedicalRecordClipsList;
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

//编辑插页界面
public class MedicalRecordClipActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {

    private String TAG = "MedicalRecordClipActivity";
    private HealthRecordClipAdapter healthRecordClipAdapter;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.mStateLayout)
    StateLayout mStateLayout;

    /**
     * Shared by the adapter callbacks and the back-arrow handler; refreshUI replaces it with a new
     * list and initAdapter then builds a new adapter over it, so adapter positions always index
     * this list.
     */
    private List<MedicalRecordClip> datas = new ArrayList<>();
    private String healthRecordsID = "";
    /**
     * Starts at 1 and becomes the size of the last non-empty list loaded; it is sent to the edit
     * screen, and an empty load leaves the previous value in place.
     */
    private int clipCounts = 1;
    /**
     * A true result from check(viewId) drops the click, so repeated taps on the add button, the
     * back arrow or a row action are ignored; its queue is cleared in onDestroy.
     */
    AntiShakeUtil  util = new AntiShakeUtil();
    /**
     * Preselected clip from the launching intent; refreshUI compares it with each loaded clip id
     * to set the selection mark.
     */
    private String clipID = "";//选中的插页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_record_clip);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
    }

    private void initView() {
        mStateLayout.setRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //是否可下拉刷新
        mRecyclerView.setPullRefreshEnabled(true);
        //刷新样式
        mRecyclerView.setRefreshProgressStyle(22);
        //加载样式
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Both callbacks end the indicator at once without fetching, so pulling down only shows
        // and hides the spinner; real reloads come from onResume and deletions.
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
        setHeadTitle(getString(R.string.medical_records_clip));
        setHeadleftBackgraud(R.drawable.icon_returned);
        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText(R.string.add);
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(util.check(v.getId())){
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, EditMedicalRecordClipActivity.class);
                    // An empty clipID is sent here, while the Edit action in initAdapter sends the
                    // tapped clip's own id with the same key.
                    intent.putExtra("clipID", "");
                    intent.putExtra("healthRecordsID",healthRecordsID);
                    intent.putExtra("clipCounts", clipCounts);

                // Request code 101 is the one onActivityResult handles, returning the clip created
                // there straight to this screen's caller.
                MedicalRecordClipActivity.this.startActivityForResult(intent, 101);
            }
        });

        Intent intent = getIntent();
        // May be null if the caller gave no extra; the fetch below is then skipped, but onResume
        // still requests the list with this value.
        healthRecordsID = intent.getStringExtra("healthRecordsID");
        clipID = intent.getStringExtra("clipID");

        if(!TextUtils.isEmpty(healthRecordsID)){
            getMedicalRecordClipsList(healthRecordsID);
        }


        // The back arrow does not just close: it returns the clip marked isSelect "1". If several
        // are marked, the last one in the loop wins; if none is, both extras are empty strings,
        // still with RESULT_OK. Example: three clips with the second marked returns the second's
        // id and label.
        getHeadLeftIv().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                String id = "";
                String name = "";
                MedicalRecordClip medicalRecordClip = null;
                for (int i = 0; i < datas.size(); i++) {
                    medicalRecordClip = datas.get(i);
                    String isSelect = medicalRecordClip.getIsSelect();
                    if (isSelect != null && !TextUtils.isEmpty(isSelect) && isSelect.equals("1")) {
                         id = medicalRecordClip.getId();
                         name = medicalRecordClip.getLable();
                    }
                }

                Intent intent = new Intent();
                intent.setClass(mContext, NewMedicalRecordsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Runs after each successful load with a non-empty list; it replaces the adapter and lets
     * StateLayout decide between content and empty view from datas.
     */
    public void initAdapter() {
        healthRecordClipAdapter = new HealthRecordClipAdapter(mContext, datas);
        healthRecordClipAdapter.setmOnViewClickLitener(new HealthRecordClipAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                // The item is read before the anti-shake check, so a dropped click still indexes
                // datas; the position must be valid for the current list.
                MedicalRecordClip medicalRecordClip = datas.get(position);
                String id = medicalRecordClip.getId();
                String name = medicalRecordClip.getLable();

                Intent intent = new Intent();
                if(util.check(view.getId())){
                    return;
                }
                switch (view.getId()) {
                    // Tapping a row returns that clip directly, whether or not it carries the
                    // selection mark.
                    case R.id.health_record_clip_layout: {
                        intent.setClass(mContext, NewMedicalRecordsActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("name", name);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    }
                    case R.id.EditTv: {
                        intent.setClass(mContext, EditMedicalRecordClipActivity.class);
                        intent.putExtra("clipID", id);
                        intent.putExtra("clipName", name);
                        intent.putExtra("healthRecordsID", healthRecordsID);
                        intent.putExtra("clipCounts", clipCounts);
                        // Started without a result, so changes made in the edit screen appear only
                        // through the reload in onResume.
                        startActivity(intent);

                        break;
                    }
                }
            }

            // Deletion is offered only while more than one clip exists; with a single clip a long
            // press does nothing, and the server check decides whether a dialog follows.
            @Override
            public void onViewLongClick(View view, int position) {
                //长按插页提示删除
                if(datas.size() > 1){
                    MedicalRecordClip medicalRecordClip = datas.get(position);
                    String id = medicalRecordClip.getId();
                    String name = medicalRecordClip.getLable();
                    isMdtMedicalRecordClips(name,id);

                }

            }
        });

        mRecyclerView.setAdapter(healthRecordClipAdapter);
        mStateLayout.checkData(datas);
    }

    /**
     * 删除插页
     */
    public void deleteMedicalRecord(String id,String lable) {
        BaseAllRequest<BaseBean> baseAllRequest = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
                try {
                    //获取服务器返回的参数封装
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    // This two-argument variant only shows the server message on failure and does
                    // not reload the list on success, unlike deleteMedicalRecord(id) below.
                    if (!returncode.equals("10000")) {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        String token = UserCache.getAppUserToken();
        baseAllRequest.startBaseAllRequest("", RequestManage.deleteMedicalRecordClips(token, id));
    }

    /**
     * 判断插页是否能删除
     */
    public void isMdtMedicalRecordClips(final String name , final String id) {
        BaseAllRequest<BaseBean> baseAllRequest = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
                // A null returncode makes equals throw inside this try, so it is caught and
                // printed instead of crashing the callback.
                try {
                    //获取服务器返回的参数封装
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    // Code 10000 deliberately leads to no dialog; 112 and 113 both open the same
                    // delete confirmation with different titles, the 112 title mentioning an
                    // earlier consultation; any other code shows the server message.
                    if (returncode.equals("10000")) {

                    } else if(returncode.equals("112")){
                        showdeleteSweetDialog(mContext,"该病历夹发起过会诊是否删除该病历夹",id);
                    } else if(returncode.equals("113")){
                        showdeleteSweetDialog(mContext,"删除\"" + name + "\"",id);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        String token = UserCache.getAppUserToken();
        baseAllRequest.startBaseAllRequest("", RequestManage.isMdtMedicalRecordClips(token, id));
    }


    /**
     * 获取插页列表
     */
    public void getMedicalRecordClipsList(String id) {
        BaseAllRequest<MedicalRecordClipsList> baseAllRequest = new BaseAllRequest<MedicalRecordClipsList>() {
            @Override
            public void onRequest(MedicalRecordClipsList medicalRecordClipsList) {
                LogUtil.d(TAG, "medicalRecordClipsList receive:" + medicalRecordClipsList.toString());
                try {
                    //获取服务器返回的参数封装
                    String returncode = medicalRecordClipsList.getReturncode();
                    String msg = medicalRecordClipsList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        MedicalRecordClipsList.MedicalRecordClipsListDetails medicalRecordClipsListDetails = medicalRecordClipsList.getData();
                        refreshUI(medicalRecordClipsListDetails);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The loading view stays until refreshUI calls checkData through initAdapter or with an
        // empty list; a non-10000 reply only toasts.
        mStateLayout.showLoadingView();
        String token = UserCache.getAppUserToken();
        baseAllRequest.startBaseAllRequest("", RequestManage.getMedicalRecordClipsList(token, id));
    }

    private void refreshUI(MedicalRecordClipsList.MedicalRecordClipsListDetails medicalRecordClipsListDetails) {
        // Example: three clips loaded and clipID equals the second one's id, so the second gets
        // isSelect "1" and clipCounts becomes 3. Ids that are null or empty, or an empty clipID,
        // mark nothing.
        List<MedicalRecordClip> list = medicalRecordClipsListDetails.getList();
        if (list != null && list.size() > 0) {
            clipCounts = list.size();
            MedicalRecordClip medicalRecordClip = null;
            for (int i = 0; i < list.size(); i++) {
                medicalRecordClip = list.get(i);
                String medicalRecordClipId = medicalRecordClip.getId();

                if(clipID != null && !TextUtils.isEmpty(clipID)){
                   if(medicalRecordClipId != null && !TextUtils.isEmpty(medicalRecordClipId)){
                       if(clipID.equals(medicalRecordClipId)){
                           medicalRecordClip.setIsSelect("1");
                       }
                   }
                }
            }

            // A fresh list rather than clearing the old one; initAdapter then hands this same list
            // to a new adapter, keeping callback positions aligned with it.
            this.datas = new ArrayList<>();
            this.datas.addAll(list);
            clipCounts = datas.size();
            initAdapter();

        } else {
            // A null or empty list only switches StateLayout to its empty state; datas, the
            // adapter and clipCounts keep their previous contents.
            mStateLayout.checkData(new ArrayList<>());
        }
    }
    /**
     * The mContext parameter shadows the field; the confirm button dismisses the dialog before
     * starting the one-argument delete, which refreshes the list when it succeeds.
     */
    public void showdeleteSweetDialog(final Context mContext, String name, final String id){
        new SweetAlertDialog(mContext)
                .setTitleText(name)
                .setContentText("此病历本内所有病历都会被删除，并且无法恢复")
                .setCancelText("取消")
                .setConfirmText(mContext.getResources().getString(R.string.delete))
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(final SweetAlertDialog sDialog) {
                sDialog.dismiss();
                deleteMedicalRecord(id);

            }
        })
                .show();
    }
    /**
     * 删除插页
     */
    public void deleteMedicalRecord(String id) {
        // On success it shows a toast and reloads the list for healthRecordsID, which rebuilds
        // datas and the adapter through refreshUI.
        BaseAllRequest<BaseBean> baseAllRequest = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
                try {
                    //获取服务器返回的参数封装
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        ToastUtil.showToast("删除成功");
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
        String token = UserCache.getAppUserToken();
        baseAllRequest.startBaseAllRequest("", RequestManage.deleteMedicalRecordClips(token, id));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the click-limit queue that util kept for this screen.
        util.clearLimitQueue();
    }

    /**
     * StateLayout callbacks left empty, so its refresh action does not reload the list here.
     */
    @Override
    public void loginClick() {

    }

    @Override
    public void refreshClick() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, are ignored and the screen stays open.
        if (resultCode == RESULT_OK && data != null) {
            String clipName = data.getStringExtra("name");
            // These local values shadow the clipID field; for request 101 they are overwritten
            // from the "clipID" and "clipName" extras, and other request codes do nothing with
            // them.
            String clipID = data.getStringExtra("id");
            switch (requestCode) {
                case 101: {
                    clipID = data.getStringExtra("clipID");
                    clipName = data.getStringExtra("clipName");
                    LogUtil.d(TAG, "clipID==" + clipID + "     clipName==" + clipName);

                    // The new clip is passed back under the same "id" and "name" keys as the
                    // row-tap and back-arrow paths, and this screen closes, so adding a clip also
                    // selects it.
                    Intent intent = new Intent(mContext, NewHealthRecordActivity.class);
                    intent.putExtra("id", clipID);
                    intent.putExtra("name", clipName);
                    setResult(RESULT_OK, intent);
                    finish();


                    break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate too, and after returning from the edit screen, so the list is
        // refetched each time the screen comes to the front.
        getMedicalRecordClipsList(healthRecordsID);
        // Umeng page and session tracking, paired with the onPageEnd and onPause calls in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);          //友盟
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
