/*
 * Shows the medical records of one health record and clip, paged 15 at a time and filtered by a
 * keyword typed into the search box. The health record id and clip name come from the launching
 * intent in initData and go into every request with keyword, pageNo and pageSize. onCreate must
 * build medicalRecordsListRequest before the first getMedicalRecordList call, because that field
 * is only assigned in initMedicalRecordListRequest. One shared callback replaces or appends
 * results according to loadType and rolls back the page on failure. Tapping a row opens the
 * details screen.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.mine.MedicalRecordsAdapter;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.SearchDoctorList;
import com.cydatra.freelyhealth.model.mine.MedicalRecord;
import com.cydatra.freelyhealth.model.mine.MedicalRecordsList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchMedicalRecordListActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {


    private static final String TAG = "SearchMedicalRecordListActivity";
    @BindView(R.id.editlayout)
    LinearLayout editlayout;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.search_edit)
    EditTextWithCompound searchEdit;
    private BaseAllRequest<SearchDoctorList> searchDoctorListRequest;
    private BaseAllRequest<MedicalRecordsList> medicalRecordsListRequest;
    /**
     * Backing list of the adapter. Each adapter is built on this instance, so the list is cleared
     * and refilled, never reassigned.
     */
    private List<MedicalRecord> medicalRecordList = new ArrayList<>();
    private MedicalRecordsAdapter medicalRecordsAdapter;

    private int pageSize = 15;
    private int pageNo = 1;
    /**
     * 1 replaces the list with the response; 2 appends it as the next page.
     */
    private int loadType = 1;
    /**
     * Set from intent extras in initData and sent unchanged with every list request.
     */
    private String healthRecordsID = "";
    /**
     * Current search text; the empty string is sent when the box is empty.
     */
    private String keyword = "";
    private String clipName = "";
    AntiShakeUtil util = new AntiShakeUtil();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_medical_record_lists);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
        // The request object must exist before getMedicalRecordList uses it, so this call has to
        // stay ahead of the first fetch.
        initMedicalRecordListRequest();
        mStateLayout.showLoadingView();
        getMedicalRecordList(keyword);
    }


    public void getMedicalRecordList(String name) {
        final String token = UserCache.getAppUserToken();
        // Without a network, nothing is sent and the no-network view is shown. With one, the
        // request carries pageNo and pageSize as strings.
        if (NetUtil.isNetworkEnable(mContext)) {
            medicalRecordsListRequest.startBaseAllRequest("", RequestManage.getMedicalRecordList(token, healthRecordsID, clipName, name, pageNo + "", pageSize + ""));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }

    private void initView() {
        searchEdit.setRightful(null);
        mStateLayout.setRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadType = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMedicalRecordList(keyword);
                        mRecyclerView.refreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // pageNo is advanced right away and the append request follows 500 ms later. If
                // that request fails, handleMedicalRecordLoadFailure steps pageNo back, so the
                // next load-more asks for the same page again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadType = 2;
                        getMedicalRecordList(keyword);
                    }
                }, 500);
                pageNo++;
            }
        });


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d(TAG, "onTextChanged():s=" + s.toString());

                // Clearing the box also reloads, with an empty keyword. Both branches restart at
                // page 1 in replace mode.
                if (s.length() > 0) {
                    pageNo = 1;
                    loadType = 1;
                    keyword = s.toString();
                    getMedicalRecordList(keyword);
                } else {
                    pageNo = 1;
                    loadType = 1;
                    keyword = "";
                    getMedicalRecordList(keyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void goToMedicalRecordDetails(String medicalRecordID) {
        Intent intent = new Intent();
        intent.setClass(mContext, MedicalRecordDetailsActivity.class);
        intent.putExtra("intentType", 2);
        intent.putExtra("healthRecordsID", healthRecordsID);
        intent.putExtra("medicalRecordID", medicalRecordID);
        startActivity(intent);
    }

    public void initMedicalRecordAdapter() {

        medicalRecordsAdapter = new MedicalRecordsAdapter(mContext, "0", medicalRecordList);
        medicalRecordsAdapter.setmOnViewClickLitener(new MedicalRecordsAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View v, int position) {
                MedicalRecord medicalRecord = medicalRecordList.get(position);
                String medicalRecordID = medicalRecord.getId();

                // The guard is keyed by the record id, so a click is dropped when util.check
                // returns true for that id.
                if (util.check(medicalRecordID)) {
                    return;
                }
                goToMedicalRecordDetails(medicalRecordID);
            }

            @Override
            public void onViewLongClick(View v, int position) {

            }
        });
        mRecyclerView.setAdapter(medicalRecordsAdapter);
    }

    private void initData() {
        setHeadTitle(getString(R.string.my_medical_record));
        setHeadleftBackgraud(R.drawable.icon_returned);
        // getStringExtra returns null when the caller did not supply the extra.
        healthRecordsID = getIntent().getStringExtra("healthRecordsID");
        clipName = getIntent().getStringExtra("clipName");

    }

    @OnClick({R.id.editlayout})
    public void onViewClicked() {

    }

    public void goToNewMedicalRecords() {
        Intent intent = new Intent();
        intent.setClass(mContext, NewMedicalRecordsActivity.class);
        startActivity(intent);
    }


    @Override
    public void refreshClick() {

    }

    @Override
    public void loginClick() {

    }

    public void initMedicalRecordListRequest() {
        medicalRecordsListRequest = new BaseAllRequest<MedicalRecordsList>() {

            @Override
            public void onRequest(MedicalRecordsList medicalRecordsList) {
                LogUtil.d(TAG, "medicalRecordsList.toString()==" + medicalRecordsList.toString());
                try {
                    String returncode = medicalRecordsList.getReturncode();
                    String msg = medicalRecordsList.getMsg();
                    // Return code "10000" is success. "30001" shows no toast; when its message is
                    // the token-invalid text, the stored token, login flag, login type and phone
                    // number are reset to logged-out values. Every other path, including a thrown
                    // exception, goes through handleMedicalRecordLoadFailure.
                    if (returncode.equals("10000")) {

                        MedicalRecordsList.MedicalRecordsListDetails details = medicalRecordsList.getData();
                        LogUtil.d(TAG, "details.toString()==" + details.toString());

                        refreshMedicalRecordUI(details);

                    } else if (returncode.equals("30001")) {
                        if (msg.equals("token失效")) {
                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);
                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");
                        }
                        handleMedicalRecordLoadFailure();
                    } else {
                        ToastUtil.showToast(msg);
                        handleMedicalRecordLoadFailure();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handleMedicalRecordLoadFailure();
                }
            }
        };
    }

    private void refreshMedicalRecordUI(MedicalRecordsList.MedicalRecordsListDetails details) {
        List<MedicalRecord> list = details.getList();
        String count = details.getCount();
        LogUtil.d(TAG, "count==" + count);
        // Replace mode refills the list and builds a new adapter over it. Append mode adds the
        // page and keeps the existing adapter.
        if (loadType == 1) {
            medicalRecordList.clear();
            medicalRecordList.addAll(list);
            initMedicalRecordAdapter();

        } else if (loadType == 2) {
            if (list != null) {
                medicalRecordList.addAll(list);
            }
            // A null or short page ends paging. For example, 6 records with pageSize 15 sets
            // no-more, while a full 15 only completes the load-more.
            if (list == null || list.size() < pageSize) {
                mRecyclerView.setNoMore(true);
            } else {
                mRecyclerView.loadMoreComplete();
            }
            medicalRecordsAdapter.notifyDataSetChanged();
        }
        mStateLayout.checkData(medicalRecordList);
    }

    /**
     * On a failed append, pageNo is decremented to undo the increment from onLoadMore, and the
     * footer is released. For example, a failed page 2 puts pageNo back to 1, so the next
     * load-more requests page 2 again. Either way the state layout re-checks the unchanged list.
     */
    private void handleMedicalRecordLoadFailure() {
        if (loadType == 2) {
            pageNo--;
            mRecyclerView.loadMoreComplete();
        }
        mStateLayout.checkData(medicalRecordList);
    }


    @Override
    protected void onDestroy() {
        // clearLimitQueue is static, so it clears AntiShakeUtil state shared beyond this screen's
        // util field.
        AntiShakeUtil.clearLimitQueue();
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause report this screen to Umeng under its simple
        // class name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
