/*
 * Finds the name text and row layout of a CheckReportTypeAdapter row holder, and clears them on
 * unbind.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class CheckReportTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckReportTypeAdapter.ViewHolder target;

  /**
   * The item view passed in is the search root, and both ids must be found inside it.
   */
  public CheckReportTypeAdapter$ViewHolder_ViewBinding(CheckReportTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, naming the field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.reportTypeLayout = Utils.findRequiredViewAsType(source, R.id.report_type_layout, "field 'reportTypeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckReportTypeAdapter.ViewHolder target = this.target;
    // Unbind runs once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.reportTypeLayout = null;
  }
}
