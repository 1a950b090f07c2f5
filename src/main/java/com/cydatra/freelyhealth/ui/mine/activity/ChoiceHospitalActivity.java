/*
 * Lets the user pick a hospital from a paged server list filtered by city, and returns its id and
 * name to the caller as the activity result. The city comes from the cached current city, from a
 * Baidu location fix, or from the area picker. Each of these sources resets paging and calls
 * getCityHospitalList, while getHospitalList covers the unfiltered case. Both request methods send
 * pageNo and pageSize, and their replies go through refreshUI or refreshCityHospitalUI, which read
 * loadType to either replace or append to searchList2, the list the adapter draws. A failed reply
 * goes to onHospitalListFailed, which undoes a load-more page step, and picking a row, a search
 * hit or a custom entry all end with setResult and finish.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.mine.HospitalDepartmentAdapter;
import com.cydatra.freelyhealth.cache.AppCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.HospitalsQueryCriteria;
import com.cydatra.freelyhealth.model.SearchDoctorList;
import com.cydatra.freelyhealth.model.mine.SearchInfoList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.location.BaiDuLocation;
import com.cydatra.medicallib.location.OnReceiveLocationListener;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class ChoiceHospitalActivity extends BaseActivity {

    private String TAG = "ChoiceHospitalActivity";

    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    @BindView(R.id.statelayout)
    StateLayout mStateLayout;

    private BaseAllRequest<SearchDoctorList> searchDoctorListRequest;//根据关键字搜索
    private HospitalDepartmentAdapter hospitalDepartmentAdapter;
    /**
     * Backing list for the hospital rows. The reply handlers clear or append to this same
     * instance, and row clicks index into it by position.
     */
    private List<HospitalsQueryCriteria> searchList2 = new ArrayList<>();
    /**
     * Page size sent with every list request. A load-more reply with fewer rows than this marks
     * the end of the list.
     */
    private int pageSize = 15;
    /**
     * Page number starting at 1. It is reset to 1 on a refresh or a city change, raised before
     * each load-more request, and lowered again if that request fails.
     */
    private int pageNo = 1;
    /**
     * Must be set before a request is issued, because both reply handlers branch on it to decide
     * between replacing and appending.
     */
    private int loadType = 1;//1 刷新,2 加载更多

    @BindView(R.id.toplineview)
    View toplineview;

    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.search_edit)
    TextView searchEdit;
    @BindView(R.id.lineview)
    View lineview;
    @BindView(R.id.custom_tv)
    TextView customTv;
    @BindView(R.id.custom_hint_tv)
    TextView customHintTv;
    @BindView(R.id.lineview2)
    View lineview2;
    @BindView(R.id.headView)
    LinearLayout headView;
    private View topView;

    /**
     * Id returned by the area picker. "0" selects all regions, "1" queries by cityName, any other
     * non-empty value is sent as the filter itself, and an empty value falls back to cityName.
     */
    private String cityID = "";
    private String cityName = "";
    /**
     * Set only from a location fix or the cached city, and passed to the area picker.
     */
    private String locationCityName = "";//根据经纬度定位到的城市
    private BaiDuLocation mBaiDuLocationInstance;

    AntiShakeUtil util = new AntiShakeUtil();

    /**
     * Views must be bound before initView and initData, which use cityTv, mRecyclerView and
     * mStateLayout. The adapter is attached after initData, and a refresh reply attaches a new
     * adapter in any case.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_hospital);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
        initHospitalDepartmentAdapter();

        updateHospitalDepartmentAdapter();
    }


    private void initView() {

        /**百度定位**/
        mBaiDuLocationInstance = BaiDuLocation.getBaiDuLocationInstance(this);
        // Only a fix reported with locType 1 updates cityName and triggers the city query. Any
        // other result only sets a fixed label and leaves cityName unchanged, so no list is
        // requested from here.
        mBaiDuLocationInstance.setOnReceiveLocationListener(new OnReceiveLocationListener() {
            @Override
            public void onReceiveLocation(int locType, String country, String province, String city,
                                          Double latitude, Double longitude, BDLocation location) {
                if (locType == 1) {
                    locationCityName = location.getAddress().city;//定位到的城市
                    cityName = locationCityName;
                    cityTv.setText(locationCityName);
                    getCityHospitalList(locationCityName);

                    LogUtil.i(TAG, "location.getAddress().city==" + location.getAddress().city);
                    LogUtil.i(TAG, "location.getAddress().address==" + location.getAddress().address);
                    LogUtil.i(TAG, "location.getAddress().cityCode==" + location.getAddress().cityCode);
                    LogUtil.i(TAG, "location.getAddress().country==" + location.getAddress().country);
                    LogUtil.i(TAG, "location.getAddress().countryCode==" + location.getAddress().countryCode);
                    LogUtil.i(TAG, "location.getAddress().district==" + location.getAddress().district);
                    LogUtil.i(TAG, "location.getAddress().province==" + location.getAddress().province);
                    LogUtil.i(TAG, "location.getAddress().street==" + location.getAddress().street);
                    LogUtil.i(TAG, "location.getAddress().streetNumber==" + location.getAddress().streetNumber);

                } else {
                    cityTv.setText("上海");

                }
            }
        });

        /**
         *搜索医院
         */
        searchEdit.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                Intent intent = new Intent(mContext, SearchHospitalActivity.class);
                startActivityForResult(intent, 105);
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
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        if (!TextUtils.isEmpty(cityID)) {
                            // With |, both sides are evaluated. cityID "0" or the name 全国 sends an
                            // empty filter, which requests every city.
                            if (cityID.equals("0") | cityName.equals("全国")) {
                                getCityHospitalList("");
                            } else if (cityID.equals("1")) {
                                getCityHospitalList(cityName);
                            } else {
                                getCityHospitalList(cityID);
                            }
                        } else {
                            // Without an id, a non-empty name is used. With neither, the
                            // unfiltered query runs with the empty cityName as its keyword.
                            if (!TextUtils.isEmpty(cityName)) {
                                getCityHospitalList(cityName);
                            } else {
                                getHospitalList(cityName);
                            }
                        }

                        mRecyclerView.refreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Set inside the delayed task, just before the request, so the reply is
                        // appended rather than replacing the list.
                        loadType = 2;
                        if (!TextUtils.isEmpty(cityID)) {
                            if (cityID.equals("0") | cityName.equals("全国")) {
                                getCityHospitalList("");
                            } else if (cityID.equals("1")) {
                                getCityHospitalList(cityName);
                            } else {
                                getCityHospitalList(cityID);
                            }
                        } else {
                            if (!TextUtils.isEmpty(cityName)) {
                                getCityHospitalList(cityName);
                            } else {
                                getHospitalList(cityName);
                            }
                        }

                    }
                }, 500);
                pageNo += 1;
            }
        });

    }

    /**
     * A cached non-empty city is shown and queried at once, and a null cache starts location after
     * 500 ms. An empty cached string does neither, which leaves cityName empty so the unfiltered
     * request below runs.
     */
    private void initData() {

        String currentCity = AppCache.getCurrentCity();
        if (currentCity != null) {
            if (!TextUtils.isEmpty(currentCity)) {
                cityName = currentCity;
                locationCityName = currentCity;
                cityTv.setText(currentCity);
                getCityHospitalList(cityName);
            }
        } else {
            //先根据经纬度定位城市
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mBaiDuLocationInstance.startBaiDuLocation();
                }
            }, 500);
        }

        setHeadTitle(getString(R.string.choice_hospital));
        setHeadleftBackgraud(R.drawable.icon_returned);

        // With no network, nothing is requested from here, although a cached-city request above
        // may already have been sent.
        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            // This request runs only when no cached city was requested above, so a city list is
            // not replaced by the unfiltered one.
            if (TextUtils.isEmpty(cityName)) {
                getHospitalList("");
            }
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }


    /**
     * 搜索数据
     *
     * @param searchContent
     */
    public void getSearchList(String searchContent) {
        String appUserToken = UserCache.getAppUserToken();
        searchDoctorListRequest.startBaseAllRequest("", RequestManage.getSearchDoctorList(appUserToken, searchContent));
    }


    /**
     * 初始化医院列表适配器
     */
    public void initHospitalDepartmentAdapter() {
        // Builds a fresh adapter over searchList2 and attaches it, so calling this again after a
        // refresh replaces the recycler's adapter rather than notifying the old one.
        hospitalDepartmentAdapter = new HospitalDepartmentAdapter(mContext, searchList2);
        hospitalDepartmentAdapter.setmOnViewClickLitener(new HospitalDepartmentAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                // A tap is dropped when util.check reports its view id.
                if (util.check(view.getId())) {
                    return;
                }
                //医院
                HospitalsQueryCriteria detail = searchList2.get(position);
                String id = detail.getId();
                String name = detail.getName();

                // The chosen row's id and name go back to whichever activity started this one.
                // setResult delivers the result to that caller, whatever component is set on the
                // intent.
                Intent intent = new Intent();
                intent.setClass(mContext, NewMedicalRecordsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRecyclerView.setAdapter(hospitalDepartmentAdapter);
    }


    /**
     * 自定义
     */
    public void goToCustomEdit() {
        // A null cityID is turned into an empty string before it is sent, and the custom entry
        // comes back under code 103.
        Intent intent = new Intent();
        intent.setClass(mContext, CustomEditActivity.class);

        intent.putExtra("intentType", 1);

        if (TextUtils.isEmpty(cityID)) {
            cityID = "";
        }
        intent.putExtra("cityID", cityID);
        intent.putExtra("cityName", cityName);
        startActivityForResult(intent, 103);

    }

    /**
     * 选择城市
     */
    public void goToChoiceArea() {
        // Passes the located city to the picker, whose choice returns under code 101 with cityID,
        // cityName and provinceName.
        Intent intent = new Intent();
        intent.setClass(mContext, ChoiceAreaActivity.class);
        intent.putExtra("locationCityName", locationCityName);
        startActivityForResult(intent, 101);
    }


    /**
     * 查询医院相关信息列表
     */
    public void getHospitalList(String keyword) {
        // Requests one page of hospitals matching keyword, sending pageNo and pageSize as strings.
        // Success is signalled by returncode "10000", and a successful reply goes to refreshUI.
        new BaseAllRequest<SearchInfoList>() {
            @Override
            public void onRequest(SearchInfoList searchInfoList) {
                LogUtil.d(TAG, "searchInfoList receive:" + searchInfoList.toString());
                // Any exception while reading the response is printed and not rethrown, and the
                // list is redrawn from what it holds.
                try {
                    String returncode = searchInfoList.getReturncode();
                    String msg = searchInfoList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));

                    if (returncode.equals("10000")) {
                        SearchInfoList.SearchInfoListDetails data = searchInfoList.getData();
                        refreshUI(data);
                    } else {
                        ToastUtil.showToast(msg);
                        onHospitalListFailed();
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    onHospitalListFailed();
                }
            }
        }.startBaseAllRequest("", RequestManage.getHospitalList(UserCache.getAppUserToken(), keyword, pageNo + "", pageSize + ""));
    }

    /**
     * After a failed load-more, pageNo is stepped back so the next load-more asks for the same
     * page again. For example, a failed fetch of page 3 leaves pageNo at 2, and the next load-more
     * raises it back to 3. A failed refresh keeps the current rows, and the state layout is then
     * updated from what the list holds.
     */
    private void onHospitalListFailed() {
        if (loadType == 2) {
            pageNo -= 1;
            mRecyclerView.loadMoreComplete();
        }
        hospitalDepartmentAdapter.notifyDataSetChanged();
        mStateLayout.checkData(searchList2);
    }

    /**
     * On a refresh, the rows are replaced and a new adapter is attached. On a load-more, they are
     * appended and the page size decides whether more may follow: with pageSize 15, a reply of 15
     * rows allows another load-more, while a reply of 9 rows sets no-more.
     */
    private void refreshUI(SearchInfoList.SearchInfoListDetails data) {
        List<HospitalsQueryCriteria> hospitals = data.getHospitals();

        if (loadType == 1) {//刷新
            searchList2.clear();
            searchList2.addAll(hospitals);
            initHospitalDepartmentAdapter();
        } else if (loadType == 2) {//加载更多
            searchList2.addAll(hospitals);
            if (hospitals == null || hospitals.size() >= pageSize) {
                mRecyclerView.loadMoreComplete();
            } else {
                mRecyclerView.setNoMore(true);
            }
            hospitalDepartmentAdapter.notifyDataSetChanged();
        }

        mStateLayout.checkData(searchList2);
    }


    /**
     * 根据定位或切换的城市查询医院相关信息列表
     */
    public void getCityHospitalList(String cityName) {
        // Same flow as getHospitalList but with the city query, where the parameter, which shadows
        // the field, may be a city name, a city id, or empty for all cities. Replies go to
        // refreshCityHospitalUI.
        new BaseAllRequest<SearchInfoList>() {
            @Override
            public void onRequest(SearchInfoList searchInfoList) {
                LogUtil.d(TAG, "searchInfoList receive:" + searchInfoList.toString());
                try {
                    String returncode = searchInfoList.getReturncode();
                    String msg = searchInfoList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));

                    if (returncode.equals("10000")) {
                        SearchInfoList.SearchInfoListDetails data = searchInfoList.getData();
                        refreshCityHospitalUI(data);
                    } else {
                        ToastUtil.showToast(msg);
                        onHospitalListFailed();
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    onHospitalListFailed();
                }
            }
        }.startBaseAllRequest("", RequestManage.getCityHospitalList(UserCache.getAppUserToken(), cityName, pageNo + "", pageSize + ""));
    }

    /**
     * Same replace-or-append logic as refreshUI, applied to city replies. Both handlers share
     * searchList2 and the paging fields.
     */
    private void refreshCityHospitalUI(SearchInfoList.SearchInfoListDetails data) {
        List<HospitalsQueryCriteria> hospitals = data.getHospitals();

        if (loadType == 1) {//刷新
            searchList2.clear();
            searchList2.addAll(hospitals);
            initHospitalDepartmentAdapter();
        } else if (loadType == 2) {//加载更多
            searchList2.addAll(hospitals);
            if (hospitals == null || hospitals.size() >= pageSize) {
                mRecyclerView.loadMoreComplete();
            } else {
                mRecyclerView.setNoMore(true);
            }
            hospitalDepartmentAdapter.notifyDataSetChanged();
        }

        mStateLayout.checkData(searchList2);
    }

    /**
     * Reached through the view binding for the city label and both custom entries. Rapid repeats
     * on one id are dropped first.
     */
    @OnClick({R.id.city_tv, R.id.custom_tv, R.id.custom_hint_tv})
    public void onViewClicked(View view) {
        if (util.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.city_tv:
                goToChoiceArea();
                break;
            case R.id.custom_tv:
            case R.id.custom_hint_tv:
                goToCustomEdit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK and data are handled, so a cancelled screen leaves all state
        // unchanged.
        if (resultCode == RESULT_OK && data != null) {
            String name;
            String id;
            switch (requestCode) {
                case 101:
                    cityID = data.getStringExtra("cityID");
                    cityName = data.getStringExtra("cityName");
                    String provinceName = data.getStringExtra("provinceName");
                    LogUtil.i(TAG, "provinceName==" + provinceName + "  cityName  cityID==" + cityID);

                    // A new area always restarts from a refresh of page 1.
                    pageNo = 1;
                    loadType = 1;
                    // The label shows the city name, except that 不限 shows the province name and 全国
                    // is shown unchanged.
                    if (!TextUtils.isEmpty(cityName))
                        cityTv.setText(cityName);
                    if (cityName.equals("不限")) {
                        cityTv.setText(provinceName);
                    } else if (cityName.equals("全国")) {
                        cityTv.setText("全国");
                    }

                    // For example, cityID "1" with name X queries by X, and cityID "25" queries by
                    // "25". An empty id with an empty name sends no request and leaves the current
                    // rows.
                    if (!TextUtils.isEmpty(cityID)) {
                        if (cityID.equals("0") | cityName.equals("全国")) {//全国的医院
                            getCityHospitalList("");
                        } else if (cityID.equals("1")) {
                            getCityHospitalList(cityName);
                        } else {
                            getCityHospitalList(cityID);
                        }
                    } else {
                        if (!TextUtils.isEmpty(cityName)) {
                            getCityHospitalList(cityName);
                        }
                    }

                    break;
                case 102:
                    // Reloads the current cityName from page 1, replacing the rows.
                    pageNo = 1;
                    loadType = 1;
                    getCityHospitalList(cityName);

                    break;
                case 103:
                    //自定义医院返回值
                    id = data.getStringExtra("id");
                    name = data.getStringExtra("name");

                    Intent intent = new Intent();
                    intent.setClass(mContext, NewMedicalRecordsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("name", name);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case 105:
                    //选择输入搜索医院
                    id = data.getStringExtra("id");
                    name = data.getStringExtra("name");
                    Intent intent2 = new Intent();
                    intent2.setClass(mContext, NewMedicalRecordsActivity.class);
                    intent2.putExtra("id", id);
                    intent2.putExtra("name", name);
                    setResult(RESULT_OK, intent2);
                    finish();
                    break;
            }
        }

    }


    protected void onDestroy() {
        //清除所有快速点击记录
        AntiShakeUtil.clearLimitQueue();
        super.onDestroy();
    }

    protected void onResume() {
        // The same simple class name is given to onPageStart here and to onPageEnd in onPause, so
        // the analytics start and end calls pair up.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        super.onResume();
    }

    protected void onPause() {
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        super.onPause();
    }

    public void updateHospitalDepartmentAdapter() {
    }
}
