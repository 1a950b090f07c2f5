/*
 * Binds the five view fields of a ReportAdapter.ViewHolder by id from one inflated item and
 * releases them in unbind. Two fields use ids whose names differ from the field names
 * (report_layout for reportLayout, history_report_layout for historyReportLayout), and the error
 * descriptions name the field. Every lookup is required, so a missing or mistyped view throws at
 * construction.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class ReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ViewHolder target;

  public ReportAdapter$ViewHolder_ViewBinding(ReportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.reportLayout = Utils.findRequiredViewAsType(source, R.id.report_layout, "field 'reportLayout'", LinearLayout.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.nextIv, "field 'nextIv'", ImageView.class);
    target.historyReportLayout = Utils.findRequiredViewAsType(source, R.id.history_report_layout, "field 'historyReportLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReportAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.reportLayout = null;
    target.nextIv = null;
    target.historyReportLayout = null;
  }
}
