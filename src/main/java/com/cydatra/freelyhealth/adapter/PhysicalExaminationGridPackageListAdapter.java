package com.cydatra.freelyhealth.adapter;

import android.content.Context;

import com.cydatra.freelyhealth.model.TreatmentGoods;

import java.util.List;

/**
 * The grid of services inside one check-up type row: the cells of PhysicalExamimationGridAdapter,
 * under the name PhysicalExamimationPackageAdapter uses.
 */
public class PhysicalExaminationGridPackageListAdapter extends PhysicalExamimationGridAdapter {

    public PhysicalExaminationGridPackageListAdapter(Context context, List<TreatmentGoods> datas) {
        super(context, datas);
    }
}
