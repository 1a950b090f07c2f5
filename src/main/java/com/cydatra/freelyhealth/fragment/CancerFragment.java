/*
 * Shows a vertical list of cancer properties that follows whatever the host activity selects. When
 * the view is created, the fragment binds its views and gives the RecyclerView a linear layout
 * manager. It then registers a listener with the host UnderstandingCancerActivity. Each
 * CancerDetails the activity hands over has its property list copied into cancerPropertyList, and
 * that list is wrapped in a fresh CancerPropertyAdapter. The host must be an
 * UnderstandingCancerActivity, because getActivity() is cast to that type.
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
import com.cydatra.freelyhealth.activity.UnderstandingCancerActivity;
import com.cydatra.freelyhealth.adapter.CancerPropertyAdapter;
import com.cydatra.freelyhealth.model.CancerDetails;
import com.cydatra.freelyhealth.model.CancerProperty;

import java.util.ArrayList;
import java.util.List;

public class CancerFragment extends BaseFragment implements View.OnClickListener {
    private String TAG = "CancerFragment";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    CancerPropertyAdapter cancerPropertyAdapter;
    /**
     * Backing list given to each new adapter. refreshUI clears and refills it in place, so it
     * holds the last non-empty property list received.
     */
    List<CancerProperty> cancerPropertyList = new ArrayList<>();
    private UnderstandingCancerActivity activity;

    @BindView(R.id.detailsTv)
    TextView detailsTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cancer, null);
        // Binding has to happen before init, which sets the layout manager on the bound
        // mRecyclerView.
        ButterKnife.bind(this, view);
        initDataList();
        init(view);
        initData();
        activity = (UnderstandingCancerActivity) getActivity();
        // Each changeText call from the activity is forwarded to refreshUI on this fragment, which
        // keeps the list in step with the activity's selection.
        activity.setOnChangeListener(new UnderstandingCancerActivity.OnChangeListener() {
            @Override
            public void changeText(CancerDetails depart) {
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

    private void refreshUI(CancerDetails details) {
        List<CancerProperty> shuxing = details.getShuxing();
        // A null or empty property list returns early, so the previous list and adapter stay on
        // screen unchanged.
        if (shuxing != null && shuxing.size() > 0) {
            cancerPropertyList.clear();
            cancerPropertyList.addAll(shuxing);
            initAdapter();
        }
    }

    public void initAdapter() {
        // A new adapter is built on every refresh rather than notifying the old one. The previous
        // adapter is replaced wholesale on the RecyclerView.
        cancerPropertyAdapter = new CancerPropertyAdapter(getActivity(), cancerPropertyList);
        mRecyclerView.setAdapter(cancerPropertyAdapter);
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
