/*
 * Lets the user search hospitals by name and pick one, returning its id and name to the calling
 * activity as a RESULT_OK result. Typing, pull-to-refresh and load-more all lead into
 * getHospitalList, which pages through the server list using pageNo and pageSize and hands
 * successful data to refreshUI. The listeners and the response callback share two fields. loadType
 * decides whether a page replaces or extends searchList2, and hospitalRequestSeq lets out-of-date
 * responses be dropped. searchList2 is the list the adapter renders; it is never reassigned, only
 * cleared and refilled.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.mine.HospitalDepartmentAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.HospitalsQueryCriteria;
import com.cydatra.freelyhealth.model.SearchDoctorList;
import com.cydatra.freelyhealth.model.mine.SearchInfoList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.location.BaiDuLocation;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchHospitalActivity extends BaseActivity{

    private static final String TAG = "SearchHospitalActivity";
    @BindView(R.id.headView)
    LinearLayout headView;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.search_edit)
    EditTextWithCompound searchEdit;
    private BaseAllRequest<SearchDoctorList> searchDoctorListRequest;
    /**
     * Backing list for hospitalDepartmentAdapter. Each adapter is built on this same instance, so
     * the list is changed in place rather than replaced.
     */
    private List<HospitalsQueryCriteria> searchList2 = new ArrayList<>();
    private HospitalDepartmentAdapter hospitalDepartmentAdapter;

    /**
     * Page size sent with every hospital request. A load-more page with fewer entries than this
     * (for example 9 of 15) marks the end of the list.
     */
    private int pageSize = 15;
    /**
     * One-based page number sent to the server. New text or a refresh resets it to 1, and
     * load-more advances it.
     */
    private int pageNo = 1;
    /**
     * 1 means the next response replaces the list; 2 means it is appended as the next page.
     */
    private int loadType = 1;
    /**
     * Request codes passed to startActivityForResult by goToChoiceArea and goToCustomEdit.
     */
    private final static int GO_TO_CHOICE_AREA = 101;
    private final static int GO_TO_CUSTOM_EDIT = 103;

    private BaiDuLocation mBaiDuLocationInstance;
    private String cityID = "";
    private String cityName = "";
    private String locationCityName = "";
    /**
     * Last non-empty search text. Refresh and load-more reuse it, so paging stays on the same
     * query.
     */
    private String searchContent = "";
    /**
     * Incremented by each getHospitalList call. A response is applied only if the value it
     * captured still matches, so only the latest request updates the list.
     */
    private int hospitalRequestSeq = 0;
    /**
     * Click guard used by the row listener: a click is ignored whenever its check returns true for
     * the clicked view's id.
     */
    AntiShakeUtil util = new AntiShakeUtil();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hospital);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
        // Builds an adapter over searchList2 and attaches it; refreshUI builds a new one again on
        // each replacing response.
        initHospitalDepartmentAdapter();
        updateHospitalDepartmentAdapter();
    }

    private void initView() {

        searchEdit.setRightful(null);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d(TAG, "onTextChanged():s=" + s.toString());

                // Only non-empty text starts a search. Clearing the box leaves the current list
                // and searchContent unchanged.
                if (s.length() > 0) {
                    searchContent = s.toString();
                    // A new query always restarts at page 1 in replace mode and re-enables
                    // load-more, which a previous short page may have switched off.
                    loadType = 1;
                    pageNo = 1;
                    mRecyclerView.setNoMore(false);
                    getHospitalList(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadType = 1;
                // After a 500 ms delay the current query is requested again, and the refresh
                // indicator is stopped as soon as the request is started.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        getHospitalList(searchContent);

                        mRecyclerView.refreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // pageNo is incremented immediately below, so the request posted 500 ms later asks
                // for the next page. For example, with pageNo 1 it fetches page 2 in append mode.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadType = 2;
                        getHospitalList(searchContent);
                    }
                }, 500);
                pageNo++;
            }
        });
    }

    private void initData() {

        // Start Baidu location after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BaiDuLocation.startBaiDuLocation();
            }
        },500);



        setHeadTitle(getString(R.string.choice_hospital));
        setHeadleftBackgraud(R.drawable.icon_returned);

        // With a network, the loading view is shown and the first page is fetched with an empty
        // search string. Without one, a toast and the no-network view are shown and nothing is
        // requested.
        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            getHospitalList("");
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }

    public void getSearchList(String searchDoctorName) {
        final String token = UserCache.getAppUserToken();
        searchDoctorListRequest.startBaseAllRequest("", RequestManage.getSearchDoctorList(token, searchDoctorName));
    }

    public void initHospitalDepartmentAdapter() {
        hospitalDepartmentAdapter = new HospitalDepartmentAdapter(mContext, searchList2);
        hospitalDepartmentAdapter.setmOnViewClickLitener(new HospitalDepartmentAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View v, int position) {
                // A click for which util.check returns true is dropped before any result is set.
                if (util.check(v.getId())) {
                    return;
                }

                HospitalsQueryCriteria hospitalsQueryCriterias = searchList2.get(position);
                String id = hospitalsQueryCriterias.getId();
                String name = hospitalsQueryCriterias.getName();
                Intent intent = new Intent();
                intent.setClass(mContext, NewMedicalRecordsActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("name",name);
                // The caller reads the picked hospital from the id and name extras of this
                // RESULT_OK result; finish then closes this screen.
                setResult(RESULT_OK,intent);
                finish();

            }
        });
        mRecyclerView.setAdapter(hospitalDepartmentAdapter);
    }
    public void updateHospitalDepartmentAdapter() {

    }

    public void goToCustomEdit() {
        Intent intent = new Intent();
        intent.setClass(mContext,CustomEditActivity.class);
        intent.putExtra("intentType",1);
        // Turns a null or empty cityID into the empty string before it goes into the extras.
        if (TextUtils.isEmpty(cityID)) {
            cityID = "";
        }
        intent.putExtra("cityID",cityID);
        intent.putExtra("cityName",cityName);
        startActivityForResult(intent, GO_TO_CUSTOM_EDIT);
    }

    public void goToChoiceArea() {
        Intent intent = new Intent();
        intent.setClass(mContext,ChoiceAreaActivity.class);
        intent.putExtra("locationCityName",locationCityName);
        startActivityForResult(intent,GO_TO_CHOICE_AREA);
    }

    public void getHospitalList(String searchDoctorName) {
        // Each call takes a new sequence number and snapshots loadType, so the callback can tell
        // whether it still belongs to the latest request of the same kind.
        final int requestSeq = ++hospitalRequestSeq;
        final int requestType = loadType;
        BaseAllRequest<SearchInfoList> searchHospitalsListBaseAllRequest = new BaseAllRequest<SearchInfoList>() {

            @Override
            public void onRequest(SearchInfoList searchInfoList) {
                // Out-of-date response: a newer request was started or the mode changed. For
                // example, request 3 returns after the user typed again and request 4 went out. It
                // is discarded, but an out-of-date load-more still calls loadMoreComplete to end
                // the footer's loading state.
                if (requestSeq != hospitalRequestSeq || requestType != loadType) {
                    if (requestType == 2) {
                        mRecyclerView.loadMoreComplete();
                    }
                    return;
                }
                LogUtil.d(TAG, "searchInfoList receive:" + searchInfoList.toString());
                try {
                    String returncode = searchInfoList.getReturncode();
                    String msg = searchInfoList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    // Only return code "10000" counts as success. Any other code shows the server
                    // message as a toast and leaves the list untouched. Exceptions, such as from a
                    // null return code, are caught and printed.
                    if (returncode.equals("10000")) {
                        SearchInfoList.SearchInfoListDetails searchInfoListDetails = searchInfoList.getData();

                        refreshUI(searchInfoListDetails);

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
        // pageNo and pageSize are sent as strings.
        searchHospitalsListBaseAllRequest.startBaseAllRequest("", RequestManage.getHospitalList(token, searchDoctorName, pageNo + "", pageSize + ""));
    }

    private void refreshUI(SearchInfoList.SearchInfoListDetails searchInfoListDetails) {
        List<HospitalsQueryCriteria> cityQueryCriteria = searchInfoListDetails.getHospitals();

        // Replace mode refills searchList2 with this page and builds a new adapter over it.
        if (loadType == 1) {
            searchList2.clear();
            searchList2.addAll(cityQueryCriteria);
            initHospitalDepartmentAdapter();

        } else if (loadType == 2) {
            if (cityQueryCriteria != null) {
                searchList2.addAll(cityQueryCriteria);
            }
            // A null or short page ends paging. With pageSize 15, a page of 15 keeps load-more
            // enabled, while 0 to 14 items sets no-more.
            if (cityQueryCriteria == null || cityQueryCriteria.size() < pageSize) {
                mRecyclerView.setNoMore(true);
            } else {
                mRecyclerView.loadMoreComplete();
            }
            hospitalDepartmentAdapter.notifyDataSetChanged();
        }
        // Every successful response, in either mode, passes the final list to the state layout's
        // checkData.
        mStateLayout.checkData(searchList2);
    }

    /**
     * Same request-and-parse flow as getHospitalList, but filtered by city id and without the
     * sequence check, so its responses are applied using whatever loadType is current.
     */
    public void getCityHospitalList(String cityID) {
        BaseAllRequest<SearchInfoList> searchHospitalsListBaseAllRequest = new BaseAllRequest<SearchInfoList>() {

            @Override
            public void onRequest(SearchInfoList searchInfoList) {
                LogUtil.d(TAG, "searchInfoList receive:" + searchInfoList.toString());
                try {
                    String returncode = searchInfoList.getReturncode();
                    String msg = searchInfoList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        SearchInfoList.SearchInfoListDetails searchInfoListDetails = searchInfoList.getData();

                        refreshCityHospitalUI(searchInfoListDetails);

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
        searchHospitalsListBaseAllRequest.startBaseAllRequest("", RequestManage.getCityHospitalList(token, cityID, pageNo + "", pageSize + ""));
    }

    /**
     * Mirrors refreshUI for city results, with the same meaning of loadType and the same pageSize
     * threshold for ending paging.
     */
    private void refreshCityHospitalUI(SearchInfoList.SearchInfoListDetails searchInfoListDetails) {
        List<HospitalsQueryCriteria> cityQueryCriteria = searchInfoListDetails.getHospitals();

        if (loadType == 1) {
            searchList2.clear();
            searchList2.addAll(cityQueryCriteria);
            initHospitalDepartmentAdapter();

        } else if (loadType == 2) {
            searchList2.addAll(cityQueryCriteria);
            if (cityQueryCriteria != null && cityQueryCriteria.size() < pageSize) {
                mRecyclerView.setNoMore(true);
            } else {
                mRecyclerView.loadMoreComplete();
            }
            hospitalDepartmentAdapter.notifyDataSetChanged();
        }
        mStateLayout.checkData(searchList2);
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
        // Umeng page tracking: onPageStart here pairs with onPageEnd in onPause under the same
        // simple class name.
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
