package com.cydatra.freelyhealth.adapter;

import android.content.Context;

import com.cydatra.freelyhealth.model.CancerProperty;

import java.util.List;

/**
 * The property list of a cancer (type title over its content) as CancerFragment names it; the
 * rows are those of CancerPropertyNewAdapter, with long content folded to six lines.
 */
public class CancerPropertyAdapter extends CancerPropertyNewAdapter {

    public CancerPropertyAdapter(Context context, List<CancerProperty> data) {
        super(context, data);
    }
}
