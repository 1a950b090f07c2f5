package com.cydatra.freelyhealth.adapter;

import android.content.Context;

import com.cydatra.freelyhealth.model.CancerProperty;

import java.util.List;

/**
 * The property rows of CancerPropertyNewAdapter for the test screen, which hands its items over
 * after the adapter is attached.
 */
public class TestAdapter extends CancerPropertyNewAdapter {

    public TestAdapter(Context context, List<CancerProperty> data) {
        super(context, data);
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setDatas(List<CancerProperty> data) {
        this.datas = data;
        notifyDataSetChanged();
    }
}
