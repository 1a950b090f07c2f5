/*
 * Lets the user choose an examination institution in one city and returns the choice to the screen
 * that opened this one. cityID comes from the launching intent. getAddress sends cityID and a
 * search key to the server through addressRequest, which initAddressRequest must build first. A
 * successful response fills searchAddressList and builds a new adapter over it. Tapping a row
 * returns that row's address, name and id with RESULT_OK and finishes the activity. The server
 * does the searching: each change to non-empty text sends one request, while pull refresh and the
 * refresh button reload with an empty key.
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
import com.cydatra.freelyhealth.adapter.AddressAdapter;
import com.cydatra.freelyhealth.model.Address;
import com.cydatra.freelyhealth.model.AddressList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.MakeAppointmentActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构界面
 */
public class SearchCityAddressActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {
    private String TAG = "SearchCityAddressActivity";
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    private View topview;
    private int intentType = 0;

    /**
     * The rows the adapter shows; each successful response replaces them, so click positions index
     * the latest result.
     */
    private List<Address> searchAddressList = new ArrayList<Address>();
    AddressAdapter addressAdapter;
    /**
     * Read from the intent in initData and passed with every request, so it must be set before
     * getAddress first sends.
     */
    private String cityID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        mContext = this;
        ButterKnife.bind(this);//绑定初始化注解
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        // Must run before initData, because initData calls getAddress, which uses addressRequest.
        initAddressRequest();
        initData();
        getAddress("");

    }

    /**
     * 初始化控件
     */
    private void initView() {
        mStateLayout.setRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reloads the whole city list with an empty key, whatever the search field holds;
                // the response handler stops the indicator.
                getAddress("");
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
                String txtName = searchEdit.getText().toString();
                // Clearing the field sends nothing, so the last result stays until a refresh. For
                // example, typing "a" then "b" sends the keys "a" and "ab". Deleting both
                // characters sends one more request with "a" and none for "".
                if (txtName.length() > 0) {
                    getAddress(txtName);
                }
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

    BaseAllRequest<AddressList> addressRequest;

    /**
     * 获取机构
     */
    public void getAddress(String key) {
        // With no network, the no-network view is shown and no request is sent.
        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            addressRequest.startBaseAllRequest("",
                    RequestManage.getTaoCanJiGouList(cityID, key));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }


    private void initData() {

        cityID = getIntent().getStringExtra("cityID");
        LogUtil.d(TAG, "cityID====" + cityID);
        setHeadTitle("体检机构");
        setHeadleftBackgraud(R.drawable.icon_returned);
        getAddress("");
    }

    /**
     * 地址请求
     */
    public void initAddressRequest() {
        addressRequest = new BaseAllRequest<AddressList>() {
            @Override
            public void onRequest(AddressList result) {
                try {
                    // Called first, so the pull indicator stops whatever the response contains.
                    mRecyclerView.refreshComplete();
                    LogUtil.i(TAG,
                            " searchAddressList()   ===" + result.toString());
                    String returncode = result.getReturncode();
                    String msg = result.getMsg();
                    // Only "10000" leads to refreshUI. Other codes show the empty view and the
                    // server's message, and a null result or field ends in the catch below.
                    if (returncode.equals("10000")) {
                        AddressList.AddressListDetails addressListDetails = result.getData();
                        refreshUI(addressListDetails);
                    } else {
                        mStateLayout.checkData(new ArrayList<Address>());
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mStateLayout.checkData(new ArrayList<Address>());
                }

            }

        };
    }


    /**
     * 更新UI
     *
     * @param addressListDetails
     */
    private void refreshUI(AddressList.AddressListDetails addressListDetails) {
        // A null or empty list shows the empty view and leaves searchAddressList unchanged.
        List<Address> addressList = addressListDetails.getJigous();
        if (addressList == null || addressList.size() <= 0) {
            //显示空布局
            mStateLayout.checkData(new ArrayList<Address>());
        } else {
            //有数据，显示主布局
            mStateLayout.checkData(addressList);
            searchAddressList.clear();
            searchAddressList.addAll(addressList);
            initAdapter();
        }

    }

    /**
     * 设置adapter
     */
    public void initAdapter() {
        // A new adapter is built for each load, and the click listener is attached to it each
        // time.
        addressAdapter = new AddressAdapter(mContext, searchAddressList);

        addressAdapter.setmOnViewClickLitener(new AddressAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View v, int posion) {
                switch (v.getId()) {
                    case R.id.addressLayout:
                        Address m = searchAddressList.get(posion);
                        String name = m.getName();
                        String id = m.getId();
                        String address = m.getAddress();
                        // 返回所选机构
                        Intent intent2 = new Intent(mContext, MakeAppointmentActivity.class);
                        // This intent only carries the extras back through setResult; nothing is
                        // started with it.
                        intent2.putExtra("address", address);
                        intent2.putExtra("name", name);
                        intent2.putExtra("id", id);
                        // setResult is called before finish so the caller receives the chosen
                        // institution.
                        SearchCityAddressActivity.this.setResult(RESULT_OK, intent2);
                        SearchCityAddressActivity.this.finish();
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(addressAdapter);
    }


    @Override
    public void loginClick() {

    }

    @Override
    public void refreshClick() {
        // Reloads with an empty key, not with the current search text.
        getAddress("");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page is recorded under the class's simple name, and onPause ends the same name, so
        // these calls must stay paired.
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
