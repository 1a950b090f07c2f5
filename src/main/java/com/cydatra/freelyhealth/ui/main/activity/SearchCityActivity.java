/*
 * Lets the user pick a city from a list fetched from the server and narrow that list by typing.
 * onCreate must build cityRequest in initCityRequest before getCity runs it. The response handler
 * copies the cities into allCityList and searchCityList, then builds a new adapter over
 * searchCityList. Typing filters allCityList locally into searchCityList without sending a new
 * request. Tapping a row opens SearchCityAddressActivity with that city's id, and the state
 * layout's refresh button clears the filter and reloads.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.CityAdapter;
import com.cydatra.freelyhealth.model.City;
import com.cydatra.freelyhealth.model.CityList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市界面
 */
public class SearchCityActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {
    private String TAG = "SearchCityActivity";
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    private View topview;
    private int intentType = 0;

    /**
     * The rows the adapter shows, which click positions index into; each successful load and each
     * filter run rebuild this list in place.
     */
    private List<City> searchCityList = new ArrayList<City>();
    /**
     * The full server list, replaced only in refreshUI, so filtering never needs another request.
     */
    private List<City> allCityList = new ArrayList<City>();
    CityAdapter cityAdapter;
    private String cityID = "";
    private String taocanID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);
        mContext = this;
        ButterKnife.bind(this);//绑定初始化注解
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initSearchRequest();
        initData();
        initCityRequest();
        getCity();

    }

    /**
     * 初始化控件
     */
    private void initView() {
        mStateLayout.setRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Pull refresh below only stops the indicator and does not fetch again; a reload goes
        // through refreshClick instead.
        mRecyclerView.setPullRefreshEnabled(true);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);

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

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d(TAG, "onTextChanged():s=" + s.toString());
                // Reads the whole field on every change, including deletions, so the filter always
                // reflects the current text.
                String txtName = searchEdit.getText().toString();
                getSearchList(txtName);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

    }

    public void initSearchRequest() {

    }

    /**
     * Keeps the cities whose name contains name as a case-sensitive substring. Cities with a null
     * name are dropped even for an empty query. For example, with names "ab", "bc" and "cd",
     * typing "b" leaves "ab" and "bc", and "" keeps all three. Before the first response
     * allCityList is empty and the adapter is still null, so nothing is shown.
     */
    public void getSearchList(String name) {
        searchCityList.clear();
        for (City city : allCityList) {
            if (city.getName() != null && city.getName().contains(name)) {
                searchCityList.add(city);
            }
        }
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Built in initCityRequest. If getCity runs first, it throws a NullPointerException.
     */
    BaseAllRequest<CityList> cityRequest;

    /**
     * 获取城市
     */
    public void getCity() {
        // With no network, the no-network view is shown and no request is sent.
        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            cityRequest.startBaseAllRequest("",
                    RequestManage.getTaoCanCityList());
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }


    private void initData() {

        taocanID = getIntent().getStringExtra("taocanID");
        cityID = getIntent().getStringExtra("cityID");
        setHeadTitle("城市");
        setHeadleftBackgraud(R.drawable.icon_returned);
        // At this point no data has arrived yet, so this call only empties searchCityList.
        getSearchList("");
    }

    /**
     * 城市请求
     */
    public void initCityRequest() {
        cityRequest = new BaseAllRequest<CityList>() {
            @Override
            public void onRequest(CityList result) {
                // A null result or return code throws here; it is logged and the empty layout is
                // shown.
                try {
                    LogUtil.i(TAG,
                            " CityList.toString()   ===" + result.toString());
                    String returncode = result.getReturncode();
                    String msg = result.getMsg();
                    // Only the code "10000" leads to refreshUI. Any other code shows the empty
                    // view and the server's message and leaves the earlier lists unchanged.
                    if (returncode.equals("10000")) {
                        CityList.CityListDetails cityListDetails = result.getData();
                        refreshUI(cityListDetails);
                    } else {
                        mStateLayout.checkData(new ArrayList<City>());
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mStateLayout.checkData(new ArrayList<City>());
                }

            }

        };
    }


    /**
     * 更新UI
     *
     * @param cityListDetails
     */
    private void refreshUI(CityList.CityListDetails cityListDetails) {
        // A null or empty city list shows the empty view and keeps allCityList and searchCityList
        // as they were.
        List<City> cityList = cityListDetails.getCitys();
        if (cityList == null || cityList.size() <= 0) {
            //显示空布局
            mStateLayout.checkData(new ArrayList<City>());
        } else {
            //有数据，显示主布局
            mStateLayout.checkData(cityList);
            allCityList.clear();
            allCityList.addAll(cityList);
            searchCityList.clear();
            searchCityList.addAll(cityList);
            // Each successful load creates a new adapter, so the click listener is attached again
            // to that new adapter.
            initAdapter();

        }

    }

    /**
     * 设置adapter
     */
    public void initAdapter() {
        cityAdapter = new CityAdapter(mContext, searchCityList);

        cityAdapter.setmOnViewClickLitener(new CityAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View v, int posion) {
                switch (v.getId()) {
                    case R.id.cityLayout:
                        // posion indexes searchCityList, so it points to the filtered row the user
                        // tapped, not to a row of allCityList.
                        City m = searchCityList.get(posion);
                        Intent intent2 = new Intent(mContext, SearchCityAddressActivity.class);
                        intent2.putExtra("cityID", m.getId());
                        startActivity(intent2);
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(cityAdapter);
    }


    @Override
    public void loginClick() {

    }

    @Override
    public void refreshClick() {
        // Resets the filter, but the text in search_edit stays; the next change to the field
        // filters again.
        getSearchList("");
        getCity();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page is recorded under the class's simple name, and onPause ends the page with the
        // same name, so the two calls must stay paired.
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
