/*
 * Lets the user pick a region: a province list in the RecyclerView on one side and a CityFragment
 * in the frame container on the other. onCreate builds the fragment, prepares the area request,
 * starts it, and registers with EventBus, in that order. A successful reply fills the province
 * list with a synthetic hot-area entry on top and selects it. Each tap passes the chosen
 * ProvinceInfo to the OnChangeListener. A CityEvent whose message carries city name, city id and
 * province name ends the page with those values as its result.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.mine.ProvinceAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.fragment.CityFragment;
import com.cydatra.freelyhealth.model.mine.AreaInfo;
import com.cydatra.freelyhealth.model.mine.CityInfo;
import com.cydatra.freelyhealth.model.mine.ProvinceInfo;
import com.cydatra.freelyhealth.server.event.CityEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择区域页面
 */
public class ChoiceAreaActivity extends BaseActivity {

    /**
     * Tag for every LogUtil line in this class.
     */
    private String TAG = "ChoiceAreaActivity";

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.statelayout)
    StateLayout mStateLayout;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Placed in fragment_container by initView with a "position" argument of "0".
     */
    private CityFragment cityFragment;

    /**
     * Backing list shared with ProvinceAdapter; after a non-empty load, index 0 is always the
     * hot-area entry and the server's provinces follow in their order.
     */
    private List<ProvinceInfo> provinceInfoList = new ArrayList<>();

    ProvinceAdapter provinceAdapter;

    BaseAllRequest<AreaInfo> areaRequest;

    /**
     * Gets the ProvinceInfo for each province tap and for the default selection made in
     * initAdapter.
     */
    private OnChangeListener onchangedListener;

    /**
     * Stays empty when the caller passes no "locationCityName" extra; the read in initData can
     * also leave it null, and TextUtils.isEmpty treats both alike.
     */
    private String locationCityName = "";//定位当前城市名称

    private String selectProvinceName = "";//选择的省份名称;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_area);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        getHeadLeftTextView().setText("");
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
        // initCityRequest must run before getCity, because getCity calls areaRequest and would
        // otherwise hit a null field.
        initCityRequest();
        getCity();
        EventBus.getDefault().register(this);
    }

    /**
     * 数据处理
     */
    private void initData() {
        setHeadTitle(getString(R.string.choice_area));
        locationCityName = getIntent().getStringExtra("locationCityName");
    }

    /**
     * 视图初始化
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ChoiceAreaActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        cityFragment = new CityFragment();
        transaction.replace(R.id.fragment_container, cityFragment);
        Bundle bundle = new Bundle();
        // The fragment's position argument is a String, built by concatenation, not an int.
        bundle.putString("position", "" + 0);
        cityFragment.setArguments(bundle);
        // commit only schedules the transaction, so the fragment is attached later, after onCreate
        // goes on.
        transaction.commit();
    }

    /**
     * 获取区域列表
     */
    public void getCity() {
        // When offline, only a toast is shown; the state layout keeps whatever view it had.
        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            String appUserToken = UserCache.getAppUserToken();
            // Uses the cached variant of the request; the reply arrives in areaRequest.onRequest,
            // which calls refreshUI.
            areaRequest.startBaseAllCacheRequest("", RequestManage.getSysAreasProvinceCity(""));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
        }
    }

    /**
     * 获取区域列表初始化
     */
    public void initCityRequest() {
        areaRequest = new BaseAllRequest<AreaInfo>() {
            @Override
            public void onRequest(AreaInfo areaInfo) {
                // Any exception while handling the reply, such as a null return code, is only
                // printed, so the screen stays in its last state.
                try {
                    LogUtil.i(TAG, " areaInfo.toString()   ===" + areaInfo.toString());
                    String RESP_CODE = areaInfo.getReturncode();
                    String msg = areaInfo.getMsg();
                    // Only return code "10000" updates the list; any other code shows the server's
                    // message as a toast.
                    if (RESP_CODE.equals("10000")) {
                        AreaInfo.AreaInfoDetails areaInfoDetails = areaInfo.getData();
                        refreshUI(areaInfoDetails);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * 更新界面
     *
     * @param areaInfoDetails
     */
    private void refreshUI(AreaInfo.AreaInfoDetails areaInfoDetails) {
        // This local list shadows the field; the hot-area entry is inserted into it before its
        // contents are copied into the field.
        List<ProvinceInfo> provinceInfoList = areaInfoDetails.getSysAreas();
        mStateLayout.checkData(provinceInfoList);

        // A null or empty reply leaves the previous rows and adapter untouched.
        if (provinceInfoList != null && provinceInfoList.size() > 0) {
            this.provinceInfoList.clear();
            ProvinceInfo provinceInfoLocation = new ProvinceInfo();
            provinceInfoLocation.setProvinceid("001");
            provinceInfoLocation.setProvince("热门区域");
            List<CityInfo> list = new ArrayList<>();
            // Two passes: pass 0 adds the nationwide city with id "0"; pass 1 adds the located
            // city with id "1" and islocation "1" only when a location name exists. With a name,
            // the entry has two cities; without one, it has one.
            for (int i = 0; i < 2; i++) {
                final CityInfo cityInfo = new CityInfo();
                cityInfo.setCityid(i + "");
                if (i == 0) {
                    cityInfo.setCity("全国");
                    list.add(cityInfo);
                } else {
                    //定位得到的位置在热门城市
                    if (!TextUtils.isEmpty(locationCityName)) {
                        cityInfo.setCity(locationCityName);
                        cityInfo.setIslocation("1");
                        list.add(cityInfo);
                    }
                }
            }
            provinceInfoLocation.setCitys(list);
            // The hot-area entry becomes row 0. For example, 34 server provinces give 35 rows in
            // the field.
            provinceInfoList.add(0, provinceInfoLocation);
            this.provinceInfoList.addAll(provinceInfoList);
            // Each successful load builds a new adapter over the same field list.
            initAdapter();
        }
    }


    /**
     * Adapter的处理
     */
    public void initAdapter() {
        provinceAdapter = new ProvinceAdapter(mContext, provinceInfoList);
        provinceAdapter.setmOnViewClickLitener(new ProvinceAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.province_layout:

                        // With no listener registered, a tap is ignored completely and the
                        // highlight does not move.
                        if (onchangedListener != null) {
                            selectProvinceName = provinceInfoList.get(position).getProvince();
                            onchangedListener.changeText(provinceInfoList.get(position));
                            // The highlighted index is stored first; notifyDataSetChanged then
                            // redraws every row so the old highlight clears.
                            provinceAdapter.setSelectItem(position);
                            provinceAdapter.notifyDataSetChanged();

                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(provinceAdapter);
        //默认选择热门区域
        onchangedListener.changeText(provinceInfoList.get(0));
        provinceAdapter.setSelectItem(0);

    }

    /**
     * 省市关联接口
     *
     * @param onChangeListener
     */
    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onchangedListener = onChangeListener;
    }

    public interface OnChangeListener {
        //接口中的数据可根据自己的需求更改
        public void changeText(ProvinceInfo provinceInfo);
    }


    /**
     * With no threadMode given, EventBus delivers on the thread that posts the event; the method
     * name does not change that.
     */
    @Subscribe
    public void onEventMainThread(CityEvent cityEvent) {
        LogUtil.d(TAG, "CityEvent===" + cityEvent.toString());
        String message = cityEvent.getMessage();
        if (!TextUtils.isEmpty(message)) {
            // Messages without an underscore are ignored. "A_12_B" yields city "A", id "12",
            // province "B", so at least three parts are read.
            if (message.contains("_")) {
                String[] messageArray = message.split("_");
                String cityName = messageArray[0];
                String cytyID = messageArray[1];
                String provinceName = messageArray[2];
                Intent intent = new Intent();
                intent.setClass(mContext, ChoiceHospitalActivity.class);
                // An empty id segment, as in "A__B", is stored as "".
                intent.putExtra("cityID", TextUtils.isEmpty(cytyID) ? "" : cytyID);
                intent.putExtra("cityName", cityName);
                intent.putExtra("provinceName", provinceName);
                // The result goes to whichever activity started this one for a result, and finish
                // returns control to it.
                setResult(RESULT_OK, intent);
                finish();
            }


        }
    }

    @Override
    protected void onResume() {
        //注意：回调 1
        MobclickAgent.onResume(this);
        //注意：自定义页面标题统计
        MobclickAgent.onPageStart(getClass().getSimpleName());
        super.onResume();
    }

    @Override
    protected void onPause() {
        //注意：回调 2
        MobclickAgent.onPause(this);
        //注意：自定义页面标题统计
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Matches the register call at the end of onCreate, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
