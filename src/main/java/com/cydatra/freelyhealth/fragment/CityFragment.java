/*
 * Lists the cities of a province chosen in the host ChoiceAreaActivity and reports the city the
 * user taps. onCreateView binds the views, sets a linear layout manager and registers a listener
 * with the activity. Each ProvinceInfo it receives records the province name and, if the province
 * has cities, refills cityInfoList and builds a new CityAdapter. Tapping a row posts a CityEvent
 * on the default EventBus, carrying the city, its id and the province. The host must be a
 * ChoiceAreaActivity, since getActivity() is cast to it.
 */
package com.cydatra.freelyhealth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.mine.CityAdapter;
import com.cydatra.freelyhealth.model.mine.CityInfo;
import com.cydatra.freelyhealth.model.mine.ProvinceInfo;
import com.cydatra.freelyhealth.server.event.CityEvent;
import com.cydatra.freelyhealth.ui.mine.activity.ChoiceAreaActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityFragment extends BaseFragment implements View.OnClickListener {
    private String TAG = "CityFragment";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    CityAdapter cityAdapter;
    List<CityInfo> cityInfoList = new ArrayList<>();
    private ChoiceAreaActivity activity;
    /**
     * Set by refreshUI before the city check. A province with no cities still replaces the name,
     * while the list keeps the previous cities.
     */
    private String provinceName = "";
    @BindView(R.id.detailsTv)
    TextView detailsTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city, null);
        ButterKnife.bind(this, view);
        initDataList();
        init(view);
        initData();
        activity = (ChoiceAreaActivity) getActivity();

        // Each province selection in the activity reaches refreshUI through this listener.
        activity.setOnChangeListener(new ChoiceAreaActivity.OnChangeListener() {
            @Override
            public void changeText(ProvinceInfo depart) {
                refreshUI(depart);
            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }

    private void init(View contentView) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
    }

    private void refreshUI(ProvinceInfo details) {
        provinceName = details.getProvince();
        List<CityInfo> citys = details.getCitys();
        // A null or empty city list keeps the old rows and adapter.
        if (citys != null && citys.size() > 0) {
            cityInfoList.clear();
            cityInfoList.addAll(citys);
            initAdapter();
        }
    }

    public void initAdapter() {
        cityAdapter = new CityAdapter(getActivity(), cityInfoList);
        cityAdapter.setmOnViewClickLitener(new CityAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                // The position indexes cityInfoList, the same list passed to the adapter, so rows
                // and data stay aligned.
                CityInfo cityInfo = cityInfoList.get(position);
                String city = cityInfo.getCity();
                String cityid = cityInfo.getCityid();

                CityEvent cityEvent = new CityEvent();
                // The code 101 and the message below are all a receiver gets about the choice.
                cityEvent.setStateCode(101);
                // Joins city, city id and province with underscores; city "A" with id "12" in
                // province "B" gives "A_12_B".
                cityEvent.setMessage(city + "_" + cityid + "_" + provinceName);
                EventBus.getDefault().post(cityEvent);
            }
        });
        mRecyclerView.setAdapter(cityAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private void initData() {

    }

    private void initDataList() {


    }
}
