/*
 * Shows a cancer-education screen backed by a server list. On creation it places a CancerFragment
 * in the container, builds the list request and sends it if the network is usable. A response with
 * return code "10000" copies the entries into cancerList and binds a new adapter over it to the
 * RecyclerView, with the first entry selected. Tapping an entry's layout passes that entry to the
 * listener set through setOnChangeListener and highlights it.
 */
package com.cydatra.freelyhealth.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.CancerAdapter;
import com.cydatra.freelyhealth.fragment.CancerFragment;
import com.cydatra.freelyhealth.model.CancerDetails;
import com.cydatra.freelyhealth.model.CancerList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class UnderstandingCancerActivity extends BaseActivity {

    private String TAG = "UnderstandingCancerActivity";

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private CancerFragment cancerFragment;

    /**
     * Holds the entries shown by the adapter; refreshUI replaces its contents rather than the list
     * itself, so the adapter's position-based lookups stay in step with it.
     */
    private List<CancerDetails> cancerList = new ArrayList<>();
    CancerAdapter cancerAdapter;

    BaseAllRequest<CancerList> cancerRequest;

    /**
     * 接口回调，将选中的肿瘤数据传值
     */
    private OnChangeListener onchangedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_understanding_cancer);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        getHeadLeftTextView().setText("");
        setHeadRightVisibility(View.GONE);

        initView();
        initData();

        // initCityRequest must run before getCity, because getCity starts the request through
        // cancerRequest, which is only assigned here.
        initCityRequest();
        getCity();


    }

    private void initData() {
        setHeadTitle("肿瘤科普");

    }

    /**
     * Sets up the list layout and swaps in a new CancerFragment; its arguments ("position" set to
     * "0") are attached before the transaction is committed.
     */
    private void initView() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        cancerFragment = new CancerFragment();
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        ft.replace(R.id.fragment_container, cancerFragment);
        Bundle args = new Bundle();
        args.putString("position", "0");
        cancerFragment.setArguments(args);
        ft.commit();

    }

    /**
     * Sends the cancer list request only when the network check passes; otherwise it shows a toast
     * and sends nothing.
     */
    public void getCity() {
        if (!NetUtil.isNetworkEnable(mContext)) {
            ToastUtil.showToast("网络不好，请检查网络");
        } else {
            cancerRequest.startBaseAllRequest("",
                    RequestManage.getCancerList());
        }
    }

    public void initCityRequest() {
        cancerRequest = new BaseAllRequest<CancerList>() {

            // Any exception while reading the response, such as a missing return code, is caught
            // and printed, so the screen then stays unchanged.
            @Override
            public void onRequest(
                    CancerList cancerList) {
                try {

                    LogUtil.i(TAG, " cancerList.toString()   ===" + cancerList.toString());
                    String returnCode = cancerList.getReturncode();
                    String msg = cancerList.getMsg();
                    // Only code "10000" counts as success; any other code shows the server's
                    // message as a toast.
                    if (returnCode.equals("10000")) {

                        CancerList.CancerListDetails information = cancerList.getData();
                        refreshUI(information);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        };
    }

    private void refreshUI(CancerList.CancerListDetails datas) {
        List<CancerDetails> aizhengs = datas.getAizhengs();
        // An empty or null entry list leaves the current list and adapter as they were.
        if (aizhengs != null && aizhengs.size() > 0) {
            cancerList.clear();
            cancerList.addAll(aizhengs);
            initAdapter();

        }

    }


    /**
     * Builds a fresh adapter on every successful refresh, wires its click handling, then selects
     * entry 0, which refreshUI guarantees exists.
     */
    public void initAdapter() {
        cancerAdapter = new CancerAdapter(mContext, cancerList);
        cancerAdapter.setmOnViewClickLitener(new CancerAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {

                if (view.getId() == R.id.cancerLayout) {

                    // A tap is ignored unless a listener has been registered; otherwise the tapped
                    // entry is sent out and the selection highlight moves to it.
                    if (onchangedListener != null) {
                        onchangedListener.changeText(cancerList.get(position));
                        cancerAdapter.setSelectItem(position);
                        cancerAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mRecyclerView.setAdapter(cancerAdapter);
        onchangedListener.changeText(cancerList.get(0));
        cancerAdapter.setSelectItem(0);

    }


    /**
     * 描述：设置选中项变化的回调。
     */
    public void setOnChangeListener(OnChangeListener onChangListener) {
        this.onchangedListener = onChangListener;
    }

    /**
     * 描述: 选中项变化的回调接口，接收选中的肿瘤数据。
     */
    public interface OnChangeListener {
        void changeText(CancerDetails s);
    }

}
