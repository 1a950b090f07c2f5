/*
 * Lets the user pick a medical check-up institution from a server list and returns the choice to
 * the calling screen. Every request carries the taocanID and cityID extras plus a name filter,
 * which is empty at first and on pull refresh and otherwise holds the search box text. Each
 * response goes to refreshUI, which replaces the shared list and rebuilds the adapter. Tapping a
 * row puts its address, name and id into the result and finishes. addressRequest must be created
 * in initAddressRequest before getAddress runs.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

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
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.Address;
import com.cydatra.freelyhealth.model.AddressList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressActivity extends BaseActivity implements StateLayout.OnViewRefreshListener  {

    private String  TAG="SearchAddressActivity";
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    private int intentType=0;
    @BindView(R.id.search_edit)
    EditText   searchEdit;

    /**
     * Backing list for the adapter, replaced by each non-empty result. Click positions index into
     * it.
     */
    private List<Address> searchAddressList=new ArrayList<>();
    private  View  topview;
    /**
     * Both values are overwritten in initData with the intent extras and are sent with every
     * request. getStringExtra returns null when an extra is absent.
     */
    private String cityID="";
    private String taocanID="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        mContext=this;
        ButterKnife.bind(this);
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        // initData must set the ids and initAddressRequest must create the request before the
        // first getAddress call below.
        initView();
        initSearchRequest();
        initData();
        initAddressRequest();
        getAddress("");


    }

    private void initView() {
        mStateLayout.setRefreshListener(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        //设置下拉刷新的样式
        mRecyclerView.setRefreshProgressStyle(22);
        //设置加载样式
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull refresh ignores the search box and reloads with an empty name.
                getAddress("");
            }

            @Override
            public void onLoadMore() {

                // The list has no paging, so load-more just closes the footer.
                mRecyclerView.loadMoreComplete();
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d(TAG,"onTextChanged():s="+s.toString());
                // Every change that leaves non-empty text sends a new request. Clearing the box
                // sends nothing, so the last results stay on screen.
                String  searchText=searchEdit.getText().toString();
                if(searchText.length() >0){

                    getAddress(searchText);

                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    public void  getSearchList(String jigouid){

    }

    /**
     * Shows the loading view, then requests institutions for the user token, taocanID, cityID and
     * name. When offline it shows a toast and the no-network view.
     */
    public void getAddress(String name) {
        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            String appUserToken = UserCache.getAppUserToken();
            addressRequest.startBaseAllRequest("", RequestManage.getJiGouAddressList(appUserToken
                    ,taocanID,cityID,name));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }

    }
    private void initData() {
        Intent intent = getIntent();
        this.taocanID = intent.getStringExtra("taocanID");
        this.cityID  = intent.getStringExtra("cityID");
        this.setHeadTitle("体检机构");
        setHeadleftBackgraud(R.drawable.icon_returned);
        getSearchList("");
    }

    BaseAllRequest<AddressList> addressRequest;
    public void initAddressRequest(){
        addressRequest=new BaseAllRequest<AddressList>() {
            @Override
            public void onRequest(AddressList searchAddressList) {

                try {
                    // Stops the pull header on every response, whether it succeeded or failed.
                    mRecyclerView.refreshComplete();

                    LogUtil.i(TAG, " searchAddressList()   ===" + searchAddressList.toString());
                    String returncode = searchAddressList.getReturncode();
                    String msg = searchAddressList.getMsg();

                    // Only "10000" counts as success. Otherwise the state layout gets an empty
                    // list and the server message is shown as a toast.
                    if (returncode.equals("10000")) {
                        AddressList.AddressListDetails data = searchAddressList.getData();
                        refreshUI(data);

                    } else {
                        mStateLayout.checkData(new ArrayList<>());
                        ToastUtil.showToast(msg);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

    }
    private void refreshUI(AddressList.AddressListDetails data) {
        List<Address> jigous = data.getJigous();
        // A null or empty result shows the empty state but leaves searchAddressList and the
        // adapter unchanged.
        if (jigous != null&&jigous.size()>0) {
            mStateLayout.checkData(jigous);
            searchAddressList.clear();
            searchAddressList.addAll(jigous);
            initAdapter();

        } else {

            mStateLayout.checkData(new ArrayList<>());

        }
    }
    AddressAdapter  addressAdapter;
    /**
     * 设置显示 适配器
     */
    public void initAdapter() {
        // A new adapter is made over the shared list for each non-empty result.
        addressAdapter = new AddressAdapter(mContext, searchAddressList);
        addressAdapter.setmOnViewClickLitener(new AddressAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                if (view.getId()==R.id.addressLayout){
                    Address address=searchAddressList.get(position);
                    String name=address.getName();
                    String id=address.getId();
                    String address1 = address.getAddress();
                    // This intent is never started. It only carries the "address", "name" and "id"
                    // extras back to the caller through setResult.
                    Intent intent=new Intent(mContext,MakeAppointmentActivity.class);
                    intent.putExtra("address",address1);
                    intent.putExtra("name",name);
                    intent.putExtra("id",id);

                    setResult(RESULT_OK, intent);
                    finish();


                }

            }
        });

        mRecyclerView.setAdapter(addressAdapter);


    }


    @Override
    public void refreshClick() {

        getSearchList("");

    }

    @Override
    public void loginClick() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the MobclickAgent calls in onPause, so the page is tracked while it is
        // visible.
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }


    public void initSearchRequest(){

    }
}
