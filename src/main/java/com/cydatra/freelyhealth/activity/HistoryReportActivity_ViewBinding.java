/*
 * Fills five view fields of a HistoryReportActivity by resource id and later clears them. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root view. unbind nulls the fields and the stored target, so it works once
 * per binding.
 */
package com.cydatra.freelyhealth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class HistoryReportActivity_ViewBinding implements Unbinder {
  private HistoryReportActivity target;

  public HistoryReportActivity_ViewBinding(HistoryReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryReportActivity_ViewBinding(HistoryReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the message names the field.
    target.newAddBtn = Utils.findRequiredViewAsType(source, R.id.new_add_btn, "field 'newAddBtn'", Button.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myOrderRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryReportActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newAddBtn = null;
    target.noDataLayout = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.addBtn = null;
  }
}
