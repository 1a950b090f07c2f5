/*
 * Fills the value, date and row layout fields of a BodyRecordAdapter row holder from its item
 * view, and clears them on unbind.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class BodyRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BodyRecordAdapter.ViewHolder target;

  /**
   * There is no one-argument form: a view holder is no window, so the caller passes the row's item
   * view as the source.
   */
  public BodyRecordAdapter$ViewHolder_ViewBinding(BodyRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the item layout lacks that id or holds another view type.
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.valueTv, "field 'valueTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.bodyRecordLayout = Utils.findRequiredViewAsType(source, R.id.body_record_layout, "field 'bodyRecordLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BodyRecordAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueTv = null;
    target.dateTv = null;
    target.bodyRecordLayout = null;
  }
}
